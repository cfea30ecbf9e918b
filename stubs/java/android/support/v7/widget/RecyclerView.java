// Plain stand-in (own code) for the support library's RecyclerView, which the floating action button
// library (com.melnykov:floatingactionbutton) names in its bytecode. Only the members that library
// uses, so its classes load; the app attaches the button to list views only.
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A view group that lays out nothing and never scrolls.
 */
public class RecyclerView extends ViewGroup {

    /**
     * Hears scrolls; this view never scrolls, so it never calls one.
     */
    public abstract static class OnScrollListener {

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /**
     * Unlike the support library's RecyclerView, this is the only constructor. None takes an
     * AttributeSet.
     */
    public RecyclerView(Context context) {
        super(context);
    }

    /**
     * The listener is never called, since this view never scrolls.
     */
    public void setOnScrollListener(OnScrollListener listener) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
