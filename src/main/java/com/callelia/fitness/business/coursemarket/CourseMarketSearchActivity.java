/*
 * Runs the course-market search screen, which switches between a search panel and a result list.
 * The panel shows locally stored history keywords and hot keywords fetched from the server; the
 * result list is a RecyclerView fed through ListPageHelper. Typing fetches suggestion rows into
 * the same list adapter. The IME search key, a suggestion tap or a keyword-chip tap each end in
 * search(), which saves the keyword to history, switches to the result state and fills the list
 * from the server reply. The shared field currentStatus, set by updateStatus and loadRelatedWords,
 * decides whether a late suggestion reply may still write into the list.
 */
package com.callelia.fitness.business.coursemarket;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import com.blankj.utilcode.util.StringUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.coursemarket.dto.SearchRelatedWordDto;
import com.callelia.fitness.business.coursemarket.models.SearchRelatedWordModel_;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.search.dto.SearchItemDto;
import com.callelia.fitness.business.search.dto.SearchResultDto;
import com.callelia.fitness.business.search.models.SearchResultItemModel_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.AppSearchRecordModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.CommonViewModel_;
import com.callelia.fitness.qingplus.common.models.SearchRecomendTitleModel_;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements OnDataLoadListener so that ListPageHelper.onRefresh, called from the IME action and
 * from keyword chips, comes back here through loadData and runs search().
 */
