/*
 * Checks that AuthService.syncAppData, given a login's sync data, opens a database for that
 * account, stores the user and the bound device in it, and writes the day's step, distance and
 * calorie totals to the "state" preferences.
 */
package com.callelia.fitness.business.auth.remote;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.callelia.fitness.business.auth.remote.dto.FitUserDataDto;
import com.callelia.fitness.business.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.business.auth.remote.dto.UserDeviceDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AuthServiceTest {

    /** The login's sync keeps the user, the bound scale and the steps in the user's own database, and signs requests as that user. */
    @Test
    public void syncAppDataStoresTheUserInTheAccountsDatabase() {
        ApplicationEx app = ApplicationEx.getInstance();
        // User 42 is 170 cm tall and weighs 60 kg; these two figures drive the distance and
        // calorie checks at the end.
        FitUserDataDto user = new FitUserDataDto();
        user.setUserid("42");
        user.setNickname("Ann");
        user.setHeight(170);
        user.setWeight(60);
        UserDeviceDto scale = new UserDeviceDto();
        scale.setUserid("42");
        scale.setDeviceid("AA:BB");
        scale.setDeviceType(0);
        SyncDataDto sync = new SyncDataDto();
        sync.setTokenid("t");
        sync.setStep(10000);
        sync.setFitUserDataDto(user);
        sync.setUserDeviceDtos(Collections.singletonList(scale));

        new AuthService().syncAppData(sync, "a@b.c", app, AppConfig.getAppConfig(app));

        // The database file is named after the user id: "42" plus ".db".
        assertEquals("42.db", AppConfig.getAppConfig(app).getDataBaseName());
        assertEquals("42", app.getAuthUserId());
        app.refreshDBService(); // read back from the file, not the cached user
        assertEquals("Ann", app.getCurrentUser().getNickName());
        assertEquals("42", app.getServerId());
        // The scale was synced with device type 0, so its binding comes back under that type.
        assertEquals("AA:BB", app.getDBService().selectDeviceBindingModelByType(0).get(0).getDeviceId());
        SharedPreferences steps = app.getSharedPreferences("state", Context.MODE_PRIVATE);
        assertEquals(10000, steps.getInt("steps", 0));
        // 170 × 0.415 = 70.55 cm a step, and 10000 steps × 70.55 cm = 705500 cm = 7.055 km.
        assertEquals(7.055, steps.getFloat("distance", 0), 0.001); // km: 170 cm x 0.415 a step
        // Calories are weight × km × 1.036, here 60 × 7.055 × 1.036 ≈ 438.54. The value is stored
        // as a float, so it is compared within 0.01.
        assertEquals(60 * 7.055 * 1.036, steps.getFloat("calories", 0), 0.01);
    }
}
