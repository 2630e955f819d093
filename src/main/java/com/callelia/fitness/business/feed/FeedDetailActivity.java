/*
 * Shows the detail screen of one post and hosts the comment box under a FeedDetailFragment that
 * draws the post. init reads the launch Bundle: with a parcelled note it builds the fragment at
 * once, and otherwise it fetches the note by forum id and then either builds the fragment or hands
 * off to a web page. sendComment checks login, empty text, a 24-hour repeat record in shared
 * preferences and a sensitive-word filter, then posts either a top-level comment or a reply. The
 * reply target (currentCommentid, receiveid, receivename) is shared state that showReplyInput sets
 * and sendComplete clears. Events from the ClassConcrete observer hub and from RxBus drive
 * deletion, privacy, sharing and reply actions; init registers with both, and onDestroy removes
 * both registrations.
 */
package com.callelia.fitness.business.feed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.feed.fragment.FeedDetailFragment;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.utils.sensitivewordfilter.SensitivewordFilter;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.webview.WebViewActivity;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * As a ClassObserver, onDataUpdate receives every EventBean posted to the ClassConcrete singleton,
 * including the share events this activity posts itself.
 */
public class FeedDetailActivity extends BaseActivity implements ClassObserver {

    /**
     * Filled by getActivityComponent().inject in init, so it is null until then.
     */
    @Inject
    CommunityService communityService;
    @Inject
    MineService mineService;

    @BindView(R.id.comment_edit)
    EditText commentEdit;
    @BindView(R.id.comment_send_btn)
    TextView commentSendBtn;
    @BindView(R.id.comment_send_layout)
    RelativeLayout comment_send_layout;
    @BindView(R.id.has_delete_view)
    LinearLayout hasDeleteView;
    @BindView(R.id.has_delete_textview)
    TextView hasDeleteTextView;

    /**
     * RxBus tag that refreshShareIcon listens on; the payload is a drawable resource id for the
     * title bar's share button.
     */
    public static final String RXBUS_ENEMT_TAG_REFRESH_SHARE_ICON = "RXBUS_ENEMT_TAG_REFRESH_SHARE_ICON";

    // 其它页面刷新动态
    public static final String TAG_EVENT_REFRESHFEED = "REFRESHFEED";


    /**
     * Post id from the launch Bundle; it is used to fetch the note, to match feed_has_delete
     * events and as the forumId of both comment requests.
     */
    private String forumid;
    /**
     * Only launchActivityFromMsgCenter puts this extra; init copies it into currentCommentid.
     */
    private String noteItemId;
    /**
     * Set only from the "noteDto" extra or by refreshFeed, so on the fetch path it stays null
     * unless refreshFeed delivers one, and shareFeed then returns early.
     */
    private NoteVO mNoteVO;
    private FeedDetailFragment mFeedDetailFragment;

    // 当前评论的id，跟贴传当前评论id
    private String currentCommentid;
    /**
     * Together with receiveid this is the reply target; sendComment takes the reply path only when
     * both are non-empty, and several paths reset both to "".
     */
    private String receivename;
    private String receiveid;
    /**
     * Trimmed text captured at send time, reused in the response callbacks to fill the locally
     * built CommentVO.
     */
    private String sendContent;
    /**
     * Read from the launch Bundle; onBackPressedSupport uses it to open the main screen before
     * finishing.
     */
    private boolean isBackToMain;
    //第几楼
    private int floor;

    public static int UNKNOWN = -1;
    //用来记录是从哪个activity跳转过来的。如果是从心得跳转来的值为0，从干货跳转过来的值为1
    private int type;
    /**
     * Created once by showShareToolTip and reused on later calls.
     */
    private Tooltip.TooltipView mShareToolTip;
    /**
     * Built on first use by isContaintSensitiveWord and kept for the activity's lifetime.
     */
    private SensitivewordFilter filter;

