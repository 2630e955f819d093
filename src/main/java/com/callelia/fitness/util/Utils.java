/*
 * Provides static helpers for the app's screens. It covers Intent navigation with an optional
 * login gate, login state from ApplicationEx's current user, throttled clicks through RxBinding,
 * soft keyboard control through InputMethodManager, and input checks with precompiled patterns. It
 * also has formatting, device and clipboard helpers. The login gate connects them: jumpUI with
 * isNeedLogin calls isLogin(Context), which opens the login dialog by class name and stops the
 * jump. The only mutable static state is the atomic view-id counter.
 */
package com.callelia.fitness.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * 通用工具类：页面跳转、登录判断、键盘、字符串校验等
 */
public class Utils {

    /** 防止重复点击的间隔（毫秒） */
    private static final long CLICK_INTERVAL = 1000;

    /** 登录对话框（由它去登录页），按类名打开，这样只做登录判断的页面不用连带编译登录页 */
    private static final String LOGIN_ACTIVITY = "com.callelia.fitness.business.auth.LoginDialogActivity";

    /**
     * Counter for generateViewId; the first id handed out is 1.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * Eleven digits beginning with 1 and a second digit from 3 to 9.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Unsigned digits with an optional fraction: "12.5" matches; "-1", ".5" and "1." do not.
     */
    private static final Pattern NUMERIC_PATTERN = Pattern.compile("^\\d+(\\.\\d+)?$");
    private static final Pattern CHINESE_PATTERN = Pattern.compile("[\u4e00-\u9fa5]");
    /**
     * Seventeen digits followed by a digit or an X of either case.
     */
    private static final Pattern ID_CARD_PATTERN = Pattern.compile("^\\d{17}[\\dXx]$");

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Collection<?> list) {
        return isListEmpty(list);
    }

    public static boolean isEmpty(String str) {
        return StringUtils.isEmpty(str);
    }

    public static void jumpUI(Context context, Class<?> cls) {
        jumpUI(context, cls, false, false, null);
    }

    public static void jumpUI(Context context, Class<?> cls, Bundle bundle) {
        jumpUI(context, cls, false, false, bundle);
    }

    public static void jumpUI(Context context, Class<?> cls, boolean isNeedLogin, boolean isFinish) {
        jumpUI(context, cls, isNeedLogin, isFinish, null);
    }

    /**
     * 页面跳转。isNeedLogin 为 true 且未登录时转去登录页；isFinish 为 true 时关闭当前 Activity。
     */
    public static void jumpUI(Context context, Class<?> cls, boolean isNeedLogin, boolean isFinish, Bundle bundle) {
        if (context == null) {
            return;
        }
        // When not logged in, isLogin(context) has already opened the login dialog; the target is
        // not started and the current activity is not finished.
        if (isNeedLogin && !isLogin(context)) {
            return;
        }
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-Activity context needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Finishing only after startActivity keeps the current screen until the new one is
        // launched.
        if (isFinish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** clearTask 为 true 时新页面在清空的任务栈里打开（之前的页面都关闭） */
    public static void jumpUI(Context context, Class<?> cls, Bundle bundle, boolean clearTask) {
        if (!clearTask) {
            jumpUI(context, cls, bundle);
            return;
        }
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // This path has no login check and always adds NEW_TASK with CLEAR_TASK, so every activity
        // in the task is closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void jumpNewTaskUI(Context context, Class<?> cls) {
        jumpNewTaskUI(context, cls, null);
    }

    public static void jumpNewTaskUI(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void jumpUIForResult(Activity activity, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result comes back to this activity's onActivityResult with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 点击节流：一秒内只响应第一次点击。
     */
    public static void setRxViewClicks(View view, View.OnClickListener listener) {
        if (view == null || listener == null) {
            return;
        }
        // throttleFirst passes the first click and drops further clicks until 1000 ms after it.
        // RxView.clicks installs itself as the view's click listener, so a later
        // setOnClickListener on the view replaces this throttle.
        RxView.clicks(view)
                .throttleFirst(CLICK_INTERVAL, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> listener.onClick(view), Throwable::printStackTrace);
    }

    public static void setRxViewClicks(View.OnClickListener listener, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            // Null entries are skipped by the single-view overload's null check.
            setRxViewClicks(view, listener);
        }
    }

    /**
     * 当前是否已登录（有当前用户且用户有服务端 id）。
     */
    public static boolean isLogin() {
        ApplicationEx app = ApplicationEx.getInstance();
        if (app == null) {
            return false;
        }
        UserModel user = app.getCurrentUser();
        // Logged in needs a non-blank server id; an id of "null" text also counts as logged out.
        return user != null && !StringUtils.isEmpty(user.getServerId());
    }

    /**
     * 未登录时打开登录页并返回 false。
     */
    public static boolean isLogin(Context context) {
        if (isLogin()) {
            return true;
        }
        if (context != null) {
            // The dialog is resolved by class name at run time; if no such class is registered,
            // startActivity throws ActivityNotFoundException.
            Intent intent = new Intent().setClassName(context, LOGIN_ACTIVITY);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return false;
    }

    /**
     * 启动页用：只判断登录状态，不跳转。
     */
    public static boolean isLoginAll(Context context) {
        // context is not used; this only returns isLogin().
        return isLogin();
    }

    public static String getTextWithColor(String color, Object text) {
        // text goes through string concatenation, so null becomes "null" and markup in it is kept
        // as is.
        return "<font color=\"" + color + "\">" + text + "</font>";
    }

    public static void hideInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Falls back to the decor view so the window token still identifies this window when
            // nothing has focus.
            view = activity.getWindow().getDecorView();
        }
        hideInput(activity, view);
    }

    public static void hideInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void HideKeyboard(View view) {
        if (view != null) {
            hideInput(view.getContext(), view);
        }
    }

    public static void showInput(Activity activity) {
        if (activity == null) {
            return;
        }
        // Sets the window to request a visible keyboard; the direct show below runs only when a
        // view already has focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        View view = activity.getCurrentFocus();
        if (view != null) {
            showInput(activity, view);
        }
    }

    public static void showInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // The view is made focusable before requestFocus, since the keyboard only attaches to a
        // focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 延时弹出键盘，等待布局完成后再请求焦点。
     */
    public static void TimerShowKeyboard(final View view) {
        // Posted to the main looper after 300 ms, so it runs on the main thread whichever thread
        // calls it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> showInput(view.getContext(), view), 300);
    }

    public static boolean isPhone(String mobile) {
        // Trimmed before matching: " 13812345678 " passes, "12812345678" fails.
        return !StringUtils.isEmpty(mobile) && PHONE_PATTERN.matcher(mobile.trim()).matches();
    }

    public static boolean isNumeric(String str) {
        return !StringUtils.isEmpty(str) && NUMERIC_PATTERN.matcher(str.trim()).matches();
    }

    public static boolean isContainChinese(String str) {
        // find() succeeds on any single char in U+4E00–U+9FA5 anywhere in the string.
        return str != null && CHINESE_PATTERN.matcher(str).find();
    }

    /**
     * 18 位身份证号：格式与末位校验码都要对。
     */
    public static boolean isValidIDCardNumber(String id) {
        if (id == null || !ID_CARD_PATTERN.matcher(id).matches()) {
            return false;
        }
        // The first 17 digits are multiplied by these weights and summed; sum % 11 indexes the
        // check table, e.g. a sum of 189 gives 189 % 11 = 2, so the last char must be X.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checkCodes = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        // toUpperCase lets a lowercase x match the X check code.
        return Character.toUpperCase(id.charAt(17)) == checkCodes[sum % 11];
    }

    public static void callTel(Context context, String tel) {
        if (context == null || StringUtils.isEmpty(tel)) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 数量显示：一万以上显示为 x.x万。
     */
    public static String countToString(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Counts of 10000 and above are divided by 10000 first, e.g. 12345 → 1.2345, then passed
        // to DoubleUtil.round with one decimal place and given a "万" suffix.
        return DoubleUtil.round(count / 10000.0, 1) + "万";
    }

    public static String[] stringIntoArray(String str, String splitChar) {
        if (StringUtils.isEmpty(str)) {
            return new String[0];
        }
        // Pattern.quote makes separators like "." or "|" split literally; trailing empty pieces
        // are dropped by split.
        return str.split(Pattern.quote(splitChar));
    }

    public static List<String> convertArray(String[] array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            // Copied into an ArrayList, so the result can grow, unlike Arrays.asList alone.
            list.addAll(Arrays.asList(array));
        }
        return list;
    }

    public static boolean isSupportBluetoothLe(Context context) {
        // Needs both the BLE feature flag and a default Bluetooth adapter.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && BluetoothAdapter.getDefaultAdapter() != null;
    }

    public static int getMax(int[] values) {
        // Starts at 0, so a null, empty or all-negative array gives 0.
        int max = 0;
        if (values != null) {
            for (int value : values) {
                max = Math.max(max, value);
            }
        }
        return max;
    }

    /**
     * 女性标准围度：身高乘以系数；身高未填时用默认值。
     */
    public static String getNormOfWoman(int height, double factor, double defaultValue) {
        // A height of 0 or less falls back to the default value; otherwise, e.g. 160 × 0.5 = 80.0,
        // the product is passed to DoubleUtil.round with one decimal place.
        if (height <= 0) {
            return String.valueOf(DoubleUtil.round(defaultValue, 1));
        }
        return String.valueOf(DoubleUtil.round(height * factor, 1));
    }

    public static String getNormOfMan(int height, double factor) {
        // No fallback here: a height of 0 gives a rounded 0.
        return String.valueOf(DoubleUtil.round(height * factor, 1));
    }

    public static boolean isWifiNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static int generateViewId() {
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            int newValue = result + 1;
            // Ids wrap from 0x00FFFFFF back to 1, so generated ids stay below 0x01000000, outside
            // the range used by aapt-generated resource ids.
            if (newValue > 0x00FFFFFF) {
                newValue = 1;
            }
            // If another thread changed the counter in between, the compare fails and the loop
            // retries with the new value.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    public static void copyMsgToClipboard(Context context, String msg) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // A null msg is stored as ""; the confirmation toast shows only when a clipboard
            // service exists.
            cm.setPrimaryClip(ClipData.newPlainText("text", msg == null ? "" : msg));
            ToastUtil.show("已复制到剪贴板");
        }
    }
}
