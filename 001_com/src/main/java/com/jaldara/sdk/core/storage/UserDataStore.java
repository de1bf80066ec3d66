/*
 * Persists UserData objects as individual encrypted files under one base directory. Each object is
 * serialized to JSON with Gson, encoded as UTF-8, encrypted with AesCipher and written to
 * baseDir/fileName. Reading reverses that chain, and listUserData applies readUser to every entry
 * in the directory. Failures in decryption or parsing are printed and turned into null rather than
 * thrown.
 */
package com.jaldara.sdk.core.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jaldara.libs.core.io.FileHelper;
import com.jaldara.sdk.core.crypto.AesCipher;
import com.jaldara.sdk.manager.account.domain.UserData;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class UserDataStore {

	private String baseDir;
	private Gson gson = null;

	public UserDataStore(String baseDir) {
		this.baseDir = baseDir;
		gson = new Gson();
	}
	
	
	/**
	 * Returns null when the file can't be read or when any decrypt or parse step throws, so
	 * callers must check for null.
	 */
	public UserData readUser(String fileName){
		byte[] encoded = FileHelper.readBytes(baseDir+"/"+fileName);
		if (encoded != null) {
			try {
				byte[] decoded = AesCipher.decrypt(encoded);
				String json = new String(decoded,"utf-8");
				return gson.fromJson(json, UserData.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		
		return null;
	}

	/**
	 * Each entry's name is fed back into readUser. An entry that fails to decode still adds a null
	 * element, so the list size matches the number of entries.
	 */
	public  List<UserData>  listUserData(){
		List<UserData>  users  = new ArrayList<UserData>();
		File basedirFile = new File(this.baseDir);
		if(!basedirFile.exists()){
			// The directory is created first, so listFiles scans an existing, possibly empty
			// directory on a fresh install.
			basedirFile.mkdirs();
		}
		File[] files = basedirFile.listFiles();
		for (File file : files) {
			UserData user = readUser(file.getName());
			users.add(user);
		}
		return users;
	}
	
	public void saveUserData(UserData user,String fileName)  {
		final String  path = this.baseDir + "/" +fileName;
		final String userJson  =  gson.toJson(user);
		File file = new File(path);
		File parentFile = file.getParentFile();
		// The parent is taken from the full path rather than from baseDir, so a fileName
		// containing slashes gets its intermediate directories created.
		if(parentFile != null && !parentFile.exists()){
			parentFile.mkdirs();
		}
		byte[] result;
		try {
			result = AesCipher.encrypt(userJson.getBytes("UTF-8"));
			// Encrypt and write errors are only printed; the caller gets no signal that saving
			// failed.
			FileHelper.writeBytes(path, result);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteUser(String fileName) {
		final String path = baseDir+"/"+fileName;
		FileHelper.delete(path);
	}
	
	
	
	public File getUserDataFile(String fileName) {
		final String path = baseDir+"/"+fileName;
		if(!TextUtils.isEmpty(path)){
			File file = new File(path);
			// The returned File is only a path handle and may not exist on disk.
			return file;
		}
		return null;
	}


}
