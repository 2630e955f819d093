/*
 * Shows one suggested user in an Epoxy list: avatar, nickname, tag and a follow button whose look
 * depends on the user's relation code. The model passes its context, item and modelFrom attributes
 * into FeedRecommendHolder.bind, which fills the views and styles the button. Clicks on the row or
 * the avatar open the user's profile. The button calls addFollow or removeFollow through a static
 * MineService and RxManager. On success the relation code moves (0→2 and 1→3 on follow, 2→0 and
 * 3→1 on unfollow) and the button is redrawn.
 */
package com.callelia.fitness.business.focus.models;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.personal.vo.SuggestUserVO;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.ProfileImageView;

public class FeedRecommendModel extends EpoxyModelWithHolder<FeedRecommendModel.FeedRecommendHolder> {

    /**
     * Static, so the subscriptions from every holder collect in this one manager, whichever row
     * started them.
     */
    private static RxManager mRxManager = new RxManager();
    private static MineService mineService = new MineService();

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    SuggestUserVO item;

    @EpoxyAttribute
    int modelFrom;

    @Override
    protected FeedRecommendHolder createNewHolder() {
        return new FeedRecommendHolder();
    }

    @Override
    public void bind(FeedRecommendHolder holder) {
        // The holder keeps copies of the attributes so its click handlers can still use them after
        // bind returns.
        holder.bind(context,item, modelFrom);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_feed_recommend;
    }

    static class FeedRecommendHolder extends BaseEpoxyHolder implements View.OnClickListener {

        SuggestUserVO item;

        @BindView(R.id.item_layout)
        LinearLayout mItemLayout;
        @BindView(R.id.profile_img)
        ProfileImageView mProfileImageView;
        @BindView(R.id.nickname_text)
        TextView mNicknameTextview;
        @BindView(R.id.tarento_remark_text)
        TextView mTarentoRemarkTextview;
        @BindView(R.id.follow_text)
        Button mFollowTextview;

        Context context;
        int modelFrom;

        public void bind(Context context, SuggestUserVO item, int modelFrom){
            this.modelFrom = modelFrom;
            this.item = item;
            this.context = context;
            // The "" + turns the picture value into a string, which becomes "null" when the value
            // is null.
            mProfileImageView.loadProfileImaage("" + item.getUserPic(),
                    item.getSex(),
                    item.getTarentoType());
            mNicknameTextview.setText(item.getNickname());
            mTarentoRemarkTextview.setText(item.getTag());
            refreshFollowBtnStatus();
        }

        @Override
        protected void setListener() {
            mItemLayout.setOnClickListener(this);
            mProfileImageView.setOnClickListener(this);
            mFollowTextview.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_layout:
                case R.id.profile_img:
                    // modelFrom only picks the analytics event; values other than 1 and 3 record
                    // none but still open the profile.
                    if(modelFrom==1){
                        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932cb");
                    }else if(modelFrom==3){
                        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493300");
                    }
                    PersonalInfoActivity.launchActivity(context, item.getUserid());
                    break;
                case R.id.follow_text:
                    if (item == null) {
                        return;
                    }
                    // Relation 0 or 1 makes the button follow and 2 or 3 makes it unfollow; any
                    // other code does nothing.
                    switch (item.getRelation()) {
                        case 0:
                        case 1:
                            focusOn();
                            break;
                        case 2:
                        case 3:
                            focusOff();
                            break;
                    }
                    break;
            }
        }

        private void focusOn() {
            // These events are recorded even when item is null, because the null check comes after
            // them.
            if(modelFrom==1){
                CustomEventUtil.onEvent(getContext(),"明星关注6_03");
            }else if(modelFrom==3){
                CustomEventUtil.onEvent(getContext(),"想认识关注6_03");
            }
            if (item == null) return;
            // target keeps the user that was clicked. If the holder is rebound to another user
            // before the response arrives, the relation still changes on the right object, and the
            // button is redrawn only if it still shows that user.
            final SuggestUserVO target = item;
            mRxManager.add(mineService.addFollow(target.getNickname(), target.getUserid())
                    .subscribe(new ResponseSubscriber<JsonObject>() {
                        @Override
                        protected void responseOnNext(JsonObject jsonObject) {

                            // e.g. relation 1 becomes 3; codes 2 and 3 are left as they are.
                            switch (target.getRelation()) {
                                case 0:
                                    target.setRelation(2);
                                    break;
                                case 1:
                                    target.setRelation(3);
                                    break;
                            }
                            if (target == item) refreshFollowBtnStatus();
                        }

                        @Override
                        protected void responseOnError(int code, String message) {
                            // The "" + makes a null message show as "null".
                            ToastUtil.show("" + message);
                        }
                    }));
        }

        private void focusOff() {
            if (item == null) return;
            final SuggestUserVO target = item;
            mRxManager.add(mineService.removeFollow(target.getUserid())
                    .subscribe(new ResponseSubscriber<String>() {
                        @Override
                        protected void responseOnNext(String jsonObject) {

                            // e.g. relation 3 becomes 1 after the removal succeeds.
                            switch (target.getRelation()) {
                                case 2:
                                    target.setRelation(0);
                                    break;
                                case 3:
                                    target.setRelation(1);
                                    break;
                            }
                            if (target == item) refreshFollowBtnStatus();
                        }

                        @Override
                        protected void responseOnError(int code, String message) {
                            ToastUtil.show(message);
                        }
                    }));
        }

        private void refreshFollowBtnStatus(){

            // Needs a non-null item; a relation outside 0–3 leaves the button as it was last
            // drawn, which on a recycled row may reflect an earlier user.
            switch (item.getRelation()) {
                case 0:
                case 1:
                    mFollowTextview.setText("关注TA");
                    mFollowTextview.setTextColor(Color.parseColor("#ffffff"));
                    mFollowTextview.setBackgroundResource(R.drawable.button_red_selector);
                    break;
                case 2:
                    mFollowTextview.setText("已关注");
                    mFollowTextview.setTextColor(Color.parseColor("#FF508A"));
                    mFollowTextview.setBackgroundResource(R.drawable.button_white_red_line_selector);
                    break;
                case 3:
                    //互相关注
                    mFollowTextview.setText("互相关注");
                    mFollowTextview.setTextColor(Color.parseColor("#FF508A"));
                    mFollowTextview.setBackgroundResource(R.drawable.button_white_red_line_selector);
                    break;
            }
        }

    }

}
