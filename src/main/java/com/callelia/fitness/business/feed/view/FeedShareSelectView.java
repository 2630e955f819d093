/*
 * Builds its rows in code, one per SHARE_NAMES entry, each holding a label and a check image, and
 * keeps the selected index in shareType. A tap on a row reads the row's tag into shareType,
 * redraws every check image and posts an event on the default RxBus. setShareType lets a caller
 * preselect a row, and getShareType reads the current one back.
 */
package com.callelia.fitness.business.feed.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.util.DisplayUtils;

/**
 * Picker for where a new feed is shared once it is sent. The share type is the index of the row:
 * 0 no share, then the platforms in the order the send-complete dialog offers them.
 */
public class FeedShareSelectView extends LinearLayout implements View.OnClickListener {

    /**
     * The array index is the share type value, and the array length is the upper bound that
     * setShareType checks.
     */
    private static final String[] SHARE_NAMES = {"不分享", "微信好友", "微信朋友圈", "QQ好友", "QQ空间", "新浪微博"};

    /**
     * There is one check image per row, at the same index as its name, so showChecked can mark row
     * shareType.
     */
    private final ImageView[] checkImages = new ImageView[SHARE_NAMES.length];
    /**
     * This starts at 0, the first row, until a tap or setShareType changes it.
     */
    private int shareType;

    public FeedShareSelectView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int rowHeight = DisplayUtils.dip2px(context, 50);
        int padding = DisplayUtils.dip2px(context, 16);
        for (int i = 0; i < SHARE_NAMES.length; i++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, 0, padding, 0);
            // The row's index is kept as its tag, and onClick casts the tag back to Integer, so it
            // must stay a boxed int.
            row.setTag(i);
            row.setOnClickListener(this);

            TextView name = new TextView(context);
            name.setText(SHARE_NAMES[i]);
            name.setTextColor(Color.parseColor("#333333"));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Width 0 with weight 1 lets the label fill whatever space the fixed 20dp check image
            // leaves.
            row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

            checkImages[i] = new ImageView(context);
            row.addView(checkImages[i], new LayoutParams(DisplayUtils.dip2px(context, 20), DisplayUtils.dip2px(context, 20)));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
        }
        // The initial marks are drawn here, so row 0 shows as checked before any tap.
        showChecked();
    }

    @Override
    public void onClick(View v) {
        shareType = (Integer) v.getTag();
        showChecked();
        // The event is posted after the selection is redrawn, and this view closes nothing itself.
        RxBus.getDefault().post(true, "dismissPopwindow");
    }

    private void showChecked() {
        for (int i = 0; i < checkImages.length; i++) {
            checkImages[i].setImageResource(i == shareType ? R.mipmap.checkbox_check : R.mipmap.checkbox_no_check);
        }
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        // Any index outside 0 to SHARE_NAMES.length - 1 falls back to 0. With six names, 5 stays
        // 5, while 6 or -1 become 0.
        this.shareType = shareType >= 0 && shareType < SHARE_NAMES.length ? shareType : 0;
        showChecked();
    }
}
