/*
 * Wires the nine views of the diet suggestion card into DietPlanSuggestHolder from the card's root
 * view and nulls them again on unbind. These are the change button and its icon, the background
 * image, the dish list, the tips text and layout, the day switch, the title and the meal tabs. The
 * constructor must run before the holder touches any view, because every field stays unset until
 * these lookups succeed.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.drarebex.senssuncloud.R;

public class DietPlanSuggestModel$DietPlanSuggestHolder_ViewBinding implements Unbinder {
  private DietPlanSuggestModel.DietPlanSuggestHolder target;

  @UiThread
  public DietPlanSuggestModel$DietPlanSuggestHolder_ViewBinding(DietPlanSuggestModel.DietPlanSuggestHolder target, View source) {
    // Kept so that unbind can later null the fields of this same holder.
    this.target = target;

    target.changeLayout = Utils.findRequiredViewAsType(source, R.id.change_layout, "field 'changeLayout'", LinearLayout.class);
    target.changeImageView = Utils.findRequiredViewAsType(source, R.id.change_imageview, "field 'changeImageView'", ImageView.class);
    target.changeDietBg = Utils.findRequiredViewAsType(source, R.id.change_diet_bg, "field 'changeDietBg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSuggestTipsTv = Utils.findRequiredViewAsType(source, R.id.suggest_tips_textview, "field 'mSuggestTipsTv'", TextView.class);
    target.mSuggestTipsLayout = Utils.findRequiredViewAsType(source, R.id.suggest_tips_layout, "field 'mSuggestTipsLayout'", LinearLayout.class);
    target.switchDietDayTv = Utils.findRequiredViewAsType(source, R.id.tv_switch_diet_day, "field 'switchDietDayTv'", TextView.class);
    target.suggestTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_suggest_title, "field 'suggestTitleTv'", TextView.class);
    // The tab strip must be a CommonTabLayout; findRequiredViewAsType throws if the view with this
    // id is absent or has another type.
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietPlanSuggestModel.DietPlanSuggestHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the check above and throws.
    this.target = null;

    target.changeLayout = null;
    target.changeImageView = null;
    target.changeDietBg = null;
    target.mRecyclerView = null;
    target.mSuggestTipsTv = null;
    target.mSuggestTipsLayout = null;
    target.switchDietDayTv = null;
    target.suggestTitleTv = null;
    target.tabsLayout = null;
  }
}
