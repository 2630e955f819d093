/*
 * Shows a modal prompt with login, register and close buttons, animating its root layout in on
 * every start and out before it closes. Login and register both open RegisterLoginActivity, while
 * close goes through the overridden finish. That finish only starts the out-animation. The real
 * finish runs from the animation's end listener, so init must have loaded both animations before
 * onStart or finish is reached. The activity registers with RxBus in init and unregisters in
 * onDestroy.
 */
package com.callelia.fitness.business.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class LoginDialogActivity extends BaseActivity {

    @BindView(R.id.login_dialog_root_layout)
    LinearLayout mRootLayout;

    /**
     * Both sets are loaded by initAnimation during init; onStart and finish use them without null
     * checks.
     */
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginDialogActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_dialog;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Swipe-back is switched off for this page, so a swipe gesture cannot remove it without
        // the out-animation.
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(false);
        RxBus.getDefault().register(this);
        initAnimation();
    }

    @Override
    protected void onStart() {
        // Runs on every onStart, so the dialog animates in again when the user returns from
        // RegisterLoginActivity.
        mRootLayout.startAnimation(mModalInAnim);
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        // super.finish is not called here, so the activity stays open until the out-animation
        // ends; calling finish again meanwhile restarts that animation.
        mRootLayout.startAnimation(mModalOutAnim);
    }

    private void initAnimation(){
        mModalInAnim = (AnimationSet)AnimationUtils.loadAnimation(this, R.anim.alert_dialog_modal_in);
        mModalOutAnim = (AnimationSet)AnimationUtils.loadAnimation(this, R.anim.alert_dialog_modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The layout is hidden first so it does not reappear once the animation's
                // transformation no longer applies.
                mRootLayout.setVisibility(View.GONE);
                // Posting defers the real finish until this listener callback has returned;
                // LoginDialogActivity.super bypasses the override above, which would otherwise
                // just restart the animation.
                mRootLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        LoginDialogActivity.super.finish();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @OnClick({R.id.login_dialog_close_button, R.id.login_dialog_login_button, R.id.login_dialog_regist_button})
    public void onClick(View view) {
        switch (view.getId()) {
            // The login and register buttons lead to the same screen with no argument telling them
            // apart.
            case R.id.login_dialog_login_button:
                RegisterLoginActivity.launchActivity(this);
                break;
            case R.id.login_dialog_regist_button:
                RegisterLoginActivity.launchActivity(this);
                break;
            case R.id.login_dialog_close_button:
                // Closing goes through the overridden finish, so it is animated like any other
                // finish call.
                finish();
                break;
        }
    }

}
