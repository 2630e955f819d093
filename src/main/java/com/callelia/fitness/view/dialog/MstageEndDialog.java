/*
 * Shows a close-only modal dialog at 83% of the screen width, with an animated entry and exit. The
 * constructor inflates the layout, wires the close image to dismiss(), and loads the two
 * animations before making the dialog cancelable. onStart() plays the entry animation once the
 * dialog starts. dismiss() starts only the exit animation, and that animation's end listener posts
 * the real Dialog.dismiss() to the view's queue. The window therefore closes only after the
 * animation has played.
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

public class MstageEndDialog  extends Dialog{

    private View alertView;
    private ImageView closeImageView;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    private android.view.View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil
            .getToucDarkListenerWithAnimation();

    @SuppressLint("InflateParams")
    public MstageEndDialog(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        // Inflated with a null parent; the root's layout params exist only after setContentView,
        // which is why initView() runs after it.
        alertView = LayoutInflater.from(context).inflate(
                R.layout.view_dialog_mstage_end, null);
        setContentView(alertView);

        initView();

        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void initView(){
        // Worked width: a 720-pixel-wide screen gives 720 * 0.83 = 597.6, cast down to 597 pixels.
        alertView.getLayoutParams().width = (int) (ApplicationEx.getInstance().getWidthPixels() * 0.83);

        closeImageView = (ImageView) alertView.findViewById(R.id.close_img);
        // Goes through the overriding dismiss(), so tapping the close image plays the exit
        // animation before the window closes.
        closeImageView.setOnClickListener(view -> MstageEndDialog.this.dismiss());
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
                // Deferred with post so the close happens outside the animation callback.
                // super.dismiss() is needed because this class's own dismiss() would just restart
                // the exit animation.
                alertView.post(new Runnable() {
                    @Override
                    public void run() {
                        MstageEndDialog.super.dismiss();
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
        // Starts the exit animation only; its end listener performs the actual Dialog.dismiss().
        alertView.startAnimation(mModalOutAnim);
    }

    public void setOnNegativeListener(android.view.View.OnClickListener listener) {
    }

    public void setOnPositiveListener(android.view.View.OnClickListener listener) {
    }

}
