/*
 * Base for fragments that reads the app config and the application object on creation, tracks
 * whether it is paused, and shows a logo loading view at once, with no delay. getActivityComponent
 * casts the host to BaseActivity, so it needs a host of that type.
 */
package com.callelia.fitness.qingplus.base;

import android.os.Bundle;

import com.alveren.stcore.base.StCoreBaseFragment;
import com.callelia.fitness.injection.component.ActivityComponent;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;

public abstract class BaseFragment extends StCoreBaseFragment {
    LogoLoadingView logoLoadingView;

    /**
     * Holds the simple name of the runtime subclass, not of BaseFragment.
     */
    protected final String TAG = getClass().getSimpleName();
    protected AppConfig appConfig;
    public ApplicationEx applicationEx;
    /** True between onPause and onResume; answers that arrive meanwhile show no message. */
    protected boolean isPause;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses getActivity in onCreate, so the fragment must already be attached to its host here.
        appConfig = AppConfig.getAppConfig(getActivity());
        applicationEx = (ApplicationEx) getActivity().getApplication();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        isPause = true;
        super.onPause();
    }

    @Override
    public void init() {
    }

    protected ActivityComponent getActivityComponent() {
        return ((BaseActivity) getActivity()).getActivityComponent();
    }

    /**
     * 显示加载视图
     */
    public void showProgressDialog() {

        try {
            if (logoLoadingView == null) {
                // mActivity is inherited from the parent class and is used as the context of the
                // view.
                logoLoadingView = new LogoLoadingView(mActivity);
            }
            if (!logoLoadingView.isShowing()) {
                // Shown right away, unlike the activity's version, which waits one second.
                logoLoadingView.show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 隐藏加载视图
     */
    public void dismissProgressDialog() {
        // No handler is involved here, so there is never a pending show to cancel.
        if (logoLoadingView != null && logoLoadingView.isShowing()) {
            logoLoadingView.dismiss();
        }
    }
}
