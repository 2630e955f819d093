/*
 * Looks up the six views of the sport plan head in the inflated layout and assigns them to a
 * SportPlanHeaderModel.ViewHolder. unbind nulls the same six fields so the holder stops
 * referencing them, and it may run only once.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Finds the views of the sport plan head.
 */
public class SportPlanHeaderModel$ViewHolder_ViewBinding implements Unbinder {
  private SportPlanHeaderModel.ViewHolder target;

  @UiThread
  public SportPlanHeaderModel$ViewHolder_ViewBinding(SportPlanHeaderModel.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view that is not of the requested class, throws
    // with the quoted field name. The header layout must therefore keep all six ids with these
    // view types.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textSubName = Utils.findRequiredViewAsType(source, R.id.text_sub_name, "field 'textSubName'", TextView.class);
    target.textHighlights = Utils.findRequiredViewAsType(source, R.id.text_highlights, "field 'textHighlights'", TextView.class);
    // The upload bar must be a LinearLayout for this cast to succeed; SportPlanHeaderModel shows
    // or hides it as a whole.
    target.layoutToBeUploaded = Utils.findRequiredViewAsType(source, R.id.layout_to_be_uploaded, "field 'layoutToBeUploaded'", LinearLayout.class);
    target.textToBeUploadedNum = Utils.findRequiredViewAsType(source, R.id.text_to_be_uploaded_num, "field 'textToBeUploadedNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportPlanHeaderModel.ViewHolder target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // A field added to the holder needs both a lookup in the constructor and a null assignment
    // here.
    target.imgBg = null;
    target.textName = null;
    target.textSubName = null;
    target.textHighlights = null;
    target.layoutToBeUploaded = null;
    target.textToBeUploadedNum = null;
  }
}
