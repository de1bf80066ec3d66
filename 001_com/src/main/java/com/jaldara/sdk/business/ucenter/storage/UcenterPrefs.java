/*
 * Reads per-user user-center values from a private SharedPreferences file named by the user's id.
 * getInstance keeps one shared instance but repoints the static preferences on each call, so
 * getters read the file of the user last passed and must not run before the first getInstance.
 */
package com.jaldara.sdk.business.ucenter.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaldara.sdk.manager.account.domain.User;

/**
 * 用户中心业务本地存储存取
 */
public class UcenterPrefs {

    private static SharedPreferences preferences;

    private static UcenterPrefs instance;

    private UcenterPrefs() {
    }

    public static UcenterPrefs getInstance(Context context, User user) {
        if (instance == null) {
            instance = new UcenterPrefs();
        }
        preferences = context.getSharedPreferences(user.getUserid(), Context.MODE_PRIVATE);
        return instance;
    }


    public String getMail() {
        // A missing key yields an empty string.
        return preferences.contains(KEY_MAIL) ? preferences.getString(KEY_MAIL, "") : "";
    }

    public String getUid() {
        return preferences.contains(KEY_UID) ? preferences.getString(KEY_UID, "") : "";
    }

    private static final String KEY_UID = "uid";
    private static final String KEY_MAIL = "mail";
}
