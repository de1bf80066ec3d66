/*
 * Holds one log record's device and session values, each in a private field with a plain getter
 * and setter, on top of the number that the LogBean parent keeps and the constructor sets. Every
 * field carries a distinct @LogEvent index from 0 to 12.
 */
package com.jaldara.libs.function.analytics.domain;

import com.jaldara.libs.function.analytics.annotation.LogEvent;

import java.io.Serializable;

public class BaseLogBean extends LogBean implements Serializable{
	/**
	 * A fixed ID keeps the serialized form from being keyed to a value computed from the class
	 * shape.
	 */
	private static final long serialVersionUID = -5946867119723470013L;
	@LogEvent(0)
	private String brand;
	@LogEvent(2)
	private String cpu;
	@LogEvent(3)
	private int density;
	@LogEvent(4)
	private int width;
	@LogEvent(5)
	private int height;
	@LogEvent(6)
	private String network;
	@LogEvent(7)
	private int systemversion;
	@LogEvent(8)
	private String firmwire;
	@LogEvent(9)
	private String deviceid;
	@LogEvent(10)
	private String uid;
	@LogEvent(11)
	private String website;
	@LogEvent(12)
	private String currentIp;
	/**
	 * Indexed 1 though declared last, so source order is not index order: brand is 0 and cpu is 2.
	 */
	@LogEvent(1)
	private String model;
	/**
	 * This is the only constructor, so Java adds no no-argument one; int fields start at 0 and
	 * String fields at null until their setters run.
	 */
	public BaseLogBean(String number){
		setNumber(number);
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
	public String getFirmwire() {
		return firmwire;
	}
	public int getHeight() {
		return height;
	}
	public String getModel() {
		return model;
	}
	public String getNetwork() {
		return network;
	}
	public int getSystemversion() {
		return systemversion;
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
	
	/**
	 * No setter checks its input; each stores the value as given, null included.
	 */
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
	
	public void setFirmwire(String firmwire) {
		this.firmwire = firmwire;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}
	
	public void setModel(String model) {
		this.model = model;
	}
	
	public void setNetwork(String network) {
		this.network = network;
	}
	
	public void setSystemversion(int systemversion) {
		this.systemversion = systemversion;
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
	
}
