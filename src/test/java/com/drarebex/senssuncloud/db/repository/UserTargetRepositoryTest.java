/*
 * Checks that UserTargetRepository keeps one target per signed-in user, which is read, changed and
 * saved back one field at a time.
 */
package com.drarebex.senssuncloud.db.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.callelia.fitness.main.ApplicationEx;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A target weight is kept for the user who set it, and another user sees none. */
@RunWith(RobolectricTestRunner.class)
public class UserTargetRepositoryTest {

    private static void login(String id) {
        UserVo user = new UserVo();
        user.setUserId(id);
        ApplicationEx.setmUser(user);
    }

    @Test
    public void theTargetBelongsToTheCurrentUser() {
        Context c = RuntimeEnvironment.getApplication();
        login("u1");
        // An object comes back even before any target is stored, so its fields are set on it
        // directly.
        UserTarget target = UserTargetRepository.getUserTargetForUserId(c);
        target.setTargetWeight("65.0");
        UserTargetRepository.insertOrUpdate(c, target);
        // Reading again before the second change carries the stored weight along, so the second
        // save keeps both the weight and the steps.
        target = UserTargetRepository.getUserTargetForUserId(c);
        target.setTargetSteps("8000");
        UserTargetRepository.insertOrUpdate(c, target);

        UserTarget kept = UserTargetRepository.getUserTargetForUserId(c);
        assertEquals("65.0", kept.getTargetWeight());
        assertEquals("8000", kept.getTargetSteps());
        login("u2");
        // For a user with no target, an object still comes back, only with its fields unset.
        assertNull(UserTargetRepository.getUserTargetForUserId(c).getTargetWeight());
    }
}
