/*
 * Connects a FoodRecordActivity to the widgets in its layout and sends clicks on two of them to
 * its click handler. The constructor looks up each view by resource id under a root view and
 * assigns it to the matching activity field. For the finish-add and clear-history views it also
 * keeps the view and installs a debouncing listener that passes the clicked view to
 * target.onClick. unbind reverses all of this by clearing the activity fields and the two
 * listeners, and it may run only once per binding.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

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

public class FoodRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private FoodRecordActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's own field has
   * been cleared.
   */
  private View textFinishAddView;

  private View textClearHistroyKeywordsView;

  @UiThread
  public FoodRecordActivity_ViewBinding(FoodRecordActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs. The findRequired lookups throw IllegalStateException, naming the field, when an id is
    // missing or the view has the wrong type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodRecordActivity_ViewBinding(final FoodRecordActivity target, View source) {
    this.target = target;

    // Holds each clickable view that needs both a field and a listener. Such a view is found
    // untyped first and cast afterwards.
    View view;
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'searchEditText'", EditText.class);
    target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'cancelTextView'", TextView.class);
    target.clearSearchKeywordBtn = Utils.findRequiredViewAsType(source, R.id.btn_clear_keyword, "field 'clearSearchKeywordBtn'", ImageButton.class);
    target.foodRecordLayout = Utils.findRequiredViewAsType(source, R.id.food_record_layout, "field 'foodRecordLayout'", RelativeLayout.class);
    target.textRecordHint = Utils.findRequiredViewAsType(source, R.id.text_record_hint, "field 'textRecordHint'", TextView.class);
    target.recyclerViewRecorded = Utils.findRequiredViewAsType(source, R.id.recycler_view_recorded, "field 'recyclerViewRecorded'", RecyclerView.class);
    // The description string appears in the exception if the id is missing. It names both the
    // field and the method because both depend on this view.
    view = Utils.findRequiredView(source, R.id.text_finish_add, "field 'textFinishAdd' and method 'onClick'");
    target.textFinishAdd = Utils.castView(view, R.id.text_finish_add, "field 'textFinishAdd'", TextView.class);
    textFinishAddView = view;
    // After a click is handled, DebouncingOnClickListener ignores further clicks for a short time,
    // so rapid taps reach onClick once. Both clickable views share target.onClick, which must tell
    // them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchRecordLayout = Utils.findRequiredViewAsType(source, R.id.search_record_layout, "field 'searchRecordLayout'", RelativeLayout.class);
    target.layoutSearchRecordContainer = Utils.findRequiredViewAsType(source, R.id.layout_search_record_container, "field 'layoutSearchRecordContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_clear_histroy_keywords, "field 'textClearHistroyKeywords' and method 'onClick'");
    target.textClearHistroyKeywords = Utils.castView(view, R.id.text_clear_histroy_keywords, "field 'textClearHistroyKeywords'", TextView.class);
    textClearHistroyKeywordsView = view;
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
    FoodRecordActivity target = this.target;
    // A second call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.cancelTextView = null;
    target.clearSearchKeywordBtn = null;
    target.foodRecordLayout = null;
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

    // The anonymous listeners capture the target activity, so they are detached here to drop that
    // last reference from the views.
    textFinishAddView.setOnClickListener(null);
    textFinishAddView = null;
    textClearHistroyKeywordsView.setOnClickListener(null);
    textClearHistroyKeywordsView = null;
  }
}
