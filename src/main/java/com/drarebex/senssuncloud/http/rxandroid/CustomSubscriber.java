/*
 * Base RxJava subscriber for network calls that turns any failure into a user-facing toast instead
 * of a crash, and closes an optional wait dialog. Each instance registers itself with the shared
 * CompositeSubscriptionUtils holder when it is built. Subclasses must supply onNext. onCompleted
 * unsubscribes and then dismisses the dialog. onError sorts the throwable by type, parses HTTP
 * error bodies into ResponseMessage and picks a message from its errcode; a DialogAction, when
 * given, is dismissed on completion, on error or through noData.
 */
package com.drarebex.senssuncloud.http.rxandroid;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.ResponseMessage;
import com.drarebex.senssuncloud.utils.CompositeSubscriptionUtils;
import com.drarebex.senssuncloud.utils.NetWorkUtils;
import com.drarebex.senssuncloud.utils.StringUtils;
import com.callelia.fitness.business.auth.LoginActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.util.LOG;
import com.util.Toast.ToastUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 自定义Subscriber，对异常信息进行处理，防止闪退现象
 *
 */

public abstract class CustomSubscriber<T> extends Subscriber<T> {

    public static final String ERR_KEY_MESSAGE = "message";

    public static final int ERR_STATUS_CODE = 999;

    /**
     * Created in both constructors and used only to parse HTTP error bodies in onError.
     */
    private Gson mGson;
    public static final String ERRCODE_KEY_NAME = "errcode";

	//错误码
    public static final int SUCCESS = 0;
    /**
     * These int codes mirror the server's errcode values, but onError matches errcode as a string,
     * so TOKEN_INVALID 402 is handled by case "402". Adding a code therefore also needs a string
     * case in that switch.
     */
    public static final int UNKNOW = -1;

    public static final int PARAM_EMPTY = 201;
    public static final int PARAM_UNFORMAT = 202;

    public static final int DATA_DUPLICATE = 301;
    public static final int DATA_UNEXIST = 302;

    public static final int CAS_SERVER_ERROR = 401;
    public static final int TOKEN_INVALID = 402;

    public static final int DEVICE_INEXIST = 501;
    public static final int DEVICE_DUPLICATE = 502;
    public static final int SENSOR_INEXIST=503;
    public static final int SENSOR_DUPLICATE=504;
    public static final int DATAPOINT_INEXIST = 505;
    public static final int DATAPOINT_DUPLICATE = 506;
    public static final int SENSOR_TYPE_INEXIST=507;

    public static final int SUPPLIER_INEXIST = 601;
    public static final int PHONE_EXIST = 602;
    public static final int EMAIL_EXIST=603;
    public static final int LOGIN_FAIL=604;
    public static final int PRODUCT_INEXIST=605;
    public static final int DEVICE_IS_BLACK=606;
    public static final int BIND_DEVICE_DUPLICATE=607;
    public static final int BINDED_BY_OTHERS=608;
    public static final int SMS_SEND_FAIL=609;
    public static final int USER_INEXITS=610;
    public static final int WRONG_PASSWORD=611;
    public static final int AUTHCODE_INCORRECT=612;
    public static final int AUTHCODE_EXPIRED=613;
    public static final int USER_TARGET_KEY_NOT_NULL=614;
    public static final int SEND_EMAIL_FAIL=615;
    public static final int USER_INACTIVATION=616;
    public static final int THIRD_TYPE_INEXIST=617;
    public static final int FOOD_IS_NOT_FOUND=618;

    public static final int FOOD_PARAMETERS_NOT_ALL=619;

    //超过最大绑定次数
    public static final int OVER_BIND = 620;

    //食物code已经存在
    public static final int FOOD_CODE_IS_EXIST = 621;

    //食物通过审核不能删除
    public static final int FOOD_VERIFYSTATUS_TRUE=622;
    public static final int APPVSERSION_IS_NOT_FOUND=623;
    public static final int QQ_OPENID_GET_FAIL =624;
    public static final int QQ_OPENID_ADN_USER_MIMATCH =625;
    public static final int MIX6_PASSWORD = 626;
    public static final int DATE_OVERFLOW = 627;

    public static final int APIKEY_INVALID   =701;
    public static final int DEVELOPER_INEXIST=702;
    public static final int SENSORID_UNFORMAT=703;


    public static final String OUT_MAX_PAGE_SIZE= "每页记录条数不能超过200条";

    /**
     * Used for the network check, every toast, string resources and starting LoginActivity when
     * the token fails.
     */
    private Context mContext;

    /**
     * Shared singleton that each constructor hands this subscriber to, so it is tracked from the
     * moment it is created.
     */
    private CompositeSubscriptionUtils subscriptionUtils=CompositeSubscriptionUtils.getInstance();

    /**
     * Optional: it stays null with the one-argument constructor, which is why every dismissal
     * checks it for null first.
     */
    private DialogAction dialogAction;
    private static final String TAG="ezg_exception";

