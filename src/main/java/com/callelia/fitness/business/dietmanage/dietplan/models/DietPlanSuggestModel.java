/*
 * Shows a card of suggested dishes for one meal of today or tomorrow inside an Epoxy list: bind
 * hands the model's three maps to DietPlanSuggestHolder.bindData, which builds four meal tabs, a
 * day switch and a delayed first selection. Every selection ends in setChooseTab, which saves the
 * meal key as an app config value, fills the dish list from today's or tomorrow's map, and shows
 * the matching tips and background. The change button fetches a new dish list from ThinService for
 * the shown meal and day and writes it back into the same map. Maps are keyed by meal number as
 * text, and tabs 0 to 3 use the keys "1", "2", "4" and "3".
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietPlanItemDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietSuggestionDto;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 饮食sugguest
 */
public class DietPlanSuggestModel extends EpoxyModelWithHolder<DietPlanSuggestModel.DietPlanSuggestHolder> {

    /**
     * Today's dishes per meal key; the holder keeps this same map and getDietPlan puts fetched
     * lists into it, so a refreshed meal is still there after switching tabs.
     */
    @EpoxyAttribute
    Map<String, List<DietPlanItemDto>> dietPlanData;

    /**
     * Tomorrow's dishes under the same keys; when it is null, choosing a meal while tomorrow is
     * shown leaves the list as it was.
     */
    @EpoxyAttribute
    Map<String, List<DietPlanItemDto>> tomorrowPlanData;

    /**
     * Suggestion text and background URL per meal key; a null map or missing key hides the tips
     * and loads an empty URL into the background.
     */
    @EpoxyAttribute
    Map<String, DietSuggestionDto> suggestionData;

    /**
     * 是否有点击状态
     */
    private boolean isSelected = false;

    /**
     * Config key under which saveH5MealTime stores the last chosen meal number as text, written on
     * every setChooseTab call.
     */
    public static final String CONFIG_H5_MEAL_TIME = "config_h5_meal_time";

    /**
     * Holds the card's views and its per-card state: the day being shown, the list that
     * MenuItemAdapter reads, and the three maps from the last bindData.
     */
    public class DietPlanSuggestHolder extends BaseEpoxyHolder implements View.OnClickListener {

        /**
         * Day codes sent to getRecommendDiet; getDietPlan sends TODAY while isToday is true and
         * TOMORROW otherwise.
         */
        public static final int TODAY = 0; //今天
        public static final int TOMORROW = 1; //明天

        @BindView(R.id.change_layout)
        LinearLayout changeLayout;

        @BindView(R.id.change_imageview)
        ImageView changeImageView;

        @BindView(R.id.change_diet_bg)
        ImageView changeDietBg;

        @BindView(R.id.recycler_view)
        RecyclerView mRecyclerView;

        @BindView(R.id.suggest_tips_textview)
        TextView mSuggestTipsTv;

        @BindView(R.id.suggest_tips_layout)
        LinearLayout mSuggestTipsLayout;

        @BindView(R.id.tv_switch_diet_day)
        TextView switchDietDayTv;

        @BindView(R.id.tv_suggest_title)
        TextView suggestTitleTv;

        @BindView(R.id.tabs_layout)
        CommonTabLayout tabsLayout;

        /**
         * Null until the first non-empty list is shown, so the empty-list branches in setChooseTab
         * only notify once some list has been drawn.
         */
        private MenuItemAdapter mItemAdapter;
        /**
         * Points at a list from a map or from the server rather than at a copy; the adapter always
         * reads whatever this field holds.
         */
        private List<DietPlanItemDto> itemDtoList = new ArrayList<>();

        private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

        /**
         * Collects the subscription of each change-button request.
         */
        public RxManager mRxManager = new RxManager();
        /**
         * Loaded once per holder from the application context; getDietPlan starts it on the change
         * icon, and each response clears it 500 ms later.
         */
        Animation rotate = AnimationUtils.loadAnimation(ApplicationEx.getInstance(), R.anim.rotate_anim);
        /**
         * Filled by the inject call in bindData; getDietPlan creates a ThinService itself if
         * injection has not happened yet.
         */
        @Inject
        ThinService thinService;

        Map<String, List<DietPlanItemDto>> dietPlanData;
        Map<String, List<DietPlanItemDto>> tomorrowPlanData;
        Map<String, DietSuggestionDto> suggestionData;

        /**
         * The titles are breakfast, lunch, snack and dinner; tab order differs from meal
         * numbering, so snack (tab 2) is meal 4 and dinner (tab 3) is meal 3.
         */
        private final String[] mTabTitles = {"早餐", "午餐", "加餐", "晚餐"};

