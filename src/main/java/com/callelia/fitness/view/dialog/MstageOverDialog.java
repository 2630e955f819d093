/*
 * Shows a close-only modal dialog at 83% of the screen width that slides through an entry and an
 * exit animation. Construction inflates the layout, sizes the root view, and hooks the close image
 * to dismiss(). It then loads both animations and enables cancel by back key and outside touch.
 * onStart() runs the entry animation. dismiss() runs the exit animation, whose end listener posts
 * Dialog.dismiss(). This makes the visible close wait for the animation to finish.
 */
package com.callelia.fitness.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.TouchedAnimationUtil;

public class MstageOverDialog extends Dialog {

    private View alertView;
    private ImageView closeImageView;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    private android.view.View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil
            .getToucDarkListenerWithAnimation();

    @SuppressLint("InflateParams")
    public MstageOverDialog(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        // With a null parent the root has no layout params until setContentView attaches it, so
        // the width can only be set in initView() afterwards.
        alertView = LayoutInflater.from(context).inflate(
                R.layout.view_dialog_mstage_over, null);
        setContentView(alertView);

        initView();

        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void initView(){
        // Worked width: 1440 pixels wide gives 1440 * 0.83 = 1195.2, cast down to 1195 pixels.
        alertView.getLayoutParams().width = (int) (ApplicationEx.getInstance().getWidthPixels() * 0.83);

        closeImageView = (ImageView) alertView.findViewById(R.id.close_img);

        // This dismiss() is the override below, so a tap on the close image animates out before
        // closing.
        closeImageView.setOnClickListener(view -> dismiss());
        initAnimation();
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
                // Posting moves the close out of the animation callback. super.dismiss() is used
                // because the overriding dismiss() only starts the exit animation.
                alertView.post(new Runnable() {
                    @Override
                    public void run() {
                        MstageOverDialog.super.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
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
        // Only starts the exit animation; the window closes when its end listener runs.
        alertView.startAnimation(mModalOutAnim);
    }

    public void setOnNegativeListener(android.view.View.OnClickListener listener) {
    }

    public void setOnPositiveListener(android.view.View.OnClickListener listener) {
    }

}
