/*
 * Shows coach review reports for the current user, optionally narrowed to one customer course.
 * Opening the screen starts a pull-to-refresh whose onRefresh calls getReportList. That method
 * first paints any cached list for this user and then asks the service. mHandler replaces the
 * list, rewrites the cache and closes the screen when the result is empty. onResume repeats the
 * request while the application's hasReadReport flag is set. One click handler serves both the
 * title buttons and the contact dialog's buttons.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.qmall.service.IQMallService;
import com.callelia.fitness.business.qmall.ui.my.camp.adapter.MyOldCourseReportListAdapter;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseReportVO;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.xlistview.XListView;

import java.util.ArrayList;

/**
 * @desc 训练教练点评-列表Activity (旧版本)
 */
public class MyOldCourseReportListActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    /**
     * This is only a prefix; the user id is appended, so each user gets a separate cache entry.
     */
    public static final String CACHEKEY_REPORT_LIST = "qmall_v3_getreportlist";

    @BindView(R.id.act_beauty_report_listView)
    XListView mListView;

    @BindView(R.id.back_tv)
    TextView mBackTv;

    @BindView(R.id.title_right)
    TextView mRightTv;

    private IQMallService qmService;
    private String userId;
    /**
     * The adapter holds this same list, so it is only cleared and refilled in place, with
     * notifyDataSetChanged after each change.
     */
    ArrayList<CourseReportVO> dataList = new ArrayList<>();
    private MyOldCourseReportListAdapter mAdapter;

    private CommonTipsDialog mTipsDialog;

    /**
     * Sent as a request parameter only when the intent gave a non-empty value; otherwise the
     * request covers the user's whole list.
     */
    private String customercourseid;//获取未阅读报告列表标记


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setListener();
        init();
    }

    private void init() {
        qmService = applicationEx.getServiceHelper().getQMallService();
        userId = applicationEx.getServerId();
        if (!StringUtils.isEmpty(getIntent().getStringExtra("customercourseid"))) {
            customercourseid = getIntent().getStringExtra("customercourseid");
        }

        mAdapter = new MyOldCourseReportListAdapter(this, dataList);
        mListView.setAdapter(mAdapter);
        // autoRefresh starts the refresh that ends in onRefresh, so the data is loaded through
        // getReportList rather than here.
        dataList.clear();
        mListView.autoRefresh();
    }

    private void setListener() {
        // Paging is switched off, so onLoadMore stays empty.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
    }

    @Override
    public void onLoadMore() {

    }

    public void getReportList() {
        // The cached copy is shown first so the list is not blank while the request runs; the
        // response later overwrites it.
        if (applicationEx.isReadDataCache(CACHEKEY_REPORT_LIST + userId)) {
            dataList.clear();
            ArrayList<CourseReportVO> list = (ArrayList<CourseReportVO>) applicationEx.readObject(CACHEKEY_REPORT_LIST + userId);
            dataList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
        RequestParams params = new RequestParams();
        params.put("userid", userId);
        if (!StringUtils.isEmpty(customercourseid)) {
            params.put("customercourseid", customercourseid);
        }
        qmService.getReportList(params, mHandler);
    }

    @OnClick({R.id.back_tv, R.id.title_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.title_right:
                feedback();
                break;
            // The dialog is built with this activity as its click listener, so its confirm and
            // cancel buttons also arrive here.
            case R.id.confirm_btn:
                mTipsDialog.dismiss();
                Utils.callTel(MyOldCourseReportListActivity.this, applicationEx.getCoachFeedBackTel());
                break;
            case R.id.cancle_btn:
                mTipsDialog.dismiss();
                break;
        }

    }

    //调用客服
    private void feedback() {
        // The dialog is created on the first tap and reused on later ones.
        if (mTipsDialog == null) {
            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(MyOldCourseReportListActivity.this,
                    "温馨提示","是否联系客服？", "是", "否", this);
        }
        mTipsDialog.show();
    }

    //请求回调----------------------------------------
    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // The response can come back after the activity is destroyed, so views are left
            // untouched then.
            if (isDestroy) {
                return;
            }
            mListView.refreshComplete();

            if (result.OK()) {
                dataList.clear();
                ArrayList<CourseReportVO> list = CourseReportVO.parse(result.getData());
                dataList.addAll(list);
                applicationEx.saveObject(dataList, CACHEKEY_REPORT_LIST + userId);//缓存
                mAdapter.notifyDataSetChanged();

                // An empty result closes the screen, so a user with no reports goes straight back.
                if (dataList.size() == 0) {//没报告点评列表
                    finish();
                }
            }
        }

        @Override
        public void onFailure(int code, String responseMsg, String originalResponse) {
            if (isDestroy) {
                return;
            }

            if (mListView != null) {
                mListView.refreshComplete();
            }
            toast("获取未读教练报告失败，请重试！");
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only when hasReadReport is set, and skips the cached first paint that
        // getReportList does.
        if (applicationEx.hasReadReport) {
            RequestParams params = new RequestParams();
            params.put("userid", userId);
            if (!StringUtils.isEmpty(customercourseid)) {
                params.put("customercourseid", customercourseid);
            }
            qmService.getReportList(params, mHandler);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_course_report_list;
    }

    @Override
    public void onRefresh() {
        getReportList();
    }
}
