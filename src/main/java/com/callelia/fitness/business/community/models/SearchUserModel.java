/*
 * Epoxy row for one user in search results. The model hands its FindFriendVO to the holder, which
 * shows the avatar, the nickname with a sex icon, the city and the declaration. Tapping the row
 * opens that user's profile. Unlike ReplyCommentModel, this class creates its holder and names its
 * layout itself.
 */
package com.callelia.fitness.business.community.models;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.partner.vo.FindFriendVO;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.ProfileImageView;

/**
 * 搜索用户item
 */
public class SearchUserModel extends EpoxyModelWithHolder<SearchUserModel.SearchUserViewHolder> {

    @EpoxyAttribute
    FindFriendVO item;

    @Override
    protected SearchUserViewHolder createNewHolder() {
        return new SearchUserViewHolder();
    }

    @Override
    public void bind(SearchUserViewHolder holder) {
        super.bind(holder);
        // The item must not be null, because bindData reads it at once.
        holder.bindData(item);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.adapter_search_user;
    }

    public static class SearchUserViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.user_icon_img)
        ProfileImageView userIconImg;
        @BindView(R.id.name_and_sex_text)
        TextView nameAndSexText;
        @BindView(R.id.city_text)
        TextView cityText;
        @BindView(R.id.declaration_text)
        TextView declarationText;

        /**
         * Kept so that the click listener uses the most recently bound user when it fires.
         */
        private FindFriendVO mFindFriend;

        public void bindData(FindFriendVO findFriend) {

            mFindFriend = findFriend;

            userIconImg.loadProfileImaage(findFriend.getPic(), findFriend.getSex(), findFriend.getTarentoType());

            nameAndSexText.setText(findFriend.getNickname());
            // The sex icon is drawn to the right of the name; the other three sides get 0, which
            // means no drawable.
            nameAndSexText.setCompoundDrawablesWithIntrinsicBounds(0, 0, getSexIconRes(findFriend.getSex()), 0);

            cityText.setText(findFriend.getCity());
            declarationText.setText(findFriend.getDeclaration());

            itemView.setOnClickListener(v -> {

                PersonalInfoActivity.launchActivity(getContext(), mFindFriend.getUserid());

            });

        }

        //获取性别图标
        private int getSexIconRes(String sex) {

            // Only the exact string "男" selects the boy icon; null, empty or any other value gets
            // the girl icon.
            return !StringUtils.isEmpty(sex) && "男".equals(sex) ? R.mipmap.me_ic_boy : R.mipmap.me_ic_girl;

        }

    }

}
