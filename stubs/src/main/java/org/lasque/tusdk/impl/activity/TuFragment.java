// Stand-in for TuSDK's TuFragment (the camera/filter SDK is not served): a support Fragment that
// inflates its root layout, then runs loadView and viewDidLoad, finds views by id or id name,
// shows a progress hub, and closes itself.
package org.lasque.tusdk.impl.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.lasque.tusdk.core.TuSdkContext;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

public abstract class TuFragment extends Fragment {
    private int rootViewLayoutId;
    private ViewGroup rootView;
    private boolean paused;
    private ProgressDialog hub;
    private final Handler main = new Handler(Looper.getMainLooper());

    public int getRootViewLayoutId() {
        return rootViewLayoutId;
    }

    public void setRootViewLayoutId(int id) {
        rootViewLayoutId = id;
    }

    protected abstract void loadView(ViewGroup view);

    protected abstract void viewDidLoad(ViewGroup view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TuSdkContext.init(getActivity());
        View root = rootViewLayoutId == 0 ? null : inflater.inflate(rootViewLayoutId, container, false);
        rootView = root instanceof ViewGroup ? (ViewGroup) root : new FrameLayout(inflater.getContext());
        if (root != null && root != rootView) rootView.addView(root);
        rootView.setClickable(true);
        loadView(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewDidLoad(rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    public boolean isFragmentPause() {
        return paused;
    }

    /** Told by the host of the back key; true lets the host go back. */
    public boolean onBackPressed() {
        return true;
    }

    public View getViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public View getViewById(String idName) {
        if (rootView == null) return null;
        int id = getResources().getIdentifier(idName, "id", rootView.getContext().getPackageName());
        return id == 0 ? null : rootView.findViewById(id);
    }

    public void showViewIn(View view, boolean show) {
        if (view != null) view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean equalViewIds(View a, View b) {
        return a != null && b != null && a.getId() == b.getId();
    }

    public void hubStatus(final String message) {
        main.post(() -> {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) return;
            if (hub == null) {
                hub = new ProgressDialog(activity);
                hub.setCancelable(false);
            }
            hub.setMessage(message);
            hub.show();
        });
    }

    public void hubDismiss() {
        main.post(this::hubDismissRightNow);
    }

    public void hubDismissRightNow() {
        if (hub != null && hub.isShowing()) hub.dismiss();
    }

    public void presentModalNavigationActivity(Fragment fragment, boolean filpModal) {
        new TuSdkHelperComponent(getActivity()).presentModalNavigationActivity(fragment, filpModal);
    }

    /** Closes this screen: takes it off its host's back stack, or finishes the host. */
    public void dismissActivity() {
        hubDismissRightNow();
        FragmentManager fm = getFragmentManager();
        if (fm != null && fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void dismissActivityWithAnim() {
        dismissActivity();
    }

    public void navigatorBarBackAction(View button) {
        dismissActivityWithAnim();
    }
}
