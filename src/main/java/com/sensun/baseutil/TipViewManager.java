package com.sensun.baseutil;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sensun.baseutil.tipview.ui.TipView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the warning bars at the head of a screen: Bluetooth off, location service off, location
 * permission missing, and any tip bound to a broadcast action (such as connectivity changes).
 * Each bar shows while its condition holds; its action word opens the matching setting. The
 * receivers live as long as the activity.
 */
public class TipViewManager {

    private static final String TIP_BLUE = "tip_blue";
    private static final String TIP_LOCATION = "tip_location";
    private static final String TIP_PERMISSION = "tip_permission";
    private static final int REQUEST_LOCATION = 0x5a1;

    /** Hears the three device states turning on or off. */
    public interface TipViewCallback {
        void onBlue(boolean isOpenBlue);

        void onPermission(boolean isHasPermission);

        void onLocation(boolean isOpenLocation);
    }

    private final Activity activity;
    private final Map<String, TipView> tips = new LinkedHashMap<>();
    private final Map<String, BroadcastReceiver> receivers = new LinkedHashMap<>();
    private TipViewCallback callback;
    private Boolean lastPermission;

    private TipViewManager(Activity activity) {
        this.activity = activity;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == TipViewManager.this.activity) {
                    for (BroadcastReceiver receiver : receivers.values()) {
                        a.unregisterReceiver(receiver);
                    }
                    receivers.clear();
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }
        });
    }

    public static TipViewManager newInstance(Activity activity) {
        return new TipViewManager(activity);
    }

    public TipViewManager setTipViewCallback(TipViewCallback callback) {
        this.callback = callback;
        return this;
    }

    /** The Bluetooth bar; its action asks the system to turn Bluetooth on. */
    public TipViewManager addBlue(String message, String button) {
        buildTip(BluetoothAdapter.ACTION_STATE_CHANGED, TIP_BLUE, message, button, new TipView.OnTipViewListener() {
            @Override
            public void onClick(TipView tipView) {
                activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            }

            @Override
            public void onTipStatus(TipView tipView) {
                boolean open = getBlueView();
                if (callback != null) {
                    callback.onBlue(open);
                }
            }
        });
        return this;
    }

    /** The location service bar; its action opens the location settings. */
    public TipViewManager addLocation(String message, String button) {
        buildTip(LocationManager.PROVIDERS_CHANGED_ACTION, TIP_LOCATION, message, button, new TipView.OnTipViewListener() {
            @Override
            public void onClick(TipView tipView) {
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }

            @Override
            public void onTipStatus(TipView tipView) {
                boolean open = getLocationView();
                if (callback != null) {
                    callback.onLocation(open);
                }
            }
        });
        return this;
    }

    /** The location permission bar; its action asks for the permission. */
    public TipViewManager addPermission(String message, String button) {
        tips.put(TIP_PERMISSION, new TipView(activity, message, button, new TipView.OnTipViewListener() {
            @Override
            public void onClick(TipView tipView) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_LOCATION);
            }

            @Override
            public void onTipStatus(TipView tipView) {
                getPermissionView();
            }
        }));
        return this;
    }

    /** A bar that follows the broadcasts of the action: each one asks the listener to show or hide it. */
    public TipViewManager buildTip(String action, String message, String button, TipView.OnTipViewListener listener) {
        buildTip(action, action, message, button, listener);
        return this;
    }

    private void buildTip(String action, String key, String message, String button, TipView.OnTipViewListener listener) {
        TipView tipView = new TipView(activity, message, button, listener);
        tips.put(key, tipView);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                tipView.notifyStatus();
            }
        };
        receivers.put(key, receiver);
        activity.registerReceiver(receiver, new IntentFilter(action));
    }

    public TipView getTipView(String action) {
        return tips.get(action);
    }

    /** Puts the bars, in the order they were added, at the top of the view with this id. */
    public void attachToLayoutHead(int layoutId) {
        ViewGroup parent = activity.findViewById(layoutId);
        LinearLayout head = new LinearLayout(activity);
        head.setOrientation(LinearLayout.VERTICAL);
        for (TipView tipView : tips.values()) {
            head.addView(tipView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        parent.addView(head, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Whether Bluetooth is on; shows the Bluetooth bar while it is off. */
    public boolean getBlueView() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return showWhile(TIP_BLUE, adapter == null || !adapter.isEnabled());
    }

    /** Whether a location provider is on; shows the location bar while none is. */
    public boolean getLocationView() {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean open = manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        return showWhile(TIP_LOCATION, !open);
    }

    /**
     * Whether the location permission is granted; shows the permission bar while it is not, and
     * tells the callback when the answer differs from the last check.
     */
    public boolean getPermissionView() {
        boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        showWhile(TIP_PERMISSION, !granted);
        if (lastPermission != null && lastPermission != granted && callback != null) {
            callback.onPermission(granted);
        }
        lastPermission = granted;
        return granted;
    }

    private boolean showWhile(String key, boolean missing) {
        TipView tipView = tips.get(key);
        if (tipView != null) {
            if (missing) {
                tipView.show();
            } else {
                tipView.dismiss();
            }
        }
        return !missing;
    }
}
