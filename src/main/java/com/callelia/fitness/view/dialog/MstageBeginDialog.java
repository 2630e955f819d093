/*
 * Shows a modal dialog sized to 83% of the screen width that animates in and out rather than
 * appearing and vanishing at once. The constructor inflates the layout, finds the confirm button
 * and close image, and loads both animations. After that it makes the dialog cancelable. show()
 * makes the view visible, onStart() plays the entry animation, and dismiss() only starts the exit
 * animation. The exit animation's end callback then posts the real Dialog.dismiss().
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
import android.widget.Button;
import android.widget.ImageView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.main.ApplicationEx;

public class MstageBeginDialog extends Dialog{

    private View alertView;
    private Button mConfirmButton;
    private ImageView closeImageView;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    @SuppressLint("InflateParams")
    public MstageBeginDialog(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        // The view is inflated with a null parent, so it gets layout params only once
        // setContentView adds it to the content frame; initView() reads those params and must come
        // after.
        alertView = LayoutInflater.from(context).inflate(
                R.layout.view_dialog_mstage_begin, null);
        setContentView(alertView);

        initView();

        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void initView(){
        // Worked width: on a 1080-pixel-wide screen, 1080 * 0.83 = 896.4, cast down to 896 pixels.
        alertView.getLayoutParams().width = (int) (ApplicationEx.getInstance().getWidthPixels() * 0.83);
        mConfirmButton = (Button) alertView.findViewById(R.id.mstage_begin_confirm_button);
        closeImageView = (ImageView) alertView.findViewById(R.id.close_img);

        closeImageView.setOnClickListener(view -> MstageBeginDialog.this.dismiss());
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
                // Posting defers the real close until after this callback returns. Calling
                // super.dismiss() skips this class's dismiss(), which would only start the exit
                // animation again.
                alertView.post(() -> MstageBeginDialog.super.dismiss());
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
        // The window is not closed here; it goes only when mModalOutAnim ends, so the close image
        // and any dismiss() call pass through the exit animation first.
        alertView.startAnimation(mModalOutAnim);
    }


    public void setOnNegativeListener(android.view.View.OnClickListener listener) {
    }

    public void setOnPositiveListener(android.view.View.OnClickListener listener) {
        // Replaces any earlier click listener on the confirm button; the dialog stays open unless
        // the listener itself calls dismiss().
        mConfirmButton.setOnClickListener(listener);
    }
}
