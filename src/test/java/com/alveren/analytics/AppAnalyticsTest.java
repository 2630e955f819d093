package com.alveren.analytics;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;
import com.callelia.fitness.main.ApplicationEx;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import apiserver.Store;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The events the screens record reach the log service; one the service refuses is kept on the phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class AppAnalyticsTest {

    private static Activity open(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0])
                .setup().get();
    }

    private static List<String> eventIds(Store.User account) {
        List<String> ids = new ArrayList<>();
        JsonArray events = account.data.has("analyticsEvents") ? account.data.getAsJsonArray("analyticsEvents") : new JsonArray();
        for (JsonElement event : events) {
            ids.add(event.getAsJsonObject().get("eventId").getAsString());
        }
        return ids;
    }

    @Test
    public void theGeneralSettingsPushSwitchIsCountedAndARefusedSendIsKept() throws Exception {
        Store.User account = LocalServerApplication.signIn("13790000001");
        ApplicationEx.getInstance().initUserAnalytics(account.id, account.code);
        Fragment mine = LocalServerApplication.mainTab(4);
        mine.getView().findViewById(R.id.mine_setting_tv).performClick();
        Activity settings = open(mine.getActivity());
        settings.findViewById(R.id.setting_general_layout).performClick();
        Activity general = open(settings);
        CompoundButton push = general.findViewById(R.id.general_jpush_enble_switchButton);

        push.setChecked(true); // pushes off
        assertTrue(await(() -> eventIds(account).contains("4015")));

        // A token kept from before that the log service does not know: the send is refused and kept.
        SPUtils.getInstance(AppAnalytics.CONFIG_ALIYUN).put(AppAnalytics.ALIYUN_STS_MESSAGE_KEY,
                "{\"data\":{\"accessKeyId\":\"STS.old\",\"securityToken\":\"old\",\"timeOut\":"
                        + (System.currentTimeMillis() + 3600000) + ",\"paramMap\":{\"SLS\":{\"endPoint\":\""
                        + LocalServerApplication.server.url() + "\",\"project\":\"fit\",\"logStore\":\"event\"}}}}");
        push.setChecked(false); // pushes on again
        assertTrue(await(() -> {
            try {
                return !AnalyticsDatabaseHelper.getInstance(general).getAnalyticsRequestDao().queryForEq("eventId", "4014").isEmpty();
            } catch (java.sql.SQLException e) {
                throw new IllegalStateException(e);
            }
        }));
        assertTrue(!eventIds(account).contains("4014"));
        assertEquals("", SPUtils.getInstance(AppAnalytics.CONFIG_ALIYUN).getString(AppAnalytics.ALIYUN_STS_MESSAGE_KEY));
    }
}
