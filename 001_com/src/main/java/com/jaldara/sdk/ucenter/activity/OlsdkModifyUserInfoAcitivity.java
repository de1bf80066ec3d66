/*
 * A password-change page in the user center for the currently signed-in account. onCreate reads
 * the user, inflates the layout and wires the button and the show-password checkbox. A click
 * checks the new password, then sends an edit_pwd request through UcenterNetworkController,
 * passing this page as the callback. prepare shows a loading dialog that action and error both
 * dismiss, so prepare must run before either of them. On success the user is saved and a dialog
 * closes the page; on error the server message is shown and the page also closes.
 */
package com.jaldara.sdk.ucenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.jaldara.libs.base.datainterface.impl.BasicGetDao;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;
import com.jaldara.sdk.R;
import com.jaldara.sdk.domain.SDKResultText;
import com.jaldara.sdk.general.views.SDKDiloagManager;
import com.jaldara.sdk.general.views.SDKLoadingDialog;
import com.jaldara.sdk.general.views.SDKTextDialog;
import com.jaldara.sdk.ucenter.UcenterNetworkController;
import com.jaldara.sdk.ucenter.bean.Parmers;
import com.jaldara.sdk.ucenter.title.AbstractTitleActivityPage;

/**
 * 用户修改信息 类说明
 *
 */
public class OlsdkModifyUserInfoAcitivity extends
		AbstractTitleActivityPage implements View.OnClickListener,CompoundButton.OnCheckedChangeListener ,IUserCenterImpl {

	public OlsdkModifyUserInfoAcitivity(Activity activity) {
		super(activity);
	}

	private Button mModifyButton;
	private CheckBox mPswImage;
	private EditText mNewPassword;
	private User user;
	private SDKTextDialog mErrorDialog;
	private SDKTextDialog mSuccessDialog ;
	
	private SDKLoadingDialog mLoadingDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getIntentData();
		initView();
		// Must follow initView, because findViewById only finds these views once that layout has
		// been inflated.
		initContentView();
		
	}
	
	private void getIntentData(){
		// onClick sends this user's id and access token, and action writes the new password back
		// into it.
		user = AccountManager.getUser();
	}
	
	/**
	 * 初始化View
	 */
	private void initView() {
		// 初始化中间内容的layout，该layout将被显示到中间的FrameLayout
		initContentView(R.layout.olsdk_ucenter_modify_layout);
		// 顶部标题栏显示的标题
		setTitleText(getContext().getString(
				R.string.olsdk_ucenter_modifypwd_title_text));
		setShowUCenter(false);
	}

	/**
	 * 初始化View
	 */
	private void initContentView() {
		mNewPassword = (EditText) findViewById(R.id.newPassword);

		mPswImage = (CheckBox) findViewById(R.id.pswImage);
		mModifyButton = (Button) findViewById(R.id.modifyButton);

		mModifyButton.setOnClickListener(this);
		mPswImage.setOnCheckedChangeListener(this);
	}
	
	
	@Override
	public void onClick(View v) {
		// The empty case is checked first so it gets its own message instead of the length
		// message.
		if(mNewPassword.getText().toString().equals("")){
			Toast.makeText(getContext(), "密码不能为空", Toast.LENGTH_LONG).show();
		}else if(mNewPassword.getText().length() < 7 || mNewPassword.getText().length() > 20){
			Toast.makeText(getContext(), "请输入7至20位字符", Toast.LENGTH_LONG).show();
		}else{
			Parmers parmers = new Parmers();
			parmers.put("act", "edit_pwd");
			parmers.put("uid", user.getUserid());
			parmers.put("pwd", mNewPassword.getText().toString());
			parmers.put("accesstoken", user.getAccesstoken());
			// The tag "modify" is the one action matches on when the reply arrives.
			UcenterNetworkController.getInstance(this).controller("modify", parmers, (Activity) getContext());
		}

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checked shows the password as text; unchecked masks it.
		if (isChecked) {
			// Visible-password variation shows the characters in plain text.
			mNewPassword
					.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			mNewPassword
					.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

		}
	}

	@Override
	public void action(String controllType, Object content) {
		
		// mLoadingDialog is assigned only in prepare, so this line needs prepare to have run
		// first.
		mLoadingDialog.dismiss();
		if(controllType.equals("modify")){
			BasicGetDao dao = (BasicGetDao) content;
			// The password stored comes from the response message, not from the text field.
			String pwd = ((SDKResultText) dao.getItem()).getMsg();
			user.setPwd(pwd);
			saveUser();
			// Pressing the dialog button closes both the dialog and this page.
			mSuccessDialog = SDKDiloagManager.showMsgDialog(this,
					getContext().getString(R.string.olsdk_ucenter_modify_success), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mSuccessDialog.dismiss();
							finish();
						}
					}, 0 ,R.string.olsdk_pay_dialog_fail_iKnow_button_text , null);
			
			mSuccessDialog.dismissLeftButton();
		}
	}

	/**
	 * 存储user
	 */
	private void saveUser() {
		// Writes a UserData record carrying the password, then the User itself, then the static
		// AccountManager copy, so later getUser calls return the updated password.
		UserData mUser = new UserData();	
		mUser.initWithUser(user);
		mUser.setPwd(user.getPwd());
		com.jaldara.sdk.manager.account.AccountManager.getInstance().saveUserData(mUser);
		com.jaldara.sdk.manager.account.AccountManager.getInstance().saveUser(user);
		AccountManager.setUser(user);
	}
	
	@Override
	public void prepare() {
		mLoadingDialog = SDKDiloagManager.showLoadingDialog(activity,R.string.olsdk_ucenter_modify);
	}

	@Override
	public void error(Result result) {
		mLoadingDialog.dismiss();
		// Both the message dialog and its button handler run the same way on failure, so a failed
		// change also leaves the page.
		mErrorDialog = SDKDiloagManager.showMsgDialog(this,result.getErrmsg(), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mErrorDialog.dismiss();
				finish();
			}
		}, 0, R.string.olsdk_pay_dialog_fail_iKnow_button_text, null);
		mErrorDialog.dismissLeftButton();
	}

}
