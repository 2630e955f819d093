/*
 * Shared activity base that, during init, loads the app config, keeps the application object and
 * the screen width, then styles the status bar either directly or through a title bar view when
 * the layout has one. It builds a per-activity dependency component once, from the application
 * component, and reuses it. It shows a logo loading view after a one-second delay and cancels that
 * delay on dismiss. It swaps fragments into a single container, choosing the slide direction by
 * comparing fragment indices, and passes activity results and teardown to the sharing library.
 * Subclasses customize the title bar by overriding setTitleBar.
 */
package com.callelia.fitness.qingplus.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.widget.EditText;

import com.aries.ui.view.title.TitleBarView;
import com.jaeger.library.StatusBarUtil;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.StCoreBaseActivity;
import com.callelia.fitness.injection.component.ActivityComponent;
import com.callelia.fitness.injection.component.ApplicationComponent;
import com.callelia.fitness.injection.component.DaggerActivityComponent;
import com.callelia.fitness.injection.module.ActivityModule;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;
import com.umeng.socialize.UMShareAPI;

public class BaseActivity extends StCoreBaseActivity {
    public ApplicationEx     applicationEx;
    /**
     * Status bar mode read from the title bar in initTitle; a value of zero or below makes
     * initTitle set a partial status alpha.
     */
    protected int titleType = 0;
    private final Object mClickLock = new Object();
    /**
     * Index of the fragment last passed to replaceFragment; the next call compares against it to
     * pick the slide direction.
     */
    protected int mCurrentFragmentIndex = 0;
    protected TitleBarView mTitleBar;
    /**
     * Both this and loadingHandler are created on the first showProgressDialog call and reused
     * afterwards.
     */
    LogoLoadingView logoLoadingView;
    Handler loadingHandler;

    protected AppConfig appConfig;
    /** The screen's width in pixels, measured in init. */
    protected int mScreenWidth;


    /**
     * Built once by getActivityComponent and then returned on every later call.
     */
    private ActivityComponent mActivityComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        appConfig = AppConfig.getAppConfig(this);

