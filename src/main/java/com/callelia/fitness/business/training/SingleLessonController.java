/*
 * Fills an Epoxy adapter with one lesson: its main point model, then, when the lesson has actions,
 * a title carrying the action count, one model per action and the recommended list. Only the first
 * three actions are shown at first; when there are more, a toggle model shows or hides the rest.
 * bindData always starts collapsed and rebuilds from scratch.
 */
package com.callelia.fitness.business.training;

import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.business.training.models.ActionListOpenModel_;
import com.callelia.fitness.business.training.models.ActionTitleModel_;
import com.callelia.fitness.business.training.models.LessonActionModel;
import com.callelia.fitness.business.training.models.LessonActionModel_;
import com.callelia.fitness.business.training.models.LessonMainPointModel_;
import com.callelia.fitness.business.training.vo.SingleLessonVO;
import com.callelia.fitness.business.training.vo.TrainingActionVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SingleLessonController {

    /**
     * Number of actions shown before the toggle is used.
     */
    private static final int DEFAULT_SHOW_SIZE = 3;
    private BaseEpoxyAdapter adapter;
    private SingleLessonVO singleLesson;

    /**
     * Expanded state of the hidden actions, reset on each bindData and flipped by the toggle.
     */
    private boolean isOpen;

    public SingleLessonController(BaseEpoxyAdapter adapter) {
        this.adapter = adapter;
    }

    public void bindData(SingleLessonVO singleLesson) {
        this.isOpen = false;
        this.singleLesson = singleLesson;
        buildModels();
    }

    private void buildModels() {
        // A null lesson returns before clearing, so the adapter keeps its previous models.
        if (this.singleLesson == null) {
            return;
        }

        // Clearing first keeps a rebind from duplicating rows.
        adapter.clear();

        //视野、重点
        adapter.addModel(new LessonMainPointModel_().id("LessonMainPointModel").item(singleLesson.getPoint()).userModel(ApplicationEx.getInstance().getCurrentUser()));

        //运动列表
        List<TrainingActionVO> actionVOS = singleLesson.getItems();
        // The recommended list is added inside this check, so a lesson without actions gets no
        // recommendations.
        if (!Utils.isListEmpty(actionVOS)) {

            int size = actionVOS.size();
            List<LessonActionModel> activeModels;

            adapter.addModel(new ActionTitleModel_().id("ActionTitleModel").actionCount(size));

            // Number of hidden actions. Example: 5 actions give count 2, so actions 3 and 4 start
            // hidden and a toggle is appended.
            final int count = size - DEFAULT_SHOW_SIZE;

            if (count > 0) {
                activeModels = new ArrayList<>(count);
            } else {
                // Nothing is ever added to this empty list, since index 3 or higher exists only
                // when count is positive.
                activeModels = Collections.EMPTY_LIST;
            }

            for (int i = 0; i < size; i++) {
                TrainingActionVO actionVO = actionVOS.get(i);
                // Ids depend on the index, so the same action keeps the same id across rebuilds.
                LessonActionModel lessonActionModel = new LessonActionModel_().id("LessonActionModel" + i).item(actionVO);
                if (i >= DEFAULT_SHOW_SIZE) {
                    lessonActionModel.hide();
                    activeModels.add(lessonActionModel);
                }
                adapter.addModel(lessonActionModel);
            }
            if (count > 0) {
                List<LessonActionModel> finalActiveModels = activeModels;
                // Each tap flips isOpen and shows or hides every hidden action together; the
                // analytics event is recorded only when opening.
                adapter.addModel(new ActionListOpenModel_().id("ActionListOpenModel").notifyListener((position, epoxyModel) -> {
                    isOpen = !isOpen;
                    if (isOpen) {
                        AppAnalytics.sharedInstance().recordEvent("59f18b0743170e22741c3b32");
                    }
                    for (LessonActionModel model : finalActiveModels) {
                        model.show(isOpen);
                    }
                }));
            }



            //推荐列表
            adapter.addModels(ModelCenterHelper.parseData(singleLesson.getThinList(), null));
        }

    }
}
