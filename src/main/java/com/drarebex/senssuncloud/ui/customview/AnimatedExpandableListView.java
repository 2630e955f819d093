/*
 * Extends ExpandableListView only to give its adapters a fixed entry point: child rows and child
 * counts go through two abstract methods.
 */
package com.drarebex.senssuncloud.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An expandable list whose adapters give their rows through getRealChildView and
 * getRealChildrenCount.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The adapter of this list: the child rows come from the real-child methods. */
    public abstract static class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        /**
         * final, so a subclass cannot bypass getRealChildView; the list always gets its child rows
         * through it.
         */
        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // A group's id is its position, so ids stay stable only while the order of the groups
            // does.
            return groupPosition;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            // Also final, so getRealChildrenCount alone decides how many children each group
            // shows.
            return getRealChildrenCount(groupPosition);
        }
    }
}
