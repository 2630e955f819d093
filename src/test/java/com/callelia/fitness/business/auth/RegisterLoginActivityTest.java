/*
 * Tests the second sign-in screen, reached the way a guest meets it. Sending a comment without an
 * account opens a login dialog, and its button opens a screen with an SMS-code tab and a password
 * tab. Helpers chain these steps, open each started intent as a real activity and read SMS codes
 * from the server's outbox. Accounts and passwords are set up and checked directly in the server's
 * store. WeChat sign-in depends on UMShareAPI.signInAs, which sets the account the WeChat app
 * returns.
 */
package com.callelia.fitness.business.auth;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.callelia.fitness.business.community.CommunityCommentActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.util.Utils;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import apiserver.Store;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sign-in screen a guest reaches through the login dialog: by SMS code, by password, by a
 * WeChat account (whose app the umeng stand-in plays) with a phone bound to it, the password reset.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class RegisterLoginActivityTest {

    /**
     * Runs after each test, pass or fail, so a WeChat account set by one test cannot sign in the
     * next.
     */
    @After
    public void signInAppsAreAbsentAgain() {
        UMShareAPI.signInAs(SHARE_MEDIA.WEIXIN, null);
    }

    private static Activity open(Intent intent) throws Exception {
        // Builds whatever class the intent names, found by reflection, and passes the intent
        // itself, so the extras the app put in reach the new screen. An unknown class name throws.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** The screen the activity starts next (10 s at most), or null. */
    private static Intent next(Activity activity) throws InterruptedException {
        // The array holds the intent because getNextStartedActivity removes it once returned. On
        // timeout await's answer is ignored and next[0] stays null, so callers fail later on the
        // null.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A guest writes a comment under a post: sending it needs an account. */
    private static Activity guestComment(String text) {
        Intent intent = new Intent(ApplicationEx.getInstance(), CommunityCommentActivity.class)
                .putExtra("forumid", "f1003").putExtra("showkeyboard", "1").putExtra("comm", "0");
        Activity comments = Robolectric.buildActivity(CommunityCommentActivity.class, intent).setup().get();
        ((EditText) comments.findViewById(R.id.comment_edit)).setText(text);
        return comments;
    }

    /** The sign-in screen, from the login dialog a guest's comment opens; on its page (0 SMS code, 1 password). */
    private static Activity signInScreen(int page) throws Exception {
        Activity comments = guestComment("加油");
        // With no one signed in, sending opens the login dialog instead of posting.
        comments.findViewById(R.id.comment_send_btn).performClick();
        Activity dialog = open(next(comments));
        dialog.findViewById(R.id.login_dialog_login_button).performClick();
        Activity login = open(next(dialog));
        ((ViewGroup) login.findViewById(R.id.register_login_tabs)).getChildAt(page).performClick();
        return login;
    }

    /** Types PHONE into the field, taps the code link beside it and returns the code the server sends. */
    private static String sendCode(Activity activity, int phoneField, int codeLink, String phone) throws Exception {
        ((EditText) activity.findViewById(phoneField)).setText(phone);
        // Clearing makes entry 0 the message for this request. Its second field is the text, and
        // stripping every non-digit from it leaves the code.
        LocalServerApplication.server.outbox.clear();
        activity.findViewById(codeLink).performClick();
        assertTrue("a code is sent", await(() -> !LocalServerApplication.server.outbox.isEmpty()));
        return LocalServerApplication.server.outbox.get(0)[1].replaceAll("\\D", "");
    }

    /**
     * Fills the password form and submits without waiting; callers then await a toast or the next
     * screen.
     */
    private static void passwordSignIn(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.password_login_mobile_edittext)).setText(phone);
        ((EditText) login.findViewById(R.id.password_login_password_edittext)).setText(password);
        login.findViewById(R.id.password_login_button).performClick();
    }

    @Test
    public void aGuestMeetsTheLoginDialogSignsInAndCarriesOn() throws Exception {
        Store.User account = LocalServerApplication.server.store.newUser("13710000001");
        Activity comments = guestComment("周末一起去爬山");
        comments.findViewById(R.id.comment_send_btn).performClick();
        // The first send is held back: the dialog starts, and the text stays in the box, ready for
        // when the guest has signed in.
        Intent dialog = next(comments);
        assertEquals(LoginDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("the guest's comment waits", "周末一起去爬山",
                ((EditText) comments.findViewById(R.id.comment_edit)).getText().toString());

        Activity dialogScreen = open(dialog);
        dialogScreen.findViewById(R.id.login_dialog_login_button).performClick();
        Activity login = open(next(dialogScreen));
        String code = sendCode(login, R.id.smscode_login_mobile_edittext, R.id.smscode_login_code_text, "13710000001");
        ((EditText) login.findViewById(R.id.smscode_login_code_edittext)).setText(code);
        login.findViewById(R.id.smscode_login_button).performClick();
        // An account the server already knows goes straight to MainActivity.
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals(account.id, ApplicationEx.getInstance().getCurrentUser().getServerId());

        // The comment screen is still alive under the others. Sending now goes through because a
        // user is signed in, and the box empties once the comment is posted.
        comments.findViewById(R.id.comment_send_btn).performClick();
        EditText edit = comments.findViewById(R.id.comment_edit);
        assertTrue("back at the post, the comment is sent", await(() -> edit.length() == 0));
    }

    @Test
    public void aPasswordSignsInAndAWrongOneIsRefused() throws Exception {
        Store.User account = LocalServerApplication.server.store.newUser("13710000002");
        // The server store checks this password field. An account has none until it is set, which
        // the reset test relies on.
        account.data.addProperty("password", "qing2024");
        Activity login = signInScreen(1);

        passwordSignIn(login, "13710000002", "qing2023");
        assertTrue(await(() -> "账号或密码错误".equals(toast())));
        // No screen starts and Utils.isLogin stays false, so the refusal leaves the guest signed
        // out and the same form can be retried.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(Utils.isLogin());

        passwordSignIn(login, "13710000002", "qing2024");
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals(account.id, ApplicationEx.getInstance().getCurrentUser().getServerId());
    }

    @Test
    public void aForgottenPasswordIsResetBySmsCodeAndSignsIn() throws Exception {
        Store.User account = LocalServerApplication.server.store.newUser("13710000003");
        Activity login = signInScreen(1);
        login.findViewById(R.id.password_login_forget_text).performClick();
        Activity reset = open(next(login));
        String code = sendCode(reset, R.id.reset_password_mobile_edittext, R.id.reset_password_code_text, "13710000003");
        ((EditText) reset.findViewById(R.id.reset_password_password_edittext)).setText("newpass88");
        ((EditText) reset.findViewById(R.id.reset_password_code_edittext)).setText("000000".equals(code) ? "111111" : "000000");
        reset.findViewById(R.id.reset_password_button).performClick();
        assertTrue("a wrong code is refused", await(() -> "验证码错误".equals(toast())));
        // The refused attempt must not store a password on the account.
        assertFalse(account.data.has("password"));

        ((EditText) reset.findViewById(R.id.reset_password_code_edittext)).setText(code);
        reset.findViewById(R.id.reset_password_button).performClick();
        assertTrue(await(() -> "密码重置成功".equals(toast())));
        // Success closes the reset screen and returns to the login activity, which the test still
        // holds and uses below.
        assertTrue(reset.isFinishing());

        passwordSignIn(login, "13710000003", "newpass88");
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals(account.id, ApplicationEx.getInstance().getCurrentUser().getServerId());
    }

    @Test
    public void aWeChatUserSignsUpBindsAPhoneAndIsKnownNextTime() throws Exception {
        Activity login = signInScreen(0);
        // No account is set for QQ, only for WEIXIN, so this sign-in fails with the 授权失败 toast.
        login.findViewById(R.id.social_login_qq_button).performClick();
        assertTrue("without the QQ app nothing signs in",
                await(() -> "授权失败".equals(toast())));
        assertFalse(Utils.isLogin());

        Map<String, String> wechatUser = new HashMap<>();
        wechatUser.put("openid", "wx-openid-7");
        wechatUser.put("unionid", "wx-union-7");
        wechatUser.put("name", "微信小王");
        wechatUser.put("access_token", "wx-token");
        // The map plays the result the WeChat app returns; its name becomes the server account's
        // nickname, as checked below.
        UMShareAPI.signInAs(SHARE_MEDIA.WEIXIN, wechatUser);
        login.findViewById(R.id.social_login_webchat_button).performClick();
        // An unknown WeChat account is signed up and then asked to bind a phone, so the binding
        // screen opens with a user already current.
        Activity bind = open(next(login));
        assertEquals(MobileBindingActivity.class, bind.getClass());
        // The server account is looked up by the id the app now holds, which shows the sign-up
        // happened before any phone was bound.
        Store.User account = LocalServerApplication.server.store.byId(ApplicationEx.getInstance().getCurrentUser().getServerId());
        assertEquals("微信小王", account.profile.get("nickname").getAsString());

        String code = sendCode(bind, R.id.mobile_register_mobile_edittext, R.id.mobile_register_code_text, "13710000004");
        ((EditText) bind.findViewById(R.id.mobile_register_password_edittext)).setText("wxbind66");
        ((EditText) bind.findViewById(R.id.mobile_register_code_edittext)).setText(code);
        // Binding with a code and a password attaches both to that same account rather than making
        // a new one; the password check below proves it.
        bind.findViewById(R.id.mobile_register_register_button).performClick();
        assertEquals(CompleteUserInfoActivity.class.getName(), next(bind).getComponent().getClassName());
        assertEquals("the phone signs in to the WeChat account", "wxbind66", account.data.get("password").getAsString());

        // A fresh sign-in screen, with the same WeChat account still set: the account is now
        // known, so it goes to MainActivity, and the current user carries the bound phone.
        Activity again = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        again.findViewById(R.id.social_login_webchat_button).performClick();
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
        assertEquals(account.id, ApplicationEx.getInstance().getCurrentUser().getServerId());
        assertEquals("13710000004", ApplicationEx.getInstance().getCurrentUser().getMobile());
    }
}
