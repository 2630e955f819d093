/*
 * Binds CourseMarketSearchActivity's annotated fields to views found by id under a source view,
 * which defaults to the window's decor view. Each lookup throws if the view is missing or of the
 * wrong type. The clear-history text is wired to target.onClick through a
 * DebouncingOnClickListener. unbind nulls every field and detaches that listener; a second unbind
 * throws IllegalStateException.
 */
package com.callelia.fitness.business.coursemarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.FlowLayout;

public class CourseMarketSearchActivity_ViewBinding implements Unbinder {
    private CourseMarketSearchActivity target;

    /**
     * Holds the clear-history view so unbind can remove its click listener.
     */
    private View view2131300161;

    @UiThread
    public CourseMarketSearchActivity_ViewBinding(CourseMarketSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseMarketSearchActivity_ViewBinding(final CourseMarketSearchActivity target, View source) {
        this.target = target;

        View view;
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'searchEditText'", EditText.class);
        target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'cancelTextView'", TextView.class);
        target.clearSearchKeywordBtn = Utils.findRequiredViewAsType(source, R.id.btn_clear_keyword, "field 'clearSearchKeywordBtn'", ImageButton.class);
        target.searchRecordLayout = Utils.findRequiredViewAsType(source, R.id.search_record_layout, "field 'searchRecordLayout'", RelativeLayout.class);
        target.layoutSearchRecordContainer = Utils.findRequiredViewAsType(source, R.id.layout_search_record_container, "field 'layoutSearchRecordContainer'", RelativeLayout.class);
        // Fetched untyped first, because the same View is needed both for the cast field and for
        // attaching the click listener.
        view = Utils.findRequiredView(source, R.id.text_clear_histroy_keywords, "field 'textClearHistroyKeywords' and method 'onClick'");
        target.textClearHistroyKeywords = Utils.castView(view, R.id.text_clear_histroy_keywords, "field 'textClearHistroyKeywords'", TextView.class);
        view2131300161 = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the
        // current one has been handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutHistroyKeywords = Utils.findRequiredViewAsType(source, R.id.layout_histroy_keywords, "field 'layoutHistroyKeywords'", FlowLayout.class);
        target.layoutHotSearchContainer = Utils.findRequiredViewAsType(source, R.id.layout_hot_search_container, "field 'layoutHotSearchContainer'", LinearLayout.class);
        target.textHotKeywordTitle = Utils.findRequiredViewAsType(source, R.id.text_hot_keyword_title, "field 'textHotKeywordTitle'", TextView.class);
        target.layoutHotKeywords = Utils.findRequiredViewAsType(source, R.id.layout_hot_keywords, "field 'layoutHotKeywords'", FlowLayout.class);
        target.recyclerViewSearchResult = Utils.findRequiredViewAsType(source, R.id.recycler_view_search_result, "field 'recyclerViewSearchResult'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseMarketSearchActivity target = this.target;
        // The target doubles as the bound flag, so unbinding twice fails fast instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEditText = null;
        target.cancelTextView = null;
        target.clearSearchKeywordBtn = null;
        target.searchRecordLayout = null;
        target.layoutSearchRecordContainer = null;
        target.textClearHistroyKeywords = null;
        target.layoutHistroyKeywords = null;
        target.layoutHotSearchContainer = null;
        target.textHotKeywordTitle = null;
        target.layoutHotKeywords = null;
        target.recyclerViewSearchResult = null;

        // Detaches the listener so it no longer holds the target activity.
        view2131300161.setOnClickListener(null);
        view2131300161 = null;
    }
}
