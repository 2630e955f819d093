/*
 * Shows a searchable, letter-indexed list of countries with their dialing codes and returns the
 * tapped one to the caller. The list is read from a JSON asset, sorted by first key and prefixed
 * with a default China (+86) entry. Each search reloads that full list and filters it into
 * mCountryData, which the adapter shares by reference. Touching a letter in the side index scrolls
 * to the first row with that key, and tapping a row finishes the activity with RESULT_OK and the
 * chosen CountryVO.
 */
package com.callelia.fitness.view.countryselector;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.view.LetterListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CountrySelectActivity extends BaseActivity implements LetterListView.OnTouchingLetterChangedListener,
        AdapterView.OnItemClickListener, TextWatcher{
    public static final int REQUEST_CODE_GETCOUNTRY = 22;

    private ListView mCityListView;
    private LetterListView mLetter;
    private CountrySelectAdapter mCitySelectorAdapter;
    private EditText mCitySearch;

    /**
     * Backing list for the adapter. Emptying the search box replaces it with a fresh load, while
     * typing a query clears and refills it in place.
     */
    public ArrayList<CountryVO> mCountryData = new ArrayList<>();
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("选择国家");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_selector;
    }

    @Override
    protected void init(Bundle savedInstanceState){
        super.init(savedInstanceState);
        initView();
        setListener();
        initData();
    }

    private void initView(){
        mCityListView = (ListView)findViewById(R.id.act_city_selector_display);
        mLetter = (LetterListView)findViewById(R.id.act_city_selector_letter);
        mCitySearch = (EditText)findViewById(R.id.act_city_selector_search);
        mCitySearch.setHint("输入您要查询的国家名或拼音");
    }


    private void setListener(){
        mCitySearch.addTextChangedListener(this);
        mLetter.setOnTouchingLetterChangedListener(this);
        mCityListView.setOnItemClickListener(this);
    }

    private void initData(){
        mCountryData = getCitys(this);
        mCitySelectorAdapter = new CountrySelectAdapter(this,mCountryData);
        mCityListView.setAdapter(mCitySelectorAdapter);
    }


    @Override
    public void onTouchingLetterChanged(String letter) {
        if(!mCountryData.isEmpty()){
            int size = mCountryData.size();
            for(int i = 0 ; i < size ; i++) {
                if(mCountryData.get(i).getFirstkey().equals(letter)) {
                    mCityListView.setSelection(i);
                    return;
                }
            }
        }
    }



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CountryVO countryVO = (CountryVO) adapterView.getAdapter().getItem(position);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("country",countryVO);
        setResult(RESULT_OK,resultIntent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text that is only whitespace counts as empty, so the full list is restored and a new
        // adapter is bound to it.
        if (TextUtils.isEmpty(s.toString().trim())) {
            mCountryData = getCitys(this);
            mCitySelectorAdapter = new CountrySelectAdapter(this, mCountryData);
            mCityListView.setAdapter(mCitySelectorAdapter);
        } else {// 查询
            // Clearing the list in place keeps the adapter's reference valid, so the
            // notifyDataSetChanged call below redraws the filtered rows.
            mCountryData.clear();
            // Input that starts with a Latin letter searches by key or pinyin. Typing "b" becomes
            // "B" and matches every country keyed B, while "zh" matches any pinyin containing
            // "zh", such as the default entry's "zhongguo".
            if (s.toString().matches("^[a-z,A-Z].*$")) {
                String input = mCitySearch.getText().toString().toUpperCase();
                for (CountryVO city : getCitys(this)) {
                    if (city.getFirstkey().equals(input)
                            || city.getPinyin().contains(input.toLowerCase())) {
                        mCountryData.add(city);
                    }
                }
            } else {
                // Other input, such as Chinese characters, matches any country whose name contains
                // the typed text.
                if (!s.toString().trim().equals("")) {
                    String input = mCitySearch.getText().toString();
                    for (CountryVO city : getCitys(this)) {
                        if (city.getName().contains(input)) {
                            mCountryData.add(city);
                        }
                    }
                }
            }

            mCitySelectorAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Orders countries by the first-key string alone. Collections.sort is stable, so countries
     * sharing a key keep their order from the JSON file.
     */
    class SortClass implements Comparator {
        public int compare(Object o1, Object o2) {
            CountryVO country0 = (CountryVO) o1;
            CountryVO country1 = (CountryVO) o2;
            return country0.getFirstkey().compareTo(country1.getFirstkey());
        }
    }

    // 从 assets 读取国家区号列表
    private ArrayList<CountryVO> getCitys(Context context) {
        ArrayList<CountryVO> city_datas = new ArrayList<>();
        StringBuffer jsonStr = new StringBuffer();
        try {
            // Each call rereads and reparses the asset, so every keystroke in the search box loads
            // the whole list again.
            InputStream is = context.getAssets().open("country_mobile_code.json");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                String line = null;
                while ((line = reader.readLine())!=null) {
                    jsonStr.append(line);
                }
            }

            city_datas = (ArrayList<CountryVO>) JSON.parseArray(jsonStr.toString(),CountryVO.class);

            // Sorting runs before the default entry is added, so China stays at index 0 whatever
            // its key.
            Collections.sort(city_datas, new SortClass());

            //默认手机区号
            CountryVO city = new CountryVO();
            city.setName("中国");
            city.setCode("86");
            city.setFirstkey("C");
            city.setPinyin("zhongguo");
            city_datas.add(0,city);
        } catch (IOException e){
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception skips the remaining steps, so the returned list may be empty, or may lack
        // the sorting and the default entry.
        return city_datas;
    }
}
