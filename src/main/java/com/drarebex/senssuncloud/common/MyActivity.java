package com.drarebex.senssuncloud.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.drarebex.senssuncloud.helper.ActivityStackManager;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.DialogAction;
import com.drarebex.senssuncloud.http.service.OtherService;
import com.drarebex.senssuncloud.http.service.ScaleService;
import com.drarebex.senssuncloud.http.service.SmartBandService;
import com.drarebex.senssuncloud.http.service.UserService;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.jude.swipbackhelper.SwipeBackHelper;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the scale half's screens. It shows the layout of getLayoutId, binds its views, wires the
 * title bar of getTitleBarId (its back view finishes the screen), turns swipe-back on or off as
 * isSupportSwipeBack says, and then runs initView and initData. Its screens share the server's
 * services, a wait dialog that a request shows while it runs, and a handler on the main thread.
 */
public abstract class MyActivity extends SupportActivity implements OnTitleBarListener {

    protected Context mContext;
    protected DialogAction dialogAction;
    protected UserService userService;
    protected ScaleService scaleService;
    protected SmartBandService smartBandService;
    protected OtherService otherService;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TitleBar mTitleBar;
    private Unbinder mButterKnife;

    /** The layout of the screen. */
    protected abstract int getLayoutId();

    /** The id of the screen's title bar, or 0 when it has none. */
    protected int getTitleBarId() {
        return 0;
    }

    /** Sets the screen's orientation before its layout is shown: portrait, unless the manifest says otherwise. */
    protected void initOrientation() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().init(getApplication(), this);
        mContext = this;
        dialogAction = new DialogAction(this);
        RetrofitManager retrofitManager = new RetrofitManager();
        userService = retrofitManager.create(UserService.class);
        scaleService = retrofitManager.create(ScaleService.class);
        smartBandService = retrofitManager.create(SmartBandService.class);
        otherService = retrofitManager.create(OtherService.class);
        initOrientation();
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            mButterKnife = ButterKnife.bind(this);
        }
        if (getTitleBarId() > 0) {
            View view = findViewById(getTitleBarId());
            if (view instanceof TitleBar) {
                mTitleBar = (TitleBar) view;
                mTitleBar.setOnTitleBarListener(this);
            }
        }
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(isSupportSwipeBack());
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (mButterKnife != null) {
            mButterKnife.unbind();
        }
        super.onDestroy();
    }

    /** Whether the screen closes on a swipe from its left edge. */
    public boolean isSupportSwipeBack() {
        return true;
    }

    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    /** A handler on the main thread; what it still holds is dropped when the screen goes. */
    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    /** The title bar's back view: leaves the screen. */
    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    /** The title bar's title: nothing happens unless a screen says so. */
    @Override
    public void onTitleClick(View v) {
    }

    /** The title bar's right view: nothing happens unless a screen says so. */
    @Override
    public void onRightClick(View v) {
    }

    public void toast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void toast(int id) {
        toast(getString(id));
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityFinish(Class<? extends Activity> cls) {
        startActivityFinish(new Intent(this, cls));
    }

    public void startActivityFinish(Intent intent) {
        startActivity(intent);
        finish();
    }
}
