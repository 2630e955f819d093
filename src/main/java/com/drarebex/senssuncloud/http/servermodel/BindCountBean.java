/*
 * Holds a device's current binding count and its allowed maximum as plain ints;
 * ScaleService.viewBindCount returns this type, and both fields start at 0.
 */
package com.drarebex.senssuncloud.http.servermodel;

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
