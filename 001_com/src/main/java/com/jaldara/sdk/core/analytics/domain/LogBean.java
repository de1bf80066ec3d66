package com.jaldara.sdk.core.analytics.domain;

public class LogBean {

	//Log event code
	private String number;
	/**
	 * No toString in this package writes errorLog, so setting it does not change any serialized
	 * record.
	 */
	private String errorLog;
	private String time;
	//Client error code
	private String errorTag;
	//Client phone infos
	private String brand;
	private String model;
	private String cpu;
	/**
	 * These int fields default to 0 when never set, so a record prints "0" for them, while unset
	 * String fields print as "null" because StringBuilder.append writes "null" for a null String.
	 */
	private int density;
	private int width;
	private int height;
	private String network;
	/**
	 * Stored as an int, unlike firmwire and sdkVersion, which are free-form strings.
	 */
	private int systemversion;
	private String firmwire;
	private String deviceid;
	//Client user id
	private String uid;
	//Client website
	private String website;
	private String currentIp;
	//Client sdk version
	private String sdkVersion;
	//Mac address
	private String mac;
	//Appkey
	private String appkey;
	//Imei
	private String imei;
	
	
	public String getAppkey() {
		return appkey;
	}

	public String getBrand() {
		return brand;
	}

	public String getCpu() {
		return cpu;
	}

	public String getCurrentIp() {
		return currentIp;
	}

	public int getDensity() {
		return density;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public String getErrorLog() {
		return errorLog;
	}

	public String getErrorTag() {
		return errorTag;
	}

	public String getFirmwire() {
		return firmwire;
	}

	public int getHeight() {
		return height;
	}

	public String getImei() {
		return imei;
	}

	public String getMac() {
		return mac;
	}

	public String getModel() {
		return model;
	}

	public String getNetwork() {
		return network;
	}

	public String getNumber() {
		return number;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public int getSystemversion() {
		return systemversion;
	}

	public String getTime() {
		return time;
	}

	public String getUid() {
		return uid;
	}

	public String getWebsite() {
		return website;
	}

	public int getWidth() {
		return width;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setCpu(String cpu) {
		this.cpu = cpu;
	}

	public void setCurrentIp(String currentIp) {
		this.currentIp = currentIp;
	}

	public void setDensity(int density) {
		this.density = density;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public void setErrorLog(String errorLog) {
		this.errorLog = errorLog;
	}

	public void setErrorTag(String errorTag) {
		this.errorTag = errorTag;
	}

	public void setFirmwire(String firmwire) {
		this.firmwire = firmwire;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setNetwork(String network) {
		this.network = network;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public void setSystemversion(int systemversion) {
		this.systemversion = systemversion;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * The constructor only sets the event code through setNumber; callers must fill in every other
	 * field before calling toString, or those slots print as defaults.
	 */
	public LogBean(String number){
		setNumber(number);
	}
}
