/*
 * Shows the whole course library as one scrolling list: filter groups at the top, then the courses
 * that carry every checked tag, sorted by descending sort value. A launch may pass one filter tag,
 * which starts out selected. init injects services, reads that tag and starts the first load.
 * loadData fetches the full library once, keeps its plans in allPlanList, and builds the filter
 * models followed by the course models. A filter click edits selsectFilters and then rebuilds only
 * the models after the shared blank divider from allPlanList, without a new request.
 */
package com.callelia.fitness.business.coursemarket;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.coursemarket.models.CourseMarketFiltersModel_;
import com.callelia.fitness.business.plan.dto.CourseMarketDto;
import com.callelia.fitness.business.plan.dto.CourseMarketFilterDto;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.models.CourseMarketItemModel_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioItemModel;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

/**
 * 全部课程
 */

public class CourseMarketAllActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {


    /**
     * Filled by getActivityComponent().inject in init; loadData calls it, so injection must happen
     * before the first refresh.
     */
    @Inject
    ThinService thinService;

    @BindView(R.id.course_market_all_recycler)
    RecyclerView mRecyclerView;

    /**
     * Created in the constructor so it already exists when initRecyclerView hands it to
     * ListPageHelper.
     */
    private BaseEpoxyAdapter adapter;
    private ListPageHelper mListPageHelper;

    /**
     * The filter passed in by the launching screen, kept on its own so the first filter click here
     * can take it out of selsectFilters and clear this field; after that it plays no part.
     */
    private FilterRadioItemModel selectedFilterModel;

    /**
     * Active filter models. Only the checked ones give tags to filterCourses, and a click replaces
     * entries by matching text, not object identity.
     */
    private List<FilterRadioItemModel> selsectFilters;
    private CourseMarketDto mCourseMarketDto;
    /**
     * Every plan from the last response. filterCourses reads it on each filter click, and when no
     * filters exist it is sorted in place and shown directly.
     */
    private List<PlanDto> allPlanList;
    private boolean firstRefresh;

    public CourseMarketAllActivity() {
        adapter = new BaseEpoxyAdapter();
        selsectFilters = new ArrayList<>();
        firstRefresh = true;
    }

