/*
 * Opens a coupon list screen that hosts one MyCouponFragment, choosing the title from the integer
 * "type" extra and handing the whole extras bundle on as the fragment's arguments. Callers enter
 * through the launchActivity overloads. The Context one starts the screen without waiting for a
 * result. The Activity ones start it for a result under REQUEST_CODE_GETCOUPON and may add a
 * preselected coupon and further filter values.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.qmall.ui.my.welfare.fragment.MyCouponFragment;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

public class MyCouponListActivity extends BaseActivity {

    /**
     * Request code 11 is used by both Activity-based launchers, so the caller's onActivityResult
     * sees 11 for returns from this screen.
     */
    public static final int REQUEST_CODE_GETCOUPON = 11;

    //优惠券类型 -2:不可用优惠券 -1:可用优惠券
    public final static int TYPE_UNAVAILABLE = -2;
    public final static int TYPE_AVAILABLE = -1;
    public final static int TYPE_YHQ = 0;
    public final static int TYPE_DKQ = 1;
    public final static int TYPE_HDQ = 3;

    public static final int MAll_TYPE_YS = 0;
    public static final int MAll_TYPE_QYX = 1;
    public static final int MAll_TYPE_M7 = 2;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();

        mTitleBar.setTitleMainText("优惠券");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        MyCouponFragment fragment = MyCouponFragment.newInstance();

        // Assumes extras were supplied; each launcher below puts at least the "type" key.
        Bundle bundle = getIntent().getExtras();

        String title = "优惠券";
        // A missing type reads as TYPE_YHQ. Any value outside the five cases, such as 2, keeps the
        // plain default title set just above.
        switch (bundle.getInt("type", TYPE_YHQ)) {
            case TYPE_AVAILABLE:
            case TYPE_UNAVAILABLE:
                title = "我的优惠券";
                break;
            case TYPE_YHQ:
                title = "选择优惠券";
                break;
            case TYPE_DKQ:
                title = "选择轻券";
                break;
            case TYPE_HDQ:
                title = "选择活动券";
                break;
            default:
                break;
        }
        mTitleBar.setTitleMainText(title);

        // The fragment receives this same bundle, so every key a launcher wrote (type, vo,
        // malltype, camptypeid, itemid) is visible to it.
        fragment.setArguments(bundle);

        replaceFragment(fragment, 0, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_my_coupon_list;
    }


    /**
     * 跳转到下一个页面
     *
     * @param context
     * @param type
     */
    public static void launchActivity(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Utils.jumpUI(context, MyCouponListActivity.class, bundle);
    }

    /**
     * 跳转到下一个页面
     *
     * @param context
     * @param type
     * @param vo
     */
    public static void launchActivity(Activity context, int type, QMallCouponVO vo) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Intent intent = new Intent(context, MyCouponListActivity.class);
        // The "vo" key is only written for a non-null coupon, so readers find the key absent
        // rather than holding null.
        if (null != vo) {
            bundle.putSerializable("vo", vo);
        }
        intent.putExtras(bundle);
        context.startActivityForResult(intent, REQUEST_CODE_GETCOUPON);
    }


    /**
     * 优惠券，轻券，活动券选择
     *
     * @param context
     * @param type
     * @param camptypeid
     * @param malltype
     * @param vo
     * @param itemid
     */
    public static void launchActivity(Activity context, int type, String camptypeid, int malltype, QMallCouponVO vo, String itemid) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("malltype", malltype);
        // Unlike vo, these strings are written even when they are null.
        bundle.putString("camptypeid", camptypeid);
        bundle.putString("itemid", itemid);
        Intent intent = new Intent(context, MyCouponListActivity.class);
        if (null != vo) {
            bundle.putSerializable("vo", vo);
        }
        intent.putExtras(bundle);
        context.startActivityForResult(intent, REQUEST_CODE_GETCOUPON);
    }
}
