package com.solmeza.multi.nativedatabase;

/**
 * A sensor setting of the IDO band, as ProtocalCallBack hands it on; the app reads nothing from
 * it.
 */
public class HrSensorParam {
}
