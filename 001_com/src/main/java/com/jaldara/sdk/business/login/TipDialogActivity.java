/*
 * Dialog driven by the "flag" extra. Flag "0" asks the user to change their username, and "1" asks
 * them to rebind their phone. Flags "2" and "3" confirm that a rename or phone change has
 * finished: they write the new value into the current user and save it. With flag "0" or "1", the
 * button opens ModifyUserNameActivity or ModifyUserPhoneActivity with the uid. With any other
 * flag, it auto-logs in with the first stored account, or opens LoginRegistActivity if no account
 * is stored. A successful auto-login reopens this dialog with flag "0" or "1" while the user
 * record still marks the name or phone for change, and otherwise starts token refresh. Every flag
 * shows a support QQ number.
 */
package com.jaldara.sdk.business.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.core.util.ResultNotifier;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.util.TokenRefresher;
import com.jaldara.sdk.general.base.DialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;

/**
 * 描述： 防串改窗口
 *
 * 
 */
public class TipDialogActivity extends DialogActivity  implements View.OnClickListener,HttpCallback{

	private User mUser = null;
	private UserData userData = null;
    /**
     * This default is overwritten in initBusiness. If the "flag" extra is missing it becomes null,
     * no branch matches, and the button falls through to auto-login.
     */
    private String resetFlag = "0";
    private String uid = "0000000";
    private String newName = "";
    private String rebindPhone = "";
    private String oldUserName = "";
    
	@ViewInject(id = R.id.mzw_sdk_id_tipdialog_title)
    private TextView mzw_sdk_id_tipdialog_title;
	@ViewInject(id = R.id.mzw_sdk_id_tipdialog_target_rename,clickMethod="onClick")
    private Button mzw_sdk_id_tipdialog_target_rename;
	@ViewInject(id = R.id.mzw_sdk_id_tipdialog_msg)
    private TextView mzw_sdk_id_tipdialog_msg;
	@ViewInject(id = R.id.mzw_sdk_id_tipdialog_qq)
    private TextView mzw_sdk_id_tipdialog_qq;
	
	/**
	 * Reads the stored QQ value, falling back to a fixed default, and keeps only the first entry
	 * of a comma-separated list. For example, "111,222" becomes "111", while "111" is returned
	 * unchanged.
	 */
	private String getPosterQq() {
	String	posterQq = PrefsHelper.getPrefString(this, "mzw_spf", "mzw_poster_qq", "123456789");
	//转换
	if(!StringUtils.isEmpty(posterQq)){
		String[] qqArr = posterQq.split(",");
		if(qqArr.length > 1){
			posterQq = qqArr[0];		
		}
	}
		return posterQq;
	}

	@Override
	public void initBusiness() {
		mUser = AccountManager.getCurrentUser();
		// The old username is captured before a rename changes mUser, so the data stored under the
		// old name can be removed later. This assumes a current user exists.
		oldUserName = mUser.getUsername();
		userData = new UserData();
		   resetFlag = getIntent().getStringExtra("flag");
	       uid = getIntent().getStringExtra("uid");
	       String posterQq = getPosterQq();
	       // If the stored value is empty, the QQ number from resources is used instead.
	       if(TextUtils.isEmpty(posterQq)){
	    	   posterQq = getString(R.string.mzw_sdk_id_default_qq) ;
	       }
	       
	       mzw_sdk_id_tipdialog_qq.setText(Html.fromHtml(getString(R.string.mzw_sdk_id_tip_essqq, posterQq)));
	      
	    //防串改提示
	       if("0".equals(resetFlag)){
	    	   mzw_sdk_id_tipdialog_msg.setText(R.string.mzw_sdk_id_tip_cannotrepeat);
	    	   mzw_sdk_id_tipdialog_target_rename.setText(R.string.mzw_sdk_id_button_rename);
	       }else if("1".equals(resetFlag)){
	    	   mzw_sdk_id_tipdialog_msg.setText(R.string.mzw_sdk_id_tip_use_phone);
	    	   mzw_sdk_id_tipdialog_target_rename.setText(R.string.mzw_sdk_id_button_rebind);
	       }else if("2".equals(resetFlag)){//防串改修改昵称成功
	    	   newName = getIntent().getStringExtra("username");
	    	   // Rename confirmed: update the user, rebuild userData from it, and save both before
	    	   // removing the data stored under the old username.
	    	   mUser.setUsername(newName);
	    	   userData.initWithUser(mUser);
				AccountManager.setCurrentUser(mUser);
				AccountManager.getInstance().saveUser(mUser);
				AccountManager.getInstance().saveUserData(userData);
				//清除之前账户的登录信息
				AccountManager.getInstance().removeUserData(AccountManager.getInstance().getUserData(oldUserName));

	    	   mzw_sdk_id_tipdialog_title.setText(R.string.mzw_sdk_id_tip_title_modify_over);
	    	   mzw_sdk_id_tipdialog_msg.setText(Html.fromHtml(getString(R.string.mzw_sdk_id_tip_reset_name_succes, newName)));
	    	   mzw_sdk_id_tipdialog_target_rename.setText(R.string.mzw_sdk_id_button_next);
	       }else if("3".equals(resetFlag)){//防串改修改绑定手机号成功
	    	   rebindPhone = getIntent().getStringExtra("phone");
	    	   // Phone rebind confirmed: the user is updated and saved the same way, but no entry
	    	   // is removed because the username has not changed.
	    	   mUser.setPhonenumber(rebindPhone);
	    	   userData.initWithUser(mUser);
				AccountManager.setCurrentUser(mUser);
				AccountManager.getInstance().saveUser(mUser);
				AccountManager.getInstance().saveUserData(userData);


	    	   mzw_sdk_id_tipdialog_title.setText(R.string.mzw_sdk_id_statusline_rebind_ok);
	    	   mzw_sdk_id_tipdialog_msg.setText(Html.fromHtml(getString(R.string.mzw_sdk_id_tip_reset_phone_succes, rebindPhone)));
	    	   mzw_sdk_id_tipdialog_target_rename.setText(R.string.mzw_sdk_id_button_next);
	       }
	}

