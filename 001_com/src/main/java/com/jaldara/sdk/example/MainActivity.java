/*
 * Demo screen that drives an SDK service through its AIDL interface. On resume it checks runtime
 * permissions and then binds the service; once the connection delivers a non-null IMzwService it
 * sets the static init flag, which every button tap checks first. Taps in onClick call login,
 * logout, pay, silent pay or gift-code methods on the service, each passing a callback stub whose
 * onResult receives an error code. A successful login is posted to the Handler built in onCreate,
 * and a failed one retries login. The back key asks for confirmation before finishing and ending
 * the process.
 */
package com.jaldara.sdk.example;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.util.FileUtil;
import com.jaldara.sdk.general.base.BaseActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.service.EnumError;
import com.jaldara.sdk.service.IMzwLoginCallBack;
import com.jaldara.sdk.service.IMzwPayCallBack;
import com.jaldara.sdk.service.IMzwPostGiftCodeCallBack;
import com.jaldara.sdk.service.IMzwService;
import com.jaldara.sdk.service.IMzwStaPayCallBack;
import com.jaldara.sdk.service.MzwOrder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Static, so it is shared by every instance; it is set when the connection arrives and cleared
	 * on disconnect, and every call in onClick goes through it.
	 */
	static IMzwService mzwService;

	static final String TAG = MainActivity.class.getSimpleName();

	/**
	 * Each button names onClick as its click method, so all taps arrive in onClick, which switches
	 * on the view id.
	 */
	@ViewInject(id = R.id.login, clickMethod = "onClick")
	private Button login;// 登录
	@ViewInject(id = R.id.login_out, clickMethod = "onClick")
	private Button login_out;// 注销
	@ViewInject(id = R.id.product_value)
	private EditText product_value;// 付款金额
	@ViewInject(id = R.id.paybtn, clickMethod = "onClick")
	private Button paybtn;// 付款
	@ViewInject(id = R.id.stapaybtn, clickMethod = "onClick")
	private Button stapaybtn;// 静默支付
	@ViewInject(id = R.id.t_y, clickMethod = "onClick")
	private Button postGiftCode;// 领取礼包码
	@ViewInject(id = R.id.delete_channel_file, clickMethod = "onClick")
	private Button deleteChannelFile;// 删除渠道文件

	private ServiceConnection serviceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.d("MZW_SDK_LOG_TAG", "onServiceConnected");
			// asInterface wraps the raw binder; init turns true only when this yields a non-null
			// proxy, so the buttons do nothing until then.
			mzwService = IMzwService.Stub.asInterface(service);
			if (mzwService != null) {

				init = true;

			}

		}

		@Override
		public void onServiceDisconnected(ComponentName n) {
			Log.e("MZW_SDK_LOG_TAG", "onServiceDisconnected");
			mzwService = null;
			// Clearing init here turns later taps into no-ops instead of calls on a null service.
			init = false;
		}
	};

	// 初始化
	private static Activity mActivity;
	static boolean init = false;// 是否初始化
	private boolean mBound = false;// 本实例是否已绑定服务
	/**
	 * Cleared after the first permission result, so later resumes skip the request and go straight
	 * to binding.
	 */
	private boolean isNeedCheck = true;// 是否还需申请权限

	/**
	 * Called from onResume, so it runs on every resume once permissions are settled, storing this
	 * activity in mActivity and MzwApplication.currentActivity and binding again each time.
	 */
	public void getinitSet() {
		mActivity = this;
		bindService();
		MzwApplication.currentActivity = this;
	}

	// 绑定服务
	private void bindService() {
		Intent intent = new Intent();
		// The service is found by its action and limited to this app's own package;
		// BIND_AUTO_CREATE starts it if it is not running.
		intent.setAction(SERVICE_ACTION);
		intent.setPackage(mActivity.getPackageName());
		mActivity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
		mBound = true;
	}

	// 解绑服务
	private void unBindService() {
		// Nulling the connection after unbinding makes a second call do nothing.
		if (serviceConnection != null && mBound) {
			unbindService(serviceConnection);
			serviceConnection = null;
		}

	}

	// ////////////////权限相关//////////////

	private static final String SERVICE_ACTION = "com.jaldara.sdk.service.MzwService";
	private static final int PERMISSON_REQUESTCODE = 0;

	/**
	 * 需要进行检测的权限数组
	 */
	protected String[] needPermissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS };

	/**
	 * 检查权限
	 */
	private void checkPermissions(String... permissions) {
		// If any permission still needs asking, binding waits: onRequestPermissionsResult clears
		// isNeedCheck, the activity resumes when the system dialog closes, and onResume then binds
		// whatever the user chose.
		List<String> needRequestPermissonList = findDeniedPermissions(permissions);
		if (null != needRequestPermissonList && needRequestPermissonList.size() > 0) {
			ActivityCompat.requestPermissions(this,
					needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]), PERMISSON_REQUESTCODE);
		} else {
			// 加载资源文件
			getinitSet();

		}
	}

	/**
	 * 获取权限集中需要申请权限的列表
	 */
	private List<String> findDeniedPermissions(String[] permissions) {
		List<String> needRequestPermissonList = new ArrayList<String>();
		for (String perm : permissions) {
			// A permission is listed when it is not granted, or when the platform says a rationale
			// should be shown, which happens only after an earlier denial.
			if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED
					|| ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
				needRequestPermissonList.add(perm);
			}
		}
		return needRequestPermissonList;
	}

	/**
	 * 检测是否所有的权限都已经授权
	 */
	private boolean verifyPermissions(int[] grantResults) {
		// An empty array, as delivered when the request is cancelled, counts as all granted.
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] paramArrayOfInt) {
		if (requestCode == PERMISSON_REQUESTCODE) {
			// Set before the results are checked, so denied permissions are not requested again
			// while this instance lives; the user only sees a toast.
			isNeedCheck = false;
			if (!verifyPermissions(paramArrayOfInt)) {
				showToast("请先允许权限,否则会影响程序正常使用");
			}
		}
	}

	// //////////////权限结束//////////////////

	@Override
	public void onResume() {
		super.onResume();
		// 权限检测
		if (Build.VERSION.SDK_INT >= 23 && isNeedCheck) {
			checkPermissions(needPermissions);
		} else {
			// 加载资源文件
			getinitSet();

		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window flags and the no-title feature are set before super.onCreate because a window
		// feature must be requested before any content view is set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		super.onCreate(savedInstanceState);
		// A Handler built without a Looper uses the thread running onCreate, so login results
		// posted from the callback are handled on the UI thread; the MSG_LOGIN case takes no
		// action.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_LOGIN:

					break;
				}
			}
		};
	}

	@Override
	protected void onDestroy() {
		unBindService();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The dialog is shown and the back key is consumed. Other keys go on to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示：");
			builder.setMessage("您确定退出？");
			// The negative button carries the confirm label and quits; the positive one has no
			// listener and only closes the dialog.
			builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
					// System.exit ends the whole process after finish, not just this activity.
					System.exit(0);
				}
			});
			builder.setPositiveButton("容我再想想", null);
			builder.show();
			return true;

		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	public void initBusiness() {

	}

	@Override
	public void initBeforeView() {

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 横屏

	}

	@Override
	public void setView() {
		setContentView(R.layout.activity_main);
	}

	/**
	 * 登录
	 * 
	 * @throws RemoteException
	 */
	public void doLogin() throws RemoteException {

		// Any result other than success or user cancel calls doLogin again from inside the
		// callback, so login repeats until it succeeds or the user cancels.
		mzwService.doLogin(new IMzwLoginCallBack.Stub() {
			@Override
			public void onResult(int error_no, String user) throws RemoteException {
				Log.e("MZW_SDK_LOG_TAG", "user:" + error_no + "|" + user);
				if (error_no == EnumError.SUCCESS) {// 登陆成功
					mHandler.sendEmptyMessage(MSG_LOGIN);
				} else if (error_no == EnumError.USER_CANCEL_LOGIN) {

				} else {
					doLogin();
				}
			}
		});
	}

	private static final int MSG_LOGIN = 1;
	Handler mHandler;

	/**
	 * 付款
	 * 
	 * @throws RemoteException
	 */
	public void doPay(MzwOrder order, String amount) throws RemoteException {
		// Text such as "abc" is rejected with a toast and no service call; "12.5" becomes 12.5 and
		// is set on the order along with a fixed product name and description.
		double money;
		try {
			money = Double.parseDouble(amount);
		} catch (NumberFormatException e) {
			showToast("输入数据不合法");
			return;
		}
		order.setMoney(money);
		Log.e("MZW_SDK_LOG_TAG", "" + money);

		order.setProductname("svip");
		order.setProductdesc("成为svip用户");
		mzwService.doPay(order, new IMzwPayCallBack.Stub() {
			@Override
			public void onResult(int error_no, MzwOrder user) throws RemoteException {

				switch (error_no) {
				case EnumError.SUCCESS:// 充值成功
					break;
				case EnumError.PAY_FAIL:// 充值失败
					break;
				case EnumError.USER_CANCEL_PAY:// 用户取消支付
					break;
				case EnumError.NOLOGIN:// 未登录
					break;
				}

			}
		});

	}

	@Override
	public void initLog() {

	}

	@Override
	public void onClick(View v) {
		// 在确定初始化完成的情况下才能调用
		if (init == true) {
			try {
				switch (v.getId()) {
				case R.id.login:
					doLogin();
					break;
				case R.id.login_out:
					// A logout is followed at once by a new login prompt.
					mzwService.doLogout();
					doLogin();
					break;
				case R.id.paybtn:
					MzwOrder order = new MzwOrder();
					String inputMoney = product_value.getText().toString().trim();
					// Only empty text or exactly "0" becomes "1"; other input such as "0.0" or
					// "abc" goes on to doPay, which parses it.
					if (inputMoney.equals("") || inputMoney.equals("0")) {
						showToast("输入数据不合法，转换为默认值1元进行支付");
						inputMoney = "1";
					}
					doPay(order, inputMoney);
					break;
				case R.id.stapaybtn:
					// Fixed test arguments; the result goes to StaPayCallBackImpl, whose onResult
					// is empty.
					mzwService.doStaPay("trbvftup", "pzv3kylv", "500金币", new StaPayCallBackImpl());
					break;
				case R.id.t_y:
					mzwService.doPostGiftCode("test_gift_code", new IMzwPostGiftCodeCallBack.Stub() {

						@Override
						public void onResult(int code ,String message) throws RemoteException {
						}
					});
					break;
				case R.id.delete_channel_file:
					// Deletes a hidden channel file under the root path that FileUtil reports for
					// this context.
					String path = FileUtil.getRootPath(MainActivity.this) + "data/.systemchannel";
					FileUtil.deleteFile(new File(path));

					break;
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Keeps the activity it is given; onResult is empty, and doLogin uses an anonymous stub
	 * instead.
	 */
	public static class LoginCallBackImpl extends IMzwLoginCallBack.Stub {

	    final MainActivity activity;

	    public LoginCallBackImpl(MainActivity mainactivity) {
	        super();
	        activity = mainactivity;
	    }

	    @Override
	    public void onResult(int resultCode, String msg) throws RemoteException {
	    }
	}

	public static class PayCallBackImpl extends IMzwPayCallBack.Stub {

	    final MainActivity activity;

	    public PayCallBackImpl(MainActivity mainactivity) {
	        super();
	        activity = mainactivity;
	    }

	    @Override
	    public void onResult(int resultCode, MzwOrder order) {
	    }
	}

	public static class PostGiftCodeCallBackImpl extends IMzwPostGiftCodeCallBack.Stub {

	    final MainActivity activity;

	    public PostGiftCodeCallBackImpl(MainActivity mainactivity) {
	        super();
	        activity = mainactivity;
	    }

	    @Override
	    public void onResult(int result, String msg) {
	    }
	}

	/**
	 * Video-pay callback; its default onResult ignores the result.
	 */
	public static class StaPayCallBackImpl extends IMzwStaPayCallBack.Stub {

	    @Override
	    public void onResult(int code, String productInfo) {
	    }
	}
}
