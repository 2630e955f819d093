/*
 * Runs a screen for searching traditional sports and collecting several of them into one record
 * before submitting it. Typing or tapping a keyword chip filters a sport catalog that is loaded
 * once and cached. Picking a result opens a bottom popup, and the popup sends the sport back
 * through RxBus to addSport. The screen switches between three states with updateStatus: keyword
 * search, search results, and the list of added sports. That list lives only in recordsAdapter,
 * and the finish button sends all of it to the server in one call.
 */
package com.callelia.fitness.business.sportmanage.traditionsport;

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
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.business.sportmanage.sportrecord.SportRecordPublishingActivity;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionsSportCategoryDto;
import com.callelia.fitness.business.sportmanage.traditionsport.models.TraditionSportAddedRecordModel_;
import com.callelia.fitness.business.sportmanage.traditionsport.models.TraditionSportListItemModel_;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.AppSearchRecordModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.widget.SportRecordView;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.SharedPreferencesUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FlowLayout;
import com.callelia.fitness.view.popupwindow.CommonBottomUpPopwindow;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Implements the page helper's data-load callback so that refreshes of the result list go through
 * loadData.
 */
public class TradtionSportSearchActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    /**
     * Intent extra key for an optional sport to add at once. When that extra is present, the
     * screen opens in record mode instead of search mode.
     */
    public static final String KEY_ADD_TRADITONSPORT = "KEY_ADD_TRADITONSPORT";

    @Inject
    SportManageService sportManageService;

    @BindView(R.id.edit_search)
    EditText searchEditText;
    @BindView(R.id.btn_clear_keyword)
    ImageButton clearSearchKeywordBtn;
    @BindView(R.id.btn_cancle)
    TextView cancelTextView;
    @BindView(R.id.recycler_view_search_result)
    RecyclerView recyclerViewSearchResult;

    @BindView(R.id.text_clear_histroy_keywords)
    TextView textClearHistroyKeywords;
    @BindView(R.id.layout_histroy_keywords)
    FlowLayout layoutHistroyKeywords;
    @BindView(R.id.text_hot_keyword_title)
    TextView textHotKeywordTitle;
    @BindView(R.id.layout_hot_keywords)
    FlowLayout layoutHotKeywords;
    @BindView(R.id.layout_hot_search_container)
    LinearLayout layoutHotSearchContainer;
    @BindView(R.id.layout_search_record_container)
    RelativeLayout layoutSearchRecordContainer;
    @BindView(R.id.search_record_layout)
    RelativeLayout searchRecordLayout;

    // 搜索结果
    private BaseEpoxyAdapter searchResultAdapter = new BaseEpoxyAdapter();
    /**
     * Drives the result list. Load-more is turned off, so each refresh replaces the whole list.
     */
    private ListPageHelper SearchResultListPageHelper;
    /**
     * Trimmed copy of the search box text, kept current by afterTextChanged. search reads this
     * field rather than the view.
     */
    private String keywords;

    private IMyDao myDao;
    /**
     * Sport catalog grouped by category. It stays null until loadAllSport succeeds, and search
     * returns no results until then.
     */
    private List<TraditionsSportCategoryDto> mTraditionsSportCategoryDtos;
    private CommonBottomUpPopwindow commonBottomUpPopwindow;
    private SportRecordView sportRecordView;


    /**
     * Sport passed in by launchActivity, or null when the screen was opened for a plain search.
     */
    private TraditionSportDto mAddTraditionSport;

    @BindView(R.id.recycler_view_recorded)
    RecyclerView recyclerViewRecorded;
    @BindView(R.id.text_finish_add)
    TextView textFinishAdd;
    @BindView(R.id.text_record_hint)
    TextView textRecordHint;
    @BindView(R.id.sport_record_layout)
    RelativeLayout sportRecordLayout;
    /**
     * Holds the added sports, one TraditionSportAddedRecordModel_ per distinct sport name.
     * addSport is the only place that adds models, so every model here can be cast to that type.
     */
    private BaseEpoxyAdapter recordsAdapter = new BaseEpoxyAdapter();

    /**
     * Limit on distinct sports in one submission. Replacing a sport that is already in the list
     * does not count against it.
     */
    private static final int MAX_SIZE = 20;

    /**
     * A null sport is allowed. The extra is then null and the screen starts in search mode with
     * the keyboard shown.
     */
    public static void launchActivity(Context context, TraditionSportDto traditionSportDto) {
        Intent intent = new Intent(context, TradtionSportSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_ADD_TRADITONSPORT, traditionSportDto);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tradition_sport_search;
    }

    /**
     * Order matters here. myDao must be assigned before any updateStatus(STATUS_SEARCH), because
     * that state reads history from it. initRecyclerView must run before addSport, because
     * addSport fills recordsAdapter.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        getActivityComponent().inject(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mAddTraditionSport = bundle.getParcelable(KEY_ADD_TRADITONSPORT);
        }

        initTitleBar();
        myDao = applicationEx.getUserDaoHelper().getMyDao();

        initRecyclerView();
        setListener();

        // With an incoming sport, the screen shows the added list with that sport in it. Otherwise
        // it shows search mode and opens the keyboard after a 300 ms delay.
        if (mAddTraditionSport != null) {
            updateStatus(STATUS_RECORD);
            addSport(mAddTraditionSport, "");
        } else {
            updateStatus(STATUS_SEARCH);
            new Handler().postDelayed(() -> {
                KeyboardUtils.showSoftInput(TradtionSportSearchActivity.this);
            }, 300);
        }
        // History is loaded a second time here after updateStatus may have loaded it.
        // loadHistoryKeywords clears the flow layout first, so the chips are not duplicated.
        initData();
    }

    private void initTitleBar() {
        searchEditText.setHint("输入运动名称");
        // Clearing the keyword also switches to search mode, which reloads history and fetches the
        // catalog if it is still missing.
        clearSearchKeywordBtn.setOnClickListener(v -> {
            searchEditText.setText("");
            updateStatus(STATUS_SEARCH);
        });
        cancelTextView.setOnClickListener(v -> {
            back();
        });
        StatusBarUtil.setStatusBarLightMode(this);
    }

    private void initData() {
        loadHistoryKeywords();
        loadHotKeywords();
    }

    private void setListener() {

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every text change, including setText from chips and addSport, updates keywords
                // before anything reads it.
                keywords = editable.toString().trim();
                if (StringUtils.isEmpty(keywords)) {
                    clearSearchKeywordBtn.setVisibility(View.GONE);
                } else {
                    clearSearchKeywordBtn.setVisibility(View.VISIBLE);
                }
                // The hint changes only while the box is empty. It depends on whether any sport
                // has been added yet.
                if (StringUtils.isEmpty(keywords)) {
                    if (recordsAdapter.getItemCount() > 0) {
                        searchEditText.setHint("继续添加运动");
                    } else {
                        searchEditText.setHint("输入运动名称");
                    }
                }
            }
        });

        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The IME search action is consumed only when there is a keyword. With an empty
                // box it returns false, so the system handles the action.
                if (!StringUtils.isEmpty(keywords)) {
                    SearchResultListPageHelper.onRefresh();
                    return true;
                }
            }
            return false;
        });

        searchEditText.setOnTouchListener((v, event) -> {
            updateStatus(STATUS_SEARCH);
            // Returning false lets the EditText handle the touch normally, for focus and cursor.
            // The listener only switches state.
            return false;
        });
    }

    private void initRecyclerView() {

        SearchResultListPageHelper = new ListPageHelper(recyclerViewSearchResult, searchResultAdapter, this);
        // Disabling load-more leaves refresh as the only trigger for loadData.
        SearchResultListPageHelper.setIsLoadMoreEnabled(false);

        recyclerViewRecorded.setAdapter(recordsAdapter);
        recyclerViewRecorded.setLayoutManager(new LinearLayoutManager(this));


    }


    /*************************************** 历史搜索 **********************************************/

    private void loadHistoryKeywords() {
        // Clearing first lets this method be called many times without repeating chips.
        if (layoutHistroyKeywords.getChildCount() > 0) {
            layoutHistroyKeywords.removeAllViews();
        }
        // 迁移
        List<AppSearchRecordModel> list = myDao.getSearchRecords(4);
        // Migration step. When the database has no type-4 records, keywords saved earlier in
        // shared preferences are copied into it. SPLIT_CHAR is passed as the separator when the
        // stored string is read.
        if (Utils.isListEmpty(list)) {
            SharedPreferencesUtil courseSharedPreferencesUtil = new SharedPreferencesUtil(TradtionSportSearchActivity.this, "course_key_histroy");
            String save_keyword = courseSharedPreferencesUtil.getSPValue("key_histroy", "").toString();
            List<String> histroyList = null;
            if (!Utils.isEmpty(save_keyword)) {
                String[] keys = Utils.stringIntoArray(save_keyword, SPLIT_CHAR);
                histroyList = Utils.convertArray(keys);
            }
            if (!Utils.isListEmpty(histroyList)) {
                for (String item : histroyList) {
                    saveSearchHistoryKeyword(item);
                }
            } else {
                // With no database records and nothing in preferences, the method returns here and
                // the container keeps whatever visibility it had.
                return;
            }
        }

        // Reads the records again so that keywords migrated just above are shown too.
        List<AppSearchRecordModel> historyRecord = myDao.getSearchRecords(4);
        if (Utils.isListEmpty(historyRecord)) {
            layoutSearchRecordContainer.setVisibility(View.GONE);
        } else {
            layoutSearchRecordContainer.setVisibility(View.VISIBLE);
            for (AppSearchRecordModel item : historyRecord) {
                String keyword = item.getContent();
                if (StringUtils.isEmpty(keyword)) {
                    continue;
                }
                addSearchHistoryKeywordToFLow(keyword);
            }
        }

    }

    private void loadHotKeywords() {
        layoutHotKeywords.removeAllViews();
        textHotKeywordTitle.setVisibility(View.VISIBLE);
        addHotKeyword("跑步");
        addHotKeyword("篮球");
        addHotKeyword("跳绳");
        addHotKeyword("网球");
        addHotKeyword("俯卧撑");
        addHotKeyword("乒乓球");
        addHotKeyword("游泳");
    }

    /**
     * Only the container is hidden here. The chips already added stay in the layout until the next
     * load clears it. The keywords kept in shared preferences go too, or that load would migrate
     * them back.
     */
    private void clearHistoryKeyword() {
        layoutSearchRecordContainer.setVisibility(View.GONE);
        myDao.clearSearchRecordsByType(4);
        getSharedPreferences("course_key_histroy", MODE_PRIVATE).edit().remove("key_histroy").apply();
    }


    @OnClick({R.id.text_finish_add, R.id.text_clear_histroy_keywords})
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

    private void recordDiet() {
        showProgressDialog();
        // The catalog of added sports is read from recordsAdapter at click time. It is declared
        // final so the success callback can pass it on.
        final ArrayList<TraditionSportDto> traditionSportDtos = getAllSport();
        if (Utils.isListEmpty(traditionSportDtos)) {
            return;
        }
        // On success the screen opens the publishing screen with the same list, posts a refresh
        // event on the shown tag, and finishes. On error it only shows the message and stays open.
        mRxManager.add(sportManageService.recordSportOnly(traditionSportDtos)
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject jsonObject) {
                        dismissProgressDialog();
                        SportRecordPublishingActivity.launchActivity(TradtionSportSearchActivity.this, traditionSportDtos);
                        RxBus.getDefault().post(true, "RXBUG_TAG_SPORT_REFRESH_RECORD");
                        finish();
                    }

                    @Override
                    protected void responseOnError(int code, String errorMessage) {
                        dismissProgressDialog();
                        ToastUtil.show(errorMessage);
                    }
                }));

    }

    /********************************************** 搜索结果 **********************************************/
    @Override
    public void loadData(boolean isRefresh) {
        // Load-more is disabled and filtering is done locally, so isRefresh is ignored.
        search();

    }

    private void search() {
        // With no keyword, the helper is given a null list instead of results, and the screen
        // stays in its current state.
        if (StringUtils.isEmpty(keywords)) {
            ToastUtil.show("请输入关键词");
            dismissProgressDialog();
            SearchResultListPageHelper.ensureList(null);
            return;
        }

        updateStatus(STATUS_SEARCH_RESULT);

        KeyboardUtils.hideSoftInput(searchEditText);

        // Each search saves its keyword as a type-4 record, even when nothing matches.
        saveSearchHistoryKeyword(keywords);

        List<TraditionSportDto> resultList = new ArrayList<>();

        // Matching is a case-sensitive substring test on each sport name across all categories.
        // For example, the keyword 球 matches both 篮球 and 网球.
        if (mTraditionsSportCategoryDtos != null && mTraditionsSportCategoryDtos.size() > 0) {
            for (TraditionsSportCategoryDto dto : mTraditionsSportCategoryDtos) {
                List<TraditionSportDto> tempDtos = dto.getItems();
                for (TraditionSportDto temp : tempDtos) {
                    String name = temp.getName();
                    if (name.contains(keywords)) {
                        resultList.add(temp);
                    }
                }
            }
        }

        // The results are only delivered while the result list still uses searchResultAdapter.
        if (recyclerViewSearchResult.getAdapter() == searchResultAdapter) {
            SearchResultListPageHelper.ensureList(parseData(resultList));
        }
    }


    /**
     * Builds list models from the matches after removing entries with the same name. The first
     * entry with a name is kept, and the passed list itself is changed. For example, the names [A,
     * B, A, C, B] become [A, B, C]: with i at 0 the later A is removed, and with i at 1 the later
     * B is removed.
     */
    private List<EpoxyModel<?>> parseData(List<TraditionSportDto> dtos) {

        List<EpoxyModel<?>> epotyModels = new ArrayList<>();
        if (Utils.isListEmpty(dtos)) {
            return epotyModels;
        }

        //去除重复 使用顺序循环

        for (int i = 0; i < dtos.size() - 1; i++) {
            for (int j = dtos.size() - 1; j > i; j--) { //从后往前，把重复的元素删除，这样可以防止陷入死循环
                if (dtos.get(j).getName().equals(dtos.get(i).getName())) {
                    dtos.remove(j);

                }

            }
        }

        for (int index = 0, size = dtos.size(); index < size; index++) {
            TraditionSportDto item = dtos.get(index);
            TraditionSportListItemModel_ listItemModel = new TraditionSportListItemModel_();
            // A random UUID is appended to each sport id, so two models never share an Epoxy id,
            // even for the same sport.
            listItemModel.id(item.getId() + UUID.randomUUID().toString()).item(item).keywords(keywords)
                    .rxbusRecordWindowKey("RXBUS_EVENT_SEARCH_SHOW_SPORT_RECORD_POPWINDOW");
            epotyModels.add(listItemModel);
        }
        return epotyModels;
    }

    /********************************************** 输入关键字后返回 listener **************************************/

    @Override
    public void onBackPressedSupport() {
        back();
    }

    /**
     * The keyboard is hidden before finishing, so it does not stay open over the previous screen.
     */
    private void back() {
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The popup exists only after the first result was tapped, so this step is skipped when it
        // was never shown.
        if (commonBottomUpPopwindow != null) {
            commonBottomUpPopwindow.close();
        }
        KeyboardUtils.hideSoftInput(this);
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 显示运动记录
     */
    @RxBusReact(clazz = TraditionSportDto.class, tag = "RXBUS_EVENT_SEARCH_SHOW_SPORT_RECORD_POPWINDOW")
    public void showSportRecordPopwindow(TraditionSportDto temp, String tag) {
        // The popup and its view are created lazily on the first event and then reused. Later
        // events only rebind the sport and show the popup again.
        if (commonBottomUpPopwindow == null) {
            sportRecordView = new SportRecordView(TradtionSportSearchActivity.this);
            commonBottomUpPopwindow = CommonBottomUpPopwindow.newInstance(TradtionSportSearchActivity.this, sportRecordView);
        }

        // setFromSearch(true) is set on every show because the view is shared between events.
        sportRecordView.bindData(temp);
        sportRecordView.setFromSearch(true);

        commonBottomUpPopwindow.showAtLocation(recyclerViewSearchResult, Gravity.CENTER, 0, 0);
    }


    /**
     * Fetches the full catalog once and caches it. STATUS_SEARCH calls this only while the cache
     * is still null.
     */
    private void loadAllSport() {
        mRxManager.add(sportManageService.getAllTraditionSport()
                .subscribe(new ResponseSubscriber<List<TraditionsSportCategoryDto>>() {
                    @Override
                    protected void responseOnNext(List<TraditionsSportCategoryDto> tradtionSportDtos) {
                        dismissProgressDialog();
                        mTraditionsSportCategoryDtos = tradtionSportDtos;
                    }

                    @Override
                    protected void responseOnError(int code, String errorMessage) {
                        dismissProgressDialog();
                        ToastUtil.show(errorMessage);
                    }
                }));
    }


    /**
     * Receives a sport from the popup over RxBus, and init also calls it directly for the incoming
     * sport. It first closes the popup, then adds the sport or replaces it by name.
     */
    @RxBusReact(clazz = TraditionSportDto.class, tag = "RXBUS_EVENT_SEARCH_ADD_SPORT")
    public void addSport(TraditionSportDto temp, String tag) {
        if (commonBottomUpPopwindow != null) {
            commonBottomUpPopwindow.dismiss();
        }
        // Index of an added sport with the same name, or -1 when the sport is new.
        int result = containsSport(temp);

        //最多添加20个
        if (result == -1 && recordsAdapter.getItemCount() >= MAX_SIZE) {
            // Example: with 20 sports already added, a new name is refused here. A name already in
            // the list is still replaced.
            ToastUtil.show("单次添加运动不得超过" + MAX_SIZE + "个");
            return;
        }

        // 更新运动
        if (result != -1) {
            // Replacing removes the old model and appends the new one, so an updated sport moves
            // to the end of the list.
            recordsAdapter.removeModel(recordsAdapter.getModel(result));
        }

        TraditionSportAddedRecordModel_ model_ = new TraditionSportAddedRecordModel_();
        model_.item(temp).listener(listener);
        recordsAdapter.addModel(model_);

        updateStatus(STATUS_RECORD);
        countTotalCal();
        // Clearing the text runs afterTextChanged, which empties keywords. The hint is then set
        // explicitly because a sport was just added.
        searchEditText.setText("");
        searchEditText.setHint("继续添加运动");

    }

    /**
     * Called back by each added-sport row. Only type 3 is handled; it removes that model and
     * recounts the totals.
     */
    AdapterNotifyListener listener = (type, data) -> {
        // 3：删除
        if (type == 3) {
            recordsAdapter.removeModel(data);
            countTotalCal();
        }
    };


    /**
     * Linear scan by name over the added models, returning the first matching index. Added models
     * with a null or empty name are skipped. The name of dto is compared with equals, so it is
     * expected to be non-null.
     */
    private int containsSport(TraditionSportDto dto) {
        for (int index = 0; index < recordsAdapter.getItemCount(); index++) {

            // The cast holds because only addSport puts models into recordsAdapter, and always
            // this model type.
            TraditionSportDto temp = ((TraditionSportAddedRecordModel_) recordsAdapter.getModel(index)).item();

            if (temp != null && !StringUtils.isEmpty(temp.getName())) {
                if (dto.getName().equals(temp.getName())) {
                    return index;
                }
            }
        }
        return -1;
    }


    /**
     * Recomputes the finish button from the added list on every add or remove. When the list
     * becomes empty, it disables the button and goes back to search mode.
     */
    public void countTotalCal() {
        // 更新完成按钮状态
        int num = 0;
        int totalCal = 0;

        List<EpoxyModel<?>> list = recordsAdapter.getAlltModel();

        if (Utils.isListEmpty(list)) {
            textFinishAdd.setText("还未添加运动");
            textRecordHint.setVisibility(View.GONE);
            textFinishAdd.setEnabled(false);
            searchEditText.setHint("输入运动名称");
            updateStatus(STATUS_SEARCH);

        } else {
            for (EpoxyModel model : list) {
                if (model instanceof TraditionSportAddedRecordModel_) {
                    TraditionSportDto sportDto = ((TraditionSportAddedRecordModel_) model).item();
                    // Each sport adds minutes times its per-minute value. For example, 30 minutes
                    // at 8 per minute adds 240. Through += the sum stays an int.
                    totalCal += sportDto.getMinutes() * sportDto.getMetsPerMinute();
                    num++;
                }
            }

            textFinishAdd.setEnabled(true);
            textFinishAdd.setText("完成（已添加" + num + "份运动，共" + totalCal + "千卡)");
            textRecordHint.setText("已添加" + num + "份运动");
            textRecordHint.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Collects the sports in list order. It returns an empty list, never null, when nothing has
     * been added.
     */
    private ArrayList<TraditionSportDto> getAllSport() {

        List<EpoxyModel<?>> list = recordsAdapter.getAlltModel();

        ArrayList<TraditionSportDto> sportDtos = new ArrayList<>();
        for (EpoxyModel model : list) {
            if (model instanceof TraditionSportAddedRecordModel_) {
                TraditionSportDto sportDto = ((TraditionSportAddedRecordModel_) model).item();
                sportDtos.add(sportDto);
            }
        }
        return sportDtos;
    }

    /**
     * Screen states. Each one shows exactly one of the search-record layout, the result list and
     * the added-sport layout.
     */
    public static final int STATUS_SEARCH = 1;
    public static final int STATUS_SEARCH_RESULT = 2;
    public static final int STATUS_RECORD = 3;

    /**
     * Starts at 0, which matches none of the states, until the first updateStatus in init.
     */
    private int currentStatus = 0;

    /**
     * Switches the visible layout. Only STATUS_SEARCH has side effects: it reloads history and,
     * when the catalog is missing, fetches it.
     */
    private void updateStatus(int status) {
        switch (status) {

            case STATUS_SEARCH:
                currentStatus = STATUS_SEARCH;
                sportRecordLayout.setVisibility(View.GONE);
                recyclerViewSearchResult.setVisibility(View.GONE);
                searchRecordLayout.setVisibility(View.VISIBLE);
                loadHistoryKeywords();
                // The null check avoids a new request each time search mode is entered after the
                // catalog has loaded.
                if (mTraditionsSportCategoryDtos == null) {
                    loadAllSport();
                }
                break;

            case STATUS_SEARCH_RESULT:
                currentStatus = STATUS_SEARCH_RESULT;
                sportRecordLayout.setVisibility(View.GONE);
                recyclerViewSearchResult.setVisibility(View.VISIBLE);
                searchRecordLayout.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(searchEditText);
                break;

            case STATUS_RECORD:
                searchEditText.setHint("继续添加运动");
                currentStatus = STATUS_RECORD;
                sportRecordLayout.setVisibility(View.VISIBLE);
                recyclerViewSearchResult.setVisibility(View.GONE);
                searchRecordLayout.setVisibility(View.GONE);
                break;

            default:
                break;

        }
    }

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            SizeUtils.dp2px(30));

    /**
     * Chip sizes in pixels: 30 dp high, 15 dp side padding and 5 dp side margin.
     */
    int height = SizeUtils.dp2px(30);
    int padding = SizeUtils.dp2px(15);
    int margin = SizeUtils.dp2px(5);

    /**
     * One params object is shared by every keyword chip in both flow layouts. The margins are set
     * again before each addView.
     */
    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);

    // 从本地获取历史记录
    private static final String SPLIT_CHAR = "#%#";

    /**
     * Saves a keyword as a type-4 record with the current time. Migration and every search call
     * this.
     */
    private void saveSearchHistoryKeyword(String keyword) {
        AppSearchRecordModel model = new AppSearchRecordModel();
        model.setDate(DateUtils.getCurrentLong());
        model.setContent(keyword);
        model.setType(4);
        myDao.saveSearchRecord(model);
    }

    /**
     * Adds a history chip. Tapping it runs a new search with that keyword.
     */
    private void addSearchHistoryKeywordToFLow(String keyword) {
        lp.setMargins(margin, 0, margin, 0);
        TextView childView = generateKeywordView(keyword);
        layoutHistroyKeywords.addView(childView, lp);
    }

    /**
     * Adds a fixed hot-keyword chip. It behaves like a history chip, except that a tap is also
     * logged to analytics.
     */
    private void addHotKeyword(String keyword) {
        lp.setMargins(margin, 0, margin, 0);
        TextView childView = generateKeywordView(keyword);
        layoutHotKeywords.addView(childView, lp);
    }


    /**
     * Builds one single-line chip. Its click handler fills the search box and then refreshes the
     * result list.
     */
    private TextView generateKeywordView(String keyword) {
        final TextView childView = new TextView(this);
        childView.setPadding(padding, 0, padding, 0);
        childView.setTextColor(
                getResources().getColor(com.alveren.stcore.R.color.text_content));
        childView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        childView.setText(keyword);
        childView.setGravity(Gravity.CENTER_VERTICAL);
        childView.setLines(1);
        childView.setClickable(true);
        childView.setBackgroundResource(R.drawable.v6_app_search_records_bg);
        childView.setOnClickListener(v -> {
            String text = childView.getText().toString();
            // setText runs afterTextChanged, which updates keywords before onRefresh calls search.
            searchEditText.setText(text);
            searchEditText.setSelection(text.length());
            SearchResultListPageHelper.onRefresh();
            // The parent layout tells a hot chip apart from a history chip, so only taps on hot
            // chips are recorded.
            if (childView.getParent() == layoutHotKeywords) {
                // 热门搜索
                AppAnalytics.sharedInstance().recordEvent("5a17cf8266b90e2aa4b89297");
            }
        });

        return childView;
    }
}