	@Override
	public void setView() {
		TAG = TipDialogActivity.class.getSimpleName();
		setContentView(R.layout.mzw_sdk_id_tipdialog_activity);
	}

	
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.mzw_sdk_id_tipdialog_target_rename:
			//点击后根据按钮跳转对应窗口
			Intent intent = new Intent();
			// Flags "0" and "1" hand the uid to the matching edit screen and close this dialog.
			if("0".equals(resetFlag)){
				intent.setClass(TipDialogActivity.this, ModifyUserNameActivity.class);
				intent.putExtra("uid", uid);
				startActivity(intent);
				 finish();
			}else if("1".equals(resetFlag)){
				intent.setClass(TipDialogActivity.this, ModifyUserPhoneActivity.class);
				intent.putExtra("uid", uid);
				startActivity(intent);
				finish();
			}else {
				// Reached for flags "2", "3" and any unrecognised or null flag.
				userData = AccountManager.getInstance().getFirstUserData();
				if(userData == null){
					startActivity(new Intent(TipDialogActivity.this, LoginRegistActivity.class));
					finish();
				}else{
					AccountFacade.autoLogin(this, userData, this);
				}
				// Runs on both paths, so the dialog closes without waiting for the auto-login
				// result.
				finish();
			}	
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onCancel(String action) {
		
	}
	@Override
	public void onFailure(String action, String code, String msg) {
		// A failed auto-login sends the user to LoginRegistActivity. Every failure shows its
		// message as a toast.
		if (action.equals("LOGIN_AUTOLOGIN")) {
			startActivity(new Intent(TipDialogActivity.this, LoginRegistActivity.class));
			finish();
		}
		showToast(msg);
	}


	@Override
	public void onSuccess(String action, Bundle params) {
           // A rename mark is checked before a phone mark. If R_username is "1", the dialog
           // reopens with flag "0", even when R_phone is also "1". Only when neither is "1" does
           // token refresh start. A null user does nothing.
           if (action.equals("LOGIN_AUTOLOGIN")) {
				mUser = (User) params.getSerializable("user");
				if(mUser != null){
		            Intent intent = new Intent(this, TipDialogActivity.class);
					//用户昵称变更使用新的提示框，需要自动login后再次判断	
		            if("1".equals(mUser.getR_username())){
						intent.putExtra("flag", "0");
						intent.putExtra("uid", mUser.getUserid());
						startActivity(intent);
						finish();
					}else if("1".equals(mUser.getR_phone())){
						intent.putExtra("flag", "1");
						intent.putExtra("uid", mUser.getUserid());
						startActivity(intent);
						finish();
					}else{
						TokenRefresher.start();
					}
				}
		} 
	}
	@Override
	public void onFinish(String arg0) {
		
	}
	@Override
	public void onStart(String arg0) {
		
	}

	
}
