/*
 * Shows one recommended user as a list row: name, description, avatar, a follow button whose label
 * and icon reflect a relation code, and a grid of that user's photo thumbnails. The model holds a
 * TarentoMoreVO and hands it to its holder on each bind. The holder draws the row and opens that
 * user's profile page when the avatar or the row is tapped. A tap on the follow button sends an
 * add or remove request through MineService. A successful reply rewrites the relation code on that
 * same object, and the button is redrawn only if the holder still shows it.
 */
package com.callelia.fitness.business.community.models;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.community.dto.TarentoMoreVO;
import com.callelia.fitness.business.personal.adapter.PhotoImageAdapter;
import com.callelia.fitness.business.personal.vo.FeedPicVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.ScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class RecommendTarentoModel extends EpoxyModelWithHolder<RecommendTarentoModel.RecommendTarentoViewHolder> {

    /**
     * Row data; set through the item setter and passed to the holder each time the model is bound.
     */
    @EpoxyAttribute
    TarentoMoreVO item;

    @Override
    protected RecommendTarentoViewHolder createNewHolder() {
        return new RecommendTarentoViewHolder();
    }

    @Override
    public void bind(RecommendTarentoViewHolder holder) {
        // item must be set before binding, because bindData reads its fields straight away.
        super.bind(holder);
        holder.bindData(item);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.adapter_recommend_tarento;
    }

    public static class RecommendTarentoViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.tarento_avadar_imageview)
        ProfileImageView mTarentoAvadarImageView;

        @BindView(R.id.tarento_name_textview)
        TextView mTarentoNameTextview;

        @BindView(R.id.tarento_desc_textview)
        TextView mTarentoDescTextview;

        @BindView(R.id.tarento_follow_text)
        TextView mTarentoFollowText;

        @BindView(R.id.tarento_follow_gridview)
        ScrollGridView mTarentoFollowGridview;

        /**
         * Item currently drawn; click handlers read it at click time, and API callbacks compare
         * their captured item with it to see whether the row was rebound meanwhile.
         */
        private TarentoMoreVO item;

        /**
         * One service per holder, shared by the follow and unfollow requests.
         */
        private MineService mineService = new MineService();

        /**
         * Shared by the avatar and the whole row; it does nothing until bindData has stored an
         * item, and otherwise opens the profile for that item's user id.
         */
        private View.OnClickListener clickListener = v -> {

            if (item == null) {
                return;
            }

            PersonalInfoActivity
                    .launchActivity(getContext(), item.getUserId());
        };

        public void bindData(TarentoMoreVO item) {

            this.item = item;

            mTarentoNameTextview.setText(this.item.getNickname());
            mTarentoDescTextview.setText(this.item.getTarentoDesc());
            mTarentoAvadarImageView.loadProfileImaage(this.item.getUserpic(), this.item.getSex(), this.item.getTarentoType());

            //刷新按钮状态
            refreshFollowBtnStatus();

            // The two lists stay index-aligned: with three pictures, position 1 in each list comes
            // from the second FeedPicVO.
            List<String> thumbnailList = new ArrayList<>();
            List<String> imgList = new ArrayList<>();

            for (FeedPicVO feedPicVO : this.item.getPicList()) {
                thumbnailList.add(feedPicVO.getThumbnail());
                imgList.add(feedPicVO.getUrl());
            }

            // A new adapter on every bind replaces whatever grid content the recycled holder
            // showed before.
            PhotoImageAdapter photoImageAdapter = new PhotoImageAdapter(getContext(), thumbnailList);
            photoImageAdapter.setBigImgs(imgList);
            photoImageAdapter.setFrom(1);

            mTarentoFollowGridview.setAdapter(photoImageAdapter);

            // Listeners are set again on each bind, and because they read item only when clicked
            // they act on the latest bound user.
            mTarentoAvadarImageView.setOnClickListener(clickListener);
            itemView.setOnClickListener(clickListener);
        }

        /**
         * 刷新关注按钮状态
         */
        private void refreshFollowBtnStatus() {

            // Maps the relation code to a label and icon: 0 and 1 share the add-follow look, 2
            // shows followed, 3 shows mutual; -1 or any other value leaves the text and icon as
            // they were.
            switch (item.getRelation()) {
                case -1:
                    break;

                case 0: //unfollow
                case 1: //passive noty
                    mTarentoFollowText.setText("加关注");
                    // The icon goes on the left; the zeros leave top, right and bottom without a
                    // drawable.
                    mTarentoFollowText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_add_follow, 0, 0, 0);
                    break;

                case 2: //active follow
                    mTarentoFollowText.setText("已关注");
                    mTarentoFollowText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_followed, 0, 0, 0);
                    break;

                case 3: //mutual follow
                    mTarentoFollowText.setText("互相关注");
                    mTarentoFollowText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_mutual_follow, 0, 0, 0);
                    break;
            }
        }

        /**
         * Only the follow layout is wired to this method, so its id is the only case handled.
         */
        @OnClick({R.id.tarento_follow_layout})
        public void onclick(View view) {
            switch (view.getId()) {
                case R.id.tarento_follow_layout:
                    focus();
                    break;
            }
        }

        /**
         * 关注
         */
        private void focus() {

            // No request is sent unless Utils.isLogin reports a logged-in user.
            if (!Utils.isLogin(getContext())) {
                return;
            }

            // Codes 0 and 1 mean the current user does not follow yet, so the tap follows; 2 and 3
            // mean they do, so the tap unfollows; -1 does nothing.
            switch (item.getRelation()) {
                case -1:
                    break;

                case 0: //unfollow
                case 1: //passive noty

                    focusOn();
                    break;

                case 2: //active follow
                case 3: //mutual follow

                    focusOff();
                    break;
            }
        }

        /**
         * 关注 API
         */
        private void focusOn() {
            // The request carries the current user's nickname together with the target's user id.
            UserModel user = ApplicationEx.getInstance().getCurrentUser();
            // Captures the item at tap time, so a reply that arrives after the holder is rebound
            // still updates this object and not the new one.
            final TarentoMoreVO target = item;
            mineService
                    .addFollow(user.getNickName(), target.getUserId())
                    .subscribe(new ResponseSubscriber<JsonObject>() {
                        @Override
                        protected void responseOnNext(JsonObject response) {

                            // Following adds our side of the link: 0 becomes 2, and 1 (they
                            // already follow us) becomes 3; any other code is left unchanged.
                            switch (target.getRelation()) {
                                case 0: //unfollow
                                    target.setRelation(2);
                                    break;

                                case 1: //passive follow
                                    target.setRelation(3);
                                    break;
                            }

                            // Redraws only if the holder still shows this object; a recycled row
                            // now showing someone else is left alone.
                            if (target == item) {
                                refreshFollowBtnStatus();
                            }
                        }

                        @Override
                        protected void responseOnError(int status, String error) {
                            // Concatenating with an empty string turns a null error into the text
                            // "null" instead of passing null on.
                            ToastUtil.show("" + error);
                        }
                    });
        }

        /**
         * 解除关注 API
         */
        private void focusOff() {
            final TarentoMoreVO target = item;
            mineService
                    .removeFollow(target.getUserId())
                    .subscribe(new ResponseSubscriber<String>() {
                        @Override
                        protected void responseOnNext(String response) {

                            // Unfollowing removes our side of the link: 2 goes back to 0, and 3
                            // goes back to 1 because the other user still follows us.
                            switch (target.getRelation()) {

                                case 2:
                                    target.setRelation(0);
                                    break;

                                case 3:
                                    target.setRelation(1);
                                    break;
                            }

                            if (target == item) {
                                refreshFollowBtnStatus();
                            }
                        }

                        @Override
                        protected void responseOnError(int status, String error) {
                            ToastUtil.show(error);
                        }
                    });
        }
    }
}
