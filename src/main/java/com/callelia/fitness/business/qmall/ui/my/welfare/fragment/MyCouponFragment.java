/*
 * Shows a paged coupon list on top of BaseListFragment. init reads the launch arguments into
 * fields, and loadData sends them with the current page to the coupon service. parseData turns the
 * reply into QMallCouponVO rows. Each MyCouponViewHolder receives this fragment, so a tap on a row
 * comes back to chooseItem. There, the type read in init decides whether the tap opens a web page
 * or ends the host activity with the tapped coupon as its result.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.welfare.MyCouponListActivity;
import com.callelia.fitness.business.qmall.ui.my.welfare.viewholder.MyCouponViewHolder;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.List;

/**
 * 优惠券列表。type 为 -1（可用）或 -2（不可用）时只展示；其余为下单时选券，点选的券以 "couponsVO" 返回给调用页。
 * 参数："type"、"vo"（已选的券）、"camptypeid"、"malltype"、"itemid"。
 */
public class MyCouponFragment extends BaseListFragment<QMallCouponVO> {

    /**
     * Public, and it defaults to TYPE_YHQ, which is also what init keeps when there are no
     * arguments or no "type" key.
     */
    public int type = MyCouponListActivity.TYPE_YHQ;
    private QMallCouponVO choicedVO;
    private String campTypeId;
    private int mallType;
    private String itemId;

    public static MyCouponFragment newInstance() {
        return new MyCouponFragment();
    }

    public static MyCouponFragment newInstance(int type) {
        MyCouponFragment fragment = new MyCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        // newInstance() sets no arguments, so every field keeps its default. newInstance(int) sets
        // only "type", which leaves choicedVO, campTypeId and itemId null and mallType 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", MyCouponListActivity.TYPE_YHQ);
            choicedVO = (QMallCouponVO) bundle.getSerializable("vo");
            campTypeId = bundle.getString("camptypeid");
            mallType = bundle.getInt("malltype");
            itemId = bundle.getString("itemid");
        }
        // The arguments are read before super.init(), so the fields already hold their launch
        // values when the base setup runs.
        super.init();
        emptyLayout.setNoDataImageResId(R.mipmap.common_img_blank_empty);
        emptyLayout.setNoDataContent("暂无优惠券");
    }

    /**
     * Returns the coupon passed under "vo", or null when none was given.
     */
    public QMallCouponVO getChoicedVO() {
        return choicedVO;
    }

    /**
     * 展示时打开券的使用页（有 redirectUri 时）；选券时把点选的券交回下单页（再次点选已选的券由下单页取消）
     */
    public void chooseItem(QMallCouponVO item) {
        if (type == MyCouponListActivity.TYPE_AVAILABLE || type == MyCouponListActivity.TYPE_UNAVAILABLE) {
            // A null or empty redirectUri does nothing; in both display types the method returns
            // without setting any result.
            if (!StringUtils.isEmpty(item.getRedirectUri())) {
                WebViewActivity.launchActivity(getContext(), item.getRedirectUri());
            }
            return;
        }
        // Selection mode: the coupon goes back under "couponsVO" with RESULT_OK, and finishing the
        // host activity hands it to the screen that started it.
        Activity activity = getActivity();
        Intent intent = new Intent();
        intent.putExtra("couponsVO", item);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The filter values go out as init read them, so they are null or 0 when not supplied;
        // pageIndex comes from the base list.
        applicationEx.getServiceHelper().getQMallService().getCouponList(applicationEx.getServerId(), type,
                campTypeId, mallType, itemId, pageIndex, getValidationHttpResponseHandler());
    }

    @Override
    public List<QMallCouponVO> parseData(String json) {
        return QMallCouponVO.parseArray(json);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.qm_adapter_my_coupon;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new MyCouponViewHolder(itemView, this);
    }
}
