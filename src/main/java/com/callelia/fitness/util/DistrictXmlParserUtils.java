/*
 * Loads a province, city and district hierarchy from an XML asset into static lookup tables. It
 * reparses only while the province array is null or empty. parse walks the pull-parser events: it
 * collects names on start tags and stores each city's districts and each province's cities on the
 * matching end tags. initProvinceDatas can then copy the tables into a nested, insertion-ordered
 * map supplied by the caller. Cities are keyed by name alone, so when a city name repeats in two
 * provinces, the later district list wins.
 */
package com.callelia.fitness.util;

import android.content.Context;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取 assets/province_data.xml 的省、市、区三级数据：
 * &lt;province name=""&gt;&lt;city name=""&gt;&lt;district name=""/&gt;...
 */
public class DistrictXmlParserUtils {

    private static final String FILE_NAME = "province_data.xml";

    /** 所有省 */
    public static String[] mProvinceDatas;
    /** 省 -> 市 */
    public static Map<String, String[]> mCitisDatasMap = new HashMap<>();
    /** 市 -> 区 */
    public static Map<String, String[]> mDistrictDatasMap = new HashMap<>();

    /**
     * 解析一次后缓存在静态字段里；citysAreaMap 不为 null 时同时填入 省 -> (市 -> 区列表)。
     */
    public static void initProvinceDatas(Context context, Map<String, Map<String, List<String>>> citysAreaMap) {
        // A failed parse leaves the array null, so the next call tries again.
        if (mProvinceDatas == null || mProvinceDatas.length == 0) {
            parse(context);
        }
        if (citysAreaMap != null && mProvinceDatas != null) {
            for (String province : mProvinceDatas) {
                // LinkedHashMap keeps cities in XML order; the order of the outer map depends on
                // the map the caller passes in.
                Map<String, List<String>> cities = new LinkedHashMap<>();
                for (String city : mCitisDatasMap.get(province)) {
                    List<String> districts = new ArrayList<>();
                    for (String district : mDistrictDatasMap.get(city)) {
                        districts.add(district);
                    }
                    cities.put(city, districts);
                }
                citysAreaMap.put(province, cities);
            }
        }
    }

    private static void parse(Context context) {
        List<String> provinces = new ArrayList<>();
        Map<String, String[]> cityMap = new HashMap<>();
        Map<String, String[]> districtMap = new HashMap<>();
        // try-with-resources closes the asset stream whether parsing succeeds or throws.
        try (InputStream input = context.getAssets().open(FILE_NAME)) {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(input, "UTF-8");
            String province = null;
            String city = null;
            List<String> cities = new ArrayList<>();
            List<String> districts = new ArrayList<>();
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getAttributeValue(null, "name");
                    switch (parser.getName()) {
                        case "province":
                            province = name;
                            provinces.add(name);
                            // A new list for each parent keeps sibling provinces or cities from
                            // piling their children into one shared list.
                            cities = new ArrayList<>();
                            break;
                        case "city":
                            city = name;
                            cities.add(name);
                            districts = new ArrayList<>();
                            break;
                        case "district":
                            districts.add(name);
                            break;
                        default:
                            break;
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    // On an end tag, the accumulated list becomes an array under the current
                    // parent's name; the null checks skip end tags that come before any named
                    // parent.
                    if ("city".equals(parser.getName()) && city != null) {
                        districtMap.put(city, districts.toArray(new String[0]));
                    } else if ("province".equals(parser.getName()) && province != null) {
                        cityMap.put(province, cities.toArray(new String[0]));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure returns before the static fields are assigned, so partial results are
            // never published and the old tables stay in place.
            e.printStackTrace();
            return;
        }
        mCitisDatasMap = cityMap;
        mDistrictDatasMap = districtMap;
        // The province array is assigned last, and initProvinceDatas treats it as the marker that
        // parsing is done.
        mProvinceDatas = provinces.toArray(new String[0]);
    }
}
