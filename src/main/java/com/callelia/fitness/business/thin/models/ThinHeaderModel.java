/*
 * Epoxy model for a header row. bind passes a BonusInformationDto and two URLs into a
 * ThinHeaderHolder, which fills an amount text and a challenge image from the item. The holder
 * keeps the item and URLs so that its click handler can later choose, for each of its six views,
 * which screen to open and which analytics event to record. The views come from Butter Knife
 * bindings on the fields marked @BindView.
 */
package com.callelia.fitness.business.thin.models;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.datacenter.DataCenterActivity;
import com.callelia.fitness.business.dietmanage.dietplan.DietPlanActivity;
import com.callelia.fitness.business.outdoor.StepMainActivity;
import com.callelia.fitness.business.plan.PlanPrizeDetailActivity;
import com.callelia.fitness.business.property.PropertyActivity;
import com.callelia.fitness.business.thin.dto.BonusInformationDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

public class ThinHeaderModel extends EpoxyModelWithHolder<ThinHeaderModel.ThinHeaderHolder> {

    /**
     * Epoxy attributes: each becomes a setter on the model subclass and takes part in its equals
     * and hashCode, so a changed value makes Epoxy rebind.
     */
    @EpoxyAttribute
    BonusInformationDto item;
    @EpoxyAttribute
    String              schemeFirstUrl;
    @EpoxyAttribute
    String              buyUrl;

    @Override
    protected ThinHeaderHolder createNewHolder() {
        return new ThinHeaderHolder();
    }

    @Override
    public void bind(ThinHeaderHolder holder) {
        // bindData runs before setBuyUrl; buyUrl is stored even when item is null, while
        // schemeFirstUrl is not.
        holder.bindData(item, schemeFirstUrl);
        holder.setBuyUrl(buyUrl);
    }

    @Override
    public void unbind(ThinHeaderHolder holder) {
        RxBus.getDefault().unregister(this);
        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_thin_header;
    }

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    static class ThinHeaderHolder extends BaseEpoxyHolder implements View.OnClickListener {

        @BindView(R.id.img_challenge_flag)
        View     imgChallengeFlag;
        @BindView(R.id.text_amount_info)
        TextView textAmountInfo;
        @BindView(R.id.text_diet)
        TextView textDiet;
        @BindView(R.id.text_ped)
        TextView textPed;
        @BindView(R.id.text_weight)
        TextView textWeight;
        @BindView(R.id.text_daliynote)
        TextView textDaliynote;

        /**
         * Copies of the last bound data, read later by onClick.
         */
        BonusInformationDto item;
        String              schemeFirstUrl;
        String              buyUrl;

        public void bindData(BonusInformationDto item, String schemeFirstUrl) {
            this.item = item;
            // A null item returns here, so the views keep what they showed before and
            // schemeFirstUrl keeps its earlier value; onClick's item checks then ignore clicks on
            // the image and the amount text.
            if (item == null) {
                return;
            }

            this.schemeFirstUrl = schemeFirstUrl;

            String accountBrief = item.getAccountBrief();
            // An empty brief leaves the current text in place; otherwise the brief is parsed as
            // HTML.
            if (!StringUtils.isEmpty(accountBrief)) {
                textAmountInfo.setText(Html.fromHtml(accountBrief));
            }

            // A challenger value of 0 picks the _1 image and any other value picks the _0 image;
            // onClick routes the image click with the same test.
            if (item.getChallenger() == 0) {
                imgChallengeFlag.setBackgroundResource(R.mipmap.slim_btn_challenge_1);
            } else {
                imgChallengeFlag.setBackgroundResource(R.mipmap.slim_btn_challenge_0);
            }
        }

        @Override
        protected void setListener() {
            // Passes this listener along with the six views whose ids onClick handles.
            Utils.setRxViewClicks(this, imgChallengeFlag, textAmountInfo, textDiet, textPed, textWeight, textDaliynote);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_challenge_flag:
                    if (item != null) {
                        if (item.getChallenger() == 0) {//还未参加挑战
                            AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be64f");
                            PlanPrizeDetailActivity.launchActivity(getContext());
                        } else {//已经参加挑战
                            AppAnalytics.sharedInstance().recordEvent("5972a9713ef8b03d48c58953");
                            // buyUrl comes from setBuyUrl, which bind calls on every bind.
                            WebViewActivity.launchActivity(getContext(), buyUrl);
                        }
                    }
                    break;
                case R.id.text_amount_info:
                    if (item != null) {
                        // Because item is non-null here, bindData has also stored the
                        // schemeFirstUrl from the same bind. A non-empty cash pledge text opens
                        // the account tab of PropertyActivity; otherwise the web page at
                        // schemeFirstUrl opens.
                        if (!StringUtils.isEmpty(item.getCashPledgeText())) {
                            AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be650");
                            PropertyActivity.launchActivity(getContext(), PropertyActivity.INDEX_ACCOUNT);
                        } else {
                            AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be64c");
                            WebViewActivity.launchActivity(getContext(), schemeFirstUrl);
                        }
                    }
                    break;
                case R.id.text_daliynote:
                    // A click on the daily note only records an event and opens nothing.
                    AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be64e");
                    break;
                case R.id.text_diet:
                    // Opens the diet plan screen without recording an analytics event.
                    Utils.jumpUI(v.getContext(), DietPlanActivity.class);
                    break;
                case R.id.text_ped:
                    AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be64d");
                    StepMainActivity.launchActivity(v.getContext());
                    break;
                case R.id.text_weight:
                    // Without a target weight of at least 20 the click does nothing
                    if (ApplicationEx.getInstance().getCurrentUser().getPlanEndWeight() >= 20) {
                        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932df");
                        Utils.jumpUI(v.getContext(), DataCenterActivity.class);
                    }
                    break;
                default:
                    // Reached only for a view whose id is not listed above; shows a toast.
                    ToastUtil.show("无对应id");
                    break;
            }
        }

        public void setBuyUrl(String buyUrl) {
            this.buyUrl = buyUrl;
        }
    }


}
