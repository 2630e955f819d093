/*
 * Add-or-edit screen for a delivery address. An optional OrderAddressVO from the launching intent
 * fills the form. The region is picked in a JDAddressDialog, and name, phone, region and street
 * are checked before MineService saves the address and the activity finishes with RESULT_OK.
 * originalDistrict is the shared state: a comma-separated region string written by bindAddress and
 * the picker callbacks, and read by updateData and initProvinceDatas. bindAddress must run before
 * initProvinceDatas, because the picker start indices are derived from the bound region.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.qmall.ui.my.order.vo.OrderAddressVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.DistrictXmlParserUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.JDAddressDialog;
import com.callelia.fitness.view.dialog.SelectDistrictDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class QMallUpdateUserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extras key that launchActivity writes and init reads; when the key is absent the screen
     * stays in add mode.
     */
    static final String BUNDLE_KEY_ADDRESS = "address";
    @BindView(R.id.user_update_name_et)
    EditText mNameEt;
    @BindView(R.id.user_update_name_layout)
    LinearLayout mNameLayout;
    @BindView(R.id.user_update_address_layout)
    LinearLayout mAddressLayout;
    @BindView(R.id.user_update_phone_et)
    EditText mPhoneEt;
    @BindView(R.id.user_update_qq_et)
    EditText mQqEt;
    @BindView(R.id.user_update_address_et)
    EditText mAddressEt;
    @BindView(R.id.user_district_tv)
    TextView mDistrictTv;
    @BindView(R.id.user_district_layout)
    LinearLayout mDistrictLayout;
    @BindView(R.id.user_update_qq_layout)
    LinearLayout mQQLayout;
    @BindView(R.id.user_update_sure_button)
    Button mSureBtn;

    @Inject
    MineService mineService;
    private SelectDistrictDialog selectDistrictDialog;
    /**
     * Zero-based positions in the province, city and district arrays, derived from
     * originalDistrict by initProvinceDatas and used as the starting selection of
     * SelectDistrictDialog; 0 means the first entry.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int districtIndex = 0;
    /**
     * Region levels joined by commas, such as "Guangdong,Shenzhen,Nanshan"; while it is empty,
     * updateData refuses to save.
     */
    private String originalDistrict;
    private OrderAddressVO addressVO;
    /**
     * Passed to startActivityForResult by launchActivity, so the caller can match the RESULT_OK
     * sent after a successful save.
     */
    public static final int REQUEST_CODE_SAVE_ADDRESS = 0x0B;

    private Map<String, Map<String, List<String>>> citysAreaMap;// 城市地区信息缓存列表

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("新增地址");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_user_info_edit;
    }

    @Override
    protected void init(Bundle icicle) {
        super.init(icicle);

        getActivityComponent().inject(this);

        init();
    }

    private void init() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(BUNDLE_KEY_ADDRESS)) {
            addressVO = bundle.getParcelable(BUNDLE_KEY_ADDRESS);
        }
        mSureBtn.setOnClickListener(this);
        Utils.setRxViewClicks(mSureBtn, this);
        bindAddress();
        initProvinceDatas();
    }

    /**
     * A null addressVO means add mode; otherwise the stored values prefill the form and become the
     * current region.
     */
    private void bindAddress() {
        if (addressVO == null) {
            mTitleBar.setTitleMainText("新增地址");
            return;
        }
        //edit mode.
        mTitleBar.setTitleMainText("编辑地址");
        mNameEt.setText(addressVO.getName());
        mPhoneEt.setText(addressVO.getPhone());
        mAddressEt.setText(addressVO.getAddress());
        originalDistrict = addressVO.getDistrict();
        if (!StringUtils.isEmpty(originalDistrict)) {
            // Commas are shown as spaces, so "Guangdong,Shenzhen,Nanshan" displays as "Guangdong
            // Shenzhen Nanshan".
            mDistrictTv.setText(originalDistrict.replace(",", " "));
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and returns without saving; for
     * example, a trimmed name of one character is rejected before the phone is looked at.
     */
    private void updateData() {
        String name = mNameEt.getText().toString().trim();
        String phone = mPhoneEt.getText().toString().trim();
        String address = mAddressEt.getText().toString().trim();

        if (StringUtils.isEmpty(name)) {
            ToastUtil.show("请先填写您的姓名");
            return;
        }

        if (name.length() < 2) {
            ToastUtil.show("您填写的姓名过短，请重新输入");
            return;
        }

        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show("请先填写您的手机号码");
            return;
        }

        if (!Utils.isPhone(phone)) {
            ToastUtil.show("请输入正确的手机号码");
            return;
        }

        if (StringUtils.isEmpty(originalDistrict)) {
            ToastUtil.show("请先选择您的城市");
            return;
        }

        if (StringUtils.isEmpty(address)) {
            ToastUtil.show("请先填写您的街道地址");
            return;
        }

        // In edit mode the received object is updated in place, so fields not set below keep their
        // original values.
        if (addressVO == null) {
            addressVO = new OrderAddressVO();
        }
        addressVO.setUserId(applicationEx.getServerId());
        addressVO.setPhone(phone);
        addressVO.setName(name);
        addressVO.setAddress(address);
        addressVO.setDistrict(originalDistrict);

        // Both callbacks dismiss the progress dialog, so it does not stay on screen after either
        // success or failure.
        showProgressDialog();
        mRxManager.add(mineService.saveAddress(addressVO).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String response) {
                dismissProgressDialog();
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            protected void responseOnError(int stateCode, String msg) {
                dismissProgressDialog();
                // Falls back to a generic message when the server error carries no text.
                if (StringUtils.isEmpty(msg)) {
                    ToastUtil.show("保存失败");
                } else {
                    ToastUtil.show(msg);
                }

            }
        }));

    }

    @OnClick(R.id.user_district_layout)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_district_layout:
                showJdDistriceDialog();
                break;
            case R.id.select_pop_confirm_button:
                selectDistrictDialog.dismiss();
                // The confirm button's tag carries the picked region string.
                originalDistrict = view.getTag(R.id.select_pop_confirm_button).toString();
                // The label is updated only for a region of at least two levels, that is, one
                // containing a comma.
                if (!StringUtils.isEmpty(originalDistrict) && originalDistrict.contains(",")) {
                    mDistrictTv.setText(originalDistrict.replace(",", " "));
                }
                break;
            case R.id.user_update_sure_button:
                updateData();
                break;
            default:
                break;
        }
    }

    /**
     * Picker lists from the last dialog. The same list objects are handed to every new
     * JDAddressDialog, so it can reopen with the previous levels.
     */
    List<Province> lastProvinces = new ArrayList<>();
    List<City> lastCities = new ArrayList<>();
    List<County> lastCounties = new ArrayList<>();
    List<Street> lastStreets = new ArrayList<>();
    /**
     * Counts onAddressSelected calls in the open dialog and decides when it closes; it is reset to
     * 0 whenever a dialog is dismissed.
     */
    int onSelectTimes = 0;
    /**
     * A new dialog is built on every tap, seeded with the current region and the cached lists.
     */
    private void showJdDistriceDialog(){
        final JDAddressDialog dialog = new JDAddressDialog(this, originalDistrict, lastProvinces, lastCities,lastCounties,lastStreets);
        // Captured once at open time, so a selection made inside the dialog does not change the
        // closing rule for that dialog.
        final boolean hasOldAddress = !StringUtils.isEmpty(originalDistrict);
        dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                onSelectTimes ++;
                // Levels that are null are skipped; for example, province P and city C with no
                // county or street give "P,C".
                originalDistrict = (province == null ? "": province.name)
                        +(city == null ? "" : ","+city.name)
                        +(county == null ? "": ","+county.name)
                        +(street == null ? "": ","+street.name);

                if (!StringUtils.isEmpty(originalDistrict) && originalDistrict.contains(",")) {
                    mDistrictTv.setText(originalDistrict.replace(",", " "));
                }
                // With no prior region the first selection closes the dialog. With a prior region
                // the first callback leaves it open and the second closes it: the count goes 1,
                // then 2 > 1, which dismisses and resets to 0.
                if(dialog != null){
                    if(!hasOldAddress){
                        dialog.dismiss();
                        onSelectTimes = 0;
                    }else{
                        if(onSelectTimes > 1){
                            dialog.dismiss();
                            onSelectTimes = 0;
                        }
                    }
                }
            }

            @Override
            public void onAddressListSelected(List<Province> provinces,
                                              List<City> cities,
                                              List<County> counties,
                                              List<Street> streets){
                // Clearing and refilling keeps the same list instances, so the references already
                // given to the dialog constructor see the new contents.
                lastProvinces.clear();
                lastCities.clear();
                lastCounties.clear();
                lastStreets.clear();

                lastProvinces.addAll(provinces);
                lastCities.addAll(cities);
                lastCounties.addAll(counties);
                lastStreets.addAll(streets);
            }

            @Override
            public void onCancle() {
                // Resets the counter so the next dialog starts counting from zero.
                if(dialog != null){
                    onSelectTimes = 0;
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Returns early when no province data is loaded. The dialog is built lazily and then reused,
     * so index changes made after the first show do not reach it.
     */
    private void showSelectDistrictPopWindow() {
        if (DistrictXmlParserUtils.mProvinceDatas == null || DistrictXmlParserUtils.mProvinceDatas.length == 0) {
            return;
        }

        if (null == selectDistrictDialog) {
            selectDistrictDialog = new SelectDistrictDialog(this, "城市选择", DistrictXmlParserUtils.mProvinceDatas, DistrictXmlParserUtils.mCitisDatasMap, DistrictXmlParserUtils.mDistrictDatasMap,
                    provinceIndex, cityIndex, districtIndex, this);
        }
        selectDistrictDialog.show();
    }

    /**
     * Loads the region tables, then maps each level of originalDistrict to its index for the
     * picker.
     */
    private void initProvinceDatas() {

        DistrictXmlParserUtils.initProvinceDatas(this, citysAreaMap);

        if (DistrictXmlParserUtils.mProvinceDatas == null || DistrictXmlParserUtils.mProvinceDatas.length == 0) {
            return;
        }


        if (!StringUtils.isEmpty(originalDistrict) && originalDistrict.contains(",")) {
            String[] addressBlocks = originalDistrict.split(",");
            // The loop does not break, so the last matching entry wins; with no match,
            // provinceIndex keeps its previous value, 0 at first.
            for (int i = 0; i < DistrictXmlParserUtils.mProvinceDatas.length; i++) {
                if (addressBlocks[0].equals(DistrictXmlParserUtils.mProvinceDatas[i])) {
                    provinceIndex = i;
                }
            }

            // a stored district may have fewer than three levels
            if (addressBlocks.length < 2) {
                return;
            }

            String province = DistrictXmlParserUtils.mProvinceDatas[provinceIndex];
            // Cities are taken from the province at provinceIndex, so an unmatched province name
            // falls back to the first province's cities.
            for (int i = 0; i < DistrictXmlParserUtils.mCitisDatasMap.get(province).length; i++) {
                if (addressBlocks[1].equals(DistrictXmlParserUtils.mCitisDatasMap.get(province)[i])) {
                    cityIndex = i;
                }
            }

            if (addressBlocks.length < 3) {
                return;
            }

            // The district lookup uses the matched city name, or the city at index 0 when no city
            // matched.
            String city = DistrictXmlParserUtils.mCitisDatasMap.get(province)[cityIndex];
            for (int i = 0; i < DistrictXmlParserUtils.mDistrictDatasMap.get(city).length; i++) {
                if (addressBlocks[2].equals(DistrictXmlParserUtils.mDistrictDatasMap.get(city)[i])) {
                    districtIndex = i;
                }
            }
        }
    }

    /**
     * A null address sends an empty bundle, which opens the screen in add mode.
     */
    public static void launchActivity(Activity activity, OrderAddressVO addressVO) {

        Bundle params = new Bundle();
        if (addressVO != null) {
            params.putParcelable(QMallUpdateUserInfoActivity.BUNDLE_KEY_ADDRESS, addressVO);
        }
        Intent intent = new Intent(activity, QMallUpdateUserInfoActivity.class);
        intent.putExtras(params);

        activity.startActivityForResult(intent, REQUEST_CODE_SAVE_ADDRESS);
    }
}
