// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.business.sportmanage.traditionsport.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.drarebex.senssuncloud.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the five views of a sport row by id and stores them in the holder; unbind clears them
 * again.
 */
public class TraditionSportListItemModel$SportItemHolder_ViewBinding implements Unbinder {
  private TraditionSportListItemModel.SportItemHolder target;

  @UiThread
  public TraditionSportListItemModel$SportItemHolder_ViewBinding(TraditionSportListItemModel.SportItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and names the field
    // in the message. imgSport is read from img_food.
    target.imgSport = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'imgSport'", ImageView.class);
    target.textMenu = Utils.findRequiredViewAsType(source, R.id.text_menu, "field 'textMenu'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textCal = Utils.findRequiredViewAsType(source, R.id.text_cal, "field 'textCal'", TextView.class);
    target.textRecord = Utils.findRequiredViewAsType(source, R.id.text_record, "field 'textRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraditionSportListItemModel.SportItemHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the holder.
    this.target = null;

    target.imgSport = null;
    target.textMenu = null;
    target.textName = null;
    target.textCal = null;
    target.textRecord = null;
  }
}
