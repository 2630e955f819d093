/*
 * Holds a device's current and maximum bind counts, as returned by ScaleService.viewBindCount;
 * both stay 0 until set.
 */
package com.drarebex.senssuncloudv2.http.servermodel;

public class BindCountBean {
    private int bindCount;
    private int maxBindCount;
    public int getBindCount() {
        return bindCount;
    }

    public void setBindCount(int bindCount) {
        this.bindCount = bindCount;
    }

    public int getMaxBindCount() {
        return maxBindCount;
    }

    public void setMaxBindCount(int maxBindCount) {
        this.maxBindCount = maxBindCount;
    }


}
