// Plain stand-in (own code) for the wheel view of the kankan wheel widget library, which no registry
// serves: it hands on to the platform's NumberPicker.
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * A NumberPicker over the texts of an ArrayWheelAdapter; its current item is the picker's value.
 * The changing listeners hear every change of the current item, by the user or by
 * setCurrentItem.
 */
public class WheelView extends NumberPicker {

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnValueChangedListener(new WheelValueListener(this));
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * The platform picker always shows three rows, so the count is not used.
     */
    public void setVisibleItems(int count) {
    }

    /**
     * Shows the adapter's texts. A current item past the new last item moves to the last item
     * without telling the listeners.
     */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        String[] texts = new String[adapter.getItemsCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = adapter.getItemText(i);
        }
        // The old texts go first: the picker refuses a range larger than its displayed values.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        int oldValue = getValue();
        // Here the picker moves an index that is out of range into range, unlike kankan's wheel,
        // which ignores it unless cyclic.
        setValue(index);
        int newValue = getValue();
        if (newValue != oldValue) {
            notifyChangingListeners(oldValue, newValue);
        }
    }

    void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }
}