        /**
         * Decides which map setChooseTab reads and which day code getDietPlan sends; only the day
         * switch flips it.
         */
        private boolean isToday = true; //是否是今天

        /**
         * Returns before touching anything when today's map is null, so the card keeps its
         * previous listeners and list. Otherwise it injects ThinService through the hosting
         * activity, so getContext() must be a BaseActivity, then stores the maps, rebuilds the
         * four tabs and installs the tab and day-switch listeners.
         */
        public void bindData(final DietPlanSuggestHolder holder, final Map<String, List<DietPlanItemDto>> dietPlanData,
                             final Map<String, List<DietPlanItemDto>> tomorrowPlanData,final Map<String, DietSuggestionDto> suggestionData) {
            if (dietPlanData == null) return;
            ((BaseActivity)holder.getContext()).getActivityComponent().inject(this);

            this.dietPlanData = dietPlanData;
            this.tomorrowPlanData = tomorrowPlanData;
            this.suggestionData = suggestionData;

            // Cleared first because the same holder can be bound again, and the tab strip would
            // otherwise get the titles twice.
            mTabEntities.clear();
            for (int i = 0 ; i < mTabTitles.length; i++) {
                mTabEntities.add(new TabEntity(mTabTitles[i]));
            }

            tabsLayout.setTabData(mTabEntities);
            tabsLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    LogUtils.d("diettab", "selected position = " + position);
                    // Records that the user picked a tab, so the delayed default selection below
                    // does not move the tab afterwards.
                    isSelected = true;
                    // Maps the tab to its meal key: tab 2 gives 4, tab 3 gives 3, and tabs 0 and 1
                    // give 1 and 2 through position + 1.
                    if (position == 2) {
                        AppAnalytics.sharedInstance().recordEvent("59f18b0743170e22741c3b39");
                        setChooseTab(4);
                    } else if(position == 3) {
                        AppAnalytics.sharedInstance().recordEvent("59f18b0743170e22741c3b3a");
                        setChooseTab(3);
                    } else {
                        if (position == 0) {
                            AppAnalytics.sharedInstance().recordEvent("59f18b0743170e22741c3b37");
                        } else if (position == 1) {
                            AppAnalytics.sharedInstance().recordEvent("59f18b0743170e22741c3b38");
                        }
                        setChooseTab(position + 1);
                    }

                }
                @Override
                public void onTabReselect(int position) {
                }
            });

            // Half a second after binding, the tab follows the time of day unless the user already
            // picked one, and then the list for the current tab is shown; at 15:00, for example,
            // tab 2 is chosen and meal 4 is shown. The Handler posts to the looper of the thread
            // that binds.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                    if (!isSelected) {

                        tabsLayout.setCurrentTab(getDefaultTabPos());
                    }
                    setChooseTab(getCorrectPos());
                },  500);

            // Flips between today and tomorrow and updates the title, label and icon. It then
            // reloads the same meal from the other day's map and reselects the tab that meal maps
            // back to.
            switchDietDayTv.setOnClickListener(v -> {
                if (isToday) {
                    AppAnalytics.sharedInstance().recordEvent("5a6170eb61ed1ee7d015b29f");
                    suggestTitleTv.setText("明日饮食建议");
                    switchDietDayTv.setText("回到今日");
                    switchDietDayTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.diet_ic_yesterday, 0, 0, 0);
                } else {

                    suggestTitleTv.setText("今日饮食建议");
                    switchDietDayTv.setText("明日餐单");
                    switchDietDayTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.diet_ic_tomorrow, 0,0, 0);
                }
                isToday = !isToday;
                setChooseTab(getCorrectPos());
                // getTabPosByCorrect reverses getCorrectPos, so the tab stays where it was; meal
                // 4, for example, returns tab 2.
                int tabPos = getTabPosByCorrect(getCorrectPos());
                tabsLayout.setCurrentTab(tabPos);
            });

        }

        /**
         * Converts the current tab to a meal key: 0 gives 1, 1 gives 2, 2 gives 4, 3 gives 3, and
         * any other value gives 0.
         */
        private int getCorrectPos() {

            int correctPos = 0;
            if (tabsLayout.getCurrentTab() == 0) {
                correctPos = 1;
            } else if (tabsLayout.getCurrentTab() == 1) {
                correctPos = 2;
            } else if (tabsLayout.getCurrentTab() == 2) {
                correctPos = 4;
            } else if (tabsLayout.getCurrentTab() == 3) {
                correctPos = 3;
            }

            return correctPos;
        }

        /**
         * Picks a tab from the local hour: before 10 gives breakfast (0), 10 to 13 lunch (1), 14
         * to 16 snack (2), and 17 or later dinner (3).
         */
        private int getDefaultTabPos() {

            Date date = new Date();
            int hour = date.getHours();
            int tabPos = 0;
            if (hour >= 10) {
                if ( hour>= 10 && hour < 14) {
                    tabPos = 1;
                } else if(hour >= 14 && hour < 17) {
                    tabPos = 2;
                } else if (hour >= 17) {
                    tabPos = 3;
                }
            }

            return tabPos;
        }

        /**
         * Shows the dishes and tips for one meal key of the shown day. The key is saved first,
         * even when the day's map is null or empty and nothing else changes. A missing key empties
         * the list and returns without touching the tips. A non-empty entry gets a fresh adapter,
         * and an empty or null entry clears the list only if an adapter already exists.
         */
        private void setChooseTab(final int postition) {
            saveH5MealTime(postition);

            Map<String, List<DietPlanItemDto>> planData;
            if (isToday) {
                    planData = this.dietPlanData;
            } else {
                planData = this.tomorrowPlanData;

            }
            if (planData == null || planData.size() <= 0) {
                return;
            }

            // A key with no entry in the map is treated as missing and the visible list is
            // emptied.
            if (!planData.containsKey("" + postition)) {
                if (mItemAdapter != null) {
                    // Assigning a new empty list instead of calling clear() leaves the map's own
                    // lists untouched, and because the adapter reads this field, the notify shows
                    // zero rows.
                    itemDtoList = new ArrayList<>();
                    mItemAdapter.notifyDataSetChanged();

                }
                return;
            }
            itemDtoList = planData.get("" + postition);
            if (itemDtoList != null && itemDtoList.size() > 0) {
                // A new adapter and layout manager are set on every non-empty selection, which
                // redraws the list from the new itemDtoList.
                mItemAdapter = new MenuItemAdapter();
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mRecyclerView.setAdapter(mItemAdapter);
            } else {

                if (mItemAdapter != null) {
                    // A key mapped to null gets an empty list, so getItemCount has a list to
                    // measure.
                    if (itemDtoList == null) {
                        itemDtoList = new ArrayList<>();
                    }
                    itemDtoList.clear();
                    mItemAdapter.notifyDataSetChanged();

                }
            }

            // Without a suggestion for this key, the background is loaded from an empty URL, the
            // tips are hidden and the method ends.
            if (suggestionData == null || suggestionData.get("" + postition) == null) {
                StImageUtils.loadDefault(getContext(), "", changeDietBg);
                mSuggestTipsLayout.setVisibility(View.GONE);
                return;
            }
            DietSuggestionDto suggestionDto =  suggestionData.get("" + postition);
            StImageUtils.loadDefault(getContext(), suggestionDto.getPlanUrl(), changeDietBg);
            // The tips appear only when the suggestion text is non-empty.
            if (!StringUtils.isEmpty(suggestionDto.getSuggestion())) {
                mSuggestTipsLayout.setVisibility(View.VISIBLE);
                mSuggestTipsTv.setText(suggestionDto.getSuggestion()+"");
            } else {
                mSuggestTipsLayout.setVisibility(View.GONE);
            }

        }

        /**
         * Reads the holder's itemDtoList on every call, so the rows drawn are whatever list that
         * field points to at that moment.
         */
        class MenuItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_diet_suggest_item,
                        parent, false));
            }

            @Override
            public void onBindViewHolder(ItemViewHolder holder, int position) {
                final DietPlanItemDto itemDto = itemDtoList.get(position);
                holder.mNameTv.setText(itemDto.getName());
                // Shows the calorie value followed by the unit, so 120 is shown as 120千卡.
                holder.mCalsTv.setText(itemDto.getCalorie()+"千卡");
                // A tap on a row without a detail URL does nothing; a tap on any other row records
                // an event and opens the detail page in WebViewActivity.
                holder.mItemLayout.setOnClickListener(v -> {
                    if (StringUtils.isEmpty(itemDto.getDietUrl())) {
                        return;
                    }
                    AppAnalytics.sharedInstance().recordEvent("59f18b0743170e22741c3b3b");
                    WebViewActivity.launchDietDetailActivity(getContext(), itemDto.getDietUrl(), false);

                });
            }

            @Override
            public int getItemCount() {
                return itemDtoList.size();
            }
        }


        /**
         * Only the change button is routed to onClick here; the tabs and the day switch get their
         * listeners in bindData.
         */
        @Override
        protected void setListener() {
            changeLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.change_layout: {
                    // Uses the same tab-to-meal mapping as getCorrectPos, so the request is for
                    // the meal currently shown.
                    if (tabsLayout.getCurrentTab() == 2) {
                        //加餐
                        getDietPlan(4);
                    } else if (tabsLayout.getCurrentTab() == 3) {
                        //晚餐
                        getDietPlan(3);
                    } else {
                        getDietPlan(tabsLayout.getCurrentTab()+1);
                    }
                    break;
                }

                default: {
                    break;
                }
            }
        }

        /**
         * Spins the change icon, then asks the server for a new dish list for this meal and the
         * shown day, using the server id from ApplicationEx. On success and on error, the spin
         * stops 500 ms later on the main thread. A non-empty result replaces the shown list and is
         * stored under the meal key in the map chosen by isToday when the response arrives. An
         * empty result leaves the list and the maps as they were.
         */
        private void getDietPlan(final int mealTime) {

            AppAnalytics.sharedInstance().recordEvent("59f18b0743170e22741c3b3c");
            if(rotate!=null) {
                changeImageView.startAnimation(rotate);
            } else {
                changeImageView.setAnimation(rotate);
                changeImageView.startAnimation(rotate);
            }

            int day;

            if (isToday) {
                day = TODAY; //今天
            } else {
                day = TOMORROW;// 明天
            }
            if (thinService == null)
                thinService = new ThinService();

            mRxManager.add(thinService.getRecommendDiet(ApplicationEx.getInstance().getServerId(), mealTime, day)
                    .subscribe(new ResponseSubscriber<List<DietPlanItemDto>>() {
                        @Override
                        public void responseOnNext(List<DietPlanItemDto> data) {
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rotate != null) {
                                        changeImageView.clearAnimation();
                                    }
                                }
                            }, 500);

                            if (!Utils.isListEmpty(data)) {
                                itemDtoList = data;
                                if (isToday) {
                                    if (dietPlanData != null) {
                                        dietPlanData.put(mealTime + "", itemDtoList);
                                    }

                                } else {
                                    if (tomorrowPlanData != null) {
                                        tomorrowPlanData.put(mealTime + "", itemDtoList);
                                    }
                                }

                                mItemAdapter = new MenuItemAdapter();
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                mRecyclerView.setAdapter(mItemAdapter);
                            }
                        }

                        @Override
                        protected void responseOnError(int code, String message) {
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rotate != null) {
                                        changeImageView.clearAnimation();
                                    }
                                }
                            }, 500);
                        }
                    }));
        }

        /**
         * ButterKnife.bind fills the three fields from the row view when the holder is built.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.name_textview)
            TextView mNameTv;
            @BindView(R.id.cals_textview)
            TextView mCalsTv;
            @BindView(R.id.item_layout)
            RelativeLayout mItemLayout;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Reverses getCorrectPos: meals 0 and 1 go to tab 0, 2 to tab 1, 4 to tab 2 and 3 to tab
         * 3, and any other value falls to tab 0.
         */
        private int getTabPosByCorrect(int pos) {
            int tabPos = 0;
            switch (pos) {
                case 0 :
                    tabPos = 0;
                    break;
                case 1 :
                    tabPos = 0;
                    break;
                case 2 :
                    tabPos = 1;
                    break;
                case 3 :
                    tabPos = 3;
                    break;
                case 4 :
                    tabPos = 2;
                    break;
            }
            return tabPos;
        }
    }


    @Override
    protected DietPlanSuggestHolder createNewHolder() {
        return new DietPlanSuggestHolder();
    }

    /**
     * Hands this model's three maps to the holder each time Epoxy binds it; the holder stores the
     * same map objects.
     */
    @Override
    public void bind(final DietPlanSuggestHolder holder) {

        holder.bindData(holder, dietPlanData, tomorrowPlanData, suggestionData);

    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_diet_plan_suggest;
    }

    /**
     * Asks Epoxy to save and restore the card's view state when the card is recycled.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    /**
     * Unregisters this model from the default RxBus before the normal unbind.
     */
    @Override
    public void unbind(DietPlanSuggestHolder holder) {
        RxBus.getDefault().unregister(this);
        super.unbind(holder);
    }

    /**
     * Stores the meal key as text under CONFIG_H5_MEAL_TIME in the app config.
     */
    private void saveH5MealTime(final int mealTime) {
        ApplicationEx.getInstance().setAppConfig(CONFIG_H5_MEAL_TIME, String.valueOf(mealTime));
    }

}
