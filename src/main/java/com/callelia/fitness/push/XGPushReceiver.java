package com.callelia.fitness.push;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.business.outdoor.pedometer.PedometerHelper;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.push.remote.PushService;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.util.Utils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.xg.hw.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 * <p>
 * XGPushBaseReceiver 的子类 XGPushReceiver 用来接收来自信鸽推送的通知消息、注册结果、设置标签和删除标签的回调结果
 */
public class XGPushReceiver extends XGPushBaseReceiver {
    /**
     * Keys looked up in the JSON carried by a push, in either its custom content or its content.
     */
    public static final String TAG = "XGPushReceiver";

    public static final String FORUM_ID = "forumid";
    public static final String FEED_ID = "feedid";
    public static final String URL = "url";
    public static final String KEY_HAS_NEW_MSG = "hasNewMsg";
    public static final String CLICK_RATE_LOG_ID = "logId";
    public static final String CLICK_RATE_PUSH_ID = "pushId";
    public static final String TOPIC_ID = "topicId";
    /**
     * 通知展示
     */
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        // The SDK may call back with nulls; nothing is reported or recorded then.
        if (context == null || notifiShowedRlt == null) {
            return;
        }

        String customContent = notifiShowedRlt.getCustomContent();

        // Arrival is reported only when the custom content parses as JSON and holds a non-empty
        // pushId. logId may be "" if absent. Malformed JSON is only printed, and the record below
        // is still built.
        if (!StringUtils.isEmpty(customContent)) {
            try {
                JSONObject jsonObject = new JSONObject(customContent);
                String pushId = getPushValueByKey(jsonObject, CLICK_RATE_PUSH_ID);
                if (!TextUtils.isEmpty(pushId)) {
                    String logId = getPushValueByKey(jsonObject, CLICK_RATE_LOG_ID);
                    handleArrivalRate(pushId, logId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Snapshot of the shown notification. The time is stamped with the device clock in 24-hour
        // "yyyy-MM-dd HH:mm:ss" form.
        XGNotification notification = new XGNotification();
        notification.setMsg_id(notifiShowedRlt.getMsgId());
        notification.setTitle(notifiShowedRlt.getTitle());
        notification.setContent(notifiShowedRlt.getContent());
        notification.setNotificationActionType(notifiShowedRlt.getNotificationActionType());
        notification.setActivity(notifiShowedRlt.getActivity());
        notification.setUpdate_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
    }

    /**
     * 反注册的回调
     *
     * @param context 上下文
     * @param errorCode 错误码。
     */
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        // Error code 0 means success; any other code is appended to the log text.
        String text = (errorCode == 0) ? "反注册成功" : "反注册失败" + errorCode;
        LogUtils.d(TAG,text);
    }

    /**
     * 设置标签的回调
     * @param context 上下文
     * @param errorCode 错误码。
     */
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = (errorCode == 0) ? "\"" + tagName + "\"设置成功": "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        LogUtils.d(TAG,text);
    }

    /**
     * 删除标签的回调
     * @param context 上下文
     * @param errorCode 错误码。
     */
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = (errorCode == 0) ? "\"" + tagName + "\"删除成功" : "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        LogUtils.d(TAG,text);
    }

