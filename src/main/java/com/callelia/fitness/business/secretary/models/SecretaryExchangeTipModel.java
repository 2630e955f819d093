/*
 * Epoxy model that binds a title and the free-claim details of a SecretaryInfoDto into three text
 * views. It also makes the whole item open the DTO's redirect address in WebViewActivity. bind
 * either fills everything from the DTO or, when the DTO is null, blanks the detail views and
 * removes the click handler.
 */
package com.callelia.fitness.business.secretary.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.StringUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.secretary.dto.SecretaryInfoDto;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * 小秘书的免费领取提示：标题、领取说明与方案进度，点开领取方案进度页
 */
public class SecretaryExchangeTipModel extends EpoxyModelWithHolder<SecretaryExchangeTipModel.ViewHolder> {

    /**
     * The annotated fields are package-visible so that Epoxy's generated subclass can set them and
     * use them in its change checks.
     */
    @EpoxyAttribute
    String title;
    @EpoxyAttribute
    SecretaryInfoDto secretaryInfoDto;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_secretary_exchange_tip;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.titleText.setText(title);
        // Holders are reused between items, so without this reset a null DTO would leave the
        // previous item's texts and click target on screen.
        if (secretaryInfoDto == null) {
            holder.descText.setText("");
            holder.progressText.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        // With freeGetTitle "Free plan" and freeGetDesc "Claim now" this shows "Free plan\nClaim
        // now"; an empty or null title shows the description alone.
        holder.descText.setText(StringUtils.isEmpty(secretaryInfoDto.getFreeGetTitle())
                ? secretaryInfoDto.getFreeGetDesc()
                : secretaryInfoDto.getFreeGetTitle() + "\n" + secretaryInfoDto.getFreeGetDesc());
        holder.progressText.setText(secretaryInfoDto.getSchemeProgress());
        // The address is read at bind time, and a click on an item with an empty address does
        // nothing.
        final String url = secretaryInfoDto.getRedirectUri();
        holder.itemView.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(url)) {
                WebViewActivity.launchActivity(v.getContext(), url);
            }
        });
    }

    static class ViewHolder extends BaseEpoxyHolder {

        TextView titleText;
        TextView descText;
        TextView progressText;

        @Override
        protected void init() {
            titleText = (TextView) itemView.findViewById(R.id.secretary_exchange_title_text);
            descText = (TextView) itemView.findViewById(R.id.secretary_exchange_desc_text);
            progressText = (TextView) itemView.findViewById(R.id.secretary_exchange_progress_text);
        }
    }
}
