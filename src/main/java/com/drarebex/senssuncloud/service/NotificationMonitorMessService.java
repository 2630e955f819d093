/*
 * Listens for posted status-bar notifications and pulls the title and text out of each one's
 * extras. It passes them, with the stored sport-scale DeviceSensor, to the NotiServiceSend sender
 * chosen by the posting app's package name. A snapshot of active notifications can also be kept in
 * a static list, refreshed by the handler's update message and read back through
 * getCurrentNotifications. Title and content are instance fields overwritten on every post.
 */
package com.drarebex.senssuncloud.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;

import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.util.LOG;

import java.util.ArrayList;
import java.util.List;

import drarebex.blelib.model.BleDevice;

public class NotificationMonitorMessService extends NotificationListenerService {

    /**
     * The only message code the handler acts on; it triggers a refresh of the active-notification
     * snapshot.
     */
    private static final int EVENT_UPDATE_CURRENT_NOS    = 0;

    private static final String TAG = "SevenNLS";

    public static StatusBarNotification mPostedNotification;
    public static StatusBarNotification mRemovedNotification;

    /**
     * Only index 0 is used: it holds the array from the latest refresh, and the list stays empty
     * before the first refresh.
     */
    public static List<StatusBarNotification[]> mCurrentNotifications = new ArrayList<StatusBarNotification[]>();
    public static int mCurrentNotificationsCounts = 0;

    /**
     * These three are matched by exact package name or by substring in the SMS check below, and
     * never appear in the switch.
     */
    private String HTC_MMS = "com.htc.sense.mms";
    private String GOOGLE_MMS = "com.google.android.apps.messaging";
    private String SAMSUNG_MMS = "com.samsung.android.messaging";
    public final static String MMS = "com.android.mms";
    public final static String QQ = "com.tencent.mobileqq";
    public final static String WX = "com.tencent.mm";
    public final static String FACEBOOK = "com.facebook.katana";
    public final static String TWITTER = "com.twitter.android";
    public final static String WHATSAPP = "com.whatsapp";
    /**
     * Not a full package name; it is matched with contains, so any package whose name includes
     * this text goes to SendINSTAGRAM.
     */
    public final static String INSTAGRAM = "instagram";
    public final static String LINE = "jp.naver.line.android";
    public final static String FACEBOOKMESSAGE = "com.facebook.orca";
    String title;
    String content;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service.
     */
    private Handler mMonitorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case EVENT_UPDATE_CURRENT_NOS:
                    updateCurrentNotifications();
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        LOG.i("ns", "NotificationMonitorService:onCreate...");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        LOG.i("ns","NotificationMonitorService:onBind...");
        return super.onBind(intent);
    }


    @Override
    public void onListenerConnected() {
        LOG.i("ns","onListenerConnected");

    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        LOG.i("ns","NotificationMonitorService:onNotificationPosted..."+sbn.getPackageName());
        // The title and text may be a String, a SpannableString or missing; any other CharSequence
        // type, such as SpannedString, also ends up as an empty string.
        Bundle extras = sbn.getNotification().extras;
        Object titleObj = extras.get(Notification.EXTRA_TITLE);
        if (titleObj instanceof SpannableString) {
            title = ((SpannableString)titleObj).toString();
        } else if (titleObj instanceof String){
            title = ((String)titleObj).toString();
        } else {
            title = "";
        }
        Object contentObj = extras.get(Notification.EXTRA_TEXT);
        if(contentObj instanceof SpannableString){
            content = ((SpannableString) contentObj).toString();
        }else if (contentObj instanceof String){
            content = ((String)contentObj).toString();
        } else {
            content = "";
        }
        // Looked up again for every posted notification; it may be null, and then the senders skip
        // their YC step.
        DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(this, BleDevice.DeviceType.SportScale.TypeIndex);

        // The MMS and Samsung names match by substring, the HTC and Google names only exactly; the
        // plain MMS package also hits the switch, where its case only logs, so SMS is sent once.
        if (sbn.getPackageName().contains(MMS) || sbn.getPackageName().equals(HTC_MMS) || sbn.getPackageName().equals(GOOGLE_MMS)
                || sbn.getPackageName().contains(SAMSUNG_MMS)) {
            NotiServiceSend.SendSMS(this, null, title, content,deviceSensor);
        }
        // Exact package match; unlisted packages are ignored apart from the SMS check above and
        // the Instagram check below.
        switch (sbn.getPackageName()) {
            case QQ:
                LOG.i(TAG, "QQ");
                NotiServiceSend.SendQQ(this, title, content,deviceSensor);
                break;
            case WHATSAPP:
                NotiServiceSend.SendWHATSAPP(this, title, content,deviceSensor);
                break;
            case WX:
                LOG.i(TAG, "微信");
                NotiServiceSend.SendWX(this, title, content,deviceSensor);
                break;
            case MMS:
                LOG.i(TAG, "短信");
                break;
            case FACEBOOK:
                NotiServiceSend.SendFACKBOOK(this, title, content,deviceSensor);
                break;
            case TWITTER:
                NotiServiceSend.SendTWITTER(this, title, content,deviceSensor);
                break;
            case LINE:
                NotiServiceSend.SendLINE(this, title, content,deviceSensor);
                break;
            case FACEBOOKMESSAGE:
                NotiServiceSend.SendFACEBOOKMESSAGE(this, title, content,deviceSensor);
                break;
        }

        if(sbn.getPackageName().contains(INSTAGRAM)){
            NotiServiceSend.SendINSTAGRAM(this, title, content,deviceSensor);
        }

    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {


    }


    private void updateCurrentNotifications() {
        try {
            StatusBarNotification[] activeNos = getActiveNotifications();
            // A null placeholder creates index 0 so that set(0) cannot throw on an empty list.
            if(mCurrentNotifications.size() == 0) {
                mCurrentNotifications.add(null);
            }
            mCurrentNotifications.set(0, activeNos);
            mCurrentNotificationsCounts = activeNos.length;
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static StatusBarNotification[] getCurrentNotifications() {
        // Returns null until the first refresh has added a slot.
        if(mCurrentNotifications.size() == 0) {
            return null;
        }
        return mCurrentNotifications.get(0);
    }
}
