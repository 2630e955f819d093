/*
 * Shows one lesson in a vertical list. The adapter and SingleLessonController are created on first
 * visibility, and until then bindData only stores the lesson, which is bound once the list is
 * built.
 */
package com.callelia.fitness.business.training;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.business.training.vo.SingleLessonVO;
import com.callelia.fitness.qingplus.base.BaseFragment;

public class SingleLessonFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private SingleLessonVO singleLesson;
    private SingleLessonController controller;

    public static SingleLessonFragment newInstance(SingleLessonVO singleLesson) {
        SingleLessonFragment fragment = new SingleLessonFragment();
        // The lesson is kept in a field, not in the arguments bundle.
        fragment.singleLesson = singleLesson;
        return fragment;
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();

        BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Auto-measure lets the list size itself from its rows.
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

        // The controller is created only here, so bindData before this point just updates the
        // stored lesson.
        controller = new SingleLessonController(adapter);
        controller.bindData(singleLesson);
    }

    /**
     * Safe to call before first visibility; later calls rebuild the list at once through the
     * controller.
     */
    public void bindData(SingleLessonVO singleLesson) {
        this.singleLesson = singleLesson;
        if (controller != null) {
            controller.bindData(singleLesson);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_lesson;
    }
}
