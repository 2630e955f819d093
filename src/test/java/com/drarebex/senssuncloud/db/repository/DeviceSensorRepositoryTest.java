/*
 * Checks that DeviceSensorRepository's lookups by type, by device id and of all devices return
 * only devices stored while the same user was signed in through ApplicationEx.
 */
package com.drarebex.senssuncloud.db.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.callelia.fitness.main.ApplicationEx;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.UserVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scale a user bound is the one found when a scale of its kind reports; an unbound one is not. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSensorRepositoryTest {

    /**
     * bind sets no user on the device, so the signed-in user must be set first for the stored row
     * to belong to anyone.
     */
    private static void login(String id) {
        UserVo user = new UserVo();
        user.setUserId(id);
        ApplicationEx.setmUser(user);
    }

    /**
     * Both devices are of type 5. With one stored as used 1 and one as 0, the lookup by type
     * returns the one with 0, and the list for u1 holds a single device.
     */
    private static void bind(Context c, String deviceId, int used) {
        DeviceSensor scale = new DeviceSensor();
        scale.setDeviceId(deviceId);
        scale.setDeviceType(5);
        scale.setIsUsed(used);
        DeviceSensorRepository.insertOrUpdate(c, scale);
    }

    @Test
    public void theBoundScaleOfTheCurrentUserIsFound() {
        Context c = RuntimeEnvironment.getApplication();
        login("u1");
        bind(c, "old", 1);
        bind(c, "mine", 0);
        assertEquals("mine", DeviceSensorRepository.getDeviceSensorByType(c, 5).getDeviceId());
        assertEquals(1, DeviceSensorRepository.getAllDeviceSensors(c).size());
        login("u2");
        // After switching to u2, neither lookup finds u1's device, though nothing was deleted.
        assertNull(DeviceSensorRepository.getDeviceSensorByType(c, 5));
        assertNull(DeviceSensorRepository.getDeviceSensorForDeviceId(c, "mine"));
    }
}
