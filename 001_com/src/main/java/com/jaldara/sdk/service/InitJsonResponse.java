/*
 * Holder for an init reply: two integer lists, a nested NeedUpdateResponse, an update path and an
 * int needbind that reads 0 until set.
 */
package com.jaldara.sdk.service;

import java.util.List;

public class InitJsonResponse {
	private List<Integer> init_icon;
	private List<Integer> payChannel;
	private NeedUpdateResponse needupdate;
	private String updatePath;
	private int needbind;

	/**
	 * The list getters return the stored list itself rather than a copy, so a caller's changes
	 * show up in this object.
	 */
	public List<Integer> getInit_icon() {
		return init_icon;
	}

	public int getNeedbind() {
		return needbind;
	}

	public NeedUpdateResponse getNeedupdate() {
		return needupdate;
	}

	public List<Integer> getPayChannel() {
		return payChannel;
	}

	public String getUpdatePath() {
		return updatePath;
	}

	public void setInit_icon(List<Integer> init_icon) {
		this.init_icon = init_icon;
	}

	public void setNeedbind(int needbind) {
		this.needbind = needbind;
	}

	public void setNeedupdate(NeedUpdateResponse needupdate) {
		this.needupdate = needupdate;
	}

	public void setPayChannel(List<Integer> payChannel) {
		this.payChannel = payChannel;
	}

	public void setUpdatePath(String updatePath) {
		this.updatePath = updatePath;
	}

}
