/*
 * Shows the comments of one community post and lets the user post a new comment or reply to an
 * existing one. Comments load page by page through ListPageHelper, which calls loadData; loadData
 * keeps a cursor made of the last comment id and a timestamp fixed at refresh, and turns each
 * CommentVO into a CommunityCommentModel_ row in the shared Epoxy adapter. Row clicks reach
 * notifyModelsChanged and set clickedModel, which a later delete event must match. RxBus events
 * pick a reply target, delete a comment and update a parent comment's nested replies, and the
 * activity posts some of these events to itself after a request succeeds. The reply fields
 * receiveId, receiveName and currentCommentid decide whether sendComment posts to the post or to a
 * comment.
 */
package com.callelia.fitness.business.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.callelia.fitness.business.community.models.CommunityCommentModel;
import com.callelia.fitness.business.community.models.CommunityCommentModel_;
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

public class CommunityCommentActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener, AdapterNotifyListener {

    /**
     * RxBus tag that replyPlanComment listens on; posting a CommentVO with it makes that comment
     * the reply target.
     */
    public static final String TAG_EVENT_COMMUNITY_ADD_COMMENT = "TAG_EVENT_COMMUNITY_ADD_COMMENT";

    @BindView(R.id.community_comment_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.community_comment_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.comment_send_layout)
    RelativeLayout comment_send_layout;
    @BindView(R.id.comment_send_btn)
    TextView commentSendBtn;
    @BindView(R.id.comment_edit)
    EditText commentEdit;

    @Inject
    CommunityService communityService;

    private ListPageHelper mListPageHelper;
    /**
     * Single adapter holding every row; the paging helper, praise, delete and the RxBus update
     * handlers all change it in place.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    private String forumid; //帖子id
    /**
     * Id of the comment being replied to; sendComplete does not clear it, but comment() overwrites
     * or clears it on the next reply.
     */
    private String currentCommentid;
    private String receiveName; //评论人名称
    private String receiveId; //接受者用户id
    private String sendContent; //发送的内容
    private String showkeyboard; //是否展示键盘
    private String comm;

    /**
     * Paging cursor: pageTime is fixed when a refresh starts and pageId becomes the id of the last
     * comment loaded, so later pages continue from the same snapshot.
     */
    private long pageTime = 0;
    private String pageId = "";
    private SensitivewordFilter filter; //敏感词过滤器

    /**
     * Row last clicked for praise or the more menu; deleteComment acts only when the deleted
     * comment has this row's id, and clears it after a successful delete.
     */
    private CommunityCommentModel_ clickedModel;

