/*
 * Lets the user rate a camp order on three rating bars and write a text comment, or shows an
 * evaluation that was already saved, in read-only form. getLayoutId reads the order from the "vo"
 * extra and picks the read-only layout when the order has an evaluation id. init then calls
 * loadComment, which in that case locks the inputs and fills them from the server by order number.
 * Otherwise the title_right button calls sendComment, which posts the ratings, the text, the order
 * fields and the current user's profile, then broadcasts a refresh tag and finishes. Both
 * loadComment and sendComment read qMallOrderListVO, so getLayoutId must have run first.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderCampVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

public class CampOrderCommentActivity extends BaseActivity {


    /**
     * Submit button, hidden when an existing evaluation is shown.
     */
    @BindView(R.id.title_right)
    TextView titleRight;
    /**
     * Rating bars for evaluation types 0, 1 and 2, in this order. loadComment and sendComment both
     * use this mapping of type to bar.
     */
    @BindView(R.id.overall_service_attitude_bar)
    RatingBar overallServiceAttitudeBar;
    @BindView(R.id.supervise_service_attitude_bar)
    RatingBar superviseServiceAttitudeBar;
    @BindView(R.id.coach_service_attitude_bar)
    RatingBar coachServiceAttitudeBar;
    @BindView(R.id.comment_edit)
    EditText commentEdit;

    /**
     * Set only in getLayoutId from the "vo" extra, and stays null when the intent carries no
     * extras.
     */
    private QMallOrderCampVO qMallOrderListVO;


    @Override
    protected int getLayoutId() {
        // The layout choice and the read-only mode in loadComment use the same test. A non-empty
        // campEvaluateId gives activity_view_order_comment, while an empty one, or no extras at
        // all, gives the editable qm_activity_order_comment.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            qMallOrderListVO = (QMallOrderCampVO) bundle.getSerializable("vo");
            if (!StringUtils.isEmpty(qMallOrderListVO.getCampEvaluateId())) {
                return R.layout.activity_view_order_comment;
            }
        }

        return R.layout.qm_activity_order_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        //初始化默认数据
        loadComment();
    }

    @OnClick({R.id.title_left, R.id.title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                //发表评论
                sendComment();
                break;
        }
    }


    /**
     * 加载评论
     */
    private void loadComment() {
        if (!StringUtils.isEmpty(qMallOrderListVO.getCampEvaluateId())) {
            //设置界面不可用状态
            titleRight.setVisibility(View.GONE);
            // Indicator mode makes the bars display-only, so the fetched stars cannot be changed.
            overallServiceAttitudeBar.setIsIndicator(true);
            superviseServiceAttitudeBar.setIsIndicator(true);
            coachServiceAttitudeBar.setIsIndicator(true);
            commentEdit.setEnabled(false);

            //查询评论
            applicationEx.getServiceHelper().getQMallService().getEvaluateByOrderno(qMallOrderListVO.getOrderNo(), new ValidationHttpResponseHandler() {
                @Override
                public void onComplete(Result result) {
                    super.onComplete(result);
                    // The data is a JSON object holding the comment text under "content" and a
                    // list of {type, attitude} entries under "evaluateListDto".
                    JSONObject jsonObject = JSON.parseObject(result.getData());
                    JSONArray jsonArray = jsonObject.getJSONArray("evaluateListDto");
                    String content = jsonObject.getString("content");

                    // The response can arrive after the screen is closed, so the views are touched
                    // only while the activity is alive.
                    if (isDestroy) {
                        return;
                    }

                    //设置评论内容
                    commentEdit.setText(content);

                    //设置星级
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // getIntValue and getFloatValue yield 0 for a missing key, so an entry
                        // without a type is treated as the overall rating.
                        int type = jsonObject1.getIntValue("type");
                        float attitude = jsonObject1.getFloatValue("attitude");

                        // Example: the entry {type: 2, attitude: 4.5} sets the coach bar to 4.5.
                        // Types other than 0, 1 and 2 are ignored, and when a type repeats, the
                        // last value wins.
                        switch (type) {
                            case 0:
                                overallServiceAttitudeBar.setRating(attitude);
                                break;
                            case 1:
                                superviseServiceAttitudeBar.setRating(attitude);
                                break;
                            case 2:
                                coachServiceAttitudeBar.setRating(attitude);
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, String content, String msg) {
                    // On failure nothing is shown beyond what the base handler does, and the
                    // locked inputs stay empty.
                    super.onFailure(statusCode, content, msg);

                }
            });
        }
    }

    /**
     * 发表评论
     */
    private void sendComment() {
        String content = commentEdit.getText().toString();
        // Only the text is required; an untouched rating bar is sent with its current rating,
        // which may be 0.
        if (StringUtils.isEmpty(content)) {
            ToastUtil.show("评价不能为空");
            return;
        }

        double overallServiceAttitude = overallServiceAttitudeBar.getRating();
        double superviseServiceAttitude = superviseServiceAttitudeBar.getRating();
        double coachServiceAttitude = coachServiceAttitudeBar.getRating();

        //提交评论
        showProgressDialog();

        org.json.JSONObject jsonObject = new org.json.JSONObject();
        org.json.JSONArray jsonArray = new org.json.JSONArray();
        org.json.JSONObject overallServiceAttitudeObj = new org.json.JSONObject();
        org.json.JSONObject superviseServiceAttitudeObj = new org.json.JSONObject();
        org.json.JSONObject coachServiceAttitudeObj = new org.json.JSONObject();

        // put throws the checked JSONException, hence the try. With the bars at 5, 4 and 3 the
        // list becomes [{attitude: 5.0, type: 0}, {attitude: 4.0, type: 1}, {attitude: 3.0, type:
        // 2}], the same type codes that loadComment reads back.
        try {
            overallServiceAttitudeObj.put("attitude", overallServiceAttitude);
            overallServiceAttitudeObj.put("type", 0);

            superviseServiceAttitudeObj.put("attitude", superviseServiceAttitude);
            superviseServiceAttitudeObj.put("type", 1);

            coachServiceAttitudeObj.put("attitude", coachServiceAttitude);
            coachServiceAttitudeObj.put("type", 2);

            jsonArray.put(overallServiceAttitudeObj);
            jsonArray.put(superviseServiceAttitudeObj);
            jsonArray.put(coachServiceAttitudeObj);

            jsonObject.put("evaluateListDto", jsonArray);
            jsonObject.put("content", content);
            jsonObject.put("campType", qMallOrderListVO.getCampType());
            jsonObject.put("orderNo", qMallOrderListVO.getOrderNo());
            jsonObject.put("slimCampId", qMallOrderListVO.getSlimCampId());
            jsonObject.put("campTypeId", qMallOrderListVO.getCampTypeId());
            jsonObject.put("recruitCycle", qMallOrderListVO.getRecruitCycle());
            jsonObject.put("recruitName", qMallOrderListVO.getRecruitName());

            // The current user's avatar, nickname, server id and gender are sent with each
            // evaluation.
            UserModel userModel = applicationEx.getCurrentUser();
            jsonObject.put("pic", userModel.getAvatarUrl());
            jsonObject.put("nickname", userModel.getNickName());
            jsonObject.put("customerId", userModel.getServerId());
            jsonObject.put("sex", userModel.getGender());

            applicationEx.getServiceHelper().getQMallService().saveOrderEvaluate(jsonObject, new ValidationHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, String content, String msg) {
                    super.onFailure(statusCode, content, msg);
                    dismissProgressDialog();
                }

                @Override
                public void onComplete(Result result) {
                    super.onComplete(result);
                    // On success the toast and the dialog dismissal come first. The refresh tag is
                    // then posted so that subscribers on that tag are told to refresh, and the
                    // screen closes last.
                    ToastUtil.show("评论成功");
                    dismissProgressDialog();

                    //发送消息
                    RxBus.getDefault().post(true, "RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores the order under "vo", the key that getLayoutId reads back.
     */
    public static void launchActivity(Context context, QMallOrderCampVO qMallOrderListVO) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("vo", qMallOrderListVO);
        Utils.jumpUI(context, CampOrderCommentActivity.class, bundle);
    }
}
