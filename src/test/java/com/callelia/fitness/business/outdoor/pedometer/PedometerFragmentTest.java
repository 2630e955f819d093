package com.callelia.fitness.business.outdoor.pedometer;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.callelia.fitness.business.outdoor.StepMainActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.business.DevicesSteps;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import apiserver.Store;
import devices.StepSensor;

/** The step tab: the step service counts the phone's step counter, the screen shows the day's total and the server gets it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class PedometerFragmentTest {

    @Test
    public void theStepServiceCountsTheSensorsStepsAndTheDaysTotalIsShownAndSent() throws Exception {
        Store.User account = LocalServerApplication.signIn("13900000058");
        ApplicationEx app = ApplicationEx.getInstance();
        UserModel user = app.getCurrentUser();
        user.setHeight(170);
        user.setCurrentWeight(60);
        app.getDBService().updateUser(user);
        StepSensor sensor = new StepSensor(app);
        sensor.walk(3000); // the counter's steps since the phone started, before the app counts
        // the phone hands the step service the app starts to whoever binds it
        StepService service = Robolectric.buildService(StepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class), service.onBind(null));

        // the step challenge's page links to the step tab
        Intent next = DevicesSteps.stepTab();
        shadowOf(app).clearStartedServices(); // the ones the app started on the way
        ActivityController<StepMainActivity> controller = Robolectric.buildActivity(StepMainActivity.class, next).setup();
        Activity steps = controller.get();
        assertEquals(StepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        sensor.walk(1); // the first reading is the baseline
        for (int i = 0; i < 120; i++) {
            sensor.walk(1);
            ShadowLooper.idleMainLooper(); // a step a moment
        }
        sensor.walk(0); // a repeated reading is no step
        TextView count = steps.findViewById(R.id.pedometer_step_textView);
        assertTrue("120 steps", await(() -> "120".equals(count.getText().toString())));
        assertEquals("0.084", ((TextView) steps.findViewById(R.id.pedometer_distance_textView)).getText().toString());
        assertEquals("5", ((TextView) steps.findViewById(R.id.pedometer_calorie_textView)).getText().toString());

        // back on the screen after a while, the day's total is sent
        controller.pause().stop().restart().start().resume();
        String today = DateUtils.getCurrentDate("yyyy-MM-dd");
        assertTrue("sent", await(() -> {
            JsonObject days = account.data.getAsJsonObject("pedometer");
            return days != null && days.has(today) && days.getAsJsonObject(today).get("steps").getAsInt() == 120;
        }));

        sensor.walk(5); // steps the counter delivers together in one reading all count
        assertTrue("125 steps", await(() -> "125".equals(count.getText().toString())));
    }
}
