/*
 * Stores an e-mail address and a user id in a SharedPreferences file named after the user's id.
 * getInstance always returns one shared instance but points the static preferences at the given
 * user's file on every call, so all later calls act on the file of the user passed most recently.
 */
package com.jaldara.sdk.ucenter.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.jaldara.sdk.manager.account.domain.User;

public class OlsdkEmailPrefenence {

	private static SharedPreferences preferences;
	
	private static OlsdkEmailPrefenence emailPrefenence;
	
	public static OlsdkEmailPrefenence getInstance(Context context,User user){
		if (emailPrefenence == null) {
			emailPrefenence = new OlsdkEmailPrefenence();
		}
		preferences = context.getSharedPreferences(user.getUserid(), 
				Context.MODE_PRIVATE);
		return emailPrefenence;
	}
	
	private OlsdkEmailPrefenence(){
		
	}
	/**
	 * 
	 * 保存邮箱到手机缓存中
	 * 
	 * @param mail
	 */
	public void saveMail(String mail){
		Editor editor = preferences.edit();
		editor.putString("mail", mail);
		editor.commit();
	}
	/**
	 * 
	 * 获取本地存储的邮箱
	 * 
	 * @return
	 */
	public String getMail(){
		// Both getters return an empty string when the key is missing.
		if(preferences.contains("mail")){
			return preferences.getString("mail", "");
		}else{
			return "";
		}
	}
	/**
	 * 
	 * 清除所有缓冲
	 * 
	 */
	public void deletedMail(){
		// Clears the whole file, so the stored uid is removed along with the mail.
		preferences.edit().clear().commit();
	}
	
	/**
	 * 
	 * 保存用户id到手机缓存中
	 * 
	 * @param uid
	 */
	public void saveUid(String uid){
		Editor editor = preferences.edit();
		editor.putString("uid", uid);
		editor.commit();
	}
	/**
	 * 
	 * 获取本地存储的用户id
	 * 
	 * @return
	 */
	public String getUid(){
		if(preferences.contains("uid")){
			return preferences.getString("uid", "");
		}else{
			return "";
		}
	}
}
