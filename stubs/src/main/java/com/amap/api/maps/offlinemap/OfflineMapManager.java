// Stand-in for AMap's 3D map SDK (com.amap.api.maps is not served; a map renderer is not rebuilt):
// the offline maps. Without AMap's map data no city can be listed or downloaded: the city list is
// empty, a download is refused with an AMapException, and a removal reports that nothing was removed.
package com.amap.api.maps.offlinemap;

import android.content.Context;

import com.amap.api.maps.AMapException;

import java.util.ArrayList;
import java.util.List;

public class OfflineMapManager {

    /** Told of each download's progress and each removal. */
    public interface OfflineMapDownloadListener {
        void onDownload(int status, int completeCode, String name);

        void onCheckUpdate(boolean hasNew, String name);

        void onRemove(boolean success, String name, String describe);
    }

    private static final String NO_MAP_DATA = "离线地图数据无法获取";

    private final Context context;
    private OfflineMapDownloadListener listener;

    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The cities that can be downloaded: none without the map data. */
    public List<OfflineMapCity> getOfflineMapCityList() {
        return new ArrayList<>();
    }

    public void downloadByCityName(String cityName) throws AMapException {
        throw new AMapException(NO_MAP_DATA);
    }

    /** Nothing downloads, so there is nothing to pause. */
    public void pause() {
    }

    /** Nothing was downloaded: the listener hears that nothing was removed. */
    public void remove(String cityName) {
        if (listener != null) {
            listener.onRemove(false, cityName, NO_MAP_DATA);
        }
    }

    public void destroy() {
        listener = null;
    }
}
