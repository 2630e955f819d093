/*
 * Shows a plan author's card in an Epoxy list: avatar, name, two text lines, a follow button and a
 * row of tag chips, filled from authorInfoDto in bind. Clicks on the avatar, the detail text and
 * the follow button come back to onClick, which logs an event and opens a screen or toggles
 * following. Following calls MineService through mRxManager; on success it shifts the followed
 * code in the DTO and redraws the button through the textAddFollow field, which bind sets and
 * unbind clears so late responses skip a view this model no longer owns.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.plan.dto.PlanAuthorInfoDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FlowLayout;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.List;

public class PlanAuthorInfoModel extends EpoxyModelWithHolder<PlanAuthorInfoModel.ViewHolder> implements View.OnClickListener {

    /**
     * Supplied through the builder; bind and onClick do nothing while it is null, and the follow
     * requests change its followed code in place.
     */
    @EpoxyAttribute
    PlanAuthorInfoDto authorInfoDto;

    /**
     * Button of the currently bound holder, or null when unbound; refreshFollowBtnStatus depends
     * on it being null after unbind.
     */
    TextView textAddFollow;

    RxManager mRxManager = new RxManager();
    MineService mineService = new MineService();
    /**
     * Set only when this instance creates a holder, and sent with each follow request.
     */
    String userName;

    @Override
    protected ViewHolder createNewHolder() {
        userName = ApplicationEx.getInstance().getDBService().getCurrentUser().getNickName();

        return new ViewHolder();
    }

    @Override
    public void unbind(ViewHolder holder) {
        // Cleared before the parent unbind so a follow response arriving later finds null and
        // skips redrawing a recycled view.
        textAddFollow = null;

        super.unbind(holder);
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);

        // With no DTO the holder keeps whatever it last showed and gets no new click listeners
        // from this model.
        if (authorInfoDto == null) {
            return;
        }

        textAddFollow = holder.textAddFollow;
        refreshFollowBtnStatus();

        holder.imgAvatar.loadProfileImaage(authorInfoDto.getPic(),
                authorInfoDto.getSex(),
                authorInfoDto.getTarentoType());
        holder.textAuthorName.setText(authorInfoDto.getName());
        holder.textDeclaration.setText(authorInfoDto.getDesc());
        holder.textAuthorMessage.setText(authorInfoDto.getRecDesc());

        // One listener serves three views; onClick tells them apart by view id.
        holder.textViewDetail.setOnClickListener(this);
        holder.textAddFollow.setOnClickListener(this);
        holder.imgAvatar.setOnClickListener(this);

        // Cleared on every bind, since a recycled holder may still carry chips from an earlier
        // author; a list that Utils.isListEmpty reports as empty leaves the row empty.
        holder.layoutPlanTag.removeAllViews();
        List<String> tags = authorInfoDto.getTags();
        if (Utils.isListEmpty(tags)) {
            return;
        }
        for (String str : tags) {
            createHistoryKeyword(holder.getContext(), str, holder.layoutPlanTag);
        }

    }

    @Override
    public void onClick(View v) {
        if (authorInfoDto == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.img_avatar:
                CustomEventUtil.onEvent(v.getContext(), "方案详情_查看作者6_0");
                PersonalInfoActivity.launchActivity(v.getContext(), authorInfoDto.getId());
                break;
            case R.id.text_view_detail:
                CustomEventUtil.onEvent(v.getContext(), "方案详情_方案简介6_0");
                WebViewActivity.launchActivity(v.getContext(), authorInfoDto.getDetailUrl());
                break;
            // The follow button only starts a request; its look changes after the server replies.
            case R.id.text_add_follow:
                clickFollowBtn();
                break;
        }
    }

    /**
     * Picks the button style from the followed code: 0 and 1 show the follow text in primary color
     * on the red background, 2 and 3 the followed text in annotation color on the gray one, and
     * any other value leaves the button unchanged.
     */
    private void refreshFollowBtnStatus() {
        if (textAddFollow == null) {
            return;
        }

        switch (authorInfoDto.getFollowed()) {
            case 0:
            case 1:
                textAddFollow.setText("关注TA");
                textAddFollow.setTextColor(textAddFollow.getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
                textAddFollow.setBackgroundResource(R.drawable.personal_home_page_red_btn_bg);
                break;
            case 2:
            case 3:
                textAddFollow.setText("已关注");
                textAddFollow.setTextColor(textAddFollow.getResources().getColor(com.alveren.stcore.R.color.text_annotation));
                textAddFollow.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
                break;
            default:
                break;
        }
    }

    /**
     * Checks connectivity first and shows a toast instead of sending when offline; otherwise codes
     * 0 and 1 send a follow, 2 and 3 an unfollow, and any other code does nothing.
     */
    private void clickFollowBtn() {
        if (!TDevice.hasInternet()) {
            ToastUtil.show("没有可用网络");
            return;
        }

        switch (authorInfoDto.getFollowed()) {
            case 0:
            case 1:
                focusOn();
                break;
            case 2:
            case 3:
                focusOff();
                break;
            default:
                break;
        }
    }

    /**
     * 关注
     */
    private void focusOn() {
        // Sends the current user's nickname with the author id; the subscription is kept in
        // mRxManager.
        mRxManager.add(mineService.addFollow(userName, authorInfoDto.getId()).subscribe(new ResponseSubscriber<JsonObject>() {

            @Override
            protected void responseOnNext(JsonObject data) {
                // Success moves 0 to 2 and 1 to 3, keeping the pairs apart; a code that changed
                // meanwhile to anything else is left as is, and the button is redrawn either way.
                switch (authorInfoDto.getFollowed()) {
                    case 0:
                        authorInfoDto.setFollowed(2);
                        break;
                    case 1:
                        authorInfoDto.setFollowed(3);
                        break;
                }
                refreshFollowBtnStatus();
            }

            @Override
            protected void responseOnError(int code, String error) {
                // On failure the DTO is untouched, so the button keeps its state and only the
                // server message is shown.
                ToastUtil.show(error);
            }
        }));
    }

    /**
     * 取消关注
     */
    private void focusOff() {
        mRxManager.add(mineService.removeFollow(authorInfoDto.getId()).subscribe(new ResponseSubscriber<String>() {

            @Override
            protected void responseOnNext(String data) {
                // Reverse of focusOn: 2 becomes 0 and 3 becomes 1, other codes stay.
                switch (authorInfoDto.getFollowed()) {
                    case 2:
                        authorInfoDto.setFollowed(0);
                        break;
                    case 3:
                        authorInfoDto.setFollowed(1);
                        break;
                }
                refreshFollowBtnStatus();
            }

            @Override
            protected void responseOnError(int code, String error) {
                ToastUtil.show(error);
            }
        }));
    }

    /**
     * 创建标签并添加到流式布局
     */
    private void createHistoryKeyword(Context context, String name, FlowLayout flowView) {
        // Sizes are in dp, so on a screen of density 2 a chip is 60 px high with 30 px side
        // padding; 5 dp margins on both sides give 10 dp between neighbouring chips.
        int height = SizeUtils.dp2px(30);
        int paddingLeftAndRight = SizeUtils.dp2px(15);
        int marginLeftAndRight = SizeUtils.dp2px(5);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                height);
        lp.setMargins(marginLeftAndRight, 0, marginLeftAndRight, 0);
        TextView textView = new TextView(context);
        textView.setPadding(paddingLeftAndRight, 0, paddingLeftAndRight, 0);
        textView.setTextColor(context.getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(name);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLines(1);
        textView.setClickable(true);
        textView.setBackgroundColor(Color.parseColor("#FFEDF3"));

        flowView.addView(textView, lp);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_author_info;
    }

    /**
     * Fields are filled by the matching ViewBinding class from the ids below; the holder's
     * getContext is what bind uses to build the tag chips.
     */
    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.img_avatar)
        ProfileImageView imgAvatar;
        @BindView(R.id.text_author_name)
        TextView textAuthorName;
        @BindView(R.id.text_declaration)
        TextView textDeclaration;
        @BindView(R.id.text_add_follow)
        TextView textAddFollow;
        @BindView(R.id.text_view_detail)
        TextView textViewDetail;
        @BindView(R.id.text_author_message)
        TextView textAuthorMessage;
        @BindView(R.id.layout_plan_tag)
        FlowLayout layoutPlanTag;
    }
}
