/*
 * Shows one user from a praise list as an Epoxy row: avatar, name, declaration text and a sex
 * icon, with a tap opening that user's personal info page. The model holds a single PraiseUserVO
 * attribute, and bind() passes it to the holder. The holder fills every view and installs the
 * click handler each time it is bound.
 */
package com.callelia.fitness.business.community.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.feed.vo.PraiseUserVO;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.view.ProfileImageView;

public class FeedPariseUserModel extends EpoxyModelWithHolder<FeedPariseUserModel.FeedPariseUserHolder> {

    @EpoxyAttribute
    PraiseUserVO item;

    static class FeedPariseUserHolder extends BaseEpoxyHolder {
        @BindView(R.id.user_toppic_img)
        ProfileImageView userToppicImg;
        @BindView(R.id.user_name_text)
        TextView userNameText;
        @BindView(R.id.declaration_text)
        TextView declarationText;
        @BindView(R.id.sex_imageview)
        ImageView sexImageView;

        /**
         * Stored so the click handler reads the user from the latest bind rather than the first.
         */
        private PraiseUserVO item;

        public void bindData(PraiseUserVO item){
            this.item = item;

            // item must be non-null, since every getter in this method is called on it without a
            // check.
            userToppicImg.loadProfileImaage(this.item.getUrl(),
                    this.item.getSex(),
                    this.item.getTarentoType());

            userNameText.setText(this.item.getName());
            declarationText.setText(this.item.getDeclaration());

            String sex = this.item.getSex();
            // Only these two values set an icon. Any other sex, including null, clears the image.
            if ("男".equals(sex)) {
                sexImageView.setImageResource(R.mipmap.me_ic_boy);
            } else if ("女".equals(sex)) {
                sexImageView.setImageResource(R.mipmap.me_ic_girl);
            } else {
                sexImageView.setImageDrawable(null);
            }


            // Replaced on each bind. The lambda reads this.item at click time, so a recycled
            // holder opens the user it currently shows.
            itemView.setOnClickListener((View v)->{
                PersonalInfoActivity.launchActivity(getContext(),this.item.getUserid());
            });
        }
    }

    @Override
    protected FeedPariseUserHolder createNewHolder() {
        return new FeedPariseUserHolder();
    }

    @Override
    public void bind(FeedPariseUserHolder holder) {
        super.bind(holder);

        // All view updates happen in the holder; the model only supplies the item.
        holder.bindData(item);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.adapter_praise_user;
    }
}
