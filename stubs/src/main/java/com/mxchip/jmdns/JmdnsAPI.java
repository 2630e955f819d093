// Stand-in for MXCHIP's mDNS discovery (com.mxchip is not served): finds the services of a type
// on the local network through Android's network service discovery and reports the devices found
// as a JSON array of objects with "deviceName", "deviceIP", "devicePort" and "allInfo" (the
// service's TXT entries written as key=value, one after another).
package com.mxchip.jmdns;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class JmdnsAPI {
    private final NsdManager nsd;
    private NsdManager.DiscoveryListener discovery;
    private final JSONArray found = new JSONArray();

    public JmdnsAPI(Context context) {
        nsd = (NsdManager) context.getApplicationContext().getSystemService(Context.NSD_SERVICE);
    }

    /** Starts looking for services of the type, e.g. "_easylink._tcp.local.". */
    public void startMdnsService(String type, final JmdnsListener listener) {
        if (nsd == null || discovery != null) return;
        String serviceType = type.endsWith(".local.") ? type.substring(0, type.length() - ".local.".length()) : type;
        discovery = new NsdManager.DiscoveryListener() {
            @Override
            public void onServiceFound(NsdServiceInfo service) {
                nsd.resolveService(service, new NsdManager.ResolveListener() {
                    @Override
                    public void onResolveFailed(NsdServiceInfo info, int errorCode) {
                    }

                    @Override
                    public void onServiceResolved(NsdServiceInfo info) {
                        report(info, listener);
                    }
                });
            }

            @Override
            public void onServiceLost(NsdServiceInfo service) {
            }

            @Override
            public void onDiscoveryStarted(String serviceType) {
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
            }

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                discovery = null;
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
            }
        };
        nsd.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discovery);
    }

    private synchronized void report(NsdServiceInfo info, JmdnsListener listener) {
        StringBuilder all = new StringBuilder();
        for (Map.Entry<String, byte[]> e : info.getAttributes().entrySet()) {
            all.append(e.getKey()).append('=');
            if (e.getValue() != null) all.append(new String(e.getValue(), StandardCharsets.UTF_8));
        }
        try {
            JSONObject device = new JSONObject();
            device.put("deviceName", info.getServiceName());
            device.put("deviceIP", info.getHost() == null ? "" : info.getHost().getHostAddress());
            device.put("devicePort", info.getPort());
            device.put("allInfo", all.toString());
            found.put(device);
        } catch (JSONException e) {
            return;
        }
        if (listener != null) listener.onJmdnsFind(found);
    }

    public void stopMdnsService() {
        if (nsd != null && discovery != null) nsd.stopServiceDiscovery(discovery);
        discovery = null;
    }
}
