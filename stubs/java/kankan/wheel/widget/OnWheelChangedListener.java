// Plain stand-in (own code) for the listener of the kankan wheel widget library, which no registry
// serves.
package kankan.wheel.widget;

/**
 * Hears every change of a wheel's current item.
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
