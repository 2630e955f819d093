package com.solmeza.multi.nativedatabase;

/**
 * What the IDO band says about itself: battery level in percent and firmware version.
 */
public class BasicInfos {
    private int energe;
    private int firmwareVersion;

    public BasicInfos() {
    }

    public int getEnerge() {
        return energe;
    }

    public void setEnerge(int energe) {
        this.energe = energe;
    }

    public int getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(int firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }
}
