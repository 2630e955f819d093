/*
 * Binds a Bluetooth scale and a band to a 175 cm account with a 65 kg target, then opens the main
 * tab with no weighings. In that empty state the tab shows a dash, and tapping the weight gives a
 * no-history toast. Two weighings are then added, and a download-sync-complete broadcast brings
 * the tab up to date with the newer one. The personal home, opened from the avatar, shows both
 * bound cards, plus the WiFi card as unbound with its sample name.
 */
package com.drarebex.senssuncloud.ui.activity.person;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.qingplus.main.MainActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ScaleHalf;
import com.google.gson.JsonObject;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The scale half's home on the measure tab: the last weighing and its body data, and the personal home's device cards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class ScaleHomeTest {

    /**
     * Fails by cast or null pointer if the id is missing or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theLastWeighingAndTheBoundDevicesAreShown() throws Exception {
        Store.User account = ScaleHalf.account("13510000067", 1, "1990-05-01", "175");
        ScaleHalf.bound(account, "0001110100000001");
        ScaleHalf.bound(account, "0001174400000001");
        JsonObject targets = new JsonObject();
        targets.addProperty("targetWeight", "65");
        account.data.add("targets", targets);
        ScaleHalf.sync();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = main.getWindow().getDecorView();
        assertTrue(await(() -> tab.findViewById(R.id.scale_weight_value_tv) != null));
        assertEquals("请赤脚上秤", text(tab, R.id.scale_measure_tip_tv));
        assertEquals("--", text(tab, R.id.scale_weight_value_tv));
        tab.findViewById(R.id.scale_weight_layout).performClick();
        assertEquals("无历史数据，请先测量体重", ScaleHalf.toast());

        long now = System.currentTimeMillis();
        // The day-old weighing is the start that progress is measured from; the hour-old one is
        // the value shown.
        ScaleHalf.weigh("0001110100000001", now - 86400000L, "72.0", "22.0");
        ScaleHalf.weigh("0001110100000001", now - 3600000L, "70.5", "20.3");
        // The tab is expected to reload its weighings on this sync-complete broadcast.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.supra_elektronik.BodyMonitor.ACTION_HEALTH_DOWNLOAD_SYNC_COMPLET"));
        assertTrue(await(() -> "70.5".equals(text(tab, R.id.scale_weight_value_tv))));
        // 70.5 / (1.75 × 1.75) = 23.02, shown as 23.0.
        assertEquals("23.0", text(tab, R.id.scale_bmi_value_tv));
        // 5.5 is 70.5 less the 65 kg target.
        assertEquals("距离目标体重还需减5.5公斤", text(tab, R.id.scale_weight_tip_tv));
        // 1.5 of the 7 kg from the first weighing to the target
        assertEquals(21f, ((CircularProgressBar) tab.findViewById(R.id.scale_weight_progress)).getProgress(), 0.01f);
        assertTrue(text(tab, R.id.scale_fat_value_tv).endsWith("%"));

        tab.findViewById(R.id.scale_user_avatar_iv).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonalHomeActivity.class.getName(), next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(PersonalHomeActivity.class, next).setup().get();
        View root = home.getWindow().getDecorView();
        assertEquals("蓝牙体脂秤", text(root, R.id.scale_ble_name_tv));
        assertEquals(View.VISIBLE, root.findViewById(R.id.scale_ble_bind_true_tv).getVisibility());
        assertEquals("智能手环", text(root, R.id.band_smart_name_tv));
        // No WiFi scale was bound, so its card shows the sample name and the not-bound label.
        assertEquals("示例WiFi体脂秤", text(root, R.id.scale_wifi_name_tv));
        assertEquals(View.VISIBLE, root.findViewById(R.id.scale_wifi_bind_false_tv).getVisibility());
        // The target set as the string 65 is shown with one decimal and the unit.
        assertEquals("65.0公斤", text(root, R.id.target_weight_tv));
    }
}
