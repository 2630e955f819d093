package com.callelia.fitness.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.webview.WebViewActivity;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Push registration, the exercise reminder, and opening the screen a push, advert or banner
 * names by its jump type and flag.
 */
public class QJPushUtils {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_FLAG = "flag";

    /** The jump types that open a page (the flag is its id or address); see WebViewActivity. */
    private static final int[] PAGE_TYPES = {0, 1, 2, 3, 4, 6, 11, 12, 13, 20};

    /** Registers this device for the user's pushes (everyone's, without a user code), if pushes are on. */
    public static void initPush(Context context, UserModel user) {
        if (!AppConfig.isPushOpen()) {
            return;
        }
        XGPushConfig.setInstallChannel(context, QJAppInfoUtils.getAppCHChannel(context));
        String serverCode = user == null ? null : user.getServerCode();
        XGPushManager.registerPush(context, TextUtils.isEmpty(serverCode) ? "*" : serverCode);
    }

    /** Drops the reminders set on this device (on logging out). */
    public static void unregisterLocalPush(Context context) {
        XGPushManager.clearLocalNotifications(context);
    }

    /** After a workout: a reminder to work out again at the same time tomorrow. */
    public static void setExerLocalPush(Context context) {
        XGPushManager.clearLocalNotifications(context);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        XGLocalMessage message = new XGLocalMessage();
        message.setTitle("运动提醒");
        message.setContent("今天的运动还没完成哦，坚持就是胜利！");
        message.setDate(new SimpleDateFormat("yyyyMMdd", Locale.US).format(tomorrow.getTime()));
        message.setHour(String.format(Locale.US, "%02d", tomorrow.get(Calendar.HOUR_OF_DAY)));
        message.setMin(String.format(Locale.US, "%02d", tomorrow.get(Calendar.MINUTE)));
        XGPushManager.addLocalNotification(context, message);
    }

    /**
     * Opens the target. With overMain the main screen opens first and then opens the target over
     * itself (so Back leads to it); otherwise the target opens at once.
     */
    public static void jumpUi(Context context, int type, String flag, boolean overMain) {
        if (overMain) {
            context.startActivity(getJumpIntent(context, type, flag, true));
            return;
        }
        if (isPageType(type) && !TextUtils.isEmpty(flag)) {
            WebViewActivity.launchQMallActivity(context, flag, type);
        } else if (flag != null && flag.startsWith("http")) {
            WebViewActivity.launchActivity(context, flag);
        }
    }

    /**
     * The intent that opens the target from outside the app (a notification, the start screen):
     * the main screen, carrying the type and flag it opens the target with; without overMain a
     * page's address opens that page alone.
     */
    public static Intent getJumpIntent(Context context, int type, String flag, boolean overMain) {
        if (!overMain && flag != null && flag.startsWith("http")) {
            Intent page = new Intent(context, WebViewActivity.class).putExtra("url", flag);
            if (!(context instanceof Activity)) {
                page.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return page;
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_FLAG, flag == null ? "" : flag);
        return intent;
    }

    private static boolean isPageType(int type) {
        for (int t : PAGE_TYPES) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }
}
