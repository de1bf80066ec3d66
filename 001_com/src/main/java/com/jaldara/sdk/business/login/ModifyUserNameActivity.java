/*
 * Lets the user choose a new account name for the uid passed in the intent. Pressing the button
 * trims the entered name and, if it is not empty, sends it with the uid through
 * AccountFacade.loginByName. A failure shows the server message in an inline panel that replaces
 * the tips text. A success opens TipDialogActivity carrying the new name.
 */
package com.jaldara.sdk.business.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.general.base.DialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountFacade;

/**
 * 重新设置账号名称界面
 *
 */

public class ModifyUserNameActivity extends DialogActivity implements View.OnClickListener, HttpCallback {

	@ViewInject(id = R.id.mzw_sdk_id_rename_msg_parent)
	private LinearLayout mzw_sdk_id_rename_msg_parent;

	@ViewInject(id = R.id.mzw_sdk_id_rename_msg)
	private TextView mzw_sdk_id_rename_msg;

	@ViewInject(id = R.id.mzw_sdk_id_rename_tips)
	private TextView mzw_sdk_id_rename_tips;

	@ViewInject(id = R.id.mzw_sdk_id_rename_newname_bet )
	private BlockEditText mzw_sdk_id_rename_newname_bet;

	@ViewInject(id = R.id.mzw_sdk_id_rename_btn, clickMethod = "onClick")
	private Button mzw_sdk_id_rename_btn;

	/**
	 * Replaced in initBusiness by the "uid" extra; getStringExtra returns null when that extra is
	 * missing.
	 */
	private String uid = "00000000";

	private String newName = "";

	@Override
	public void setView() {
		TAG = ModifyUserNameActivity.class.getSimpleName();
		setContentView(R.layout.mzw_sdk_setnewname);
	}

	@Override
	public void initView() {
		mzw_sdk_id_rename_newname_bet .setWidgetMargin(25);

	}

	@Override
	public void initBusiness() {

		uid = getIntent().getStringExtra("uid");
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.mzw_sdk_id_rename_btn:

			// Trimmed, so a name of only spaces counts as empty.
			newName = mzw_sdk_id_rename_newname_bet .getText().toString().trim();

			if (TextUtils.isEmpty(newName)) {
				showToast(R.string.mzw_sdk_newname_empty);
			} else {
				// The result comes back through the HttpCallback methods below, with this activity
				// as the callback.
				AccountFacade.loginByName(this, uid, newName, this);
			}

			break;
		}

	}

	@Override
	public void onStart(String tag) {
		showLoadingDialog();
	}

	@Override
	public void onCancel(String tag) {

	}

	@Override
	public void onFinish(String tag) {
		hidenLoadingDialog();
	}

	@Override
	public void onFailure(String tag, String reason, String msg) {
		// The error is shown inline, not as a toast: the tips are hidden and the message panel is
		// made visible.
		mzw_sdk_id_rename_msg.setText(msg);
		mzw_sdk_id_rename_tips.setVisibility(View.GONE);
		mzw_sdk_id_rename_msg_parent.setVisibility(View.VISIBLE);

	}

	@Override
	public void onSuccess(String tag, Bundle bundle) {
		
		// Any success tag leads here; flag "2" and the new name go to the tip dialog, and this
		// activity stays open underneath.
		Intent mIntent = new Intent(this, TipDialogActivity.class);
		mIntent.putExtra("username", newName);
		mIntent.putExtra("flag", "2");
	    startActivity(mIntent);
		
	}

}
