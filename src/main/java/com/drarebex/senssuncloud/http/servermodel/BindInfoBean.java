package com.drarebex.senssuncloud.http.servermodel;

/**
 * One user bound to a scale, as ScaleService.getBinds lists them: the PIN under which the scale
 * keeps the user.
 */
public class BindInfoBean {

    private String pin;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
