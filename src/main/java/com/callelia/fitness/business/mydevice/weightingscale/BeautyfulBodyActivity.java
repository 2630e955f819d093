/*
 * Shows a screen of ideal body measurements for the current user. When init runs, bindData reads
 * the user's height and gender, picks a body image, and fills six text views, each with a colored
 * label, a newline and a value in cm that Utils computes from the height. For 女 the six values
 * each use a pair of coefficients; for any other gender, only bust, waist and hip get values, from
 * single coefficients, and the other three show 无. Other screens open it through launchActivity.
 */
package com.callelia.fitness.business.mydevice.weightingscale;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

public class BeautyfulBodyActivity extends BaseActivity {

    /**
     * 标准女性系数
     */
    public static final double WOMAN_BUST_PARAM1 = 0.532; //胸围
    /**
     * Each woman's measurement uses a PARAM1 and PARAM2 pair, passed together with the height to
     * Utils.getNormOfWoman, so edit both values of a pair together.
     */
    public static final double WOMAN_BUST_PARAM2 = 79.5;
    public static final double WOMAN_WAIST_PARAM1 = 0.372;  //腰围
    public static final double WOMAN_WAIST_PARAM2 = 55.5;
    public static final double WOMAN_HIP_PARAM1 = 0.54;    //臀围
    public static final double WOMAN_HIP_PARAM2 = 81.0;
    public static final double WOMAN_ARM_PARAM1 = 0.13;    //臂围
    public static final double WOMAN_ARM_PARAM2 = 23.4;
    public static final double WOMAN_THIGH_PARAM1 = 0.26;    //大腿围
    public static final double WOMAN_THIGH_PARAM2 = 46.8;
    public static final double WOMAN_CALF_PARAM1 = 0.156;    //小腿围
    public static final double WOMAN_CALF_PARAM2 = 28.1;
    /**
     * 标准男性系数
     */
    public static final double MAN_BUST_PARAM = 0.48;
    public static final double MAN_WAIST_PARAM = 0.47;
    public static final double MAN_HIP_PARAM = 0.51;
    /**
     * These fields are filled by BeautyfulBodyActivity_ViewBinding, which looks up each id and
     * throws if a view is missing or has the wrong type.
     */
    @BindView(R.id.body_img)
    ImageView bodyImg;
    @BindView(R.id.act_physiology_bust)
    TextView actPhysiologyBust;
    @BindView(R.id.act_physiology_waistline)
    TextView actPhysiologyWaistline;
    @BindView(R.id.act_physiology_hip)
    TextView actPhysiologyHip;
    @BindView(R.id.act_physiology_arm)
    TextView actPhysiologyArm;
    @BindView(R.id.act_physiology_thigh)
    TextView actPhysiologyThigh;
    @BindView(R.id.act_physiology_crus)
    TextView actPhysiologyCrus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beautyful_body;
    }

    @Override
    protected void setTitleBar() {
        // The base title setup runs first, and then this screen's title replaces its main text.
        super.setTitleBar();
        mTitleBar.setTitleMainText("最美身材标准");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // bindData writes to the bound views, so it runs only after the base setup.
        super.init(savedInstanceState);
        bindData();
    }

    /**
     * Each row is a Spanned label from Html.fromHtml joined to a plain string by TextUtils.concat,
     * which keeps the label's color.
     */
    private void bindData() {
        UserModel currentUser = applicationEx.getCurrentUser();
        // The height is read once and used for every measurement.
        int height = currentUser.getHeight();
        //根据女性和男性分别采用不同的算法
        if ("女".equals(currentUser.getGender())) {
            this.bodyImg.setBackgroundResource(R.mipmap.img_beautyful_body_woman);
            actPhysiologyBust.setText(TextUtils.concat(Html.fromHtml(Utils.getTextWithColor("#333333", "胸围")), "\n" + Utils.getNormOfWoman(height,
                    WOMAN_BUST_PARAM1, WOMAN_BUST_PARAM2) + "cm"));
            actPhysiologyWaistline.setText(TextUtils.concat(Html.fromHtml(Utils.getTextWithColor("#333333", "腰围")), "\n" + Utils.getNormOfWoman(
                    height, WOMAN_WAIST_PARAM1, WOMAN_WAIST_PARAM2) + "cm"));
            actPhysiologyHip.setText(TextUtils.concat(Html.fromHtml(Utils.getTextWithColor("#333333", "臀围")), "\n" + Utils.getNormOfWoman(height,
                    WOMAN_HIP_PARAM1, WOMAN_HIP_PARAM2) + "cm"));
            actPhysiologyArm.setText(TextUtils.concat(Html.fromHtml(Utils.getTextWithColor("#333333", "臂围")), "\n" + Utils.getNormOfWoman(height,
                    WOMAN_ARM_PARAM1, WOMAN_ARM_PARAM2) + "cm"));
            actPhysiologyThigh.setText(TextUtils.concat(Html.fromHtml(Utils.getTextWithColor("#333333", "大腿围")), "\n" + Utils.getNormOfWoman(height,
                    WOMAN_THIGH_PARAM1, WOMAN_THIGH_PARAM2) + "cm"));
            actPhysiologyCrus.setText(TextUtils.concat(Html.fromHtml(Utils.getTextWithColor("#333333", "小腿围")), "\n" + Utils.getNormOfWoman(height,
                    WOMAN_CALF_PARAM1, WOMAN_CALF_PARAM2) + "cm"));
        } else {
            this.bodyImg.setBackgroundResource(R.mipmap.img_beautyful_body_man);
            actPhysiologyBust.setText(TextUtils.concat(Html.fromHtml(Utils.getTextWithColor("#333333", "胸围")), "\n" + Utils.getNormOfMan(height,
                    MAN_BUST_PARAM) + "cm"));
            actPhysiologyWaistline.setText(TextUtils.concat(Html.fromHtml(Utils.getTextWithColor("#333333", "腰围")), "\n" + Utils.getNormOfMan(height,
                    MAN_WAIST_PARAM) + "cm"));
            actPhysiologyHip.setText(TextUtils.concat(Html.fromHtml(Utils.getTextWithColor("#333333", "臀围")), "\n" + Utils.getNormOfMan(height, MAN_HIP_PARAM) + "cm"));
            // Arm, thigh and calf have no male coefficient, so they show 无 with no cm suffix.
            actPhysiologyArm.setText(TextUtils.concat(Html.fromHtml(Utils.getTextWithColor("#333333", "臂围")), "\n无"));
            actPhysiologyThigh.setText(TextUtils.concat(Html.fromHtml(Utils.getTextWithColor("#333333", "大腿围")), "\n无"));
            actPhysiologyCrus.setText(TextUtils.concat(Html.fromHtml(Utils.getTextWithColor("#333333", "小腿围")), "\n无"));
        }
    }


    /**
     * Opens this screen by passing the class to Utils.jumpUI and needs no extras, because bindData
     * reads everything from the current user.
     */
    public static void launchActivity(Context context) {
        Utils.jumpUI(context, BeautyfulBodyActivity.class);
    }

}
