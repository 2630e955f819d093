/*
 * Binds the head row of a sport plan. It loads the picture from bgUrl, fills in the name, subtitle
 * and highlights, and decides from the challenge flag and pending count whether the upload bar
 * appears. The attributes are set through SportPlanHeaderModel_, and bind copies them onto the
 * holder's views each time the row is bound.
 */
package com.callelia.fitness.business.plan.models;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.util.Utils;

/**
 * Head of a sport plan: picture, name, description and highlights. During a challenge, training
 * data still to upload shows as a bar that opens the upload screen.
 */
public class SportPlanHeaderModel extends EpoxyModelWithHolder<SportPlanHeaderModel.ViewHolder> {

    @EpoxyAttribute
    boolean isChallenge;

    /**
     * DoNotHash means this listener is compared only by whether it is set, not by which listener
     * it is.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener uploadClickListener;

    @EpoxyAttribute
    String bgUrl;

    @EpoxyAttribute
    String name;

    @EpoxyAttribute
    String subName;

    @EpoxyAttribute
    String highlights;

    /**
     * Count of pending records. A value of 0 or less hides the upload bar even during a challenge.
     */
    @EpoxyAttribute
    int toBeUploadNum;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // The picture is loaded on every bind, so a recycled holder is refilled from this model's
        // url.
        StImageUtils.loadDefault(holder.getContext(), bgUrl, holder.imgBg);
        holder.textName.setText(name);
        holder.textSubName.setText(subName);
        holder.textHighlights.setText(highlights);
        // TextUtils.isEmpty counts both null and "" as empty, so the highlights line takes no
        // space when there is no text.
        holder.textHighlights.setVisibility(TextUtils.isEmpty(highlights) ? View.GONE : View.VISIBLE);

        // Both conditions are required. For example, isChallenge true with 3 pending shows the
        // bar, while isChallenge false with 3, or true with 0, hides it.
        if (isChallenge && toBeUploadNum > 0) {
            // The count is turned into a string, passed through Utils.getTextWithColor with the
            // colour "#FF508A", embedded in the sentence, and the result is parsed by
            // Html.fromHtml into styled text.
            holder.textToBeUploadedNum.setText(Html.fromHtml("您有 " + Utils.getTextWithColor("#FF508A", toBeUploadNum + "") + " 条待上传的训练数据"));
            // The listener is set only in this branch. When the bar is hidden below, a listener
            // from an earlier bind stays on the view, but a GONE view receives no taps.
            holder.layoutToBeUploaded.setOnClickListener(uploadClickListener);
            holder.layoutToBeUploaded.setVisibility(View.VISIBLE);
        } else {
            holder.layoutToBeUploaded.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_plan_header;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_bg)
        ImageView imgBg;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_sub_name)
        TextView textSubName;
        @BindView(R.id.text_highlights)
        TextView textHighlights;
        @BindView(R.id.layout_to_be_uploaded)
        LinearLayout layoutToBeUploaded;
        @BindView(R.id.text_to_be_uploaded_num)
        TextView textToBeUploadedNum;
    }
}
