/*
 * Shows one comment with its replies and lets the user post, like and delete replies. init reads
 * the parent CommentVO from the launch bundle and sets up ListPageHelper, which asks loadData for
 * pages; each page becomes Epoxy models, with the parent on top when refreshing. A reply target is
 * held in receiveId and receiveName and shown as an "@name：" prefix in the edit box; sendComment
 * checks the text, posts it, then inserts the new reply under the parent. RxBus events from other
 * screens start a reply or a delete, and this screen posts count-change events after its own adds
 * and deletes; it registers in init and unregisters in onDestroy.
 */
package com.callelia.fitness.business.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.community.models.ReplyCommentModel;
import com.callelia.fitness.business.community.models.ReplyCommentModel_;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.utils.sensitivewordfilter.SensitivewordFilter;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.popupwindow.CommonMorePopWindow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReplyCommentActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener, AdapterNotifyListener {

    /**
     * One adapter is shared by ListPageHelper, praise and the add and delete paths, so all of them
     * edit the same model list.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    /**
     * 评论数据状态变更事件，新增评论
     */
    public static final String TAG_EVENT_REPLY_ADD_COMMENT = "TAG_EVENT_REPLY_ADD_COMMENT";
    /**
     * 评论数据状态变更事件，删除评论
     */
    public static final String TAG_EVENT_REPLY_REMOVE_COMMENT = "TAG_EVENT_REPLY_REMOVE_COMMENT";

    /**
     * 评论添加时通知评论数量变更事件
     */
    public static final String TAG_EVENT_REPLY_ADD_UPDATE_COMMENT = "TAG_EVENT_REPLY_ADD_UPDATE_COMMENT";
    /**
     * 评论删除时通知评论数量变更事件
     */
    public static final String TAG_EVENT_REPLY_REMOVE_UPDATE_COMMENT = "TAG_EVENT_REPLY_REMOVE_UPDATE_COMMENT";

    @BindView(R.id.reply_comment_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.reply_comment_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.comment_send_btn)
    TextView commentSendBtn;
    @BindView(R.id.comment_edit)
    EditText commentEdit;

    /**
     * Handles paging and pull-to-refresh; it is created only when the launch bundle is present,
     * and loadData relies on it.
     */
    private ListPageHelper mListPageHelper;

    /**
     * Forum id and comment id of the parent comment, copied in init and sent with every new reply.
     */
    private String forumid;
    private String currentCommentid;
    /**
     * Parent comment; its comm count is kept in step with local adds and deletes and shown in the
     * title.
     */
    private CommentVO mCommentVO;

    private SensitivewordFilter filter;

    // 当前点击的item
    private ReplyCommentModel_ clickedModel;

    /**
     * receiveId starts as the parent's sender and returns to it after each send; receiveName is
     * set only while a mention prefix is in the box. Both are emptied when replying to one's own
     * comment.
     */
    private String receiveId;//接收人的id
    private String receiveName;//接收人的名字
    /**
     * Trimmed text of the last send, reused after the server accepts it to build the local
     * CommentVO.
     */
    private String sendContent;//发送的内容

    @Inject
    CommunityService communityService;

    /**
     * The comment travels under the bundle key "commentVO", which init reads back.
     */
    public static void launchActivity(Context context, CommentVO commentVO) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("commentVO", commentVO);
        Utils.jumpUI(context, ReplyCommentActivity.class, bundle);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();

        // Placeholder title; init replaces it with the comment count once the bundle has been
        // read.
        mTitleBar.setTitleMainText("评论");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must come before loadData, which uses communityService.
        getActivityComponent().inject(this);

        // Registration enables the @RxBusReact handlers and is paired with unregister in
        // onDestroy.
        RxBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras, no list helper is created and nothing loads, but the input box is still
        // set up.
        if (bundle != null) {
            mCommentVO = (CommentVO) bundle.getSerializable("commentVO");
            forumid = mCommentVO.getForumid();
            currentCommentid = mCommentVO.getId();
            receiveId = mCommentVO.getSenderid();

            mTitleBar.setTitleMainText(mCommentVO.getComm() + "条评论");


            mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
            mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
            // Pages are numbered from 1 here; onRefresh then begins the first load.
            mListPageHelper.setFirstPage(1);
            mListPageHelper.onRefresh();
        }

        initEditSend();

    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // Requests the parent's replies for the page the helper currently points at.
        mRxManager.add(communityService.getCommentInComment(mCommentVO.getId(), mListPageHelper.getPageIndex())
                .subscribe(new ResponseSubscriber<List<CommentVO>>() {
                    @Override
                    protected void responseOnNext(List<CommentVO> data) {
                        // The built models go to ensureList; on a refresh they also begin with the
                        // parent.
                        mListPageHelper.ensureList(buildReplyCommentModel(data, isRefresh));
                    }

                    @Override
                    protected void responseOnError(int code, String error) {
                        ToastUtil.show(error);
                        // On error, only the refresh state is reset; the shown list stays as it
                        // was.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }

    /**
     * Parent and replies share ReplyCommentModel_ and differ only in settings: the parent has
     * marginLeft 0 and praiseType 0, each reply has marginLeft 120 and praiseType 2. Example: a
     * refresh returning 3 replies gives 4 models, and a later page of 3 gives 3.
     */
    private List<EpoxyModel<?>> buildReplyCommentModel(List<CommentVO> data, boolean isRefresh) {
        List<EpoxyModel<?>> list = new ArrayList<>();
        if (isRefresh) {
            list.add(new ReplyCommentModel_()
                    .context(this)
                    .item(mCommentVO)
                    .marginLeft(0)
                    .praiseType(0)
                    .listener(this)
            );
        }
        // A null or empty page adds no replies; on a refresh the list still holds the parent.
        if (data != null && data.size() > 0) {
            for (CommentVO commentVO : data) {
                ReplyCommentModel_ model = new ReplyCommentModel_();
                model.context(this)
                        .item(commentVO)
                        .marginLeft(120)
                        .praiseType(2)
                        .listener(this);
                list.add(model);
            }
        }
        return list;
    }

    private void initEditSend() {
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled whenever the box is not empty, even if it holds only
                // spaces; sendComment rejects that case after trimming.
                commentSendBtn.setEnabled(!StringUtils.isEmpty(s.toString()));
            }
        });

        // A backspace inside the mention deletes the whole prefix at once. Example: with text
        // "@Amy：hi" and the cursor at 3, atIndex is 0 and the prefix length is 5. Because 3 lies
        // in 0..5, the text becomes "hi", the cursor moves to 0 and the target is cleared.
        commentEdit.setOnKeyListener((v, keyCode, event) -> {

            // Only the key-down of delete is handled here; everything else returns false and gets
            // default handling.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                int selectionStart = commentEdit.getSelectionStart();

                if (!StringUtils.isEmpty(receiveName)) {
                    String atStr = "@" + receiveName.trim() + "：";

                    String text = commentEdit.getText().toString();
                    int atIndex = text.indexOf(atStr, 0);
                    // If the prefix was already edited away, it is not found and the key is
                    // handled normally.
                    if (atIndex == -1) {
                        return false;
                    }
                    // A cursor at position 0 is excluded, so delete at the very start never
                    // removes the mention.
                    if (selectionStart != 0 && selectionStart >= atIndex && selectionStart <= atStr.length() + atIndex) {

                        String first = commentEdit.getText().toString();
                        commentEdit.setText(String.format("%s%s", first.substring(0, atIndex),
                                first.substring(atIndex + atStr.length())));

                        commentEdit.setSelection(atIndex);//将光标置与@位置
                        // Clearing both fields means the next send carries no explicit reply
                        // target until a new mention is set.
                        receiveName = "";
                        receiveId = "";
                        // Returning true consumes the key, so the default backspace does not
                        // remove one more character.
                        return true;
                    } else {
                        int textLength = commentEdit.length();
                    }

                }
                return false;
            }
            return false;
        });

    }

    @OnClick({R.id.comment_send_btn})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.comment_send_btn:
                sendComment();
                break;
        }
    }

    /**
     * 计划动态评论
     *
     * @param commentVO
     */
    @RxBusReact(clazz = CommentVO.class, tag = TAG_EVENT_REPLY_ADD_COMMENT)
    public void replyPlanComment(CommentVO commentVO, String event) {
        // The box gets focus before the mention is written into it.
        commentEdit.setFocusable(true);
        commentEdit.requestFocus();
        comment(commentVO);
    }

    /**
     * 评论
     *
     * @param commentVO
     */
    private void comment(CommentVO commentVO) {

        if (commentVO == null) {
            return;
        }
        // Replying to the current user's own comment sets no mention and empties the target.
        receiveId = commentVO.getSenderid();

        if (receiveId.equals(applicationEx.getServerId())) {
            receiveName = "";
            receiveId = "";
        } else {
            // Otherwise the keyboard opens; tapping reply on the same person again returns here
            // and keeps what was typed.
            Utils.showInput(this);
            if (!StringUtils.isEmpty(receiveName) && receiveName.equals(commentVO.getSendernickname())) {
                return;
            }
            receiveName = commentVO.getSendernickname();
            // Replaces the whole box with the prefix, coloured across its full length; any text
            // typed before is dropped.
            String atStr = String.format("@%s：", receiveName.trim());
            SpannableString ss = new SpannableString(atStr);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(com.alveren.stcore.R.color.colorPrimary)), 0, atStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            commentEdit.setText(ss);
            // The cursor goes after the prefix so typing continues behind it.
            commentEdit.setSelection(commentEdit.getText().toString().length());
        }

    }

    /**
     * 删除评论
     *
     * @param commentVO
     */
    @RxBusReact(clazz = CommentVO.class, tag = TAG_EVENT_REPLY_REMOVE_COMMENT)
    public void removeComment(CommentVO commentVO, String event) {
        deleteComment(commentVO);
    }

    @Override
    public void notifyModelsChanged(int actionType, EpoxyModel<?> model) {
        // Only reply-comment models report actions here; any other model is ignored.
        if (model instanceof ReplyCommentModel_) {

            switch (actionType) {
                //点赞
                case ReplyCommentModel.ITEM_CLICK_PRAISE:
                    // The tapped model's praiseType sets the type that is sent: 0 for the parent,
                    // 2 for replies.
                    clickedModel = (ReplyCommentModel_) model;

                    praise(clickedModel, clickedModel.praiseType());

                    break;
                //更多点击
                case ReplyCommentModel.ITEM_CLICK_COMMMENT:
                    clickedModel = (ReplyCommentModel_) model;
                    // The more menu opens only for items that have a commentid.
                    if (!StringUtils.isEmpty(clickedModel.item().getCommentid())) {
                        CommonMorePopWindow.getCommentCommentCommonMorePopWindow(this, mTitleBar, clickedModel.item());
                    }
                    break;
            }
        }
    }


    /**
     * 点赞
     *
     * @param commentVOModel
     */
    private void praise(ReplyCommentModel_ commentVOModel, int type) {
        // The item is redrawn before the request, so the change shows without waiting for the
        // server; a server error only shows a toast.
        adapter.notifyModelChanged(commentVOModel);

        mRxManager.add(communityService.praiseComment(commentVOModel.item().getId(), commentVOModel.item().getForumid(), type)
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject data) {

                    }

                    @Override
                    protected void responseOnError(int code, String error) {
                        ToastUtil.show(error);
                    }
                }));

    }

    private void deleteComment(CommentVO commentVO) {
        // A tap must have set clickedModel first; an event for a different comment id is ignored.
        if (clickedModel == null || commentVO == null) {
            return;
        }
        CommentVO vo = clickedModel.item();
        if (!commentVO.getId().equals(vo.getId())) {
            return;
        }
        showProgressDialog();
        // Delete sends the tapped model's praiseType, as praise does.
        mRxManager.add(communityService.deleteComment(vo.getId(), vo.getForumid(), clickedModel.praiseType())
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject data) {
                        dismissProgressDialog();
                        adapter.removeModel(clickedModel);
                        clickedModel = null;
                        // After success the count drops by one; for example, 5 becomes 4 and the
                        // title shows 4.
                        mCommentVO.setComm(mCommentVO.getComm() - 1);
                        mTitleBar.setTitleMainText(mCommentVO.getComm() + "条评论");
                        ToastUtil.show("删除成功");
                        // Posts the deleted comment so other screens can adjust their counts.
                        RxBus.getDefault().post(commentVO, TAG_EVENT_REPLY_REMOVE_UPDATE_COMMENT);
                    }

                    @Override
                    protected void responseOnError(int code, String error) {
                        dismissProgressDialog();
                        ToastUtil.show(error);
                    }
                }));
    }


    /**
     * 发送评论
     */
    private void sendComment() {

        // Checks run in this order: login, non-empty text, text beyond the mention, repeat within
        // 24 hours, sensitive words. The first failure stops the send, showing a toast for every
        // check except login.
        if (!Utils.isLogin(this)) {
            return;
        }

        sendContent = commentEdit.getText().toString().trim();
        if (StringUtils.isEmpty(sendContent)) {
            ToastUtil.show("请填写评论内容");
            return;
        }
        String at = this.sendContent;

        if (!StringUtils.isEmpty(receiveName)) {
            String atPrefix = String.format("@%s：", receiveName.trim());
            // Example: with receiveName "Amy" and the text "@Amy：", removing the prefix leaves
            // nothing, so the send is refused.
            String trim = at.replace(atPrefix, "");
            if (StringUtils.isEmpty(trim)) {
                ToastUtil.show("请填写评论内容");
                return;
            }
        }

        // The repeat and sensitive-word checks use the text with spaces removed, while the text
        // that is sent keeps them.
        if (isRepeat(sendContent.replaceAll(" ", ""))) {
            ToastUtil.show(getResources().getString(R.string.repeat_comment_tip));
            return;
        }

        if (isContaintSensitiveWord(sendContent.replaceAll(" ", ""))) {
            ToastUtil.show(getResources().getString(R.string.sensitive_words_tip));
            return;
        }
        Utils.hideInput(this);
        showProgressDialog();
        // Posted with type 0 to receiveId, which is either the mention target or the parent's
        // sender.
        addCommentToComment(receiveId, forumid, currentCommentid, this.sendContent, 0);
    }


    /**
     * 添加评论的评论
     *
     * @param uid
     * @param forumId
     * @param commentId
     * @param content
     * @param praiseType
     */
    private void addCommentToComment(final String uid,final String forumId, final String commentId, final String content, final int praiseType) {

        mRxManager.add(communityService.postCommentComment(uid,forumId, commentId, content, praiseType)
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject data) {
                        dismissProgressDialog();
                        // This is read before sendComplete clears the box. Only texts longer than
                        // 9 characters without spaces are saved with the time for isRepeat;
                        // shorter ones leave the earlier record in place.
                        String last = commentEdit.getText().toString().trim().replaceAll(" ", "");
                        if (!StringUtils.isEmpty(last) && last.length() > 9) {
                            SPUtils sp = SPUtils.getInstance("feed_comment");
                            sp.put("lastTime", DateUtils.getCurrentLong());
                            sp.put("content", last.replaceAll(" ", ""));
                        }
                        UserModel userModel = applicationEx.getCurrentUser();

                        CommentVO vo = new CommentVO();
                        vo.setContent(sendContent);
                        vo.setSenderpic(userModel.getAvatarUrl());
                        vo.setSendernickname(userModel.getNickName());
                        vo.setCreatetime(DateUtils.getCurrentTime());
                        try {
                            // Server id of the new reply; if the field is missing or cannot be
                            // read as a string, the id is left empty.
                            vo.setId(data.get("noteitemid").getAsString());
                        } catch (Exception e) {
                            vo.setId("");
                        }
                        vo.setForumid(forumid);
                        // The new reply points to the parent and carries the current user as
                        // sender, so it displays like loaded replies.
                        vo.setCommentid(mCommentVO.getId());
                        vo.setSenderid(userModel.getServerId());
                        vo.setReceiveid(uid);
                        vo.setReceivename(receiveName);
                        vo.setFlag(0);
                        vo.setTarentoType(userModel.getTarentoType());
                        // Resets the box and the target only after the reply's fields above have
                        // been read from them.
                        sendComplete();

                        ReplyCommentModel_ model = new ReplyCommentModel_();
                        model.context(ReplyCommentActivity.this)
                                .item(vo)
                                .marginLeft(120)
                                .praiseType(2)
                                .listener(ReplyCommentActivity.this);
                        // The new reply goes directly under the parent at position 0. Without the
                        // parent there, the list is reloaded instead.
                        if (adapter.getItemCount() > 0 && adapter.getModel(0) instanceof ReplyCommentModel_) {
                            adapter.insertModelAfter(model, adapter.getModel(0));
                        } else {
                            mListPageHelper.onRefresh();
                        }


                        // The count rises by one, matching the inserted reply.
                        mCommentVO.setComm(mCommentVO.getComm() + 1);
                        mTitleBar.setTitleMainText(mCommentVO.getComm() + "条评论");

                        // Tells other screens about the new reply so they can update their counts.
                        RxBus.getDefault().post(vo, TAG_EVENT_REPLY_ADD_UPDATE_COMMENT);
                    }

                    @Override
                    protected void responseOnError(int code, String error) {
                        dismissProgressDialog();
                        ToastUtil.show(error);
                    }
                }));
    }

    private void sendComplete() {
        // The edit box is null once the views are unbound; after each send the target goes back to
        // the parent's sender.
        if (commentEdit != null) {
            Utils.hideInput(this);
            commentEdit.setText("");
            commentEdit.setHint("");
            receiveId = mCommentVO.getSenderid();
            receiveName = "";
        }
    }


    /**
     * Text counts as a repeat when it equals the last saved text and was saved within 24 hours, in
     * either direction, since the difference is taken as an absolute value. Example: saved 2 hours
     * ago with the same text gives true; saved 30 hours ago gives false. With no saved time, the
     * default is now, so the difference is 0.
     */
    private boolean isRepeat(String content) {
        SPUtils sp = SPUtils.getInstance("feed_comment");
        long current = DateUtils.getCurrentLong();
        long last = sp.getLong("lastTime", DateUtils.getCurrentLong());
        String lastContent = sp.getString("content", "");

        double diffHour = Math.abs((current - last) / (1000.0 * 60.0 * 60.0));
        boolean isWithin24Hour = diffHour <= 24;
        if (isWithin24Hour && content.equals(lastContent)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isContaintSensitiveWord(String content) {
        // The filter is built on the first check and reused after that.
        if (filter == null) {
            filter = new SensitivewordFilter(this);
        }
        return filter.isContaintSensitiveWord(content, SensitivewordFilter.minMatchTYpe);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_reply_comment;
    }
}
