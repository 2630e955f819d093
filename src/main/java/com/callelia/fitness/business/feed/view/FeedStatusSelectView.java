/*
 * A two-row picker for whether a feed post is open or closed, with the current choice held in one
 * boolean. The constructors all run initView, which inflates the layout, binds the child views and
 * attaches the click listener to both rows. A tap on a row swaps the two checkbox icons, records
 * the choice, then posts true under the tag "dismissPopwindow" on the default RxBus. A caller can
 * preset the choice, with matching icons, through setVisible and read it back through isVisible.
 */
package com.callelia.fitness.business.feed.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;

public class FeedStatusSelectView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.img_open_select)
    ImageView  mImgOpenSelect;
    @BindView(R.id.txt_open_select)
    TextView   mTxtOpenSelect;
    @BindView(R.id.rlyt_open)
    RelativeLayout  mRlytOpen;
    @BindView(R.id.img_close_select)
    ImageView  mImgCloseSelect;
    @BindView(R.id.rlyt_close)
    RelativeLayout  mRlytClose;

    /**
     * The current choice: true when the open row is checked. Only onClick and setVisible change
     * it, and construction does not set any icon from it.
     */
    private boolean isVisible = true; //默认是公开的

    public FeedStatusSelectView(Context context) {
        super(context);
        initView();
    }

    public FeedStatusSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FeedStatusSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The order matters. Inflating with attachToRoot true puts the layout's children inside this
     * view, so ButterKnife can find them by id. Binding must come before setListener, or the row
     * fields would still be null when listeners are attached.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_feed_status_select, this, true);
        ButterKnife.bind(this, this);
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);
        setListener();
    }


    private void setListener() {
        mRlytOpen.setOnClickListener(this);
        mRlytClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The row is told apart by view id. Only the two rows are registered, so the default
        // branch is not reached through setListener.
        switch (v.getId()) {
            case R.id.rlyt_open:
                setOpenVisible();
                isVisible = true;
                break;
            case R.id.rlyt_close:
                setCloseVisible();
                isVisible = false;
                break;
            default:
                break;
        }
        // Every click posts the dismiss event, and it does so after the icons and the field are
        // updated.
        RxBus.getDefault().post(true,"dismissPopwindow");
    }

    private void setOpenVisible(){
        mImgOpenSelect.setImageResource(R.mipmap.checkbox_check);
        mImgCloseSelect.setImageResource(R.mipmap.checkbox_no_check);
    }
    private void setCloseVisible(){
        mImgOpenSelect.setImageResource(R.mipmap.checkbox_no_check);
        mImgCloseSelect.setImageResource(R.mipmap.checkbox_check);
    }

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Updates the field and the icons together, but unlike onClick it posts no dismiss event, so a
     * caller can preset the choice without closing anything.
     */
    public void setVisible(boolean visible) {
        isVisible = visible;
        if (visible) {
            setOpenVisible();
        } else {
            setCloseVisible();
        }
    }
}
