// Plain stand-in (own code), part of the kankan wheel widget stand-in (WheelView), which no registry
// serves.
package kankan.wheel.widget;

import android.widget.NumberPicker;

/**
 * Passes the picker's changes made by the user on to the wheel's changing listeners.
 */
class WheelValueListener implements NumberPicker.OnValueChangeListener {

    final WheelView wheel;

    WheelValueListener(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        wheel.notifyChangingListeners(oldVal, newVal);
    }
}
