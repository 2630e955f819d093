/*
 * Displays the comments left on one order. launchActivity refuses an empty order number with a
 * toast, and otherwise starts the screen with the number in its extras. init injects the service,
 * reads the number back and closes the screen if it is empty. It then calls initData, which
 * requests the order's comments and appends one CommentItemView per entry to productContainer.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.business.qmall.ui.my.order.dto.OrderCommentShowDto;
import com.callelia.fitness.business.qmall.ui.my.order.view.CommentItemView;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.List;

import javax.inject.Inject;

public class OrderCommentShowActivity extends BaseActivity {
    @Inject
    QMallService qMallService;
    @BindView(R.id.product_container)
    LinearLayout productContainer;


    public static final String BUNDLE_KEY_ORDER_NO = "bundle_key_order_no";
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_order_show_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setSwipeBackEnable(false);
        // Injection must come before initData, which uses qMallService.
        getActivityComponent().inject(this);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            orderNo = bundle.getString(BUNDLE_KEY_ORDER_NO);
        }
        // This repeats the check made in launchActivity and covers intents built elsewhere. The
        // return stops initData from running after finish.
        if(StringUtils.isEmpty(orderNo)){
            ToastUtils.showLong("页面信息异常，建议您检查网络信息或退出app后重试");
            finish();
            return;
        }
        initData();
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("查看评价");
        mTitleBar.setRightVisible(false);
    }

    private void initData() {
        showProgressDialog();
        // The subscription is handed to mRxManager. The progress dialog is dismissed on both the
        // success and the error path.
        mRxManager.add(qMallService.getOrderComment(orderNo).subscribe(new ResponseSubscriber<List<OrderCommentShowDto>>() {
            @Override
            protected void responseOnNext(List<OrderCommentShowDto> result) {
                dismissProgressDialog();
                // An empty result adds no views, so the container stays blank.
                if(!Utils.isListEmpty(result)) {
                    for(OrderCommentShowDto item : result) {
                        CommentItemView itemView = new CommentItemView(OrderCommentShowActivity.this, item);
                        productContainer.addView(itemView);
                    }
                }
            }

            @Override
            protected void responseOnError(int errorCode, String errorMsg) {
                // On error only the dialog is closed; no message is shown and the screen stays
                // empty.
                dismissProgressDialog();
            }
        }));
    }

    public static void launchActivity(Context context, String orderNo) {
        if (StringUtils.isEmpty(orderNo)) {
            ToastUtils.showLong("未能获取到正确的订单信息，建议您检查网络或退出app后重试");
            return;
        }
        Intent intent = new Intent(context, OrderCommentShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_ORDER_NO, orderNo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
