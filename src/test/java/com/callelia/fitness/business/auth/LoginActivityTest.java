/*
 * Drives the phone sign-in screen against the local API server the test application runs, whose
 * outbox records each SMS it sends and whose store holds the accounts. The signIn helper types a
 * phone, asks for a code, reads the code back from the outbox, ticks the agreement, submits and
 * reports which screen opens. Two tests go through it. The agreement test repeats its steps by
 * hand so it can submit once without the tick.
 */
package com.callelia.fitness.business.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.util.Utils;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import apiserver.ApiServer;
import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Signing in by phone against the stand-in server: a returning account, a wrong code, a new phone and the agreement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class LoginActivityTest {

    /** Asks for a code, types CODE (or the one sent when null) and signs in; returns the screen started next. */
    private static Intent signIn(String phone, String code) throws Exception {
        ApiServer server = LocalServerApplication.server;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.smscode_login_mobile_edittext)).setText(phone);
        // Clearing first makes entry 0 the message this request sends, not one left over from an
        // earlier request.
        server.outbox.clear();
        login.findViewById(R.id.smscode_login_code_text).performClick();
        // Polls up to 50 times: each round sleeps 100 ms so the server thread can answer, then
        // runs the main looper's due work. That gives the code request about 5 s of real time to
        // reach the outbox.
        for (int i = 0; i < 50 && server.outbox.isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // Entry 0's second field is the message text, and stripping every non-digit leaves the
        // code. If nothing arrived within the loop, get(0) throws instead of returning.
        String sent = server.outbox.get(0)[1].replaceAll("\\D", "");
        ((EditText) login.findViewById(R.id.smscode_login_code_edittext)).setText(code == null ? sent : code);
        // The box starts unticked, since the third test is refused without this click, so one
        // click ticks it.
        login.findViewById(R.id.checkbox_accept).performClick();
        login.findViewById(R.id.smscode_login_button).performClick();
        // The same bounded poll: the first started activity ends it, and after 50 empty rounds
        // null means no screen opened.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next = shadowOf(login).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void aReturningUserSignsInToTheProfileTheServerKeeps() throws Exception {
        // The account and its profile exist on the server before sign-in, so any of these values
        // the app shows afterwards came from the server.
        Store.User account = LocalServerApplication.server.store.newUser("13700000001");
        account.profile.addProperty("nickname", "老用户");
        account.profile.addProperty("height", 172);
        account.profile.addProperty("weight", 70.5);

        // A null code makes signIn type the code the server actually sent.
        Intent next = signIn("13700000001", null);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        assertEquals(account.id, user.getServerId());
        assertEquals("老用户", user.getNickName());
        assertEquals(172, user.getHeight());
        // Weight is compared as a double within 0.001.
        assertEquals(70.5, user.getCurrentWeight(), 0.001);
    }

    @Test
    public void aWrongCodeIsRefusedAndNothingOpens() throws Exception {
        Intent next = signIn("13700000002", "000000");

        // Three separate outcomes are checked: no screen opens, the app holds no login, and the
        // server keeps no account for the phone, so a refused code must not sign anyone up either.
        assertNull(next);
        assertFalse(Utils.isLoginAll(ApplicationEx.getInstance()));
        assertNull(LocalServerApplication.server.store.byPhone("13700000002"));
    }

    @Test
    public void aNewPhoneSignsUpOnlyWithTheAgreementTicked() throws Exception {
        // Repeats signIn's steps by hand so the button can be pressed once before the agreement is
        // ticked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.smscode_login_mobile_edittext)).setText("13700000003");
        LocalServerApplication.server.outbox.clear();
        login.findViewById(R.id.smscode_login_code_text).performClick();
        assertTrue(LocalServerApplication.await(() -> !LocalServerApplication.server.outbox.isEmpty()));
        String code = LocalServerApplication.server.outbox.get(0)[1].replaceAll("\\D", "");
        ((EditText) login.findViewById(R.id.smscode_login_code_edittext)).setText(code);
        login.findViewById(R.id.smscode_login_button).performClick();
        // The refusal is a toast, and it must come before any account is created, as the next
        // assert checks.
        assertTrue(LocalServerApplication.await(() -> "请先阅读并勾选示例用户协议".equals(LocalServerApplication.toast())));
        assertNull(LocalServerApplication.server.store.byPhone("13700000003"));

        login.findViewById(R.id.checkbox_accept).performClick();
        login.findViewById(R.id.smscode_login_button).performClick();
        // The one-element array lets the lambda keep the intent it consumes:
        // getNextStartedActivity removes the intent it returns, so a second call would not see it.
        Intent[] next = new Intent[1];
        assertTrue(LocalServerApplication.await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null));
        // A phone the server did not know opens CompleteUserInfoActivity rather than MainActivity,
        // and the account it now holds is the one the app signed in as.
        assertEquals(CompleteUserInfoActivity.class.getName(), next[0].getComponent().getClassName());
        Store.User account = LocalServerApplication.server.store.byPhone("13700000003");
        assertNotNull(account);
        assertEquals(account.id, ApplicationEx.getInstance().getCurrentUser().getServerId());
    }
}
