/*
 * Provides the same encrypted-file persistence as UserDataStore, but for User objects. saveUser
 * turns a User into Gson JSON, then UTF-8 bytes, then AesCipher output, and writes it to
 * baseDir/fileName; readUser undoes each step in reverse order. Both sides must use the same
 * cipher and charset for a saved file to read back. Errors are printed and swallowed, so a failed
 * read gives null and a failed save gives the caller nothing.
 */
package com.jaldara.sdk.core.storage;

import com.google.gson.Gson;
import com.jaldara.libs.core.io.FileHelper;
import com.jaldara.sdk.core.crypto.AesCipher;
import com.jaldara.sdk.manager.account.domain.User;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class UserStore {

	private String baseDir;
	private Gson gson = null;

	public UserStore(String baseDir) {
		this.baseDir = baseDir;
		gson = new Gson();
	}
	
	
	public User readUser(String fileName){
		byte[] encoded = FileHelper.readBytes(baseDir+"/"+fileName);
		if (encoded != null) {
			try {
				byte[] decoded = AesCipher.decrypt(encoded);
				String json = new String(decoded,"utf-8");
				// Fields missing from the stored JSON are left unset rather than causing an error.
				return gson.fromJson(json, User.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		
		return null;
	}

	
	public void saveUser(User user,String fileName)  {
		final String  path = this.baseDir + "/" +fileName;
		final String userJson  =  gson.toJson(user);
		File file = new File(path);
		File parentFile = file.getParentFile();
		// Missing intermediate directories are created, so writing to a nested fileName does not
		// fail.
		if(parentFile != null && !parentFile.exists()){
			parentFile.mkdirs();
		}
		byte[] result;
		try {
			result = AesCipher.encrypt(userJson.getBytes("UTF-8"));
			FileHelper.writeBytes(path, result);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteUser(String fileName) {
		final String path = baseDir+"/"+fileName;
		// Deletion goes through the same baseDir/fileName path that saveUser writes to.
		FileHelper.delete(path);
	}

}
