/*
 * Offline map screen built on AMap's OfflineMapManager, with this activity as the download
 * listener. The manager's city list is copied into cities and shown by CityAdapter, whose rows
 * call onCityClick. That method chooses remove, pause or download from the city's state. The
 * onDownload and onRemove callbacks, and the pause branch, reload the whole list so rows show
 * current state and progress.
 */
package com.callelia.fitness.business.setting.offlinemap.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.maps.offlinemap.OfflineMapStatus;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线地图：列出可下载的城市，点击未下载的城市开始下载，点击下载中的暂停，点击已下载的删除。
 */
public class DownloadOfflineMapActivity extends BaseActivity implements OfflineMapManager.OfflineMapDownloadListener {

    private OfflineMapManager offlineMapManager;
    /**
     * A snapshot of the manager's cities; rows change only when refreshCities copies the list
     * again.
     */
    private final List<OfflineMapCity> cities = new ArrayList<>();
    private CityAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_offline_map;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText(getString(R.string.offline_map_title));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.offline_map_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CityAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter is created first because refreshCities notifies it immediately.
        offlineMapManager = new OfflineMapManager(this, this);
        refreshCities();
    }

    private void refreshCities() {
        cities.clear();
        cities.addAll(offlineMapManager.getOfflineMapCityList());
        adapter.notifyDataSetChanged();
    }

    private void onCityClick(OfflineMapCity city) {
        int state = city.getState();
        if (state == OfflineMapStatus.SUCCESS) {
            offlineMapManager.remove(city.getCity());
        } else if (state == OfflineMapStatus.LOADING || state == OfflineMapStatus.WAITING) {
            // pause takes no city, so it acts on the manager's downloads in general rather than
            // only on the tapped row. The list is reloaded right away to show the new state.
            offlineMapManager.pause();
            refreshCities();
        } else {
            try {
                // A failed start throws AMapException, whose message is shown as a toast while the
                // screen stays open.
                offlineMapManager.downloadByCityName(city.getCity());
            } catch (AMapException e) {
                ToastUtil.show(e.getErrorMessage());
            }
        }
    }

    @Override
    public void onDownload(int status, int completeCode, String name) {
        if (status == OfflineMapStatus.ERROR) {
            ToastUtil.show(getString(R.string.offline_map_download_error, name));
        }
        // Every callback, progress updates included, reloads the full list and rebinds all rows.
        refreshCities();
    }

    @Override
    public void onCheckUpdate(boolean hasNew, String name) {
    }

    @Override
    public void onRemove(boolean success, String name, String describe) {
        refreshCities();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is null if init never ran, so destroy is called only when it exists.
        if (offlineMapManager != null) {
            offlineMapManager.destroy();
        }
    }

    private String describe(OfflineMapCity city) {
        // Converts the size in bytes to megabytes with one decimal: 52428800 bytes gives "50.0M".
        // The format uses the default locale, so the decimal separator can be a comma.
        String size = String.format("%.1fM", city.getSize() / 1024f / 1024f);
        switch (city.getState()) {
            case OfflineMapStatus.SUCCESS:
                return getString(R.string.offline_map_downloaded, size);
            case OfflineMapStatus.LOADING:
            case OfflineMapStatus.WAITING:
                // Waiting and loading rows show the progress from getcompleteCode instead of the
                // size.
                return getString(R.string.offline_map_loading, city.getcompleteCode());
            default:
                return size;
        }
    }

    private class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            int padding = (int) (15 * getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(getResources().getColor(R.color.text_content));
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around the
            // plain TextView row.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final OfflineMapCity city = cities.get(position);
            ((TextView) holder.itemView).setText(city.getCity() + "  " + describe(city));
            // The click handler captures the city bound at this position; a later rebind replaces
            // it with the current one.
            holder.itemView.setOnClickListener(v -> onCityClick(city));
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }
    }
}
