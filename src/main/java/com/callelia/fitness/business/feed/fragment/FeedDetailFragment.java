/*
 * Comment list of one feed, with the feed itself as the list header. loadData pages comments from
 * CommunityService using a cursor made of the last comment id and the time of the first request.
 * addComment and the RxBus handler removeComment change the list and the feed's comment count in
 * place, and each change refreshes the header's count and empty view. init registers with RxBus
 * and onDestroyView unregisters and clears the subscriptions, so the two must be called as a pair.
 */
package com.callelia.fitness.business.feed.fragment;

import android.view.View;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.feed.view.FeedDetailView;
import com.callelia.fitness.business.feed.viewholder.FeedCommentViewHolder;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * 动态详情：头部是动态本身（FeedDetailView），下面是分页加载的评论。
 */
public class FeedDetailFragment extends BaseListFragment<CommentVO> {

    private String forumid;
    private NoteVO mNoteVO;
    /** 从消息中心进入时所回复的评论id */
    private String noteItemId;
    private MineService mineService;

    private FeedDetailView mFeedDetailView;
    private HeaderHolder mHeaderHolder;
    /**
     * Created here rather than passed in, one instance per fragment.
     */
    private CommunityService communityService = new CommunityService();
    private RxManager mRxManager = new RxManager();

    /** 评论分页游标：上一页最后一条评论的id与首页请求时间 */
    private String pageId = "";
    /**
     * Set to the current time on each refresh and reused for every later page, so all pages are
     * requested relative to the same moment.
     */
    private long pageTime;

    /**
     * The values are set directly on the fields rather than through fragment arguments.
     */
    public static FeedDetailFragment newInstance(String forumid, NoteVO noteVO, String noteItemId, MineService mineService) {
        FeedDetailFragment fragment = new FeedDetailFragment();
        fragment.forumid = forumid;
        fragment.mNoteVO = noteVO;
        fragment.noteItemId = noteItemId;
        fragment.mineService = mineService;
        return fragment;
    }

    public NoteVO getmNoteVO() {
        return mNoteVO;
    }

    @Override
    public void init() {
        super.init();
        RxBus.getDefault().register(this);
    }

    @Override
    public View getHeaderView() {
        // Built once and then reused; bindData also runs when mNoteVO is null, but initComment
        // runs only when a feed is present.
        if (mFeedDetailView == null) {
            mFeedDetailView = new FeedDetailView(getActivity());
            mFeedDetailView.setActivity(getActivity());
            mFeedDetailView.bindData(mNoteVO);
            if (mNoteVO != null) {
                mFeedDetailView.initComment();
            }
        }
        return mFeedDetailView;
    }

    @Override
    public BaseRecyclerViewHolder createHeader(View headerView) {
        // Reuses one holder for the single header view.
        if (mHeaderHolder == null) {
            mHeaderHolder = new HeaderHolder(getHeaderView());
        }
        return mHeaderHolder;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        // Each comment holder is given the feed id.
        return new FeedCommentViewHolder(itemView).setFeedid(forumid);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.model_community_comment;
    }

    @Override
    public List<CommentVO> parseData(String responseData) {
        return null;
    }

    @Override
    public void loadData(boolean isRefresh) {
        // 动态没有取到（已删除或请求失败）时没有评论可加载
        if (mNoteVO == null) {
            // Calls ensureList with no data, so the load ends with nothing added.
            ensureList(null, false);
            return;
        }
        // A refresh resets the cursor: an empty pageId and the current time.
        if (isRefresh) {
            pageId = "";
            pageTime = DateUtils.getCurrentLong();
        }
        mRxManager.add(communityService.getCommentsByNoteId(forumid, pageId, pageTime, pageIndex)
                .subscribe(new ResponseSubscriber<List<CommentVO>>() {
                    @Override
                    protected void responseOnNext(List<CommentVO> comments) {
                        if (!Utils.isListEmpty(comments)) {
                            // The cursor moves to the last id of this page; for example, a page
                            // ending with id c20 makes the next request send c20 as pageId. An
                            // empty page leaves the cursor as it was.
                            pageId = comments.get(comments.size() - 1).getId();
                        }
                        ensureList(comments, false);
                        if (mFeedDetailView != null) {
                            // Evaluated after ensureList has added the page to data.
                            mFeedDetailView.showOrHideEmptyView(data.isEmpty());
                        }
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        ensureList(null, false);
                    }
                }));
    }

    /**
     * 新发的一级评论放在最前面，评论数加一
     */
    public void addComment(CommentVO vo) {
        // Index 0 places the new comment above all loaded ones.
        data.add(0, vo);
        if (mNoteVO != null) {
            mNoteVO.setComm(mNoteVO.getComm() + 1);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mFeedDetailView != null && mNoteVO != null) {
            mFeedDetailView.initComment();
            mFeedDetailView.showOrHideEmptyView(false);
        }
    }

    /**
     * 删除自己的评论：评论的更多操作里点"删除"后，服务器删掉它，列表去掉这一条，评论数减一
     */
    @RxBusReact(clazz = CommentVO.class, tag = "EVENT_REMOVECOMMENT")
    public void removeComment(CommentVO commentVO, String tag) {
        // The event reaches every registered fragment; only the one whose list holds this comment,
        // compared with equals, acts on it.
        if (!data.contains(commentVO)) {
            return;
        }
        mRxManager.add(communityService.deleteComment(commentVO.getId(), forumid, 0)
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject response) {
                        // The local list and count change only after the server confirms the
                        // delete; on error only the message is shown.
                        data.remove(commentVO);
                        mNoteVO.setComm(mNoteVO.getComm() - 1);
                        mAdapter.notifyDataSetChanged();
                        mFeedDetailView.initComment();
                        mFeedDetailView.showOrHideEmptyView(data.isEmpty());
                        ToastUtil.show("删除成功");
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        ToastUtil.show(message);
                    }
                }));
    }

    /** 动态改为公开或私密后重新显示头部 */
    public void refreshHeader() {
        if (mFeedDetailView != null) {
            mFeedDetailView.bindData(mNoteVO);
        }
    }

    /** 滚到第一条评论（头部之后） */
    public void scrollToComment() {
        if (recyclerView != null && mLinearLayoutManager != null) {
            // Position 1 is the first comment because position 0 is the header; offset 0 puts it
            // at the top edge.
            mLinearLayoutManager.scrollToPositionWithOffset(1, 0);
        } else if (recyclerView != null) {
            recyclerView.scrollToPosition(1);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering stops RxBus events from reaching this fragment, and mRxManager.clear() is
        // applied to every subscription added in loadData and removeComment.
        RxBus.getDefault().unregister(this);
        mRxManager.clear();
        super.onDestroyView();
    }

    /**
     * Plain holder around the header view; the header binds its own data through FeedDetailView.
     */
    static class HeaderHolder extends BaseRecyclerViewHolder<NoteVO> {
        HeaderHolder(View itemView) {
            super(itemView);
        }
    }
}
