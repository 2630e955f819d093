/*
 * Shows the user's body photo history as a three-column grid of pictures and opens a photo pager
 * on tap. init registers on RxBus, injects services, derives each cell's pixel height from the
 * screen width, and sets up a ListPageHelper that runs the first refresh. loadData fetches the
 * whole history in one request, keeps the returned list in photoList, and turns each photo into a
 * PersonalPicModel_ that reports taps back to this fragment. notifyModelsChanged maps the tapped
 * model to its adapter position and passes that position together with photoList to
 * BodyFilePhotoPagerActivity. A true Boolean posted on the bus under the refresh tag reloads the
 * grid.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFilePhotoPagerActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoDto;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoHistoryDto;
import com.callelia.fitness.qingplus.mine.personal.models.PersonalPicModel_;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotoHistoryGridFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener, AdapterNotifyListener {

    @BindView(R.id.photo_history_grid_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.photo_history_grid_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BaseEpoxyAdapter adapter;
    private ListPageHelper mListPageHelper;

    /**
     * Photo URLs in server order; cleared on each successful load and refilled by parseModel.
     */
    private List<String> pics;

    /**
     * Pixel height given to every cell; it must be set in init before any model is built.
     */
    private int imgHeight;

    @Inject
    MineService mineService;
    /**
     * The latest list returned by the server. The pager indexes into it with the adapter position,
     * so model order has to match list order.
     */
    private ArrayList<BodyPhotoDto> photoList;

    public static PhotoHistoryGridFragment newInstance() {
        return new PhotoHistoryGridFragment();
    }

    /**
     * The adapter is created here so it already exists when init hands it to ListPageHelper.
     */
    public PhotoHistoryGridFragment() {

        adapter = new BaseEpoxyAdapter();
        pics = new ArrayList<>();
    }

    @Override
    public void init() {

        // Registers before the first refresh so bus events are delivered from the start.
        RxBus.getDefault().register(this);
        // Injection must come before initRecyclerView, because the refresh started there leads to
        // loadData, which uses mineService.
        getActivityComponent().inject(this);

        int screenWidth = DisplayUtils.getScreenWidth(getActivity());
        screenWidth -= DisplayUtils.dip2px(getActivity(), 10.0F);
        // Integer division over three columns after a 10 dp margin. For example, if dip2px returns
        // 30 px for 10 dp on a 1080 px screen, each cell is (1080 - 30) / 3 = 350 px high.
        imgHeight = screenWidth / 3;
        initRecyclerView();

    }


    private void initRecyclerView() {
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        EmptyDataEpoxyModel_ emptyModel = new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia);
        mListPageHelper.setEmptyModel(emptyModel);
        mListPageHelper.setGridLayoutManager(3);
        // Paging is off because one request returns the entire history.
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The subscription is handed to mRxManager rather than kept in a field.
        mRxManager.add(mineService.getBodyFilePhotoHistory().subscribe(new ResponseSubscriber<BodyPhotoHistoryDto>() {
            @Override
            public void responseOnError(int errCode, String message) {
                // Only resets the refresh state; the models already shown, photoList and pics are
                // left as they were.
                mListPageHelper.setSwipeRefreshLoadedState();
            }

            @Override
            public void responseOnNext(BodyPhotoHistoryDto bodyPhotoHistoryDto) {
                pics.clear();
                photoList = bodyPhotoHistoryDto.getUserPhoto();
                mListPageHelper.ensureList(parseModel(photoList));
            }
        }));
    }

    /**
     * Returns an empty list for a null or empty input. Otherwise it builds one model per photo in
     * input order and appends each photo's URL to pics.
     */
    private List<EpoxyModel<?>> parseModel(List<BodyPhotoDto> photoList) {

        List<EpoxyModel<?>> models = new ArrayList<>();
        if (!Utils.isListEmpty(photoList)) {
            for (BodyPhotoDto dto : photoList) {
                pics.add(dto.getUserPhoto());
                PersonalPicModel_ model = new PersonalPicModel_();
                model.height(imgHeight).url(dto.getUserPhoto()).notifyListener(this);
                models.add(model);
            }
        }
        return models;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_history_grid;
    }

    /**
     * Ignores state and uses only the model's position in the adapter as the index into photoList
     * for the pager.
     */
    @Override
    public void notifyModelsChanged(int state, EpoxyModel<?> epoxyModel) {
        int position = adapter.getModelPosition(epoxyModel);
        BodyFilePhotoPagerActivity.launchActivity(getActivity(), position, photoList);
    }

    //刷新数据
    @RxBusReact(clazz = Boolean.class, tag = "TAG_EVENT_REFRESHBODYPHOTOHISTORY")
    public void onRefreshBodyPhotoHistory(boolean result, String tag) {
        // Only a true payload reloads; false is ignored. The tag is the same one
        // PhotoHistoryListFragment listens on, so one post can refresh both fragments.
        if (result) {
            mListPageHelper.onRefresh();
        }
    }

}
