/*
 * Pairs and shares a Wi-Fi scale through the app's real screens against the local server.
 * ScaleHalf creates accounts and bound devices in the server's Store and syncs them in;
 * ScaleHalf.next(cls) returns the activity the last click started, so each test goes from screen
 * to screen as a user would. A devices.WifiScale is put into pairing mode for one network name and
 * password, and whether a bind reached the server is read from the account's "devices" JSON array.
 */
package com.drarebex.senssuncloud.ui.activity.wifiscale;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ScaleHalf;
import com.drarebex.senssuncloud.ui.activity.person.PersonalHomeActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import apiserver.Store;
import devices.WifiScale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.concurrent.TimeUnit;

/**
 * A Wi-Fi scale paired by sending it the phone's network, and a bound one: its details and users,
 * its QR code shared and scanned by a second account, which binds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class WifiScaleTest {

    /** What a camera pointed at the bitmap reads, as the scanner's decoder reads a frame. */
    private static Result read(Bitmap qr) throws Exception {
        // Copies the bitmap into a row-major int array with the width as stride, then decodes it
        // with a hybrid binarizer, as the scanner does with a camera frame; decode throws if no
        // code is found.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))));
    }

    /** The phone on the Wi-Fi network Home-2.4G, and a scale in reach of it in pairing mode. */
    private static void onHomeNetworkWithAScaleInPairingMode() {
        // Makes the phone report Home-2.4G as its current connection, which the pairing screen
        // shows as the network to send.
        WifiInfo network = ShadowWifiInfo.newInstance();
        shadowOf(network).setSSID("Home-2.4G");
        shadowOf(network).setNetworkId(1);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(network);
        // The scale only joins when it receives this exact network name and password, which is why
        // a near password fails in the tests.
        new WifiScale("0001120100000001", "Home-2.4G", "secret-123").pairingMode();
    }

    /**
     * The owner's QR code decodes to the scale id. A second account with no scale reaches the
     * scanner through the add menu; a scan of unrelated text changes nothing, and the real scan
     * binds the scale, after which both accounts appear among its users.
     */
    @Test
    public void aSharedScaleIsScannedAndBoundBySomeoneElse() throws Exception {
        Store.User owner = ScaleHalf.account("13510000076", 1, "1985-01-01", "180");
        ScaleHalf.bound(owner, "0001120100000001");
        ScaleHalf.sync();
        PersonalHomeActivity home = Robolectric.buildActivity(PersonalHomeActivity.class).setup().get();
        assertEquals("WiFi体脂秤", ((TextView) home.findViewById(R.id.scale_wifi_name_tv)).getText().toString());
        home.findViewById(R.id.scale_wifi_rl).performClick();
        DevWifiScaleInfoActivity info = ScaleHalf.next(DevWifiScaleInfoActivity.class);
        assertEquals("ID:0001120100000001", ((TextView) info.findViewById(R.id.deviceMac)).getText().toString());
        info.findViewById(R.id.scale_share_rl).performClick();
        ShareWifiScaleActivity share = ScaleHalf.next(ShareWifiScaleActivity.class);
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.QR_code_img)).getDrawable()).getBitmap();
        Result scanned = read(qr);
        assertEquals("0001120100000001", scanned.getText());

        // Syncing after the second account is created makes the screens built below belong to that
        // account, which has no scale yet.
        Store.User other = ScaleHalf.account("13510000176", 2, "1987-02-02", "165");
        ScaleHalf.sync();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PersonalHomeActivity second = Robolectric.buildActivity(PersonalHomeActivity.class).setup().get();
        second.findViewById(R.id.scale_wifi_rl).performClick();
        // With no scale bound, the click opens a popup menu rather than the scale details, and its
        // QR entry is chosen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.qr_wifiscale_tv).performClick();
        AddWifiScaleInfoActivity how = ScaleHalf.next(AddWifiScaleInfoActivity.class);
        how.findViewById(R.id.tv_next).performClick();
        QrWifiScaleCaptureActivity camera = ScaleHalf.next(QrWifiScaleCaptureActivity.class);
        // Text that is not a scale id opens no screen and binds nothing on the server.
        camera.handleDecode(new Result("https://example.com/not-a-scale", null, null, null), qr);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The key may be missing entirely or hold an empty array; either means nothing is bound.
        assertTrue(!other.data.has("devices") || other.data.getAsJsonArray("devices").size() == 0);

        camera.handleDecode(scanned, qr);
        AddWifiScaleSuccessActivity bound = ScaleHalf.next(AddWifiScaleSuccessActivity.class);
        assertEquals("WiFi体脂秤  ID:0001120100000001", ((TextView) bound.findViewById(R.id.deviceName)).getText().toString());
        assertEquals("0001120100000001", other.data.getAsJsonArray("devices").get(0).getAsJsonObject().get("deviceId").getAsString());

        // A new home is built so that it loads the fresh binding; the user list comes from the
        // server, hence await.
        second = Robolectric.buildActivity(PersonalHomeActivity.class).setup().get();
        second.findViewById(R.id.scale_wifi_rl).performClick();
        DevWifiScaleInfoActivity sharedInfo = ScaleHalf.next(DevWifiScaleInfoActivity.class);
        sharedInfo.findViewById(R.id.scale_user_rl).performClick();
        UsersWifiScaleActivity users = ScaleHalf.next(UsersWifiScaleActivity.class);
        assertTrue(await(() -> texts(users.findViewById(R.id.scale_user_list)).containsAll(
                java.util.Arrays.asList("秤用户0076", "秤用户0176", "0公斤"))));
    }

    /**
     * The wrong password ends, once 60 s of looper time have passed, with a failure toast and
     * nothing bound; a second try with the right password binds the scale, and a rebuilt home
     * shows it.
     */
    @Test
    public void aScaleInPairingModeGetsTheNetworkAnnouncesItselfAndIsBound() throws Exception {
        Store.User owner = ScaleHalf.account("13510000276", 1, "1985-01-01", "180");
        ScaleHalf.sync();
        onHomeNetworkWithAScaleInPairingMode();

        PersonalHomeActivity home = Robolectric.buildActivity(PersonalHomeActivity.class).setup().get();
        home.findViewById(R.id.scale_wifi_rl).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.add_wifiscale_tv).performClick();
        AddWifiScaleInfoActivity how = ScaleHalf.next(AddWifiScaleInfoActivity.class);
        how.findViewById(R.id.tv_next).performClick();
        JmdnsPairingScaleActivity pairing = ScaleHalf.next(JmdnsPairingScaleActivity.class);
        assertEquals("Home-2.4G", ((TextView) pairing.findViewById(R.id.tv_wifi_name)).getText().toString());
        EditText password = (EditText) pairing.findViewById(R.id.wifi_password_edit);
        password.setText("secret-12");
        pairing.findViewById(R.id.tv_next).performClick();
        // Advancing the looper clock by 60 s lets the pairing's timeout fire without waiting in
        // real time.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("绑定失败，请重试", ScaleHalf.toast());
        assertTrue(!owner.data.has("devices") || owner.data.getAsJsonArray("devices").size() == 0);

        password.setText("secret-123");
        pairing.findViewById(R.id.tv_next).performClick();
        AddWifiScaleSuccessActivity bound = ScaleHalf.next(AddWifiScaleSuccessActivity.class);
        assertEquals("WiFi体脂秤  ID:0001120100000001", ((TextView) bound.findViewById(R.id.deviceName)).getText().toString());
        assertEquals("0001120100000001", owner.data.getAsJsonArray("devices").get(0).getAsJsonObject().get("deviceId").getAsString());
        home = Robolectric.buildActivity(PersonalHomeActivity.class).setup().get();
        assertEquals("WiFi体脂秤", ((TextView) home.findViewById(R.id.scale_wifi_name_tv)).getText().toString());
    }

    /**
     * The first try's 60 s would run out 3 s after the second try starts, 57 s in; the second try
     * still binds, so the first try's timeout does not end it.
     */
    @Test
    public void aSecondTryWithinTheMinuteIsNotCutShortByTheFirstTrysTimeout() throws Exception {
        Store.User owner = ScaleHalf.account("13510000376", 1, "1985-01-01", "180");
        ScaleHalf.sync();
        onHomeNetworkWithAScaleInPairingMode();
        JmdnsPairingScaleActivity pairing = Robolectric.buildActivity(JmdnsPairingScaleActivity.class).setup().get();
        EditText password = (EditText) pairing.findViewById(R.id.wifi_password_edit);
        password.setText("secret-12");
        pairing.findViewById(R.id.tv_next).performClick();
        ShadowLooper.idleMainLooper(57, TimeUnit.SECONDS);

        password.setText("secret-123");
        pairing.findViewById(R.id.tv_next).performClick();
        ScaleHalf.next(AddWifiScaleSuccessActivity.class);
        assertEquals("0001120100000001", owner.data.getAsJsonArray("devices").get(0).getAsJsonObject().get("deviceId").getAsString());
    }

    /**
     * An EasyLink service that resolves with only a MAC attribute neither binds nor fails, and the
     * pairing dialog stays open waiting for a scale.
     */
    @Test
    public void anotherEasyLinkDeviceWithoutAScaleIdIsPassedOver() throws Exception {
        ScaleHalf.account("13510000476", 2, "1990-03-03", "160");
        ScaleHalf.sync();
        JmdnsPairingScaleActivity pairing = Robolectric.buildActivity(JmdnsPairingScaleActivity.class).setup().get();
        // The click starts the discovery whose listeners are fed below.
        pairing.findViewById(R.id.tv_next).performClick();
        NsdManager nsd = (NsdManager) RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE);
        NsdServiceInfo plug = new NsdServiceInfo();
        plug.setServiceName("SmartPlug");
        plug.setServiceType("_easylink._tcp");
        // The found service goes to every listener the app registered for the EasyLink type.
        for (NsdManager.DiscoveryListener search : shadowOf(nsd).getDiscoveryListeners("_easylink._tcp")) {
            search.onServiceFound(plug);
        }
        // The attribute is set after discovery and before resolving, because the resolved service
        // is the one that carries attributes.
        plug.setAttribute("MAC", "C8:93:46:00:00:01");
        for (NsdManager.ResolveListener resolve : shadowOf(nsd).getResolveListeners(plug)) {
            resolve.onServiceResolved(plug);
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
