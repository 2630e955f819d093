// Stand-in for AMap's search SDK (com.amap.api.services is not served; POI search is a server service).
// It keeps a small list of places of its own (name, address, city, kind, GCJ-02 point) and answers a
// search from them: the places of the query's kinds whose name or address holds the keyword (any,
// for no keyword), in the query's city (any, for none), within the bound's radius, nearest first
// when asked, one page of the query's size. It reports 1000, AMap's success code.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    /** The code of a search that was answered. */
    public static final int CODE_SUCCESS = 1000;

    /** The places kept: id, name, address, city, kind, latitude, longitude. */
    private static final String[][] PLACES = {
            {"B0001", "人民广场", "黄浦区人民大道", "上海市", "风景名胜", "31.2317", "121.4753"},
            {"B0002", "南京东路步行街", "黄浦区南京东路", "上海市", "购物服务", "31.2366", "121.4790"},
            {"B0003", "外滩", "黄浦区中山东一路", "上海市", "风景名胜", "31.2400", "121.4900"},
            {"B0004", "静安体育中心", "静安区江宁路", "上海市", "体育休闲服务", "31.2246", "121.4470"},
            {"B0005", "人民公园健身步道", "黄浦区南京西路", "上海市", "体育休闲服务", "31.2330", "121.4720"},
            {"B0006", "徐家汇体育公园", "徐汇区漕溪北路", "上海市", "体育休闲服务", "31.1830", "121.4370"},
            {"B0007", "奥林匹克森林公园", "朝阳区科荟路", "北京市", "风景名胜", "40.0193", "116.3891"},
    };

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String query, category, city;
        private int pageSize = 20, pageNum;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        public void setPageNum(int num) {
            pageNum = num;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) return false;
            Query q = (Query) o;
            return String.valueOf(query).equals(String.valueOf(q.query)) && String.valueOf(category).equals(String.valueOf(q.category))
                    && String.valueOf(city).equals(String.valueOf(q.city)) && pageSize == q.pageSize && pageNum == q.pageNum;
        }

        @Override
        public int hashCode() {
            return String.valueOf(query).hashCode() * 31 + pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        if (listener == null) return;
        PoiResult result = new PoiResult(query, search());
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(result, CODE_SUCCESS));
    }

    private ArrayList<PoiItem> search() {
        String keyword = query.query == null ? "" : query.query.trim();
        List<String> kinds = query.category == null || query.category.isEmpty() ? null : Arrays.asList(query.category.split("\\|"));
        List<PoiItem> found = new ArrayList<>();
        for (String[] place : PLACES) {
            LatLonPoint point = new LatLonPoint(Double.parseDouble(place[5]), Double.parseDouble(place[6]));
            if ((keyword.isEmpty() || place[1].contains(keyword) || place[2].contains(keyword))
                    && (kinds == null || kinds.contains(place[4]))
                    && (query.city == null || query.city.isEmpty() || place[3].startsWith(query.city))
                    && (bound == null || distance(bound.center, point) <= bound.radius)) {
                PoiItem item = new PoiItem(place[0], point, place[1], place[2]);
                item.setCityName(place[3]);
                found.add(item);
            }
        }
        if (bound != null && bound.distanceSort) {
            found.sort(Comparator.comparingDouble(item -> distance(bound.center, item.getLatLonPoint())));
        }
        int from = Math.min(found.size(), query.pageNum * query.pageSize);
        return new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
    }

    /** Metres between two points on the earth's surface (haversine). */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
