/*
 * Shows one category tab of a course market as an Epoxy list of plans. A caller builds it through
 * newInstance with a tab title and the market data, and init connects the Epoxy controller to the
 * bound RecyclerView before filling it. initRecyclerData takes the category entries whose title
 * equals this tab's title and resolves their plans through the market's id-to-plan map. It orders
 * the plans by sort value, highest first, and hands them with the market's filters to the
 * controller. The fragment stays registered on RxBus from init until onDestroyView.
 */
package com.callelia.fitness.business.plan;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.business.plan.controller.CourseMarketItemController;
import com.callelia.fitness.business.plan.dto.CourseMarketDto;
import com.callelia.fitness.business.plan.dto.CourseMarketFilterDto;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.qingplus.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class CourseMarketItemFragment extends BaseFragment{

    @BindView(R.id.course_market_item_recycler)
    EpoxyRecyclerView mEpoxyRecyclerView;


    private String mTitle;
    private CourseMarketDto mCourseMarketDto;
    private CourseMarketItemController mEpoxyController;


    /**
     * Title and data are set directly on the new instance; init reads mCourseMarketDto, and a null
     * one leaves the list empty.
     */
    public static CourseMarketItemFragment newInstance(String title, CourseMarketDto courseMarketDto){
        CourseMarketItemFragment fragment = new CourseMarketItemFragment();
        fragment.mTitle = title;
        fragment.mCourseMarketDto = courseMarketDto;
        return fragment;
    }

    @Override
    public void init() {
        getActivityComponent().inject(this);

        RxBus.getDefault().register(this);
        // The controller has to exist before initRecyclerData runs, because that method ends by
        // pushing the plans into it.
        initRecyclerView();

        if (mCourseMarketDto != null){
            initRecyclerData(mCourseMarketDto);
        }

    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_market_item;
    }

    private void initRecyclerView() {
        mEpoxyController = new CourseMarketItemController(getActivity());
        mEpoxyRecyclerView.setAdapter(mEpoxyController.getAdapter());
    }

    public void initRecyclerData(CourseMarketDto thinRecommendDto) {
        List<CommonListDto> thinList = thinRecommendDto.getThinList();


        List<PlanDto> planList = new ArrayList<>();
        List<CourseMarketFilterDto> filterList = thinRecommendDto.getFilters();
        Map<String, PlanDto> planMap = thinRecommendDto.getItemMap();
        // Every entry whose title matches adds its plans, so two entries with the same title add
        // them twice. For the fixed catch-all title checked below, every plan in the map is added
        // instead of the entry's own ids.
        for (int j = 0; j < thinList.size(); j++) {
            CommonListDto dto = thinList.get(j);
            if (dto.getTitle().equals(mTitle)){
                if (mTitle.equals("全部")){
                    planList.addAll(planMap.values());
                }else {
                    List<PlanDto> subList = dto.getData(PlanDto.class);
                    for (PlanDto planDto : subList) {
                        // An id that is absent from the map adds null, and the comparator below
                        // treats null as equal to any plan.
                        planList.add(planMap.get(planDto.getId()));
                    }
                }
            }
        }

        if (planList.size() > 1){
            try {
                Collections.sort(planList, new Comparator<PlanDto>() {
                    @Override
                    public int compare(PlanDto o1, PlanDto o2) {
                        if(null==o2||null==o1){
                            return 0;
                        }
                        // The arguments are swapped to sort in descending order: for sorts 3 and
                        // 5, Integer.compare(5, 3) is positive, so the plan with 5 comes first.
                        return Integer.compare(o2.getSort(), o1.getSort());

                    }
                });
            }catch (IllegalArgumentException e){
                e.printStackTrace();

            }
        }

        mEpoxyController.setPlanList(planList,filterList);
    }
}
