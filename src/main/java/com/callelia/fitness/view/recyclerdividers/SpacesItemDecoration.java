package com.callelia.fitness.view.recyclerdividers;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces a RecyclerView's items: {@code space} between neighbouring items, and the outer
 * margins left, top, right and bottom around the whole list. Works with linear layouts of
 * either orientation and with grids.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int orientation;

    /** All values in dp. */
    public SpacesItemDecoration(int space, int left, int top, int right, int bottom) {
        this(dp(space), dp(left), dp(top), dp(right), dp(bottom), -1);
    }

    private SpacesItemDecoration(int space, int left, int top, int right, int bottom, int orientation) {
        this.space = space;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.orientation = orientation;
    }

    /**
     * Only the space between items, in px, with no outer margins. The orientation
     * (RecyclerView.HORIZONTAL or VERTICAL) is used where the layout manager gives none.
     */
    public static SpacesItemDecoration createSpace(int space, int orientation) {
        return new SpacesItemDecoration(space, 0, 0, 0, 0, orientation);
    }

    private static int dp(int value) {
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager && ((GridLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL) {
            int spanCount = ((GridLayoutManager) lm).getSpanCount();
            int column = position % spanCount;
            // Each cell gets the same share of the row's spacing, so all cells keep one width:
            // outer margins at both ends and space between neighbours.
            int share = (left + right + (spanCount - 1) * space) / spanCount;
            outRect.left = left + column * space - column * share;
            outRect.right = share - outRect.left;
            outRect.top = position < spanCount ? top : space;
            int lastRowStart = (count - 1) / spanCount * spanCount;
            outRect.bottom = position >= lastRowStart ? bottom : 0;
            return;
        }
        int o = orientation;
        if (lm instanceof LinearLayoutManager) {
            o = ((LinearLayoutManager) lm).getOrientation();
        }
        boolean first = position == 0;
        boolean last = position == count - 1;
        if (o == RecyclerView.HORIZONTAL) {
            outRect.set(first ? left : space, top, last ? right : 0, bottom);
        } else {
            outRect.set(left, first ? top : space, right, last ? bottom : 0);
        }
    }
}
