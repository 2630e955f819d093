/*
 * Searches community users from a plaza screen, either by the number typed into the search box or
 * by sex and city filters chosen from drop-down popups. On start it shows a recommendation
 * fragment when the launch extra "form" is FORM_PLAZA, otherwise the search-results fragment. Each
 * search runs through searchUser, whether it starts from the keyboard, a popup item or a returned
 * city. searchUser turns the two label texts and the box text into a JSON params object, hands it
 * to the lazily created SearchUserFragment and asks it to refresh. Keyword search and filter
 * search exclude each other: starting one resets the inputs of the other.
 */
package com.callelia.fitness.business.community;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.community.fragment.RecommendTarentoFragment;
import com.callelia.fitness.business.community.fragment.SearchUserFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.cityseletor.CitySelectActivity;
import com.callelia.fitness.view.wheel.widget.adapters.CourseSpinnerAdapter;

import org.json.JSONObject;

/**
 * 广场搜索
 */
public class PlazaSearchActivity extends BaseActivity {

    /**
     * Popup entries; these exact strings are compared again in searchUser and in the popup item
     * handler, so a change here must be matched there.
     */
    private static final String[] SEX_ITEMS = {"性别不限", "女性", "男性"};
    /**
     * "选择城市" is not a filter value: picking it opens the city picker instead of setting the label.
     */
    private static final String[] CITY_ITEMS = {"城市不限", "选择城市"};

    @BindView(R.id.edit_search)
    EditText searchEdit;
    @BindView(R.id.sex_text)
    TextView sexText;
    @BindView(R.id.city_text)
    TextView cityText;
    @BindView(R.id.sex_layout)
    LinearLayout sexLayout;
    @BindView(R.id.city_layout)
    LinearLayout cityLayout;
    @BindView(R.id.btn_clear_keyword)
    ImageButton btnClearKeyword;
    /**
     * Each fragment is created on first use by its getter, which also swaps it into the screen;
     * null means it has not been shown yet.
     */
    private RecommendTarentoFragment mRecommendTarentoFragment;
    private SearchUserFragment mSearchUserFragment;
    /**
     * Each popup is built once by createPopWindow and reused; null until the first tap on the
     * matching filter row.
     */
    private PopupWindow mSexPopupWindow;
    private PopupWindow mCityPopupWindow;
    /**
     * Values of the "form" launch extra read in init.
     */
    public static final int FORM_PLAZA = 0;//广场页面
    public static final int FORM_OTHER = 1;//其他页面
    /**
     * Trimmed box text, updated on every edit and again right before each search.
     */
    private String searchContent;//输入内容

