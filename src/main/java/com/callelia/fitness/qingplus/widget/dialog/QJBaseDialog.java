/*
 * Builds an alert-style dialog from one shared layout: a title, a content frame that callers fill,
 * an optional checkbox, confirm and cancel buttons and a close icon. Each constructor inflates the
 * layout, and initView caches the child views and loads the entry and exit animations, so every
 * setter depends on that having run first. Showing makes the root visible and onStart plays the
 * entry animation. The overridden dismiss only starts the exit animation, whose end listener calls
 * the platform dismiss; close dismisses at once with no animation.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;

public class QJBaseDialog extends Dialog {


    /**
     * Child views cached once by initView; every setter below writes to these and never looks them
     * up again.
     */
    private ImageView mDismissBtn;
    private CheckBox mCheckbox;
    private Button mConfirmBtn;
    private Button mCancleBbtn;
    private TextView mTitleText;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    private FrameLayout mContentLayout;

    /**
     * Root of the inflated layout; it carries the width set in initView and plays both animations.
     */
    private View dialogBaseView;

    /**
     * Every constructor inflates the layout, finds the views and loads the animations. The
     * setters, onStart and dismiss all use what it sets up.
     */
    @SuppressLint("InflateParams")
    public QJBaseDialog(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        dialogBaseView = LayoutInflater.from(context).inflate(R.layout.dialog_qj_base, null);
        setContentView(dialogBaseView);
        initView();
    }

    protected QJBaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        dialogBaseView = LayoutInflater.from(context).inflate(R.layout.dialog_qj_base, null);
        setContentView(dialogBaseView);
        initView();
    }

    public QJBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        dialogBaseView = LayoutInflater.from(context).inflate(R.layout.dialog_qj_base, null);
        setContentView(dialogBaseView);
        initView();
    }


    private void initView() {
        // Sets the root width to 83% of the screen width, truncated by the int cast; for example,
        // 1080 px gives 896 px. It reads the root's layout params, so each constructor runs it
        // only after setContentView.
        dialogBaseView.getLayoutParams().width = (int) (ApplicationEx.getInstance().getWidthPixels() * 0.83);

        mTitleText = (TextView) findViewById(R.id.qjbase_dialog_title_text);
        mContentLayout = (FrameLayout) findViewById(R.id.qjbase_dialog_content_layout);
        mDismissBtn = (ImageView) findViewById(R.id.qjbase_dialog_close_btn);
        mCheckbox = (CheckBox) findViewById(R.id.qjbase_dialog_checkbox);
        mConfirmBtn = (Button) findViewById(R.id.qjbase_dialog_confirm_btn);
        mCancleBbtn = (Button) findViewById(R.id.qjbase_dialog_cancle_btn);
        initAnimation();
    }


    private void initAnimation() {
        // The casts assume both animation resources have a set as their root element; any other
        // root type makes the cast throw ClassCastException.
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posts the real dismiss to the root view's queue so that it runs after the
                // animation callback returns. QJBaseDialog.super skips the overridden dismiss,
                // which would otherwise start the exit animation again.
                dialogBaseView.post(() -> QJBaseDialog.super.dismiss());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }



    public void setTitleMsg(String msg) {
        // A null or empty message leaves the title's text and visibility unchanged; hideTitle is
        // the way to hide it.
        if (!TextUtils.isEmpty(msg)) {
            mTitleText.setVisibility(View.VISIBLE);
            mTitleText.setText(msg);
        }
    }

    public void hideTitle(boolean isHide){
        mTitleText.setVisibility(isHide?View.GONE:View.VISIBLE);
    }

    public void setContentLayout(View view) {
        // Adds rather than replaces, so repeated calls stack views in the frame; getContentLayout
        // gives access for removing them.
        mContentLayout.addView(view);
    }

    public FrameLayout getContentLayout(){
        return mContentLayout;
    }

    public void setIsShowCheck(boolean isShow) {
        if (isShow) {
            mCheckbox.setVisibility(View.VISIBLE);
        } else {
            mCheckbox.setVisibility(View.GONE);
        }
    }
    public void setConfirmMsg(String confirmMsg) {
        // An empty message hides the confirm button instead of showing it blank.
        if (!StringUtils.isEmpty(confirmMsg)) {
            mConfirmBtn.setVisibility(View.VISIBLE);
            mConfirmBtn.setText(confirmMsg);
        } else {
            mConfirmBtn.setVisibility(View.GONE);
        }
    }

    public void setCancleMsg(String cancleMsg) {
        if (!StringUtils.isEmpty(cancleMsg)) {
            mCancleBbtn.setVisibility(View.VISIBLE);
            mCancleBbtn.setText(cancleMsg);
        } else {
            mCancleBbtn.setVisibility(View.GONE);
            // With no cancel button, confirm gets the bottom-corner background. A later non-empty
            // setCancleMsg shows cancel again but does not restore confirm's earlier background.
            mConfirmBtn.setBackgroundResource(R.drawable.btn_rect_bottom_corner_bg);
        }
    }

    public void setListener(View.OnClickListener listener){
        // One listener for all three buttons, so it must tell them apart by view id. A null
        // listener is ignored, which keeps any listeners set earlier.
        if (listener != null) {
            mConfirmBtn.setOnClickListener(listener);
            mCancleBbtn.setOnClickListener(listener);
            mDismissBtn.setOnClickListener(listener);
        }
    }

    public void isHideCloseBtn(boolean hide){
        if (hide){
            mDismissBtn.setVisibility(View.GONE);
        }else {
            mDismissBtn.setVisibility(View.VISIBLE);
        }
    }

    public void setCancleBtnBgRes(int bgDrawable, int textColor){
        mCancleBbtn.setBackgroundResource(bgDrawable);
        // textColor is passed to setTextColor(int), so it must be a color value, not a color
        // resource id.
        mCancleBbtn.setTextColor(textColor);
    }

    public void setButtonSize(float size){
        // The float goes to TextView.setTextSize, which reads it as sp.
        mConfirmBtn.setTextSize(size);
        mCancleBbtn.setTextSize(size);
    }

    public void setOnPositiveListener(View.OnClickListener listener){
        // These per-button setters replace whatever setListener installed on the same button.
        mConfirmBtn.setOnClickListener(listener);
    }
    public void setOnNegativeListener(View.OnClickListener listener){
        mCancleBbtn.setOnClickListener(listener);
    }
    public void setOnCloseListener(View.OnClickListener listener){
        mDismissBtn.setOnClickListener(listener);
    }


    @Override
    protected void onStart() {
        dialogBaseView.startAnimation(mModalInAnim);
    }

    @Override
    public void show() {
        // Makes the root visible before the window appears; onStart then runs the entry animation
        // on it.
        dialogBaseView.setVisibility(View.VISIBLE);
        super.show();
    }

    // Plays the exit animation; the dialog is really dismissed when it ends.
    @Override
    public void dismiss() {
        dialogBaseView.startAnimation(mModalOutAnim);
    }

    public void close(){
        // Dismisses at once without the exit animation, so the animation's end listener never runs
        // for this path.
        super.dismiss();
    }
}
