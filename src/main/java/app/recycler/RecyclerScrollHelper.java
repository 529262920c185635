package app.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Smooth scrolling of the menu lists to a position. The coroutine-start helpers, the fragment tag
 * attributes and the source resolver that were copied here from libraries are gone: no app code
 * used them and their types do not exist.
 */
public final class RecyclerScrollHelper {

    /**
     * Scrolls by handing a LinearSmoothScroller that snaps the target with the chosen mode
     * (LinearSmoothScroller.SNAP_TO_START/END/ANY) to the layout manager. Only bit 2 of
     * targetPosition is read: it forces SNAP_TO_START (-1).
     */
    public static void smoothScrollToPosition(RecyclerView rv, int pos, int mode, int targetPosition) {
        int localMode = mode;
        if ((targetPosition & 2) != 0) localMode = LinearSmoothScroller.SNAP_TO_START;

        Context context = rv.getContext();
        final int snapMode = localMode;
        LinearSmoothScroller scroller = new LinearSmoothScroller(context) {
            @Override
            protected int getVerticalSnapPreference() {
                return snapMode;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return snapMode;
            }
        };
        scroller.setTargetPosition(pos);
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(scroller);
        }
    }

    /** The same scroll, under the name the food list's scroll action uses. */
    public static void smoothScrollToPositionDefault(RecyclerView rv, int pos, int mode, int targetPosition) {
        smoothScrollToPosition(rv, pos, mode, targetPosition);
    }
}