    /**
     * Builds a subscriber with no wait dialog, so error handling shows toasts only.
     */
    public CustomSubscriber(Context context){
        mContext =context;
        mGson = new Gson();
        subscriptionUtils.addSubscription(this);
    }



    /**
     * A null dialogAction is simply not stored, which leaves the same state as the one-argument
     * constructor.
     */
    public CustomSubscriber(DialogAction dialogAction, Context context){
        if(dialogAction!=null)
            this.dialogAction =dialogAction;
        mGson = new Gson();
        mContext =context;
        subscriptionUtils.addSubscription(this);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Unsubscribes first, then closes the wait dialog if one was given.
     */
    @Override
    public void onCompleted() {
        unsubscribe();
        if (dialogAction!=null)
        dialogAction.dismiss();
    }
    /**
     * Closes the wait dialog without unsubscribing. Unlike onCompleted, it also needs a non-null
     * context before it dismisses.
     */
    public void noData(){


            if (dialogAction!=null&&mContext!=null){
                dialogAction.dismiss();
            }

    }

    /**
     * Chooses one toast by testing, in this order: no network, connection or unknown-host errors,
     * HTTP errors, socket timeouts or socket errors, then anything else. After that branch it logs
     * the throwable with its stack trace. Any Exception thrown along the way is caught by the
     * outer catch, which logs it and still dismisses the dialog, so such an exception does not
     * propagate out of onError.
     */
    @Override
    public void onError(Throwable e) {
        try {

            if (!NetWorkUtils.isNetworkAvailable(mContext)) {
                // The network check comes first, so while offline every throwable type,
                // HttpException included, gets only this network-failure toast.
                ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.networkFail));
            } else if ((e instanceof ConnectException) || (e instanceof UnknownHostException)) {

                //网络连接错误
                ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.networkFail));

            } else if(e instanceof HttpException){

                try {
                    // Reads the raw error body text and maps it onto ResponseMessage. A malformed
                    // body throws JsonSyntaxException and a failed read throws IOException; the
                    // inner catch below handles both.
                    String string = ((HttpException) e).response().errorBody().string();
                    ResponseMessage messages = mGson.fromJson(string, ResponseMessage.class);
                    LOG.e("CustomSubscriber", String.valueOf(messages));
                    // Gson returns null for an empty body. In that case no toast is shown, but the
                    // common logging and dismissal after the branch still run.
                    if (messages != null) {
                        // Matching is on the errcode string. Each listed code shows its own text,
                        // and any other code falls to default, which shows a generic network-error
                        // toast. For example, "611" shows the wrong-password text and "999"
                        // reaches default. A null errcode makes the switch throw
                        // NullPointerException, which ends in the outer catch.
                        switch (messages.errcode)
                        {
                            case "-1":
                                ToastUtil.showToast(mContext,"系统出现未知异常，请联系示例客服");
                                break;
                            case "0":
                                ToastUtil.showToast(mContext,"没有错误");
                                break;
                            case "201":
                                ToastUtil.showToast(mContext,"参数为空或空字符串");
                                break;
                            case "202":
                                ToastUtil.showToast(mContext,"参数格式不对");
                                break;
                            case "301":
                                ToastUtil.showToast(mContext,"数据库数据重复");
                                break;
                            case "302":
                                ToastUtil.showToast(mContext,"数据库没有对应数据");
                                break;

                            case "401":
                                ToastUtil.showToast(mContext,"服务器异常");
                                break;
                            case "402":
                               // When not logged in, this closes the dialog and returns from
                               // onError at once, so the error log below doesn't run for this code.
                               if (!ApplicationEx.isLogin){
                                   LOG.d(TAG,"onError: isLogin");
                                   if (dialogAction!=null)
                                       dialogAction.dismiss();
                                   return;
                               }
                                // For a token failure while logged in, this calls
                                // ApplicationEx.UnBind and then restarts the task at
                                // LoginActivity. CLEAR_TASK together with NEW_TASK drops the
                                // existing back stack, and NEW_TASK also lets a non-Activity
                                // context start the activity.
                                ApplicationEx.UnBind(mContext);
                                Intent new_intent = new Intent();
                                new_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                new_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                new_intent.setClass(mContext, LoginActivity.class);
                                mContext.startActivity(new_intent);
                                ToastUtil.showToast(mContext,"账号在别处登录了，请重新登录。");
                            break;
                            // These three codes show no toast; they still get the common logging
                            // and dismissal after the branch.
                            case "501":
                            case "502":
                            case "623":
                                break;

                            case "503":
                                ToastUtil.showToast(mContext,"传感器不存在。");

                                break;

                             case "504":
                                ToastUtil.showToast(mContext,"传感器重复。");

                                break;
                            case "505":
                                ToastUtil.showToast(mContext,"数据点不存在。");

                                break;
                            case "506":
                                ToastUtil.showToast(mContext,"数据点重复。");

                                break;
                            case "507":
                                ToastUtil.showToast(mContext,"传感器类型不存在。");

                                break;

                            case "601":

                                ToastUtil.showToast(mContext,"厂商不存在");
                                break;
                            case "602":
                                ToastUtil.showToast(mContext,"手机号码或邮箱已被注册！");
                                break;
                            case "603":
                                ToastUtil.showToast(mContext,"邮箱重复");
                                break;
                            case "604":
                                ToastUtil.showToast(mContext,"用户名或密码不正确");
                                break;
                            case "605":
                                ToastUtil.showToast(mContext,"产品不存在");
                                break;
                            case "606":
                                ToastUtil.showToast(mContext,"设备不存在厂商白名单中");
                                break;
                            case "607":
                                ToastUtil.showToast(mContext,"重复绑定设备");
                                break;
                            case "608":
                                ToastUtil.showToast(mContext,"设备已经被其它人绑定");
                                break;
                            case "609":
                                ToastUtil.showToast(mContext,"短信发送失败!");
                                break;
                            case "610":
                                ToastUtil.showToast(mContext,"用户不存在!");
                                break;
                            case "611":
                                ToastUtil.showToast(mContext,"密码不正确!");
                                break;
                            case "612":
                                ToastUtil.showToast(mContext,"验证码不正确!");
                                break;
                            case "613":
                                ToastUtil.showToast(mContext,"验证码已过期!");
                                break;
                            case "614":
                                ToastUtil.showToast(mContext,"用户目标key不能为空!");
                                break;
                            case "615":
                                ToastUtil.showToast(mContext,"邮件发送失败!");
                                break;
                            case "616":
                                ToastUtil.showToast(mContext,"用户未激活!");
                                break;
                            case "617":
                                ToastUtil.showToast(mContext,"设备不存在!");
                                break;
                            case "618":
                                ToastUtil.showToast(mContext,"食物不存在!");
                                break;
                            case "619":
                                ToastUtil.showToast(mContext,"食物必填信息不全!");
                                break;
                            case "620":
                              ToastUtil.showToast(mContext,"超过最大绑定次数!");
                                break;
                            case "621":
                                ToastUtil.showToast(mContext,"食物的code已经存在!");
                                break;
                            case "622":
                                ToastUtil.showToast(mContext,"食物已经通过审核无法删除!");
                                break;

                            case "624":
                                ToastUtil.showToast(mContext,"获取QQ openid失败!");
                                break;
                            case "625":
                                ToastUtil.showToast(mContext,"第三方绑定的信息与用户参数不匹配");
                                break;
                            case "626":
                                ToastUtil.showToast(mContext,"密码不能小于6位!");

                                break;
                            case "627":
                                ToastUtil.showToast(mContext,"生日超过当前日期");
                                break;
                            case "701":
                                ToastUtil.showToast(mContext,"API key不合法!");
                                break;
                            case "702":
                                ToastUtil.showToast(mContext,"开发者不存在!");
                                break;
                            case "703":
                                ToastUtil.showToast(mContext,"传感器ID只能由数字和字母组成!");
                               break;

                            default:
                                ToastUtil.showToast(mContext, "网络错误,请稍后再试!");
                                break;

                        }
                    }
                } catch (JsonSyntaxException| IOException e1) {
                    // Parse or read failures show a generic unhandled-error toast, then fall
                    // through to the common logging and dismissal.
                    LOG.e(TAG, "CustomSubscriber onError3: ", e1);
                    ToastUtil.showToast(mContext,"无法处理的错误");
            }
            }else if ((e instanceof SocketTimeoutException) || (e instanceof SocketException)) {
                // ConnectException is also a SocketException, but the earlier branch already takes
                // it, so only timeouts and other socket errors reach this toast.
                ToastUtil.showToast(mContext, R.string.network_connect_time_out);
            } else {
                // Any other throwable shows its own message only when that message is non-null and
                // contains Chinese text; other messages produce no toast.
                if (e.getMessage()!=null) {
                    if (StringUtils.isContainChinese(e.getMessage()))
                        ToastUtil.showToast(mContext, e.getMessage());
                }
            }
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            LOG.e(TAG, "CustomSubscriber onError2: "+e, e);


            // Dismissal sits here, after every branch, so a handled error always closes the wait
            // dialog; the early return for 402 closes it itself.
            if (dialogAction!=null)
                dialogAction.dismiss();

        }catch (Exception e1){
            // Reached when the handling itself throws, for example on a null errcode in the
            // switch; the dialog is still closed here.
            LOG.e(TAG, "CustomSubscriber onError1: "+e1, e1);

            if (dialogAction!=null)
                dialogAction.dismiss();

        }
    }




    /**
     * Returns the dialog passed at construction, or null when none was given.
     */
    public DialogAction getDialogAction() {
        return dialogAction;
    }





}