    /**
     * @param filterRadioItemModel 从首页跳转时带入的筛选标签
     */
    public static void launchActivity(Context context, FilterRadioItemModel filterRadioItemModel) {
        // The key must match the one read in init; a null model is stored as null, and init then
        // adds no filter.
        Bundle bundle = new Bundle();
        bundle.putParcelable("filterRadioItemModel", filterRadioItemModel);
        Utils.jumpUI(context, CourseMarketAllActivity.class, bundle);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("课程库");
        mTitleBar.setRightTextDrawable(R.mipmap.icon_plaza_search);
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseMarketSearchActivity.launchActivity(CourseMarketAllActivity.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_market_all;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setSwipeBackEnable(false);
        // Injection comes before initRecyclerView because that method calls onRefresh with this
        // activity as the load listener, and loadData uses thinService.
        getActivityComponent().inject(this);
        // Paired with the unregister call in onDestroy.
        RxBus.getDefault().register(this);

        //查询上个页面传递过来的筛选
        if (getIntent().getExtras() != null) {
            // Starts that filter as selected, so the first build pre-checks the matching chip and
            // the first course list is already filtered by its tag.
            selectedFilterModel = getIntent().getExtras().getParcelable("filterRadioItemModel");
            if (selectedFilterModel != null) {
                selsectFilters.add(selectedFilterModel);
            }
        }

        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in init before the base class tears down.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initRecyclerView() {
        mListPageHelper = new ListPageHelper(mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~")
                .image(R.mipmap.common_img_blankxiajia));
        // The library arrives in one response, so paging is turned off.
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();

    }

    @Override
    public void loadData(boolean isRefresh) {
        // isRefresh is ignored: each call fetches the whole library again and rebuilds every
        // model. The dialog is dismissed on both outcomes, and on error the list is left as it
        // was.
        showProgressDialog();
        mRxManager.add(thinService.getCourseMarketAll(applicationEx.getServerId())
                .subscribe(new ResponseSubscriber<CourseMarketDto>() {
                    @Override
                    protected void responseOnError(int errorCode, String msg) {
                        dismissProgressDialog();
                    }

                    @Override
                    protected void responseOnNext(CourseMarketDto dto) {
                        dismissProgressDialog();
                        mCourseMarketDto = dto;
                        List<CourseMarketFilterDto> filters = mCourseMarketDto.getFilters();
                        Map<String, PlanDto> itemMap = mCourseMarketDto.getItemMap();
                        allPlanList = new ArrayList<>();
                        // Only the map values are kept; their order follows the map's iteration,
                        // so sortCourses sets the display order.
                        allPlanList.addAll(itemMap.values());

                        List<EpoxyModel<?>> models = new ArrayList<>();
                        // Filters go first so that blankModel, appended at the end of the filter
                        // models, separates them from the courses; the click handler depends on
                        // that position.
                        models.addAll(buildFiltersModel(filters));//筛选
                        models.addAll(buildCourseMarketItemModels(filterCourses()));//课程

                        mListPageHelper.ensureList(models);
                    }
                }));
    }

    //根据筛选条件过滤下啊
    private List<PlanDto> filterCourses() {
        // A plan is kept only if its tag list contains every checked tag text. Example: with Yoga
        // and Beginner checked, tags [Yoga, Beginner, Core] pass and [Yoga] fails. A plan with
        // null tags is dropped on this path. If filters exist but none is checked, needFilterTags
        // stays empty, containsAll of an empty list is true, and every plan with non-null tags
        // passes.
        List<PlanDto> needPlanList = new ArrayList<>();
        List<String> needFilterTags = new ArrayList<>();
        if (selsectFilters != null && selsectFilters.size() > 0) {
            for (FilterRadioItemModel model : selsectFilters) {
                if (model.isChecked()) {
                    needFilterTags.add(model.getText());
                }
            }
            for (PlanDto planDto : allPlanList) {
                if (planDto != null) {
                    List<String> tas = planDto.getTags();
                    if (tas != null && tas.containsAll(needFilterTags)) {
                        needPlanList.add(planDto);
                    }
                }
            }
            return sortCourses(needPlanList);
        } else {
            // With no filters at all, allPlanList itself is sorted and returned, including plans
            // with null tags.
            return sortCourses(allPlanList);
        }

    }

    private List<PlanDto> sortCourses(List<PlanDto> planDtos) {
        // Lists of zero or one plan are returned untouched.
        if (planDtos.size() > 1) {
            // Sorts the given list in place, highest getSort first, because other is compared
            // against one. Example: sorts 2, 9, 5 become 9, 5, 2. A null on either side counts as
            // equal. Collections.sort may throw IllegalArgumentException when comparisons are
            // inconsistent; it is caught and printed, and the list is returned in whatever order
            // it was left.
            try {
                Collections.sort(planDtos, new Comparator<PlanDto>() {
                    public int compare(PlanDto one, PlanDto other) {
                        return other == null || one == null ? 0 : Integer.compare(other.getSort(), one.getSort());

                    }
                });
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
        return planDtos;
    }


    private List<EpoxyModel<?>> buildFiltersModel(List<CourseMarketFilterDto> filterDtos) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        if (filterDtos != null) {
            // This divider closes the filter section and is the anchor for click refreshes. Each
            // click drops the models after it and appends new course models, while the filter rows
            // stay in place. Its random id is fixed for this build.
            HorizontalBlankModel_ blankModel = new HorizontalBlankModel_();
            blankModel.id(UUID.randomUUID().toString()).bgColor(getResources().getColor(com.alveren.stcore.R.color.window_background));
            for (CourseMarketFilterDto courseMarketFilterDto : filterDtos) {
                // Pre-checks each child whose text equals a selected filter's text, so a tag
                // passed from the index screen shows as checked. Matching is by text, so children
                // with equal text in several groups are all checked.
                if (selsectFilters.size() > 0) {
                    for (FilterRadioItemModel model : courseMarketFilterDto.getChildren()) {
                        for (FilterRadioItemModel filterRadioItemModel : selsectFilters) {
                            if (filterRadioItemModel.getText().equals(model.getText())) {
                                model.setChecked(true);
                            }
                        }

                    }
                }
                CourseMarketFiltersModel_ model_ = new CourseMarketFiltersModel_();
                model_.id(UUID.randomUUID().toString())
                        .context(this)
                        .radioEnable(true)
                        .courseMarketFilterDto(courseMarketFilterDto)
                        .adapterCallbacks(new AdapterCallbacks() {
                            @Override
                            public void onCourseFilterClicked(FilterRadioItemModel model) {

                                //删除上个页面传进来的筛选
                                if (selectedFilterModel != null) {
                                    selsectFilters.remove(selectedFilterModel);
                                    selectedFilterModel = null;
                                }
                                // Removes every entry with the clicked text; together with the add
                                // below this acts as a toggle. Example: list [Yoga], user unchecks
                                // Yoga, the list becomes empty, and filterCourses then returns all
                                // plans.
                                for (Iterator it = selsectFilters.iterator(); it.hasNext(); ) {
                                    FilterRadioItemModel next = (FilterRadioItemModel) it.next();
                                    if (next.getText().equals(model.getText())) {
                                        it.remove();
                                    }

                                }
                                if (model.isChecked()) {
                                    selsectFilters.add(model);
                                }
                                // The filter rows stay and only the course part is rebuilt from
                                // allPlanList, so no request is made.
                                adapter.removeAllAfterModel(blankModel);
                                mListPageHelper.ensureList(blankModel, buildCourseMarketItemModels(filterCourses()));
                            }
                        });
                models.add(model_);
            }
            models.add(blankModel);
        }

        return models;
    }


    private List<EpoxyModel<?>> buildCourseMarketItemModels(List<PlanDto> planDtos) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        // A null or empty list gives one placeholder with a fixed id, so the course section always
        // holds at least one model.
        if (planDtos == null || planDtos.size() == 0) {
            models.add(new EmptyDataEpoxyModel_().id("EmptyDataEpoxyModel_").image(R.mipmap.common_img_blank_empty).
                    text("暂时没有相应的课程，轻轻会尽快补充哦！"));
        } else {
            for (PlanDto planDto : planDtos) {
                models.add(buildCourseMarketItemModel(planDto));
            }
            // The trailing divider has a fixed id and is added only after a non-empty list.
            HorizontalBlankModel_ blankModel_ = new HorizontalBlankModel_();
            blankModel_.id("CourseMarketItemModelBlank_").bgColor(getResources().getColor(com.alveren.stcore.R.color.window_background));
            models.add(blankModel_);
        }

        return models;
    }

    private EpoxyModel<?> buildCourseMarketItemModel(PlanDto planDto) {
        // The description is the tag list's toString, for example "[Yoga, Core]", or "无" when tags
        // are null.
        String s = "无";
        if (planDto.getTags() != null) {
            s = planDto.getTags().toString();
        }
        CourseMarketItemModel_ model = new CourseMarketItemModel_();
        // The item id is the plan id, so it stays the same across rebuilds, unlike the random ids
        // used for the filter rows.
        model.id(planDto.getId())
                .context(this)
                .title(planDto.getName())
                .desc(s)
                .pic(planDto.getPic())
                .progress(planDto.getTrainingTime())
                .onClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        planDto.jumpToPlanDetail(CourseMarketAllActivity.this);
                    }
                });

        // The status label and the badge are set only when each value is 0; otherwise the model
        // keeps its defaults.
        if (planDto.getSubscribed() == 0) {
            model.statusName("已添加")
                    .statusBackgroundDrawable(getResources().getDrawable(R.drawable.button_half_left_circle_blue_selector));
        }
        if (planDto.getIsSelection() == 0) {
            model.newBackgroundDrawable(getResources().getDrawable(
                    R.mipmap.ic_course_new));
        }

        return model;
    }


    /**
     * Contract between CourseMarketFiltersModel_ and its host screen for chip clicks. Both
     * activities implement it inline and receive the clicked FilterRadioItemModel.
     */
    public interface AdapterCallbacks {

        void onCourseFilterClicked(FilterRadioItemModel model);
    }
}
