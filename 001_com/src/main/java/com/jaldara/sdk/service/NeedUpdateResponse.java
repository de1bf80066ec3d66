/*
 * Holder for update details: a package name and three ints, vid, force_update and file_size, each
 * reading 0 until set. Because file_size is an int, it cannot exceed 2147483647.
 */
package com.jaldara.sdk.service;

public class NeedUpdateResponse {

	private String packagename;
	private int vid;
	private int force_update;
	private int file_size;

	public int getFile_size() {
		return file_size;
	}

	public int getForce_update() {
		return force_update;
	}

	public String getPackagename() {
		return packagename;
	}

	public int getVid() {
		return vid;
	}

	public void setFile_size(int file_size) {
		this.file_size = file_size;
	}

	public void setForce_update(int force_update) {
		this.force_update = force_update;
	}

	public void setPackagename(String packagename) {
		this.packagename = packagename;
	}

	public void setVid(int vid) {
		this.vid = vid;
	}
}
