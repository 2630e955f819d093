package com.drarebex.senssuncloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.callelia.fitness.business.auth.LoginActivity;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.DialogAction;
import com.drarebex.senssuncloud.http.service.UserService;
import com.drarebex.senssuncloud.utils.ViewUserInfo;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import apiserver.Store;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The scale half's tests' start: an account signed in, and its scale user synced as LoginActivity does. */
public final class ScaleHalf {

    private ScaleHalf() {
    }

    /** An account with a scale user of this sex (1 man), birthday and height, signed in but not synced yet. */
    public static Store.User account(String phone, int sex, String birthday, String height) {
        Store.User account = LocalServerApplication.signIn(phone);
        JsonObject user = new JsonObject();
        user.addProperty("userId", account.id);
        user.addProperty("name", "秤用户" + phone.substring(7));
        user.addProperty("phone", phone);
        user.addProperty("sex", sex);
        user.addProperty("birthday", birthday);
        user.addProperty("height", height);
        user.addProperty("activity", 1);
        user.addProperty("createTime", "2020-01-01");
        account.data.add("scaleUser", user);
        return account;
    }

    /** Binds the device to the account on the server, as an earlier bind did. */
    public static void bound(Store.User account, String deviceId) throws IOException {
        HttpURLConnection bind = (HttpURLConnection) new URL(LocalServerApplication.server.url()
                + "/v1/device/bindDevice?maxBind=999&deviceId=" + deviceId + "&token=" + account.xsToken).openConnection();
        bind.setRequestMethod("POST");
        assertEquals(200, bind.getResponseCode());
    }

    /** A weighing of the scale saved in the local database, as the scale's service saves one. */
    public static ScaleRecord weigh(String deviceId, long time, String kg, String fat) {
        ScaleRecord record = new ScaleRecord(1, ScaleRecord.IsSendType.UnUP.Value());
        record.setDeviceId(deviceId);
        record.setTimestamp(time);
        RecordControl.setValue(record, "02", kg);
        RecordControl.setValue(record, "03", fat);
        ScaleRecordRepository.insertOrUpdate(RuntimeEnvironment.getApplication(), record);
        return record;
    }

    /** Deletes the weighings of the local database, which outlives a test's application. */
    public static void forgetWeighings() {
        Application c = RuntimeEnvironment.getApplication();
        for (ScaleRecord record : ScaleRecordRepository.getScaleRecordForCloumnRecordType(c, "02", 1, false)) {
            ScaleRecordRepository.deleteScaleRecord(c, record);
        }
    }

    /** The text of the toast shown last (the utilities' toasts show their text in a view of their own). */
    public static String toast() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join("", LocalServerApplication.texts(toast.getView()));
    }

    /** The screen the last click started (by the application, or by a fragment of one of HOSTS), built from its intent. */
    public static <T extends Activity> T next(Class<T> expected, Activity... hosts) throws InterruptedException {
        Intent[] open = {null};
        assertTrue(expected.getSimpleName(), LocalServerApplication.await(() -> {
            open[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            for (int i = 0; open[0] == null && i < hosts.length; i++) {
                open[0] = shadowOf(hosts[i]).getNextStartedActivity();
            }
            return open[0] != null;
        }));
        assertEquals(expected.getName(), open[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, open[0]).setup().get();
    }

    /** A phone that may scan: location allowed and on. */
    public static void mayScan() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Syncs the signed-in account's scale user, settings, targets and devices into the local database, as signing in does. */
    public static void sync() throws InterruptedException {
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        boolean[] done = {false};
        ViewUserInfo sync = new ViewUserInfo();
        sync.setOnViewUserInfoStatus(new ViewUserInfo.OnViewUserInfo() {
            @Override
            public void OnRequestFail(Throwable throwable) {
                throw new AssertionError(throwable);
            }

            @Override
            public void OnRequestSuc() {
                done[0] = true;
            }
        });
        sync.ViewUserInfo(host, new RetrofitManager().create(UserService.class), new DialogAction(host));
        assertTrue("the scale user is synced", LocalServerApplication.await(() -> done[0]));
    }
}
