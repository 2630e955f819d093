package com.alveren.stcore.base;

import android.content.Context;
import android.os.Bundle;

import com.alveren.stcore.RxManager;
import com.jude.swipbackhelper.SwipeBackHelper;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the app's activities: shows getLayoutId's layout, binds its views, lets the page be
 * swiped back, keeps the page's requests in mRxManager (ended in onDestroy) and then calls init.
 */
public class StCoreBaseActivity extends SupportActivity {

    protected Context mContext;
    protected RxManager mRxManager;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mRxManager = new RxManager();
        SwipeBackHelper.onCreate(this);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        init(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    /** The page's layout; 0 for a page that sets its content itself. */
    protected int getLayoutId() {
        return 0;
    }

    /** Sets the page up once its layout is shown and bound. */
    protected void init(Bundle savedInstanceState) {
    }

    public void setSwipeBackEnable(boolean enable) {
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(enable);
    }

    @Override
    protected void onDestroy() {
        mRxManager.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
        SwipeBackHelper.onDestroy(this);
    }
}
