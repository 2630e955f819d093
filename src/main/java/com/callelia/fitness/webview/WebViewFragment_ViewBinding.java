/*
 * Connects WebViewFragment's view fields to the views in its inflated layout and wires four
 * clickable views to the fragment's onClick, using the ButterKnife runtime helpers. The
 * constructor looks up each required id in source, checks its type and stores it on the target,
 * and unbind later reverses all of it. The binding must be created once per inflated view and
 * unbound at most once. It remembers the target and the clickable views in its own fields for that
 * purpose.
 */
package com.callelia.fitness.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.webview.utils.CSWebView;

public class WebViewFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, so it also marks whether bindings are still active.
     */
    private WebViewFragment target;

    /**
     * Keep the finish, share, camp and landscape-finish buttons so unbind can detach the click
     * listeners set on them.
     */
    private View view7f0a022b;
    private View view7f0a021d;
    private View view7f0a021b;
    private View view7f0a021f;

    @UiThread
    public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is absent from source or the view has the wrong
        // type, and the quoted text names the field in the error message.
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
        // Clickable views are fetched untyped first and then cast, because the raw view is also
        // stored and given a listener.
        view = Utils.findRequiredView(source, R.id.title_finish_button, "field 'mFinishBtn' and method 'onClick'");
        target.mFinishBtn = Utils.castView(view, R.id.title_finish_button, "field 'mFinishBtn'", TextView.class);
        view7f0a022b = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession and forwards the
        // rest to the fragment's onClick, which serves as the one handler for all four buttons and
        // gets the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_share_button, "field 'mShareBtn' and method 'onClick'");
        target.mShareBtn = Utils.castView(view, R.id.title_share_button, "field 'mShareBtn'", ImageView.class);
        view7f0a021d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mKillLayout = Utils.findRequiredViewAsType(source, R.id.title_right_secondkill_layout, "field 'mKillLayout'", RelativeLayout.class);
        target.mKillBtn = Utils.findRequiredViewAsType(source, R.id.title_right_secondkill_button, "field 'mKillBtn'", ImageView.class);
        target.mKillRedBtn = Utils.findRequiredViewAsType(source, R.id.title_right_secondkill_red, "field 'mKillRedBtn'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_right_camp_button, "field 'mCampBtn' and method 'onClick'");
        target.mCampBtn = Utils.castView(view, R.id.title_right_camp_button, "field 'mCampBtn'", ImageView.class);
        view7f0a021b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleRightTextView = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'mTitleRightTextView'", TextView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTitleTextView'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mWebView'", CSWebView.class);
        target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
        target.mPageLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mPageLoadingProgressBar'", ProgressBar.class);
        // Kept as a plain View, so no type check is made.
        target.viewTitleBg = Utils.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
        view = Utils.findRequiredView(source, R.id.title_landscape_finish_button, "field 'mLandscapeFinishBtn' and method 'onClick'");
        target.mLandscapeFinishBtn = Utils.castView(view, R.id.title_landscape_finish_button, "field 'mLandscapeFinishBtn'", ImageView.class);
        view7f0a021f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final WebViewFragment target = this.target;
        // A second unbind fails here instead of touching fields already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it from holding views of a layout that is no longer
        // in use.
        target.mTitleLayout = null;
        target.mFinishBtn = null;
        target.mShareBtn = null;
        target.mKillLayout = null;
        target.mKillBtn = null;
        target.mKillRedBtn = null;
        target.mCampBtn = null;
        target.mTitleRightTextView = null;
        target.mTitleTextView = null;
        target.mWebView = null;
        target.pullRefreshLayout = null;
        target.mPageLoadingProgressBar = null;
        target.viewTitleBg = null;
        target.mLandscapeFinishBtn = null;
        target.mFrameLayout = null;

        // The listeners capture the target, so they are removed before the view references are
        // released.
        view7f0a022b.setOnClickListener(null);
        view7f0a022b = null;
        view7f0a021d.setOnClickListener(null);
        view7f0a021d = null;
        view7f0a021b.setOnClickListener(null);
        view7f0a021b = null;
        view7f0a021f.setOnClickListener(null);
        view7f0a021f = null;
    }
}
