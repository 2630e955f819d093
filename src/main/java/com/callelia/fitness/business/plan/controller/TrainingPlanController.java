/*
 * Builds and maintains the item models of one Epoxy adapter for a training-plan screen. On the
 * first bindData call, bindHeader adds the stage info, a hidden calendar, the day tip, an optional
 * group entry and a fixed exercise title. Later calls keep those models and refresh them by
 * posting the dto on RxBus. Lessons always sit after the fixed title, so each bindData replaces
 * them all. Menstrual models go either before the fixed title or at the end of the list, and
 * menstrualModels records them so the next bindMenstrualData call can remove them.
 */
package com.callelia.fitness.business.plan.controller;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.SimpleEpoxyModel;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.dto.PlanMenstrualDto;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;
import com.callelia.fitness.business.plan.dto.TrainingPlanLessonDto;
import com.callelia.fitness.business.plan.models.GroupEntryModel_;
import com.callelia.fitness.business.plan.models.LessonCalendarItemModel;
import com.callelia.fitness.business.plan.models.PlanMenstrualLessonModel_;
import com.callelia.fitness.business.plan.models.PlanMenstrualModel_;
import com.callelia.fitness.business.plan.models.TrainingPlanCalendarModel_;
import com.callelia.fitness.business.plan.models.TrainingPlanLessonModel_;
import com.callelia.fitness.business.plan.models.TrainingPlanStageInfoModel_;
import com.callelia.fitness.business.plan.models.TrainingPlanTipModel_;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class TrainingPlanController {

    /**
     * Gives each lesson its current day and receives day clicks from the stage info and calendar
     * models.
     */
    private LessonCalendarItemModel.DayClickListener listener;

    private BaseEpoxyAdapter adapter;

    /**
     * Header models stay null until the first bindHeader call; the null checks there make sure
     * each one is added to the adapter only once.
     */
    private TrainingPlanStageInfoModel_ stageInfoModel;

    private TrainingPlanCalendarModel_ calendarModel;

    private GroupEntryModel_ groupEntryModel;

    private TrainingPlanTipModel_ tipModel;

    /**
     * Marks where the lesson list begins: lessons are added after it and state "0" menstrual
     * models go before it.
     */
    private SimpleEpoxyModel fixedTitleModel;

    /**
     * Latest plan data; bindHeader reads it and posts it on RxBus.
     */
    private TrainingPlanDetailDto dto;

    /**
     * Models added by the last bindMenstrualData call. The separator below is tracked apart from
     * them and removed on its own.
     */
    private ArrayList<EpoxyModel<?>> menstrualModels = new ArrayList<>();

    private HorizontalBlankModel_ menstrualBlankModel;

    /**
     * Ensures the header exists, then rebuilds the lesson part as one model per course followed by
     * a gray spacer.
     */
    public void bindData(Context context, TrainingPlanDetailDto data) {
        dto = data;
        bindHeader();

        // Removes the previous call's lessons and spacer. This works because bindHeader has just
        // made sure fixedTitleModel exists.
        adapter.removeAllAfterModel(fixedTitleModel);

        // Ids depend on position, lesson_0, lesson_1 and so on, so a rebind reuses the same id for
        // the same index.
        int i = 0;
        for (TrainingPlanLessonDto courseDto : data.getCourseDtos()) {

            TrainingPlanLessonModel_ lessonMode = new TrainingPlanLessonModel_()
                    .id("lesson_" + i)
                    .currentDay(listener.getCurrentDay())
                    .data(courseDto);

            adapter.addModel(lessonMode);
            i++;
        }

        // A random id makes the new spacer distinct from any spacer already in the adapter.
        HorizontalBlankModel_ blank = new HorizontalBlankModel_()
                .id(UUID.randomUUID().toString())
                .bgColor(context.getResources().getColor(com.alveren.stcore.R.color.window_background_gray));
        adapter.addModel(blank);

    }

    public void bindMenstrualData(Context context, PlanMenstrualDto planMenstrualDto) {

        //清除之前数据
        if (menstrualModels.size() > 0) {
            for (EpoxyModel<?> model : menstrualModels) {
                adapter.removeModel(model);
            }
            menstrualModels.clear();
        }

        // "0" puts the menstrual card and its courses above the exercise title. Any other state
        // appends the card alone at the end of the list.
        final String state = planMenstrualDto.getState();

        PlanMenstrualModel_ model = new PlanMenstrualModel_();
        model.state(state).onClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the dto from the call that built this card.
                callbacks.onRecordMenstrualClicked(planMenstrualDto);
            }
        });

        // The separator is not in menstrualModels, so it must be removed here, or a second state
        // "0" bind would leave two separators.
        if (menstrualBlankModel != null) {
            adapter.removeModel(menstrualBlankModel);
            menstrualBlankModel = null;
        }

        if (state.equals("0")) {
            // fixedTitleModel is set only after bindData has run at least once.
            adapter.insertModelBefore(model, fixedTitleModel);
            menstrualModels.add(model);

            menstrualBlankModel = new HorizontalBlankModel_()
                    .id(UUID.randomUUID().toString())
                    .bgColor(context.getResources().getColor(com.alveren.stcore.R.color.window_background_gray));

            adapter.insertModelAfter(menstrualBlankModel, model);

            EpoxyModel<?> previousModel = model;
            for (final PlanDto courseDto : planMenstrualDto.getCourses()) {
                PlanMenstrualLessonModel_ courseModel = new PlanMenstrualLessonModel_();

                String title = courseDto.getName();
                List<String> tags = courseDto.getTags();
                // The first tag, when present, replaces the name as the title, while the
                // description stays the name. For example, tags ["Yoga"] and name "Stretch" give
                // title Yoga and description Stretch.
                if (tags != null && tags.size() > 0) {
                    title = tags.get(0);
                }
                courseModel.id(courseDto.getId())
                        .context(context)
                        .title(title)
                        .desc(courseDto.getName())
                        .pic(courseDto.getPic())
                        .progress(courseDto.getTrainingTime())
                        .onClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                courseDto.jumpToPlanDetail(context);
                            }
                        });
                // Each course is inserted right after the previous one, so courses keep their
                // order: A, B, C give card, A, B, C, blank.
                adapter.insertModelAfter(courseModel, previousModel);
                previousModel = courseModel;

                menstrualModels.add(courseModel);
            }
        } else {
            adapter.addModel(model);
            menstrualModels.add(model);
        }

    }

    private final AdapterCallbacks callbacks;

    /**
     * Creates the adapter here, and getAdapter returns this same instance for the controller's
     * whole life.
     */
    public TrainingPlanController(LessonCalendarItemModel.DayClickListener listener, AdapterCallbacks callbacks) {
        this.listener = listener;
        this.callbacks = callbacks;
        this.adapter = new BaseEpoxyAdapter();
    }

    /**
     * Creates each header model on first use. On later calls it posts the new dto on RxBus for the
     * existing stage info and tip models.
     */
    private void bindHeader() {
        if (stageInfoModel == null) {
            stageInfoModel = new TrainingPlanStageInfoModel_()
                    .id("TrainingPlanStageInfoModel_")
                    .dayClickListener(listener)
                    .notifyListener((position, model) -> {
                        if (calendarModel.isShown()) {
                            adapter.hideModel(calendarModel);
                        } else {
                            // The analytics event is recorded only when the calendar is opened,
                            // not when it is closed.
                            AppAnalytics.sharedInstance().recordEvent("59f18b0643170e22741c3b23");
                            adapter.showModel(calendarModel);
                        }
                    })
                    .dto(dto);
            adapter.addModel(stageInfoModel);
        } else {
            RxBus.getDefault().post(dto, "RXBUS_EVENT_REFRESH_TRAINING_STAGEINFO");
        }

        if (calendarModel == null) {
            calendarModel = new TrainingPlanCalendarModel_()
                    .id("TrainingPlanCalendarModel_")
                    .dayClickListener(listener)
                    .hide();
            adapter.addModel(calendarModel);
        }

        if (tipModel == null) {
            tipModel = new TrainingPlanTipModel_()
                    .id("TrainingPlanTipModel_")
                    .dto(dto);
            adapter.addModel(tipModel);
        } else {
            RxBus.getDefault().post(dto, "RXBUS_EVENT_REFRESH_DAY_TIP");
        }
        // the group entry stays hidden for the rest of the day once it was closed
        final String startStr = ApplicationEx.getInstance().getAppConfig("plan_group_entry_open");
        // Uses the same formatter as the close handler, so equal strings mean the entry was closed
        // today. An empty stored value means it was never closed.
        final String todayStr = DateUtils.formatter.format(new Date());
        final boolean sholdShow = StringUtils.isEmpty(startStr) || !startStr.equals(todayStr);
        // Needs both a banner in the dto and not being closed today. Once built, the entry is
        // never rebuilt by this controller.
        if (groupEntryModel == null && sholdShow && dto.getAssociationBannerDto() != null) {
            groupEntryModel = new GroupEntryModel_()
                    .id("GroupEntryModel_")
                    .data(dto.getAssociationBannerDto())
                    .listener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the entry at once and stores today's date, which keeps it
                            // hidden until the date changes.
                            adapter.removeModel(groupEntryModel);
                            ApplicationEx.getInstance().setAppConfig("plan_group_entry_open", DateUtils.formatter.format(new Date()));
                        }
                    });
            adapter.addModel(groupEntryModel);

        }

        // Added last on the first call, so on the first bind the title follows every header model
        // that was added.
        if (fixedTitleModel == null) {
            fixedTitleModel = (SimpleEpoxyModel) new SimpleEpoxyModel(R.layout.model_plan_exercise_title)
                    .id("exercise_title_model");

            adapter.addModel(fixedTitleModel);

        }

    }

    public BaseEpoxyAdapter getAdapter() {
        return adapter;
    }

    /**
     * Lets the host react to a tap on the menstrual card, passing the dto that built that card.
     */
    public interface AdapterCallbacks {
        void onRecordMenstrualClicked(PlanMenstrualDto menstrualDto);
    }
}
