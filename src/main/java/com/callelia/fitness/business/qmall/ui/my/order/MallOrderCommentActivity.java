/*
 * Collects a comment for each item of a mall order and submits them together. init reads the order
 * from the extras and adds one OrderProductView per item to both productContainer and
 * productViews. submitComment waits 3000 ms and stops if any view still has pictures uploading.
 * Otherwise it sends every view's comment with the order number, and on success it posts a refresh
 * tag and finishes. The back arrow and the back key both open a confirm dialog instead of closing.
 * RxBus registration in init and removal in onDestroy bracket the time in which deletePhoto can
 * receive photo deletions.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.business.qmall.ui.my.order.dto.BaseOrderCommentDto;
import com.callelia.fitness.business.qmall.ui.my.order.view.OrderProductView;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderShopVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QmallOrderItemVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MallOrderCommentActivity extends BaseActivity {

    public static final String BUNDLE_KEY_ORDER = "order_data";
    /**
     * RxBus tag that deletePhoto listens on; the payload is the local path of the photo to remove.
     */
    public static final String DELETE_COMMENT_PHOTO = "rxbug_event_delete_photo";

    @Inject
    QMallService qMallService;
    @BindView(R.id.product_container)
    LinearLayout productContainer;
    private CommonTipsDialog mCommonTipsDialog;

    /**
     * Holds the item views in the same order as the order's items and as productContainer's
     * children; 5 is only the initial capacity.
     */
    private List<OrderProductView> productViews = new ArrayList<>(5);
    private final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    private QMallOrderShopVO order;
    private List<BaseOrderCommentDto> userComments = new ArrayList<>(5);
    /**
     * Runs the delayed submit. onDestroy removes its pending work, so a submit never starts after
     * the screen is gone.
     */
    private final Handler mSubmitHandler = new Handler();

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        // Injection fills qMallService, which submitComment needs.
        getActivityComponent().inject(this);

        setSwipeBackEnable(false);

        final Bundle orderBundle = getIntent().getExtras();
        if (orderBundle != null) {
            order = (QMallOrderShopVO) orderBundle.getSerializable(BUNDLE_KEY_ORDER);
        }
        // With no extras or a null order, no product view is added, and submitComment then just
        // closes its dialog.
        if (order != null) {
            List<QmallOrderItemVO> items = order.getItems();
            if (!Utils.isListEmpty(items)) {
                for (int i = 0; i < items.size(); i++) {
                    //添加一个商品view
                    addOneProduct(items.get(i));
                }
            }
        }

    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("发表评价");
        mTitleBar.setRightText("提交");
        mTitleBar.setOnRightTextClickListener(v -> {
            //提交评论
            submitComment();
        });
        mTitleBar.setOnLeftTextClickListener(v -> back());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_order_comment;
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        mSubmitHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void submitComment() {
        this.showProgressDialog();
        // The check and the request run 3000 ms after the tap, while the progress dialog is
        // already showing.
        mSubmitHandler.postDelayed(() -> {
            if (order == null) {
                MallOrderCommentActivity.this.dismissProgressDialog();
                return;
            }

            // Cleared on every attempt. Suppose a first try adds the first view's comment and then
            // stops at a second view with pending uploads; without the clear, the retry would send
            // that first comment twice.
            if (userComments == null) {
                userComments = new ArrayList<>();
            } else {
                if (userComments.size() > 0) {
                    userComments.clear();
                }
            }

            for (int i = 0; i < productViews.size(); i++) {
                OrderProductView view = productViews.get(i);
                if (view != null) {
                    // One view with pictures still uploading aborts the whole submit, and no
                    // comment is sent.
                    if (!view.isAllPicUploaded()) {
                        MallOrderCommentActivity.this.dismissProgressDialog();
                        ToastUtils.showLong("检测到当前网络不佳，导致您的评论图片未上传成功，请您稍候片刻再次尝试");
                        return;
                    } else {
                        userComments.add(view.getComment());
                    }
                }
            }
            mRxManager.add(qMallService.submitOrderCommit(userComments, order.getOrderNo())
                    .subscribe(new ResponseSubscriber<String>() {

                        @Override
                        protected void responseOnNext(String result) {
                            MallOrderCommentActivity.this.dismissProgressDialog();
                            //发送消息
                            RxBus.getDefault().post(true, "RXBUS_REFRESH_ORDER_FRAGMENT");
                            // The refresh tag posted just before differs from the camp screen's
                            // tag, so only subscribers on the order tag are told to refresh.
                            MallOrderCommentActivity.this.finish();
                        }

                        @Override
                        protected void responseOnError(int code, String error) {
                            MallOrderCommentActivity.this.dismissProgressDialog();
                            ToastUtils.showLong(error);
                        }
                    }));

        }, 3000);


    }

    public static void launchActivity(Context context, QMallOrderShopVO order) {
        Intent intent = new Intent(context, MallOrderCommentActivity.class);
        // A null order launches the screen without extras.
        if (order != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(BUNDLE_KEY_ORDER, order);
            intent.putExtras(bundle);
        }

        context.startActivity(intent);
    }

    private void addOneProduct(QmallOrderItemVO item) {
        OrderProductView view = new OrderProductView(this, item);
        productViews.add(view);
        // All item views share one layout params object: full width, with height wrapping the
        // content.
        productContainer.addView(view, params);
    }

    @Override
    public void onBackPressedSupport() {
        // The back key goes to the same confirm dialog as the title bar's left text, so neither
        // closes the screen directly.
        back();
    }

    private void back() {

        showCommonTipDialog();
    }

    private void showCommonTipDialog() {
        // Built once and reused. Confirm closes the dialog and finishes the activity, while any
        // other button only dismisses it.
        if (mCommonTipsDialog == null) {
            mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this,
                    getString(R.string.name_feed_dialog_title),
                    getString(R.string.name_feed_dialog_tips),
                    getString(R.string.name_feed_dialog_comfir),
                    getString(R.string.name_feed_dialog_cancel),
                    v -> {
                        switch (v.getId()) {
                            case R.id.confirm_btn:
                                mCommonTipsDialog.close();
                                MallOrderCommentActivity.this.finish();
                                break;
                            case R.id.cancle_btn:
                                mCommonTipsDialog.dismiss();
                                break;
                            default:
                                mCommonTipsDialog.dismiss();
                                break;
                        }
                    });
        }
        mCommonTipsDialog.show();
    }

    @RxBusReact(clazz = String.class, tag = DELETE_COMMENT_PHOTO)
    public void deletePhoto(String photoPath, String tag) {
        // Each child is cast to OrderProductView, so the container must hold only such views. The
        // first view whose local pictures include the path removes that picture by index, and the
        // search stops there; an unknown path changes nothing.
        for (int i = 0; i < productContainer.getChildCount(); i++) {
            OrderProductView productView = (OrderProductView) productContainer.getChildAt(i);
            if (productView != null) {
                List<String> localPics = productView.getLocalPics();
                if (localPics.contains(photoPath)) {
                    productView.removePhoto(localPics.indexOf(photoPath));
                    break;
                }
            }
        }
    }
}
