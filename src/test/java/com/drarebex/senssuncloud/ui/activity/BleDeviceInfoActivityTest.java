/*
 * Drives the device info screen from the personal home, with two accounts bound to the same scale
 * id. The second account is the one whose devices the checks read after unbinding. The test checks
 * the header texts, then waits for the user list to name both users with their weights. It then
 * cancels the unbind dialog and afterwards confirms it. Only the confirmed unbind removes a
 * binding, and only this account's. The local sensor table then empties, and the home card shows
 * its sample name again.
 */
package com.drarebex.senssuncloud.ui.activity;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ScaleHalf;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.ui.activity.person.PersonalHomeActivity;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A bound scale's details from the personal home: its name, address and the users who share it; unbinding it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class BleDeviceInfoActivityTest {

    /**
     * Throws ClassCastException if the view is not a TextView and NullPointerException if the
     * screen lacks the id, which fails the test at that check.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aBoundScaleShowsItsUsersAndIsUnbound() throws Exception {
        // Each account gets its own weight, 55.5 for the first and 70.5 for the second, so their
        // list rows can be told apart.
        Store.User mother = ScaleHalf.account("13510000770", 2, "1965-02-01", "158");
        mother.data.getAsJsonObject("scaleUser").addProperty("weight", "55.5");
        ScaleHalf.bound(mother, "0001110100000002");
        Store.User account = ScaleHalf.account("13510000077", 1, "1990-05-01", "175");
        account.data.getAsJsonObject("scaleUser").addProperty("weight", "70.5");
        ScaleHalf.bound(account, "0001110100000002");
        ScaleHalf.sync();

        ActivityController<PersonalHomeActivity> home = Robolectric.buildActivity(PersonalHomeActivity.class).setup();
        home.get().findViewById(R.id.scale_ble_rl).performClick();
        // The click only records a start request. The screen is built from that intent next, so it
        // gets the extras the home put in.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BleDeviceInfoActivity.class.getName(), open.getComponent().getClassName());
        Activity info = Robolectric.buildActivity(BleDeviceInfoActivity.class, open).setup().get();
        assertEquals("蓝牙体脂秤", text(info, R.id.deviceName));
        assertEquals("MAC:C0:11:01:00:00:02", text(info, R.id.deviceMac));
        // The user count and the list fill in after setup, so they are polled rather than read
        // once.
        assertTrue(await(() -> "秤体用户共2人".equals(text(info, R.id.scale_user_num))));
        View users = info.findViewById(R.id.scale_user_list);
        assertTrue(await(() -> texts(users).containsAll(java.util.Arrays.asList("秤用户0770", "55.5公斤", "秤用户0077", "70.5公斤"))));

        info.findViewById(R.id.unlink).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Drains the main looper so the cancelled dialog's work has run before the binding count
        // is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, account.data.getAsJsonArray("devices").size());

        info.findViewById(R.id.unlink).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the screen to finish orders the server and database checks below after the
        // unbind.
        assertTrue(await(info::isFinishing));
        assertEquals(0, account.data.getAsJsonArray("devices").size());
        assertEquals(1, mother.data.getAsJsonArray("devices").size());
        assertTrue(DeviceSensorRepository.getAllDeviceSensors(info).isEmpty());
        // Pause and resume make the home reread its cards, now with no scale bound for this
        // account.
        home.pause().resume();
        assertEquals("示例蓝牙体脂秤", ((TextView) home.get().findViewById(R.id.scale_ble_name_tv)).getText().toString());
    }
}
