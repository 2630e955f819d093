/*
 * Connects the six views of a DietRecordListItemModel holder. The constructor finds each one by id
 * in the inflated row and assigns it to the matching holder field, and unbind clears them again.
 * Every lookup is required, so a layout that lacks one of these ids, or holds a different view
 * type there, fails at binding time rather than later.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ScrollListView;

public class DietRecordListItemModel$DietRecordListItemHolder_ViewBinding implements Unbinder {
  private DietRecordListItemModel.DietRecordListItemHolder target;

  @UiThread
  public DietRecordListItemModel$DietRecordListItemHolder_ViewBinding(
      DietRecordListItemModel.DietRecordListItemHolder target, View source) {
    this.target = target;

    // These field names, mRrecordBtn included, must match the holder's fields exactly, so renaming
    // a holder field means changing this class too.
    target.mMealItemLayout = Utils.findRequiredViewAsType(source, R.id.meal_item_layout, "field 'mMealItemLayout'", RelativeLayout.class);
    target.mDietTextView = Utils.findRequiredViewAsType(source, R.id.diet_type_textview, "field 'mDietTextView'", TextView.class);
    target.mSuggestTextView = Utils.findRequiredViewAsType(source, R.id.suggest_textview, "field 'mSuggestTextView'", TextView.class);
    target.mRrecordBtn = Utils.findRequiredViewAsType(source, R.id.record_btn, "field 'mRrecordBtn'", ImageButton.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ScrollListView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietRecordListItemModel.DietRecordListItemHolder target = this.target;
    // unbind works once. The target is cleared before the six fields, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMealItemLayout = null;
    target.mDietTextView = null;
    target.mSuggestTextView = null;
    target.mRrecordBtn = null;
    target.mListView = null;
    target.tvTotal = null;
  }
}
