/*
 * Records SDK events as one-line text entries in files named by event code, and uploads those
 * files to a statistics endpoint. Each public event method builds a typed log bean with its code
 * and fills the shared device and user fields through initLogBean. It then sets its own fields and
 * hands the bean to sendLogBean, which appends the bean's text to the file for that code and at
 * once posts the whole file. A successful post deletes the file, so entries from failed posts stay
 * on disk and go out with the next post of the same file or through sendLogs. A single instance,
 * built from the application context, is shared through getInstance.
 */
package com.jaldara.sdk.core.analytics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.jaldara.sdk.core.analytics.domain.BindLogBean;
import com.jaldara.sdk.core.analytics.domain.ClickLogBean;
import com.jaldara.sdk.core.analytics.domain.ErrorLogBean;
import com.jaldara.sdk.core.analytics.domain.InitLogBean;
import com.jaldara.sdk.core.analytics.domain.LogBean;
import com.jaldara.sdk.core.analytics.domain.LoginLogBean;
import com.jaldara.sdk.core.analytics.domain.LoginTimeLogBean;
import com.jaldara.sdk.core.analytics.domain.PayLogBean;
import com.jaldara.sdk.core.analytics.domain.UpdateLogBean;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.http.Callback;
import com.jaldara.sdk.core.http.HttpUtils;
import com.jaldara.sdk.core.http.RequestParams;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.util.FileUtil;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.core.util.SystemInfoUtils;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.service.Order;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

@SuppressLint("SimpleDateFormat")
public class AnalyticsHelper {

	private static final String TAG = AnalyticsHelper.class.getSimpleName();
	/**
	 * Gives 24-hour timestamps in the device's default time zone; used for every bean's time field
	 * and for the update time in updateLog.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Joined straight after FileUtil.getRootPath(context) by string concatenation, so each file
	 * lands at root + "logs/" + package + "/" + event code.
	 */
	private String rootPath = "logs/";
	private Context context;
	/**
	 * Used in place of context.getPackageName() when that is empty, both in appendLog and in
	 * sendLogs, so the writer and the bulk sender resolve the same directory.
	 */
	private String default_packageName = "com.jaldara.sdk";
	//系统异常
	public final static int SYSTEM_EXCEPTION = 1;
	//一般异常
	public final static int NOMAL_ERROR = 2;

	/**
	 * Holder idiom: the instance is built on the first getInstance call, so
	 * MzwApplication.getInstance() is read then, not when AnalyticsHelper loads.
	 */
	private static class AnalyticsHolder {
		private static final AnalyticsHelper instance = new AnalyticsHelper(MzwApplication.getInstance());
	}

	public static synchronized AnalyticsHelper getInstance() {
		return AnalyticsHolder.instance;
	}

	/**
	 * The context is kept for every later path lookup and for the device data read in initLogBean.
	 */
	AnalyticsHelper(Context context) {
		this.context = context;
	}

