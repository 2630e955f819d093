/*
 * Profile editing screen where the user sets avatar, nickname, sex, birthday, height, current and
 * target weight and activity level, then saves them to two user services and to local storage.
 * init fills the fields from the current UserModel and a UserVo, converting weights for display by
 * the UserSet weight unit. Dialogs and onClick update the shown text and the fields mSex, mSport
 * and mBirthdayDate. completeInfo reads the text back, converts weights to kilograms and
 * validates, then runs a chain in order: mineService.updateUserInfo, the local database update,
 * uploadXSUserInfo, then saveTarget, which either opens PlanGeneratingActivity or toasts and posts
 * refresh events. A chosen avatar is uploaded separately to both services, leaving a file name in
 * xsUser and an image URL in userModel for the next save.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.OSS;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.image.ImageLoader;
import com.hjq.widget.ClearEditText;
import com.loopj.android.http.RequestParams;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountWeightV2;
import com.drarebex.senssuncloud.db.repository.UserRepository;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.service.UserService;
import com.drarebex.senssuncloud.utils.FloatUtil;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.api.OSSToken;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.plan.PlanGeneratingActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.dialog.SelectDateDialog;
import com.callelia.fitness.view.dialog.SelectStringDataDialog;
import com.callelia.fitness.view.dialog.WeightInputDialog;
import com.util.LocalConfig.AppsLocalConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CompleteUserInfoActivity extends BaseActivity implements View.OnClickListener, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {
    /**
     * Extra flag read in init; when true, a successful save opens PlanGeneratingActivity instead
     * of only showing a toast.
     */
    public static final String KEY_IS_FROM_CHANGE_PLAN = "key_is_from_change_plan";

    // 头像
    @BindView(R.id.perfect_info_avadar_iv)
    ImageView mAvadarImage;

    // 昵称
    @BindView(R.id.perfect_info_nickname_et)
    ClearEditText mNickNameET;

    // 性别
    @BindView(R.id.perfect_info_sex_tv)
    TextView mSexText;

    // 生日
    @BindView(R.id.perfect_info_birthday_text)
    TextView mBirthdayText;

    // 身高
    @BindView(R.id.perfect_info_height_text)
    TextView mHeightText;

    // 当前体重
    @BindView(R.id.perfect_info_current_weight_text)
    TextView mCurrentWeightText;

    // 当前体重单位
    @BindView(R.id.perfect_info_current_weight_kg)
    TextView mCurrentWeightUnit;

    // 目标体重
    @BindView(R.id.perfect_info_target_weight_text)
    TextView mTargetWeightText;

    // 目标体重单位
    @BindView(R.id.perfect_info_target_weight_kg)
    TextView mTargetWeightUnit;

    // 运动量
    @BindView(R.id.perfect_info_sport_text)
    TextView mSportText;
    // 性别string
    private String mSex = "女";
    /**
     * Activity-level label exactly as shown in the sport dialog; getXSActivityInt turns it into
     * the 1–5 code only at upload time, so the label strings must match in both places.
     */
    private String mSport;
    // 生日date
    private String mBirthdayDate = "1990-08-26";
    /**
     * Set to the avatar URL returned by the logo update call in uploadUserLogo.
     */
    private String mProtraitPath = "";
    private SelectDateDialog selectDatePopupWindow;
    private SelectStringDataDialog selectSportWindow;
    private SelectStringDataDialog selectSexWindow;
    /**
     * Main profile loaded from applicationEx in init; completeInfo writes the edited values into
     * this same object before sending it, and uploadUserLogo stores the new avatar URL on it.
     */
    private UserModel userModel;


    /**
     * Profile for the second user service (userService); uploadXSUserInfo copies the edited values
     * into it, and uploadXSUserLogo sets its image name.
     */
    private UserVo xsUser;

    /**
     * Created in init through RetrofitManager; used for the second service's profile, image and
     * target calls.
     */
    UserService userService;
    /**
     * Source of the weight unit code that decides how weights are shown in init and converted back
     * in completeInfo.
     */
    UserSet userSet;

    /*身高、当前体重或目标体重 弹出输入框*/
    private WeightInputDialog inputDialog;

    private CommonTipsDialog mCommonTipsDialog;

    public static final String KEY_IS_FROM_REGISTER_OR_LOGIN = "key_is_from_register_or_login";
    /**
     * Set from the launch extras; when true, back presses do not close the screen and a save ends
     * on the plan screen.
     */
    private boolean isFromRegisterOrLogin = false;

    /**
     * Set from the launch extras; with isFromRegisterOrLogin it decides where saveTarget sends the
     * user after a save.
     */
    private boolean isFromChangePlan = false;

    /**
     * 注册或者登陆之后跳转的
     *
     * @param context
     * @param isFromRegisterOrLogin
     */
    public static void launchActivity(Context context, boolean isFromRegisterOrLogin) {
        // Only the register/login flag is put in the extras; KEY_IS_FROM_CHANGE_PLAN is absent, so
        // init's getBoolean reads it as false.
        Intent intent = new Intent(context, CompleteUserInfoActivity.class);
        Bundle extras = new Bundle();
        extras.putBoolean(KEY_IS_FROM_REGISTER_OR_LOGIN, isFromRegisterOrLogin);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for a plan change: back presses close it, and a save leads to
     * PlanGeneratingActivity.
     */
    public static void launchActivityFromChangePlan(Context context) {
        Intent intent = new Intent(context, CompleteUserInfoActivity.class);
        Bundle extras = new Bundle();
        extras.putBoolean(KEY_IS_FROM_REGISTER_OR_LOGIN, false);
        extras.putBoolean(KEY_IS_FROM_CHANGE_PLAN, true);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * Plain edit mode: both flags false, so a save ends with a success toast and RxBus refresh
     * events rather than the plan screen.
     */
    public static void launchActivityFromEdit(Context context) {
        Intent intent = new Intent(context, CompleteUserInfoActivity.class);
        Bundle extras = new Bundle();
        extras.putBoolean(KEY_IS_FROM_REGISTER_OR_LOGIN, false);
        extras.putBoolean(KEY_IS_FROM_CHANGE_PLAN, false);
        intent.putExtras(extras);
        context.startActivity(intent);
    }


    @Inject
    MineService mineService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_perfect_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must happen before completeInfo uses mineService.
        getActivityComponent().inject(this);
        userService = new RetrofitManager().create(UserService.class);
        // Resets this config entry to "0" each time the screen opens.
        applicationEx.setAppConfig("old_user_has_entered_generated_plan", String.valueOf(0));

        Bundle extras = getIntent().getExtras();
        // Without extras both flags keep their false defaults, which is the same as plain edit
        // mode.
        if (null != extras) {
            isFromRegisterOrLogin = extras.getBoolean(KEY_IS_FROM_REGISTER_OR_LOGIN);
            isFromChangePlan = extras.getBoolean(KEY_IS_FROM_CHANGE_PLAN);
        }

        userSet = UserSetRepository.getUserSetForUserId(this);

        // The left title-bar control is shown only when coming from register/login.
        mTitleBar.setLeftVisible(isFromRegisterOrLogin);

        // One input dialog serves height, current weight and target weight; onClick sets its title
        // before showing it and setWeightOrHeight picks the target field by comparing that title,
        // so the title strings in both places must stay identical. The initial title here matches
        // none of the branches.
        inputDialog = AlertDialogUtil.getInputDialog(this, this, "您的体重");

        userModel = applicationEx.getCurrentUser();
        // Falls back to a fresh UserVo at 286 when no stored profile exists.
        xsUser = ApplicationEx.getmUser(CompleteUserInfoActivity.this);
        if (userModel != null) {
            ImageLoader.loadCircleImage(mAvadarImage, userModel.getAvatarUrl());

            // An empty nickname is shown as the guest label so the field is never blank at save
            // time.
            if (ObjectUtils.isEmpty(userModel.getNickName())) {
                mNickNameET.setText("游客");
            } else {
                mNickNameET.setText(userModel.getNickName());
            }

            // Missing gender defaults to female, matching the initial value of mSex.
            mSex = TextUtils.isEmpty(userModel.getGender()) ? "女" : userModel.getGender();
            mSexText.setText(mSex);

            int height = userModel.getHeight();
            // A zero or negative height leaves the field blank; completeInfo then treats it as
            // invalid and rejects the save.
            if (height > 0) {
                mHeightText.setText(height + "");
            }

            Date birthday = userModel.getBirthday();
            if (birthday != null) {
                // Two formats are kept: mBirthdayDate in yyyy-MM-dd for parsing at save time, and
                // the visible text in the year/month/day form.
                mBirthdayDate = DateUtils.convertDate(birthday.getTime(), "yyyy-MM-dd");
                mBirthdayText.setText(DateUtils.convertDate(birthday.getTime(), "yyyy年M月d日"));
            }

            double currentWeight = userModel.getCurrentWeight();
            // Default values when nothing is stored: current 0 becomes 56 kg, and a missing target
            // becomes current minus 4, e.g. 56 → 52.
            if (currentWeight == 0) {
                currentWeight = 56;
            }
            double targetWeight = userModel.getPlanEndWeightOrign();
            if (targetWeight == 0) {
                targetWeight = currentWeight - 4;
            }

            // Kilogram text used by the default unit branch; the other unit branches overwrite it.
            mCurrentWeightText.setText(currentWeight + "");
            mTargetWeightText.setText(DoubleUtil.decimalOne(targetWeight) + "");

            // Both CountWeightV2 objects are built from kilogram values so they can report the
            // weight in other units.
            CountWeightV2 currentCountWeight = new CountWeightV2(String.valueOf(currentWeight), "KG", "1");
            CountWeightV2 targetCountWeight = new CountWeightV2(String.valueOf(targetWeight), "KG", "1");
            // The unit code chosen here must match the conversion switch in completeInfo, which
            // reverses it.
            switch (userSet.getWeightUnit()) {
                case 3:
                    mCurrentWeightText.setText(currentCountWeight.getJinWeight() + "");
                    // Unit 3 shows the current weight via getJinWeight and the target as twice its
                    // kg value, e.g. target 52 kg is shown as 104.0; completeInfo halves both
                    // back.
                    mTargetWeightText.setText(DoubleUtil.decimalOne(targetWeight * 2) + "");

                    mCurrentWeightUnit.setText(getString(R.string.unit_g));
                    mTargetWeightUnit.setText(getString(R.string.unit_g));
                    break;
                case 1:
                // Units 1 and 2 both display pounds through getLbWeight for both weights.
                case 2: {
                    String currentWeightLb = currentCountWeight.getLbWeight();
                    String targetWeightLb = targetCountWeight.getLbWeight();

                    mCurrentWeightText.setText(currentWeightLb);
                    mTargetWeightText.setText(targetWeightLb);

                    mCurrentWeightUnit.setText(getString(R.string.unit_lb));
                    mTargetWeightUnit.setText(getString(R.string.unit_lb));
                    break;
                }
                // Any other unit code keeps the kilogram text set above and only sets kg labels.
                default:
                    mCurrentWeightUnit.setText(getString(R.string.unit_kg));
                    mTargetWeightUnit.setText(getString(R.string.unit_kg));
                    break;
            }
        }


        // With no stored second-service profile, a new one starts at activity 1, so the sport
        // field shows the first label.
        if (xsUser == null) {
            xsUser = new UserVo();
            xsUser.setActivity(1);
        }
        mSport = getXSActivityString(xsUser.getActivity());
        mSportText.setText(mSport);
    }

    //选择运动量
    private int getXSActivityInt(String result) {
        // Maps an activity label back to its code 1–5; any label that does not match exactly gives
        // 0. This is the reverse of getXSActivityString.
        int sport = 0;
        if (result.equals("基本无运动")) {
            sport = 1;
        } else if (result.equals("办公(轻度)")) {
            sport = 2;
        } else if (result.equals("常站立(中度)")) {
            sport = 3;
        } else if (result.equals("体力劳动(中强)")) {
            sport = 4;
        } else if (result.equals("运动员(高强)")) {
            sport = 5;
        }
        return sport;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("个人资料");

        // The title-bar left action goes through back(), so it follows the same register/login
        // rule as the system back key.
        mTitleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // Routes system back through back(), which ignores it when the screen was opened from
        // register/login.
        back();
    }

    private void back() {
        // When opened from register/login, back does nothing, so the user has to finish the form
        // to leave.
        if (!isFromRegisterOrLogin) {
            //如果不是从注册或者登录中跳转的，则直接干掉，属于个人信息修改的页面
            finish();
        }
    }

    // 利用注解的方法实现点击事件
    @Override
    @OnClick({R.id.perfect_info_complete_button,
            R.id.perfect_info_avadar_iv,
            R.id.perfect_info_sex_layout,
            R.id.perfect_info_birthday_layout,
            R.id.perfect_info_height_layout,
            R.id.perfect_info_current_weight_layout,
            R.id.perfect_info_target_weight_layout,
            R.id.perfect_info_sport_layout})
    public void onClick(View v) {

        // Ids outside the @OnClick list (dialog buttons) also land here, since this activity is
        // passed as the click listener to the input and date dialogs.
        switch (v.getId()) {

            case R.id.perfect_info_complete_button:
                // Analytics event recorded on every tap of the complete button, before validation
                // runs.
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493307");
                completeInfo();
                break;
            case R.id.perfect_info_avadar_iv:
                chooseProfileImage();
                break;
            case R.id.cancle_btn:
            case R.id.confirm_btn:
                // Only dismisses the tips dialog if one has been created.
                if (mCommonTipsDialog != null) {
                    mCommonTipsDialog.dismiss();
                }
                break;

            case R.id.perfect_info_birthday_layout:
                showSelectDatePopWindow();
                break;
            case R.id.perfect_info_height_layout:
                inputDialog.setTitle("您的身高");
                inputDialog.show();
                break;
            case R.id.perfect_info_current_weight_layout:
                inputDialog.setTitle("您的当前体重");
                inputDialog.show();
                break;
            case R.id.perfect_info_target_weight_layout:
                inputDialog.setTitle("您的目标体重");
                inputDialog.show();
                break;
            case R.id.perfect_info_sport_layout:
                showSelectSportPopWindow();
                break;
            case R.id.perfect_info_sex_layout:
                showSelectSexPopWindow();
                break;
            case R.id.select_pop_confirm_button: {
                // The picked date comes from the confirm button's tag; it is kept as mBirthdayDate
                // and later parsed with pattern yyyy-MM-dd in completeInfo, so the tag must use
                // that form.
                selectDatePopupWindow.dismiss();
                mBirthdayDate = v.getTag(R.id.tag_select_popup_date).toString();
                mBirthdayText.setText(DateUtils.convertStr2Str(mBirthdayDate, "yyyy年M月d日"));
            }
            break;

            case R.id.dialog_confirm_button:
                // Confirm in the shared input dialog: the value is applied to whichever field the
                // current title names.
                setWeightOrHeight();
                break;
            case R.id.dialog_cancel_button:
                inputDialog.dismiss();

                break;
            default:
                break;
        }

    }

    private void chooseProfileImage() {

        ImageSelectorTypeVO imageSelectorTypeVO = new ImageSelectorTypeVO();
        // Single image only; this activity is also passed as the editing delegate, so the edited
        // result arrives in onTuEditTurnAndCutFragmentEditedUrlList.
        imageSelectorTypeVO.setMaxSize(1);
        imageSelectorTypeVO.setWaterType(5);
        imageSelectorTypeVO.setIsDisJigSelect(true);

        DefineCameraUtils.showSingleImageSelector(this, this, imageSelectorTypeVO);
    }

    private void showSelectSportPopWindow() {

        // Built once and reused; the preselected label passed in is mSport at the time of first
        // creation.
        if (selectSportWindow == null) {
            String[] sport_items = {"基本无运动", "办公(轻度)", "常站立(中度)", "体力劳动(中强)", "运动员(高强)"};
            String selectString = mSport;
            // On confirm the chosen label is read from the button's tag and stored in mSport,
            // which uploadXSUserInfo later maps to a code.
            selectSportWindow = new SelectStringDataDialog(this, "请选择运动量", sport_items, selectString, view -> {
                selectSportWindow.dismiss();
                mSport = view.getTag(R.id.select_pop_confirm_button).toString();
                mSportText.setText(mSport);
            });
        }

        selectSportWindow.show();

    }

    private void showSelectSexPopWindow() {

        // Built once like the sport dialog; the label stored in mSex is "男" or "女", which
        // uploadXSUserInfo maps to sex 1 or 2.
        if (selectSexWindow == null) {
            String[] sex_items = {"男", "女"};
            String selectString = mSex;
            selectSexWindow = new SelectStringDataDialog(this, "请选择性别", sex_items, selectString, view -> {
                selectSexWindow.dismiss();
                mSex = view.getTag(R.id.select_pop_confirm_button).toString();
                mSexText.setText(mSex);
            });
        }

        selectSexWindow.show();

    }

    private void showSelectDatePopWindow() {

        // Built once; before creation mBirthdayDate is refreshed from the stored birthday, so the
        // picker opens on it rather than the default 1990-08-26.
        if (selectDatePopupWindow == null) {
            if (userModel != null) {
                Date birthday = userModel.getBirthday();
                if (birthday != null) {
                    mBirthdayDate = DateUtils.convertDate(birthday.getTime(), "yyyy-MM-dd");
                }
            }

            selectDatePopupWindow = new SelectDateDialog(this, "请选择出生日期", mBirthdayDate, true, this);
        }

        selectDatePopupWindow.show();
    }

    private void setWeightOrHeight() {
        String value = inputDialog.getValue();

        // An empty entry keeps the dialog open and changes nothing.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        inputDialog.dismiss();
        // Values are written as typed, in the current display unit; conversion to kilograms
        // happens only in completeInfo.
        if ("您的身高".equals(inputDialog.getTitle())) {

            mHeightText.setText(value);

        } else if ("您的当前体重".equals(inputDialog.getTitle())) {
            mCurrentWeightText.setText(value);

        } else if ("您的目标体重".equals(inputDialog.getTitle())) {
            // Target entries below 30 in the display unit are refused with a toast and the field
            // keeps its old text, e.g. 25 is refused and 30 is accepted.
            if (Double.valueOf(value) < 30) {
                ToastUtil.show("太轻了可不健康哦，重新输入一个目标体重吧！");
            } else
                mTargetWeightText.setText(value);
        }

    }

    /**
     * 完成
     */
    private void completeInfo() {


        // Reads the displayed text back; weights here are in the display unit chosen in init.
        String nickNameString = mNickNameET.getText().toString();
        String birthdayString = mBirthdayText.getText().toString();
        String heightString = mHeightText.getText().toString();
        String currentWeightString = mCurrentWeightText.getText().toString();
        String targetWeightString = mTargetWeightText.getText().toString();

        if (StringUtils.isEmpty(nickNameString)) {
            ToastUtils.showShort("请输入您的昵称");
            return;
        }

        if (StringUtils.isEmpty(birthdayString)) {

            ToastUtils.showShort("请选择您的生日");
        }
        if (StringUtils.isEmpty(heightString)) {

            ToastUtils.showShort("请输入您的身高");
        }

        if (StringUtils.isEmpty(currentWeightString)) {

            ToastUtils.showShort("请输入您的当前体重");
            return;
        }

        if (StringUtils.isEmpty(targetWeightString)) {
            ToastUtils.showShort("请输入您的目标体重");
            return;
        }

        // Fields are written into the shared userModel as each check passes.
        userModel.setNickName(nickNameString);
        userModel.setGender(mSex);
        // The birthday is parsed from mBirthdayDate, not from the displayed text.
        userModel.setBirthday(TimeUtils.string2Date(mBirthdayDate, new SimpleDateFormat("yyyy-MM-dd")));

        int height = 0;
        // Blank or non-numeric height stays 0 and fails the range check below; e.g. 170 passes, 99
        // and 251 fail.
        try {
            height = Integer.parseInt(heightString);
        } catch (NumberFormatException e) {
            // 空或非数字的身高按无效身高处理
        }
        // 身高正确性校验
        if (height < 100 || height > 250) {
            ToastUtils.showShort("请填写正确的身高");
            return;
        }
        userModel.setHeight(height);

        // Default unit: inputs are taken as kilograms.
        CountWeightV2 currentCountWeight = new CountWeightV2(currentWeightString, "KG", "1");
        CountWeightV2 targetCountWeight = new CountWeightV2(targetWeightString, "KG", "1");

        switch (userSet.getWeightUnit()) {
            case 3:
                // Unit 3 reverses the doubling from init: the entry is halved to one decimal, e.g.
                // 104 becomes 52.0 kg.
                currentCountWeight = new CountWeightV2(
                        String.valueOf(FloatUtil.div(Float.valueOf(currentWeightString), Float.valueOf(2), 1)),
                        "KG", "");
                targetCountWeight = new CountWeightV2(
                        String.valueOf(FloatUtil.div(Float.valueOf(targetWeightString), Float.valueOf(2), 1)),
                        "KG", "");
                break;
            case 1:
            case 2:
                // Units 1 and 2 treat inputs as pounds, and getKgWeight converts them for the
                // checks below.
                currentCountWeight = new CountWeightV2(String.valueOf(currentWeightString), "LB", "1");
                targetCountWeight = new CountWeightV2(String.valueOf(targetWeightString), "LB", "1");
                break;
            default:
                break;
        }
        // 当前体重正确性校验
        if (Float.valueOf(currentCountWeight.getKgWeight()) < 30) {
            ToastUtils.showShort("太轻了可不健康哦，重新输入一个当前体重吧！");
            return;
        }
        userModel.setCurrentWeight(Double.valueOf(currentCountWeight.getKgWeight()));

        // 目标体重正确性校验
        if (Float.valueOf(targetCountWeight.getKgWeight()) < 20) {
            ToastUtils.showShort("目标体重须大于等于20kg，小于当前体重");
            return;
        }
        userModel.setPlanEndWeight(Double.valueOf(targetCountWeight.getKgWeight()));

        // The progress dialog stays up through the chain and is dismissed on error here or at the
        // end of saveTarget.
        showProgressDialog();
        // The subscription is registered with mRxManager; on success the chain goes on to the
        // local database and the second service.
        mRxManager.add(mineService.updateUserInfo(userModel).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }

            @Override
            public void responseOnNext(String s) {
                // The local copy is updated only after the server accepts the change.
                applicationEx.getDBService().updateUser(userModel);
                uploadXSUserInfo(userModel);
            }

        }));
    }

    private void uploadXSUserInfo(final UserModel userModel) {
        // Copies the just-saved values from userModel into xsUser and sends them to the second
        // service.
        xsUser.setName(userModel.getNickName());
        // The second service's own picture name (kept, or just uploaded by uploadXSUserLogo) stays.
        if (StringUtils.isEmpty(xsUser.getImageName())) {
            xsUser.setImageName(userModel.getAvatarUrl());
        }
        // "男" maps to 1, any other non-empty gender to 2, and an empty gender to 1.
        if (!StringUtils.isEmpty(userModel.getGender())) {
            if (userModel.getGender().equals("男")) {
                xsUser.setSex(1);
            } else {
                xsUser.setSex(2);
            }
        } else {
            xsUser.setSex(1);
        }
        // Relies on the birthday set in completeInfo; formatted with the application's default1DF
        // pattern.
        xsUser.setBirthday(new SimpleDateFormat(ApplicationEx.default1DF).format(userModel.getBirthday().getTime()));
        xsUser.setHeight(String.valueOf(userModel.getHeight()));
        xsUser.setWeight(String.valueOf(userModel.getCurrentWeight()));
        // The label in mSport becomes a code 1–5, or 0 if it matches no known label.
        xsUser.setActivity(getXSActivityInt(mSport));

        Map<String, String> userInfoMap = new HashMap<>();
        userInfoMap.put("name", xsUser.getName());
        // Concatenation sends the text "null" if the image name is null.
        userInfoMap.put("imageName", "" + xsUser.getImageName() + "");
        userInfoMap.put("sex", String.valueOf(xsUser.getSex()));
        userInfoMap.put("birthday", String.valueOf(xsUser.getBirthday()));
        userInfoMap.put("height", String.valueOf(xsUser.getHeightNoNull()));
        userInfoMap.put("weight", String.valueOf(xsUser.getWeightNoNull()));
        userInfoMap.put("activity", String.valueOf(xsUser.getActivity()));
        // The session token is read from local config and sent with the profile fields.
        userInfoMap.put("token", (String) AppsLocalConfig.readConfig(this, "member", "TOKEN", null, 5));

        userService.updateUserUrl(userInfoMap)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        // Order matters: the profile is stored locally, the default-info flag is
                        // set, then saveTarget continues the chain; an exception here is only
                        // printed and stops the chain.
                        try {
                            UserRepository.insertOrUpdate(CompleteUserInfoActivity.this, xsUser);
                            AppsLocalConfig.saveConfig(CompleteUserInfoActivity.this, "member", "USER_INFO_DEFAULT", true, 2, true);
                            saveTarget(userModel.getPlanEndWeight());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    private void saveTarget(final double targetWeight) {
        // Compares the stored target (kept as a string) with the new kilogram target, both as
        // floats; when they are equal, no network call is made.
        final UserTarget userTarget = UserTargetRepository.getUserTargetForUserId(this);
        if (Float.valueOf(userTarget.getTargetWeight()) != (float) targetWeight) {
            // The request body has one field, data, holding a JSON array with one object:
            // targetKey "targetWeight" and targetValue the new weight.
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("targetKey", "targetWeight");
            jsonObject.put("targetValue", (float) targetWeight);
            jsonArray.add(jsonObject);
            Map<String, String> targetMap = new HashMap<>();
            targetMap.put("data", jsonArray.toString());
            userService.setUserTargetUrl(targetMap)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomSubscriber<Object>(this) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Object o) {
                            // End of the save chain when the target changed: the progress dialog
                            // is closed, the new target is stored locally, then the user is
                            // routed.
                            dismissProgressDialog();
                            try {
                                userTarget.setTargetWeight(String.valueOf((float) targetWeight));
                                UserTargetRepository.insertOrUpdate(CompleteUserInfoActivity.this, userTarget);
                                // Register/login or plan change opens the plan screen with both
                                // flags; plain edits toast and post three RxBus events so other
                                // screens reload.
                                if (isFromChangePlan || isFromRegisterOrLogin) {
                                    PlanGeneratingActivity.launchActivity(CompleteUserInfoActivity.this, isFromRegisterOrLogin, isFromChangePlan);
                                } else {
                                    ToastUtils.showShort("保存成功");
                                    RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHSCALEDATA");
                                    RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                                    RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHUSERPAGEINFODATA");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } else {
            // Same ending as above when the target is unchanged, without the network call.
            dismissProgressDialog();
            if (isFromChangePlan||isFromRegisterOrLogin) {
                PlanGeneratingActivity.launchActivity(CompleteUserInfoActivity.this, isFromRegisterOrLogin, isFromChangePlan);
            }
            else {
                ToastUtils.showShort("保存成功");
                RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHSCALEDATA");
                RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHUSERPAGEINFODATA");
            }

        }
    }

    /**
     * Called by the image editor with the edited image paths.
     */
    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment fragment, ArrayList<String> retImageSqlInfo) {

        if (fragment != null) {

            // The editor is closed here unless it is showing its own result preview.
            if (!fragment.isShowResultPreview()) {
                fragment.hubDismissRightNow();
                fragment.dismissActivityWithAnim();
            }
        }

        // Nothing is uploaded once the activity has been destroyed.
        if (this.isDestroy())
            return;

        // Only the first path is used; it goes to both services independently.
        if (retImageSqlInfo != null && retImageSqlInfo.size() != 0) {
            uploadXSUserLogo(retImageSqlInfo.get(0));
            uploadUserLogo(retImageSqlInfo.get(0));
        }
    }

    /**
     * Uploads the avatar to the second service; its returned file name is later sent by
     * uploadXSUserInfo as imageName.
     */
    private void uploadXSUserLogo(String imagePath) {
        File file = new File(imagePath);
        // A blank path or a missing file silently skips the upload.
        if (StringUtils.isEmpty(imagePath) || !file.exists()) {
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Sent as a multipart part named "image" with the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        userService.uploadImageUrl(part)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        try {
                            // The response is turned into JSON and its "filename" field is read; a
                            // parse failure is only printed and leaves the old image name.
                            String filename = JSON.parseObject(JSON.toJSON(o).toString()).getString("filename");
                            xsUser.setImageName(filename);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 上传头像
     */
    public void uploadUserLogo(final String path) {
        File file = new File(path);
        if (StringUtils.isEmpty(path) || !file.exists()) {
            return;
        }

        showProgressDialog();
        final List<String> paths = new ArrayList<String>();
        paths.add(path);
        final org.json.JSONObject userInfo = new org.json.JSONObject();
        try {
            // The logo update body is {"data": {"userid": ..., "pics": [...]}}; pics is added once
            // uploads finish.
            userInfo.put("userid",applicationEx.getServerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String[] pathArray = paths.toArray(new String[paths.size()]);
        // Collects OSS paths from onNext; compared with paths in onCompleted to decide success.
        final List<String> uploadPahts = new ArrayList<>();

        //获取OSS上传凭证
        final RequestParams params = new RequestParams();
        // The token request asks for a logo upload for product "fit".
        params.put("flag", "logo");
        params.put("product", "fit");
        ApiHttpClient.get(URLs.USER_OSSTOKEN_URL, params, new ValidationHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String responseString) throws Exception {
                super.onSuccess(statusCode, responseString);

                final OSSToken token = OSSToken.parse(responseString);
                final OSS ossClient = OSSClientHelper.getOSSClient(applicationEx, token);

                // Each path is uploaded on the io scheduler; empty results are filtered out, so a
                // failed upload shows up as fewer collected paths rather than an error.
                Observable.from(pathArray).flatMap(new Func1<String, Observable<String>>() {

                    @Override
                    public Observable<String> call(String uploadpath) {
                        return OSSClientHelper.getPutResultObservable(uploadpath, token, ossClient);
                    }
                }).filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String stringObservable) {
                        return !com.callelia.fitness.util.StringUtils.isEmpty(stringObservable);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {

                            @Override
                            public void onCompleted() {
                                LogUtils.d("onCompleted:", "onCompleted()");
                                // Success needs every path uploaded, here 1 of 1; a filtered-out
                                // empty result gives 0 of 1 and the failure toast.
                                if (uploadPahts.size() == paths.size()) {
                                    try {
                                        org.json.JSONArray picarray = new org.json.JSONArray();
                                        for (String picpath : uploadPahts) {
                                            picarray.put(picpath);
                                        }
                                        userInfo.put("pics", picarray);
                                        org.json.JSONObject data = new org.json.JSONObject();
                                        data.put("data", userInfo);

                                        ApiHttpClient.post(CompleteUserInfoActivity.this, URLs.USER_UPDATEUSERLOGO_URL, data, new ValidationHttpResponseHandler() {
                                            @Override
                                            public void onFailure(int errorCode, String errorMsg, String errorData) {
                                                super.onFailure(errorCode, errorMsg, errorData);
                                                dismissProgressDialog();

                                                ToastUtil.show(errorMsg);
                                            }

                                            @Override
                                            public void onComplete(Result result) {
                                                super.onComplete(result);

                                                dismissProgressDialog();
                                                // On success the returned data is the avatar URL.
                                                if (result.OK()) {
                                                    String user_logo = result.getData();
                                                    mProtraitPath = user_logo;
                                                    // The URL is held only in userModel and shown; it
                                                    // goes to the server with the next save in
                                                    // completeInfo.
                                                    userModel.setAvatarUrl(mProtraitPath);
                                                    ImageLoader.loadCircleImage(mAvadarImage, user_logo);

                                                } else {
                                                    ToastUtil.show("头像上传失败,请重新选择照片上传");
                                                }
                                            }
                                        });

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    dismissProgressDialog();
                                    ToastUtil.show("头像上传失败,请重新选择照片上传");
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any upload error closes the progress dialog and asks the user to
                                // pick a photo again.
                                LogUtils.d("onError:", e.getMessage());
                                dismissProgressDialog();
                                ToastUtil.show("头像上传失败,请重新选择照片上传");
                            }

                            @Override
                            public void onNext(String uploadPath) {
                                LogUtils.d("onNext:", "uploadPath:" + uploadPath);
                                // Runs on the main thread, since observeOn is the main scheduler.
                                uploadPahts.add(uploadPath);
                            }
                        });
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, String errorData) {
                super.onFailure(errorCode, errorMsg, errorData);
                // If the token request fails, only the progress dialog is closed; nothing is
                // uploaded.
                dismissProgressDialog();
            }
        });

    }

    @Override
    public void onComponentError(TuFragment fragment, TuSdkResult result, Error error) {

    }

    /**
     * Turns an activity code into its label: -1, 0 and 1 give the first label, 2–5 the others, and
     * any other code gives an empty string. getXSActivityInt reverses it, e.g. "办公(轻度)" ↔ 2.
     */
    private String getXSActivityString(int activity) {
        String sport = "";
        switch (activity) {
            case -1:
            case 0:
            case 1:
                sport = "基本无运动";
                break;
            case 2:
                sport = "办公(轻度)";
                break;
            case 3:
                sport = "常站立(中度)";
                break;
            case 4:
                sport = "体力劳动(中强)";
                break;
            case 5:
                sport = "运动员(高强)";
                break;
        }
        return sport;
    }

}
