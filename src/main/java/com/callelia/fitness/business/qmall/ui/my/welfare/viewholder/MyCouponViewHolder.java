/*
 * Binds one coupon to a list row and switches the row between a plain display style and a
 * selectable style. initData first resets the optional price labels. It then picks the background,
 * price layout and description from the coupon's fields, and finally shows a status badge, a jump
 * button or a check mark. That last choice depends on getStatusInfo, the owning fragment's type
 * and the fragment's chosen coupon. The fragment is shared by every row: taps go back to it
 * through chooseItem, and the check mark is set only here, so rows show a new choice only after
 * they are rebound.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.welfare.fragment.MyCouponFragment;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;

public class MyCouponViewHolder extends BaseRecyclerViewHolder<QMallCouponVO> {

    @BindView(R.id.price_text)
    TextView priceText;
    @BindView(R.id.price_left_text)
    TextView priceLeftText;
    @BindView(R.id.price_bottom_text)
    TextView priceBottomText;
    @BindView(R.id.price_right_text)
    TextView priceRightText;
    @BindView(R.id.condition_text)
    TextView conditionText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.choice_img)
    ImageView choiceImg;
    @BindView(R.id.object_text)
    TextView object_text;

    @BindView(R.id.redirect_uri_btn)
    ImageButton redirectUriBtn;

    @BindView(R.id.status_text)
    TextView statusText;
    @BindView(R.id.bg_img)
    ImageView bgImg;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    private MyCouponFragment mMyCouponFragment;

    public MyCouponViewHolder(View view, MyCouponFragment myCouponFragment) {
        super(view);
        mMyCouponFragment = myCouponFragment;
    }

    @Override
    public void initData() {
        // The listener reads the item field at tap time, so it reports whichever coupon is bound
        // then.
        convertView.setOnClickListener(v -> {
            mMyCouponFragment.chooseItem(item);
        });

        // Rows are reused, so the optional price labels are reset before the use type turns some
        // back on; otherwise an earlier coupon's threshold or discount label would stay visible.
        priceLeftText.setVisibility(View.INVISIBLE);
        priceBottomText.setVisibility(View.GONE);
        priceRightText.setVisibility(View.GONE);
        priceBottomText.setText(null);

        // A non-empty pic URL is loaded into bgImg; otherwise one of two local images is picked,
        // and only the exact string "Y" counts as overdue.
        bgImg.setBackground(null);
        if (!StringUtils.isEmpty(item.getPic())) {
            StImageUtils.loadDefault(convertView.getContext(), item.getPic(), bgImg);
        } else {
            if ("Y".equals(item.getIsOverdue())) {
                bgImg.setImageResource(R.mipmap.me_coupon_def_xinren_pre);
            } else {
                bgImg.setImageResource(R.mipmap.me_coupon_def_xinren);
            }


        }
        // Use type 1 shows the value plus a threshold line, 2 the value alone, 3 a discount figure
        // with the right-hand label, and any other type gets the type 2 layout. Joining the double
        // to an empty string shows a value of 10 as "10.0".
        if (item.getUseType() == 1) {
            priceBottomText.setVisibility(View.VISIBLE);
            priceLeftText.setVisibility(View.VISIBLE);
            priceText.setText("" + item.getValue());
            priceBottomText.setText("满" + item.getCondition() + "元");
        } else if (item.getUseType() == 2) {
            priceText.setText("" + item.getValue());
            priceLeftText.setVisibility(View.VISIBLE);
        } else if (item.getUseType() == 3) {
            // The value is divided by ten and cut to an int, so 85 shows as 8 and 95 as 9.
            priceText.setText("" + (int) (item.getValue() / 10));
            priceLeftText.setVisibility(View.INVISIBLE);
            priceRightText.setVisibility(View.VISIBLE);
        } else {
            priceText.setText("" + item.getValue());
            priceLeftText.setVisibility(View.VISIBLE);
        }

        conditionText.setText("" + item.getCouponsName());
        String endDate = DateUtils.convertStr2Str(item.getEffectiveEndDate(), "yyyy-MM-dd");
        timeText.setText("有效期至 " + endDate);

        // Example: use type 1, mall "A", condition 100, remark "B" gives "A 满100.0元可用 B"; with
        // only a remark the text starts with a space, and with neither it stays empty.
        String str = "";
        if (item.getUseType() == 1 && !StringUtils.isEmpty(item.getUseMall())) {

            str = item.getUseMall() + " 满" + item.getCondition() + "元可用";
        }

        if (!StringUtils.isEmpty(item.getRemark())) {
            str = str + " " + item.getRemark();
        }
        object_text.setText(str);

        // getStatusInfo always returns one of three labels, never null; the used and expired
        // labels show the badge, and the unused label falls to default.
        switch (item.getStatusInfo()) {
            case "已使用":
            case "已过期":
                choiceImg.setVisibility(View.GONE);
                redirectUriBtn.setVisibility(View.INVISIBLE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(item.getStatusInfo());
                break;
            default:
                // Types -1 and -2 show the jump button only when a redirect URI is set; any other
                // type marks the row green when its id equals the chosen coupon's id and gray
                // otherwise.
                if (mMyCouponFragment.type == -1 || mMyCouponFragment.type == -2) {// 可使用样式
                    choiceImg.setVisibility(View.GONE);
                    statusText.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(item.getRedirectUri())) {
                        redirectUriBtn.setVisibility(View.VISIBLE);
                    } else {
                        redirectUriBtn.setVisibility(View.GONE);
                    }
                } else {
                    // 可选择样式
                    choiceImg.setVisibility(View.VISIBLE);
                    redirectUriBtn.setVisibility(View.GONE);
                    statusText.setVisibility(View.GONE);
                    QMallCouponVO couponVO = mMyCouponFragment.getChoicedVO();
                    if (couponVO != null) {
                        // The chosen coupon's id must be non-null, since equals is called on it.
                        if (couponVO.getId().equals(item.getId())) {
                            choiceImg.setImageResource(R.mipmap.icon_yes_green);
                        } else {
                            choiceImg.setImageResource(R.mipmap.icon_yes_gray);
                        }
                    }
                }

                break;
        }

    }
}
