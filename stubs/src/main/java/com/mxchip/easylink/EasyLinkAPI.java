// Stand-in for MXCHIP's EasyLink Wi-Fi provisioning (com.mxchip is not served). The EasyLink
// encoding of the network into packet lengths belongs to the chip maker and is not rebuilt: from
// startEasyLink to stopEasyLink the stand-in hands the network name and password plainly to each
// device in pairing mode within reach (a device stand-in listens through listen), as the real
// broadcast would reach it.
package com.mxchip.easylink;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EasyLinkAPI {

    /** A device in pairing mode: it hears the network that a phone sends. */
    public interface Listener {
        void onNetwork(String ssid, String password);
    }

    private static final List<Listener> IN_REACH = new ArrayList<>();
    private static final List<EasyLinkAPI> SENDING = new ArrayList<>();

    private String ssid;
    private String password;

    public EasyLinkAPI(Context context) {
    }

    /** A device enters pairing mode within reach: it hears the networks being sent from now on. */
    public static void listen(Listener device) {
        List<EasyLinkAPI> phones;
        synchronized (EasyLinkAPI.class) {
            IN_REACH.add(device);
            phones = new ArrayList<>(SENDING);
        }
        for (EasyLinkAPI phone : phones) {
            device.onNetwork(phone.ssid, phone.password);
        }
    }

    /** The device leaves pairing mode. */
    public static synchronized void stopListening(Listener device) {
        IN_REACH.remove(device);
    }

    public void startEasyLink(Context context, String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
        List<Listener> devices;
        synchronized (EasyLinkAPI.class) {
            SENDING.add(this);
            devices = new ArrayList<>(IN_REACH);
        }
        for (Listener device : devices) {
            device.onNetwork(ssid, password);
        }
    }

    public void stopEasyLink() {
        synchronized (EasyLinkAPI.class) {
            SENDING.remove(this);
        }
    }
}
