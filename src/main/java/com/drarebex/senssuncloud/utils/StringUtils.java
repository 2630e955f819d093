/*
 * Collects static string, date, URI and class-lookup helpers used across the app. None of them
 * keeps state except the letter list, which is built once when the class loads. The class lookups
 * read the app's own dex file by entry name, and the two getClassesOfPackage overloads differ in
 * returning one name or all matching names.
 */
package com.drarebex.senssuncloud.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import dalvik.system.DexFile;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Holds the 26 upper-case letters A to Z in order.
     */
    public static final List<String> letterList;

    static {
        letterList = new ArrayList<String>();

        for (int i = 0; i < 26; i++) {
            // 97 is 'a'; Locale.ROOT keeps upper-casing the same under every device locale, e.g.
            // 'i' still becomes 'I' under a Turkish locale.
            letterList.add(String.valueOf(Character.toChars(i + 97)).toUpperCase(Locale.ROOT));
        }
    }

    /**
     * 通过URI获取文件本地存储路径
     *
     * @param context
     * @param contentUri
     * @return String
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            // Asks the content resolver for only the DATA column of the URI.
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            // Returns null when the provider gives no cursor or no rows; finally still closes the
            // cursor.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * @param cs 指定的字符串
     * @return 指定的字符串是否是空字符串，空指针，或空字符（空格）
     */
    public static boolean isBlank(String cs) {
        // trim strips every leading and trailing char at or below U+0020, so " \t\n" counts as
        // blank.
        return cs == null || cs.trim().length() == 0;
    }

    /**
     * @param str 指定的字符串
     * @return 判断指定的字符串是否有值
     */
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * 判断字符串是否为空
     *
     * @param str
     * @return boolean
     */
    public static boolean isEmpty(String str) {
        // A length of 0 already implies blank, so this is true only for null or "", and " " gives
        // false, unlike isBlank.
        return (str == null || str.length() == 0) && isBlank(str);
    }

    // 保留两位小数
    public static String BigDecimalNumber(double str) {
        // "#0.00" keeps at least one integer digit and exactly two decimals, so 0.5 gives "0.50";
        // rounding is half-even, so 2.125 gives "2.12", and the decimal separator follows the
        // default locale.
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(str);
    }

    /**
     * 将时间戳转化成日期
     *
     * @param longTime
     * @return
     */
    public static String LongDateToString(long longTime) {
        String strTime = "";
        // 0 is treated as no time and yields an empty string instead of the epoch.
        if (longTime == 0) {
            return strTime;
        }
        // Formats in the device's default time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        strTime = df.format(new Date(longTime));
        return strTime;
    }

    /**
     * 动态获取当前包名下class
     *
     * @param context
     * @param packageName
     * @param split       类名中需包含的字符串
     * @return
     */
    public static Class getActivityClass(Context context,
                                         String packageName, String split) {
        // Null is returned when split is null, no entry matches, or the class cannot be loaded.
        Class content = null;
        try {
            if (split != null) {
                String name = getClassesOfPackage(context, packageName, split);
                if (name != null) {
                    content = Class.forName(name);
                }
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return content;
    }

    public static String getClassesOfPackage(Context context,
                                             String packageName, String split) {
        String classes = null;
        try {
            String packageCodePath = context.getPackageCodePath();
            // Opens the installed APK's dex to list every class name in it.
            DexFile df = new DexFile(packageCodePath);
            Enumeration<String> enumeration = df.entries();
            while (enumeration.hasMoreElements()) {
                String name = enumeration.nextElement();
                // Both tests are substring matches anywhere in the name, not prefix checks.
                if (name.contains(packageName) && name.contains(split)) {
                    if (name.contains("$")) {
                        // Nested names are cut at the last '$', e.g. a.B$C becomes a.B and a.B$1$2
                        // becomes a.B$1.
                        classes = name.substring(0, name.lastIndexOf("$"));
                    } else {
                        classes = name;
                    }
                    // This holds only when the name had a '$', because the cut length then equals
                    // that index, so the first nested-class match returns at once; a top-level
                    // match never returns here, the scan goes on, and the last such match is what
                    // remains in classes.
                    if (classes.length() == name.lastIndexOf("$")) {
                        df.close();
                        return classes;
                    }

                }
            }
            df.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return classes;
    }

    public static String[] getClassesOfPackage(Context context,
                                               String packageName) {
        ArrayList<String> classeNames = new ArrayList<String>();
        try {
            String packageCodePath = context.getPackageCodePath();
            DexFile df = new DexFile(packageCodePath);
            Enumeration<String> enumeration = df.entries();
            while (enumeration.hasMoreElements()) {
                String name = enumeration.nextElement();
                // This is a substring match, and nested classes map to their outer name, so the
                // array can hold the same name several times.
                if (name.contains(packageName)) {
                    if (name.contains("$")) {
                        classeNames.add(name.substring(0, name.lastIndexOf("$")));
                    } else {
                        classeNames.add(name);
                    }
                }
            }
            df.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return classeNames.toArray(new String[classeNames.size()]);
    }

    /**
     * 转化日期
     *
     * @param dateString
     * @param fromFormat
     * @return
     */
    public static Date parse(String dateString, String fromFormat) {
        try {
            // Blank input gives null, while text that does not parse gives the current time.
            if (isBlank(dateString)) {
                return null;
            }
            SimpleDateFormat dateFormat = null;
            dateFormat = new SimpleDateFormat(
                    fromFormat);
            // parse reads from the start of the string and ignores any text after the match.
            return dateFormat.parse(dateString);
        } catch (ParseException e) {
            return new Date();
        }

    }

    /**
     * 按字符串资源格式化
     *
     * @param context
     * @param resId
     * @param objects
     * @return String
     */
    public static String StringFormat(Context context, int resId, Object... objects) {
        // Uses the default locale when formatting numbers.
        return String.format(context.getString(resId), objects);
    }

    /**
     * 判断是否包含中文
     *
     * @param str
     * @return
     */

    public static boolean isContainChinese(String str) {

        // Matches one char in U+4E00 to U+9FA5, the main CJK ideograph block; one such char
        // anywhere makes the result true, and a null str throws.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {

            return true;
        }

        return false;

    }

    /**
     * 获取子字符串 str_startWith 在 str_in中 第n次出现的位置
     *
     * @param str_in
     * @param str_startWith 子字符串
     * @param n             第几次
     * @return
     */
    public static int getStrIndex(String str_in, String str_startWith, int n) {
        // 这是一个模板
        Pattern slashPattern = Pattern.compile(str_startWith);
        // str_startWith is compiled as a regex, so characters such as '.' or '|' act as operators,
        // e.g. "." matches every char.
        Matcher slashMatcher = slashPattern.matcher(str_in);
        int mIdx = 0;
        while (slashMatcher.find()) {
            mIdx++;
            // 第n次出现时停止
            if (mIdx == n) {
                break;
            }
        }
        // With fewer than n matches, or n below 1, -1 is returned.
        if (mIdx != n) {
            return -1;
        }
        // start() is the index of the nth match, e.g. getStrIndex("a/b/c", "/", 2) returns 3.
        return slashMatcher.start();
    }
}