    @Override
    protected void setTitleBar() {
        // The right-hand text button opens sharing through shareFeed.
        super.setTitleBar();
        mTitleBar.setTitleMainText("动态详情");
        mTitleBar.setRightTextDrawable(R.mipmap.common_ic_sharegif);
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareFeed();
            }
        });
        // The bar stays hidden until init knows there is content to show; on the path that
        // redirects to a web page it is never shown.
        mTitleBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressedSupport() {
        // When a video is full screen, back only leaves full screen and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        // A launch with isBackToMain starts the main screen first, so the user lands there after
        // this activity finishes.
        if (isBackToMain) {
            MainActivity.launchActivity(this);
        }
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Injection has to come before anything below uses communityService or mineService.
        getActivityComponent().inject(this);

        // Both registrations happen before the fetch below, so events posted while it is in flight
        // still reach this activity.
        ClassConcrete.getInstance().addObserver(this);

        Bundle bundle = getIntent().getExtras();

        RxBus.getDefault().register(this);
        if (bundle != null) {
            forumid = bundle.getString("forumid");
            noteItemId = bundle.getString("noteItemId");
            // A reply sent from a message-center launch targets the comment given by noteItemId;
            // without that extra this is null.
            currentCommentid = noteItemId;
            // Two launch paths: a parcelled note builds the fragment right away, and without one
            // the note is fetched first.
            if (bundle.containsKey("noteDto")) {
                mTitleBar.setVisibility(View.VISIBLE);
                comment_send_layout.setVisibility(View.VISIBLE);
                mNoteVO = bundle.getParcelable("noteDto");
                mFeedDetailFragment = FeedDetailFragment.newInstance(forumid, mNoteVO, noteItemId, mineService);
                replaceFragment(mFeedDetailFragment, 0, false);
            } else {
                // launchActivity and launchActivityFromMsgCenter store "" for null names, so a
                // missing sender leaves both fields empty and the first send is a top-level
                // comment.
                receiveid = bundle.getString("senderUserId");
                receivename = bundle.getString("senderNickname");
                if (!StringUtils.isEmpty(receivename)) {
                    commentEdit.setHint("@" + receivename);
                }

                // The fragment only exists once this call returns, so until then sendComment
                // returns early on its null check.
                mRxManager.add(communityService.getNoteAndCommentById(forumid).subscribe(new ResponseSubscriber<NoteVO>() {
                    @Override
                    protected void responseOnNext(NoteVO noteVO) {
                        // A post with an H5 url is shown as a web page instead, and this activity
                        // finishes without showing its own content.
                        if(StringUtils.isEmpty(noteVO.getH5Url())) {
                            mFeedDetailFragment = FeedDetailFragment.newInstance(forumid, noteVO, noteItemId, mineService);
                            replaceFragment(mFeedDetailFragment, 0, false);
                            mTitleBar.setVisibility(View.VISIBLE);
                        }else {
                            WebViewActivity.launchActivity(FeedDetailActivity.this,noteVO.getH5Url());
                            finish();
                        }

                    }

                    @Override
                    protected void responseOnError(int code, String errorMsg) {
                        LogUtils.i("code", code);
                        // On error the fragment is still built, with a null note, so the screen
                        // appears instead of staying blank.
                        mFeedDetailFragment = FeedDetailFragment.newInstance(forumid, null, noteItemId, mineService);
                        replaceFragment(mFeedDetailFragment, 0, false);
                        mTitleBar.setVisibility(View.VISIBLE);
                    }
                }));
            }

            // These are read after both branches, so they apply on either launch path; a missing
            // "isBackToMain" reads as false.
            isBackToMain = bundle.getBoolean("isBackToMain");
            floor = bundle.getInt("floor", UNKNOWN);
            type = bundle.getInt("type", 0);

            if (bundle.containsKey("showKeyboard") && bundle.getBoolean("showKeyboard"))
                Utils.showInput(this, commentEdit);
            else
                Utils.hideInput(this, commentEdit);
        }

        // Any type other than 0 or 1 keeps the title set in setTitleBar.
        if (type == 0) {
            mTitleBar.setTitleMainText("动态详情");
        } else if (type == 1) {
            mTitleBar.setTitleMainText("干货详情");
        }

        setListener();
    }

    /**
     * The send button is enabled only while the box holds text. The check is on untrimmed text, so
     * spaces alone enable the button, but sendComment rejects them after trim.
     */
    private void setListener() {
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = commentEdit.getText().toString();
                commentSendBtn.setEnabled(!StringUtils.isEmpty(content));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_detail;
    }

    @OnClick({R.id.comment_send_btn})
    public void onClick(View view) {
        if (view.getId() == R.id.comment_send_btn) {
            sendComment();
        }
    }

    private void showShareToolTip() {
        // The guide flag is kept by ToolTipUtils under this key; tapping the tooltip clears it, so
        // the guide is not shown again.
        boolean isShowToolTipGuide = ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_FEED_DETAIL");

        if (isShowToolTipGuide) {
            // 标题栏右侧文字按钮
            TextView textView = mTitleBar.getTextView(5);

            // With the share button hidden there is nothing to point at, so any tooltip already
            // shown is removed.
            if (textView.getVisibility() == View.GONE) {
                if (mShareToolTip != null) {
                    mShareToolTip.remove();
                }
                return;
            }

            if (mShareToolTip == null) {
                // The tooltip is built once; later calls reuse the same instance.
                mShareToolTip = ToolTipUtils.showToolTipGuide(this, textView, Tooltip.Gravity.BOTTOM, "分享就送优惠券", (view) -> {
                    ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_FEED_DETAIL");
                    mShareToolTip.remove();
                });
            }

            // Removing before showing re-displays the existing tooltip.
            mShareToolTip.remove();
            mShareToolTip.show();

        }
    }

    /**
     * 验证是否重复评论
     *
     * @param str
     * @return
     */
    private boolean isRepeat(String str) {
        // Reads the last stored comment and its time from the "feed_comment" preferences; with no
        // stored time the default is now, which gives an elapsed time of 0 hours.
        SPUtils sp = SPUtils.getInstance("feed_comment");
        long currentTime = DateUtils.getCurrentLong();
        long lastTime = sp.getLong("lastTime", DateUtils.getCurrentLong());
        String last = sp.getString("content", "");

        // Milliseconds are divided by 3,600,000, and the 60.0 keeps the division in floating
        // point. Example: 24.5 hours ago gives 24.5, which is over 24, so the text is allowed
        // again. abs counts a stored time in the future the same way.
        double hours = Math.abs((currentTime - lastTime) / (1000 * 60 * 60.0));

        boolean isBetween24Hours = (hours <= 24);

        // Only exact equality with the one stored text counts, so any change of wording is allowed
        // within the 24 hours.
        return isBetween24Hours && str.equals(last);
    }

    private boolean isContaintSensitiveWord(String str) {
        // Built lazily, so the filter's setup cost is paid only when a comment is actually sent.
        if (filter == null) {
            filter = new SensitivewordFilter(this);
        }

        return filter.isContaintSensitiveWord(str, SensitivewordFilter.minMatchTYpe);

    }

    private void sendComment() {

        // Checks run in order, and each failure returns without hiding the keyboard or showing
        // progress.
        if (!Utils.isLogin(this))
            return;

        // Guards the time before the fetched note arrives, and also a fragment whose note is null.
        if (mFeedDetailFragment == null)
            return;

        if (mFeedDetailFragment.getmNoteVO() == null) {
            return;
        }

        sendContent = commentEdit.getText().toString().trim();

        if (StringUtils.isEmpty(sendContent)) {
            ToastUtil.show("请填写评论内容");
            return;
        }

        // Spaces are stripped before the repeat and sensitive-word checks, so "a b" and "ab" are
        // treated alike; only the space character is removed.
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
        // Both target fields are non-empty only after a reply was chosen, for example
        // showReplyInput on another user's comment or a launch that carries a sender; otherwise
        // the comment goes to the post itself.
        if (!StringUtils.isEmpty(receiveid) && !StringUtils.isEmpty(receivename)) {
            addCommentToComment(receiveid, forumid, currentCommentid, sendContent, 0);
        } else {
            // The comment text is passed in the typeId parameter of addCommentToNote.
            addCommentToNote(receiveid, forumid, sendContent, 0);
        }
    }

    /**
     * 一级评论
     */
    private void addCommentToNote(String receiverId, String forumId, String typeId, int flag) {

        // postFeedComment takes receiverId, typeId (here the comment text), forumId and flag, in
        // that order.
        mRxManager.add(communityService.postFeedComment(receiverId, typeId, forumId, flag).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject jsonObject) {
                dismissProgressDialog();

                //只存一份
                String str = commentEdit.getText().toString().trim().replaceAll(" ", "");
                // The repeat record is taken from the edit box again, with spaces stripped, and
                // saved only when longer than 9 characters: a 10-character comment is recorded and
                // a 9-character one is not. Each save overwrites the single previous record.
                if (!StringUtils.isEmpty(str) && str.length() > 9) {
                    SPUtils sp = SPUtils.getInstance("feed_comment");
                    sp.put("lastTime", DateUtils.getCurrentLong());
                    sp.put("content", str.replaceAll(" ", ""));
                }

                // Builds the new comment locally from the current user and the sent text, so it
                // can be shown without reloading.
                UserModel userModel = applicationEx.getCurrentUser();
                CommentVO vo = new CommentVO();
                vo.setContent(sendContent);
                vo.setSenderpic(userModel.getAvatarUrl());
                vo.setSendernickname(userModel.getNickName());
                vo.setCreatetime(DateUtils.getCurrentTime());
                try {
                    // A missing or non-string "noteitemid" throws, and the id falls back to "".
                    vo.setId(jsonObject.get("noteitemid").getAsString());
                } catch (Exception e) {
                    vo.setId("");
                }
                vo.setSenderid(userModel.getServerId());
                // The reply target is copied into vo before sendComplete clears it, so this order
                // matters.
                vo.setReceiveid(receiveid);
                vo.setReceivename(receivename);
                vo.setFlag(0);
                vo.setTarentoType(userModel.getTarentoType());
                sendComplete();

                // Top-level comments go straight into the fragment; replies are published on RxBus
                // instead.
                mFeedDetailFragment.addComment(vo);
            }

            @Override
            protected void responseOnError(int code, String errorMsg) {
                dismissProgressDialog();
                ToastUtil.show(errorMsg);
            }
        }));
    }

    /**
     * 二级评论
     */
    private void addCommentToComment(String receiverId, String forumId, String typeId, String context, int flag) {

        // Argument order differs from postFeedComment: receiverId, forumId, typeId (the parent
        // comment id), the text, then flag.
        mRxManager.add(communityService.postCommentComment(receiverId, forumId, typeId, context, flag).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject jsonObject) {
                dismissProgressDialog();

                //只存一份
                String str = commentEdit.getText().toString().trim().replaceAll(" ", "");
                if (!StringUtils.isEmpty(str) && str.length() > 9) {
                    SPUtils sp = SPUtils.getInstance("feed_comment");
                    sp.put("lastTime", DateUtils.getCurrentLong());
                    sp.put("content", str.replaceAll(" ", ""));
                }

                UserModel userModel = applicationEx.getCurrentUser();
                CommentVO vo = new CommentVO();
                vo.setContent(sendContent);
                vo.setSenderpic(userModel.getAvatarUrl());
                vo.setSendernickname(userModel.getNickName());
                vo.setCreatetime(DateUtils.getCurrentTime());
                try {
                    vo.setId(jsonObject.get("noteitemid").getAsString());
                } catch (Exception e) {
                    vo.setId("");
                }
                // Links the reply to the comment it answers.
                vo.setCommentid(currentCommentid);

                vo.setSenderid(userModel.getServerId());
                vo.setReceiveid(receiveid);
                vo.setReceivename(receivename);
                vo.setFlag(0);
                vo.setTarentoType(userModel.getTarentoType());
                sendComplete();

                // The reply is handed to whichever subscriber listens on this tag instead of being
                // added here.
                RxBus.getDefault().post(vo, "TAG_EVENT_REPLY_ADD_UPDATE_COMMENT");
            }

            @Override
            protected void responseOnError(int code, String errorMsg) {
                dismissProgressDialog();
                ToastUtil.show(errorMsg);
            }
        }));
    }

    /**
     * Resets the input and the reply target, so the next send defaults to a top-level comment;
     * currentCommentid is left as it was.
     */
    private void sendComplete() {
        if (commentEdit != null) {
            Utils.hideInput(this);
            commentEdit.setText("");
            commentEdit.setHint("");
            receivename = "";
            receiveid = "";
        }
    }

    private void showReplyInput(CommentVO commentVO) {

        // currentCommentid updates even when the target turns out to be the current user.
        currentCommentid = commentVO.getId();

        receiveid = commentVO.getSenderid();
        receivename = (StringUtils.isEmpty(commentVO.getSendernickname())) ? "" : commentVO.getSendernickname();

        // Replying to one's own comment clears the target, which makes the next send a top-level
        // comment without prompting.
        if (!receiveid.equals(applicationEx.getServerId())) {
            commentEdit.setHint("回复:" + receivename.trim());
            Utils.showInput(this);
        } else {
            receivename = "";
            receiveid = "";
        }
    }

    /**
     * Handles the share-info response for shareFeed: it stores url, favorited and optional
     * shareInfoDto on mNoteVO, then triggers sharing.
     */
    private NaturalHttpResponseHandler getShareUrlHandler = new NaturalHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            dismissProgressDialog();

            // optInt gives 0 when "favorited" is absent; any parse error is printed and no share
            // starts.
            if (result.OK() && !StringUtils.isEmpty(result.getData())) {
                try {
                    JSONObject jb = new JSONObject(result.getData());
                    String shareUrl = jb.optString("url");
                    int favorited = jb.optInt("favorited");

                    if (jb.has("shareInfoDto")) {
                        ShareInfoDto shareInfoDto = ShareInfoDto.parseObject(jb.getString("shareInfoDto"));
                        mNoteVO.setShareInfoDto(shareInfoDto);
                    }

                    mNoteVO.setFavorited(favorited);
                    mNoteVO.setShareUrl(shareUrl);

                    // Sharing goes through the observer hub, so it runs in onDataUpdate's
                    // share_feed case, the same as the cached-url path in shareFeed.
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed, mNoteVO));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, String responseString, String errorResponse) {
            super.onFailure(statusCode, responseString, errorResponse);
            dismissProgressDialog();
        }
    };

    /**
     * 分享心得
     */
    private void shareFeed() {
        // The analytics event is recorded before the login check, so it counts taps from
        // logged-out users too.
        QJAnalyticsUtils.recordEvent(this, "3012");
        if (!Utils.isLogin(this))
            return;

        if (mNoteVO == null)
            return;

        // A cached share url skips the request; otherwise the handler fetches it, fills mNoteVO
        // and then shares.
        if (StringUtils.isEmpty(mNoteVO.getShareUrl())) {
            showProgressDialog();
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().getShareGroup(getShareUrlHandler, mNoteVO.getId());
        } else {
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed, mNoteVO));
        }
    }

    @RxBusReact(clazz = NoteVO.class, tag = TAG_EVENT_REFRESHFEED)
    public void refreshFeed(NoteVO feedVO, String key) {
        // Replaces the note used for sharing only for a logged-in user and a non-null payload.
        if (!Utils.isLogin())
            return;

        if (feedVO != null) {
            mNoteVO = feedVO;
        }
    }

    @Override
    public boolean onDataUpdate(Object object) {

        // Events are split by bean type, then by view id; cases not matched fall through to return
        // false.
        EventBean bean = (EventBean) object;

        if (bean.getType() == 2) {

            switch (bean.getClickId()) {
                case R.id.delete_feed:

                    // Finishing is delayed 310 ms, and the isDestroy check skips it if the
                    // activity is already gone.
                    mTitleBar.postDelayed(() -> {
                        if (!isDestroy())
                            finish();
                    }, 310);

                    /**广播通知一下*/
                    RxBus.getDefault().post(true, "diet_photo_delete_success");
                    RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                    return false;
                case R.id.update_feed_public:
                case R.id.update_feed_private:
                    if (mFeedDetailFragment != null) {
                        mFeedDetailFragment.refreshHeader();
                    }
                    return false;
                case R.id.webview:
                    mFeedDetailFragment.scrollToComment();
                    return false;
                case R.id.refresh_feed_ispublic:
                    // An object whose string form is "N" marks the post private, which disables
                    // the comment box.
                    if ("N".equals(bean.getObj().toString())) {
                        commentEdit.setHint("私密状态不可评论");
                        commentEdit.setEnabled(false);
                    } else {
                        if (!StringUtils.isEmpty(receivename)) {
                            commentEdit.setHint("@" + receivename);
                        }
                        commentEdit.setEnabled(true);
                    }
                    return false;
                case R.id.share_feed:
                    NoteVO noteVO = (NoteVO) bean.getObj();
                    if (noteVO != null) {
                        QJShareUtils.shareFeed(this, noteVO);
                    }
                    return true;
                // Reacts only to a deleted note whose id matches this activity's forumid; the
                // local forumid inside the block shadows the field.
                case R.id.feed_has_delete:
                    {
                        if (isDestroy())
                            return true;

                        if (bean.getObj() == null || !(bean.getObj() instanceof  NoteVO))
                            return false;
                        String forumid = ((NoteVO) bean.getObj()).getId();
                        if (!this.forumid.equals(forumid)) {
                            return false;
                        }
                    }

                    // Shows the deleted overlay with image and text chosen by type; other types
                    // show the overlay with its text unchanged.
                    hasDeleteView.setVisibility(View.VISIBLE);
                    if (type == 0) {
                        hasDeleteTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.common_img_blank7, 0, 0);
                        hasDeleteTextView.setText("抱歉，你要查看的动态已被删除");
                    } else if (type == 1) {
                        hasDeleteTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.common_img_blankxiajia, 0, 0);
                        hasDeleteTextView.setText("抱歉，你要查看的内容已经下架");
                    }
                    commentEdit.setEnabled(false);
                    return false;
            }
        } else if (bean.getType() == 1) {

            switch (bean.getClickId()) {
                // Tapping the comment count clears any reply target, focuses the box and opens the
                // keyboard, so the next send is top-level.
                case R.id.comment_count_text:
                    commentEdit.setHint("");
                    receivename = "";
                    receiveid = "";

                    commentEdit.setFocusable(true);
                    commentEdit.setFocusableInTouchMode(true);
                    commentEdit.requestFocus();

                    Utils.showInput(this, commentEdit);

                    return true;
                case R.id.comment_item_root_layout:
                    NoteVO vo = mFeedDetailFragment.getmNoteVO();
                    if (vo == null)
                        return true;

                    // Replies are refused on a private post with a toast; otherwise focus moves to
                    // the box and the clicked comment becomes the reply target.
                    if (vo.getIsPublic().equals("N")) {
                        ToastUtil.show("帖子已设为私密，你不能评论哟！");
                        return false;
                    }

                    commentEdit.setFocusable(true);
                    commentEdit.requestFocus();

                    CommentVO commentVO = (CommentVO) bean.getObj();
                    showReplyInput(commentVO);

                    return false;
            }
        }

        return false;
    }

    /**
     * 分享完成后展示奖励弹窗
     *
     * @param shareReward
     * @param key
     */
    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String shareReward, String key) {

        // Payload is a JSON string; an empty string or a finishing activity shows nothing.
        if (StringUtils.isEmpty(shareReward) || isFinishing())
            return;

        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(shareReward);

        //优惠券
        boolean isGift = jsonObject.containsKey("giftTitle");
        // The dialog is shown only when "giftTitle" is present; any other missing key becomes "".
        if (isGift) {

            String title = "";
            if (jsonObject.containsKey("giftTitle"))
                title = jsonObject.getString("giftTitle");

            String desc = "";
            if (jsonObject.containsKey("giftDesc"))
                desc = jsonObject.getString("giftDesc");

            String msg = "";
            if (jsonObject.containsKey("giftEmploy"))
                msg = jsonObject.getString("giftEmploy");

            String yhjmsg = "";
            if (jsonObject.containsKey("giftHighlightedDesc"))
                yhjmsg = jsonObject.getString("giftHighlightedDesc");

            ShareAwardDialog dialog = ShareAwardDialog.create(title, desc, msg, yhjmsg);
            dialog.show(getSupportFragmentManager(), "ShareAwardDialog");
        }
    }


    @RxBusReact(clazz = Integer.class, tag = RXBUS_ENEMT_TAG_REFRESH_SHARE_ICON)
    public void refreshShareIcon(int rid, String tag) {

        // The tooltip is tried whenever the share icon is set back to the animated share drawable,
        // before the icon itself is changed.
        if (R.mipmap.common_ic_sharegif == rid) {
            showShareToolTip();
        }

        mTitleBar.setRightTextDrawable(rid);
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Mirrors the registrations in init, so the shared hub and bus stop delivering to this
        // instance.
        ClassConcrete.getInstance().removeObserver(this);
        RxBus.getDefault().unregister(this);
    }

    /**
     * 根据动态类型打开详情页或H5页面
     *
     * @param context
     * @param forumid
     * @param note
     */
    public static void launchActivity(Context context, String forumid, NoteVO note) {
        // Type 0 always opens this screen; type 1 opens the web page when an H5 url exists; other
        // types open nothing. A null note opens this screen without "noteDto", so init fetches it.
        if (note != null) {
            if (note.getType() == 0) {
                launchActivityForType(context, forumid, note);
            } else if (note.getType() == 1) {
                //判断当前H5是否存在
                if (StringUtils.isEmpty(note.getH5Url())) {
                    launchActivityForType(context, forumid, note);
                } else {
                    WebViewActivity.launchActivity(context, note.getH5Url());
                }
            }
        } else {
            launchActivityForType(context, forumid, note);
        }
    }

    private static void launchActivityForType(Context context, String forumid, NoteVO note) {
        // The "type" extra is set only when a note is given, so a null note leaves init's default
        // of 0.
        Bundle bundle = new Bundle();
        bundle.putString("forumid", forumid);
        if (note != null) {
            bundle.putParcelable("noteDto", note);
            bundle.putInt("type", note.getType());
        }
        Utils.jumpNewTaskUI(context, FeedDetailActivity.class, bundle);
    }

    /**
     * 不需要noteVO的地方调用使用
     *
     * @param context
     * @param forumid
     */
    public static void launchActivity(Context context, String forumid, String receiveUserId, String receiveName) {
        // Opens the fetch path; null ids and names become "", which sendComment reads as no reply
        // target.
        Bundle bundle = new Bundle();

        bundle.putString("forumid", forumid);
        bundle.putString("senderUserId", receiveUserId == null ? "" : receiveUserId);
        bundle.putString("senderNickname", receiveName == null ? "" : receiveName);
        Utils.jumpNewTaskUI(context, FeedDetailActivity.class, bundle);
    }

    /**
     * 消息中心跳转用的
     *
     * @param context
     * @param forumid
     * @param receiveUserId
     * @param receiveName
     * @param noteItemId
     */
    public static void launchActivityFromMsgCenter(Context context, String forumid, String receiveUserId, String receiveName, String noteItemId) {
        // Adds noteItemId, which init makes currentCommentid, so with a sender given the first
        // send replies to that comment.
        Bundle bundle = new Bundle();

        bundle.putString("forumid", forumid);
        bundle.putString("senderUserId", receiveUserId == null ? "" : receiveUserId);
        bundle.putString("senderNickname", receiveName == null ? "" : receiveName);
        bundle.putString("noteItemId", noteItemId == null ? "" : noteItemId);
        Utils.jumpNewTaskUI(context, FeedDetailActivity.class, bundle);
    }

    /**
     * Required by ClassObserver and left empty; this activity posts through
     * ClassConcrete.getInstance() directly.
     */
    @Override
    public void postDataUpdate(Object object) {

    }
}
