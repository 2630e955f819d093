/*
 * Runs an order-processing screen where the user can poll the order's status, call customer
 * service or leave. On creation it injects dependencies and shows a remark with the feedback phone
 * number. It then reads orderno, orderFlag and isFromDetail from the launch extras. While a stored
 * per-server flag reads "false", it sends an order status update, and a successful reply writes
 * "true" so later launches skip it. The refresh button asks ThinService for the status, and once
 * the reply's hasHandlingOrder is non-zero it picks the next screen from
 * M7PayViewPresenter.challengeBuyMode and isFromDetail.
 */
package com.callelia.fitness.business.m7exercise.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.m7exercise.presenter.M7PayViewPresenter;
import com.callelia.fitness.business.plan.AllPrizeChallengeActivity;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.widget.dialog.CustomServiceDialog;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;

import javax.inject.Inject;

public class M7OrderProcessActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.order_process_remark_textview)
    TextView remarkTextView;

    /**
     * Created on the first contact click and reused after that; the cancel and confirm cases in
     * onClick dismiss this same instance.
     */
    private Dialog mTipsDialog;

    @Inject
    ThinService thinService;

    /**
     * Filled from the launch extras in init, as empty strings when they are absent; an empty
     * orderno may then be replaced by the stored number.
     */
    private String orderno;
    private String orderFlag;

    /**
     * "0" makes a successful refresh finish back to the caller; any other value, including the ""
     * left by the three-argument launchActivity, opens a new screen instead.
     */
    private String isFromDetail;
    IM7ExerciseService m7Exercise;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_m7_order_process;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must come before any refresh click, because getOrderStatus uses the injected
        // thinService.
        getActivityComponent().inject(this);
        m7Exercise = applicationEx.getServiceHelper().getM7ExerciseService();
        init();
    }

    /**
     * The key is the prefix plus the server id, so server id 12 gives "m7_update_order_success12".
     * An empty or absent value gives false. Only the exact string "false" gives true, so "true" or
     * anything else gives false.
     */
    public static boolean isOrderUpdateSuccess(String currentFage){
        boolean isSuccess = false;

        String key = "m7_update_order_success" + ApplicationEx.getInstance().getServerId();
        String isSuccessFlag = ApplicationEx.getInstance().getAppConfig(key);

        if (StringUtils.isEmpty(isSuccessFlag))
            return isSuccess;
        if (ApplicationEx.getInstance().getAppConfig(key).equals("false")){
            isSuccess = true;
        }

        return isSuccess;

    }

    /**
     * Writes "true" under the same key, so isOrderUpdateSuccess returns false afterwards, and
     * removes the stored order number and order type for this server.
     */
    public static void setOrderUpdateSuccess(String currentFage){
        String key = "m7_update_order_success" + ApplicationEx.getInstance().getServerId();

        AppConfig.getAppConfig(ApplicationEx.getInstance()).remove("m7_update_orderno" + ApplicationEx.getInstance().getServerId(),
                "m7_update_ordertype" + ApplicationEx.getInstance().getServerId()); // a null value is refused by the config
        ApplicationEx.getInstance().setAppConfig(key, "true");



    }


    /**
     * The remark is set before the extras check, so it shows even when the activity starts without
     * extras, in which case no update is sent.
     */
    private void init(){

        String text="订单正在处理中...要是等不及，\n" +
                "可以呼叫客服mm，" + applicationEx.getCoachFeedBackTel();

        remarkTextView.setText(text);

        Bundle bundle = this.getIntent().getExtras();
        if(bundle == null){
            return;
        }

        orderFlag = bundle.getString("orderFlag", "");
        orderno = bundle.getString("orderno", "");
        isFromDetail = bundle.getString("isFromDetail", "");

        // An empty orderno from the extras is replaced with the number stored for this server
        // before the request is built.
        if (isOrderUpdateSuccess(orderFlag)){
            if (StringUtils.isEmpty(orderno))
                orderno =  applicationEx.getAppConfig("m7_update_orderno" + applicationEx.getServerId());

            RequestParams params = new RequestParams();
            params.put("ordernum",orderno);
            // mM7OrderStatusHandler stores the flag only on an OK result, so a failed call leaves
            // it "false" and the next launch sends the update again.
            applicationEx.getServiceHelper().getM7ExerciseService().updateOrderStatus(params, mM7OrderStatusHandler);
        }


    }


    /**----------------- M7更新订单状态后调用成功后设置支付成功标志 ---------------------*/
    private ValidationHttpResponseHandler mM7OrderStatusHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (result.OK()){
                setOrderUpdateSuccess(orderFlag);
            }
        }

    };

    private void getOrderStatus(){
        // The progress dialog is dismissed in both callbacks below, including when the reply is
        // null.
        showProgressDialog();
        mRxManager.add(thinService.getOrderStatus(orderno)
                .subscribe(new ResponseSubscriber<JsonObject>() {

                    @Override
                    protected void responseOnNext(JsonObject data) {
                        dismissProgressDialog();
                        if (data == null) return;
                        // A zero value keeps the user here with a toast so they can refresh again;
                        // any non-zero value moves on.
                        int hasHandlingOrder = data.get("hasHandlingOrder").getAsInt();
                        if(hasHandlingOrder != 0) {
                            // With mode 0 and isFromDetail "0", it marks the detail screen for
                            // refresh, posts the upgrade-dialog event and finishes. Mode 0 with ""
                            // opens AllPrizeChallengeActivity, and mode 1 with "" opens
                            // MainActivity at index 0. Mode 1 with "0" marks the refresh and
                            // finishes, and any other mode only finishes.
                            int challengeBuyMode = M7PayViewPresenter.challengeBuyMode;
                            if (0 == challengeBuyMode) {
                                SportPlanDetailActivity.isShowStartDateTipDialog = true;
                                if ("0".equals(isFromDetail)){
                                    SportPlanDetailActivity.isRefresh = true;
                                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.show_upgrade_challenge_dialog));
                                    finish();
                                }else {
                                    AllPrizeChallengeActivity.launchActivity(M7OrderProcessActivity.this);
                                    finish();
                                }

                            } else if (1 == challengeBuyMode) {
                                if ("0".equals(isFromDetail)){
                                    SportPlanDetailActivity.isRefresh = true;
                                    finish();
                                }else {
                                    MainActivity.launchActivity(M7OrderProcessActivity.this, 0);
                                    finish();
                                }
                            } else {
                                finish();
                            }
                        }else {
                            ToastUtil.show("订单处理中");
                        }

                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        dismissProgressDialog();
                        ToastUtil.show(message);
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @OnClick(value = {R.id.back_tv, R.id.order_process_refresh_textview, R.id.order_process_contact})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:// 返回
                finish();
                break;
            case R.id.order_process_refresh_textview:
                getOrderStatus();
                break;
            // The cancel and confirm cases call mTipsDialog directly, so they rely on the contact
            // case having created it.
            case R.id.cancle_btn:
                mTipsDialog.dismiss();
                break;
            case R.id.confirm_btn:
                mTipsDialog.dismiss();
                Utils.callTel(this, applicationEx.getCoachFeedBackTel());
                break;
            case R.id.order_process_contact:
                if (mTipsDialog == null) {
                    mTipsDialog = new CustomServiceDialog(this);
                }
                mTipsDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Omits isFromDetail, so init reads "" and getOrderStatus takes the branches that open a new
     * screen.
     */
    public static void launchActivity(Context context, String orderno, String orderFlag) {
        Bundle bundle = new Bundle();
        bundle.putString("orderno", orderno);
        bundle.putString("orderFlag", orderFlag);
        Utils.jumpUI(context, M7OrderProcessActivity.class, bundle);
    }


    /**
     * tag becomes isFromDetail; passing "0" makes a successful refresh finish back to the caller
     * instead of opening a new screen.
     */
    public static void launchActivity(Context context, String orderno, String orderFlag, String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("orderno", orderno);
        bundle.putString("orderFlag", orderFlag);
        bundle.putString("isFromDetail", tag);
        Utils.jumpUI(context, M7OrderProcessActivity.class, bundle);
    }
}
