/*
 * Connects QMallSearchActivity's view fields to views found by id under a root view, and routes
 * clicks on the clear-history text to the activity's onClick. unbind reverses this: it nulls every
 * bound field, removes that click listener and drops the target, so a second call throws
 * IllegalStateException. The one-argument constructor uses the window's decor view as root, so the
 * layout must already be set, or the required lookups fail.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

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

public class QMallSearchActivity_ViewBinding implements Unbinder {

    private QMallSearchActivity target;

    /**
     * Kept separately because unbind nulls the activity's field before it removes the listener
     * from this view.
     */
    private View textClearHistroyKeywordsView;

    @UiThread
    public QMallSearchActivity_ViewBinding(QMallSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QMallSearchActivity_ViewBinding(QMallSearchActivity target, View source) {
        this.target = target;

        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'searchEditText'", EditText.class);
        target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'cancelTextView'", TextView.class);
        target.clearSearchKeywordBtn = Utils.findRequiredViewAsType(source, R.id.btn_clear_keyword, "field 'clearSearchKeywordBtn'", ImageButton.class);
        target.searchRecordLayout = Utils.findRequiredViewAsType(source, R.id.search_record_layout, "field 'searchRecordLayout'", RelativeLayout.class);
        target.layoutSearchRecordContainer = Utils.findRequiredViewAsType(source, R.id.layout_search_record_container, "field 'layoutSearchRecordContainer'", RelativeLayout.class);

        View view;
        // Looked up without a type first, so the same view can be cast into the field and also get
        // the click listener.
        view = Utils.findRequiredView(source, R.id.text_clear_histroy_keywords, "field 'textClearHistroyKeywords' and method 'onClick'");
        target.textClearHistroyKeywords = Utils.castView(view, R.id.text_clear_histroy_keywords, "field 'textClearHistroyKeywords'", TextView.class);
        textClearHistroyKeywordsView = view;
        // The debouncing listener ignores repeated clicks in quick succession, so a double tap
        // clears history once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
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
        QMallSearchActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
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

        // Removing the listener stops late clicks from calling into an activity whose fields are
        // now null.
        textClearHistroyKeywordsView.setOnClickListener(null);
        textClearHistroyKeywordsView = null;
    }
}