        applicationEx = (ApplicationEx) getApplication();

        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills dm with the default display size; on a 1080x1920 screen, widthPixels is
        // 1080.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        // initTitle runs after the fields above are set, so setTitleBar overrides can use
        // appConfig, applicationEx and mScreenWidth.
        initTitle();
    }

    /**
     * 初始化头部
     */
    protected void initTitle() {
        // Null when the layout has no view with this id, which sends the status bar styling down
        // the first branch.
        mTitleBar = (TitleBarView) findViewById(R.id.titleBar);
        if (mTitleBar == null) {
            // API 19 to 22 get a status bar tinted with the primary color; API 23 and up switch it
            // to light mode instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                StatusBarUtil.setColor(this, getResources().getColor(com.alveren.stcore.R.color.color_primary));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                com.aries.ui.util.StatusBarUtil.setStatusBarLightMode(this);
            }
        } else {
            titleType = mTitleBar.getStatusBarModeType();

            // 0x70 is 112 of 255, roughly 44 percent alpha.
            if(titleType <= 0){
                mTitleBar.setStatusAlpha(0x70);
            }

            mTitleBar.setDividerVisible(true);
            setTitleBar();

            // A click on the title bar's left text acts like the back key.
            mTitleBar.setOnLeftTextClickListener(view -> onBackPressedSupport());
        }
    }

    /**
     * 设置TitleBar
     */
    protected void setTitleBar() {

    }

    public ActivityComponent getActivityComponent() {
        if (mActivityComponent == null) {
            // The module is bound to this activity and chained to the application-wide component.
            mActivityComponent = DaggerActivityComponent.builder()
                    .activityModule(new ActivityModule(this))
                    .applicationComponent(ApplicationEx.get(this).getApplicationComponent())
                    .build();
        }
        return mActivityComponent;
    }

    /**
     * Reads the application component directly, without building or caching the activity
     * component.
     */
    protected ApplicationComponent applicationComponent() {
        return ApplicationEx.get(this).getApplicationComponent();
    }

    /**
     * 显示加载视图
     */
    public void showProgressDialog() {

        try {

            if(loadingHandler==null){
                loadingHandler = new Handler();
            }

            if (logoLoadingView == null) {
                logoLoadingView = new LogoLoadingView(this);
            }
            if (!logoLoadingView.isShowing()) {
                // Clears any show still pending, so repeated calls within the second schedule only
                // one show.
                loadingHandler.removeCallbacksAndMessages(null);
                // The 1000 ms delay means work that ends sooner never shows the view, because
                // dismissProgressDialog removes the pending callback.
                loadingHandler.postDelayed(() -> logoLoadingView.show(), 1000);
            }
        } catch (Exception e) {
            // Failures are only printed; the caller carries on without a loading view.
            e.printStackTrace();
        }

    }

    /**
     * 隐藏加载视图
     */
    public void dismissProgressDialog() {


        try {
            if(loadingHandler!=null) {
                // Cancels a show that is still waiting, so a dismiss within one second of the show
                // call keeps the view hidden.
                loadingHandler.removeCallbacksAndMessages(null);
            }
            if (logoLoadingView != null && logoLoadingView.isShowing()) {
                logoLoadingView.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void setEditError(EditText editText, String errorMsg) {
        editText.setError(errorMsg);
        // Focus is enabled before it is requested so the field holding the error message gets the
        // cursor.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    protected void replaceFragment(BaseFragment fragment, int fragmentStatus, boolean hasAnima) {
        synchronized (mClickLock) {
            try {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                if (hasAnima) { // 当前有动画
                    // Example: current index 1 and next index 2 slide in from the right; a next
                    // index of 0 or 1 slides in from the left.
                    if (fragmentStatus > mCurrentFragmentIndex) {
                        ft.setCustomAnimations(com.alveren.stcore.R.anim.push_right_in, com.alveren.stcore.R.anim.push_left_out);
                    } else {
                        ft.setCustomAnimations(com.alveren.stcore.R.anim.push_left_in, com.alveren.stcore.R.anim.push_right_out);
                    }
                }

                // The fragment is tagged with its index as text, such as "2", so it can later be
                // found by tag.
                ft.replace(R.id.content_fragment, fragment, "" + fragmentStatus);
                ft.commit();
                // Recorded after commit so the next call compares its index against this one.
                mCurrentFragmentIndex = fragmentStatus;
                mClickLock.notifyAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as the overload above, for fragments of the other BaseFragment type.
     */
    protected void replaceFragment(com.callelia.fitness.main.BaseFragment fragment, int fragmentStatus, boolean hasAnima) {
        synchronized (mClickLock) {
            try {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                if (hasAnima) { // 当前有动画
                    if (fragmentStatus > mCurrentFragmentIndex) {
                        ft.setCustomAnimations(com.alveren.stcore.R.anim.push_right_in, com.alveren.stcore.R.anim.push_left_out);
                    } else {
                        ft.setCustomAnimations(com.alveren.stcore.R.anim.push_left_in, com.alveren.stcore.R.anim.push_right_out);
                    }
                }

                ft.replace(R.id.content_fragment, fragment, "" + fragmentStatus);
                ft.commit();
                mCurrentFragmentIndex = fragmentStatus;
                mClickLock.notifyAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }


    protected void startActivityForResult(Class<?> cls, int requestCode) {
        // A null bundle means the intent carries no extras.
        startActivityForResult(cls, null, requestCode);
    }

    protected void startActivityForResult(Class<?> cls, Bundle bundle,
                                          int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        // The loading view is dismissed and its pending show cancelled before finishing; sharing
        // resources are released afterwards.
        dismissProgressDialog();
        super.finish();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onDestroy() {
        // Repeats the teardown from finish for an activity destroyed without calling finish.
        dismissProgressDialog();
        super.onDestroy();
        UMShareAPI.get(this).release();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the sharing library can complete flows that returned to this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
