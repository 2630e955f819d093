/*
 * Builds the form parameters for two kinds of upload, a weighing record with a coded level for
 * each body measurement or a step record, and sends them through the find service, with one
 * response handler for both. The create methods must run first: they set applicationEx,
 * findService, mHashMap and type, which the handler and any resend depend on. When the response
 * code signals an expired QQ token for a user who logged in through QQ, qqLogin fetches a fresh
 * openid and access_token, writes them into the same parameters and resends the upload that type
 * selects. Separate static methods check the stored QQ binding, prompt for re-authorization and
 * save a new token only when the authorized QQ id matches the bound account.
 */
package com.callelia.fitness.util.qqhealth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.BodyDataUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cz.msebera.android.httpclient.Header;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UpdateToQqHealthHelper {

	/**
	 * Login-way value that marks the QQ entry in the stored account-binding list.
	 */
	private static final String QQ_LOGIN_WAY = "byqq";
	/**
	 * Config key set to "0" when the response handler detects an expired QQ token, just before
	 * re-authorizing.
	 */
	public static final String QQ_LOGIN_OVERDUE = "QQ_LOGIN_OVERDUE";

    ApplicationEx applicationEx;

    private final String MSG_FAIL = "同步至QQ健康失败";
    private final String MSG_10001 = "第三方APP未在QQ健康中心登记";
    private final String MSG_10002 = "用户登录错误";
    private final String MSG_10003 = "参数不正确";
    private final String MSG_10004 = "缺少必填参数";
    private final String MSG_10005 = "QQ健康中心系统繁忙";

    /**
     * Parameters of the most recent upload, kept so that a re-authorization can swap in new tokens
     * and resend the same data.
     */
    private RequestParams mHashMap;

    /**
     * 0 after a weight upload and 1 after a step upload; qqLogin uses it to choose which send
     * method resends.
     */
    private int type;
    
    /**
     * When true, the next successful result shows a success toast; every result except token
     * expiry sets it back to false.
     */
    private boolean isToast;

    /**
     * Needed by qqLogin; it is null when the no-argument constructor is used, and then an expired
     * token is not re-authorized.
     */
    private Activity currentActivity;
    UserModel currentUser;
    IFindService findService;

    /**
     * 上传体重到QQ健康
     * @param model
     */
    public void createWeightDataToQQHeath(BlueToothWeightingModel model,ApplicationEx applicationEx){
        // currentUser must be set, because its height, gender, age and target weight are all read
        // below.
        this.applicationEx = applicationEx;

        currentUser = applicationEx.getCurrentUser();
        findService = applicationEx.getServiceHelper().getFindService();

        //体重标识
        int weightResult;
        //脂肪率标识
        int fatResult;
        //BMI标识
        int bmiResult;
        //肌肉率标识
        int muscleResult;
        //基础代谢标识
        int bmrResult;
        //骨量标识
        int boneResult;
        //内脏脂肪指数标识
        int indexResult;
        //水含量标识
        int waterResult;

        // The level strings from BodyDataUtil decide the numeric codes below; muscle, bone,
        // visceral fat and water readings are passed as text by appending "".
        String bmiLevel = BodyDataUtil.checkBMI((float) model.getRbmi());
        String muscleLevel = BodyDataUtil.checkMuscle(currentUser.getHeight(),currentUser.getGender(),model.getRmuscle()+"");
        // The BMR standard comes back as text and is parsed here, so a non-numeric value throws
        // NumberFormatException.
        double bmrStandard = Double.parseDouble(BodyDataUtil.checkBMR(currentUser.getAge(),currentUser.getGender()));
        String boneLevel = BodyDataUtil.checkBone(currentUser.getGender(),model.getRweight(),model.getRbone()+"");
        String visceraLevel = BodyDataUtil.checkBodyViscera(model.getRvisceralfat() + "");
        String waterLevel = BodyDataUtil.checkWater(currentUser.getAge(),currentUser.getGender(),model.getRbodywater()+"");

        // The BMI level sets the weight, fat and BMI codes together: "偏瘦" gives 1/2/1, "正常" gives
        // 2/2/2, and any other level gives 3/4/3.
        if(bmiLevel.equals("偏瘦")){
            weightResult = 1;
            fatResult = 2;
            bmiResult = 1;
        }else if(bmiLevel.equals("正常")){
            weightResult = 2;
            fatResult = 2;
            bmiResult = 2;
        }else{
            weightResult = 3;
            fatResult = 4;
            bmiResult = 3;
        }
        // Muscle is coded 0 for "偏低" and 1 otherwise; bone is coded 1 for low and 2 otherwise;
        // visceral fat is 1 for normal, 2 for high and 3 otherwise; water is 1 for low, 2 for
        // normal and 3 otherwise.
        muscleResult = muscleLevel.equals("偏低")?0:1;

        // A measured BMR at or above the standard counts as 1, so 1400 against a standard of 1350
        // gives 1 and 1300 gives 0.
        bmrResult = model.getRbmr() >= bmrStandard?1:0;

        boneResult = boneLevel.equals("偏低")?1:2;

        indexResult = visceraLevel.equals("正常")?1:visceraLevel.equals("偏高")?2:3;

        waterResult = waterLevel.equals("偏低")?1:waterLevel.equals("正常")?2:3;

        mHashMap = new RequestParams();
        // The token and openid are read from app config; prefixing with "" turns a missing value
        // into the text "null".
        mHashMap.put("access_token",""+applicationEx.getAppConfig("accesstoken"));
        mHashMap.put("oauth_consumer_key","QQ_APP_ID_PLACEHOLDER");
        mHashMap.put("openid",""+applicationEx.getAppConfig("openid"));
        mHashMap.put("pf","qzone");
        // The current time is formatted to whole seconds, parsed back to milliseconds and divided
        // by 1000, which sends Unix seconds.
        mHashMap.put("time",""+ DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm:ss")/ 1000);
        mHashMap.put("weight",""+model.getRweight());
        mHashMap.put("weight_result",""+weightResult);
        mHashMap.put("fat_result",""+fatResult);
        mHashMap.put("bmi",""+model.getRbmi());
        mHashMap.put("bmi_result",""+bmiResult);

        // The detailed body-composition fields are sent only when a fat percentage was measured,
        // and each further field only when its own reading is nonzero.
        if(model.getRbodyfat() != 0){
            mHashMap.put("fat_per",""+model.getRbodyfat());
            if(model.getRmuscle()!=0){
                mHashMap.put("muscle_per",""+model.getRmuscle());
                mHashMap.put("muscle_result",""+muscleResult);
            }

            if(model.getRbmr() != 0){
                mHashMap.put("bolism_per",""+model.getRbmr());
                mHashMap.put("bolism_result",""+bmrResult);
            }

            if(model.getRbone() != 0){
                mHashMap.put("bone_weight",""+model.getRbone());
                mHashMap.put("bone_result",""+boneResult);
            }

            if(model.getRvisceralfat() != 0){
                mHashMap.put("fat_index",""+model.getRvisceralfat());
                mHashMap.put("index_result",""+indexResult);
            }

            if(model.getRbodywater() != 0){
                mHashMap.put("warter_per",""+model.getRbodywater());
                mHashMap.put("water_retult",""+waterResult);
            }
        }else{
            // Without a measured fat percentage, a fixed percentage string is picked from gender
            // and BMI code; a woman with bmiResult 2 sends "22.5%", and any gender other than "女"
            // gets the second set of values.
            if(currentUser.getGender().equals("女")){
                if(bmiResult == 1){
                    mHashMap.put("fat_per","17%");
                }else if(bmiResult == 2){
                    mHashMap.put("fat_per","22.5%");
                }else if(bmiResult == 3){
                    mHashMap.put("fat_per","28%");
                }
            }else{
                if(bmiResult == 1){
                    mHashMap.put("fat_per","11%");
                }else if(bmiResult == 2){
                    mHashMap.put("fat_per","15.5%");
                }else if(bmiResult == 3){
                    mHashMap.put("fat_per","21.5%");
                }
            }
        }

        mHashMap.put("weight_target",""+currentUser.getPlanEndWeight());

        // Marks this as a weight upload, so a token-expiry response resends it through
        // sendWeightDataToQQ.
        type = 0;

        sendWeightDataToQQ();
    }

    /**
     * 发送体重信息到QQHeath的实现方法
     */
    private void sendWeightDataToQQ(){
        // mHashMap is null only if no create method has run.
        if(mHashMap != null){
            findService.updataToQQ(mHashMap,mQQHealthResponseHandler);
        }
    }

    /**
     * 上传计步到QQ
     * @param model
     * @param applicationEx
     */
    public void createPedDataToQQHeathWithToast(SportRecordModel model,ApplicationEx applicationEx){
    	// isToast is cleared by the first upload result, so only one toast is shown.
    	isToast = true;
    	createPedDataToQQHeath(model, applicationEx);
    }
    
    /**
     * Unlike the weight upload, this path does not read currentUser and leaves it as it was.
     */
    public void createPedDataToQQHeath(SportRecordModel model,ApplicationEx applicationEx){
        this.applicationEx = applicationEx;
        findService = applicationEx.getServiceHelper().getFindService();

        // The start time comes from "sportStartTime" in the "state" preferences, where 0 means
        // unset; in that case the current time is used.
        SharedPreferences preferences = applicationEx.getSharedPreferences("state", Context.MODE_PRIVATE);
        long start_time;
        if (preferences.getLong("sportStartTime", 0) != 0) {
            start_time = preferences.getLong("sportStartTime", 0);
        } else {
            start_time = new Date().getTime();
        }

        mHashMap = new RequestParams();
        mHashMap.put("access_token", "" + applicationEx.getAppConfig("accesstoken"));
        mHashMap.put("oauth_consumer_key", "QQ_APP_ID_PLACEHOLDER");
        mHashMap.put("openid", "" + applicationEx.getAppConfig("openid"));
        mHashMap.put("pf", "qzone");
        // The stored time is in milliseconds and is sent as seconds.
        mHashMap.put("time", "" + start_time / 1000);
        // The distance is scaled by 1000 before sending, so 2.5 is sent as 2500.0.
        mHashMap.put("distance", "" + model.getDistances()*1000.0F);
        mHashMap.put("steps", "" + model.getSteps());
        mHashMap.put("duration", "" + model.getSportDuringTime());
        mHashMap.put("calories", "" + model.getCals());
        // Achievement is the step count divided by the fixed target of 10000 that is also sent as
        // "target", passed to DoubleUtil.div with a third argument of 0.
        mHashMap.put("achieve", "" + DoubleUtil.div(model.getSteps() * 1.0, 10000.0, 0));
        mHashMap.put("target", "" + 10000);

        // Marks this as a step upload, so a token-expiry response resends it through
        // sendPedDataToQQ.
        type = 1;

        sendPedDataToQQ();
    }

    /**
     * 发送计步信息到QQHeath
     */
    private void sendPedDataToQQ(){
        if(mHashMap != null){
            findService.sendPedometerToQQHeath(mHashMap, mQQHealthResponseHandler);
        }
    }

    public UpdateToQqHealthHelper(){

    }

    /**
     * This constructor is needed if an expired token should trigger re-authorization, because
     * qqLogin needs the Activity.
     */
    public UpdateToQqHealthHelper(Activity context){
        currentActivity = context;
    }

    /**
     * Shared by both uploads. Only HTTP 200 is examined, and every other status code passes
     * silently.
     */
    NaturalHttpResponseHandler mQQHealthResponseHandler = new NaturalHttpResponseHandler(){

        @Override
        public void onSuccess(int statusCode, Header[] headers, String response) {
            if(statusCode == 200){
                Result result = Result.parseQQHealthResponseInfo(response);
                LogUtils.i("HTTP-response-QQHealth", response);
                //返回码	返回码说明
                //10001	第三方APP未在QQ健康中心登记
                //10002	用户登录错误
                //10003	参数不正确
                //10004	缺少必填参数
                //10005	QQ健康中心系统繁忙

                // 以下返回码视为QQ授权过期，QQ登录用户重新拉起授权
                if(result.getRet() == -73 || result.getRet() == 100014 || result.getRet() == 100015 || result.getRet() == 100016 || result.getRet() == -10002){
                    // Re-authorization runs only for users whose login way is "byqq"; other users
                    // get no message for these codes and isToast keeps its value.
                    if(AppConfig.getUserLoginWay(applicationEx).equals("byqq")){
                    	ToastUtil.show("QQ授权过期，正在重新授权...");
                        applicationEx.setAppConfig(QQ_LOGIN_OVERDUE,"0");
                        qqLogin(mHashMap);
                    }
                }else if(result.getRet() == -10001){
                    // Each error branch clears isToast, so a later success from the same helper
                    // shows no success toast.
                    isToast = false;
                    ToastUtil.show(MSG_10001);
                }else if(result.getRet() == -10003){
                    isToast = false;
                    ToastUtil.show(MSG_10003);
                }else if(result.getRet() == -10005){
                    isToast = false;
                    ToastUtil.show(MSG_10005);
                }else if(result.getRet() == 0){
                    // The success toast appears only when a WithToast upload asked for it, and
                    // only once.
                    if(isToast){
                        ToastUtil.show("更新成功！");
                        isToast = false;
                    }
                }else{
                    isToast = false;
                    ToastUtil.show(MSG_FAIL);
                }
            }
        }
    };

    /**
     * QQ授权登录的实现方法,type为0表示上传体重信息到QQ健康,为1表示上传运动计步信息到QQ健康
     * @param hashMap
     */
    public void qqLogin(RequestParams hashMap){
        // Without an Activity nothing happens, and the failed upload is not retried.
        if(currentActivity != null) {
            UMShareAPI.get(currentActivity).getPlatformInfo(currentActivity, SHARE_MEDIA.QQ, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> stringStringMap) {
                    // Only action code 2 with a non-null map counts as a success; every other
                    // outcome shows the failure toast.
                    if (i == 2 && stringStringMap != null) {
                        String openId = "";
                        String accessToken = "";
                        if (stringStringMap.containsKey("access_token")){
                            // Each value is saved to config as soon as it arrives, even if the
                            // other one turns out to be missing.
                            accessToken = stringStringMap.get("access_token").toString();
                            applicationEx.setAppConfig("accesstoken" , accessToken );
                        }
                        if (stringStringMap.containsKey("uid")){
                            openId = stringStringMap.get("uid").toString();
                            applicationEx.setAppConfig("openid",openId);
                        }

                        // If either value is empty, the method returns silently and the upload is
                        // not resent.
                        if(TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(openId)){
                            return;
                        }

                        // The stored mHashMap, not the hashMap argument, receives the new tokens,
                        // and type decides which endpoint it is resent to.
                        if(type == 0) {
                            mHashMap.put("openid", openId);
                            mHashMap.put("access_token", accessToken);
                            sendWeightDataToQQ();
                        }else if(type == 1){
                            mHashMap.put("openid", openId);
                            mHashMap.put("access_token", accessToken);
                            sendPedDataToQQ();
                        }
                    } else {
                        ToastUtil.show("QQ授权失败");
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    ToastUtil.show("授权失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });

        }
    }

    /**
     * Shared static listener for the manual re-authorization flow; it saves new credentials only
     * after matching the authorized QQ id against the bound account.
     */
    private static UMAuthListener qqAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> stringStringMap) {
            if (i == 2 && stringStringMap != null) {
                // Both values become null when empty, and the token also when its key is missing,
                // so the later checks skip them.
                String openid=StringUtils.isEmpty(stringStringMap.get("uid"))?null: stringStringMap.get("uid");
                String token= StringUtils.isEmpty(stringStringMap.get("access_token")) || !stringStringMap.containsKey("access_token")?null:stringStringMap.get("access_token").toString();

                String account = null;
                // The binding list is parsed from JSON in config; if several entries have the QQ
                // login way, the last one wins.
                List<LoginWayVO> accountBindStatus = JSON.parseArray(AppConfig.getAccountBindStatus(ApplicationEx.getInstance()), LoginWayVO.class);
                LoginWayVO loginWayVO = null;
                for (Iterator iterator = accountBindStatus.iterator(); iterator
                        .hasNext(); ) {
                    LoginWayVO loginWayVo = (LoginWayVO) iterator.next();
                    if (loginWayVo.getLoginway().equals(UpdateToQqHealthHelper.QQ_LOGIN_WAY)) {
                        loginWayVO = loginWayVo;
                    }
                }
                if(loginWayVO != null) {
                    account = loginWayVO.getAccount();
                }

                if(loginWayVO == null || StringUtils.isEmpty(account)){
                    ToastUtil.show("请重新登录账号获取绑定信息！");
                    return;
                }

                // The bound account is stored as the openid plus "___sytqq", so a uid of X must
                // match "X___sytqq"; a null openid never matches.
                if(!account.equals(openid+"___sytqq")){
                    ToastUtil.show("您授权的QQ账号与绑定的QQ账号不一致");
                    return;
                }

                // Values that are empty or equal to "0" are not saved, so older config entries
                // survive.
                if(!StringUtils.isEmpty(openid) && !openid.equals("0")){
                    ApplicationEx.getInstance().setAppConfig("openid" , openid);
                }
                if(!StringUtils.isEmpty(token) && !token.equals("0")){
                    ApplicationEx.getInstance().setAppConfig("accesstoken" , token);
                }
                ToastUtil.show("授权成功");
            } else {
                ToastUtil.show("QQ授权失败");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtil.show("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    /**
     * Shows the re-authorization dialog only when the QQ binding exists and both the stored token
     * and openid are empty or "0"; if just one of them is missing, nothing is shown.
     */
    public static void isBindQQWithoutRequestParams(final Activity activity) {
        final LoginWayVO loginWayVO = getLoginWayVO();
        if(loginWayVO != null){
            if((StringUtils.isEmpty(ApplicationEx.getInstance().getAppConfig("accesstoken")) || ApplicationEx.getInstance().getAppConfig("accesstoken").equals("0")) &&
               (StringUtils.isEmpty(ApplicationEx.getInstance().getAppConfig("openid")) || ApplicationEx.getInstance().getAppConfig("openid").equals("0"))){
                final CommonTipsDialog commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(activity,"温馨提示","检测到您已绑定QQ,计步同步到QQ健康需要您重新授权QQ","重新授权","取消",null);
                commonTipsDialog.setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The two dialog buttons are told apart by view id; each one first
                        // dismisses the dialog.
                        switch (v.getId()){
                            case R.id.cancle_btn:
                                commonTipsDialog.dismiss();
                                break;
                            case R.id.confirm_btn:
                                commonTipsDialog.dismiss();
                                // An empty bound account cannot be matched by qqAuthListener, so
                                // the user is asked to log in again instead of authorizing.
                                if(StringUtils.isEmpty(loginWayVO.getAccount())){
                                    ToastUtil.show("请重新登录账号获取绑定信息！");
                                }else{
                                    qqOauthVerify(activity);
                                }
                                break;
                        }
                    }
                });
                commonTipsDialog.show();
            }
        }else{
            ToastUtil.show("请先绑定QQ账号");
        }
    }

    /**
     * Reads the binding JSON from config and returns the last entry with the QQ login way, or null
     * when there is none.
     */
    private static LoginWayVO getLoginWayVO() {
        String bindingStatus = AppConfig.getAccountBindStatus(ApplicationEx.getInstance());
		LogUtils.e("bindingStatus", bindingStatus);
       
        List<LoginWayVO> accountBindStatus = JSON.parseArray(bindingStatus.toString(), LoginWayVO.class);
        LoginWayVO loginWayVO = null;
        for (Iterator iterator = accountBindStatus.iterator(); iterator
                .hasNext(); ) {
            LoginWayVO loginWayVo = (LoginWayVO) iterator.next();
            if(loginWayVo.getLoginway().equals(QQ_LOGIN_WAY)){
                loginWayVO = loginWayVo;
            }
        }

        return loginWayVO;
    }

    private static void qqOauthVerify(Activity activity){
        ToastUtil.show("正在拉起QQ授权...");
        // Authorization goes through the static qqAuthListener, which checks the bound account
        // before saving the token and openid.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, qqAuthListener);
    }
}
