package drarebex.blelib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import drarebex.blelib.db.DBTools;
import drarebex.blelib.model.HealthSport;
import drarebex.blelib.model.Sleep;
import drarebex.blelib.model.SleepItem;

/**
 * Reads the night that ends on a day from the stored ten-minute sport records: from 18:00 the day
 * before to 12:00, a record without steps is ten minutes of sleep, deep when the band felt no
 * movement at all (active time 0), light otherwise.
 */
public class SleepUtils {

    static final int NIGHT_START_HOUR = 18;
    static final int NIGHT_END_HOUR = 12;

    public static Sleep getSleepData(String userId, int year, int month, int day) {
        DBTools db = DBTools.getInstance();
        if (db == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
        Calendar end = Calendar.getInstance();
        end.clear();
        end.set(year, month - 1, day, NIGHT_END_HOUR, 0);
        Calendar start = (Calendar) end.clone();
        start.add(Calendar.HOUR_OF_DAY, NIGHT_START_HOUR - NIGHT_END_HOUR - 24);
        List<HealthSport> records = db.selectData(userId, format.format(start.getTime()), format.format(end.getTime()));
        List<SleepItem> items = new ArrayList<>();
        int deep = 0;
        int light = 0;
        String begin = null;
        String last = null;
        for (HealthSport record : records) {
            if (record.getStepCount() > 0) {
                continue;
            }
            int type = record.getActiveTime() == 0 ? 18 : 19;
            if (type == 18) {
                deep += StepUtils.RECORD_MINUTES;
            } else {
                light += StepUtils.RECORD_MINUTES;
            }
            items.add(new SleepItem(record.getDate(), StepUtils.RECORD_MINUTES, type));
            if (begin == null) {
                begin = record.getDate();
            }
            last = record.getDate();
        }
        if (begin == null) {
            return null;
        }
        Sleep sleep = new Sleep();
        sleep.setYear(year);
        sleep.setMonth(month);
        sleep.setDay(day);
        sleep.setBeginDate(begin);
        try {
            Calendar stop = Calendar.getInstance();
            stop.setTime(format.parse(last));
            stop.add(Calendar.MINUTE, StepUtils.RECORD_MINUTES);
            sleep.setEndDate(format.format(stop.getTime()));
        } catch (ParseException e) {
            sleep.setEndDate(last);
        }
        sleep.setDeepSleepMinutes(deep);
        sleep.setLightSleepMinutes(light);
        sleep.setTotalSleepMinutes(deep + light);
        sleep.setList(items);
        return sleep;
    }
}