	/**
	 * 追加日志信息
	 * 
	 * @param number
	 *            日志编号（文件名）
	 * @param content
	 *            日志内容
	 * @return 日志文件路径
	 */
	private String appendLog(String number, String content) {
		// Opens the file for appending and writes the content as UTF-8; any Throwable during the
		// write is swallowed, so logging never throws into the caller from here. The path is
		// returned whether or not the write worked. Example: number "SDK204000" in package
		// com.example.game gives <root>logs/com.example.game/SDK204000.
		FileOutputStream outputStream = null;
		File file = null;
		try {
			String packageName = context.getPackageName();
			file = new File(FileUtil.getRootPath(context) + rootPath + (TextUtils.isEmpty(packageName) ? default_packageName : packageName) + "/" + number);
			outputStream = getOutputStream(file);
			byte[] bytes = content.getBytes("UTF-8");
			outputStream.write(bytes);
		} catch (Throwable e) {

		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return file.getAbsolutePath();
	}

	/**
	 * 删除指定的文件
	 * 
	 * @param deleteFileName
	 */
	final void deleteFile(String deleteFileName) {
		// Called from the upload callback with the same absolute path that sendLog read; if the
		// file is already gone, nothing is done or logged.
		Log.e("MZW_SDK_LOG_TAG", TAG + " deleteFile---->" + deleteFileName);
		File file = new File(deleteFileName);
		if (file.exists()) {
			if (file.delete()) {
				Log.e("MZW_SDK_LOG_TAG", TAG + " deleteFile---->删除成功！");
			} else {
				Log.e("MZW_SDK_LOG_TAG", TAG + " deleteFile---->删除失败！");
			}
		}
	}

	/**
	 * 读取指定路径文件的内容
	 * 
	 * @param filePath
	 * @return 文件内容（去掉换行）
	 */
	private String getFileContentbyLine(String filePath) {
		// Lines are joined with no separator. Since sendLogBean ends each entry with "\r", which
		// readLine treats as a line end, a file holding "A\rB\r" yields "AB". A missing or
		// unreadable file yields whatever was read so far, at worst "".
		StringBuffer content = new StringBuffer("");
		try {
			FileReader reader = new FileReader(filePath);
			BufferedReader br = new BufferedReader(reader);
			String line = "";
			line = br.readLine();
			while (line != null) {
				content.append(line);
				line = br.readLine();
			}
			br.close();
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return content.toString();
	}

	/**
	 * 获取输出流
	 * 
	 * @param file
	 * @return 文件输出流
	 * @throws FileNotFoundException
	 */
	private static FileOutputStream getOutputStream(File file) throws FileNotFoundException {
		// Missing directories are created first. Append mode means each new entry is added after
		// older entries that were never sent.
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		FileOutputStream outputStream = new FileOutputStream(file, true);
		return outputStream;
	}

	/**
	 * 发送LogBean数据到服务器
	 * 
	 * @param logbean
	 */
	private void sendLogBean(LogBean logbean) {
		// The "\r" ends each entry. The path returned by appendLog goes straight to sendLog, so
		// every event triggers an upload of the whole file for its code.
		sendLog(appendLog(logbean.getNumber(), logbean.toString() + "\r"));
	}

	/**
	 * 记录错误信息日志
	 * 
	 * @param errorType
	 *            返回数据错误类型
	 * @param errorMsg
	 *            返回数据错误信息
	 * @param errorLevel
	 *            NOMAL_ERROR 或 SYSTEM_EXCEPTION，其他值不记录
	 */
	public void errorLog(String errorType, String errorMsg, int errorLevel) {
		// Only NOMAL_ERROR and SYSTEM_EXCEPTION are logged; any other level drops the event. The
		// two levels use different codes, so they collect in separate files.
		if (errorLevel == NOMAL_ERROR) {
			ErrorLogBean nomalErrorLog = new ErrorLogBean("SDK205000");
			initLogBean(context, nomalErrorLog);
			nomalErrorLog.setErrorType(errorType);
			nomalErrorLog.setErrorMsg(errorMsg);
			sendLogBean(nomalErrorLog);
		} else if (errorLevel == SYSTEM_EXCEPTION) {
			ErrorLogBean systemErrorLog = new ErrorLogBean("SDK300000");
			initLogBean(context, systemErrorLog);
			systemErrorLog.setErrorType(errorType);
			systemErrorLog.setErrorMsg(errorMsg);
			sendLogBean(systemErrorLog);
		}
	}

	/**
	 * 软件初始化事件
	 * 
	 * @param errorTag
	 *            事件表号（标识）
	 * @param errorLog
	 *            事件发生的结果
	 */
	public void initLog(String errorTag, String errorLog) {
		// Only the tag and the result text are added on top of the common fields from initLogBean.
		InitLogBean initlogbean = new InitLogBean("SDK300001");
		initLogBean(context, initlogbean);
		initlogbean.setErrorTag(errorTag);
		initlogbean.setErrorLog(errorLog);
		sendLogBean(initlogbean);
	}

	public void loginTimeLog(String errorTag, String startTime, String endTime, String difftime) {
		LoginTimeLogBean loginTimeLogBean = new LoginTimeLogBean("SDK300002");

		this.initLogBean(context, loginTimeLogBean);

		loginTimeLogBean.setErrorTag(errorTag);
		loginTimeLogBean.setStartTime(startTime);
		loginTimeLogBean.setEndTime(endTime);
		loginTimeLogBean.setDifftime(difftime);

		// Unlike the other events, this one also carries the package name and user name. The name
		// is "" when no user is logged in.
		String packageName = context.getPackageName();
		String username = AccountManager.getCurrentUser() == null ? "" : AccountManager.getCurrentUser().getUsername();
		loginTimeLogBean.setPackageName(packageName);
		loginTimeLogBean.setUserName(username);

		// The id stored under "loginUserId" in prefs "mzw_spf" is set only when it is non-empty;
		// otherwise the bean keeps whatever tuid it had.
		String tuid = PrefsHelper.getPrefString(context, "mzw_spf", "loginUserId", "");
		if (!TextUtils.isEmpty(tuid)) {
			loginTimeLogBean.setTuid(tuid);
		}
		sendLogBean(loginTimeLogBean);
	}

	/**
	 * 软件更新事件
	 * 
	 * @param lastVersion
	 *            当前客户端版本
	 * @param currentVersion
	 *            升级后版本
	 */
	public void updateLog(int lastVersion, int currentVersion) {
		UpdateLogBean updatelogbean = new UpdateLogBean("SDK100001");
		initLogBean(context, updatelogbean);
		updatelogbean.setLastVersion(lastVersion);
		updatelogbean.setCurrentVersion(currentVersion);
		// Formatted at call time, independent of the time field that initLogBean already set.
		updatelogbean.setUpdateTime(sdf.format(new Date(System.currentTimeMillis())));
		sendLogBean(updatelogbean);
	}

	/**
	 * 用户登录事件
	 * 
	 * @param errorTag
	 *            事件表号（标识）
	 * @param errorLog
	 *            事件发生的结果
	 * @param session
	 *            登录令牌
	 */
	public void loginLog(String errorTag, String errorLog, String session) {
		LoginLogBean loginLogBean = new LoginLogBean("SDK201000");
		this.initLogBean(context, loginLogBean);

		loginLogBean.setErrorTag(errorTag);
		loginLogBean.setErrorLog(errorLog);
		loginLogBean.setSession(session);
		sendLogBean(loginLogBean);
	}

	/**
	 * 支付相关事件
	 * 
	 * @param errorTag
	 *            事件表号（标识）
	 * @param errorLog
	 *            未使用
	 * @param order
	 *            购买详情
	 * @param payWay
	 *            渠道
	 * @param autopay
	 *            自动支付启动情况
	 */
	public void payLog(String errorTag, String errorLog, Order order, String payWay, int autopay) {
		// order is dereferenced directly, so a null order throws before anything is written. The
		// money value is turned into a string by concatenation, and errorLog is not copied into
		// the bean.
		PayLogBean paylog = new PayLogBean("SDK203000");
		this.initLogBean(this.context, paylog);
		paylog.setProductname(order.getProductname());
		paylog.setProductdesc(order.getProductdesc());
		paylog.setMoney(order.getMoney() + "");
		paylog.setPaytype(payWay);
		paylog.setAutopay(autopay);
		paylog.setErrorTag(errorTag);
		sendLogBean(paylog);
	}

	/**
	 * 用户绑定相关事件
	 * 
	 * @param errorTag
	 *            绑定渠道
	 * @param errorLog
	 *            事件发生的结果
	 * @param extra
	 *            未使用
	 * @param autogetnum
	 *            自动获取手机号情况
	 * @param autoreadnum
	 *            自动读取短信情况
	 */
	public void bindLog(String errorTag, String errorLog, String extra, int autogetnum, int autoreadnum) {
		// The extra argument is not stored; the two int flags are passed through as given.
		BindLogBean bindlogbean = new BindLogBean("SDK202000");
		this.initLogBean(context, bindlogbean);
		bindlogbean.setErrorTag(errorTag);
		bindlogbean.setErrorLog(errorLog);
		bindlogbean.setAutogetphonenum(autogetnum);
		bindlogbean.setAutoreadmessage(autoreadnum);
		sendLogBean(bindlogbean);
	}

	/**
	 * 普通点击事件统计，埋在onClick事件中
	 * 
	 * @param errorTag
	 *            点击事件表号
	 */
	public void clickLog(String errorTag) {
		// Carries only the click tag besides the common fields.
		ClickLogBean clickLogBean = new ClickLogBean("SDK204000");
		this.initLogBean(context, clickLogBean);
		clickLogBean.setErrorTag(errorTag);
		sendLogBean(clickLogBean);
	}

	/**
	 * 初始化LogBean
	 * 
	 * @param context
	 * @param logbean
	 */
	public void initLogBean(Context context, LogBean logbean) {
		// Public, so callers can fill a bean they build themselves. A user id of "" stands for no
		// logged-in user.
		String deviceId = SystemInfoUtils.getAndroidId(context);
		String sdkVersion = AppInfoUtils.getSdkVersion(context) + "";
		User user = AccountManager.getCurrentUser();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		String networkType = SystemInfoUtils.getNetworkType(context);
		// Both an empty result and the literal text "null" from getNetworkType are reported as
		// "other".
		if ("".equals(networkType) || "null".equals(networkType)) {
			networkType = "other";
		}
		String appKey = AppInfoUtils.getAppKey(context);
		String mac_address = SystemInfoUtils.getMacAddress(context);
		String imei = SystemInfoUtils.getImei(context);

		logbean.setTime(sdf.format(new Date(System.currentTimeMillis())));
		logbean.setUid(null == user ? "" : user.getUserid());
		logbean.setBrand(Build.MANUFACTURER);
		logbean.setModel(Build.MODEL);
		logbean.setCpu(SystemInfoUtils.getCpuInfo(context));
		logbean.setDensity(dm.densityDpi);
		logbean.setWidth(dm.widthPixels);
		logbean.setHeight(dm.heightPixels);
		logbean.setSdkVersion(sdkVersion);
		logbean.setAppkey(appKey);
		logbean.setMac(mac_address);
		logbean.setImei(imei);
		logbean.setDeviceid(deviceId);
		logbean.setSystemversion(Build.VERSION.SDK_INT);
		logbean.setFirmwire(Build.FINGERPRINT);
		logbean.setNetwork(networkType);
		logbean.setCurrentIp(SystemInfoUtils.getLocalIpAddress());
	}

	/**
	 * 将生成的日志发送到服务器
	 * 
	 * @param fileName
	 */
	public void sendLog(final String fileName) {
		// The number sent is the last path segment, which is the event code:
		// ".../logs/com.example.game/SDK204000" gives "SDK204000". The content is every entry in
		// that file, joined by getFileContentbyLine.
		Activity activity =MzwApplication.getInstance().getCurrentActivity();
		String[] numberClassfication = fileName.split("/");
		String content = getFileContentbyLine(fileName);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("number", numberClassfication[numberClassfication.length - 1]);
		map.put("content", content);
		HttpUtils.post(activity, "https://stat.example/log_upload.php", new RequestParams(map), new Callback<String>() {

			@Override
			public void onResult(int status, String message) {
				// The file is deleted only when the status is positive. On failure it stays, and
				// its entries are sent again with the next upload of that file.
				if (status > 0) {
					Log.i("MZW_SDK_LOG_TAG", TAG + " 日志信息发送成功!!!");
					deleteFile(fileName);
				} else {
					Log.e("MZW_SDK_LOG_TAG", TAG + " 日志信息发送失败!!!");
				}
			}

		});
	}

	/**
	 * 发送日志目录下的所有日志，超过3KB的文件直接删除
	 */
	public void sendLogs() {
		String packageName = context.getPackageName();
		// Resolves the same directory as appendLog and creates it if it is missing, so listFiles
		// can run on a fresh install.
		File dir = new File(FileUtil.getRootPath(context) + rootPath + (TextUtils.isEmpty(packageName) ? default_packageName : packageName) + "/");
		if (!dir.exists()) {
			dir.mkdirs();
		}

		File[] listFiles = dir.listFiles();
		if (listFiles != null) {
			for (File file : listFiles) {
				// Files larger than 3072 bytes are deleted without being sent. For example, a
				// 3500-byte file is dropped, while a 3072-byte file is posted. Each remaining file
				// gets its own request.
				if (file.length() > 3 * 1024) {
					file.delete();
				} else {
					sendLog(file.getAbsolutePath());
				}
			}
		}
	}
}
