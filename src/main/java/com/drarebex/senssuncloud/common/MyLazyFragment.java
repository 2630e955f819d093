package com.drarebex.senssuncloud.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.DialogAction;
import com.drarebex.senssuncloud.http.service.UserService;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the scale half's tab pages. The page's layout is shown at once; initView and initData
 * run the first time the page is shown to the user, and onRestart each time it is shown again.
 * With isStatusBarEnabled the title bar moves down by the height of the status bar. Its pages share
 * the user service and a wait dialog over their activity.
 */
public abstract class MyLazyFragment extends SupportFragment {

    protected Context mContext;
    protected DialogAction dialogAction;
    protected UserService userService;
    /** The page's root view. */
    protected View myFragmentView;

    private boolean mShownBefore;

    protected abstract int getLayoutId();

    /** The id of the page's title bar, or 0 when it has none. */
    protected int getTitleBarId() {
        return 0;
    }

    protected abstract void initView();

    protected abstract void initData();

    /** Called each time the page is shown again after its first showing. */
    protected void onRestart() {
    }

    /** Whether the page draws under the status bar. */
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        dialogAction = new DialogAction(context);
        userService = new RetrofitManager().create(UserService.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        myFragmentView = inflater.inflate(getLayoutId(), container, false);
        return myFragmentView;
    }

    /** A view of the page's layout, or null before the layout is shown. */
    public View findViewById(int id) {
        return myFragmentView == null ? null : myFragmentView.findViewById(id);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isStatusBarEnabled() && getTitleBarId() > 0) {
            View titleBar = view.findViewById(getTitleBarId());
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (titleBar != null && id > 0) {
                int top = getResources().getDimensionPixelSize(id);
                titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + top,
                        titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            }
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mShownBefore) {
            onRestart();
        }
        mShownBefore = true;
    }

    public void toast(CharSequence text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
