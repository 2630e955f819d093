/*
 * Shows one food from the food bank as a list row: picture, name with search-term highlighting,
 * calorie or description text, and a record button. bind fills the row's text from item and
 * keywords, and the holder's own bind loads the picture and wires the clicks. The clicks either
 * post the item on the event bus under the diet record popup tag or open the item's diet page in a
 * web view.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

public class FoodBankModel extends EpoxyModelWithHolder<FoodBankModel.FoodBankHolder> {

  @EpoxyAttribute
  FitNutrientV4VO item;

  /**
   * Included in hashing, so a new search term over the same items rebinds rows already shown.
   */
  @EpoxyAttribute
  String keywords;

  /**
   * Parsed once for the class and used as the highlight colour for matched keywords.
   */
  private static final int keywordsColor = Color.parseColor("#FF508A");

  @Override
  protected FoodBankHolder createNewHolder() {
    return new FoodBankHolder();
  }

  @Override
  public void bind(FoodBankHolder holder) {
    // Attached before the null check, so the row's click handler is set even when item is null.
    Utils.setRxViewClicks(view -> {
      RxBus.getDefault().post(item, "show_diet_record_popwindow");
    } ,holder.itemView);

    if (item == null) {
      return;
    }
    holder.bind(item);
    // Without a search term the name is shown plain; otherwise UIUtils.highlight marks the
    // keywords inside it.
    if (StringUtils.isEmpty(keywords)) {
      holder.textName.setText(item.getFoodname());
    } else {
      SpannableStringBuilder ssb = UIUtils.highlight(item.getFoodname(), keywords, keywordsColor);
      holder.textName.setText(ssb);
    }
    // Type 0 shows the menu label and appends a unit suffix to the description. Any other type
    // hides the label with GONE, which also frees its space, and shows the description as is.
    if (item.getType() == 0) {
      holder.textMenu.setVisibility(View.VISIBLE);
      holder.textCal.setText(item.getDesc() + "千卡");
    } else {
      holder.textMenu.setVisibility(View.GONE);
      holder.textCal.setText(item.getDesc());
    }
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_food_bank_item;
  }

  class FoodBankHolder extends BaseEpoxyHolder {
    @BindView(R.id.img_food)
    ImageView imgFood;

    @BindView(R.id.text_menu)
    TextView textMenu;

    @BindView(R.id.text_name)
    TextView textName;

    @BindView(R.id.text_cal)
    TextView textCal;

    @BindView(R.id.text_record)
    TextView textRecord;

    public void bind(FitNutrientV4VO fitNutrientV4VO){
      StImageUtils.loadCommonImage(getContext(),fitNutrientV4VO.getPic(),0,imgFood);
      // Posts a copy made by clone rather than the row's own item, so code that edits the posted
      // object works on the copy.
      Utils.setRxViewClicks(textRecord,view -> {
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493317");
        RxBus.getDefault().post(fitNutrientV4VO.clone(), "show_diet_record_popwindow");
      });

      Utils.setRxViewClicks(itemView,view -> {
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493318");
        if (fitNutrientV4VO == null) {
          return;
        }

        WebViewActivity.launchActivity(getContext(),fitNutrientV4VO.getDietUrl());

      });
    }
  }
}
