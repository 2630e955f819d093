/*
 * Shows the notes of one topic as a paged list, drawing either the choice feed or the all feed
 * from TopicService according to the type argument. ListPageHelper drives loading through
 * loadData, passing its page index; a refresh first resets the cursor made of mTime and mlastId.
 * Each response page becomes FeedItemModel_ rows handed to the helper, and the last note id
 * becomes the cursor for the next page. While registered with ClassConcrete, type 2 events
 * refresh, remove, share or scroll to the row whose note id matches.
 */
package com.callelia.fitness.business.topic;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.community.FeedQuickReplyActivity;
import com.callelia.fitness.business.focus.models.FeedItemModel;
import com.callelia.fitness.business.focus.models.FeedItemModel_;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.topic.remote.TopicService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TopicFeedFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener, ClassObserver{


    /**
     * Argument keys written by newInstance and read back in init.
     */
    static final String BUNDLE_KEY_TOPICID = "topicId";
    static final String BUNDLE_KEY_TYPE = "type";
    /**
     * Cursor value for the first page, restored by resetParam on every refresh.
     */
    static final String DEFAULT_LASTID = "";
    public static final int TYPE_ALL = 1;
    /**
     * Only TYPE_CHOICE selects the choice feed; any other type value, TYPE_ALL included, loads the
     * all feed.
     */
    public static final int TYPE_CHOICE = 0;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    @Inject
    TopicService topicService;


    private BaseEpoxyAdapter feedAdapter;

    private ListPageHelper mListPageHelper;

    private String mTopicId;
    private int mType;
    /**
     * Set once per refresh and sent unchanged with every later page request until the next
     * refresh.
     */
    private long mTime;
    /**
     * Id of the last note of the latest non-empty page, sent as the paging cursor; an empty page
     * leaves it unchanged.
     */
    private String mlastId;

    public static TopicFeedFragment newInstance(String topicId, int type) {
        TopicFeedFragment fragment = new TopicFeedFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_TOPICID, topicId);
        bundle.putInt(BUNDLE_KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The adapter exists from construction, so initRecyclerView can hand it to ListPageHelper
     * right away.
     */
    public TopicFeedFragment() {
        feedAdapter = new BaseEpoxyAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_feed;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Registration happens on each visible call and is undone only in onDestroyView.
        ClassConcrete.getInstance().addObserver(this);

    }

    @Override
    public void onDestroyView() {
        ClassConcrete.getInstance().removeObserver(this);
        super.onDestroyView();
    }

    @Override
    public void init() {
        super.init();
        // Injection must run before any load, because loadChoiceFeed and loadAllFeed call
        // topicService.
        getActivityComponent().inject(this);
        Bundle bundle = getArguments();
        // Without arguments no helper is built and nothing loads; mType would otherwise default to
        // 0, which is TYPE_CHOICE.
        if (bundle == null) {
            return;
        }
        mType = bundle.getInt(BUNDLE_KEY_TYPE);
        mTopicId = bundle.getString(BUNDLE_KEY_TOPICID);

        initRecyclerView();
    }

    private void initRecyclerView() {
        mListPageHelper = new ListPageHelper(recyclerView, feedAdapter,this);

        // Starts the first load through the helper, which reports back through loadData.
        mListPageHelper.onRefresh();

    }

    @Override
    public void loadData(boolean isReflash) {
        if(isReflash) {
            resetParam();
        }

        if(mType == TYPE_CHOICE) {
            loadChoiceFeed();
        } else {
            loadAllFeed();
        }
    }

    private void resetParam() {
        mTime = DateUtils.getCurrentLong();
        mlastId = DEFAULT_LASTID;
    }

    private void loadChoiceFeed() {
        // The subscription goes to mRxManager from BaseFragment, with the helper's current page
        // index and the current cursor.
        mRxManager.add(topicService.findChoiceFeedByTopicId(mTopicId,mListPageHelper.getPageIndex(),mTime,mlastId).subscribe(getResultSubscriber()));
    }

    private void loadAllFeed() {
        mRxManager.add(topicService.findAllFeedByTopicId(mTopicId,mListPageHelper.getPageIndex(),mTime,mlastId).subscribe(getResultSubscriber()));

    }

    private ResponseSubscriber<List<NoteVO>> getResultSubscriber() {
        return new ResponseSubscriber<List<NoteVO>>() {
            @Override
            protected void responseOnNext(List<NoteVO> noteVOS) {
                // An empty or null response still reaches ensureList, as an empty list.
                mListPageHelper.ensureList(feed2Models(noteVOS));
            }
            @Override
            protected void responseOnError(int responseCode, String reason) {
                // The reason is shown and the loading state ends, so a later refresh or load-more
                // can ask again.
                ToastUtil.show(reason);
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        };
    }

    /**
     * Turns one page into rows and moves the cursor. Example: ids a, b, c get positions 0, 1 and
     * 2, and mlastId becomes "c".
     */
    private List<EpoxyModel<?>> feed2Models(List<NoteVO> noteVOS) {
        if (Utils.isListEmpty(noteVOS)) {
            return new ArrayList<>();
        } else {
            resetLastId(noteVOS);
            int size = noteVOS.size();
            List<EpoxyModel<?>> models = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                NoteVO noteVO = noteVOS.get(i);
                // The position is the index within this page. equalsFeed later looks the note id up
                // in the adapter and corrects the position, ignoring the event if it is absent.
                noteVO.setPoisition(i);
                models.add(new FeedItemModel_().item(noteVO));
            }
            return models;
        }
    }

    private void resetLastId(List<NoteVO> noteVOS) {
        if (noteVOS.size() > 0) {
            NoteVO lastItem = noteVOS.get(noteVOS.size() - 1);
            // A null last element sets the cursor to an empty id.
            mlastId = lastItem != null ? lastItem.getId() : "";
        }
    }

    @Override
    public void postDataUpdate(Object data) {

    }

    @Override
    public boolean onDataUpdate(Object data) {
        EventBean eventBean = (EventBean)data;

        if (2 == eventBean.getType()) {
            switch (eventBean.getClickId()) {
                case R.id.refresh_feed_list_item:
                    NoteVO noteVO = (NoteVO) eventBean.getObj();
                    return changedItem(noteVO);
                case R.id.delete_feed:
                    NoteVO note = (NoteVO) eventBean.getObj();
                    return removedItem(note);

                case R.id.share_feed:
                    NoteVO noteShare = (NoteVO) eventBean.getObj();
                    if (noteShare != null) {
                        QJShareUtils.shareFeed(getActivity(), noteShare);
                    }
                    // Sharing counts as handled even when the note is null.
                    return true;

                case R.id.update_feed_private:
                    NoteVO noteVOp = (NoteVO) eventBean.getObj();
                    return changedItem(noteVOp);

                case R.id.update_feed_public:
                    NoteVO noteVOPublic = (NoteVO) eventBean.getObj();
                    return changedItem(noteVOPublic);

                case R.id.show_keybord:
                    NoteVO noteVOReply= (NoteVO) eventBean.getObj();
                    return showKeybord(noteVOReply);
            }
        }
        return false;
    }

    private boolean showKeybord(NoteVO noteVO) {
        if(equalsFeed(noteVO)) {
            // The offset is keyBoardY minus the row height; for example, keyBoardY 1200 with a 300
            // px row gives an offset of 900.
            int height = MugenLoadUtil.getItemHeight(recyclerView,noteVO.getPoisition());
            MugenLoadUtil.scrollToPositionWithOffset(recyclerView, noteVO.getPoisition(), FeedQuickReplyActivity.keyBoardY - height);
            return true;
        }
        return false;
    }

    private boolean changedItem(NoteVO noteVO) {
        if(equalsFeed(noteVO)){
            // The event's note replaces the item on the existing model, and only that model is
            // reported as changed.
            FeedItemModel_ feedItemModel = ((FeedItemModel_)feedAdapter.getModel(noteVO.getPoisition())).item(noteVO);
            feedAdapter.notifyModelChanged(feedItemModel);
            return true;
        }
        return false;
    }

    private boolean removedItem(NoteVO note) {
        if (equalsFeed(note)) {
            // The model is taken at the position equalsFeed just stored in the note.
            FeedItemModel_ feedItemModel = (FeedItemModel_) feedAdapter.getModel(note.getPoisition());
            feedAdapter.removeModel(feedItemModel);
            return true;
        }
        return false;
    }

    private boolean equalsFeed(NoteVO note) {
        if (note == null) {
            return false;
        }

        // Finds the adapter model carrying the same note id and stores its current position in the
        // note. Foreign notes are ignored.
        for (int i = 0; i < feedAdapter.getItemCount(); i++) {
            Object model = feedAdapter.getModel(i);
            // Only FeedItemModel rows are compared, so other model types in the adapter are
            // skipped.
            if (model instanceof FeedItemModel && ((FeedItemModel) model).getItem().getId().equals(note.getId())) {
                note.setPoisition(i);
                return true;
            }
        }
        return false;
    }
}
