/*
 * A LinearLayout tab for an order or sort bar, built from a text, a sort-direction image and an
 * underline. Most of its look comes from setOrderInfo, which copies the name, checked colour,
 * image visibility and direction icon from the DTO. setChecked only records a flag and redraws
 * nothing, and setLineVisable toggles the underline on its own.
 */
package com.callelia.fitness.qingplus.widget.radiobutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.mall.dto.MallOrderTabInfoDto;

public class OrderRadioButton extends LinearLayout {

    private Context mContext;
    private View mContentView;
    private TextView mTextView;
    private Resources mResources;
    private boolean mIsCheck;
    /**
     * Holds the last DTO passed to setOrderInfo; it is null until that call and is read back by
     * getOrderInfo.
     */
    private MallOrderTabInfoDto orderTabInfoDto;
    private ImageView mImageView;
    private ImageView mLine;

    public OrderRadioButton(Context context) {
        this(context, null);
    }

    public OrderRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mResources = context.getResources();
        mContentView = LayoutInflater.from(context).inflate(R.layout.order_radio_button, this, true);
        mTextView = (TextView) mContentView.findViewById(R.id.order_radio_text);
        mImageView = (ImageView) mContentView.findViewById(R.id.order_radio_image);
        mLine = (ImageView) mContentView.findViewById(R.id.order_radio_line);
    }

    public void setChecked(boolean isChecked) {
        mIsCheck = isChecked;
    }

    public boolean isChecked() {
        return mIsCheck;
    }

    public MallOrderTabInfoDto getOrderInfo() {
        return orderTabInfoDto;
    }

    /**
     * dto must be non-null because it is dereferenced at once. The text colour follows the DTO's
     * own checked flag, not mIsCheck.
     */
    public void setOrderInfo(MallOrderTabInfoDto dto) {
        orderTabInfoDto = dto;
        boolean isChecked = orderTabInfoDto.isChecked();
        mTextView.setText(dto.getName());
        mTextView.setTextColor(isChecked ? mResources.getColor(com.alveren.stcore.R.color.colorPrimary):mResources.getColor(com.alveren.stcore.R.color.text_content));
        // A sortable value of 0 shows the direction image and any other value hides it; the icon
        // below is set either way.
        if (orderTabInfoDto.getSortable() == 0) {
            mImageView.setVisibility(View.VISIBLE);
        } else {
            mImageView.setVisibility(View.GONE);
        }
        // -1 selects order2, 1 selects order3, and every other value, such as 0, falls back to
        // order1.
        int sortKind = orderTabInfoDto.getSortKind();
        if (sortKind == -1) {
            mImageView.setBackgroundResource(R.mipmap.mall_ic_price_order2);
        } else if (sortKind == 1) {
            mImageView.setBackgroundResource(R.mipmap.mall_ic_price_order3);
        } else {
            mImageView.setBackgroundResource(R.mipmap.mall_ic_price_order1);
        }
    }

    public void setTextColor(ColorStateList colorList) {
        mTextView.setTextColor(colorList);
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    public void setText(int text) {
        mTextView.setText(text);
    }

    public String getText() {
        return mTextView.getText().toString();
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden line gives up its space in the layout.
     */
    public void setLineVisable(boolean isvisable) {
        if (isvisable) {
            mLine.setVisibility(VISIBLE);
        } else {
            mLine.setVisibility(GONE);
        }
    }
}
