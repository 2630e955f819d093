// Stand-in for MXCHIP's EasyLink Wi-Fi provisioning (com.mxchip is not served). The EasyLink
// encoding belongs to the chip maker and is not rebuilt: the stand-in keeps the network name and
// password it is given and sends nothing, so no device joins the network through it.
package com.mxchip.easylink;

import android.content.Context;

public class EasyLinkAPI {
    private String ssid;
    private String password;
    private boolean running;

    public EasyLinkAPI(Context context) {
    }

    public void startEasyLink(Context context, String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
        running = true;
    }

    public void stopEasyLink() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
