/*
 * Lets the user pick a city and returns it as the "province" and "city" extras with RESULT_OK.
 * getCitys loads the cities from a bundled JSON asset and sorts them by initial. CitySelectAdapter
 * shows them below a header row that holds the located city. The letter bar jumps to an initial,
 * and the search box refilters the same list object the adapter reads. Location starts only after
 * the coarse-location permission is granted, and its outcome is kept as the header's text, which
 * decides what tapping the header does.
 */
package com.callelia.fitness.view.cityseletor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.LocationUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.LetterListView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 城市选择
 *
 */
public class CitySelectActivity extends BaseActivity implements
        LetterListView.OnTouchingLetterChangedListener, AdapterView.OnItemClickListener,
        TextWatcher, AMapLocationListener, LocationSource {

    private EditText mCitySearch;
    private ListView mCityListView;
    private LetterListView mLetter;
    private CitySelectAdapter mCitySelectorAdapter;
    /**
     * The adapter holds this same list object, so clearing and refilling it in place shows after
     * notifyDataSetChanged; assigning a new list also needs a new adapter, as afterTextChanged
     * does for blank text.
     */
    public ArrayList<CityVO> mCityData = new ArrayList<>();

    private View headerView;
    private TextView mCityTile;
    private TextView mCityName;
    public static final int REQUEST_CODE_GETCITY = 20;
    //----------高德定位相关--------------//

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_selector;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("选择城市");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initView();
        setListener();
        initData();
    }

    private void initView() {
        mCityListView = (ListView) findViewById(R.id.act_city_selector_display);
        mLetter = (LetterListView) findViewById(R.id.act_city_selector_letter);
        mCitySearch = (EditText) findViewById(R.id.act_city_selector_search);
        initHeaderView();
    }

    private void initHeaderView() {
        // The header takes list position 0, which is why onItemClick treats position 0 as the
        // current-city row and why the letter jump adds the header count.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_city_selector_item, null, false);
        mCityTile = (TextView) headerView.findViewById(R.id.city_selector_item_alpha);
        mCityName = (TextView) headerView.findViewById(R.id.city_selector_item_name);
        mCityTile.setText("当前城市");
        mCityName.setText("定位中...");
        mCityListView.addHeaderView(headerView);

    }

    private void setListener() {
        mCitySearch.addTextChangedListener(this);
        mLetter.setOnTouchingLetterChangedListener(this);
        mCityListView.setOnItemClickListener(this);
    }

    private void initData() {
        mCityData = getCitys(this);
        mCitySelectorAdapter = new CitySelectAdapter(this, mCityData);
        mCityListView.setAdapter(mCitySelectorAdapter);
        startLocate();
    }

    // 开始定位
    private void startLocate() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // If the permission is denied, a toast is shown and the header keeps its loading text, so
        // tapping it only shows that text again.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(granted -> {
            if (granted) {
                //开始定位
                mCityName.setText("定位中...");
                // The client is built on the first grant and reused later, so a retry only calls
                // startLocation again.
                if (mLocationClient == null) {
                    mLocationClient = LocationUtil.getAMapLocationClient(this, mLocationClient, mLocationOption, this);
                    this.mLocationClient.startLocation();//启动定位
                } else {
                    this.mLocationClient.startLocation();//启动定位
                }
            } else {
                ToastUtils.showShort(R.string.permission_access_coarse_location);
            }
        });
    }

    //停止定位
    private void stopLocate() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();//停止定位
        }
    }

    private void checkCurrentCity(){
        // The header text doubles as state. The loading text only shows a toast, the failure text
        // restarts location, and any other text is taken as a located city.
        String cityName = mCityName.getText().toString().trim();
        if (StringUtils.isEmpty(cityName)) {
            return;
        }

        if (cityName.equals("定位中...")) {
            ToastUtil.show(cityName);
            return;
        }

        if (cityName.equals("定位失败")) {
            startLocate();
            return;
        }

        // A located city carries no province here, so the same name goes into both extras.
        Intent intent = new Intent();
        intent.putExtra("province", cityName);
        intent.putExtra("city", cityName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onTouchingLetterChanged(String str) {
        // A linear scan finds the first city whose initial equals the touched letter, which is the
        // start of its group because the list is sorted by initial. If nothing matches, the list
        // stays where it is.
        if (!mCityData.isEmpty()) {
            int size = mCityData.size();
            for (int i = 0; i < size; i++) {
                if (mCityData.get(i).getFpy().equals(str)) {
                    mCityListView.setSelection(i + mCityListView.getHeaderViewsCount());
                    break;
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (position == 0) {
            checkCurrentCity();
        } else {
            // Once a header exists, the ListView wraps the adapter, so getItem on the parent's
            // adapter already allows for the header offset.
            CityVO object = (CityVO) parent.getAdapter().getItem(position);
            Intent intent = new Intent();
            intent.putExtra("province", object.getPname());
            intent.putExtra("city", object.getName());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // Blank text reloads the whole list into a new list object and a new adapter.
        if (TextUtils.isEmpty(s.toString().trim())) {
            mCityData = getCitys(this);
            mCitySelectorAdapter = new CitySelectAdapter(this, mCityData);
            mCityListView.setAdapter(mCitySelectorAdapter);
        } else {
            // Clears the shared list in place; each keystroke then re-reads and re-parses the
            // asset to refill it.
            mCityData.clear();
            // Text whose first character is in the class [a-z,A-Z] is matched on pinyin.
            // Uppercased, it must equal the whole initial field, or lowercased, it must appear
            // inside the full pinyin. So "B" matches every city with initial B, while "bei"
            // matches only by containment.
            if (s.toString().matches("^[a-z,A-Z].*$")) {
                String str = mCitySearch.getText().toString().toUpperCase();
                ArrayList<CityVO> cityArray = getCitys(this);
                for (CityVO cityVO : cityArray) {
                    if (cityVO.getFpy().equals(str) || cityVO.getPy().contains(str.toLowerCase())) {
                        mCityData.add(cityVO);
                    }
                }
            } else if (!s.toString().trim().equals("")) {
                // Any other non-blank text is matched as a substring of the city name.
                String str = mCitySearch.getText().toString();
                ArrayList<CityVO> cityArray = getCitys(this);
                for (CityVO cityVO : cityArray) {
                    if (cityVO.getName().contains(str)) {
                        mCityData.add(cityVO);
                    }
                }
            }
            mCitySelectorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取城市列表
     */
    public static ArrayList<CityVO> getCitys(Context context) {
        ArrayList<CityVO> userList = new ArrayList<CityVO>();
        // Lines are joined without separators, so the JSON must parse without its line breaks;
        // try-with-resources closes both streams.
        try (InputStream inputStream = context.getAssets().open("area_v4.json");
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            StringBuffer stringBuilder = new StringBuffer();
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            userList = (ArrayList<CityVO>) JSON.parseArray(stringBuilder.toString(), CityVO.class);
            // 按首字母排序
            Collections.sort(userList, new Comparator<CityVO>() {
                @Override
                public int compare(CityVO lhs, CityVO rhs) {
                    return lhs.getFpy().compareTo(rhs.getFpy());
                }
            });
            // The overseas entry with initial "#" is inserted at index 0 after sorting, so it
            // always comes first. Collections.sort is stable, so cities that share an initial keep
            // their order from the file.
            CityVO cityVO = new CityVO();
            cityVO.setName("国外");
            cityVO.setPy("guowai");
            cityVO.setFpy("#");
            cityVO.setPname("国外");
            userList.add(0, cityVO);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userList;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops and destroys the location client before the activity is torn down.
        deactivate();
        super.onDestroy();
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // On a null result the client is not stopped, because stopLocate is only reached with a
        // non-null location.
        if (aMapLocation == null) {
            //定位失败
            mCityName.setText("定位失败");
            return;
        }
        String city = aMapLocation.getCity();
        // Stopping after the first non-null result makes each start a one-shot lookup; a tap on a
        // failure header starts it again.
        stopLocate();
        // An empty city name sets "定位失败", and tapping the header then retries.
        if (StringUtils.isEmpty(city)) {
            mCityName.setText("定位失败");
            return;
        }
        // replace removes every occurrence of "市", so a name ending in that suffix is shown
        // without it.
        if (city.contains("市")) {
            city = city.replace("市", "");
        }
        mCityName.setText(city);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // As the LocationSource entry point, this builds a high-accuracy client only when none
        // exists, so it never replaces one made by startLocate.
        if (null == mLocationClient) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Setting the reference to null lets a later startLocate build a fresh client.
        mLocationClient = null;
    }
}
