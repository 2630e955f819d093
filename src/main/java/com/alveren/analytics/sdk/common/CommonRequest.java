/*
 * Holds device, system and app details for an analytics request as plain strings, with one field
 * per item and a setter and getter for each. Setters store whatever they are given, including
 * null, without checks. Every getter turns a null, empty or whitespace-only field into "-", so
 * callers never read null. Any other value comes back untouched, spaces included. No call order is
 * needed, and an unset field simply reads as "-".
 */
package com.alveren.analytics.sdk.common;

import com.alveren.analytics.sdk.base.IAnalyticsRequest;

/**
 * 公共请求对象
 *
 */
public class CommonRequest implements IAnalyticsRequest {
	//运营商
    private String operator;
    //平台信息
    private String platform;
    //设备品牌
    private String deviceBrand;
    //安卓/ios系统版本
    private String deviceVersion;
    //app客户端版本
    private String appCliVersion;
    //imei
    private String imei;
    //mac地址
    private String mac;
    //sdk版本
    private String sdkVersion;
    //iOS系统版本
    private String oSVersion;
    //主频信息
    private String processor;
    //cpu 品牌
    private String cpuVersion;
    //cpu 使用率
    private String cpuRate;
    //cpu 核心数
    private String cpuCores;
    //GPU 显卡类型
    private String gpuType;
    //GPU使用率
    private String gpuRate;
    //GPU 核心数
    private String gpuCores;
    //存储空间 小米map{rom:xx,stor:xx,sd:xx}
    private String storager;
    //分辨率
    private String resolution;
    //基带版本
    private String baseBandVersion;
    //内核版本
    private String kernelVersion;
    //唯一id
    private String uid;
    //内存
    private String mem;
    
	/**
	 * The blank check trims only for the test: setOperator(" ") reads back "-", but setOperator("
	 * A ") reads back " A " with its spaces.
	 */
	public String getOperator() {
		if(operator == null || "".equals(operator.trim())){
			return "-";
		}
		return operator;
	}
	/**
	 * Stores the value as given, so setting an explicit "-" later reads the same as never setting
	 * the field.
	 */
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public String getPlatform() {
		if(platform == null || "".equals(platform.trim())){
			return "-";
		}
		return platform;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public String getDeviceBrand() {
		if(deviceBrand == null || "".equals(deviceBrand.trim())){
			return "-";
		}
		return deviceBrand;
	}
	public void setDeviceBrand(String deviceBrand) {
		this.deviceBrand = deviceBrand;
	}
	/**
	 * Blank here means null, "" or text that trim() reduces to "", such as spaces or tabs alone.
	 */
	public String getDeviceVersion() {
		if(deviceVersion == null || "".equals(deviceVersion.trim())){
			return "-";
		}
		return deviceVersion;
	}
	public void setDeviceVersion(String deviceVersion) {
		this.deviceVersion = deviceVersion;
	}
	public String getAppCliVersion() {
		if(appCliVersion == null || "".equals(appCliVersion.trim())){
			return "-";
		}
		return appCliVersion;
	}
	public void setAppCliVersion(String appCliVersion) {
		this.appCliVersion = appCliVersion;
	}
	/**
	 * There is no format check on the identifier, and any non-blank text, however short, is
	 * returned.
	 */
	public String getImei() {
		if(imei == null || "".equals(imei.trim())){
			return "-";
		}
		return imei;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public String getMac() {
		if(mac == null || "".equals(mac.trim())){
			return "-";
		}
		return mac;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
	public String getSdkVersion() {
		if(sdkVersion == null || "".equals(sdkVersion.trim())){
			return "-";
		}
		return sdkVersion;
	}
	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}
	/**
	 * Uses the same fallback as the other getters, and this value is kept apart from
	 * deviceVersion, each returned on its own.
	 */
	public String getoSVersion() {
		if(oSVersion == null || "".equals(oSVersion.trim())){
			return "-";
		}
		return oSVersion;
	}
	public void setoSVersion(String oSVersion) {
		this.oSVersion = oSVersion;
	}
	public String getProcessor() {
		if(processor == null || "".equals(processor.trim())){
			return "-";
		}
		return processor;
	}
	public void setProcessor(String processor) {
		this.processor = processor;
	}
	public String getCpuVersion() {
		if(cpuVersion == null || "".equals(cpuVersion.trim())){
			return "-";
		}
		return cpuVersion;
	}
	public void setCpuVersion(String cpuVersion) {
		this.cpuVersion = cpuVersion;
	}
	/**
	 * Rates and counts are strings, so setCpuRate("abc") reads back "abc", and nothing here parses
	 * or bounds them.
	 */
	public String getCpuRate() {
		if(cpuRate == null || "".equals(cpuRate.trim())){
			return "-";
		}
		return cpuRate;
	}
	public void setCpuRate(String cpuRate) {
		this.cpuRate = cpuRate;
	}
	public String getCpuCores() {
		if(cpuCores == null || "".equals(cpuCores.trim())){
			return "-";
		}
		return cpuCores;
	}
	public void setCpuCores(String cpuCores) {
		this.cpuCores = cpuCores;
	}
	public String getGpuType() {
		if(gpuType == null || "".equals(gpuType.trim())){
			return "-";
		}
		return gpuType;
	}
	public void setGpuType(String gpuType) {
		this.gpuType = gpuType;
	}
	public String getGpuRate() {
		if(gpuRate == null || "".equals(gpuRate.trim())){
			return "-";
		}
		return gpuRate;
	}
	public void setGpuRate(String gpuRate) {
		this.gpuRate = gpuRate;
	}
	public String getGpuCores() {
		if(gpuCores == null || "".equals(gpuCores.trim())){
			return "-";
		}
		return gpuCores;
	}
	public void setGpuCores(String gpuCores) {
		this.gpuCores = gpuCores;
	}
	/**
	 * The storage text is not parsed: a map-like string comes back exactly as set, and only a
	 * blank one becomes "-".
	 */
	public String getStorager() {
		if(storager == null || "".equals(storager.trim())){
			return "-";
		}
		return storager;
	}
	public void setStorager(String storager) {
		this.storager = storager;
	}
	public String getResolution() {
		if(resolution == null || "".equals(resolution.trim())){
			return "-";
		}
		return resolution;
	}
	public void setResolution(String resolution) {
		this.resolution = resolution;
	}
	/**
	 * Getter output can be printed or joined directly, since it is never null or empty.
	 */
	public String getBaseBandVersion() {
		if(baseBandVersion == null || "".equals(baseBandVersion.trim())){
			return "-";
		}
		return baseBandVersion;
	}
	public void setBaseBandVersion(String baseBandVersion) {
		this.baseBandVersion = baseBandVersion;
	}
	public String getKernelVersion() {
		if(kernelVersion == null || "".equals(kernelVersion.trim())){
			return "-";
		}
		return kernelVersion;
	}
	public void setKernelVersion(String kernelVersion) {
		this.kernelVersion = kernelVersion;
	}
	/**
	 * A missing id reads as "-", not null, so several requests with no uid set all carry the same
	 * uid text.
	 */
	public String getUid() {
		if(uid == null || "".equals(uid.trim())){
			return "-";
		}
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getMem() {
		if(mem == null || "".equals(mem.trim())){
			return "-";
		}
		return mem;
	}
	/**
	 * Like the other setters, this accepts null, which getMem then reports as "-".
	 */
	public void setMem(String mem) {
		this.mem = mem;
	}
    
}
