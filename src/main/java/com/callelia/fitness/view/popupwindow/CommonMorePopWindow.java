/*
 * Shows a full-screen dimmed popup of text actions for a feed post, a feed comment, a reply to a
 * comment or a plan comment, and carries out the tapped one. Each static factory builds the
 * window, fills mOptions with the labels that fit the item and the current user, and shows it. It
 * then stores the item, a type code and ids for later requests. A tap in OptionsHolder calls a
 * community service, posts an RxBus or ClassConcrete event carrying the item from getPostObject,
 * or swaps the list to four report reasons without closing. dismiss plays an exit animation and
 * only afterwards releases the RxBus registration and bindings in close.
 */
package com.callelia.fitness.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseGUIInterface;
import com.callelia.fitness.base.BaseRecyclerViewAdapter;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.base.RecyclerViewHolderManager;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.recyclerhelper.WrappingLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 动态、评论通用的更多操作弹窗 主要是1。标记（删除，分享，公开/私密，回复）
 * 2。举报（骚扰信息、虚假身份、广告欺诈、不当发言）
 *
 */
public class CommonMorePopWindow extends PopupWindow implements BaseGUIInterface,RecyclerViewHolderManager{

    @BindView(R.id.cancle_text)
    TextView cancleText;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    private View mMenuView;
    private BaseRecyclerViewAdapter mAdapter;
    /**
     * Labels shown as rows. The adapter is built on this list in initData, and every change to it
     * is followed by notifyDataSetChanged.
     */
    private List<String> mOptions = new ArrayList<>();
    private NoteVO mNoteVO;
    private Unbinder mUnBind;
    private String informUserId;
    /**
     * Type code set by the factories: "0" for NoteVO, "1" and "2" for CommentVO from the two
     * comment factories, and "5" for SchemeCommentDto. It is sent with reports and chooses the
     * event in the 回复 branch.
     */
    private String type;
    private String relevanceid;
    private String content;
    private int    poisition;
    private CommentVO mCommentVO;
    private SchemeCommentDto schemeCommentDto;
    /**
     * Set on the first report-reason tap. The popup stays on screen during its exit animation, and
     * this flag stops a second tap in that time from submitting another report.
     */
    private boolean mReportSubmitted;

    /**
     * Opens directly on the four report reasons instead of the action list. The note's fields are
     * stored after showing, and nothing reads them until a row is tapped.
     */
    public static CommonMorePopWindow getFeedReportPopWindow(Context context, View parent, NoteVO noteVO){
        CommonMorePopWindow popWindow = new CommonMorePopWindow(context);
        popWindow.setReportOptions();
        popWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popWindow.mNoteVO = noteVO;
        popWindow.mCommentVO = null;
        popWindow.poisition = noteVO.getPoisition();
        popWindow.informUserId = noteVO.getUserid();
        popWindow.type = "0";
        popWindow.relevanceid = noteVO.getId();
        popWindow.content = noteVO.getContent();
        return popWindow;
    }
    /**
     * Stores the same state as getFeedReportPopWindow, but the rows come from setFeedOptions
     * through initOptions.
     */
    public static CommonMorePopWindow getFeedCommonMorePopWindow(Context context,View parent , NoteVO noteVO){
        CommonMorePopWindow popWindow = new CommonMorePopWindow(context);
        popWindow.initOptions(noteVO);
        popWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popWindow.mNoteVO = noteVO;
        popWindow.mCommentVO = null;
        popWindow.poisition = noteVO.getPoisition();
        popWindow.informUserId = noteVO.getUserid();
        popWindow.type = "0";
        popWindow.relevanceid = noteVO.getId();
        popWindow.content = noteVO.getContent();
        return popWindow;
    }
    
    /**
     * For a CommentVO with type "1". The comment's sender becomes the reported user, and poisition
     * is left unset.
     */
    public static CommonMorePopWindow getFeedCommentCommonMorePopWindow(Context context,View parent,CommentVO commentVO){
        CommonMorePopWindow popWindow = new CommonMorePopWindow(context);
        popWindow.initOptions(commentVO);
        popWindow.showAtLocation(parent,Gravity.CENTER, 0, 0);
        popWindow.mCommentVO = commentVO;
        popWindow.mNoteVO = null;
        popWindow.informUserId = commentVO.getSenderid();
        popWindow.type = "1";
        popWindow.relevanceid = commentVO.getId();
        popWindow.content = commentVO.getContent();
        return popWindow;
    }
    
