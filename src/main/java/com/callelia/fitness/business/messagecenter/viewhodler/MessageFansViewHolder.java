/*
 * Renders one message-center row for fan and partner notifications and lets the user act on it
 * from the row. bindData fills the shared text, unread dot and avatar, then picks by message type
 * between an accept button (type 11) and a follow toggle (type 12). Both controls start requests
 * through MineService, and the holder's RxManager keeps their subscriptions. A successful response
 * changes the MessageCenterModel in place, stores it through the DAO and then redraws this row or
 * the whole adapter. Tapping the row marks it read and opens the sender's profile, and a long
 * press offers deletion through a popup.
 */
package com.callelia.fitness.business.messagecenter.viewhodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.messagecenter.adapter.MessageRecyclerViewAdapter;
import com.callelia.fitness.business.messagecenter.view.MessageItemLongClickPopWindow;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

/**
 * The RecyclerView reuses this holder for successive items, so each bind must reset the views and
 * listeners that an earlier item may have changed.
 */
public class MessageFansViewHolder extends BaseRecyclerViewHolder<MessageCenterModel> {

    @BindView(R.id.tarentoType_img)
    ProfileImageView userTarentoImg;
    @BindView(R.id.message_red_iv)
    ImageView redImageView;
    @BindView(R.id.title_text)
    TextView nameText;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.confirm_text)
    TextView confirm_text;
    @BindView(R.id.follow_text)
    TextView follow_text;
    @BindView(R.id.follow_layout)
    LinearLayout follow_layout;
    /**
     * Holds the follow, unfollow and partner-request subscriptions; it is created once per holder,
     * so it spans every item the holder is bound to.
     */
    private RxManager mRxManager;
    private MineService mineService;
    /**
     * The owning adapter, used to redraw or delete rows after the user acts on them.
     */
    MessageRecyclerViewAdapter adapter;
    /**
     * Created on the first successful partner acceptance and reused after that, so its button
     * callback always refers to this same instance.
     */
    private CommonTipsDialog mCommonTipsDialog;
    /**
     * Loading indicator shown while a partner acceptance is in flight; showProgressDialog creates
     * it on first use.
     */
    private LogoLoadingView logoLoadingView;
    public MessageFansViewHolder(View itemView, MessageRecyclerViewAdapter adapter) {
        super(itemView);
        mRxManager = new RxManager();
        mineService = new MineService();
        this.adapter = adapter;
    }
    @Override
    public void bindData(int position, MessageCenterModel item) {
        super.bindData(position, item);
        // Logs the whole item as JSON on every bind.
        LogUtils.i("nieqi", JSON.toJSONString(item));
        timeText.setText(DateUtils.convertDateBylon(item.getMsgTime()));
        nameText.setText(item.getSenderNickname());
        contentText.setText(item.getMsgContent());
        // An isRead of 0 shows the unread dot; any other value hides it.
        redImageView.setVisibility(item.getIsRead() == 0 ? View.VISIBLE : View.GONE);
        userTarentoImg.loadProfileImaage(item.getSenderLogo(), item.getSenderSex(), item.getTarentoType());
        // Both action controls start hidden, so message types other than 11 and 12 show neither,
        // and a reused holder does not keep the controls of its previous item.
        follow_layout.setVisibility(View.GONE);
        confirm_text.setVisibility(View.GONE);
        switch (item.getMsgType()) {
            case 11:
                confirm_text.setVisibility(View.VISIBLE);
                follow_layout.setVisibility(View.GONE);
                // An isAccpet of 0 enables the button with a click that shows the loader and sends
                // the agree action. Any other value disables the button and labels it as accepted,
                // so clicks no longer reach a listener left from an earlier bind.
                if(item.getIsAccpet() == 0){
                    confirm_text.setText("接受");
                    confirm_text.setEnabled(true);
                    confirm_text.setOnClickListener(v->{
                        showProgressDialog();
                        agreePartner("agree_partner",item);
                    });
                }else {
                    confirm_text.setEnabled(false);
                    confirm_text.setText("已接受");
                }
                break;
            case 12:{
                confirm_text.setVisibility(View.GONE);
                follow_layout.setVisibility(View.VISIBLE);
                // The label and style come from the item's relation, and the click reads that same
                // relation at click time to choose between follow and unfollow.
                refreshFollowBtnStatus(item);
                follow_layout.setOnClickListener(view->{
                    focus(item);
                });
            }
            break;

        }
        // Marks the item read only in memory and redraws its row, so the dot goes away before the
        // profile screen opens.
        itemView.setOnClickListener(v -> {
            //进入用户详情界面
            item.setIsRead(1);
            adapter.notifyItemChanged(position);
            PersonalInfoActivity.launchActivity(getContext(),item.getSenderUserId());



        });
        // Returning true consumes the long press, so the row's plain click does not also fire.
        itemView.setOnLongClickListener(view->{
            MessageItemLongClickPopWindow messageItemLongClickPopWindow = new MessageItemLongClickPopWindow(getContext());
            messageItemLongClickPopWindow.setOnWindowItemClickListener(v->{
                // Removes the row through the adapter using the position captured at bind time,
                // then closes the popup and shows a confirmation toast.
                adapter.deleteItemAt(position);
                messageItemLongClickPopWindow.dismiss();
                ToastUtil.show("删除成功");
            });
            messageItemLongClickPopWindow.show();
            return true;
        });
    }

    /**
     * Maps relation to label, icon, text colour and background. Relations 0 and 1 get the
     * add-follow look in the primary colour, 2 the followed look and 3 the mutual look, both in
     * grey. Any other value only makes the layout visible.
     */
    private void refreshFollowBtnStatus(MessageCenterModel item) {
        follow_layout.setVisibility(View.VISIBLE);
        switch (item.getRelation()) {
            case 0:
            case 1:
                follow_text.setText("加关注");
                follow_text.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_add_follow, 0, 0, 0);
                follow_text.setTextColor(getContext().getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
                follow_layout.setBackgroundResource(R.drawable.personal_home_page_primary_color_btn_bg);
                break;
            case 2:
                follow_text.setText("已关注");
                follow_text.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_followed, 0, 0, 0);
                follow_text.setTextColor(getContext().getResources().getColor(R.color.hint_text_color_grey));
                follow_layout.setBackgroundResource(R.drawable.personal_home_page_grey_btn_bg);
                break;
            case 3:
                follow_text.setText("互相关注");
                follow_text.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_mutual_follow, 0, 0, 0);
                follow_text.setTextColor(getContext().getResources().getColor(R.color.hint_text_color_grey));
                follow_layout.setBackgroundResource(R.drawable.personal_home_page_grey_btn_bg);
                break;
        }
    }
    /**
     * Relations 0 and 1 send a follow request and 2 and 3 an unfollow request; any other value
     * does nothing.
     */
    private void focus(MessageCenterModel item) {
        switch (item.getRelation()) {
            case 0:
            case 1: {
                focusOn(item);
            }
            break;
            case 2:
            case 3: {
                focusOff(item);
            }
            break;
        }

    }
    /**
     * Posts the add_follow event before the request is sent, so observers receive it whether or
     * not the request succeeds.
     */
    private void focusOn(final MessageCenterModel item) {
        ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.add_follow));
        mRxManager.add(mineService.addFollow(item.getSenderNickname(), item.getSenderUserId()).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject body) {
                // On success, relation 0 becomes 2 and 1 becomes 3, which matches the styles in
                // refreshFollowBtnStatus.
                switch (item.getRelation()) {
                    case 0:
                        item.setRelation(2);
                        break;
                    case 1:
                        item.setRelation(3);
                        break;
                }
                // The holder may have been rebound to another item while the request ran. The
                // button is redrawn only if it still shows this item, but the model and its stored
                // relation are updated either way.
                if (item == MessageFansViewHolder.this.item) {
                    refreshFollowBtnStatus(item);
                }
                ApplicationEx.getInstance().getUserDaoHelper().getMyDao().updataFanRelation(item);
            }

            @Override
            protected void responseOnError(int status, String msg) {
                // Concatenating an empty string turns a null message into the text "null".
                ToastUtil.show(msg + "");
            }
        }));
    }
    /**
     * Works like focusOn without the event post: on success relation 2 goes back to 0 and 3 to 1,
     * followed by the same rebind check and DAO update.
     */
    private void focusOff(MessageCenterModel item) {
        mRxManager.add(mineService.removeFollow(item.getSenderUserId()).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String body) {

                switch (item.getRelation()) {
                    case 2:
                        item.setRelation(0);
                        break;
                    case 3:
                        item.setRelation(1);
                        break;
                }
                if (item == MessageFansViewHolder.this.item) {
                    refreshFollowBtnStatus(item);
                }
                ApplicationEx.getInstance().getUserDaoHelper().getMyDao().updataFanRelation(item);

            }

            @Override
            protected void responseOnError(int status, String msg) {
                ToastUtil.show(msg);
            }
        }));
    }

    /**
     * Sends the partner decision for the sender, and the action string picks what happens on
     * success. Only "reject_partner" gives the rejection toast; any other action, including the
     * "agree_partner" passed from bindData, counts as acceptance.
     */
    private void agreePartner(String action, MessageCenterModel messageCenter) {
        mRxManager.add(mineService.confirmPartner(messageCenter.getSenderUserId(), action).subscribe(new ResponseSubscriber<String>() {


            @Override
            protected void responseOnNext(String body) {

                // The loader is dismissed first on both success and error, so it does not stay up
                // after the response.
                dismissProgressDialog();
                if ("reject_partner".equals(action)) {
                    ToastUtil.show("已拒绝" + messageCenter.getSenderNickname() + "添加拍档请求");
                } else {
                    IMyDao myDao = ApplicationEx.getInstance().getUserDaoHelper().getMyDao();
                    UserModel currentUser = ApplicationEx.getInstance().getCurrentUser();
                    // Acceptance copies the sender's id, avatar and nickname into the current user
                    // as partner, then saves that user through the DB service.
                    currentUser.setPartnerId(messageCenter.getSenderUserId());
                    currentUser.setPartnerAvatar(messageCenter.getSenderLogo());
                    currentUser.setPartnerName(messageCenter.getSenderNickname());
                    ApplicationEx.getInstance().getDBService().updateUser(currentUser);

                    // Marks the message accepted and stores it; notifyDataSetChanged redraws every
                    // row, so this one rebinds with the disabled accepted button.
                    messageCenter.setIsAccpet(1);
                    myDao.updateMessageCenterModel(messageCenter);
                    adapter.notifyDataSetChanged();

                    if(mCommonTipsDialog == null) {

                        mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(
                                getContext(), null, "赶紧动起来吧，PK全国瘦身战友！", "关闭", "",
                                v -> {
                                    switch (v.getId()) {
                                        case R.id.confirm_btn:
                                        case R.id.dismiss_btn:
                                            mCommonTipsDialog.dismiss();
                                            break;
                                    }
                                });

                    }

                    // Shown on each acceptance; its listener closes it when either the confirm or
                    // the dismiss button id is clicked.
                    mCommonTipsDialog.show();
                }
            }

            @Override
            protected void responseOnError(int status, String msg) {
                dismissProgressDialog();
                ToastUtil.show(msg);
            }
        }));
    }
    /**
     * Creates the loader on first use and shows it only if it is not already showing, so repeated
     * taps do not stack dialogs. Any exception is printed and ignored.
     */
    public void showProgressDialog() {
        try {
            if (logoLoadingView == null) {
                logoLoadingView = new LogoLoadingView(getContext());
            }
            if (!logoLoadingView.isShowing()) {
                logoLoadingView.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if the loader was never created or is already hidden; exceptions are printed
     * and ignored.
     */
    public void dismissProgressDialog() {
        try {
            if (logoLoadingView != null && logoLoadingView.isShowing()) {
                logoLoadingView.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
