/*
 * Keeps account records on disk and the signed-in User in memory. Two stores live under a common
 * data directory: a user store holding the User record and a userdata store holding one UserData
 * per account, each looked up by an encrypted key. getInstance builds the singleton, whose
 * constructor creates both directories and stores, so MzwApplication must already be available by
 * then. getCurrentUser serves the cached User and falls back to the stored one when the cache is
 * empty.
 */
package com.jaldara.sdk.manager.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.storage.UserDataStore;
import com.jaldara.sdk.core.storage.UserStore;
import com.jaldara.sdk.core.util.ProcessUtils;
import com.jaldara.sdk.lib.crypto.CryptoUtils;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 账户信息管理器，单例
 * 
 */
@SuppressLint("NewApi")
public class AccountManager {

	private static AccountManager instance;
	/**
	 * Static, so the cached user is shared by all callers; setCurrentUser changes only this cache,
	 * not the stored record.
	 */
	private static User currentUser;
	private UserDataStore userDataStore;
	private UserStore userStore;

	public static AccountManager getInstance() {
		// Locks on the class so concurrent first calls create only one instance.
		synchronized (AccountManager.class) {
			if (instance == null) {
				instance = new AccountManager();
			}
		}
		return instance;
	}

	private AccountManager() {
		initStores();
	}

	public static void setCurrentUser(User user) {
		currentUser = user;
	}

	public static User getCurrentUser() {
		// A user with an empty userid counts as absent, which forces a reload from the user store.
		if (currentUser == null
				|| TextUtils.isEmpty(currentUser.getUserid())) {
			currentUser = getInstance().loadUser();
		}

		return currentUser;
	}
	
	public UserData getUserData(String name) {
		// UserData records are keyed by the encrypted user name, the same key that saveUserData
		// and removeUserData build.
		name= CryptoUtils.encrypt(name);
		UserData userData = null;
		if (userDataStore == null) {
			initStores();
		} else {
			userData = userDataStore.readUser(name);
		}

		return userData;
	}
	
	public String getDataDirectory(Context context) {
		// Defaults to an app-private path; external storage is used only when the write permission
		// is granted and the media is mounted.
		String parent = "/data/data/" + context.getPackageName() + "/jaldara/";
		if (ProcessUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")
				&& Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			parent = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/jaldara/";
		}

		return parent;
	}

	public void initStores() {
		File parentDir = new File(getDataDirectory(MzwApplication.getInstance()) + "userdata");
		File file = new File(getDataDirectory(MzwApplication.getInstance()) + "user");
		if (!parentDir.exists()) {
			parentDir.mkdirs();
		}
		if (!file.exists()) {
			file.mkdirs();
		}
		if (parentDir != null) {
			userDataStore = new UserDataStore(parentDir
					.getAbsolutePath());
		}
		if (file != null) {
			userStore = new UserStore(file
					.getAbsolutePath());
		}
	}

	public void saveUser(User user) {
		if (user == null)
			return;

		// For a User this gives the same key that loadUser and clearUser build, so all three work
		// on one stored User record.
		String name = CryptoUtils.encrypt(user.getClass().getSimpleName());
		if (userStore == null) {
			initStores();
		} else {
			userStore.saveUser(user,
					name);
		}
	}
	
	public void saveUserData(UserData userData) {
		if (userData == null)
			return;

		String name= CryptoUtils.encrypt(userData.getUserName());
		if (userDataStore == null) {
			initStores();
		} else {
			userDataStore.saveUserData(userData,
					name);
		}
	}

	public UserData findUserByPhone(String number) {
		UserData result = null;
		List<UserData> list = getAllUserData();
		for (UserData userData : list) {
			// The list is scanned newest first, so the most recent account with this phone wins;
			// number must not be null.
			if (number.equals(userData.getPhone())) {
				result = userData;
				break;
			}
		}
		return result;
	}
	
	public void removeUserData(UserData userData) {
		if (userData == null)
			return;

		String name = CryptoUtils.encrypt(userData.getUserName());
		if (userDataStore == null) {
			initStores();
		} else {
			userDataStore.deleteUser(name);
		}
	}
	
	public List<UserData> getAllUserData() {
		List<UserData> allUserData = new ArrayList<UserData>();
		if (userDataStore == null) {
			initStores();
		} else {
			allUserData = userDataStore.listUserData();

			if (!allUserData.isEmpty()) {
				// Sorted by time, newest first, so index 0 is the latest account and
				// getFirstUserData returns it.
				Collections.sort(allUserData, new UserDataComparator(this));
			}
		}

		return allUserData;
	}
	
	public UserData getFirstUserData() {
		List<UserData> allUserData = getAllUserData();

		UserData result = null;
		if (allUserData.size() > 0) {
			result = allUserData.get(0);
		}

		return result;
	}

	public User loadUser() {
		String name = CryptoUtils.encrypt(User.class.getSimpleName());
		User user = null;
		if (userStore == null) {
			initStores();
		} else {
			user = userStore.readUser(name);
		}

		return user;
	}

	public void clearUser() {
		String name = CryptoUtils.encrypt(User.class.getSimpleName());
		if (userStore == null) {
			initStores();
		} else {
			userStore.deleteUser(name);
		}
	}

}