    /**
     * 通知点击
     */
    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }

        // A click with no custom content ends here. Otherwise the click is reported for its push.
        String customContent = message.getCustomContent();
        if (StringUtils.isEmpty(customContent)) {
            return;
        }
        LogUtils.d(TAG, customContent);
        try {
            JSONObject jsonObject = new JSONObject(customContent);
            handleClickRate(getPushValueByKey(jsonObject, CLICK_RATE_PUSH_ID), getPushValueByKey(jsonObject, CLICK_RATE_LOG_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击率
     * @param pushId
     * @param logId
     */
    private void handleClickRate(String pushId, String logId) {
        // Without a pushId no request is made. logId may be empty and is sent as given.
        if (StringUtils.isEmpty(pushId)) {
            return;
        }

        // Each call gets its own RxManager to hold the subscription.
        RxManager rxManager = new RxManager();
        rxManager.add(new PushService().clickRate(ApplicationEx.getInstance().getCurrentUser().getServerCode(),
                logId, pushId)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String response) {
                        LogUtils.d(TAG, "信鸽推送点击率处理成功");
                    }

                    @Override
                    protected void responseOnError(int errorCode, String errorMsg) {
                        LogUtils.d(TAG, "信鸽推送点击率处理失败");
                    }
                }));
    }

    /**
     * 到达率
     * @param pushId
     * @param logId
     */
    private void handleArrivalRate(String pushId, String logId) {
        LogUtils.d(TAG, "xg handle arrival rate");
        if (StringUtils.isEmpty(CLICK_RATE_PUSH_ID)) {
            return;
        }

        // Reports that the push reached the device, using the current user's server code. Success
        // and failure are only logged, with no retry.
        ApplicationEx applicationEx = ApplicationEx.getInstance();
        RxManager rxManager = new RxManager();
        String serverCode = applicationEx.getCurrentUser().getServerCode();
        rxManager.add(new PushService().arrivalRate(serverCode,
                logId, pushId)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String response) {
                        LogUtils.d(TAG, "本地推送，到达率统计成功");
                    }

                    @Override
                    protected void responseOnError(int errorCode, String errorMsg) {
                        LogUtils.d(TAG, "本地推送到达率统计调用失败 code=" + errorCode + " msg=" + errorMsg);
                    }
                }));

    }

    /**
     * 通过Key，取出json中相关的值
     * @param jsonObject  json对象
     * @param key  键
     * @return 值
     */
    private String getPushValueByKey(JSONObject jsonObject, String key) {
        // Never returns null: gives "" when the object is null, the key is missing or holds JSON
        // null, or the read fails.
        String value = "";
        if (jsonObject != null) {
            if (!jsonObject.isNull(key)) {
                try {
                    value = jsonObject.getString(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.d(TAG, "get custom " + key + ": " + value);
            }
        }
        return value;
    }
    /**
     * 注册回调
     * @param context
     * @param errorCode
     * @param registerResult
     */
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult registerResult) {
        // A null result is ignored. Otherwise the result is logged with its error code, where 0
        // means success.
        if (context == null || registerResult == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = registerResult + "注册成功";
        } else {
            text = registerResult + "注册失败，错误码：" + errorCode;
        }
        LogUtils.d(TAG,text);
    }

    /**
     * 消息、透传消息接收
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // 获取自定义key-value
        LogUtils.d(TAG,"receive msg:" + message.toString());
        // Custom content is mapped with Gson onto PushObject; only type and flag decide which
        // screen the notification opens.
        String customContent = message.getCustomContent();
        if (!TextUtils.isEmpty(customContent)) {
            PushObject pushObject = new Gson().fromJson(customContent, PushObject.class);
            Intent intent = QJPushUtils.getJumpIntent(context, pushObject.getType(), pushObject.getFlag(), true);
            // Random IDs (1024..101023) keep successive notifications from replacing each other,
            // though a repeat draw can still collide.
            int notificationId = new Random().nextInt(100000) + 1024;

            showNotification(context, notificationId, message.getTitle(), message.getContent(), intent);
        }

        // The content body is handled separately, so one message can both post the notification
        // above and be processed here.
        String content = message.getContent();
        if (content != null && content.length() != 0) {
            try {
                JSONObject jsonObject = new JSONObject(content);

                // With a hasNewMsg key, a logged-in user's cached unread flag is set. The step
                // service is started whether or not the user is logged in.
                if (!jsonObject.isNull(KEY_HAS_NEW_MSG)) {
                    String value = jsonObject.getString(KEY_HAS_NEW_MSG);
                    if (Utils.isLogin()) {
                        String messageFileName = "message_noread_count_v4p4_user_" + ApplicationEx.getInstance().getCurrentUser().getServerId();
                        MessageCountVO messageCountVO;
                        // The cached object is reused so its other counts survive; only the
                        // new-message flag is switched on.
                        if (ApplicationEx.getInstance().isReadDataCache(messageFileName)) {
                            messageCountVO = (MessageCountVO) ApplicationEx.getInstance().readObject(messageFileName);
                            messageCountVO.setHasNewMsg(true);
                        } else {
                            messageCountVO = new MessageCountVO();
                            messageCountVO.setHasNewMsg(true);
                        }
                        ApplicationEx.getInstance().saveObject(messageCountVO, messageFileName);
                    }
                    LogUtils.d(TAG,"有新消息推送 value:" + value);
                    PedometerHelper.startStepServiceWork(context);
                } else if (!jsonObject.isNull("content")) {

                    // IDs here fall in 0..99999, which overlaps the range used above.
                    int notificationId = new Random().nextInt(100000);

                    // No title and no intent, so the app name is shown and a tap opens
                    // MainActivity.
                    showNotification(context, notificationId, null, jsonObject.opt("content").toString(), null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Held per receiver instance and created lazily. The builder is reused, so every field set
     * below overwrites the previous notification's value.
     */
    NotificationCompat.Builder mBuilder;

    NotificationManager mNM;

    /**
     * API 26 (O) and above needs a notification channel; older versions post without one.
     */
    private void showNotification(Context context, int notificationId, String title, String content, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            show26Notification(context, notificationId, title, content, intent);
        } else {
            show25Notification(context, notificationId, title, content, intent);
        }

    }

    private void show25Notification(Context context, int notificationId, String title, String content, Intent intent) {
        // An empty or null title falls back to the app name.
        CharSequence appName = context.getText(R.string.app_name);
        if (StringUtils.isEmpty(title)) {
            title = appName.toString();
        }
        if (mNM == null) {
            mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // With no target given, a tap opens MainActivity.
        if (intent == null) {
            intent = new Intent();
            ComponentName cn = new ComponentName(context, MainActivity.class);
            intent.setComponent(cn);
        }
        // Every call uses request code 0 with FLAG_UPDATE_CURRENT. Notifications whose intents
        // match therefore share one PendingIntent, and its extras become the newest ones.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        if (mBuilder == null) mBuilder = new NotificationCompat.Builder(context);

        mBuilder.setSmallIcon(com.alveren.stcore.R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentText("" + content)
                .setContentIntent(contentIntent)
                .setOngoing(false);
        android.app.Notification notification = mBuilder.build();

        mNM.notify(notificationId, notification);

    }

    @TargetApi(Build.VERSION_CODES.O)
    private void show26Notification(Context context, int notificationId, String title, String content, Intent intent) {
        CharSequence appName = context.getText(R.string.app_name);
        if (StringUtils.isEmpty(title)) {
            title = appName.toString();
        }
        if (mNM == null) {
            mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // One channel per notification, with its decimal ID as the channel ID (ID 5000 gives
        // channel "5000"). All channels share one display name and high importance.
        NotificationChannel mChannel = new NotificationChannel("" + notificationId, name, NotificationManager.IMPORTANCE_HIGH);
        mNM.createNotificationChannel(mChannel);

        if (intent == null) {
            intent = new Intent();
            ComponentName cn = new ComponentName(context, MainActivity.class);
            intent.setComponent(cn);
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        // Must use the same channel ID created just above.
        Notification.Builder builder = new Notification.Builder(context,"" + notificationId);
        builder.setContentTitle(title);//设置标题
        builder.setContentText(content);//设置内容
        builder.setSmallIcon(com.alveren.stcore.R.mipmap.ic_launcher);//设置小图标

        builder.setContentIntent(contentIntent);
        builder.setAutoCancel(true);//点击自动消失
        Notification notification = builder.build();

        // Posted under the fixed ID 1, so on API 26+ each new notification replaces the previous
        // one. notificationId only names the channel.
        mNM.notify(1, notification);
    }

    /**
     * Gson target for the custom content. Field names must match the JSON keys, and a missing type
     * reads as 0.
     */
    private class PushObject {

        private int type;
        private String flag;
        private String pushId;
        private String logId;
        private String codeId;
        private String emoji;
        private String btnTitle;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getBtnTitle() {
            return btnTitle;
        }

        public void setBtnTitle(String btnTitle) {
            this.btnTitle = btnTitle;
        }


        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getPushId() {
            return pushId;
        }

        public void setPushId(String pushId) {
            this.pushId = pushId;
        }

        public String getLogId() {
            return logId;
        }

        public void setLogId(String logId) {
            this.logId = logId;
        }

        public String getCodeId() {
            return codeId;
        }

        public void setCodeId(String codeId) {
            this.codeId = codeId;
        }

        public String getEmoji() {
            return emoji;
        }

        public void setEmoji(String emoji) {
            this.emoji = emoji;
        }
    }

    public String id = "channel_1";
    /**
     * Display name given to every channel created in show26Notification.
     */
    public String name = "channel_name_1";


}
