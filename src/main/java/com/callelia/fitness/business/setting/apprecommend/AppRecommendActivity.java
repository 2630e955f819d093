/*
 * Shows a list of recommended apps fetched from the find service and marks those already installed
 * on the device. init gets the find service, starts DownloadService and gives the adapter the same
 * appRecommendList instance. Because of that, the response handler refills that list in place and
 * calls notifyDataSetChanged instead of building a new adapter. Every onResume requests the list
 * again, and the empty layout moves from loading to hidden, to no-data, or to a network error that
 * retries on tap.
 */
package com.callelia.fitness.business.setting.apprecommend;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.loopj.android.http.RequestParams;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.setting.apprecommend.adapter.AppRecommendAdapter;
import com.callelia.fitness.business.setting.apprecommend.vo.AppRecommendVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.service.DownloadService;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class AppRecommendActivity extends BaseActivity {

    @BindView(R.id.error_layout)
    public EmptyLayout mEmptyLayout;

    @BindView(R.id.app_recommend_listview)
    ListView mListView;

    /**
     * Reads from appRecommendList by reference, so it only sees changes made to that same list
     * object.
     */
    private AppRecommendAdapter adapter;
    private IFindService findService;
    /**
     * Shared with the adapter; it must be cleared and refilled, never reassigned, or the adapter
     * keeps showing the old list.
     */
    private ArrayList<AppRecommendVO> appRecommendList = new ArrayList<AppRecommendVO>();

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("女神的小心机");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_apprecommend_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        init();
    }

    private void init() {

        // Set before the adapter is built because the adapter keeps this service to send its
        // download reports.
        this.findService = applicationEx.getServiceHelper().getFindService();
        // 启动下载文件service类
        Intent service = new Intent(AppRecommendActivity.this,
                DownloadService.class);
        // The service is started here, before any row exists, so it has already been requested by
        // the time a row's button calls DownloadService.downNewFile.
        startService(service);
        adapter = new AppRecommendAdapter(AppRecommendActivity.this,
                appRecommendList, findService, applicationEx);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onResume() {

        super.onResume();
        // Reloads on every resume, so returning from an install refreshes the installed flags and
        // the button labels.
        getAppRecommendList();
    }

    private void getAppRecommendList() {
        // 2: loading state
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        RequestParams param = new RequestParams();
        // The device sid is sent as mobileid; the adapter sends the same key with its download
        // reports.
        param.put("mobileid", applicationEx.getSid());
        findService.getAppWallList(param, mHandler);
    }

    private NaturalHttpResponseHandler mHandler = new NaturalHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);

            if (result.OK()) {
                // 4: hide the empty layout
                mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // The order matters: clear, parse the new data, then mark installed items, all
                // before notifying the adapter.
                appRecommendList.clear();
                appRecommendList.addAll(AppRecommendVO.parse(result.getData()));
                removeInstalledApp(appRecommendList);
                // An empty parse result replaces the HIDE_LAYOUT state set just above with NODATA.
                if (appRecommendList == null
                        || appRecommendList.size() == 0) {
                    // 3: no data
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                }
                // Runs after removeInstalledApp, so each row's button text already reflects its
                // installed flag.
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(int statusCode, String content, String responseBody) {
            // 1: network error
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            // Tapping the error layout sends the same request again, which first puts the layout
            // back into the loading state.
            mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getAppRecommendList();
                }
            });
            // The empty-string prefix turns a null content into the text "null" instead of passing
            // null to the toast.
            ToastUtil.show("" + content);
        }
    };

    /**
     * Nothing is removed from the list; each item whose package name equals an installed package's
     * name gets isInstalled set to true, and the others are left as they are. Every installed
     * package is compared with every item, so 200 installed packages and 3 items mean 600
     * comparisons. An item with a null package name would throw here.
     */
    private void removeInstalledApp(ArrayList<AppRecommendVO> appRecommendVOs) {

        List<PackageInfo> appInfos = getPackageManager()
                .getInstalledPackages(PackageManager.GET_PERMISSIONS);
        for (int i = 0; i < appInfos.size(); i++) {
            for (int j = 0; j < appRecommendVOs.size(); j++) {
                if (appRecommendVOs.get(j).getAppPackageName()
                        .equals(appInfos.get(i).packageName)) {
                    appRecommendVOs.get(j).setIsInstalled(true);
                }
            }

        }

    }

    /**
     * Static entry point so callers only need a Context to open this screen.
     */
    public static void launchActivity(Context context) {
        Utils.jumpUI(context, AppRecommendActivity.class);
    }

}
