/*
 * Shows a tips dialog with a confirm button, a close image and a question text, at 83% of the
 * screen width. It animates in on start and animates out on dismiss. Listeners come from outside:
 * setListener puts one handler on all three views, while setOnPositiveListener and
 * setOnCloseListener target a single button. dismiss() only starts the exit animation, whose end
 * callback posts the real Dialog.dismiss(). close() skips the animation and closes at once.
 */
package com.callelia.fitness.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.main.ApplicationEx;

public class PropertyTipsDialog extends Dialog {

    /**
     * Package-private, unlike the other view fields, so same-package code can reach it directly.
     */
    TextView questionText;
    private View alertView;
    private Button confirm_btn;
    private ImageView dismiss_btn;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    /**
     * This constructor and the theme-id one inflate the layout and find the views that the
     * setters, show(), onStart() and dismiss() use.
     */
    @SuppressLint("InflateParams")
    public PropertyTipsDialog(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        alertView = LayoutInflater.from(context).inflate(
                R.layout.alert_dialog_property_tips, null);
        setContentView(alertView);
        initView();
    }

    /**
     * This constructor inflates nothing and calls no initView(), so when an instance is built this
     * way, alertView, the buttons and the animations stay unset.
     */
    protected PropertyTipsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @SuppressLint("InflateParams")
    public PropertyTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
        alertView = LayoutInflater.from(context).inflate(
                R.layout.alert_dialog_property_tips, null);
        setContentView(alertView);
        initView();
    }


    private void initView() {
        alertView.getLayoutParams().width = (int) (ApplicationEx.getInstance().getWidthPixels() * 0.83);
        // The dialog's findViewById works here because setContentView has already attached
        // alertView.
        confirm_btn = (Button) findViewById(R.id.confirm_btn);
        dismiss_btn = (ImageView) findViewById(R.id.dismiss_btn);
        questionText = (TextView) findViewById(R.id.cash_back_question_text);
        initAnimation();
    }

    /**
     * A null listener is ignored, so earlier listeners stay in place. One listener serves all
     * three views, so it must tell them apart by view id if they should act differently.
     */
    public void setListener(View.OnClickListener listener) {

        if (listener != null) {
            confirm_btn.setOnClickListener(listener);
            dismiss_btn.setOnClickListener(listener);
            questionText.setOnClickListener(listener);

        }
    }

    public void isHideCloseBtn(boolean isHide) {

        // GONE rather than INVISIBLE, so the hidden close button also gives up its layout space.
        dismiss_btn.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    private void initAnimation() {
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_out);

        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted so the close runs after the animation callback. super.dismiss() avoids
                // this class's dismiss(), which would only start the exit animation again.
                alertView.post(() -> PropertyTipsDialog.super.dismiss());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        // Overwrites any listener that setListener placed on the confirm button; the other two
        // views keep theirs.
        confirm_btn.setOnClickListener(listener);
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        // Overwrites the close button's listener from setListener; tapping it does not dismiss
        // unless this listener does so.
        dismiss_btn.setOnClickListener(listener);
    }

    @Override
    protected void onStart() {
        alertView.startAnimation(mModalInAnim);
    }

    @Override
    public void show() {
        alertView.setVisibility(View.VISIBLE);
        super.show();
    }

    @Override
    public void dismiss() {
        // Starts the exit animation only; the window closes when mModalOutAnim ends.
        alertView.startAnimation(mModalOutAnim);
    }
    public void close() {
        // Closes immediately through Dialog.dismiss(), with no exit animation.
        super.dismiss();
    }


}
