/*
 * Groups unrelated helpers: list serialization to a Base64 string and back, manifest meta-data
 * lookup, meal type mapping, date formatting and day differences. SceneList2String and
 * String2SceneList form a pair, and SmartBand reads its stored alarm list through them.
 */
package com.drarebex.senssuncloud.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;

import com.drarebex.dbgreendao.model.MealAndSportPlan;
import com.util.LOG;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class Utils {
    private static final String TAG = "Utils";

    /**
     * Elements must be Serializable; the list is written with Java serialization and then
     * Base64.DEFAULT, which inserts line breaks, and String2SceneList decodes the result.
     */
    public static String SceneList2String(ArrayList sceneList) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            oos.writeObject(sceneList);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String listString = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));

        try {
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return listString;
    }

    public static ArrayList String2SceneList(String listString) {

        // A null listString throws here, and text that is not Base64 makes Base64.decode throw
        // IllegalArgumentException.
        byte[] mobileBytes = Base64.decode(listString.getBytes(), Base64.DEFAULT);

        ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bais);
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        ArrayList objs = null;
        // Null is returned when the stream header cannot be read.
        if (ois == null) {
            return objs;
        }

        try {
            // A stored object that is not an ArrayList throws ClassCastException; read failures
            // leave objs null.
            objs = (ArrayList) ois.readObject();
        } catch (OptionalDataException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            ois.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return objs;
    }


    public static String getMetaValue(Context ctx, String key) {
        // A null context or key, no meta-data block, or a missing package entry all give null.
        if (ctx == null || key == null) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = null;
            if (applicationInfo != null) {
                metaData = applicationInfo.metaData;
            }
            if (null != metaData) {
                // Bundle.getString returns null for a key whose value is not a String, such as an
                // integer in the manifest.
                resultData = metaData.getString(key);
            }

        } catch (PackageManager.NameNotFoundException e) {
            LOG.e(TAG, "error " + e.getMessage());
        }

        return resultData;
    }

    /**
     * 判断哪种饮食类型
     * @param str
     * @return
     */
    public static int getPlanType(String str) {
        int type = 0;
        // Switching on a null string throws NullPointerException; the three listed meal names give
        // MEALS and anything else gives OTHER.
        switch (str) {
            case "早餐":
                type = MealAndSportPlan.MEALS;
                break;
            case "午餐":
                type = MealAndSportPlan.MEALS;
                break;
            case "晚餐":
                type = MealAndSportPlan.MEALS;
                break;
            default:
                type = MealAndSportPlan.OTHER;
                break;
        }
        return type;
    }

    /**
     * 将日期转成字符串
     * @param format
     * @param date
     * @return
     */
    public static String getFormatDate(String format,Date date) {
        // Uses the default locale and time zone; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat format2 = new SimpleDateFormat(format);
        return format2.format(date);
    }


    /**
     * 计算日期差
     * @param startTime
     * @param endTime
     * @return  天数
     */
    public static int diffDate(String startTime, String endTime) {
        long diff;
        long days = 0;
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            // Read as UTC, where every day is 24 hours, so a clock change cannot shorten the span.
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            // parse reads only the leading date, so a trailing time is ignored.
            Date start = df.parse(startTime);
            Date end = df.parse(endTime);
            diff = end.getTime() - start.getTime();
            // Consecutive days give 1, and an end before the start gives a negative count.
            days = diff / (1000 * 60 * 60 * 24);

        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure, null input included, yields 0, the same as for two equal dates.
            return 0;
        }
        return (int) days;
    }
}
