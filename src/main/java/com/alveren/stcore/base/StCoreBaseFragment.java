package com.alveren.stcore.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alveren.stcore.RxManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's fragments: inflates getLayoutId's layout, binds its views, calls init, and
 * keeps the fragment's requests in mRxManager (ended with its view).
 */
public abstract class StCoreBaseFragment extends SupportFragment {

    protected Activity mActivity;
    protected Context mContext;
    protected View mView;
    /** True once the fragment's view is gone; answers that arrive later are dropped. */
    protected boolean isDestroy = false;
    /** The same state under the name the fragments' delayed view work reads. */
    protected boolean isDestroyView = false;
    private boolean firstVisibleDone = false;
    protected RxManager mRxManager = new RxManager();
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isDestroy = isDestroyView = false;
        mView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        init();
        return mView;
    }

    protected abstract int getLayoutId();

    /** Sets the fragment up once its views are bound. */
    public abstract void init();

    /** The fragment shows to the user: the first time calls onFirstUserVisible. */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!firstVisibleDone) {
            firstVisibleDone = true;
            onFirstUserVisible();
        }
    }

    /** Loads what the fragment shows, once, when the user first sees it. */
    public void onFirstUserVisible() {
    }

    @Override
    public void onDestroyView() {
        isDestroy = isDestroyView = true;
        mRxManager.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