    /**
     * The bundle keys must match the ones init reads back from the intent extras.
     */
    public static void launchActivity(Context context, String forumid, String showkeyboard, String comm) {
        Bundle arg = new Bundle();
        arg.putString("forumid", forumid);
        arg.putString("showkeyboard", showkeyboard);
        arg.putString("comm", comm);
        Utils.jumpUI(context, CommunityCommentActivity.class, arg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_comment;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("评论");
        mTitleBar.setBottomEditTextControl();
    }

    @Override
    public void init(Bundle arg) {
        super.init(arg);
        // Injection must run before any request, because loadData and the other requests use
        // communityService.
        getActivityComponent().inject(this);
        // Registering lets the @RxBusReact methods receive events; onDestroy unregisters so a
        // finished activity gets no more callbacks.
        RxBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            forumid = extras.getString("forumid");
            showkeyboard = extras.getString("showkeyboard");
            comm = extras.getString("comm");
            // A value of "0" opens the soft keyboard on the input bar after a timer; any other
            // value leaves it closed.
            if (showkeyboard.equals("0")) {
                Utils.TimerShowKeyboard(comment_send_layout);
            }
            mTitleBar.setTitleMainText(comm + "条评论");
            mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
            mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
            // Pages are counted from 0, and getPageIndex is sent to the server with the cursor.
            mListPageHelper.setFirstPage(0);
            mListPageHelper.onRefresh();
        }
        // Runs even when there are no extras, so the input bar is always wired up.
        initEditSend();
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void loadData(final boolean clear) {
        // A refresh restarts the cursor: an empty id and the current time, so page 0 reads from
        // now backwards.
        if (clear) {
            pageId = "";
            pageTime = DateUtils.getCurrentLong();
        }
        mRxManager.add(communityService
                .getCommentsByNoteId(forumid, pageId, pageTime, mListPageHelper.getPageIndex())
                .subscribe(new ResponseSubscriber<List<CommentVO>>() {

                    @Override
                    protected void responseOnNext(List<CommentVO> response) {
                        if (response != null && !response.isEmpty()) {
                            // Only a non-empty page moves the cursor; an empty page keeps the
                            // previous id.
                            pageId = response.get(response.size() - 1).getId();
                        }
                        mListPageHelper.ensureList(buildCommentModel(response, clear));
                    }

                    @Override
                    protected void responseOnError(int code, String eror) {
                        // On error only the spinner stops, and rows already shown stay in the
                        // list.
                        ToastUtil.show(eror);
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }

    /**
     * Builds one row per comment, with praiseType 0 for every loaded row; a null or empty list
     * gives an empty list.
     */
    private List<EpoxyModel<?>> buildCommentModel(List<CommentVO> commentVOList, boolean isClear) {
        List<EpoxyModel<?>> commentModelList = new ArrayList<>();
        if (commentVOList != null && commentVOList.size() > 0) {
            for (CommentVO vo : commentVOList) {
                CommunityCommentModel_ communityCommentModel = new CommunityCommentModel_();
                communityCommentModel.context(this).item(vo).praiseType(0).listener(this);
                commentModelList.add(communityCommentModel);
            }
        }
        return commentModelList;
    }

    /**
     * 初始化编辑框文本
     */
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
                // The send button is enabled only while the field holds text, so an empty field
                // cannot be sent by tapping.
                if (StringUtils.isEmpty(s.toString())) {
                    commentSendBtn.setEnabled(false);
                } else {
                    commentSendBtn.setEnabled(true);
                }
            }
        });

        // 删除键落在"@昵称："内时整体删除该前缀并清除回复对象
        commentEdit.setOnKeyListener((v, keyCode, event) -> {

            // Only the key-down of a delete is handled, so one press is acted on once.
            if (keyCode == KeyEvent.KEYCODE_DEL
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                int selectionStart = commentEdit.getSelectionStart();
                if (!StringUtils.isEmpty(receiveName)) {
                    String matchContent = "@" + receiveName + "：";
                    int start = commentEdit.getText().toString().indexOf(matchContent, 0);
                    if (start != -1) {
                        // The cursor must lie inside or just after the prefix, and not at position
                        // 0. Example: text "@Ann：hi" with receiveName "Ann" gives matchContent of
                        // length 5 at start 0; a cursor at 5 passes, the text becomes "hi" and the
                        // cursor moves to 0.
                        if (selectionStart != 0 && selectionStart >= start
                                && selectionStart <= start + matchContent.length()) {
                            String text = commentEdit.getText().toString();
                            commentEdit.setText(String.format("%s%s", text.substring(0, start), text.substring(start + matchContent.length())));
                            commentEdit.setSelection(start);
                            receiveName = "";
                            receiveId = "";
                            // Returning true consumes the key, so the EditText does not also
                            // delete one more character.
                            return true;
                        } else if (selectionStart == commentEdit.length()) {
                        }
                    }

                }
            }
            // Every other key, and a delete outside the prefix, goes on to the EditText's normal
            // handling.
            return false;
        });
    }

    @OnClick({R.id.comment_send_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_send_btn:
                sendComment();
                break;
            default:
                break;
        }
    }


    @RxBusReact(clazz = CommentVO.class, tag = TAG_EVENT_COMMUNITY_ADD_COMMENT)
    public void replyPlanComment(CommentVO commentVO, String tag) {
        // Focus is requested before comment() so the keyboard it opens applies to this field.
        commentEdit.setFocusable(true);
        commentEdit.requestFocus();
        comment(commentVO);
    }

    private void comment(CommentVO commentVO) {
        if (commentVO == null) {
            return;
        }

        // The reply target is set before the self-check; replying to one's own comment then resets
        // it, so the next send goes to the post.
        receiveId = commentVO.getSenderid();
        currentCommentid = commentVO.getId();

        if (!receiveId.equals(applicationEx.getServerId())) {

            Utils.showInput(this);

            // When the same nickname is already the target, the hint is left as it is and the
            // method returns, though the ids above are already updated.
            if (!StringUtils.isEmpty(receiveName) && receiveName.equals(commentVO.getSendernickname())) {
                return;
            }

            receiveName = commentVO.getSendernickname();
            // The name is trimmed only for the hint; receiveName keeps the untrimmed nickname used
            // by the delete-key check.
            String comTO = String.format("@%s：", receiveName.trim());
            commentEdit.setHint(comTO);
        } else {
            currentCommentid = "";
            receiveName = "";
            receiveId = "";
        }
    }


    @RxBusReact(clazz = CommentVO.class, tag = "EVENT_REMOVECOMMENT")
    public void removeComment(CommentVO commentVO, String tag) {
        deleteComment(commentVO);
    }

    @Override
    public void notifyModelsChanged(int actionType, EpoxyModel<?> model) {
        if (model instanceof CommunityCommentModel_) {
            switch (actionType) {
                case CommunityCommentModel.ITEM_CLICK_PRAISE:
                    clickedModel = (CommunityCommentModel_) model;
                    // The row is redrawn first and the request sent with the row's own praiseType;
                    // a failed request only shows a toast.
                    praise(clickedModel, clickedModel.praiseType());
                    break;
                case CommunityCommentModel.ITEM_CLICK_COMMMENT:
                    clickedModel = (CommunityCommentModel_) model;
                    if (!StringUtils.isEmpty((clickedModel).item().getId())) {
                        // The more menu opens only for comments that have a server id; a locally
                        // added comment whose response lacked an id gets none.
                        CommonMorePopWindow.getFeedCommentCommonMorePopWindow(
                                this, mTitleBar, clickedModel.item());
                    }
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * 点赞
     */
    private void praise(CommunityCommentModel_ model, int praiseType) {
        // The row is redrawn before the request returns, so the list does not wait for the server.
        adapter.notifyModelChanged(model);
        mRxManager.add(communityService
                .praiseComment(model.item().getId(), model.item().getForumid(), praiseType)
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject response) {
                    }

                    @Override
                    protected void responseOnError(int code, String error) {
                        ToastUtil.show(error);
                    }
                }));

    }

    /**
     * 删除评论
     */
    private void deleteComment(CommentVO commentVO) {

        if (clickedModel == null || commentVO == null) return;
        final CommentVO clickedCommentVO = clickedModel.item();
        // The delete event must name the comment the user last clicked; an event for any other
        // comment is ignored.
        if (!commentVO.getId().equals(clickedCommentVO.getId())) {
            return;
        }
        showProgressDialog();
        mRxManager.add(communityService
                .deleteComment(clickedCommentVO.getId(), forumid, clickedModel.praiseType())
                .subscribe(new ResponseSubscriber<JsonObject>() {

                    @Override
                    protected void responseOnNext(JsonObject response) {
                        dismissProgressDialog();
                        // The row is removed before clickedModel is cleared, because removeModel
                        // needs the reference.
                        adapter.removeModel(clickedModel);
                        clickedModel = null;
                        ToastUtil.show("删除成功");
                        // Posted to this activity's own updateRemoveCommentComment, which fixes up
                        // the parent comment if the deleted item was a reply.
                        RxBus.getDefault().post(commentVO, "TAG_EVENT_REPLY_REMOVE_UPDATE_COMMENT");
                    }

                    @Override
                    protected void responseOnError(int code, String error) {
                        dismissProgressDialog();
                        ToastUtil.show(error);
                    }
                }));

    }

    /**
     * 更新评论（删除）
     */
    @RxBusReact(clazz = CommentVO.class, tag = "TAG_EVENT_REPLY_REMOVE_UPDATE_COMMENT")
    public void updateRemoveCommentComment(CommentVO commentVO, String tag) {
        // Finds the row whose id equals the event's parent comment id and removes the reply from
        // that row's nested list.
        List<EpoxyModel<?>> currentModelList = adapter.getAlltModel();
        for (int index = 0; index < currentModelList.size(); index++) {
            EpoxyModel<?> model = currentModelList.get(index);
            if (model instanceof CommunityCommentModel_) {
                CommentVO item = ((CommunityCommentModel_) model).item();
                if (item.getId().equals(commentVO.getCommentid())) {
                    List<CommentVO> commentVOList = item.getCommentList();
                    if (commentVOList != null && commentVOList.size() > 0) {
                        commentVOList.remove(commentVO);
                    }

                    // Example: a count of 3 becomes 2; a count of 0 gives -1.
                    int com = item.getComm() - 1;
                    // The count is only written when the result is not negative.
                    if (com >= 0) {
                        item.setComm(com);
                    }
                    // At most one parent row changes, because the loop stops at the first match.
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新评论（添加）
     */
    @RxBusReact(clazz = CommentVO.class, tag = "TAG_EVENT_REPLY_ADD_UPDATE_COMMENT")
    public void updateAddCommentComment(CommentVO commentVO, String tag) {
        // Inserts a new reply at the top of its parent's nested list, creating the list when the
        // parent has none, and adds one to the reply count.
        if (commentVO == null) return;
        List<EpoxyModel<?>> currentModelList = adapter.getAlltModel();
        if (currentModelList.size() > 0) {
            for (int index = 0; index < currentModelList.size(); index++) {
                EpoxyModel<?> model = currentModelList.get(index);
                if (model instanceof CommunityCommentModel_) {
                    CommentVO item = ((CommunityCommentModel_) model).item();
                    if (item.getId().equals(commentVO.getCommentid())) {
                        List<CommentVO> commentVOList = item.getCommentList();
                        if (commentVOList != null) {
                            commentVOList.add(0, commentVO);
                        } else {
                            commentVOList = new ArrayList<>();
                            commentVOList.add(commentVO);
                            item.setCommentList(commentVOList);
                        }

                        item.setComm(item.getComm() + 1);
                        break;
                    }
                }
            }
            // The adapter is refreshed only when there were rows to search.
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 发送评论
     */
    private void sendComment() {
        if (!Utils.isLogin(this)) {
            return;
        }
        // Checks run in order: login, empty text, a repeat within 24 hours, then sensitive words;
        // the last two compare the text with spaces removed.
        sendContent = commentEdit.getText().toString().trim();
        if (StringUtils.isEmpty(sendContent)) {
            ToastUtil.show("请填写评论内容");
            return;
        }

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
        // Both the reply id and the name must be set to reply to a comment; otherwise the text
        // goes to the post.
        if (!StringUtils.isEmpty(receiveId) && !StringUtils.isEmpty(receiveName)) {
            addCommentToComment(receiveId, forumid, currentCommentid, sendContent, 0);
        } else {
            addCommentToNote(receiveId, forumid, sendContent, 0);
        }
    }

    /**
     * 评论信息
     */
    private void addCommentToNote(final String receiveId, String forumid, final String content, final int flag) {
        mRxManager.add(communityService.postFeedComment(
                receiveId, content, forumid, flag
        ).subscribe(new ResponseSubscriber<JsonObject>() {

                    @Override
                    protected void responseOnNext(JsonObject response) {
                        dismissProgressDialog();
                        // The field is read before sendComplete clears it; only texts longer than
                        // 9 characters are stored for isRepeat.
                        String text = commentEdit.getText().toString().trim().replaceAll(" ", "");
                        if (!StringUtils.isEmpty(text) && text.length() > 9) {
                            SPUtils spUtils = SPUtils.getInstance("feed_comment");
                            spUtils.put("lastTime", DateUtils.getCurrentLong());
                            spUtils.put("content", text.replaceAll(" ", ""));
                        }

                        UserModel user = applicationEx.getCurrentUser();
                        final CommentVO mCurrentVo = new CommentVO();
                        mCurrentVo.setContent(sendContent);
                        mCurrentVo.setSenderpic(user.getAvatarUrl());
                        mCurrentVo.setSendernickname(user.getNickName());
                        mCurrentVo.setCreatetime(DateUtils.getCurrentTime());
                        try {
                            // If the response has no usable noteitemid, the local comment gets an
                            // empty id.
                            mCurrentVo.setId(response.get("noteitemid").getAsString());
                        } catch (Exception ex) {
                            mCurrentVo.setId("");
                        }
                        mCurrentVo.setSenderid(user.getServerId());
                        mCurrentVo.setReceiveid(receiveId);//receiverId
                        mCurrentVo.setReceivename(receiveName);
                        mCurrentVo.setFlag(0);
                        mCurrentVo.setTarentoType(user.getTarentoType());
                        // Resets the input bar after the comment object is built, because the
                        // builder reads receiveName, which sendComplete clears.
                        sendComplete();

                        CommunityCommentModel_ communityCommentModel = new CommunityCommentModel_();
                        communityCommentModel.context(CommunityCommentActivity.this)
                                .item(mCurrentVo)
                                .praiseType(2)
                                .listener(CommunityCommentActivity.this);
                        // The new comment goes above the first row with praiseType 2, unlike
                        // loaded rows, which use 0.
                        adapter.insertModelBefore(communityCommentModel, adapter.getModel(0));
                    }

                    @Override
                    protected void responseOnError(int code, String error) {
                        dismissProgressDialog();
                        ToastUtil.show(error);
                    }
                }));
    }

    /**
     * 评论回复
     */
    private void addCommentToComment(final String receiveId, final String forumid, final String commentid, final String content, int flag) {
        mRxManager.add(communityService.postCommentComment(
                receiveId, forumid, commentid, content, flag
        ).subscribe(new ResponseSubscriber<JsonObject>() {

                    @Override
                    protected void responseOnNext(JsonObject response) {
                        dismissProgressDialog();
                        String text = commentEdit.getText().toString().trim().replaceAll(" ", "");
                        if (!StringUtils.isEmpty(text) && text.length() > 9) {
                            SPUtils spUtils = SPUtils.getInstance("feed_comment");
                            spUtils.put("lastTime", DateUtils.getCurrentLong());
                            spUtils.put("content", text.replaceAll(" ", ""));
                        }

                        UserModel user = applicationEx.getCurrentUser();
                        final CommentVO mCurrentVo = new CommentVO();
                        mCurrentVo.setContent(sendContent);
                        mCurrentVo.setSenderpic(user.getAvatarUrl());
                        mCurrentVo.setSendernickname(user.getNickName());
                        mCurrentVo.setCreatetime(DateUtils.getCurrentTime());
                        try {
                            mCurrentVo.setId(response.get("noteitemid").getAsString());
                        } catch (Exception ex) {
                            mCurrentVo.setId("");
                        }
                        mCurrentVo.setForumid(CommunityCommentActivity.this.forumid);
                        // The parent comment id lets updateAddCommentComment find the row to
                        // update.
                        mCurrentVo.setCommentid(currentCommentid);
                        mCurrentVo.setSenderid(user.getServerId());
                        mCurrentVo.setReceiveid(receiveId);//receiverId
                        mCurrentVo.setReceivename(receiveName);
                        mCurrentVo.setFlag(0);
                        mCurrentVo.setTarentoType(user.getTarentoType());
                        sendComplete();
                        // Posted to this activity's own updateAddCommentComment, which adds the
                        // reply under its parent row.
                        RxBus.getDefault().post(mCurrentVo, "TAG_EVENT_REPLY_ADD_UPDATE_COMMENT");
                    }

                    @Override
                    protected void responseOnError(int code, String error) {
                        dismissProgressDialog();
                        ToastUtil.show(error);
                    }
                }));
    }

    /**
     * 发送完成后重置输入框
     */
    private void sendComplete() {
        // Clears the text, the hint and the reply name and id, so the next send goes to the post
        // unless a new target is picked.
        if (commentEdit != null) {
            Utils.hideInput(this);
            commentEdit.setText("");
            commentEdit.setHint("");
            receiveName = "";
            receiveId = "";
        }
    }

    /**
     * 是否重复评论
     */
    private boolean isRepeat(String text) {
        SPUtils spUtils = SPUtils.getInstance("feed_comment");
        long currentTimeMillis = DateUtils.getCurrentLong();
        // With no stored time the default is now, giving an interval of 0; the stored content then
        // defaults to empty, which a non-empty text never equals.
        long lastTime = spUtils.getLong("lastTime", DateUtils.getCurrentLong());
        String content = spUtils.getString("content", "");
        // Milliseconds to hours over 3,600,000, taken as an absolute value. Example: a gap of
        // 90,000,000 ms is 25 hours, so the text is not a repeat.
        double hInterval = Math.abs(((double) (currentTimeMillis - lastTime) / (double) (60 * 60 * 1000)));
        boolean isRepeat = (hInterval <= 24);
        return isRepeat && text.equals(content);
    }

    /**
     * 是否敏感词
     */
    private boolean isContaintSensitiveWord(String txt) {
        // The filter is built on first use and reused for later sends.
        if (filter == null) {
            filter = new SensitivewordFilter(this);
        }
        return filter.isContaintSensitiveWord(txt, SensitivewordFilter.minMatchTYpe);
    }

}
