/*
 * Runs the app's search screen. A keyword typed into the search box, or picked from the saved
 * history chips, is stored as a type-1 search record and sent through HomeService. The response is
 * shown as a tab strip over a ViewPager. The first page is an aggregate "全部" page, built here by
 * regrouping every returned item by content type and ordering the groups by itemOrder; each later
 * page shows one server tab as returned. mTabEntities and the adapter's fragment list are built
 * side by side and must stay index-aligned, because tab selection, page titles and analytics all
 * read the title by position. The activity registers on RxBus in init and unregisters in
 * onDestroy, so the aggregate page can ask it through switchTab to jump to a tab by title.
 */
package com.callelia.fitness.business.search;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.util.StatusBarUtil;
import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.search.dto.SearchAllResult;
import com.callelia.fitness.business.search.dto.SearchItemDto;
import com.callelia.fitness.business.search.dto.SearchResultDto;
import com.callelia.fitness.business.search.dto.SearchResultParcelable;
import com.callelia.fitness.db.AppSearchRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class AppSearchActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Tag shared with SearchAllFragment, whose see-all rows post a tab title under it; switchTab
     * only receives posts that carry this tag.
     */
    public static final String RX_BUS_TAG = "CHECK_ALL";

    /**
     * Tab titles compared against server-sent titles in onPageSelected to pick the analytics event
     * to record, so they must match the server text exactly.
     */
    private final static String USER = "用户";

    private static final String GOODS = "商品";

    private static final String CONTENT = "内容";

    @BindView(R.id.edit_search)
    EditText searchEditText;

    @BindView(R.id.title_layout)
    RelativeLayout searchLayout;

    @BindView(R.id.app_search_records_flow_layout)
    FlowLayout mFlowLayout;

    @BindView(R.id.app_search_result_layout)
    LinearLayout resultLayout;

    @BindView(R.id.app_search_result_category)
    CommonTabLayout mTabs;

    @BindView(R.id.app_search_result_viewpager)
    ViewPager resultViewPager;

    @BindView(R.id.btn_clear_keyword)
    View clearEditTextInput;

    @BindView(R.id.rl_search_record_container)
    RelativeLayout searchRecordContainer;

    HomeService homeService = new HomeService();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Display order of content-type groups on the aggregate page: groups are emitted in this
     * sequence, and a type the server returns that is not listed here is dropped. For example, if
     * the response holds types 2 and 4, the page shows the type-4 group first, then type 2.
     */
    private int[] itemOrder = {1, 4, 3, 2, 5, 6};

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Registration must happen before SearchAllFragment posts anything for switchTab to be
        // called; onDestroy undoes it.
        RxBus.getDefault().register(this);

        setSwipeBackEnable(false);

        searchEditText.setHint(" 搜索干货、话题、用户、方案...");

        // Searches only on the keyboard's search action and only with a trimmed, non-empty
        // keyword; returning false leaves the action unconsumed, so the editor's default handling
        // still runs.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                String keyword = searchEditText.getText().toString().trim();
                if (!Utils.isEmpty(keyword)) {
                    Utils.hideInput(AppSearchActivity.this, searchEditText);
                    //查询
                    search(keyword);
                } else {
                    ToastUtil.show("搜索内容不能为空哦~");
                }
            }
            return false;
        });

        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // Shows the clear button only while the box holds text, and hides it again after the
            // clear button itself empties the box.
            @Override
            public void afterTextChanged(Editable s) {
                if (searchEditText.getText().toString().length() > 0) {
                    clearEditTextInput.setVisibility(View.VISIBLE);
                } else {
                    clearEditTextInput.setVisibility(View.GONE);
                }

            }

        });

        // Before any search the screen starts on the history list.
        showSearchHistory();

        StatusBarUtil.setStatusBarLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v6_activity_app_search;
    }

    @OnClick({R.id.btn_cancle, R.id.btn_clear_keyword, R.id.app_search_clear_records_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clear_keyword:
                this.searchEditText.setText("");
                break;
            case R.id.btn_cancle:
                finish();
                break;
            case R.id.app_search_clear_records_text:
                CustomEventUtil.onEvent(view.getContext(), "搜索_清除记录6_0");
                clearSearchHistory();
                break;
        }
    }

    private void clearSearchHistory() {
        // Deletes only records of type 1, the type saveSearchRecord writes, then rebuilds the
        // chips, which hides the now empty history container.
        ApplicationEx.getInstance().getUserDaoHelper().getMyDao().clearSearchRecordsByType(1);
        showSearchHistory();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @RxBusReact(clazz = String.class, tag = RX_BUS_TAG)
    public void switchTab(String tabTitle, String tag) {
        int index = 0;
        for (int i = 0; i < mTabEntities.size(); i++) {
            CustomTabEntity mTabEntity = mTabEntities.get(i);
            if(mTabEntity.getTabTitle().equals(tabTitle)) {
                index = i;
                break;
            }
        }
        resultViewPager.setCurrentItem(index, true);
    }

    private void showSearchHistory() {
        // Old chips are removed first so repeated calls, such as after clearing history, do not
        // add duplicates.
        mFlowLayout.removeAllViews();
        List<AppSearchRecordModel> searchRecords = ApplicationEx.getInstance().getUserDaoHelper().getMyDao().getSearchRecords(1);
        if (Utils.isListEmpty(searchRecords)) {
            searchRecordContainer.setVisibility(View.GONE);
            return;
        }

        searchRecordContainer.setVisibility(View.VISIBLE);

        int height = SizeUtils.dp2px(30);
        int padding = SizeUtils.dp2px(15);
        int normalTextColor = Color.parseColor("#777777");
        // One params object is shared by every chip: wrapped width, 30dp height, 5dp side margins
        // and a 20-pixel bottom margin.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        params.setMargins(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), 20);

        for (AppSearchRecordModel record : searchRecords) {
            TextView textView = new TextView(this);
            textView.setPadding(padding, 0, padding, 0);
            textView.setTextColor(normalTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setText(record.getContent());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setLines(1);
            textView.setBackgroundResource(R.drawable.v6_app_search_records_bg);
            mFlowLayout.addView(textView, params);

            // Tapping a chip copies its text into the box, puts the cursor at the end and searches
            // for it; search then saves the keyword again as a new record.
            textView.setOnClickListener(v -> {
                CustomEventUtil.onEvent(v.getContext(), "搜索_搜索历史6_0");
                Utils.hideInput(AppSearchActivity.this, searchEditText);
                searchEditText.setText(textView.getText().toString());
                if (StringUtils.isEmpty(searchEditText.getText().toString())) {
                    searchEditText.setSelection(0);
                } else {
                    searchEditText.setSelection(searchEditText.getText().length());
                }
                search(textView.getText().toString());
            });
        }
    }

    private void search(String keyword) {
        // The keyword is stored before the request is made, so it shows up in history even if the
        // request fails.
        saveSearchRecord(keyword);
        showProgressDialog();
        mRxManager.add(homeService.search(keyword, 1, 1, ApplicationEx.getInstance().getServerId())
                .subscribe(new ResponseSubscriber<List<SearchResultDto>>() {
                    @Override
                    protected void responseOnNext(List<SearchResultDto> searchResultDtos) {
                        dismissProgressDialog();

                        //全部界面的数据，特殊处理
                        HashMap<Integer, SearchAllResult> allResultMaps = new HashMap<>(4);
                        // Regroups each tab's items by content type, keeping arrival order within
                        // a type. allResultMaps is keyed by type alone, so if two tabs return the
                        // same type, the later tab's group replaces the earlier one and its tab
                        // title becomes the see-all target.
                        for (SearchResultDto dto : searchResultDtos) {
                            String tabTitle = dto.getTabTitle();
                            List<SearchItemDto> searchItemDtos = dto.getItems();
                            LinkedHashMap<Integer, List<SearchItemDto>> newMaps = new LinkedHashMap<>();
                            for (SearchItemDto itemDto : searchItemDtos) {
                                List<SearchItemDto> dtos;
                                if (newMaps.containsKey(itemDto.getContentType())) {
                                    dtos = newMaps.get(itemDto.getContentType());
                                } else {
                                    dtos = new ArrayList<>();
                                }
                                dtos.add(itemDto);
                                newMaps.put(itemDto.getContentType(), dtos);
                            }

                            Set<Integer> types = newMaps.keySet();
                            for (int type : types) {
                                SearchAllResult allResult = new SearchAllResult();
                                allResult.setItemType(type);
                                allResult.setTabType(tabTitle);
                                allResult.setData(newMaps.get(type));
                                allResultMaps.put(type, allResult);
                            }

                        }
                        //sort
                        List<SearchAllResult> searchAllResults = new ArrayList<>();
                        // Walking itemOrder gives the aggregate page a fixed order that does not
                        // depend on HashMap iteration; types absent from the response are skipped.
                        for (int order : itemOrder) {
                            if (allResultMaps.containsKey(order)) {
                                SearchAllResult allResult = allResultMaps.get(order);
                                searchAllResults.add(allResult);
                            }
                        }

                        SearchResultParcelable searchResultParcelable = new SearchResultParcelable();
                        searchResultParcelable.setSearchAllResults(searchAllResults);
                        // The raw DTO list is passed along as well, so each server tab also gets
                        // its own page after the aggregate one.
                        showSearchResults(searchResultParcelable, searchResultDtos, keyword);
                    }

                    @Override
                    protected void responseOnError(int errCode, String message) {
                        // On failure the error text is shown and any earlier results stay on
                        // screen.
                        ToastUtil.show(message);
                        dismissProgressDialog();
                    }
                })
        );
    }

    private void saveSearchRecord(String keyword) {
        AppSearchRecordModel record = new AppSearchRecordModel();
        record.setContent(keyword);
        record.setDate(System.currentTimeMillis());
        record.setType(1);
        ApplicationEx.getInstance().getUserDaoHelper().getMyDao().saveSearchRecord(record);
    }

    private void showSearchResults(SearchResultParcelable searchResultParcelable, List<SearchResultDto> searchResultDtos, String keyword) {
        List<Fragment> mFragments = new ArrayList<>();
        // On a repeat search the old tab titles are cleared and the adapter is detached, so the
        // pager lets go of the previous fragments before the new lists are built.
        if (mTabEntities.size() > 0) {
            mTabEntities.clear();
            resultViewPager.setAdapter(null);
        }

        // Switches from the history view to the results view; the history only returns if
        // showSearchHistory runs again.
        mFlowLayout.setVisibility(View.GONE);
        searchRecordContainer.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);

        //全部界面
        Fragment fragment = SearchAllFragment.newInstance(searchResultParcelable, keyword);
        mFragments.add(fragment);
        mTabEntities.add(new TabEntity("全部", 0, 0));

        for (SearchResultDto searchResultDto : searchResultDtos) {
            mFragments.add(SearchTabFragment.newInstance(searchResultDto, keyword));

            mTabEntities.add(new TabEntity(searchResultDto.getTabTitle(), 0, 0));
        }

        mTabs.setTabData(mTabEntities);

        // Removing the listener before adding it keeps the activity registered only once across
        // repeated searches.
        resultViewPager.removeOnPageChangeListener(AppSearchActivity.this);
        resultViewPager.addOnPageChangeListener(AppSearchActivity.this);
        mTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                resultViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // A new adapter over the new fragment list replaces the old one, and the pager starts on
        // the aggregate page.
        resultViewPager.setAdapter(new SearchResultFragmentAdapter(getSupportFragmentManager(), mFragments));
        resultViewPager.setCurrentItem(0);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab strip in step with swipes and records analytics by tab title. The empty
        // check covers the moment when the tab list has been cleared during a new search. The user
        // tab records both a fixed-id event and a named event.
        if (Utils.isListEmpty(mTabEntities)) {
            return;
        }

        mTabs.setCurrentTab(position);

        if (USER.equals(mTabEntities.get(position).getTabTitle())) {
            AppAnalytics.sharedInstance().recordEvent("5a405aa861ed1ea24472b3da");
        }

        String tabTitle = mTabEntities.get(position).getTabTitle();
        if (CONTENT.equals(tabTitle)) {
            CustomEventUtil.onEvent(AppSearchActivity.this, "搜索_内容6_0");
        } else if (USER.equals(tabTitle)) {
            CustomEventUtil.onEvent(AppSearchActivity.this, "搜索_用户6_0");
        } else if (GOODS.equals(tabTitle)) {
            CustomEventUtil.onEvent(AppSearchActivity.this, "搜索_商品6_0");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Pager adapter over a fixed fragment list; page titles are read from the activity's
     * mTabEntities, so both lists must have the same length and order.
     */
    class SearchResultFragmentAdapter extends FragmentStatePagerAdapter {

        List<Fragment> fragments;


        SearchResultFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabEntities.get(position).getTabTitle();
        }

    }

}
