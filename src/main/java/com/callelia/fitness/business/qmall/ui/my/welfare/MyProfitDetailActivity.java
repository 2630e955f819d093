/*
 * Shows the detail of one profit record, passed in as a serialized QMallProfitVO under "vo". init
 * reads that record, wires the avatar and name clicks, then calls bindData to fill the header.
 * Depending on the record's type, bindData either shows a single deduction line or builds a
 * vertical timeline of ProfitLogVO rows with createLayout. Tapping the avatar or name opens the
 * profile of the user id held in the record; for type 2 records, bindData has already replaced
 * that id with the current user's.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.ProfitLogVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallProfitVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.List;

/**
 * 功能：分红详情
 */

public class MyProfitDetailActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.usericon_img)
    ImageView usericonImg;
    @BindView(R.id.username_text)
    TextView usernameText;
    @BindView(R.id.type_text)
    TextView typeText;
    @BindView(R.id.money_text)
    TextView moneyText;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.success_text)
    TextView successText;

    /**
     * Stays null when the activity was started without extras or without "vo"; bindData and
     * onClick both check for that.
     */
    private QMallProfitVO vo;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();

        mTitleBar.setTitleMainText("详情");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            vo = (QMallProfitVO) bundle.getSerializable("vo");
        }

        setListener();
        bindData();
    }

    private void setListener() {
        usericonImg.setOnClickListener(this);
        usernameText.setOnClickListener(this);
    }

    private void bindData() {
        if (null == vo) return;
        // Type 1 gets the dividend label; every other type, including 2, gets the expense label.
        if (1 == vo.getType()) {
            typeText.setText("分红金额");
        } else {
            typeText.setText("支出金额");
        }
        moneyText.setText(vo.getPrice() + "元");

        // For type 2 the record's name, picture and user id are overwritten with the current
        // user's, so the header and the click target below show the viewer rather than the
        // record's own values.
        if (2 == vo.getType()) {
            contentLayout.setVisibility(View.GONE);
            successText.setVisibility(View.VISIBLE);

            UserModel userModel = applicationEx.getCurrentUser();
            vo.setName(userModel.getNickName());
            vo.setPic(userModel.getAvatarUrl());
            vo.setUserId(userModel.getServerId());
            String dateStr = DateUtils.convertStr2Str(vo.getBuyTime(), "MM-dd");
            successText.setText(dateStr + " 成功抵扣分红");
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            successText.setVisibility(View.GONE);
            // Other types show the timeline; if the log list is empty, createLayout returns early
            // and leaves the content layout as it was inflated.
            createLayout(vo.getProfitLogList());
        }

        usernameText.setText(vo.getName());
        StImageUtils.loadRoundUserAvatar(this, "", vo.getPic(), usericonImg);
    }

    private void createLayout(List<ProfitLogVO> list) {
        if (Utils.isListEmpty(list)) return;

        // Clears earlier rows so a repeated call rebuilds the timeline instead of appending to it.
        contentLayout.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            ProfitLogVO vo = list.get(i);
            ProfitLogVO nextVo = null;
            // nextVo stays null on the last row; only case 2 reads it.
            if (i + 1 < list.size()) {
                nextVo =  list.get(i + 1);
            }

            View view = LayoutInflater.from(this).inflate(R.layout.qm_view_my_profit_detail_item, null, false);

            View lineView = view.findViewById(R.id.line_view);
            ImageView statusImg = (ImageView) view.findViewById(R.id.status_img);
            TextView titleText = (TextView) view.findViewById(R.id.title_text);
            TextView remarkText = (TextView) view.findViewById(R.id.remark_text);

            contentLayout.addView(view);

            // Each row starts with no connector line and a green tick; the status cases below turn
            // the line on or swap the icon.
            lineView.setVisibility(View.GONE);
            statusImg.setImageResource(R.mipmap.icon_yes_green);

            String statusTitle = "";
            String statusRemark = "";
            switch (vo.getStatus()) {
                case 1:
                    statusTitle = "成功兑换";
                    statusRemark = "对方兑换你的优惠券码";
                    lineView.setVisibility(View.VISIBLE);
                    lineView.setBackgroundColor(getResources().getColor(R.color.v5_secondary_green_color));
                    break;
                case 2:
                    statusTitle = "优惠券使用";
                    statusRemark = "对方使用你的优惠券码";
                    lineView.setVisibility(View.VISIBLE);
                    // The connector after a status 2 row is green only when the next row is status
                    // 4. For example, statuses 1, 2, 4 give green, green and no line, while 1, 2,
                    // 3 give green, grey and no line. A status 2 row in last place is grey.
                    if (null != nextVo) {
                        if (4 == nextVo.getStatus()) {
                            lineView.setBackgroundColor(getResources().getColor(R.color.v5_secondary_green_color));
                        } else {
                            lineView.setBackgroundColor(getResources().getColor(R.color.v5_line_light_grey));
                        }
                    } else {
                        lineView.setBackgroundColor(getResources().getColor(R.color.v5_line_light_grey));
                    }
                    break;
                case 3:
                    statusTitle = "预期分红到账";
                    statusImg.setImageResource(R.mipmap.icon_yes_gray);
                    break;
                case 4:
                    statusTitle = "分红到账";
                    break;
                default:
                    break;
            }

            String dateStr = DateUtils.convertStr2Str(vo.getDate(), "MM-dd");
            titleText.setText(dateStr + " "+ statusTitle);
            if (!StringUtils.isEmpty(statusRemark)) {
                remarkText.setText(statusRemark);
            } else {
                // INVISIBLE still reserves the remark's space, so rows with and without a remark
                // keep the same layout.
                remarkText.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * 跳转
     * @param context
     * @param vo
     */
    public static void launchActivity(Context context, QMallProfitVO vo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("vo", vo);
        Utils.jumpUI(context, MyProfitDetailActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_my_profit_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.usericon_img:
            case R.id.username_text:
                // Does nothing without a record or with an empty user id.
                if (null != vo && !StringUtils.isEmpty(vo.getUserId())) {
                    PersonalInfoActivity.launchActivity(this, vo.getUserId());
                }
                break;
        }
    }
}
