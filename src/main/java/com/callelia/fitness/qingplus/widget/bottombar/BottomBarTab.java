/*
 * Builds a tab entirely in code: a centred vertical column with a 24dp icon over 10sp title text
 * fills the frame, and a round red badge sits on top of it near the icon's top right. setSelected
 * tints icon and title together, and setUnreadCount relabels and resizes the badge; the
 * constructor calls both, so a new tab starts grey with the badge hidden.
 */
package com.callelia.fitness.qingplus.widget.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of a BottomBar: its icon over its title, in the primary colour when selected and grey
 * otherwise, with an unread badge at the icon's top right corner.
 */
public class BottomBarTab extends FrameLayout {

    /**
     * One colour tints both the icon (as a colour filter) and the title, so a tab's parts always
     * match.
     */
    private static final int COLOR_SELECTED = Color.rgb(43, 196, 138);
    private static final int COLOR_NORMAL = Color.rgb(153, 153, 153);

    private final ImageView icon;
    private final TextView title;
    private final TextView badge;

    public BottomBarTab(Context context, int iconRes, CharSequence titleText) {
        super(context);
        // Sizes are given in dp and multiplied by density into pixels; at density 3 the 24dp icon
        // becomes Math.round(72) = 72 px and the 2dp title gap 6 px.
        float d = getResources().getDisplayMetrics().density;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        icon.setImageResource(iconRes);
        int size = Math.round(24 * d);
        column.addView(icon, new LinearLayout.LayoutParams(size, size));
        title = new TextView(context);
        title.setText(titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tp.topMargin = Math.round(2 * d);
        column.addView(title, tp);
        // The column fills the frame and centres its content, so the icon and title stay centred
        // however wide the bar makes the tab.
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable red = new GradientDrawable();
        red.setShape(GradientDrawable.OVAL);
        red.setColor(Color.RED);
        badge.setBackground(red);
        LayoutParams bp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // With CENTER_HORIZONTAL the badge starts centred over the tab; the 14dp left margin moves
        // it right past the 12dp half-width of the icon, so it lands at the icon's top right
        // corner.
        bp.leftMargin = Math.round(14 * d);
        bp.topMargin = Math.round(3 * d);
        addView(badge, bp);
        // Both calls are needed so the badge starts hidden and the tint is applied once before the
        // tab is shown.
        setUnreadCount(-1);
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        // The super call keeps the view's own selected state, which BottomBar and drawable states
        // rely on, in step with the tint.
        super.setSelected(selected);
        int color = selected ? COLOR_SELECTED : COLOR_NORMAL;
        icon.setColorFilter(color);
        title.setTextColor(color);
    }

    /** Below 0 hides the badge, 0 shows a red dot, more shows the count (99+ past 99). */
    public void setUnreadCount(int count) {
        float d = getResources().getDisplayMetrics().density;
        if (count < 0) {
            badge.setVisibility(GONE);
            return;
        }
        badge.setVisibility(VISIBLE);
        // The cast holds because the badge was added with FrameLayout.LayoutParams in the
        // constructor.
        LayoutParams lp = (LayoutParams) badge.getLayoutParams();
        if (count == 0) {
            badge.setText("");
            // A count of 0 gives an empty 8dp dot; 5 gives "5" and 150 gives "99+", both on a 16dp
            // circle (32 px at density 2).
            lp.width = lp.height = Math.round(8 * d);
        } else {
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            lp.width = lp.height = Math.round(16 * d);
        }
        // Setting the params again is what makes the view lay out with the changed width and
        // height.
        badge.setLayoutParams(lp);
    }
}
