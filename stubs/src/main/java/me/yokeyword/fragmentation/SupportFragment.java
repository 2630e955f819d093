// Stand-in for me.yokeyword.fragmentation's SupportFragment (not served by the registry): a
// support Fragment that loads and switches child fragments and tells itself when it becomes
// visible to the user (onSupportVisible / onSupportInvisible, onLazyInitView on the first time).
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class SupportFragment extends Fragment {

    protected FragmentActivity _mActivity;
    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!supportVisible && isShownToUser()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (supportVisible) {
            dispatchSupportVisible(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed() && supportVisible == hidden) {
            if (hidden || isShownToUser()) {
                dispatchSupportVisible(!hidden);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && supportVisible != isVisibleToUser) {
            if (!isVisibleToUser || isShownToUser()) {
                dispatchSupportVisible(isVisibleToUser);
            }
        }
    }

    private boolean isShownToUser() {
        Fragment parent = getParentFragment();
        boolean parentShown = parent == null
                || (parent instanceof SupportFragment ? ((SupportFragment) parent).supportVisible
                : parent.isVisible() && parent.getUserVisibleHint());
        return !isHidden() && getUserVisibleHint() && parentShown;
    }

    private void dispatchSupportVisible(boolean visible) {
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && child.isResumed()) {
                SupportFragment c = (SupportFragment) child;
                if (visible ? !c.supportVisible && c.isShownToUser() : c.supportVisible) {
                    c.dispatchSupportVisible(visible);
                }
            }
        }
    }

    /** Called the first time the fragment becomes visible to the user. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /** The result a fragment started for a result hands back; nothing to do here by default. */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** The child fragment of the class, as loaded by loadRootFragment or loadMultipleRootFragment. */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        loadRoot(getChildFragmentManager(), containerId, 0, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        loadRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /**
     * Here a null hideFragment goes straight to hide(); Fragmentation treats null as hiding every
     * other fragment of the child manager.
     */
    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        getChildFragmentManager().beginTransaction().show(showFragment).hide(hideFragment)
                .commitAllowingStateLoss();
    }

    /** Adds the fragments to the container, tagged by class name, and hides all but one. */
    static void loadRoot(FragmentManager fm, int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            ft.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) {
                ft.hide(fragments[i]);
            }
        }
        ft.commitAllowingStateLoss();
    }
}
