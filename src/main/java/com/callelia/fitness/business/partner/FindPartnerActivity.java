/*
 * Shows a partner-search screen with three filter rows for city, sex and body type. Tapping a row
 * opens a drop-down PopupWindow, and picking an item writes the label into that row's TextView and
 * runs findPartner. findPartner reads the three labels back, maps them to request values, and
 * passes them as JSON to a lazily created PartnerFindFragment1, refreshing it if it is attached.
 * An optional groupUrl extra adds a title-bar button that opens the URL in WebViewActivity, and
 * launchActivity is the entry point that packs that extra.
 */
package com.callelia.fitness.business.partner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.partner.fragment.PartnerFindFragment1;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.adapters.CourseSpinnerAdapter;
import com.callelia.fitness.webview.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 找拍档
 */
@Route(path = "/partner/findPartner")
public class FindPartnerActivity extends BaseActivity implements View.OnClickListener{
    //性别
    private final static String SEX_ITEMS[] = {"性别不限", "女性", "男性"};
    //地点
    private final static String CITY_ITEMS[] = {"城市不限", "同城"};
    //体重
    private final static String WEIGHT_ITEMS[] = {"体型不限", "偏瘦", "标准", "超重", "肥胖"};
    @BindView(R.id.sex_text)
    TextView sexText;
    @BindView(R.id.sex_layout)
    LinearLayout sexLayout;
    @BindView(R.id.body_text)
    TextView bodyText;
    @BindView(R.id.body_layout)
    LinearLayout bodyLayout;
    @BindView(R.id.city_text)
    TextView cityText;
    @BindView(R.id.city_layout)
    LinearLayout cityLayout;
    /**
     * Created once by getPartnerFindFragment and reused for every search.
     */
    private PartnerFindFragment1 mPartnerFindFragment;
    private String groupUrl;
    /**
     * Created once in init; each tap rebuilds the popup's content and shows it again.
     */
    private PopupWindow mSexPWindow, mWeightPWindow,mCityPopupWindow;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("找拍档");

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The popups are created before the click listeners are attached, so onClick never
        // receives a null window.
        mCityPopupWindow = new PopupWindow(this);
        mWeightPWindow = new PopupWindow(this);
        mSexPWindow = new PopupWindow(this);
        cityLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        bodyLayout.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        // The title-bar button is only added when a non-empty groupUrl was passed.
        if(bundle != null){
            groupUrl = bundle.getString("groupUrl");
            if(!StringUtils.isEmpty(groupUrl)){
                mTitleBar.setRightText("加入打卡群");
                mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.launchActivity(FindPartnerActivity.this,groupUrl);
                    }
                });
            }
        }
        // Attaches the result fragment at start-up, before any filter is picked.
        getPartnerFindFragment();
    }

    public static void launchActivity(Context context,String groupUrl) {
        Bundle bundle = new Bundle();
        // The "groupUrl" key must match the key init reads back.
        bundle.putString("groupUrl",groupUrl);
        Utils.jumpUI(context, FindPartnerActivity.class,bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_partner;
    }

    @SuppressLint("InflateParams")
    private void initPopWindow(final PopupWindow popupWindow, final String[] dataList,final  TextView view,View parentView) {
        // Inflated without a parent because it becomes the popup's content view; the lint warning
        // is suppressed for that reason.
        LinearLayout menuView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popupwindow_listview, null);
        ListView popListView = menuView.findViewById(R.id.courseConditon_listview);
        popListView.setAdapter(new CourseSpinnerAdapter(dataList, this, true));

        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is as wide as the tapped row and opens directly below it.
        popupWindow.setWidth(parentView.getWidth());
        popupWindow.setOutsideTouchable(true); //点击外部是否消失
        popupWindow.setFocusable(true);
        popupWindow.setContentView(menuView);
        popupWindow.showAsDropDown(parentView);

        // The chosen label is written into the row's TextView, which is the only place the filter
        // state is kept; findPartner reads it back from there.
        popListView.setOnItemClickListener((parent, view1, position, id) -> {
            view.setText(dataList[position]);
            popupWindow.dismiss();
            findPartner();
        });
    }

    private void findPartner() {
        // An empty city id means no city filter; any other label uses the current user's city.
        String citiId = "";
        if(!"城市不限".equals(cityText.getText().toString())){
            citiId = applicationEx.getCurrentUser().getCity();
        }

        String sex = sexText.getText().toString();
        // "女性" maps to "女", "男性" to "男" and the unrestricted label to ""; any other text is sent
        // unchanged.
        if("性别不限".equals(sex)){//性别不限
            sex = "";
        }else if("男性".equals(sex)){//男
            sex = "男";
        }else if("女性".equals(sex)){//女
            sex = "女";
        }

        String size = bodyText.getText().toString();
        // Body-type labels other than the unrestricted one are sent exactly as displayed.
        if("体型不限".equals(size)){
            size = "";
        }

        try {
            JSONObject params = new JSONObject();
            params.put("cityid",citiId);
            params.put("size",size);
            params.put("sex",sex);
            // Going through the getter creates the fragment if needed, so the field is non-null on
            // the next line; a fragment that is not yet added only receives the params.
            getPartnerFindFragment().setParams(params);
            if(mPartnerFindFragment.isAdded()) {
                mPartnerFindFragment.onRefresh();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private PartnerFindFragment1 getPartnerFindFragment() {
        if (mPartnerFindFragment == null) {
            mPartnerFindFragment = PartnerFindFragment1.newInstance();
            replaceFragment(mPartnerFindFragment, 0, false);
        }
        return mPartnerFindFragment;
    }

    @Override
    public void onClick(View v) {
        // Each row opens its own PopupWindow, filled with that row's labels and writing back into
        // that row's TextView.
        switch (v.getId()){
            case R.id.city_layout://所在城市
               initPopWindow(mCityPopupWindow,CITY_ITEMS,cityText,cityLayout);
                break;
            case R.id.sex_layout: //性别
                initPopWindow(mWeightPWindow,SEX_ITEMS,sexText,sexLayout);
                break;
            case R.id.body_layout: //体型
                initPopWindow(mSexPWindow,WEIGHT_ITEMS,bodyText,bodyLayout);
                break;
            default:
                break;
        }
    }
}
