/*
 * Records in the activity's preferences which update version the user chose to ignore. Checking
 * the box stores the version and unchecking stores 0 under the same key, and commit writes
 * synchronously.
 */
package com.jaldara.sdk.business.update;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/** 忽略此版本按钮点击事件 */
class IgnoreVersionListener implements CompoundButton.OnCheckedChangeListener {

	final AutoUpdateActivity activity;

	IgnoreVersionListener(AutoUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// 点击了复选框
		SharedPreferences.Editor editor = activity.sharedPreferences.edit();
		if (isChecked) {
			editor.putString("UPDATE_IGNORE_VERSION", activity.updateVersion);
		} else {
			editor.putString("UPDATE_IGNORE_VERSION", "0");
		}
		editor.commit();
	}
}
