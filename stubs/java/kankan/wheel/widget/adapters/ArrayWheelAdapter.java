// Plain stand-in (own code) for the array adapter of the kankan wheel widget library, which no
// registry serves.
package kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * The items a wheel shows, each as its toString() text.
 */
public class ArrayWheelAdapter<T> {

    private final T[] items;

    // The context is not needed: the platform picker draws the texts itself.
    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItemText(int index) {
        // An index out of range throws here, unlike kankan's adapter, which returns null.
        return items[index].toString();
    }
}
