/*
 * Runs the mall search screen, which switches between a keyword panel (history and hot chips) and
 * a results list. init wires the title bar, the ListPageHelper over the results RecyclerView and
 * the text-field listeners, then shows the panel and loads both keyword sets. A search starts from
 * the keyboard's search action or a chip tap, both calling onRefresh on the helper; this activity
 * is that helper's OnDataLoadListener, and its loadData callback runs search(). search() saves the
 * keyword as a type-5 record, asks HomeService for search type 4, and after a type-4 section
 * arrives appends recommendations from a second request. The keywords field is kept in step with
 * the text field by the TextWatcher, and search() reads it.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import com.blankj.utilcode.util.StringUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.business.search.dto.SearchItemDto;
import com.callelia.fitness.business.search.dto.SearchResultDto;
import com.callelia.fitness.business.search.models.SearchResultItemModel_;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.AppSearchRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.CommonViewModel_;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class QMallSearchActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener{

    /**
     * Values for currentStatus: STATUS_SEARCH shows the keyword panel and hides the results list,
     * STATUS_SEARCH_RESULT does the reverse; currentStatus starts at 0, which matches neither.
     */
    public static final int STATUS_SEARCH = 0x1;
    public static final int STATUS_SEARCH_RESULT = 0x2;

    @BindView(R.id.btn_cancle)
    TextView cancelTextView;
    @BindView(R.id.edit_search)
    EditText searchEditText;
    @BindView(R.id.btn_clear_keyword)
    ImageButton clearSearchKeywordBtn;

    @BindView(R.id.search_record_layout)
    RelativeLayout searchRecordLayout;
    @BindView(R.id.layout_search_record_container)
    RelativeLayout layoutSearchRecordContainer;
    @BindView(R.id.text_clear_histroy_keywords)
    TextView textClearHistroyKeywords;
    @BindView(R.id.layout_histroy_keywords)
    FlowLayout layoutHistroyKeywords;
    @BindView(R.id.layout_hot_search_container)
    LinearLayout layoutHotSearchContainer;
    @BindView(R.id.text_hot_keyword_title)
    TextView textHotKeywordTitle;
    @BindView(R.id.layout_hot_keywords)
    FlowLayout layoutHotKeywords;
    @BindView(R.id.recycler_view_search_result)
    RecyclerView recyclerViewSearchResult;

    /**
     * Trimmed text of the search field, rewritten on every edit by the TextWatcher; search()
     * replaces it with mDefaultSearchKey when it is empty.
     */
    private String keywords;

    private IMyDao myDao;

    @Inject
    HomeService homeService;
    @Inject
    QMallService qMallService;

    /**
     * Holds the result rows; the ListPageHelper built in initRecyclerView adds models to it, and
     * search() empties it before each request.
     */
    private BaseEpoxyAdapter searchResultAdapter = new BaseEpoxyAdapter();
    private ListPageHelper searchResultListPageHelper;

    private int currentStatus = 0;

    /**
     * Keyword shown as the hint and searched when the field is empty; initTitleBar overwrites it
     * whenever the launch intent carries extras.
     */
    private String mDefaultSearchKey = "五日轻盈餐";

    /**
     * Passes the default keyword under "defaultSearchKey", the same key initTitleBar reads back.
     */
    public static void launchActivity(Context context,String defaultSearchKey) {
        Bundle bundle = new Bundle();
        bundle.putString("defaultSearchKey", defaultSearchKey);
        Utils.jumpUI(context, QMallSearchActivity.class,bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qmall_search;
    }


    /**
     * Order matters: myDao is set before updateStatus and initData, which read search records
     * through it, and injection runs before initData calls qMallService.
     */
    @Override
    public void init(Bundle bundle) {
        super.init(bundle);

        setSwipeBackEnable(false);

        // Paired with the unregister in onDestroy.
        RxBus.getDefault().register(this);

        getActivityComponent().inject(this);

        myDao = applicationEx.getUserDaoHelper().getMyDao();

        initTitleBar();
        initRecyclerView();
        setListener();
        // History loads here through updateStatus and again in initData; loadHistoryKeywords
        // clears the flow layout first, so chips are not doubled.
        updateStatus(STATUS_SEARCH);
        initData();

        AppAnalytics.sharedInstance().recordEvent("5a704d7d61ed1ee7d015b377");

        // The Handler uses the main thread's looper, so the keyboard is requested on the UI thread
        // 300 ms after init returns.
        Handler handler = new Handler();
        handler.postDelayed(() -> KeyboardUtils.showSoftInput(QMallSearchActivity.this), 300);
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initTitleBar() {
        // With no extras the built-in default stays; with extras but no "defaultSearchKey",
        // Bundle.getString returns null and the hint is cleared.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            mDefaultSearchKey = bundle.getString("defaultSearchKey");
        }

        searchEditText.setHint(mDefaultSearchKey);

        // Emptying the field also makes the TextWatcher hide this button, and the screen returns
        // to the keyword panel.
        clearSearchKeywordBtn.setOnClickListener(v -> {
            searchEditText.setText("");
            updateStatus(STATUS_SEARCH);
        });
        cancelTextView.setOnClickListener(v -> {
            // The keyboard is hidden before finish so it does not stay up over the previous
            // screen.
            KeyboardUtils.hideSoftInput(QMallSearchActivity.this);
            QMallSearchActivity.this.finish();
        });

        StatusBarUtil.setStatusBarLightMode(this);
    }

    /**
     * The helper's empty view and load-more are off: search() adds its own empty-state row and
     * always requests page 1.
     */
    private void initRecyclerView() {
        searchResultListPageHelper = new ListPageHelper(recyclerViewSearchResult, searchResultAdapter, this);
        searchResultListPageHelper.setShowEmptyView(false);
        searchResultListPageHelper.setIsLoadMoreEnabled(false);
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
            public void afterTextChanged(Editable s) {
                // Trimmed, so whitespace-only input counts as empty: the clear button hides and
                // search() falls back to the default key.
                keywords = s.toString().trim();
                if(StringUtils.isEmpty(keywords)) {
                    clearSearchKeywordBtn.setVisibility(View.GONE);
                }else {
                    clearSearchKeywordBtn.setVisibility(View.VISIBLE);
                }
            }
        });

        // Only the keyboard's search action starts a search; returning true consumes it, while
        // other actions return false and keep their default handling.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchResultListPageHelper.onRefresh();
                return true;
            }
            return false;
        });

        // Any touch on the field goes back to the keyword panel and reloads history; returning
        // false lets the EditText still take focus and place the cursor.
        searchEditText.setOnTouchListener((v, event) -> {
            updateStatus(STATUS_SEARCH);
            return false;
        });

    }

    /**
     * Switching to STATUS_SEARCH reloads history, so the keyword saved by the last search shows as
     * a chip; any other value leaves the screen unchanged.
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
            default:
                break;
        }
    }


    private void initData() {
        loadHistoryKeywords();
        loadHotKeywords();
    }

    private void loadHistoryKeywords() {
        //首先清空历史记录
        if(layoutHistroyKeywords.getChildCount() > 0) {
            layoutHistroyKeywords.removeAllViews();
        }

        // Type 5 is the record type saveSearchHistoryKeyword writes and clearHistoryKeyword
        // deletes. Records with blank content are skipped, but they still make the container
        // visible.
        List<AppSearchRecordModel> searchRecords = myDao.getSearchRecords(5);
        if(Utils.isListEmpty(searchRecords)) {
            layoutSearchRecordContainer.setVisibility(View.GONE);
        }else {
            layoutSearchRecordContainer.setVisibility(View.VISIBLE);

            String content;
            for(AppSearchRecordModel model : searchRecords) {
                content = model.getContent();
                if(StringUtils.isEmpty(content)) {
                    continue;
                }
                addSearchHistoryKeywordToFLow(content);
            }
        }
    }

    /**
     * Rebuilds the hot chips from scratch on success. The progress dialog is dismissed on both
     * paths, and on error the hot title is hidden.
     */
    private void loadHotKeywords() {
        showProgressDialog();
        mRxManager.add(qMallService.getQMallHotSearch()
                .subscribe(new ResponseSubscriber<List<String>>() {
                    @Override
                    protected void responseOnNext(List<String> searchItemDtoList) {

                        layoutHotKeywords.removeAllViews();
                        textHotKeywordTitle.setVisibility(View.VISIBLE);
                        for(String keyword: searchItemDtoList) {
                            addHotKeyword(keyword);
                        }
                        textHotKeywordTitle.setVisibility(View.VISIBLE);
                        dismissProgressDialog();
                    }

                    @Override
                    protected void responseOnError(int errorCode, String message) {
                        textHotKeywordTitle.setVisibility(View.GONE);
                        dismissProgressDialog();
                        ToastUtil.show("" + message);
                    }
                }));
    }

    /**
     * Hides the container at once and deletes the stored type-5 records; the old chips stay inside
     * until the next loadHistoryKeywords removes them.
     */
    private void clearHistoryKeyword() {
        layoutSearchRecordContainer.setVisibility(View.GONE);
        myDao.clearSearchRecordsByType(5);
    }

    /**
     * Makes one result row per DTO, in order; null input gives an empty list.
     */
    private List<EpoxyModel<?>> buildSearchItemModel(List<SearchItemDto> searchItemDtoList) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        if(searchItemDtoList != null) {
            for(SearchItemDto searchItemDto : searchItemDtoList) {
                models.add(new SearchResultItemModel_()
                        .searchItemDto(searchItemDto));
            }
        }
        return models;
    }

    @Override
    public void loadData(final boolean isRefresh) {
        search();
    }

    private void search() {

        // Old rows are removed first, so results and recommendations from the last search never
        // mix with new ones.
        searchResultAdapter.removeAllModel();
        if(StringUtils.isEmpty(keywords)) {
            // setText fires the TextWatcher, which trims the default key back into keywords and
            // shows the clear button.
            keywords = mDefaultSearchKey;
            searchEditText.setText(keywords);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("flag", "" + keywords);
        AppAnalytics.sharedInstance().recordEvent("5b162d7366b90e2ca88ca877", map);

        // The results panel is shown before the request, so the progress dialog appears over it.
        updateStatus(STATUS_SEARCH_RESULT);

        KeyboardUtils.hideSoftInput(searchEditText);

        // The keyword is saved as history before the request is sent, whatever the response turns
        // out to be.
        saveSearchHistoryKeyword(keywords);
        showProgressDialog();
        // Arguments are the keyword, search type 4, page 1 and the server id; the reply is a list
        // of sections, and only sections of type 4 are rendered.
        mRxManager.add(homeService.search(keywords, 4, 1, ApplicationEx.getInstance().getServerId())
                .subscribe(new ResponseSubscriber<List<SearchResultDto>>() {
                    @Override
                    protected void responseOnNext(List<SearchResultDto> searchResultDtoList) {

                        dismissProgressDialog();

                        for(SearchResultDto searchResultDto : searchResultDtoList) {
                            if(searchResultDto.getSearchType() == 4) {
                                List<SearchItemDto> searchItemDtoList = searchResultDto.getItems();
                                // A type-4 section with items fills the list through ensureList;
                                // an empty or null one adds a single empty-state row instead. If
                                // no section has type 4, nothing is added and no recommendations
                                // load.
                                if(searchItemDtoList != null && searchItemDtoList.size() > 0) {
                                    searchResultListPageHelper.ensureList(buildSearchItemModel(searchItemDtoList));
                                }else {
                                    searchResultListPageHelper.addModel(new CommonViewModel_(R.layout.view_qmall_search_empty));
                                }

                                // Called only here, so recommendations always follow the results
                                // or the empty-state row.
                                loadSearchRecommend();
                            }
                        }
                    }

                    @Override
                    protected void responseOnError(int errorCode, String message) {
                        ToastUtil.show(message);
                        dismissProgressDialog();
                    }
                }));
    }

    /**
     * Appends a title row and one row per recommended item below the results. Nothing is added
     * when the item list is null or empty, errors are ignored, and no progress dialog is shown.
     */
    private void loadSearchRecommend() {
        AppAnalytics.sharedInstance().recordEvent("5b162d7e66b90e2ca88ca883");
        mRxManager.add(homeService.getSearchRecommend()
                .subscribe(new ResponseSubscriber<SearchResultDto>() {
                    @Override
                    protected void responseOnNext(SearchResultDto searchResultDto) {
                        List<SearchItemDto> searchItemDtoList = searchResultDto.getItems();
                        if(searchItemDtoList != null && searchItemDtoList.size() > 0) {
                            searchResultListPageHelper.addModel(new CommonViewModel_(R.layout.view_qmall_search_recomend_title));

                            for(SearchItemDto searchItemDto : searchItemDtoList) {
                                searchResultListPageHelper.addModel(new SearchResultItemModel_()
                                        .searchItemDto(searchItemDto));
                            }
                        }
                    }

                    @Override
                    protected void responseOnError(int errorCode, String message) {

                    }
                }));
    }

    /**
     * Bound to the clear-history text through QMallSearchActivity_ViewBinding.
     */
    @OnClick({R.id.text_clear_histroy_keywords})
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.text_clear_histroy_keywords) {
            clearHistoryKeyword();
        }
    }

    /**
     * Each search stores a timestamped record of type 5, which is what loadHistoryKeywords later
     * reads.
     */
    private void saveSearchHistoryKeyword(String keywords) {
        AppSearchRecordModel searchRecord = new AppSearchRecordModel();
        searchRecord.setDate(DateUtils.getCurrentLong());
        searchRecord.setContent(keywords);
        searchRecord.setType(5);
        myDao.saveSearchRecord(searchRecord);
    }

    /**
     * Chip sizes in pixels, converted once per activity instance: 30dp height, 15dp horizontal
     * padding and 5dp side margins.
     */
    int height = SizeUtils.dp2px(30f);
    int padding = SizeUtils.dp2px(15f);
    int margin = SizeUtils.dp2px(5f);
    /**
     * One params object serves every chip in both flow layouts, so each add sets the same 5dp left
     * and right margins on it.
     */
    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
    private void addSearchHistoryKeywordToFLow(String keywords) {

        lp.setMargins(margin, 0, margin, 0);
        TextView textView = generateKeywordView(keywords);
        layoutHistroyKeywords.addView(textView, lp);
    }

    private void addHotKeyword(String keywords) {
        lp.setMargins(margin, 0, margin, 0);
        TextView textView = generateKeywordView(keywords);
        layoutHotKeywords.addView(textView, lp);
    }

    private TextView generateKeywordView(String keywords) {
        TextView textView = new TextView(QMallSearchActivity.this);
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextColor(getResources().getColor(com.alveren.stcore.R.color.text_content));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);

        textView.setText(keywords);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLines(1);
        textView.setClickable(true);
        textView.setBackgroundResource(R.drawable.v6_app_search_records_bg);
        textView.setOnClickListener(v -> {
            String text = textView.getText().toString();
            searchEditText.setText(text);
            searchEditText.setSelection(text.length());

            searchResultListPageHelper.onRefresh();

            if(textView.getParent() == layoutHotKeywords) {
                AppAnalytics.sharedInstance().recordEvent("5a17cf8266b90e2aa4b89297");
            }
        });
        return textView;
    }

}
