package drarebex.blelib.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import drarebex.blelib.db.DBTools;
import drarebex.blelib.model.HealthSport;
import drarebex.blelib.model.Step;
import drarebex.blelib.model.StepItem;

/**
 * Sums one day of stored ten-minute sport records into a Step.
 */
public class StepUtils {

    /**
     * Minutes one sport record covers.
     */
    static final int RECORD_MINUTES = 10;

    /**
     * The day's steps with one item per record, or null when nothing is stored for it. A record
     * without distance gets steps times the stride (0.413 of the height for women, sex 0, 0.415
     * for men) in metres; one without calories gets weight (kg) times km times 1.036 kcal.
     */
    public static Step getStepData(String userId, int year, int month, int day, int height, int sex, float weight) {
        DBTools db = DBTools.getInstance();
        if (db == null) {
            return null;
        }
        String date = String.format(Locale.ENGLISH, "%04d%02d%02d", year, month, day);
        List<HealthSport> records = db.selectData(userId, date, date + "99");
        if (records.isEmpty()) {
            return null;
        }
        float stride = height * (sex == 0 ? 0.413f : 0.415f) / 100f;
        int totalStep = 0;
        int totalDistance = 0;
        int totalCalory = 0;
        int totalActive = 0;
        List<StepItem> items = new ArrayList<>();
        for (HealthSport record : records) {
            int steps = record.getStepCount();
            int distance = record.getDistance() > 0 ? record.getDistance() : Math.round(steps * stride);
            int calory = record.getCalory() > 0 ? record.getCalory() : Math.round(weight * distance / 1000f * 1.036f);
            int active = steps > 0 ? RECORD_MINUTES : 0;
            items.add(new StepItem(record.getDate(), steps, calory, distance, active));
            totalStep += steps;
            totalDistance += distance;
            totalCalory += calory;
            totalActive += active;
        }
        return new Step(year, month, day, totalStep, totalActive, totalCalory, totalDistance, items);
    }
}
