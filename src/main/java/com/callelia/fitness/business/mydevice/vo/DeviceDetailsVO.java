/*
 * Holds the device-list reply, with one class for both the list and each entry. parse reads
 * "data.version" into vertion and hands the "deviceDetails" array to fastjson, which fills one
 * object per entry through the setters.
 */
package com.callelia.fitness.business.mydevice.vo;

import com.alibaba.fastjson.JSON;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表的应答：data.version 为列表版本，data.deviceDetails 为各设备（设备 id 与购买链接）。
 * 列表本身和其中的每一项都用这个类表示。
 */
public class DeviceDetailsVO implements Serializable {

    private String deviceid;
    private String buyUrl;
    private String vertion;
    /**
     * Starts empty, so a reply without "deviceDetails" gives an empty list.
     */
    private List<DeviceDetailsVO> mDeviceDetailsDtos = new ArrayList<>();

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }

    public String getVertion() {
        return vertion;
    }

    public List<DeviceDetailsVO> getmDeviceDetailsDtos() {
        return mDeviceDetailsDtos;
    }

    /**
     * 解析整个应答；缺少 data 时抛出 JSONException。
     */
    public static DeviceDetailsVO parse(String content) throws JSONException {
        // Malformed content also throws JSONException here.
        JSONObject data = new JSONObject(content).getJSONObject("data");
        DeviceDetailsVO vo = new DeviceDetailsVO();
        vo.vertion = data.optString("version");
        JSONArray details = data.optJSONArray("deviceDetails");
        if (details != null) {
            // Replaces the default empty list with fastjson's parse of the array.
            vo.mDeviceDetailsDtos = JSON.parseArray(details.toString(), DeviceDetailsVO.class);
        }
        return vo;
    }
}
