/*
 * Hosts a map place search: the caller passes a PoiItem, location permissions are requested, and
 * once they are granted a PoiSearchFragment built from that item fills the screen. Keywords typed
 * in the box reach the fragment through searchPoiByKey, from the search button or the keyboard's
 * search key. launchActivity starts the screen for a result under POISEARCH_REQUESTCODE and always
 * puts a PoiItem in the extras, substituting a placeholder when given null. clearKeywords lets
 * other code empty the search box.
 */
package com.callelia.fitness.business.community;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.aries.ui.util.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.community.fragment.PoiSearchFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

/**
 * poi地图搜索界面
 */
public class PoiSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code used by launchActivity; the caller's onActivityResult must match on it.
     */
    public static final int POISEARCH_REQUESTCODE = 1;

    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.title_left)
    ImageButton titleLeft;

    /**
     * Stays null until location permissions are granted; searchPoiByKey relies on that.
     */
    PoiSearchFragment mPoiSearchFragment;

    /**
     * Item read from the "poiItem" extra and passed to the fragment.
     */
    PoiItem poiItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poi_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this);

        // Listeners are attached only when extras are present; without extras the buttons and box
        // do nothing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without a "poiItem" key there is no permission request and no fragment, but
            // listeners are still set.
            if (bundle.containsKey("poiItem")) {
                poiItem = bundle.getParcelable("poiItem");

                showPoiSearch();
            }
            setListener();
        }
    }

    private void showPoiSearch() {
        // RxPermissions emits true only when both location permissions are granted; denying either
        // shows a toast, and no search fragment is created.
        new RxPermissions(PoiSearchActivity.this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        mPoiSearchFragment = PoiSearchFragment.newInstance(poiItem);
                        replaceFragment(mPoiSearchFragment, 0, false);
                    } else {
                        ToastUtils.showShort(R.string.permission_access_locaton);
                    }
                });
    }

    private void setListener() {
        searchBtn.setOnClickListener(this);
        titleLeft.setOnClickListener(this);

        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { //搜索键
                searchPoiByKey();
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
                // Enables search for any non-empty text, including spaces only, since the text is
                // not trimmed.
                searchBtn.setEnabled(!StringUtils.isEmpty(editable.toString()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn:
                searchPoiByKey();
                break;
            case R.id.title_left:
                finish();
                break;
        }
    }

    /**
     * Passes the untrimmed box text as keywords; does nothing while the fragment is absent, for
     * example after a denied permission.
     */
    private void searchPoiByKey() {
        // 未授予定位权限时没有搜索页
        if (mPoiSearchFragment == null) {
            return;
        }
        mPoiSearchFragment.setKeywords(searchEdit.getText().toString());
    }


    public void clearKeywords() {
        // searchEdit is null before binding and after unbind, so calls at those times are ignored.
        if (searchEdit == null) {
            return;
        }
        searchEdit.setText("");
    }


    public static void launchActivity(Activity context, PoiItem poiItem) {
        Bundle bundle = new Bundle();
        // A null poiItem is replaced by a placeholder at latitude and longitude 0 with id
        // "NOCHECKED", so init always finds the key.
        bundle.putParcelable("poiItem", (poiItem == null) ? new PoiItem("NOCHECKED", new LatLonPoint(0, 0), "不显示位置", "") : poiItem);

        Intent intent = new Intent();
        intent.setClass(context, PoiSearchActivity.class);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, POISEARCH_REQUESTCODE);
    }

}
