/*
 * Exposes body-composition calculations as static methods that pass their arguments straight to
 * BodyAlgorithm and return its result unchanged. Only the fat and moisture methods add logic: they
 * compare two yyyy-MM-dd strings with compareDays and pick either an older formula or a V2
 * formula. The two compareDays overloads work as a pair. The String form parses both dates in a
 * fixed UTC+8 zone and hands the Date values to the Date form, which compares them by calendar day
 * only.
 */
package com.drarebex.corelib;

import android.support.annotation.Keep;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@Keep
public class CoreAlgorithmUtil
{

    @Keep
    public static int CountAMR(int age, String gender, int weight, int height)
    {
        return BodyAlgorithm.calcAmr(age, gender, weight, height);
    }

    @Keep
    public static int CountBMR(int age, String gender, float weight, int height, int R)
    {
        return BodyAlgorithm.calcBmr(age, gender, weight, height, R);
    }

    @Keep
    public static float CountBmi(String gender, float height)
    {
        return BodyAlgorithm.calcBmi(gender, height);
    }

    @Keep
    //体年龄
    public static int CountBodyAge(int age, int gender, int weight, int height, int R)
    {
        return BodyAlgorithm.calcBodyAge(age, gender, weight, height, R);
    }

    @Keep
    public static int CountBodyScore(String birthday, String gender, int R)
    {
        return BodyAlgorithm.calcBodyScore(birthday, gender, R);
    }

    @Keep
    public static int CountBodyType(String birthday, String height, String gender, float[] bodyfat, float bmi, float R)
    {
        return BodyAlgorithm.calcBodyType(birthday, height, gender, bodyfat, bmi, R);
    }

    @Keep
    public static float CountBone(int age, String gender, int height)
    {
        return BodyAlgorithm.calcBone(age, gender, height);
    }

    @Keep
    public static float CountBoneMuscle(int age, String gender, String weight, String height, int R, int param)
    {
        return BodyAlgorithm.calcBoneMuscle(age, gender, weight, height, R, param);
    }

    @Keep
    public static float CountFat(int age, String gender, String weight, float height, int R, int param, String d, String m) {
        // dates before the reference date use the older formula
        if(compareDays(d,m)==-1){
            return BodyAlgorithm.calcFat(age, gender, weight, height, R, param);
        }
        // compareDays returns 0 both for the same day and when either string fails to parse, so
        // those cases reach calcFatV2 along with later dates.
        return BodyAlgorithm.calcFatV2(age, gender, weight, height, R, param);
    }

    @Keep
    public static float CountMoisture(int age, String gender, String weight, float height, int R, int param, String d, String m)
    {
        // dates before the reference date use the older formula
        if(compareDays(d,m)==-1){
            return BodyAlgorithm.calcMoisture(age, gender, weight, height, R, param);
        }
        // Only a result of -1 selects calcMoisture; 1 or 0, including the 0 from an unparseable
        // string, selects calcMoistureV2.
        return BodyAlgorithm.calcMoistureV2(age, gender, weight, height, R, param);
    }

    @Keep
    public static float CountMuscle(int age, String gender, int R)
    {
        return BodyAlgorithm.calcMuscle(age, gender, R);
    }

    @Keep
    public static float CountProtein(int age, String gender, String weight, String height, String bodyfat, String t, String water, float R, int a1, int a2)
    {
        return BodyAlgorithm.calcProtein(age, gender, weight, height, bodyfat, t, water, R, a1, a2);
    }

    @Keep
    public static float CountSubFat(int age, String gender, String weight, int R)
    {
        return BodyAlgorithm.calcSubFat(age, gender, weight, R);
    }

    @Keep
    public static int CountVisceralFat(int age, String gender, String height, float weight, int R, int param)
    {
        return BodyAlgorithm.calcVisceralFat(age, gender, height, weight, R, param);
    }

    /**
     * 比较两个日期之间的大小
     */
    public static int compareDays(Date date1, Date date2) {
        // No time zone is set here, so day boundaries follow the device's default zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            // Formatting each Date to yyyy-MM-dd and parsing it back drops the time of day. For
            // example, 09:00 and 21:00 of one day give 0, while 23:00 of one day against 01:00 of
            // the next gives -1.
            Date d1 = sdf.parse(sdf.format(date1));
            Date d2 = sdf.parse(sdf.format(date2));
            if (d1.after(d2)) {
                return 1;
            } else if (d1.before(d2)) {
                return -1;
            }
        } catch (ParseException e) {
        }
        // Reached both when the days are equal and when reparsing throws, so callers cannot tell
        // those two cases apart.
        return 0;
    }
    /**
     * 比较两个日期之间的大小
     */
    public static int compareDays(String date1, String date2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Both strings are read as midnight in a fixed UTC+8 zone, independent of the device
        // setting.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00")); //设置时区
        try {
            Date d1 = sdf.parse(date1);
            Date d2 = sdf.parse(date2);
            // Delegates to the Date overload, which reformats both values in the default zone
            // before comparing.
            return compareDays(d1,d2);
        } catch (ParseException e) {
            // A string that does not parse as yyyy-MM-dd logs the stack trace and yields 0, the
            // same value as equal dates.
            e.printStackTrace();
        }
        return 0;
    }

}