    /**
     * Same as getFeedCommentCommonMorePopWindow except for type "2", which makes 回复 post
     * TAG_EVENT_REPLY_ADD_COMMENT instead of TAG_EVENT_COMMUNITY_ADD_COMMENT.
     */
    public static CommonMorePopWindow getCommentCommentCommonMorePopWindow(Context context,View parent,CommentVO commentVO){
        CommonMorePopWindow popWindow = new CommonMorePopWindow(context);
        popWindow.initOptions(commentVO);
        popWindow.showAtLocation(parent,Gravity.CENTER, 0, 0);
        popWindow.mCommentVO = commentVO;
        popWindow.mNoteVO = null;
        popWindow.informUserId = commentVO.getSenderid();
        popWindow.type = "2";
        popWindow.relevanceid = commentVO.getId();
        popWindow.content = commentVO.getContent();
        return popWindow;
    }

    /**
     * Both mNoteVO and mCommentVO are cleared, so getPostObject and the 删除 and 回复 branches fall
     * through to schemeCommentDto.
     */
    public static CommonMorePopWindow getPlanCommentMorePopWindow(Context context,View parent,SchemeCommentDto schemeCommentDto){
        CommonMorePopWindow popWindow = new CommonMorePopWindow(context);
        popWindow.initOptions(schemeCommentDto);
        popWindow.showAtLocation(parent,Gravity.CENTER, 0, 0);
        popWindow.schemeCommentDto = schemeCommentDto;
        popWindow.mNoteVO = null;
        popWindow.mCommentVO = null;
        popWindow.informUserId = schemeCommentDto.getSenderid();
        popWindow.type = "5";
        popWindow.relevanceid = schemeCommentDto.getId();
        popWindow.content = schemeCommentDto.getContent();
        return popWindow;
    }
    /**
     * 根据传入的类型确定操作类型列表
     * @param object
     */
    private void initOptions(Object object){
        // A null item leaves the list and adapter untouched. A fresh popup then shows no rows.
        if (object == null)
            return;
        mOptions.clear();

        // An object of any other type leaves the list empty after the clear.
        if (object instanceof NoteVO) {
            NoteVO noteVO = (NoteVO) object;
            setFeedOptions(noteVO);
        }else if(object instanceof CommentVO){
            CommentVO commentVO = (CommentVO) object;
            setCommentOptions(commentVO.getSenderid());
        }else if(object instanceof SchemeCommentDto){
            SchemeCommentDto schemeCommentDto = (SchemeCommentDto) object;
            setCommentOptions(schemeCommentDto.getSenderid());
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * For the signed-in user's own post (userid equals the server id), the rows are a visibility
     * toggle, 分享 and 删除. For anyone else's post they are 分享 and 举报. The toggle offers 公开 only when
     * getIsPublic() is exactly "N"; an empty, null or any other value offers 私密. Example: an
     * isPublic of "Y" gives [私密, 分享, 删除].
     */
    private void setFeedOptions(NoteVO noteVO){
        if(noteVO.getUserid().equals(ApplicationEx.getInstance().getServerId())) {
            boolean isPublic = false;
            if(!StringUtils.isEmpty(noteVO.getIsPublic()) && noteVO.getIsPublic().equals("N")){
                isPublic = true;
            }
            mOptions.add(isPublic ? "公开":"私密");
            mOptions.add("分享");
            mOptions.add("删除");
        }else {
            mOptions.add("分享");
            mOptions.add("举报");
        }
    }

    /**
     * The user's own comment gives [删除, 举报], and anyone else's comment gives [回复, 举报]. 举报 is
     * appended in both cases.
     */
    private void setCommentOptions(String senderid){
        if(senderid.equals(ApplicationEx.getInstance().getServerId())){
            mOptions.add("删除");
        }else {
            mOptions.add("回复");
        }
        mOptions.add("举报");
    }

    /**
     * Replaces whatever rows are showing with the four reasons. The click switch maps these to the
     * codes A–D through getReportReasonType.
     */
    private void setReportOptions(){
        mOptions.clear();
        mOptions.add("骚扰信息");
        mOptions.add("虚假身份");
        mOptions.add("广告欺诈");
        mOptions.add("不当发言");
        mAdapter.notifyDataSetChanged();
    }

    public CommonMorePopWindow(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_more_alert_, null);
        this.setContentView(mMenuView);
        // 设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置可以获取焦点
        this.setFocusable(true);
        // 设置半透明黑色背景
        ColorDrawable dw = new ColorDrawable(0xFF000000);
        // Alpha 150 out of 255 over opaque black makes the dimmed backdrop around contentLayout.
        dw.setAlpha(150);
        this.setBackgroundDrawable(dw);

        // The order matters. initView binds the views that setListener and initData use. initData
        // creates mAdapter, which the option setters called by the factories then notify.
        initView();
        setListener();
        initData();
    }

    @Override
    public void initView() {
        // This registration is released only in close.
        RxBus.getDefault().register(this);
        mUnBind = ButterKnife.bind(this,mMenuView);
    }

    @Override
    public void setListener() {
        // Tapping the root view or the cancel text goes through dismiss and its exit animation.
        mMenuView.setOnClickListener(cancleListener);
        cancleText.setOnClickListener(cancleListener);

    }

    @Override
    public void initData() {
        recyclerview.setLayoutManager(new WrappingLayoutManager(getContext()));
        recyclerview.setHasFixedSize(false);
        // The adapter gets this window as its RecyclerViewHolderManager, so each row is built by
        // createHolder as an OptionsHolder.
        mAdapter = new BaseRecyclerViewAdapter(mOptions, R.layout.adapter_more_options,this);
        recyclerview.setAdapter(mAdapter);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
    }

    private View.OnClickListener cancleListener = view -> {
        dismiss();
    };
    @Override
    public BaseRecyclerViewHolder createHeader(View view) {
        return null;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View view) {
        return new OptionsHolder(view);
    }

    /**
     * item is the label string. It is displayed as-is and used as the switch key on tap, so the
     * labels here and in the option setters must match exactly.
     */
    class OptionsHolder extends BaseRecyclerViewHolder<String> {

        public OptionsHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.options_text)
        TextView optionsText;
        @Override
        public void initData() {
            optionsText.setText(item);
        }

        @OnClick(R.id.options_text)
        public void Onclick(View view){
            switch (item){
                case "删除":
                    // Feed delete: removeFeed reports failures only through the toast in
                    // mValidationHttpResponseHandler. The delete_feed event is posted without
                    // waiting for the response.
                    dismiss();
                    if(mNoteVO != null) {
                        ToastUtil.show("删除成功");
                        ApplicationEx.getInstance().getServiceHelper().getCommunityService().removeFeed(mValidationHttpResponseHandler, mNoteVO.getId());
                        ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.delete_feed, getPostObject()));
                        break;
                    }
                    if(mCommentVO != null){
                        // A comment with no commentid goes out on EVENT_REMOVECOMMENT, and one
                        // with a commentid goes out on TAG_EVENT_REPLY_REMOVE_COMMENT. Deleting a
                        // comment only posts an event here; this class makes no request for it.
                        if(StringUtils.isEmpty(mCommentVO.getCommentid())) {
                            RxBus.getDefault().post(getPostObject(),"EVENT_REMOVECOMMENT");
                        }else {
                            RxBus.getDefault().post(getPostObject(), "TAG_EVENT_REPLY_REMOVE_COMMENT");
                        }
                        break;
                    }
                    // Plan comments reuse EVENT_REMOVECOMMENT, with the SchemeCommentDto as the
                    // payload.
                    if (schemeCommentDto != null){
                        RxBus.getDefault().post(getPostObject(), "EVENT_REMOVECOMMENT");
                    }
                    break;
                case "回复":
                    dismiss();
                    if(mCommentVO != null) {
                        // Type "1" also posts the comment through ClassConcrete with
                        // comment_item_root_layout. Type "2" posts only the RxBus event.
                        if (type.equals("1")) {
                            RxBus.getDefault().post(getPostObject(), "TAG_EVENT_COMMUNITY_ADD_COMMENT");
                            ClassConcrete.getInstance().postDataUpdate(new EventBean(1, R.id.comment_item_root_layout, mCommentVO));
                        } else if (type.equals("2")) {
                            RxBus.getDefault().post(getPostObject(), "TAG_EVENT_REPLY_ADD_COMMENT");
                        }
                    }

                    if (schemeCommentDto != null){
                        RxBus.getDefault().post(getPostObject(), "EVENT_PLAN_COMMENT_REPLY");
                    }
                   break;
                case "分享":
                    dismiss();
                    getShareUrl();
                    break;
                case "举报":
                    // A logged-out user gets no reason list, and the popup just closes. Otherwise
                    // the popup stays open with its rows replaced.
                    if(!Utils.isLogin(getContext())) {
                        dismiss();
                    }else {
                        setReportOptions();
                    }
                    break;
                case "骚扰信息":
                case "虚假身份":
                case "广告欺诈":
                case "不当发言":
                    if (mReportSubmitted) {
                        break;
                    }
                    mReportSubmitted = true;
                    dismiss();
                    // getReportReasonType turns the tapped label into A–D. The success toast is
                    // shown right away, and only failures come back, through
                    // mValidationHttpResponseHandler.
                    ApplicationEx.getInstance().getServiceHelper().getCommunityService().saveReport(mValidationHttpResponseHandler, informUserId, type, relevanceid, getReportReasonType(item));
                    ToastUtils.showShort("您的举报已提交处理~");
                    break;
                case "私密":
                    // 私密 and 公开 are added only for NoteVO items, so mNoteVO is set whenever these
                    // run.
                    setFeedPrivate();
                    break;
                case "公开":
                    setFeedPublic();
                    break;
            }
        }
    }

    /**
     * Only notes can be shared. A stored share URL is used directly; otherwise getShareGroup
     * fetches one, and getShareUrlHandler posts the share event on success.
     */
    private void getShareUrl(){

        if (mNoteVO == null)
            return;

        String from = mNoteVO.getFrom();
        if (!"task".equals(from)){
            "training".equals(from);
        }

        //判断一下分享
        if (StringUtils.isEmpty(mNoteVO.getShareUrl())){
            //如果没有分享链接，就获取
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().getShareGroup(getShareUrlHandler, relevanceid);
        }else{
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2,R.id.share_feed, getPostObject()));
        }
    }


    /**
     * Copies url, favorited and, when present, shareInfoDto from the JSON data into mNoteVO, then
     * posts the share_feed event. A missing url becomes "" and a missing favorited becomes 0.
     * Empty data or a parse error posts nothing, and a failed result only runs the base handler.
     */
    private NaturalHttpResponseHandler getShareUrlHandler=new NaturalHttpResponseHandler(){
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (result.OK()) {
                try {
                    if (StringUtils.isEmpty(result.getData())){
                        return;
                    }

                    JSONObject jsonObject = new JSONObject(result.getData());
                    String url = jsonObject.optString("url");
                    int favorited = jsonObject.optInt("favorited");
                    if (jsonObject.has("shareInfoDto")){
                        ShareInfoDto shareInfoDto = ShareInfoDto.parseObject(jsonObject.getString("shareInfoDto"));
                        mNoteVO.setShareInfoDto(shareInfoDto);
                    }
                    mNoteVO.setFavorited(favorited);
                    mNoteVO.setShareUrl(url);
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2,R.id.share_feed, getPostObject()));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(int code, String msg, String error) {
            super.onFailure(code, msg, error);
        }
    };


    @Override
    public void dismiss() {
        // The window is hidden only after the exit animation ends, so it stays visible and its
        // rows stay tappable until then. The close is posted to a Handler instead of running
        // inside the animation callback.
        Animation animation = AnimationUtils.loadAnimation(getContext(), com.alveren.stcore.R.anim.push_bottom_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                new Handler().post(() -> {
                    close();
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        contentLayout.startAnimation(animation);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // contentLayout is null before binding and again after close unbinds. Showing a dismissed
        // popup is therefore silently ignored.
        if (contentLayout != null) {
            super.showAsDropDown(anchor);
            Animation animation = AnimationUtils.loadAnimation(anchor.getContext(), com.alveren.stcore.R.anim.push_bottom_in);
            contentLayout.startAnimation(animation);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (contentLayout != null) {
            // Here the entry animation starts before the window appears, while the showAsDropDown
            // overloads show the window first.
            Animation animation = AnimationUtils.loadAnimation(parent.getContext(), com.alveren.stcore.R.anim.push_bottom_in);
            contentLayout.startAnimation(animation);
            super.showAtLocation(parent, gravity, x, y);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (contentLayout != null) {
            super.showAsDropDown(anchor, xoff, yoff);
            Animation animation = AnimationUtils.loadAnimation(anchor.getContext(), com.alveren.stcore.R.anim.push_bottom_in);
            contentLayout.startAnimation(animation);
        }
    }

    /**
     * Runs once the exit animation has ended. It hides the window, drops the RxBus registration
     * and clears the bound views. Unbinder.EMPTY is skipped because it holds nothing to release.
     */
    private void close(){
        super.dismiss();
        RxBus.getDefault().unregister(this);
        if (mUnBind != null && mUnBind != Unbinder.EMPTY){
            mUnBind.unbind();
        }
    }

    public Context getContext(){
        // Context of the inflated root view. It is null only if mMenuView is null.
        return mMenuView != null ? mMenuView.getContext():null;
    }

    /**
     * Shared by removeFeed and saveReport. It handles only failures, by toasting the server
     * message.
     */
    private ValidationHttpResponseHandler mValidationHttpResponseHandler = new ValidationHttpResponseHandler(){
        @Override
        public void onFailure(int error, String msg, String url) {
            super.onFailure(error, msg, url);
            ToastUtil.show(msg);
        }
    };

    /**
     * The note is set to "Y" before the request so the change shows locally. On failure the
     * previous value is restored; on success the update_feed_public event is posted.
     */
    private void setFeedPublic() {
        dismiss();
        final String oldIsPublic = mNoteVO.getIsPublic();
        mNoteVO.setIsPublic("Y");
        ApplicationEx.getInstance().getServiceHelper().getCommunityService().updateFeed(new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK()) {
                    ToastUtil.show("已设为公开");
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.update_feed_public, getPostObject()));
                }
            }

            @Override
            public void onFailure(int error, String msg, String url) {
                super.onFailure(error, msg, url);
                mNoteVO.setIsPublic(oldIsPublic);
                ToastUtil.show(msg);
            }
        }, mNoteVO.getId(), "Y");
    }

    /**
     * Mirrors setFeedPublic, using "N" and the update_feed_private event.
     */
    private void setFeedPrivate(){
        dismiss();
        final String oldIsPublic = mNoteVO.getIsPublic();
        mNoteVO.setIsPublic("N");
        ApplicationEx.getInstance().getServiceHelper().getCommunityService().updateFeed(new ValidationHttpResponseHandler() {

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK()) {
                    ToastUtil.show("已设为私密");
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.update_feed_private, getPostObject()));
                }
            }

            @Override
            public void onFailure(int error, String msg, String url) {
                super.onFailure(error, msg, url);
                mNoteVO.setIsPublic(oldIsPublic);
                ToastUtil.show(msg);
            }
        }, mNoteVO.getId(), "N");
    }

    /**
     * Checks the note first, then the comment, then the plan comment. The factories clear the
     * others, so at most one of them is set.
     */
    private Object getPostObject(){
        if (mNoteVO != null)
            return mNoteVO;
        if (mCommentVO != null)
            return mCommentVO;
        if (schemeCommentDto != null)
            return schemeCommentDto;
        return null;
    }

    /**
     * Example: 广告欺诈 maps to "C". Any label not listed falls back to "A", the same code as 骚扰信息.
     */
    private String getReportReasonType(String reason){
        String type = "A";
        switch (reason){
            case "骚扰信息":
                type = "A";
                break;
            case "虚假身份":
                type = "B";
                break;
            case "广告欺诈":
                type = "C";
                break;
            case "不当发言":
                type = "D";
                break;
        }
        return type;
    }
}
