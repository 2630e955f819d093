/*
 * Shows a group entry card in an Epoxy list, with up to three member avatars, a title, a subtitle,
 * a join label and a close button. The model holds a GroupEntryDto and a click listener, and bind
 * passes both to the holder. The holder's bindData fills the views, using fixed default texts and
 * a placeholder image where the data is empty. It also makes the whole card open the DTO's link in
 * a web view when a link is given.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.plan.dto.GroupEntryDto;
import com.callelia.fitness.business.plan.dto.SimpleUserDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.RoundedImageView;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.List;

public class GroupEntryModel extends EpoxyModelWithHolder<GroupEntryModel.ViewHolder> {

    /**
     * This listener is attached only to the close button, not to the card.
     */
    @EpoxyAttribute
    View.OnClickListener listener;


    @EpoxyAttribute
    GroupEntryDto data;


    @Override
    protected int getDefaultLayout() {
        return R.layout.model_training_plan_group_entry;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();

    }


    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.bindData(data, listener);

    }

    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(com.alveren.stcore.R.id.tv_title)
        TextView titleTv;

        @BindView(R.id.tv_subTitle)
        TextView subTitleTv;

        @BindView(R.id.avatar_level1)
        RoundedImageView avatarLevel1;

        @BindView(R.id.avatar_level2)
        RoundedImageView avatarLevel2;

        @BindView(R.id.avatar_level3)
        RoundedImageView avatarLevel3;


        @BindView(R.id.btn_join)
        TextView joinBtn;

        @BindView(R.id.btn_close)
        ImageButton btnClose;

        public void bindData(GroupEntryDto data, View.OnClickListener listener) {
            // A null DTO returns at once and leaves the views and click handlers as a previous
            // bind set them.
            if (data == null) {
                return;
            }


            // The slots are filled in order. With two users, slots one and two load those users'
            // pictures and slot three gets the placeholder.
            RoundedImageView[] imageViews = {avatarLevel1, avatarLevel2, avatarLevel3};

            List<SimpleUserDto> list = data.getUsers();
            if (Utils.isListEmpty(list)) {

                for(int i = 0; i < imageViews.length; i ++) {

                    imageViews[i].setImageResource(R.mipmap.girl_unsel);
                }
            } else {

                // Only the first three users are shown; any further users are ignored.
                for(int i = 0; i < imageViews.length; i ++) {

                    // fewer users than avatar slots: show the placeholder
                    if (i < list.size()) {
                        StImageUtils.loadDefault(getContext(), list.get(i).getUserPic(), imageViews[i]);
                    } else {
                        imageViews[i].setImageResource(R.mipmap.girl_unsel);
                    }
                }
            }


            String title = data.getTitle();
            // Each of the three texts falls back to a fixed default when the DTO value is null or
            // empty.
            if(StringUtils.isEmpty(title)) {
                titleTv.setText("入营找到15个小伙伴");
            } else {
                titleTv.setText(title);
            }


            String sub = data.getSubTitle();
            if(StringUtils.isEmpty(sub)) {
                subTitleTv.setText("一起来打卡，互相监督一起瘦！");
            } else {
                subTitleTv.setText(sub);
            }

            String btn = data.getBtn();
            if(StringUtils.isEmpty(btn)) {
                joinBtn.setText("去加入");
            } else {
                joinBtn.setText(btn);
            }


            // This is set on every bind, so a reused holder always calls the current model's
            // listener.
            btnClose.setOnClickListener(listener);


            String link = data.getLink();
            // Without a link, the card's click handler is cleared, so a reused view does not keep
            // opening an earlier entry's link.
            if (!StringUtils.isEmpty(link)) {
                // Each tap records an analytics event with a fixed id and then opens the link
                // captured at bind time.
                itemView.setOnClickListener(v -> {
                    AppAnalytics.sharedInstance().recordEvent("5a6170e661ed1ee7d015b299");
                    WebViewActivity.launchActivity(getContext(), link);
                });
            } else {
                itemView.setOnClickListener(null);
            }
        }
    }
}
