/*
 * Shows one course group as a header above a list of course rows, all filled by one call per
 * refresh. init injects the service, registers for bus events and starts the first refresh.
 * loadData fetches the groups and takes the first one; from it, it fills the header, then the
 * previous-course field, then the row models, in that order. The previous-course field holds the
 * course just before the first row whose isLocked is 0. The title bar's right text and every
 * locked row read it, and both open the same unlock dialog aimed at that course. A bus event with
 * the refresh tag reloads the list.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ObjectUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.utils.QJDialogUtils;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.model.YueZhiMainItemModel_;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Passed to ListPageHelper as its load listener in initRecyclerView; loadData is the listener
 * method implemented here.
 */
public class YueZhiMainActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.epoxy_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.epoxy_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.yuezhi_main_title_bg)
    ImageView yuezhi_main_title_bg;
    @BindView(R.id.yuezhi_main_title_name_tv)
    TextView yuezhi_main_title_name_tv;
    @BindView(R.id.yuezhi_main_title_desc_tv)
    TextView yuezhi_main_title_desc_tv;
    @BindView(R.id.yuezhi_main_title_desc_btn)
    Button yuezhi_main_title_desc_btn;

    /**
     * Handed to ListPageHelper in initRecyclerView; rows reach it only through the helper's
     * ensureList calls.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper     mListPageHelper;

    @Inject
    VipServeService vipServeService;


    /**
     * Both dialogs are created lazily and kept for reuse; courseDescTitle and courseDescText
     * record the texts courseDescDialog was last built with.
     */
    private CommonTipsDialog previousCourseDialog;
    private CommonTipsDialog courseDescDialog;
    private String courseDescTitle;
    private String courseDescText;

    /**
     * onRefreshYueZhiMain listens on this tag, so whoever posts the refresh event must use this
     * exact string.
     */
    public static final String TAG_EVENT_ONREFRESHYUEZHIMAIN = "TAG_EVENT_ONREFRESHYUEZHIMAIN";

    /**
     * Set by getPreviousCourseDTO on every non-empty load. It is null before the first load, when
     * the first course with isLocked 0 is at index 0, or when no course has isLocked 0. Dialogs
     * read it when they are opened, so clicks always use the latest load.
     */
    private YueZhiCourseDTO       previousCourseDTO;
    private YueZhiMainItemModel_  clickedYueZhiMainItemModel_;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("悦知");
        mTitleBar.setRightText("解锁说明");
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before any load, previousCourseDTO is null, so the dialog's positive button only
                // dismisses it.
                showPreviousCourseDialog(previousCourseDTO);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yuezhi_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection comes first, so vipServeService is set before the refresh started by
        // initRecyclerView can reach loadData.
        getActivityComponent().inject(this);
        // Lets the bus deliver refresh-tag events to onRefreshYueZhiMain; onDestroy undoes it with
        // unregister.
        RxBus.getDefault().register(this);
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * The exam result's Boolean event with this tag reloads the list; its value is never read.
     */
    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_ONREFRESHYUEZHIMAIN)
    public void onRefreshYueZhiMain(boolean isSuccess, String msg) {
        mListPageHelper.onRefresh();
    }

    private void initRecyclerView() {
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter,
                this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("暂无数据~").image(R.mipmap.common_img_blank_empty));
        // With load-more off, every load replaces the whole list, which is why loadData never
        // reads isRefresh.
        mListPageHelper.setIsLoadMoreEnabled(false);
        // Starts the first load as soon as the view is ready.
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The whole group list comes back in one call, so there is no paging state to track; the
        // subscription is kept in mRxManager.
        mRxManager.add(vipServeService.getYueZhiMain().subscribe(new ResponseSubscriber<List<YueZhiDTO>>() {
            @Override
            protected void responseOnNext(List<YueZhiDTO> yueZhiDTOs) {
                // Only the first group is shown. A null or empty response leaves the title as it
                // was and shows the empty list.
                if (!ObjectUtils.isEmpty(yueZhiDTOs)) {
                    YueZhiDTO yueZhiDTO = yueZhiDTOs.get(0);
                    initTitle(yueZhiDTO);
                    getPreviousCourseDTO(yueZhiDTO);
                    mListPageHelper.ensureList(buildModels(yueZhiDTO));
                } else {
                    mListPageHelper.ensureList(new ArrayList<EpoxyModel<?>>());
                }
            }

            @Override
            protected void responseOnError(int code, String msg) {
                // On error the header, the rows and previousCourseDTO keep their last values; only
                // the helper's swipe state is updated.
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }


    /**
     * Fills the header from the group's picture, name and course count; for example, 5 courses
     * gives the text "5节课程". The button listener captures this yueZhiDTO, so each load rebinds it
     * to the newest group.
     */
    private void initTitle(final YueZhiDTO yueZhiDTO) {
        StImageUtils.loadDefault(this, yueZhiDTO.getTypePic(), yuezhi_main_title_bg);
        yuezhi_main_title_name_tv.setText(yueZhiDTO.getTypeName());
        int size = yueZhiDTO.getCourseDTOS().size();
        yuezhi_main_title_desc_tv.setText(size + "节课程");
        yuezhi_main_title_desc_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCourseDescDialog(yueZhiDTO.getTypeName(), yueZhiDTO.getExplain());
            }
        });
    }

    /**
     * 获取第一个锁住课程的上一个课程
     */
    private void getPreviousCourseDTO(YueZhiDTO yueZhiDTO){
        List<YueZhiCourseDTO> courseDTOS = yueZhiDTO.getCourseDTOS();
        previousCourseDTO = null;
        // Stamps each course with its list position before checking it; the lookup below reads
        // that index back to find the preceding course.
        for(int i =0;i<courseDTOS.size();i++){
            YueZhiCourseDTO yueZhiCourseDTO = courseDTOS.get(i);
            yueZhiCourseDTO.setIndex(i);
            if(yueZhiCourseDTO.getIsLocked()==0){//获取第一个锁住的课程
                // A lock at index 3 sets previousCourseDTO to index 2. A lock at index 0, or no
                // lock at all, leaves it null.
                if (yueZhiCourseDTO.getIndex() > 0) {
                    previousCourseDTO = courseDTOS.get(yueZhiCourseDTO.getIndex() - 1);
                }
                break;
            }
        }
    }

    /**
     * Makes one row model per course, keeping the server order; a null or empty course list yields
     * an empty list.
     */
    private List<EpoxyModel<?>> buildModels(YueZhiDTO yueZhiDTO) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        List<YueZhiCourseDTO> courseDTOS = yueZhiDTO.getCourseDTOS();
        if(ObjectUtils.isEmpty(courseDTOS)){
            return models;
        }
        for (int i=0;i<courseDTOS.size();i++){
            final YueZhiCourseDTO courseDTO =courseDTOS.get(i);
            // Writes the same index that getPreviousCourseDTO already set on this course object.
            courseDTO.setIndex(i);
            YueZhiMainItemModel_ yueZhiMainItemModel_ = new YueZhiMainItemModel_();
            yueZhiMainItemModel_
                    .context(this)
                    .yueZhiCourseDTO(courseDTO)
                    .onClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (courseDTO.getIsLocked()==0) {
                                showPreviousCourseDialog(previousCourseDTO);
                            } else {
                                YueZhiCourseDetailActivity.lauchActivity(courseDTO.getId());
                            }
                        }
                    });

            models.add(yueZhiMainItemModel_);
        }
        return models;
    }

    /**
     * 上一课程未通过弹窗
     */
    private void showPreviousCourseDialog(final YueZhiCourseDTO courseDTO) {
        // The dialog is created on the first call only. Its listeners are set on every call, so
        // the positive button uses the courseDTO passed now.
        if (previousCourseDialog == null) {
            previousCourseDialog = QJDialogUtils.getCommonTipsDialog(this, "解锁说明", "进行上一节科课程内容的考核满足\n解锁条件即可开启下一节课程", "去考核", "取消");
        }
        previousCourseDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseDTO != null) {
                    YueZhiCourseDetailActivity.lauchActivity(courseDTO.getId());
                }
                previousCourseDialog.dismiss();
            }
        });
        previousCourseDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previousCourseDialog.dismiss();
            }
        });
        previousCourseDialog.show();
    }


    private void showCourseDescDialog(String title,String desc) {
        // Built again when the title or text differs from the last build. The
        // empty negative text is passed as is.
        if(courseDescDialog==null || !TextUtils.equals(courseDescTitle, title) || !TextUtils.equals(courseDescText, desc)){
            courseDescTitle = title;
            courseDescText = desc;
            courseDescDialog = QJDialogUtils.getCommonTipsDialog(this, title,desc, "我知道了", "");
            // This listener is attached only when the dialog is built; a reused dialog keeps the
            // listener it already has.
            courseDescDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                 courseDescDialog.dismiss();
                }
            });
        }
        courseDescDialog.show();
    }
}
