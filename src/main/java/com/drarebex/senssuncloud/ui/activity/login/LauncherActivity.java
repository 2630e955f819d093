/*
 * Splash screen: it starts a background service, fades in an ad image and runs a four-second
 * countdown on a skip label. When the countdown finishes or the label is tapped, it goes once to
 * the guide, login or main screen and then finishes. The timer field is shared by the countdown,
 * the skip handler and onDestroy. Each of them nulls it when the countdown stops, so no other path
 * cancels it again or sends the user to a second screen.
 */
package com.drarebex.senssuncloud.ui.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.hjq.image.ImageLoader;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.service.history.SysTMallService;
import com.drarebex.senssuncloud.widget.FontTextView;
import com.callelia.fitness.business.auth.LoginActivity;
import com.callelia.fitness.business.splash.LoadGuideActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.util.Internet.NetworkUtil;
import com.util.LocalConfig.AppsLocalConfig;

public class LauncherActivity extends MyActivity implements Animation.AnimationListener {

    /**
     * Fade duration in milliseconds. It equals recLen × 1000, so the image reaches full opacity as
     * the countdown ends.
     */
    private static final int ANIM_TIME = 4000;

    @BindView(R.id.adimageview)
    ImageView mImageView;

    @BindView(R.id.adtextview)
    FontTextView txtView;
    Unbinder mUnBind;
    CountDownTimer timer;

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initOrientation() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {

        startService(new Intent(mContext, SysTMallService.class));
        // Binding must come before initStartAnim, which animates mImageView, a field that only the
        // binding sets.
        mUnBind = ButterKnife.bind(this);

        // If the task already holds other activities and this was relaunched by the launcher's
        // MAIN intent, the activity finishes at once and skips the animation. The screens already
        // in the task then stay as they are instead of going through the splash again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && action != null
                    && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        initStartAnim();

    }

    boolean isGlide=false;
    @Override
    protected void initData() {
        NetworkUtil networkUtil = new NetworkUtil();
        // The ad image is requested only when the network is connected. The countdown starts
        // either way, so leaving the splash never waits for the image.
        if (networkUtil.isNetworkConnected(getContext())) {
            ImageLoader.loadImage(mContext,mImageView,"https://api.vendor.example/v1/user/downloadApp/appAdvert/4");
        }

        TimerMethod();
    }

    private void initStartAnim() {
        // Fades from 40% to full opacity over ANIM_TIME. The listener callbacks below are empty,
        // so the animation itself triggers no navigation.
        AlphaAnimation anim = new AlphaAnimation(0.4f, 1.0f);
        anim.setDuration(ANIM_TIME);
        anim.setAnimationListener(this);//动画监听
        mImageView.startAnimation(anim);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Left empty, so the back key does nothing while the splash is showing.
     */
    @Override
    public void onBackPressedSupport() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        // 禁止SwipeBack
        return !super.isSupportSwipeBack();
    }

    /**
     * 判断是否有缓存用户，如果有直接跳转到第三界面，没有就顺序进入
     */
    private void enterMainActivity() {


        // With no stored token the guide screen opens; with a token but no current user the login
        // screen opens; otherwise the main screen opens. finish() runs after every branch, so the
        // splash closes whichever screen was chosen.
        String token = (String) AppsLocalConfig.readConfig(mContext, "member", "TOKEN", null,
                5);
        if (token == null) {
            Intent intent = new Intent();
            intent.setClass(mContext, LoadGuideActivity.class);
            startActivity(intent);
            //第一次打开走引导页面
        } else {
            if (ApplicationEx.getmUser(mContext) == null) {
                Intent intent = new Intent();
                intent.setClass(mContext, LoginActivity.class);
                startActivity(intent);
                //第二次打开走登录界面
            } else {


                //非第一次打开走主页
                Intent intent = new Intent();
                intent.setClass(mContext, MainActivity.class);
                startActivity(intent);
            }
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (timer == null && recLen == 1) {
            enterMainActivity();
        }

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @OnClick(R.id.adtextview)
    void skipMethod() {
        // Cancelling and nulling first stops the countdown's onFinish from calling
        // enterMainActivity a second time after the tap.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        enterMainActivity();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnBind != null && mUnBind != Unbinder.EMPTY) {
            mUnBind.unbind();
        }

        // Cancelling here keeps a pending onFinish from starting another screen after this
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if(isGlide) {
            Glide.with(getApplicationContext()).onDestroy();
        }

    }

    /**
     * Countdown length in seconds. TimerMethod multiplies it by 1000, giving 4000 ms split into
     * 1000 ms ticks.
     */
    private int recLen = 4;

    private void TimerMethod() {
        if (timer == null) {
            timer = new CountDownTimer(recLen * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    //每一秒 回调一次，执行倒计时
                    if (txtView != null) {
                        // Shows the remaining whole seconds under the skip label. For example,
                        // 2600 ms left gives 2600 / 1000 = 2 by integer division.
                        txtView.setText("跳过" + "\n" + millisUntilFinished / 1000);
                        txtView.setVisibility(View.VISIBLE);
                    }
                }

                public void onFinish() {
                    if (txtView != null) {
                        txtView.setText("跳过");
                        txtView.setVisibility(View.GONE);
                    }
                    // Nulled before navigating, so onDestroy and skipMethod treat the countdown as
                    // already stopped.
                    timer = null;
                    enterMainActivity();
                }
            };
            timer.start();
        }
    }

}
