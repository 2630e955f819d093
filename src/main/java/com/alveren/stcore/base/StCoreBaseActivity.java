package com.alveren.stcore.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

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
    private boolean destroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mRxManager = new RxManager();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
            // The page can be swiped away from the left edge unless it says otherwise.
            SwipeBackHelper.onCreate(this);
        }
        init(savedInstanceState);
    }

    /** The page's layout; 0 for a page that sets its content itself. */
    protected int getLayoutId() {
        return 0;
    }

    /** Sets the page up once its layout is shown and bound. */
    protected void init(Bundle savedInstanceState) {
    }

    /** True once the page is destroyed; answers that arrive later are dropped. */
    public boolean isDestroy() {
        return destroyed;
    }

    /** Shows the fragment in the container, under the tag it can be found by. */
    protected void addFragment(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, tag)
                .commitAllowingStateLoss();
    }

    public void setSwipeBackEnable(boolean enable) {
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(enable);
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        mRxManager.clear();
        if (unbinder != null) {
            unbinder.unbind();
            SwipeBackHelper.onDestroy(this);
        }
        super.onDestroy();
    }
}
