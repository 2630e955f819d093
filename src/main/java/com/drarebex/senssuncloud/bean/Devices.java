package com.drarebex.senssuncloud.bean;

/**
 * A device found on the local network by the WiFi scale's service search; allInfo is its
 * announcement text, which holds the device id after "ID=".
 */
public class Devices {
    private String allInfo;

    public String getAllInfo() {
        return allInfo;
    }

    public void setAllInfo(String allInfo) {
        this.allInfo = allInfo;
    }
}
