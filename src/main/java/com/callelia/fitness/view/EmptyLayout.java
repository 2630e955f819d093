/*
 * An overlay that shows an error, empty-data or hidden state with an image, a message and an
 * optional button. setErrorType is the main entry: it makes the view visible, records the state in
 * mErrorState and sets the image, text and animation for that state. Taps on the layout or the
 * image reach the listener from setOnLayoutClickListener only while clickEnable is true, which the
 * loading state turns off. The setVisibility override maps any hide with GONE to HIDE_LAYOUT, so
 * isLoading and isLoadError match what is on screen.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;

public class EmptyLayout extends LinearLayout implements View.OnClickListener {

    /**
     * These are the state codes stored in mErrorState; until the first setErrorType or hide, the
     * state is 0, which matches none of them.
     */
    public static final int HIDE_LAYOUT = 4;
    // 无网络 -- 有图 -- 点击刷新
    public static final int NETWORK_ERROR = 1;
    // 正在加载 -- 禁止点击
    public static final int NETWORK_LOADING = 2;
    // 无数据 -- 有图
    public static final int NODATA = 3;
    // 无数据 -- 有图 -- 点击刷新
    public static final int NODATA_ENABLE_CLICK = 5;
    // 未登录
    public static final int NO_LOGIN = 6;

    private final Context context;
    private View animProgress;
    private AnimationDrawable loadingAnimation;

    private View.OnClickListener listener;

    public ImageView img;
    private TextView tv;
    public TextView errorTvBtn;
    private RelativeLayout mLayout;

    private boolean clickEnable = true;
    private int mErrorState;
    // 可以替换无数据时候的那张图
    public int noDataImageResId;
    /**
     * When this is empty, setTvNoDataContent falls back to the default no-data string;
     * setNoDataContent(null) would make that equals check throw.
     */
    public String strNoDataContent = "";

    public EmptyLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        noDataImageResId = R.mipmap.common_img_blank_empty;
        View view = inflate(context, R.layout.view_error_layout, null);
        img = (ImageView) view.findViewById(R.id.img_error_layout);
        tv = (TextView) view.findViewById(R.id.tv_error_layout);

        errorTvBtn = (TextView) view.findViewById(R.id.tv_error_btn);


        mLayout = (RelativeLayout) view.findViewById(R.id.pageerrLayout);
        animProgress = view.findViewById(R.id.animProgress);

        // The cast assumes the animProgress background in the layout is an AnimationDrawable and
        // throws otherwise.
        loadingAnimation = (AnimationDrawable) animProgress.getBackground();

        setBackgroundColor(Color.WHITE);
        setOnClickListener(this);

        // The image handles its own taps, so it repeats the clickEnable and listener guard from
        // onClick to behave the same way.
        img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickEnable && listener != null)
                    listener.onClick(v);
            }
        });

        addView(view);

        changeErrorLayoutBgMode(context);
    }

    public void dismiss() {
        mErrorState = HIDE_LAYOUT;
        setVisibility(View.GONE);
    }

    public int getErrorState() {
        return mErrorState;
    }


    @Override
    public void onClick(View v) {
        if (clickEnable && listener != null)
            listener.onClick(v);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onSkinChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setErrorMessage(String msg) {
        tv.setText(msg);
    }

    /**
     * Any exception from setting the resource is discarded, leaving the previous image.
     */
    public void setErrorImag(int imgResource) {
        try {
            img.setImageResource(imgResource);
        } catch (Exception e) {
        }
    }

    public void setErrorBtn(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            errorTvBtn.setText(msg);
        }
    }

    public void setErrorType(int type) {
        // The view is made visible first for every type. HIDE_LAYOUT then hides it again, and a
        // type with no case leaves it visible with the old state.
        this.setVisibility(View.VISIBLE);
        switch (type) {
            case NETWORK_ERROR:
                mErrorState = NETWORK_ERROR;

                // With connectivity, the failure shows as a load error with the no-data image;
                // without it, the network-error text and the no-net image are used.
                if (TDevice.hasInternet()) {
                    tv.setText(R.string.error_view_load_error_click_to_refresh);
                    img.setImageResource(noDataImageResId);
                } else {
                    tv.setText(R.string.error_view_network_error_click_to_refresh);
                    img.setImageResource(R.mipmap.common_img_empty_no_net);
                }

                img.setVisibility(View.VISIBLE);
                // The button is shown only if it already has non-blank text, and no case here
                // hides it again.
                if (!StringUtils.isEmpty(errorTvBtn.getText().toString().trim())) {
                    errorTvBtn.setVisibility(View.VISIBLE);
                }
                if (loadingAnimation != null) {
                    loadingAnimation.stop();
                }

                animProgress.setVisibility(View.GONE);
                clickEnable = true;
                break;
            case NETWORK_LOADING:
                mErrorState = NETWORK_LOADING;

                // Loading only records the state and blocks taps; the views keep whatever the
                // previous state showed.
                clickEnable = false;
                break;
            case NODATA:
                mErrorState = NODATA;
                img.setImageResource(noDataImageResId);
                img.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(errorTvBtn.getText().toString().trim())) {
                    errorTvBtn.setVisibility(View.VISIBLE);
                }
                if (loadingAnimation != null) {
                    loadingAnimation.stop();
                }
                animProgress.setVisibility(View.GONE);
                setTvNoDataContent();
                clickEnable = true;
                break;
            case HIDE_LAYOUT:
                setVisibility(View.GONE);
                break;
            // The display matches NODATA, and both leave clicks enabled; they differ only in the
            // recorded state.
            case NODATA_ENABLE_CLICK:
                mErrorState = NODATA_ENABLE_CLICK;
                img.setImageResource(noDataImageResId);
                img.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(errorTvBtn.getText().toString().trim())) {
                    errorTvBtn.setVisibility(View.VISIBLE);
                }
                if (loadingAnimation != null) {
                    loadingAnimation.stop();
                }
                animProgress.setVisibility(View.GONE);
                setTvNoDataContent();
                clickEnable = true;
                break;
        }
    }

    public void setNoDataContent(String noDataContent) {
        strNoDataContent = noDataContent;
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return mErrorState == NETWORK_LOADING;
    }

    public boolean isLoadError() {
        return mErrorState == NETWORK_ERROR;
    }

    public void setTvNoDataContent() {
        if (!strNoDataContent.equals("")) {
            tv.setText(strNoDataContent);
        } else {
            tv.setText(R.string.error_view_no_data);
        }
    }

    public void setNoDataImageResId(int noDataImageResId) {
        this.noDataImageResId = noDataImageResId;
    }

    public void onSkinChanged() {
    }

    public void setDayNight(boolean flag) {
    }

    public void changeErrorLayoutBgMode(Context context) {

    }

    public void setBackColor(int resId) {
        // resId is a colour resource id resolved through getResources, and it paints the inner
        // pageerrLayout, not the white outer view.
        mLayout.setBackgroundColor(getResources().getColor(resId));
    }

    @Override
    public void setVisibility(int visibility) {
        // Any hide with GONE resets the state, including dismiss and the HIDE_LAYOUT case; VISIBLE
        // and INVISIBLE leave it unchanged.
        if (visibility == GONE)
            mErrorState = HIDE_LAYOUT;
        super.setVisibility(visibility);
    }
}