public class CourseMarketSearchActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    public static void launchActivity(Context context) {
        Utils.jumpUI(context, CourseMarketSearchActivity.class);
    }

    /**
     * 搜索状态
     */
    public static final int STATUS_SEARCH = 1;
    /**
     * 搜索结果状态
     */
    public static final int STATUS_SEARCH_RESULT = 2;

    @BindView(R.id.edit_search)
    EditText searchEditText;
    @BindView(R.id.btn_cancle)
    TextView cancelTextView;
    @BindView(R.id.btn_clear_keyword)
    ImageButton clearSearchKeywordBtn;

    /*----------------------- 搜索结果的自定义布局 -----------------------*/
    /**
     * 搜索记录
     */
    @BindView(R.id.search_record_layout)
    RelativeLayout searchRecordLayout;
    @BindView(R.id.layout_search_record_container)
    RelativeLayout layoutSearchRecordContainer;
    @BindView(R.id.text_clear_histroy_keywords)
    TextView textClearHistroyKeywords;
    @BindView(R.id.layout_histroy_keywords)
    FlowLayout layoutHistroyKeywords;
    /**
     * 热点搜索
     */
    @BindView(R.id.layout_hot_search_container)
    LinearLayout layoutHotSearchContainer;
    @BindView(R.id.text_hot_keyword_title)
    TextView textHotKeywordTitle;
    @BindView(R.id.layout_hot_keywords)
    FlowLayout layoutHotKeywords;
    /*----------------------- End 搜索结果的自定义布局 -----------------------*/

    @BindView(R.id.recycler_view_search_result)
    RecyclerView recyclerViewSearchResult;

    private ListPageHelper searchResultListPageHelper;
    private BaseEpoxyAdapter searchResultAdapter = new BaseEpoxyAdapter();

    private BaseEpoxyAdapter recordsAdapter = new BaseEpoxyAdapter();

    @Inject
    ThinService thinService;
    private IMyDao myDao;

    private List<PlanDto> mPlanList = new ArrayList<>();
    /**
     * Starts at 0, which matches neither constant, until init calls updateStatus(STATUS_SEARCH).
     */
    private int currentStatus = 0;
    /**
     * Trimmed text of the search box, set in afterTextChanged; a suggestion tap overwrites it
     * directly, and search() fills it with mDefaultSearchKey when it is empty.
     */
    private String keywords;

    /**
     * Shown as the hint and used as the query when the box is empty; loadSearchDefaultName
     * replaces it with the server value, and on error this initial value stays.
     */
    private String mDefaultSearchKey = "减脂";

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setSwipeBackEnable(false);

        RxBus.getDefault().register(this);
        // Injection must come before initData, whose three loaders call thinService.
        getActivityComponent().inject(this);

        // myDao must be set before updateStatus(STATUS_SEARCH) on the next lines, because that
        // call reads history records through it.
        myDao = applicationEx.getUserDaoHelper().getMyDao();

        initTitleBar();
        initRecyclerView();
        setListener();
        updateStatus(STATUS_SEARCH);

        // loadHistoryKeywords runs a second time here; it clears the flow layout first, so the
        // chips are not doubled.
        initData();

        AppAnalytics.sharedInstance().recordEvent("5a704d7d61ed1ee7d015b377");
        // A no-argument Handler posts to the looper of the calling thread, so the keyboard is
        // shown on the UI thread 300 ms after init.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(CourseMarketSearchActivity.this);
            }
        }, 300);
    }

    @Override
    public void onDestroy() {
        // Matches the register call in init.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initTitleBar() {

        searchEditText.setHint(mDefaultSearchKey);

        // Setting empty text fires afterTextChanged, which hides this button; the results are then
        // dropped and the panel returns with fresh history.
        clearSearchKeywordBtn.setOnClickListener(v -> {
            searchEditText.setText("");
            searchResultAdapter.removeAllModel();
            updateStatus(STATUS_SEARCH);
        });

        cancelTextView.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(CourseMarketSearchActivity.this);
            finish();
        });
        StatusBarUtil.setStatusBarLightMode(this);
    }

    private void initRecyclerView() {
        searchResultListPageHelper = new ListPageHelper(recyclerViewSearchResult, searchResultAdapter, this);
        // With load-more off, a search only ever comes from a refresh, and each refresh replaces
        // the whole list.
        searchResultListPageHelper.setIsLoadMoreEnabled(false);
    }

    private void setListener() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Trimming means "  yoga " becomes "yoga", and whitespace-only text counts as
                // empty: the clear button hides and no suggestion request is sent. Each edit that
                // leaves non-empty text sends its own request.
                keywords = editable.toString().trim();
                if (StringUtils.isEmpty(keywords)) {
                    clearSearchKeywordBtn.setVisibility(View.GONE);
                } else {
                    clearSearchKeywordBtn.setVisibility(View.VISIBLE);

                    //加载相关搜索
                    loadRelatedWords(keywords);
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchResultListPageHelper.onRefresh();
                    return true;
                }
                return false;
            }
        });
        searchEditText.setOnTouchListener(new View.OnTouchListener()

        {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs on every touch event, so each one reloads history. Returning false lets the
                // EditText still take focus and move the cursor.
                updateStatus(STATUS_SEARCH);
                return false;
            }
        });
    }

    private void loadRelatedWords(String relatedWords) {

        searchResultAdapter.removeAllModel();
        // The results are gone, so only a search started after this request drops its reply.
        currentStatus = STATUS_SEARCH;

        // Each suggestion row shows the typed text and one suggested word. A tap sets keywords to
        // that word and calls search() without setText, so the box keeps the typed text while the
        // results are for the suggestion.
        mRxManager.add(thinService.sportRelatedSearch(relatedWords)
                .subscribe(new ResponseSubscriber<SearchRelatedWordDto>() {
                    @Override
                    protected void responseOnNext(SearchRelatedWordDto dto) {

                        // A search has started since this request; its results own the list.
                        if (currentStatus == STATUS_SEARCH_RESULT) {
                            return;
                        }
                        // Switches the views without updateStatus, so currentStatus stays
                        // STATUS_SEARCH and a later reply can still write here.
                        recyclerViewSearchResult.setVisibility(View.VISIBLE);
                        searchRecordLayout.setVisibility(View.GONE);

                        List<String> result = dto.getResult();
                        // A null or empty result leaves the list visible but empty, because the
                        // list was cleared before the request and the panel is now hidden.
                        if (result != null && result.size() > 0) {
                            for (int i = 0; i < result.size(); i++){
                                final String resultWord = result.get(i);
                                SearchRelatedWordModel_ model = new SearchRelatedWordModel_();
                                model.relatedWord(relatedWords)
                                        .resultWord(result.get(i))
                                        .onClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                searchResultAdapter.removeAllModel();
                                                CourseMarketSearchActivity.this.keywords = resultWord;
                                                search();
                                            }
                                        });
                                searchResultListPageHelper.addModel(model);
                            }
                        }
                    }

                    // Errors are ignored; the list stays as cleared before the request.
                    @Override
                    protected void responseOnError(int errorCode, String errorMsg) {
                    }
                }));
    }

    /**
     * Values other than the two constants change nothing. Each entry into STATUS_SEARCH rereads
     * history from the database.
     */
    private void updateStatus(int status) {
        switch (status) {
            case STATUS_SEARCH:
                currentStatus = STATUS_SEARCH;
                recyclerViewSearchResult.setVisibility(View.GONE);
                searchRecordLayout.setVisibility(View.VISIBLE);

                loadHistoryKeywords();
                break;
            case STATUS_SEARCH_RESULT:
                currentStatus = STATUS_SEARCH_RESULT;
                recyclerViewSearchResult.setVisibility(View.VISIBLE);
                searchRecordLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void initData() {
        loadSearchDefaultName();
        loadHistoryKeywords();
        loadHotKeywords();
    }

    private void loadSearchDefaultName() {
        mRxManager.add(thinService.getSportSearchDefaultName()
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void responseOnNext(String response) {

                        // Replaces both the hint and the fallback query used by search() when the
                        // box is empty.
                        mDefaultSearchKey = response;
                        searchEditText.setHint(mDefaultSearchKey);
                    }

                    @Override
                    public void responseOnError(int errorCode, String errorMsg) {

                    }
                }));
    }

    /**
     * 加载历史搜索关键字
     */
    private void loadHistoryKeywords() {
        // Clearing first keeps repeated calls from appending the same chips again.
        if (layoutHistroyKeywords.getChildCount() > 0) {
            layoutHistroyKeywords.removeAllViews();
        }

        // Type 3 is also written by saveSearchHistoryKeyword and cleared by clearHistoryKeyword;
        // all three values must stay equal for this screen's history to round-trip.
        List<AppSearchRecordModel> records = myDao.getSearchRecords(3);
        // The container is visible whenever there are records, even when every record has empty
        // content and no chip gets added.
        if (Utils.isListEmpty(records)) {
            layoutSearchRecordContainer.setVisibility(View.GONE);
        } else {
            layoutSearchRecordContainer.setVisibility(View.VISIBLE);
            for (AppSearchRecordModel record : records) {
                String content = record.getContent();
                if (StringUtils.isEmpty(content)) {
                    continue;
                }
                addSearchHistoryKeywordToFLow(content);
            }
        }
    }

    /**
     * 加载热门搜索关键字
     */
    private void loadHotKeywords() {
        // The dialog is dismissed in both the success branch and the error branch.
        showProgressDialog();
        mRxManager.add(thinService.getCourseMarketHotSearch()
                .subscribe(new ResponseSubscriber<List<String>>() {
                    @Override
                    protected void responseOnNext(List<String> dtos) {

                        // Replaces rather than appends, so each reply shows only its own chips.
                        layoutHotKeywords.removeAllViews();
                        textHotKeywordTitle.setVisibility(View.VISIBLE);
                        for (String soText : dtos) {
                            addHotKeyword(soText);
                        }

                        textHotKeywordTitle.setVisibility(View.VISIBLE);
                        dismissProgressDialog();
                    }

                    @Override
                    protected void responseOnError(int errorCode, String errorMsg) {
                        textHotKeywordTitle.setVisibility(View.GONE);
                        dismissProgressDialog();
                        ToastUtil.show("" + errorMsg);
                    }
                }));
    }

    /**
     * 清空历史搜索关键字
     */
    private void clearHistoryKeyword() {
        // Only the container is hidden here; the old chips stay in the flow layout until the next
        // loadHistoryKeywords removes them.
        layoutSearchRecordContainer.setVisibility(View.GONE);
        myDao.clearSearchRecordsByType(3);
    }

    /**
     * Builds one row per item and passes the current keywords to each row; a null list yields an
     * empty list.
     */
    private List<EpoxyModel<?>> buildCourseMarketItemModel(List<SearchItemDto> courseList) {

        List<EpoxyModel<?>> models = new ArrayList();
        if (courseList != null) {
            for (SearchItemDto item : courseList) {
                SearchResultItemModel_ itemModel_ = new SearchResultItemModel_();
                models.add(itemModel_
                        .searchItemDto(item)
                        .searchKey(keywords));
            }
        }
        return models;
    }

    /**
     * The refresh flag is ignored; every call runs a full search.
     */
    @Override
    public void loadData(boolean refresh) {
        search();
    }

    private void search() {

        // Clears any suggestion rows before the results arrive.
        searchResultAdapter.removeAllModel();

        if (StringUtils.isEmpty(keywords)) {
            keywords = mDefaultSearchKey;
            // setText fires afterTextChanged synchronously, which starts a suggestion request and
            // sets currentStatus to STATUS_SEARCH. The updateStatus(STATUS_SEARCH_RESULT) call
            // that follows must come after it, so that suggestion reply is dropped.
            searchEditText.setText(keywords);
        }

        updateStatus(STATUS_SEARCH_RESULT);

        KeyboardUtils.hideSoftInput(searchEditText);
        //记录搜索历史
        saveSearchHistoryKeyword(keywords);

        showProgressDialog();
        mRxManager.add(thinService.sportSearch(keywords)
                .subscribe(new ResponseSubscriber<List<SearchResultDto>>() {
                    @Override
                    protected void responseOnNext(List<SearchResultDto> dtos) {
                        dismissProgressDialog();

                        // Only groups with searchType 5 are rendered; all other groups in the
                        // reply are skipped.
                        for (SearchResultDto dto : dtos) {
                            int searchType = dto.getSearchType();
                            if (searchType == 5) {
                                // This generic title is kept only when there are no direct
                                // matches. For example, keywords "yoga" with 2 items and 3
                                // recommItems gives 2 matched rows, a title naming "yoga", then 3
                                // recommendation rows without highlight. With 0 items and 3
                                // recommItems, it gives the empty view, this title, then the 3
                                // rows.
                                String searchTitle = "为您推荐";

                                List<SearchItemDto> items = dto.getItems();
                                if (items != null && items.size() > 0) {
                                    AppAnalytics.sharedInstance().recordEvent("5b32f4390d754455d9c22126");

                                    searchTitle = "与\"" + keywords + "\"相关的课程";
                                    searchResultListPageHelper.ensureList(buildCourseMarketItemModel(items));
                                } else {
                                    searchResultListPageHelper.addModel(new CommonViewModel_(R.layout.view_sport_search_empty));
                                }

                                List<SearchItemDto> recommItems = dto.getRecommItems();
                                if (recommItems != null && recommItems.size() > 0) {
                                    AppAnalytics.sharedInstance().recordEvent("5b32f4300d754455d9c22125");
                                    searchResultListPageHelper.addModel(new SearchRecomendTitleModel_().title(searchTitle));
                                    for (SearchItemDto item : recommItems) {
                                        SearchResultItemModel_ itemModel_ = new SearchResultItemModel_();
                                        searchResultListPageHelper.addModel(itemModel_.searchItemDto(item)
                                                .ishighlight(false));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    protected void responseOnError(int errorCode, String errorMsg) {
                        // The list stays empty because it was cleared at the start of search().
                        ToastUtil.show(errorMsg);
                        dismissProgressDialog();
                    }
                }));
    }

    @OnClick({R.id.text_clear_histroy_keywords})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_clear_histroy_keywords:
                clearHistoryKeyword();
                break;
        }
    }

    private void saveSearchHistoryKeyword(String keywords) {
        AppSearchRecordModel record = new AppSearchRecordModel();
        // Each record is stamped with the current time, and its type 3 matches the value read by
        // loadHistoryKeywords.
        record.setDate(DateUtils.getCurrentLong());
        record.setContent(keywords);
        record.setType(3);
        myDao.saveSearchRecord(record);
    }

    private void addSearchHistoryKeywordToFLow(String keywords) {
        // Every chip is added with the same shared lp instance, and setMargins writes the same 5
        // dp side margins each time.
        lp.setMargins(margin, 0, margin, 0);
        TextView tv = generateKeywordView(keywords);
        layoutHistroyKeywords.addView(tv, lp);
    }


    private void addHotKeyword(String keywords) {
        lp.setMargins(margin, 0, margin, 0);
        TextView tv = generateKeywordView(keywords);
        layoutHotKeywords.addView(tv, lp);
    }


    //搜索关键字布局
    int height = SizeUtils.dp2px(30);
    /**
     * Converted from dp to pixels when the activity object is constructed: 30 dp chip height, 15
     * dp horizontal padding and 5 dp side margins.
     */
    int padding = SizeUtils.dp2px(15);
    int margin = SizeUtils.dp2px(5);
    // 设置布局参数
    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);

    /**
     * Builds a one-line clickable chip used for both history and hot keywords. Its click handler
     * reads the chip's own text, so the same view works in either flow layout.
     */
    private TextView generateKeywordView(String keywords) {
        final TextView tv = new TextView(this);
        tv.setPadding(padding, 0, padding, 0);
        tv.setTextColor(getResources().getColor(com.alveren.stcore.R.color.text_content));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setText(keywords);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLines(1);
        tv.setClickable(true);
        tv.setBackgroundResource(R.drawable.v6_app_search_records_bg);

        tv.setOnClickListener(v -> {
            String searchText = tv.getText().toString();

            // setText must run before onRefresh. It updates keywords through afterTextChanged, and
            // search() then reads that value; the suggestion request it also starts is dropped
            // once search() sets STATUS_SEARCH_RESULT.
            searchEditText.setText(searchText);
            searchEditText.setSelection(searchText.length());

            searchResultListPageHelper.onRefresh();

            // The parent check tells hot chips from history chips; only the analytics event
            // depends on it.
            if (tv.getParent() == layoutHotKeywords) { //热门搜索
                AppAnalytics.sharedInstance().recordEvent("5a17cf8266b90e2aa4b89297");
            }
        });
        return tv;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_market_search;
    }
}
