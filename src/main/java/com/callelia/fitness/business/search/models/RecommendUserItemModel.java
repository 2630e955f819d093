/*
 * Epoxy model for one recommended-user card, shown in the search tab's carousel. bind passes the
 * user and the from value to the holder. The holder fills in name, description and avatar, opens
 * the user's profile on an avatar tap, and follows or unfollows through MineService. Follow state
 * lives in the TarentoVO's relation code: 0 or 1 means not followed, and any other value means
 * followed. Follow and unfollow replies update that code on the same object, and the button is
 * redrawn only if the holder still shows it.
 */
package com.callelia.fitness.business.search.models;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.community.dto.TarentoVO;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

public class RecommendUserItemModel extends EpoxyModelWithHolder<RecommendUserItemModel.ViewHolder> {

    /**
     * Both fields are Epoxy attributes, so the generated RecommendUserItemModel_ exposes them as
     * the item() and from() setters.
     */
    @EpoxyAttribute
    TarentoVO item;
    @EpoxyAttribute
    int from;

    /**
     * Values for from; they decide which analytics event a follow tap records, and any other value
     * records none.
     */
    public static final int EVENT_FROM_FRIEND_CIRCLE = 1;
    public static final int EVENT_FROM_APP_SEARCH = 2;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        holder.bindData(item, from);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.adapter_tarento_gridview_item;
    }

    /**
     * Each holder has its own RxManager and MineService instance for its follow requests.
     */
    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.tarento_avadar_imageview)
        ImageView tarentoAvadarImageview;
        @BindView(R.id.tarento_name_textview)
        TextView tarentoNameTextview;
        @BindView(R.id.tarento_desc_textview)
        TextView tarentoDescTextview;
        @BindView(R.id.btn_follow)
        TextView btnFollow;

        TarentoVO tarentoVO;
        RxManager mRxManager = new RxManager();
        MineService mineService = new MineService();


        public void bindData(TarentoVO tarentoVO, int from) {
            // A null user returns early, so the views keep whatever an earlier bind put in them.
            if (tarentoVO == null) {
                return;
            }
            // Kept so that isFocus and the click handlers read the user currently bound; the next
            // bind of a recycled holder replaces it.
            this.tarentoVO = tarentoVO;
            tarentoNameTextview.setText(this.tarentoVO.getNickname());
            tarentoDescTextview.setText(this.tarentoVO.getTarentoDesc());

            // Without a picture URL the avatar falls back to a placeholder: 女 gets the girl image,
            // and any other value, including null, gets the boy image.
            if (StringUtils.isEmpty(this.tarentoVO.getPic())) {
                if ("女".equals(this.tarentoVO.getSex())) {
                    tarentoAvadarImageview.setImageResource(R.mipmap.girl_unsel);
                } else {
                    tarentoAvadarImageview.setImageResource(R.mipmap.boy_unsel);
                }
            } else {
                StImageUtils.loadDefault(getContext(), this.tarentoVO.getPic(), tarentoAvadarImageview);
            }
            Utils.setRxViewClicks(tarentoAvadarImageview, v -> {
                PersonalInfoActivity.launchActivity(getContext(), this.tarentoVO.getUserid());
            });
            if (isFocus()) {
                btnFollow.setBackgroundResource(R.mipmap.common_guesslike_btn_follow);
            } else {
                btnFollow.setBackgroundResource(R.mipmap.common_guesslike_btn_unfollow);
            }

            // The listener is replaced on every bind; it reads this.tarentoVO when clicked, but
            // from is the value captured at this bind.
            btnFollow.setOnClickListener(v -> {
                if (isFocus()) {
                    focusOff(this.tarentoVO.getUserid());
                } else {
                    // Analytics are recorded only for a follow tap, never for an unfollow.
                    if (from == EVENT_FROM_APP_SEARCH) {
                        LogUtils.d("事件统计发送成功", "搜索，用户关注");
                        AppAnalytics.sharedInstance().recordEvent("5a405aa561ed1ea24472b3d7");
                    } else if (from == EVENT_FROM_FRIEND_CIRCLE) {
                        LogUtils.d("事件统计发送成功", "朋友圈，用户关注");
                        AppAnalytics.sharedInstance().recordEvent("5a405a9d61ed1ea24472b3d1");
                    }
                    focusOn(this.tarentoVO.getNickname(), this.tarentoVO.getUserid());
                }
            });
        }


        /**
         * 是否关注
         */
        private boolean isFocus() {
            // For example, relation 0 or 1 returns false, while 2, 3 or any other value such as -1
            // returns true.
            int result = tarentoVO.getRelation();
            if (result == 1 || result == 0) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * 关注
         */
        private void focusOn(String name, String id) {
            // The user is captured here so that a reply arriving after the holder has been rebound
            // still updates the user who was tapped.
            final TarentoVO target = tarentoVO;

            mRxManager.add(mineService.addFollow(name, id).subscribe(new ResponseSubscriber<JsonObject>() {
                @Override
                protected void responseOnNext(JsonObject jsonObject) {
                    LogUtils.d("Kestrel", "关注成功！");
                    /** 关注成功后刷新列表关注按钮以及状态码 */
                    if (target.getRelation() == 0) {
                        target.setRelation(2);
                    } else {
                        target.setRelation(3);
                    }
                    // Identity comparison: the button is redrawn only if this holder still shows
                    // the same object.
                    if (tarentoVO == target) {
                        refreshBtnStatus();
                    }
                }

                @Override
                protected void responseOnError(int errorCode, String message) {
                    // Shows the server's own error message; the relation code is left unchanged.
                    ToastUtils.showLong(message);
                }
            }));

        }

        /**
         * 取消关注
         */
        private void focusOff(String id) {
            final TarentoVO target = tarentoVO;
            mRxManager.add(mineService.removeFollow(id).subscribe(new ResponseSubscriber<String>() {
                @Override
                protected void responseOnNext(String s) {

                    LogUtils.d("Kestrel", "取关成功！");
                    // The reverse of focusOn: 3 becomes 1 and any other value becomes 0, so for
                    // example 2 becomes 0 and isFocus turns false.
                    if (target.getRelation() == 3) {
                        target.setRelation(1);
                    } else {
                        target.setRelation(0);
                    }
                    if (tarentoVO == target) {
                        refreshBtnStatus();
                    }

                }

                @Override
                protected void responseOnError(int errorCode, String message) {
                    // A fixed network-error toast is shown instead of the server message; the
                    // relation code is left unchanged.
                    ToastUtils.showLong("Oops， 网络好像出现问题了");
                }
            }));
        }

        /**
         * 刷新按钮显示状态
         */
        private void refreshBtnStatus() {
            LogUtils.d("kestrel", "relation = " + tarentoVO.getRelation());
            // Same relation-to-image choice as in bindData, run again after the code has changed.
            if (isFocus()) {
                btnFollow.setBackgroundResource(R.mipmap.common_guesslike_btn_follow);
            } else {
                btnFollow.setBackgroundResource(R.mipmap.common_guesslike_btn_unfollow);
            }
        }

    }

}
