/*
 * Looks up the search screen's views under a root view, stores them in the activity's fields, and
 * routes clicks on two of them to the activity's onClick. The one-argument constructor takes the
 * window's decor view as the root and passes it to the two-argument one, so the activity's content
 * must already be in place. The two clickable views are kept here as well, because unbind clears
 * the activity's fields first and still needs those views to remove their listeners. Each instance
 * binds once, and unbind may run only once after that.
 */
package com.callelia.fitness.business.sportmanage.traditionsport;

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

public class TradtionSportSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  private TradtionSportSearchActivity target;

  /**
   * Same view as target.textFinishAdd, kept here so unbind can still reach it to remove its
   * listener after the activity field is nulled.
   */
  private View finishAddClickTarget;

  private View clearHistroyClickTarget;

  @UiThread
  public TradtionSportSearchActivity_ViewBinding(TradtionSportSearchActivity target) {
    // The decor view holds the whole window, so the ids below are found only if the activity's
    // layout has already been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradtionSportSearchActivity_ViewBinding(final TradtionSportSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing under source or the view is not of
    // the given class. The quoted text names the field in that error.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'searchEditText'", EditText.class);
    target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'cancelTextView'", TextView.class);
    target.clearSearchKeywordBtn = Utils.findRequiredViewAsType(source, R.id.btn_clear_keyword, "field 'clearSearchKeywordBtn'", ImageButton.class);
    target.sportRecordLayout = Utils.findRequiredViewAsType(source, R.id.sport_record_layout, "field 'sportRecordLayout'", RelativeLayout.class);
    target.textRecordHint = Utils.findRequiredViewAsType(source, R.id.text_record_hint, "field 'textRecordHint'", TextView.class);
    target.recyclerViewRecorded = Utils.findRequiredViewAsType(source, R.id.recycler_view_recorded, "field 'recyclerViewRecorded'", RecyclerView.class);
    // The view is looked up once and used both for the field (through castView) and as the click
    // source, so the field and the listener always sit on the same view.
    view = Utils.findRequiredView(source, R.id.text_finish_add, "field 'textFinishAdd' and method 'onClick'");
    target.textFinishAdd = Utils.castView(view, R.id.text_finish_add, "field 'textFinishAdd'", TextView.class);
    finishAddClickTarget = view;
    // DebouncingOnClickListener drops a click that arrives right after another. Both clickable
    // views call the same target.onClick, which has to tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.searchRecordLayout = Utils.findRequiredViewAsType(source, R.id.search_record_layout, "field 'searchRecordLayout'", RelativeLayout.class);
    target.layoutSearchRecordContainer = Utils.findRequiredViewAsType(source, R.id.layout_search_record_container, "field 'layoutSearchRecordContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_clear_histroy_keywords, "field 'textClearHistroyKeywords' and method 'onClick'");
    target.textClearHistroyKeywords = Utils.castView(view, R.id.text_clear_histroy_keywords, "field 'textClearHistroyKeywords'", TextView.class);
    clearHistroyClickTarget = view;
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
    TradtionSportSearchActivity target = this.target;
    // A second unbind fails here instead of nulling fields on an activity this binding no longer
    // tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.cancelTextView = null;
    target.clearSearchKeywordBtn = null;
    target.sportRecordLayout = null;
    target.textRecordHint = null;
    target.recyclerViewRecorded = null;
    target.textFinishAdd = null;
    target.searchRecordLayout = null;
    target.layoutSearchRecordContainer = null;
    target.textClearHistroyKeywords = null;
    target.layoutHistroyKeywords = null;
    target.layoutHotSearchContainer = null;
    target.textHotKeywordTitle = null;
    target.layoutHotKeywords = null;
    target.recyclerViewSearchResult = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    finishAddClickTarget.setOnClickListener(null);
    finishAddClickTarget = null;
    clearHistroyClickTarget.setOnClickListener(null);
    clearHistroyClickTarget = null;
  }
}
