package drarebex.blelib.utils;

import java.util.List;
import java.util.Locale;

import drarebex.blelib.db.DBTools;
import drarebex.blelib.model.BloodPressure;
import drarebex.blelib.model.BloodPressureItem;

/**
 * One day of stored blood-pressure measurements as a BloodPressure.
 */
public class BloodPressureUtils {

    /**
     * The day's measurements with the last one's values, or null when none is stored.
     */
    public static BloodPressure getBloodPressure(String userId, int year, int month, int day) {
        DBTools db = DBTools.getInstance();
        if (db == null) {
            return null;
        }
        List<BloodPressureItem> items = db.selectBloodPressure(userId,
                String.format(Locale.ENGLISH, "%04d%02d%02d", year, month, day));
        if (items.isEmpty()) {
            return null;
        }
        BloodPressureItem last = items.get(items.size() - 1);
        BloodPressure bloodPressure = new BloodPressure();
        bloodPressure.setYear(year);
        bloodPressure.setMonth(month);
        bloodPressure.setDay(day);
        bloodPressure.setSystolicValue(last.getSystolicValue());
        bloodPressure.setDiatolicValue(last.getDiatolicValue());
        bloodPressure.setSilentHeart(last.getSilentHeart());
        bloodPressure.setList(items);
        return bloodPressure;
    }
}
