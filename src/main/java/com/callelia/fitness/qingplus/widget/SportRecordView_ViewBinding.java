/*
 * Binds the nine view fields of SportRecordView to its inflated children by id and clears them on
 * unbind. SportRecordView.init calls ButterKnife.bind on itself, so the views are looked up under
 * the view itself after it inflates its layout.
 */
package com.callelia.fitness.qingplus.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.scaleruler.ScaleRulerView;

public class SportRecordView_ViewBinding implements Unbinder {
  private SportRecordView target;

  @UiThread
  public SportRecordView_ViewBinding(SportRecordView target) {
    // The view is its own root, so view_sport_record must already be inflated into it.
    this(target, target);
  }

  @UiThread
  public SportRecordView_ViewBinding(SportRecordView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type; rulerview and galleryUnit must
    // be a ScaleRulerView and a Gallery.
    target.imgSport = Utils.findRequiredViewAsType(source, R.id.img_sport, "field 'imgSport'", ImageView.class);
    target.textSportName = Utils.findRequiredViewAsType(source, R.id.text_sport_name, "field 'textSportName'", TextView.class);
    target.textAmountInfo = Utils.findRequiredViewAsType(source, R.id.text_amount_info, "field 'textAmountInfo'", TextView.class);
    target.textCalories = Utils.findRequiredViewAsType(source, R.id.text_calories, "field 'textCalories'", TextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'textUnit'", TextView.class);
    target.rulerview = Utils.findRequiredViewAsType(source, R.id.rulerview, "field 'rulerview'", ScaleRulerView.class);
    target.galleryUnit = Utils.findRequiredViewAsType(source, R.id.gallery_unit, "field 'galleryUnit'", Gallery.class);
    target.textAdd = Utils.findRequiredViewAsType(source, R.id.text_add, "field 'textAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportRecordView target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the child views held by SportRecordView.
    target.imgSport = null;
    target.textSportName = null;
    target.textAmountInfo = null;
    target.textCalories = null;
    target.textAmount = null;
    target.textUnit = null;
    target.rulerview = null;
    target.galleryUnit = null;
    target.textAdd = null;
  }
}
