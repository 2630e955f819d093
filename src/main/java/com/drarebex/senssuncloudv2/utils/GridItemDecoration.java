/*
 * Paints the line_divider drawable as a horizontal rule under each child the RecyclerView
 * currently shows, spanning the list's width inside its left and right padding.
 */
package com.drarebex.senssuncloudv2.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarebex.senssuncloudv2.R;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider ;

    public GridItemDecoration(Context context) {
        mDivider = context.getResources().getDrawable(R.drawable.line_divider);
    }
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For a child bottom of 120, a bottom margin of 4 and a divider height of 2, the rule
            // spans y 124 to 126.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

}
