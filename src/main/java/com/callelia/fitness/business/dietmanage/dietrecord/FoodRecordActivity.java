/*
 * Lets the user search a food database and build a list of foods for one diet entry, then submits
 * that list. The screen switches between three panels through updateStatus: keyword chips (history
 * from the local DAO, hot keywords from DietService), a paged search-result list fed by
 * ThinService through ListPageHelper, and the list of added foods. Result items talk back over
 * RxBus: one event opens a bottom popup holding DietRecordView, and the other adds the chosen food
 * to recordsAdapter. The "finish" button turns each added food into a MealItemDto with its
 * calories, sends the batch, posts refresh events and closes the screen. The keywords field, kept
 * up to date by the TextWatcher, is shared by search, parseData and the history save.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyModel;
import com.aries.ui.util.StatusBarUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FoodUnitDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.dietrecord.models.FoodAddedRecordModel_;
import com.callelia.fitness.business.dietmanage.dietrecord.models.FoodBankModel_;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.AppSearchRecordModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.widget.DietRecordView;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.SharedPreferencesUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FlowLayout;
import com.callelia.fitness.view.popupwindow.CommonBottomUpPopwindow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FoodRecordActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    public static final String RXBUS_EVENT_SHOW_DIET_RECORD_POPWINDOW = "show_diet_record_popwindow";
    public static final String RXBUS_EVENT_ADD_FOOD = "add_food";

    /**
     * The three panel states passed to updateStatus, which shows exactly one of the chip panel,
     * the result list or the added-food list.
     */
    public static final int STATUS_SEARCH = 1;
    public static final int STATUS_SEARCH_RESULT = 2;
    public static final int STATUS_RECORD = 3;

    public static final int REQUESTCODE_FOOD_RECORD = 11;

    public static final String BUNDLE_KEY_KEYWORD = "keyword";
    /**
     * Written by launchActivityWithMealTime and read in initData; when absent, mealTime stays 0.
     */
    public static final String BUNDLE_KEY_MEALTIME = "KEY_MEAL_TIME";
    public static final String BUNDLE_KEY_FOOD = "food";

    @BindView(R.id.edit_search)
    EditText searchEditText;

    @BindView(R.id.btn_clear_keyword)
    ImageButton clearSearchKeywordBtn;

    @BindView(R.id.btn_cancle)
    TextView cancelTextView;

    @BindView(R.id.food_record_layout)
    RelativeLayout foodRecordLayout;

    @BindView(R.id.recycler_view_recorded)
    RecyclerView recyclerViewRecorded;

    @BindView(R.id.text_finish_add)
    TextView textFinishAdd;

    @BindView(R.id.text_record_hint)
    TextView textRecordHint;


    @BindView(R.id.layout_hot_search_container)
    LinearLayout layoutHotSearchContainer;

    @BindView(R.id.layout_histroy_keywords)
    FlowLayout layoutHistroyKeywords;

    @BindView(R.id.layout_hot_keywords)
    FlowLayout layoutHotKeywords;

    @BindView(R.id.recycler_view_search_result)
    RecyclerView recyclerViewSearchResult;

    @BindView(R.id.search_record_layout)
    RelativeLayout searchRecordLayout;

    @BindView(R.id.text_clear_histroy_keywords)
    TextView textClearHistroyKeywords;

    @BindView(R.id.text_hot_keyword_title)
    TextView textHotKeywordTitle;

    @BindView(R.id.layout_search_record_container)
    RelativeLayout layoutSearchRecordContainer;

    /**
     * Paged by SearchResultListPageHelper, which reads rows from this adapter. recordsAdapter
     * below only ever receives FoodAddedRecordModel_ entries, and containsFood casts every model
     * on that basis.
     */
    private BaseEpoxyAdapter searchResultAdapter = new BaseEpoxyAdapter();
    private BaseEpoxyAdapter recordsAdapter = new BaseEpoxyAdapter();

    /**
     * Its page index is sent with each findFood request, and its onRefresh is how the search is
     * started from the keyboard and from chips.
     */
    private ListPageHelper SearchResultListPageHelper;

    @Inject
    DietService dietService;

    @Inject
    ThinService thinService;

    private String keywords;
    private int currentStatus;
    private IMyDao myDao;
    private CommonBottomUpPopwindow commonBottomUpPopwindow;
    private DietRecordView dietRecordView;

    /**
     * Default meal time for this session: it fills search results whose meal time is 0 and seeds
     * DietRecordView when the popup is first created.
     */
    private int mealTime;

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(30));

    /**
     * Keyword chip sizes in pixels: 30dp tall, 15dp side padding, 5dp side margin.
     */
    int height = SizeUtils.dp2px(30);
    int padding = SizeUtils.dp2px(15);
    int margin = SizeUtils.dp2px(5);

    /**
     * MAX_SIZE caps the number of distinct added foods; PAGESIZE is the row count asked for each
     * findFood page.
     */
    private final static int MAX_SIZE = 20;
    private final static int PAGESIZE = 20;

    /**
     * A single params instance is shared by every keyword chip in both flow layouts. Both add
     * methods set the same margins on it before each addView.
     */
    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
    /**
     * Separator for the keyword string kept in shared preferences, used only when that string is
     * migrated into the database.
     */
    private static final String SPLIT_CHAR = "#%#";

    // Type 3 means the record was deleted from the list
    AdapterNotifyListener listener = (type, model) -> {
        if (type == 3) {
            recordsAdapter.removeModel(model);
            // Recounts after removal. When the last record goes, countTotalCal disables the finish
            // button and returns to the search panel.
            countTotalCal();
        }
    };


    /**
     * Unregisters the RxBus subscription made in init so the handlers stop getting events after
     * the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (commonBottomUpPopwindow != null) {
            commonBottomUpPopwindow.close();
        }
        KeyboardUtils.hideSoftInput(this);
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Order matters: registration and injection come before any service call. myDao must be set
     * before updateStatus(STATUS_SEARCH), which loads history chips. initRecyclerView must create
     * SearchResultListPageHelper before any listener can call onRefresh.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        getActivityComponent().inject(this);

        initTitleBar();

        myDao = applicationEx.getUserDaoHelper().getMyDao();

        initRecyclerView();
        setListener();
        updateStatus(STATUS_SEARCH);
        initData();

        new Handler().postDelayed(() -> KeyboardUtils.showSoftInput(this), 300);
    }


    private void initTitleBar() {

        searchEditText.setHint("输入食物名称");

        // Clearing the text fires afterTextChanged, which hides this button again and resets the
        // hint.
        clearSearchKeywordBtn.setOnClickListener((View view) -> searchEditText.setText(""));

        cancelTextView.setOnClickListener((View view) -> back());

        StatusBarUtil.setStatusBarLightMode(this);
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // mealTime stays 0 when there are no extras or the key is missing.
            mealTime = extras.getInt(BUNDLE_KEY_MEALTIME, 0);
        }
        loadHistoryKeywords();
        loadHotKeywords();
    }

    private void setListener() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so "  rice " is stored as "rice" and a whitespace-only entry counts as
                // empty. This field is what search, parseData and the history save read.
                keywords = editable.toString().trim();
                if (StringUtils.isEmpty(keywords)) {
                    clearSearchKeywordBtn.setVisibility(View.GONE);
                } else {
                    clearSearchKeywordBtn.setVisibility(View.VISIBLE);
                }

                // With the field empty, the hint depends on whether any food is already added.
                if (StringUtils.isEmpty(keywords)) {
                    if (recordsAdapter.getItemCount() > 0) {
                        searchEditText.setHint("继续添加食物");
                    } else {
                        searchEditText.setHint("输入食物名称");
                    }
                }
            }
        });

        searchEditText.setOnEditorActionListener((TextView view, int actionId, KeyEvent event) -> {

            // Only the search action with non-empty keywords starts a search; every other case
            // returns false and leaves the key to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!StringUtils.isEmpty(keywords)) {
                    SearchResultListPageHelper.onRefresh();
                    return true;
                }
            }

            return false;
        });

        // Any touch on the field switches back to the chip panel, which also reloads history.
        // Returning false lets the EditText still take focus and place the cursor.
        searchEditText.setOnTouchListener((View v, MotionEvent event) -> {
            updateStatus(STATUS_SEARCH);
            return false;
        });
    }

    private void initRecyclerView() {

        SearchResultListPageHelper = new ListPageHelper(recyclerViewSearchResult, searchResultAdapter, this);

        recyclerViewRecorded.setAdapter(recordsAdapter);
        recyclerViewRecorded.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Rebuilds the history chips from the database rows of type 2. Removing all views first means
     * repeated calls, such as the two during init, do not duplicate chips.
     */
    private void loadHistoryKeywords() {

        if (layoutHistroyKeywords.getChildCount() > 0) {
            layoutHistroyKeywords.removeAllViews();
        }

        List<AppSearchRecordModel> searchRecords = myDao.getSearchRecords(2);
        if (Utils.isListEmpty(searchRecords)) {
            // Migrate keywords previously stored in shared preferences into the database
            String record = new SharedPreferencesUtil(this,
                    "course_key_histroy").getSPValue("key_histroy", "").toString();
            List<String> list = null;
            if (!Utils.isEmpty(record)) {
                list = Utils.convertArray(Utils.stringIntoArray(record, SPLIT_CHAR));
            }

            if (Utils.isListEmpty(list)) {
                // Nothing in either store: returns without changing the container's visibility.
                return;
            }

            for (String item : list) {
                saveSearchHistoryKeyword(item);
            }
        }
        // Queried again so freshly migrated keywords are shown in this same pass.
        searchRecords = myDao.getSearchRecords(2);
        if (Utils.isListEmpty(searchRecords)) {
            layoutSearchRecordContainer.setVisibility(View.GONE);
            return;
        }
        layoutSearchRecordContainer.setVisibility(View.VISIBLE);

        for (AppSearchRecordModel item : searchRecords) {

            String keyword = item.getContent();
            // Empty stored keywords are skipped rather than shown as blank chips.
            if (StringUtils.isEmpty(keyword)) {
                continue;
            }
            addSearchHistoryKeywordToFLow(keyword);
        }
    }

    /**
     * Both branches dismiss the progress dialog. On success the old hot chips are removed first,
     * so a reload replaces them; on error the hot title is hidden and the error text is shown.
     */
    private void loadHotKeywords() {

        showProgressDialog();
        mRxManager.add(dietService.getHotSearchKeywords().subscribe(new ResponseSubscriber<List<String>>() {
            @Override
            protected void responseOnNext(List<String> keywords) {

                layoutHotKeywords.removeAllViews();
                textHotKeywordTitle.setVisibility(View.VISIBLE);
                for (String keyword : keywords) {
                    addHotKeyword(keyword);
                }
                textHotKeywordTitle.setVisibility(View.VISIBLE);
                dismissProgressDialog();
            }

            @Override
            protected void responseOnError(int what, String error) {

                textHotKeywordTitle.setVisibility(View.GONE);
                dismissProgressDialog();
                ToastUtil.show("" + error);
            }
        }));
    }

    private void clearHistoryKeyword() {
        // The database rows are deleted here, and the keywords kept in shared preferences too, or
        // the next history load would migrate them back. The old chips stay in the hidden container
        // until the next history load clears them.
        layoutSearchRecordContainer.setVisibility(View.GONE);
        myDao.clearSearchRecordsByType(2);
        getSharedPreferences("course_key_histroy", MODE_PRIVATE).edit().remove("key_histroy").apply();
    }

    @OnClick({R.id.text_clear_histroy_keywords, R.id.text_finish_add})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.text_clear_histroy_keywords:

                clearHistoryKeyword();

                break;
            case R.id.text_finish_add:

                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493315");

                recordDiet();
                break;
            default:
                break;
        }
    }


    /**
     * For each added food, calories = currentValue / unit amount × unit calories, truncated to
     * int. For example, 150 with a 100-unit, 116-calorie unit gives 1.5 × 116 = 174. The amount
     * text is the float joined to the unit, for example "150.0g".
     */
    private void recordDiet() {
        showProgressDialog();
        List<MealItemDto> list = new ArrayList<>();

        List<FitNutrientV4VO> foods = getAllFood();

        for (FitNutrientV4VO food : foods) {

            FoodUnitDto foodUnitDto = food.getCheckedUint();

            float currentValue = food.getCurrentValue();
            int cals = (int) ((currentValue / foodUnitDto.getAmount()) * foodUnitDto.getCalory());

            MealItemDto mealItemDto = new MealItemDto(currentValue + foodUnitDto.getUnit(), cals, food.getFoodname(), food.getMealTime());
            list.add(mealItemDto);
        }

        // No foods means no request. The finish button is disabled while the list is empty, so
        // this is normally not reached.
        if (Utils.isListEmpty(list)) {
            return;
        }

        // On success it opens the publishing screen with the same foods, posts true on three
        // refresh tags for other screens, then finishes. On error the toast shows and the list
        // stays for another try.
        mRxManager.add(dietService.recordDietOnly(list).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String s) {

                dismissProgressDialog();
                DietRecordPublishingActivity.launchActivity(FoodRecordActivity.this, foods);
                RxBus.getDefault().post(true, "diet_record_delete_success");
                RxBus.getDefault().post(true, "RXBUS_REFRESH_DIET_PALN");
                RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");

                finish();
            }

            @Override
            protected void responseOnError(int what, String error) {

                dismissProgressDialog();
                ToastUtil.show(error);
            }
        }));
    }

    /**
     * ListPageHelper callback for both refresh and next page; hasProgessBar only decides whether
     * the dialog is shown.
     */
    @Override
    public void loadData(boolean hasProgessBar) {

        if (hasProgessBar) {
            showProgressDialog();
        }
        search();
    }

    private void search() {
        // Empty keywords end here without a request, and ensureList(null) is still called as in
        // the error branch.
        if (StringUtils.isEmpty(keywords)) {
            ToastUtil.show("请输入关键词");
            dismissProgressDialog();
            SearchResultListPageHelper.ensureList(null);

            return;
        }

        // Shows the result panel, hides the keyboard and stores the keyword in history before the
        // request goes out.
        updateStatus(STATUS_SEARCH_RESULT);

        KeyboardUtils.hideSoftInput(searchEditText);

        saveSearchHistoryKeyword(keywords);

        mRxManager.add(thinService.findFood(SearchResultListPageHelper.getPageIndex(), PAGESIZE, keywords).subscribe(new ResponseSubscriber<List<FitNutrientV4VO>>() {
            @Override
            protected void responseOnNext(List<FitNutrientV4VO> entities) {

                dismissProgressDialog();

                // Rows are applied only while the result list still uses searchResultAdapter.
                if (recyclerViewSearchResult.getAdapter() == searchResultAdapter) {

                    SearchResultListPageHelper.ensureList(parseData(entities));

                    if (Utils.isListEmpty(entities)) {
                        // An empty page after the first means the end of the results; an empty
                        // first page means nothing matched.
                        if (SearchResultListPageHelper.getPageIndex() > SearchResultListPageHelper.getFirstPage()) {
                            ToastUtil.show("没有更多了");
                        } else {
                            ToastUtil.show("没有找到相关内容");
                        }

                    }
                }
            }

            @Override
            protected void responseOnError(int what, String error) {
                dismissProgressDialog();
                if (recyclerViewSearchResult.getAdapter() == searchResultAdapter) {
                    SearchResultListPageHelper.ensureList(null);
                }
            }
        }));
    }

    /**
     * Returns an empty list for null or empty input. Items whose meal time is 0 are changed in
     * place to this screen's mealTime, so the popup and the added record see the filled value.
     * Each model also gets the current keywords.
     */
    private List<EpoxyModel<?>> parseData(List<FitNutrientV4VO> entities) {
        List<EpoxyModel<?>> datas = new ArrayList<>();
        if (Utils.isListEmpty(entities)) {
            return datas;
        }

        for (int i = 0, size = entities.size(); i < size; i++) {
            FitNutrientV4VO item = entities.get(i);
            if (item.getMealTime() == 0) {
                item.setMealTime(mealTime);
            }
            datas.add(new FoodBankModel_().item(item).keywords(keywords));
        }

        return datas;
    }


    /**
     * The back key and the cancel text both go through back(), so the keyboard is hidden before
     * finishing.
     */
    @Override
    public void onBackPressedSupport() {
        back();
    }

    private void back() {
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    /**
     * The view and popup are built once on first use and reused. initMealTime runs only then,
     * while bindData loads each new food.
     */
    @RxBusReact(clazz = FitNutrientV4VO.class, tag = RXBUS_EVENT_SHOW_DIET_RECORD_POPWINDOW)
    public void showDietRecordPopwindow(FitNutrientV4VO entity, String tag) {

        KeyboardUtils.hideSoftInput(this);
        if (commonBottomUpPopwindow == null) {
            dietRecordView = new DietRecordView(this);
            dietRecordView.initMealTime(mealTime);
            commonBottomUpPopwindow = CommonBottomUpPopwindow.newInstance(this, dietRecordView);
        }

        dietRecordView.bindData(entity);

        commonBottomUpPopwindow.showAtLocation(recyclerViewSearchResult, Gravity.CENTER, 0, 0);
    }

    @RxBusReact(clazz = FitNutrientV4VO.class, tag = RXBUS_EVENT_ADD_FOOD)
    public void addFood(FitNutrientV4VO entity, String tag) {

        if (commonBottomUpPopwindow != null) {
            commonBottomUpPopwindow.dismiss();
        }

        // Replace an existing record of the same food and meal time
        int idx = containsFood(entity);

        // The 20-item cap refuses only a new food; one that replaces an existing record passes.
        if (idx == -1 && recordsAdapter.getItemCount() >= MAX_SIZE) {
            ToastUtil.show("单次添加食物不得超过" + MAX_SIZE +"个");
            return;
        }

        if (idx != -1) {
            FoodAddedRecordModel_ model = (FoodAddedRecordModel_) recordsAdapter.getModel(idx);
            recordsAdapter.removeModel(model);
        }

        // The listener lets a later delete in the record list remove this model and recount.
        recordsAdapter.addModel(new FoodAddedRecordModel_().item(entity).listener(listener));
        updateStatus(STATUS_RECORD);
        countTotalCal();

        // Clearing the text fires the TextWatcher; the hint is then set to the continue-adding
        // text.
        searchEditText.setText("");
        searchEditText.setHint("继续添加食物");

    }

    /**
     * Returns the index of the first record with a non-empty equal food name and the same meal
     * time, or -1. The incoming item's name must be non-null, since equals is called on it. "Rice"
     * at two different meal times stays two records.
     */
    private int containsFood(FitNutrientV4VO item) {
        for (int i = 0, size = recordsAdapter.getItemCount(); i < size; i++) {
            FoodAddedRecordModel_ model = (FoodAddedRecordModel_) recordsAdapter.getModel(i);
            FitNutrientV4VO entity = model.item();
            if (entity != null) {
                if (!StringUtils.isEmpty(entity.getFoodname()) && item.getFoodname().equals(entity.getFoodname()) && item.getMealTime() == entity.getMealTime()) {
                    return i;
                }
            }
        }

        return -1;
    }


    /**
     * Uses the same formula as recordDiet, truncating each food before summing: two foods worth
     * 1.5 calories each total 2, not 3. With no models it disables finishing and returns to the
     * search panel.
     */
    public void countTotalCal() {

        List<EpoxyModel<?>> models = recordsAdapter.getAlltModel();

        if (Utils.isListEmpty(models)) {
            textFinishAdd.setText("还未添加食物");
            textRecordHint.setVisibility(View.GONE);
            textFinishAdd.setEnabled(false);
            searchEditText.setHint("输入食物名称");
            updateStatus(STATUS_SEARCH);
        } else {
            int cals = 0;
            int count = 0;

            for (EpoxyModel<?> model : models) {
                if (model instanceof FoodAddedRecordModel_) {
                    FitNutrientV4VO entity = ((FoodAddedRecordModel_) model).item();
                    FoodUnitDto foodUnitDto = entity.getCheckedUint();
                    float currentValue = entity.getCurrentValue();
                    cals += (int) ((currentValue / foodUnitDto.getAmount()) * foodUnitDto.getCalory());
                    count++;
                }
            }

            textFinishAdd.setEnabled(true);
            textFinishAdd.setText("完成（已添加" + count + "份食物，共" + cals + "千卡)");
            textRecordHint.setText("已添加" + count + "份食物");
            textRecordHint.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Entities come back in adapter order; models of any other type would be skipped.
     */
    private ArrayList<FitNutrientV4VO> getAllFood() {

        List<EpoxyModel<?>> models = recordsAdapter.getAlltModel();
        ArrayList<FitNutrientV4VO> list = new ArrayList<>();
        for (EpoxyModel<?> model : models) {
            if (model instanceof FoodAddedRecordModel_) {
                FitNutrientV4VO entity = ((FoodAddedRecordModel_) model).item();
                list.add(entity);
            }
        }

        return list;
    }


    /**
     * Opens without a meal time, so mealTime stays 0 and search results keep their own meal times.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, FoodRecordActivity.class);
        context.startActivity(intent);
    }

    public static void launchActivityWithMealTime(Context context, int mealTime) {
        Intent intent = new Intent(context, FoodRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_MEALTIME, mealTime);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Entering STATUS_SEARCH reloads the history chips every time, so each touch on the search
     * field refreshes them.
     */
    private void updateStatus(int status) {
        switch (status) {
            case STATUS_SEARCH:
                currentStatus = STATUS_SEARCH;
                foodRecordLayout.setVisibility(View.GONE);
                recyclerViewSearchResult.setVisibility(View.GONE);
                searchRecordLayout.setVisibility(View.VISIBLE);

                loadHistoryKeywords();

                break;
            case STATUS_SEARCH_RESULT:
                currentStatus = STATUS_SEARCH_RESULT;
                foodRecordLayout.setVisibility(View.GONE);
                recyclerViewSearchResult.setVisibility(View.VISIBLE);
                searchRecordLayout.setVisibility(View.GONE);

                break;
            case STATUS_RECORD:

                searchEditText.setHint("继续添加食物");
                currentStatus = STATUS_RECORD;
                foodRecordLayout.setVisibility(View.VISIBLE);
                recyclerViewSearchResult.setVisibility(View.GONE);
                searchRecordLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Type 2 marks these search keywords; loading and clearing use the same type. The current time
     * is stored with each entry.
     */
    private void saveSearchHistoryKeyword(String keywords) {
        AppSearchRecordModel item = new AppSearchRecordModel();
        item.setDate(DateUtils.getCurrentLong());
        item.setContent(keywords);
        item.setType(2);
        myDao.saveSearchRecord(item);
    }

    private void addSearchHistoryKeywordToFLow(String keyword) {

        lp.setMargins(margin, 0, margin, 0);
        TextView textView = generateKeywordView(keyword);

        layoutHistroyKeywords.addView(textView, lp);
    }

    private void addHotKeyword(String keyword) {

        lp.setMargins(margin, 0, margin, 0);
        TextView textView = generateKeywordView(keyword);

        layoutHotKeywords.addView(textView, lp);
    }

    /**
     * Clicking a chip sets the text first, and the TextWatcher updates keywords synchronously, so
     * onRefresh searches the chip's word. The analytics event is sent only when the chip sits in
     * the hot-keyword layout.
     */
    private TextView generateKeywordView(String keyword) {
        TextView textView = new TextView(this);
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextColor(getResources().getColor(com.alveren.stcore.R.color.text_content));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(keyword);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLines(1);

        textView.setClickable(true);

        textView.setBackgroundResource(R.drawable.v6_app_search_records_bg);

        textView.setOnClickListener((View view) -> {
            String keywords = textView.getText().toString();
            searchEditText.setText(keywords);
            searchEditText.setSelection(keywords.length());

            SearchResultListPageHelper.onRefresh();

            if (textView.getParent() == layoutHotKeywords) {
                AppAnalytics.sharedInstance().recordEvent("5a17cf8266b90e2aa4b89297");
            }
        });

        return textView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_record;
    }
}
