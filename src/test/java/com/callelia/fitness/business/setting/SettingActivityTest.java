/*
 * Walks the settings screens reached from the Mine tab against the local server in Robolectric,
 * with one account per test so stored data does not mix. The helpers chain: settings taps the
 * tab's settings entry and opens the started screen, and fromSettings opens a fresh settings
 * screen and then one row's screen. inDialog, draw and authorizeAs act on dialogs, the gesture
 * lock view and the sign-in simulation of UMShareAPI. The tests read their results from app
 * config, the server's stored account data, toasts and on-screen texts.
 */
package com.callelia.fitness.business.setting;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.business.auth.CancelAccountActivity;
import com.callelia.fitness.business.auth.LoginActivity;
import com.callelia.fitness.business.auth.MobileBindingActivity;
import com.callelia.fitness.business.splash.LoadGuideActivity;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.util.Utils;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.SplashActivity;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import apiserver.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The settings the Mine tab opens: general settings, the gesture lock, the cache, about, the account and signing out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class SettingActivityTest {

    /**
     * Builds and sets up the activity class named by the intent's explicit component. A
     * non-Activity class fails in asSubclass.
     */
    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** The screen the activity starts next (20 s at most), or null. */
    private static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Each poll stores what it saw, so after a timeout the array still holds null.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The settings screen, from the Mine tab's 设置. */
    private static Activity settings() throws Exception {
        // Tab index 4 is the one holding mine_setting_tv.
        Fragment mine = LocalServerApplication.mainTab(4);
        mine.getView().findViewById(R.id.mine_setting_tv).performClick();
        return open(next(mine.getActivity()));
    }

    /** The screen a row of the settings opens. */
    private static Activity fromSettings(int row) throws Exception {
        // Each call builds a new settings screen, so reopening a row reads state saved earlier
        // rather than a view already on screen.
        Activity settings = settings();
        settings.findViewById(row).performClick();
        return open(next(settings));
    }

    /** The view with the id in the dialog shown last that has one. */
    private static View inDialog(int id) {
        // Idles the main looper for a second first, so a dialog posted by the last click is
        // already showing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Searches from newest to oldest. With several dialogs shown, the latest one that is still
        // showing and holds the id wins.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Draws a gesture through the cells (0 to 8, row by row) of the lock view. */
    private static void draw(View lock, int... cells) {
        // Cells are squares a third of the shorter side, centred in the view. For a 300×300 view
        // the size is 100, and cell 5 (column 2, row 1) is hit at x 250, y 150.
        float size = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
        for (int i = 0; i < cells.length; i++) {
            float x = (lock.getWidth() - size * 3) / 2 + size * (cells[i] % 3 + 0.5f);
            float y = (lock.getHeight() - size * 3) / 2 + size * (cells[i] / 3 + 0.5f);
            // The first point goes down and the rest move through it, so the whole gesture is one
            // stroke.
            lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // ACTION_UP ends the stroke; its coordinates are not a cell centre.
        lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void generalSettingsKeepTheirSwitchAboutShowsTheVersionAndTheDiagnosisReachesTheServer() throws Exception {
        LocalServerApplication.signIn("13720000001");
        Activity general = fromSettings(R.id.setting_general_layout);
        CompoundButton playType = general.findViewById(R.id.switchButton_training_video_play_type);
        // The switch starts checked. One click turns it off and stores "1" under
        // training_video_play_type.
        assertTrue(playType.isChecked());
        playType.performClick();
        assertEquals("1", ApplicationEx.getInstance().getAppConfig("training_video_play_type"));
        // A freshly built screen reads the switch back, so its state must come from stored config.
        CompoundButton again = fromSettings(R.id.setting_general_layout).findViewById(R.id.switchButton_training_video_play_type);
        assertFalse("the switch stays off", again.isChecked());

        Activity about = fromSettings(R.id.setting_about_layout);
        assertEquals("版本V3.1.6", text(about, R.id.setting_about_version_textView));

        Activity diagnosis = fromSettings(R.id.setting_net_diagnosis_layout);
        diagnosis.findViewById(R.id.net_diagnosis_start_button).performClick();
        // The host of the local server's URL must open the diagnosis text, followed by a newline.
        String host = new java.net.URL(LocalServerApplication.server.url()).getHost();
        // Waits for the line of the third connection attempt.
        assertTrue(await(() -> text(diagnosis, R.id.net_diagnosis_result_text).contains("第3次连接：")));
        assertTrue(text(diagnosis, R.id.net_diagnosis_result_text).startsWith("诊断服务器：" + host + "\n"));
    }

    @Test
    public void theCacheShowsItsSizeAndIsClearedToNothing() throws Exception {
        LocalServerApplication.signIn("13720000002");
        // A file under the video path is what the cache screen measures. Its parent directories
        // may not exist yet, hence mkdirs.
        File video = new File(AppConfig.Path.VIDEOPATH, "lesson-1.mp4");
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[3000]);
        }
        // Storage permissions are granted before the screen opens.
        shadowOf(ApplicationEx.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity cache = fromSettings(R.id.setting_cache_layout);
        // 3000 bytes / 1024 = 2.9296875, shown with two decimals as 2.93KB.
        assertTrue(await(() -> "2.93KB".equals(text(cache, R.id.cache_video_clear_size))));

        cache.findViewById(R.id.cache_video_clear_linearlayout).performClick();
        // Cancelling the confirm dialog must leave the file in place.
        inDialog(R.id.cancle_btn).performClick();
        assertTrue("cancelled, nothing is cleared", video.exists());

        cache.findViewById(R.id.cache_video_clear_linearlayout).performClick();
        inDialog(R.id.confirm_btn).performClick();
        // After confirming, the size drops to 0.0KB and the file is gone.
        assertTrue(await(() -> "0.0KB".equals(text(cache, R.id.cache_video_clear_size))));
        assertFalse(video.exists());
    }

    @Test
    public void aGesturePasswordIsDrawnTwiceAndUnlocksTheNextStart() throws Exception {
        LocalServerApplication.signIn("13720000003");
        Activity general = fromSettings(R.id.setting_general_layout);
        // While no gesture is set, the lock row offers to turn the lock on.
        assertEquals("开启手势锁", text(general, R.id.lock_text));
        general.findViewById(R.id.lock_layout).performClick();
        Activity create = open(next(general));
        View lock = create.findViewById(R.id.gesturepwd_create_lockview);

        // The two strokes differ in their last cell, 8 versus 7. So the create screen shows its
        // mismatch text and gesture_password is not "1".
        draw(lock, 0, 1, 2, 5, 8);
        draw(lock, 0, 1, 2, 5, 7);
        assertEquals(create.getString(R.string.gesturepwd_create_mismatch), text(create, R.id.gesturepwd_create_text));
        assertNotEquals("1", ApplicationEx.getInstance().getAppConfig("gesture_password"));
        // A matching pair saves the gesture and finishes the create screen.
        draw(lock, 0, 1, 2, 5, 8);
        draw(lock, 0, 1, 2, 5, 8);
        assertTrue(create.isFinishing());

        // A fresh start from SplashActivity now opens the unlock screen first.
        Activity start = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity unlock = open(next(start));
        View unlockView = unlock.findViewById(R.id.gesturepwd_unlock_lockview);
        // A wrong stroke shows the wrong text and starts no screen. The stroke drawn at creation
        // then starts MainActivity.
        draw(unlockView, 6, 7, 8, 5);
        assertEquals(unlock.getString(R.string.gesturepwd_unlock_wrong), text(unlock, R.id.gesturepwd_unlock_text));
        assertEquals(null, shadowOf(unlock).getNextStartedActivity());
        draw(unlockView, 0, 1, 2, 5, 8);
        assertEquals(MainActivity.class.getName(), next(unlock).getComponent().getClassName());
    }

    @Test
    public void aPhoneIsBoundToTheAccountAndShownAmongItsWays() throws Exception {
        Store.User account = LocalServerApplication.signIn("13720000004");
        Activity binding = fromSettings(R.id.setting_account_layout);
        // The bind screen shows the account's code as its user id.
        assertEquals(account.code, text(binding, R.id.account_bind_userid_text));
        binding.findViewById(R.id.account_bind_mobile_bind).performClick();
        Activity bind = open(next(binding));
        assertEquals(MobileBindingActivity.class, bind.getClass());

        ((EditText) bind.findViewById(R.id.mobile_register_mobile_edittext)).setText("13720000005");
        // Clearing the outbox makes entry 0 the message this request sends.
        LocalServerApplication.server.outbox.clear();
        bind.findViewById(R.id.mobile_register_code_text).performClick();
        assertTrue(await(() -> !LocalServerApplication.server.outbox.isEmpty()));
        // Keeps only the digits of the message text, which leaves the code.
        String code = LocalServerApplication.server.outbox.get(0)[1].replaceAll("\\D", "");
        ((EditText) bind.findViewById(R.id.mobile_register_password_edittext)).setText("bind2024");
        ((EditText) bind.findViewById(R.id.mobile_register_code_edittext)).setText(code.equals("000000") ? "000001" : "000000");
        bind.findViewById(R.id.mobile_register_register_button).performClick();
        assertTrue(await(() -> "验证码错误".equals(toast())));
        // A wrong code leaves the bind screen open.
        assertFalse(bind.isFinishing());

        ((EditText) bind.findViewById(R.id.mobile_register_code_edittext)).setText(code);
        bind.findViewById(R.id.mobile_register_register_button).performClick();
        // With the right code the screen finishes. The signed-in user's mobile becomes the new
        // number, and the server stores the typed password.
        assertTrue(await(bind::isFinishing));
        assertEquals("13720000005", ApplicationEx.getInstance().getCurrentUser().getMobile());
        assertEquals("bind2024", account.data.get("password").getAsString());
        Activity shown = fromSettings(R.id.setting_account_layout);
        assertEquals("13720000005", text(shown, R.id.account_bind_mobile_text));
        assertEquals("已绑定", text(shown, R.id.account_bind_mobile_binded));

        Map<String, String> qqUser = new HashMap<>();
        qqUser.put("uid", "qq-uid-9");
        qqUser.put("name", "QQ小李");
        // Sets the simulated user for SHARE_MEDIA.QQ. The finally block clears it so later taps
        // don't sign in as this user.
        UMShareAPI.signInAs(SHARE_MEDIA.QQ, qqUser);
        try {
            shown.findViewById(R.id.account_bind_qq_bind).performClick();
            assertTrue(await(() -> "已绑定".equals(text(shown, R.id.account_bind_qq_binded))));
        } finally {
            UMShareAPI.signInAs(SHARE_MEDIA.QQ, null);
        }
        assertEquals("QQ小李", text(shown, R.id.account_bind_qq_text));
        // The bound way is stored as the uid followed by a platform suffix.
        assertTrue(account.data.get("ways").toString().contains("qq-uid-9___sytqq"));
    }

    /** Taps the control while the platform's sign-in app is played, signed in as the user with the id under KEY. */
    private static void authorizeAs(SHARE_MEDIA platform, String key, String id, View control) {
        // The id goes under the key the platform's data uses (uid or openid in these tests) and
        // also serves as the name.
        Map<String, String> user = new HashMap<>();
        user.put(key, id);
        user.put("name", id);
        UMShareAPI.signInAs(platform, user);
        try {
            control.performClick();
            // Idling inside try lets the sign-in result be handled while the simulated user is
            // still set; finally then clears it.
            ShadowLooper.idleMainLooper();
        } finally {
            UMShareAPI.signInAs(platform, null);
        }
    }

    @Test
    public void aWechatBindingStaysWhenAnotherWechatAccountAuthorizesTheUnbinding() throws Exception {
        Store.User account = LocalServerApplication.signIn("13720000008");
        Activity shown = fromSettings(R.id.setting_account_layout);
        authorizeAs(SHARE_MEDIA.QQ, "uid", "qq-uid-8", shown.findViewById(R.id.account_bind_qq_bind));
        assertTrue(await(() -> "已绑定".equals(text(shown, R.id.account_bind_qq_binded))));
        authorizeAs(SHARE_MEDIA.WEIXIN, "openid", "wx-a", shown.findViewById(R.id.account_bind_wechat_bind));
        assertTrue(await(() -> "已绑定".equals(text(shown, R.id.account_bind_wechat_binded))));

        // Tapping the bound WeChat row opens a popup, whose unbind entry is found by its text.
        shown.findViewById(R.id.account_bind_wechat_layout).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View[] unbind = {null};
        // The array lets the lambda hand the found view out.
        assertTrue(await(() -> (unbind[0] = LocalServerApplication.showing(popup, "解除绑定")) != null));
        // Authorizing as wx-b, not the bound wx-a, must be refused with a toast. The stored ways
        // and the row both keep the binding.
        authorizeAs(SHARE_MEDIA.WEIXIN, "openid", "wx-b", unbind[0]);
        assertTrue(await(() -> "授权账号与当前账号不一致".equals(toast())));
        assertTrue(account.data.get("ways").toString().contains("wx-a___sytwx"));
        assertEquals("已绑定", text(shown, R.id.account_bind_wechat_binded));
    }

    @Test
    public void cancellingTheAccountIsAskedWithTheAgreementTickedAndLeadsToCustomerService() throws Exception {
        LocalServerApplication.signIn("13720000007");
        Activity binding = fromSettings(R.id.setting_account_layout);
        TitleBarView bar = binding.findViewById(R.id.titleBar);
        // The title bar's right text is the entry to cancellation.
        assertEquals("注销", bar.getTextView(Gravity.RIGHT).getText().toString());
        bar.getTextView(Gravity.RIGHT).performClick();
        Activity cancel = open(next(binding));
        assertEquals(CancelAccountActivity.class, cancel.getClass());

        cancel.findViewById(R.id.cancel_account_button).performClick();
        // Without the agreement ticked, the request is refused with a toast and the
        // customer-service panel stays hidden.
        assertTrue(await(() -> "请同意并勾选轻加注销协议".equals(toast())));
        assertEquals(View.GONE, cancel.findViewById(R.id.cancel_account_kefu_layout).getVisibility());

        // Idles a second so the first attempt's posted work is done before the box is ticked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        cancel.findViewById(R.id.checkbox_accept).performClick();
        cancel.findViewById(R.id.cancel_account_button).performClick();
        // Once ticked, the request hides the button and shows the customer-service panel.
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.cancel_account_kefu_layout).getVisibility());
        assertEquals(View.GONE, cancel.findViewById(R.id.cancel_account_button).getVisibility());
        // A new instance shows the panel too, so the request outlives the screen that made it.
        Activity again = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        assertEquals("the request stands", View.VISIBLE, again.findViewById(R.id.cancel_account_kefu_layout).getVisibility());
    }

    @Test
    public void signingOutLeadsBackToTheSignIn() throws Exception {
        LocalServerApplication.signIn("13720000006");
        Activity binding = fromSettings(R.id.setting_account_layout);
        binding.findViewById(R.id.account_bind_logout_button).performClick();
        // Sign-out asks first. Confirming starts the guide screen and clears the signed-in state.
        inDialog(R.id.confirm_btn).performClick();
        Activity guide = open(next(binding));
        assertEquals(LoadGuideActivity.class, guide.getClass());
        assertFalse(Utils.isLogin());
        ViewPager pages = guide.findViewById(R.id.load_guide_viewpager);
        // Jumps to the guide's last page before tapping enter, which then starts LoginActivity.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        guide.findViewById(R.id.load_guide_enter_button).performClick();
        assertEquals(LoginActivity.class.getName(), next(guide).getComponent().getClassName());
    }
}