    /**
     * The box accepts digits only, yet its text is sent under the "nickname" key in searchUser.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        searchEdit.setHint("输入用户ID号");
        searchEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        setListener();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is missing, so a bundle without "form" also takes the
            // FORM_PLAZA branch; with no extras at all, neither fragment is shown until a search
            // runs.
            if (bundle.getInt("form") == FORM_PLAZA) {
                getRecommendTarentoFragment();
            } else {
                getSearchUserFragment();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plaza_search;
    }

    public void setListener() {
        // Returning true consumes the IME search action so it is not handled further.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { //搜索键
                searchUser(true);
                return true;
            }
            return false;
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Toggles the clear button, hiding it for empty or whitespace-only text; this also
                // fires when searchUser or a popup pick empties the box, which hides the button.
                searchContent = editable.toString().trim();
                if (StringUtils.isEmpty(searchContent)) {
                    btnClearKeyword.setVisibility(View.GONE);
                } else {
                    btnClearKeyword.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Clicks arrive through PlazaSearchActivity_ViewBinding: 取消 closes the screen, each filter row
     * opens its popup and the clear button empties the box.
     */
    @OnClick({R.id.btn_cancle, R.id.sex_layout, R.id.city_layout, R.id.btn_clear_keyword})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle://取消
                finish();
                break;
            case R.id.search_btn://搜索
                searchUser(true);
                break;
            case R.id.sex_layout:
                // The returned popup is stored so the next tap reuses it instead of building a new
                // one.
                mSexPopupWindow = createPopWindow(mSexPopupWindow, SEX_ITEMS, sexText, sexLayout);
                break;
            case R.id.city_layout://选择城市
                mCityPopupWindow = createPopWindow(mCityPopupWindow, CITY_ITEMS, cityText, cityLayout);
                break;
            case R.id.btn_clear_keyword:
                searchEdit.setText("");
                break;
        }
    }


    /**
     * true：按输入框关键字搜索，重置城市和性别；false：按城市和性别筛选，清空输入框
     */
    private void searchUser(boolean searchByKeyword) {
        // Keyword mode sets the labels back to their 不限 texts, which the mapping below turns into
        // empty strings; filter mode empties the box so nickname is sent as an empty string.
        if (searchByKeyword) {
            cityText.setText("城市不限");
            sexText.setText("性别不限");
        } else {
            searchEdit.setText("");
        }
        try {
            // Example: the label "城市不限" gives city ""; a city name returned by the picker is sent
            // as is.
            String city = cityText.getText().toString().trim();
            if ("城市不限".equals(city)) {
                city = "";
            }
            // Maps the label to the value sent: "性别不限" to "", "男性" to "男", "女性" to "女"; any other
            // text passes through unchanged.
            String sex = sexText.getText().toString();
            if ("性别不限".equals(sex)) {
                sex = "";
            } else if ("男性".equals(sex)) {
                sex = "男";
            } else if ("女性".equals(sex)) {
                sex = "女";
            }
            searchContent = searchEdit.getText().toString().trim();

            // Example: after picking 男性 with no city chosen, params are city "", sex "男", nickname
            // "".
            JSONObject params = new JSONObject();
            params.put("city", city);
            params.put("sex", sex);
            params.put("nickname", searchContent);
            // The getter creates and shows the results fragment on the first search, replacing the
            // recommendation fragment, so mSearchUserFragment is non-null from here on.
            getSearchUserFragment().setParams(params);
            if (mSearchUserFragment.isAdded()) {
                mSearchUserFragment.onRefresh();
            } else {
                // A fragment just handed to replaceFragment may not be attached yet, so its
                // refresh is posted 500 ms later on this thread's looper instead of running now.
                new Handler().postDelayed(() -> mSearchUserFragment.onRefresh(), 500);
            }

        } catch (Exception e) {
            // JSONObject.put declares JSONException; any failure here drops the search after
            // printing the stack trace.
            e.printStackTrace();
        }
    }

    /**
     * On the first call, builds a popup list of items sized to parent; every call then shows the
     * popup as a drop-down under parent. Callers must store the returned instance and pass it back
     * next time.
     */
    @SuppressLint("InflateParams")
    private PopupWindow createPopWindow(PopupWindow popupWindow, String[] items, TextView tv, View parent) {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);
            LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popupwindow_listview, null);
            ListView listView = (ListView) view.findViewById(R.id.courseConditon_listview);
            listView.setAdapter(new CourseSpinnerAdapter(items, this, true));
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.v4_light_gray_bg_color));
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // The width is read from parent once, at creation, so later size changes of the row
            // are not followed.
            popupWindow.setWidth(parent.getWidth());
            // Outside-touchable plus focusable lets a tap outside the popup close it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setContentView(view);
            listView.setOnItemClickListener((adapterView, view1, position, l) -> {
                // Any pick empties the keyword box, since a filter search excludes the keyword.
                searchEdit.setText("");
                // Picking "选择城市" leaves the label unchanged; the search then runs from
                // onActivityResult when a city comes back.
                if (items[position].equals("选择城市")) {
                    startActivityForResult(new Intent(this, CitySelectActivity.class), CitySelectActivity.REQUEST_CODE_GETCITY);
                } else {
                    tv.setText(items[position]);
                    searchUser(false);
                }
                // Closes whichever popup is open; both are checked because this one handler shape
                // serves both popups.
                dismissPopWindow();
            });
        }
        popupWindow.showAsDropDown(parent);
        return popupWindow;
    }

    private void dismissPopWindow() {
        if (mCityPopupWindow != null && mCityPopupWindow.isShowing()) {
            mCityPopupWindow.dismiss();
        }
        if (mSexPopupWindow != null && mSexPopupWindow.isShowing()) {
            mSexPopupWindow.dismiss();
        }
    }

    /**
     * resultCode is not checked: any result for this request code that carries an Intent sets the
     * city label from its "city" extra and runs a filter search.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CitySelectActivity.REQUEST_CODE_GETCITY && data != null) {
            String city = data.getStringExtra("city");
            cityText.setText(city);
            searchUser(false);
        }
    }

    /**
     * Creates the fragment once and swaps it in; later calls only return it.
     */
    private RecommendTarentoFragment getRecommendTarentoFragment() {
        if (mRecommendTarentoFragment == null) {
            mRecommendTarentoFragment = RecommendTarentoFragment.newInstance();
            replaceFragment(mRecommendTarentoFragment, 0, false);
        }
        return mRecommendTarentoFragment;
    }

    private SearchUserFragment getSearchUserFragment() {
        if (mSearchUserFragment == null) {
            mSearchUserFragment = SearchUserFragment.newInstance();
            replaceFragment(mSearchUserFragment, 1, false);
        }
        return mSearchUserFragment;
    }

    /**
     * form is stored under "form" and read back in init.
     */
    public static void launchActivity(Context context, int form) {
        Bundle bundle = new Bundle();
        bundle.putInt("form", form);
        Utils.jumpUI(context, PlazaSearchActivity.class, bundle);
    }


}
