/*
 * Sets up an account with sex 2 and 160 cm, bound to a scale, with one weighing from an hour ago.
 * The test opens the personal home from the measure tab's avatar, then the profile screen from the
 * home's info row. The profile is filled through pickers and input dialogs: inDialog finds their
 * views in whichever dialog is showing, and type opens a row's dialog, types a value and confirms.
 * A 300 cm height is refused before anything reaches the server. With 175 cm the profile saves,
 * along with the sex, birthday, name and target, and the tab's BMI follows the new height.
 */
package com.drarebex.senssuncloud.ui.activity.person;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.view.wheel.widget.WheelView;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ScaleHalf;
import com.google.gson.JsonObject;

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

/** The personal home shows the scale user, whose profile (sex, birthday, height) is set from it and kept on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class PersonalHomeActivityTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view with the id in the dialog shown last that has one. */
    private static View inDialog(int id) {
        // Drains the main looper first, so a dialog that the last click opened is already showing.
        ShadowLooper.idleMainLooper();
        // Walks from the newest dialog back and skips dismissed ones, so an older picker holding
        // the same id is not returned.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        // The message shows the id as its resource number, since only the int is at hand.
        throw new AssertionError("no dialog shows " + id);
    }

    private static void type(Activity screen, int row, String value) {
        // The row's click opens the input dialog; its text box and confirm button are then found
        // inside it.
        screen.findViewById(row).performClick();
        ((EditText) inDialog(R.id.dialog_weight_edittext)).setText(value);
        inDialog(R.id.dialog_confirm_button).performClick();
    }

    @Test
    public void theProfileIsSetFromThePersonalHomeAndKeptOnTheServer() throws Exception {
        Store.User account = ScaleHalf.account("13510000072", 2, "1990-05-01", "160");
        ScaleHalf.bound(account, "0001110100000001");
        ScaleHalf.sync();
        ScaleHalf.weigh("0001110100000001", System.currentTimeMillis() - 3600000L, "70.5", "20.3");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = main.getWindow().getDecorView();
        // The BMI comes from the weighing and the 160 cm height: 70.5 / (1.6 × 1.6) = 27.54, shown
        // as 27.5.
        assertTrue(await(() -> tab.findViewById(R.id.scale_bmi_value_tv) != null && "27.5".equals(text(tab, R.id.scale_bmi_value_tv))));
        tab.findViewById(R.id.scale_user_avatar_iv).performClick();
        ActivityController<PersonalHomeActivity> home = Robolectric.buildActivity(PersonalHomeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        View root = home.get().getWindow().getDecorView();
        assertEquals("秤用户0072", text(root, R.id.personal_name_tv));
        assertEquals("13510000072", text(root, R.id.personal_phone_tv));

        root.findViewById(R.id.personal_info_layout).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CompleteUserInfoActivity.class.getName(), open.getComponent().getClassName());
        Activity profile = Robolectric.buildActivity(CompleteUserInfoActivity.class, open).setup().get();
        ((EditText) profile.findViewById(R.id.perfect_info_nickname_et)).setText("小秤");
        // Opens the sex picker. Wheel item 0 is the sex the server ends up storing as 1, against
        // the account's starting 2.
        profile.findViewById(R.id.perfect_info_sex_layout).performClick();
        ((WheelView) inDialog(R.id.select_data_wheel)).setCurrentItem(0);
        inDialog(R.id.select_pop_confirm_button).performClick();
        profile.findViewById(R.id.perfect_info_birthday_layout).performClick();
        View date = inDialog(R.id.select_pop_confirm_button);
        // The picker's tag holds the chosen date as year-month-day parts. They are rebuilt zero
        // padded, so 1990-5-1 becomes 1990-05-01, the form the server is expected to keep.
        String[] day = date.getTag(R.id.tag_select_popup_date).toString().split("-");
        String birthday = String.format("%s-%02d-%02d", day[0], Integer.parseInt(day[1]), Integer.parseInt(day[2]));
        date.performClick();
        type(profile, R.id.perfect_info_current_weight_layout, "70");
        type(profile, R.id.perfect_info_target_weight_layout, "64");

        // A 300 cm height gets the error toast, and half a second later the server still holds
        // 160.
        type(profile, R.id.perfect_info_height_layout, "300");
        profile.findViewById(R.id.perfect_info_complete_button).performClick();
        assertEquals("请填写正确的身高", ScaleHalf.toast());
        Thread.sleep(500);
        assertEquals("160", account.data.getAsJsonObject("scaleUser").get("height").getAsString());

        type(profile, R.id.perfect_info_height_layout, "175");
        profile.findViewById(R.id.perfect_info_complete_button).performClick();
        JsonObject kept = account.data.getAsJsonObject("scaleUser");
        // Polled, since the save reaches the server only after the click returns.
        assertTrue(await(() -> "175".equals(kept.get("height").getAsString())));
        assertEquals("1", kept.get("sex").getAsString());
        assertEquals(birthday, kept.get("birthday").getAsString());
        assertEquals("小秤", kept.get("name").getAsString());
        // The tab's BMI now uses 175 cm with the same weighing, not the 70 typed as current
        // weight: 70.5 / 3.0625 = 23.02, shown as 23.0.
        assertTrue(await(() -> "23.0".equals(text(tab, R.id.scale_bmi_value_tv))));
        // Pause and resume make the home show the saved nickname.
        home.pause().resume();
        assertEquals("小秤", text(root, R.id.personal_name_tv));
        // The target typed as 64 is kept on the server as 64.0.
        assertTrue(await(() -> account.data.getAsJsonObject("targets").has("targetWeight")));
        assertEquals("64.0", account.data.getAsJsonObject("targets").get("targetWeight").getAsString());
    }
}
