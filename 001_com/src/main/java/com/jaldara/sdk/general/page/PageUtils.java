/*
 * Launches pages by class. Each start method builds an Intent for DialogActivity or MzwActivity,
 * puts the page class under the "page" extra and an optional Bundle under "data", then starts it.
 * A static list of open pages lets closeAll finish them all. A single static SmsReceiver is
 * registered for the SMS_RECEIVED broadcast and later unregistered.
 */
package com.jaldara.sdk.general.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.jaldara.sdk.DialogActivity;
import com.jaldara.sdk.MzwActivity;
import com.jaldara.sdk.login.SmsReceiver;
import com.jaldara.sdk.pay.domain.MzwOrder;
import com.jaldara.sdk.pay.page.PayMainPage;
import com.jaldara.sdk.pay.page.PaySuccessPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面管理工具
 * 
 *
 */
public class PageUtils {

	/**
	 * Holds each page at most once. putPage and removePage lock on the class, while closeAll
	 * copies the list without the lock.
	 */
	private static final List<ActivityPage> PAGES = new ArrayList<ActivityPage>();

	/**
	 * 启动一个DialogActivity
	 * 
	 * @param context 执行startActivity的上下文
	 * @param page 需要加载的页面
	 */
	public static void startDialogPage(Context context, Class<? extends ActivityPage> page) {
		Intent intent = new Intent(context, DialogActivity.class);
		// A Class object is Serializable, which lets the page type travel as an Intent extra.
		intent.putExtra("page", page);
		context.startActivity(intent);
	}

	/**
	 * 启动一个DialogActivity
	 * 
	 * @param context 执行startActivity的上下文
	 * @param page 需要加载的页面
	 * @param bundle 附带数据
	 */
	public static void startDialogPage(Context context, Class<? extends ActivityPage> page, Bundle bundle) {
		Intent intent = new Intent(context, DialogActivity.class);
		intent.putExtra("page", page);
		// An empty bundle is left out, so the started page gets no "data" extra at all rather than
		// an empty one.
		if (bundle != null && !bundle.isEmpty()) {
			intent.putExtra("data", bundle);
		}
		context.startActivity(intent);
	}

	/**
	 * 启动一个Activity
	 * 
	 * @param context 执行startActivity的上下文
	 * @param page 需要加载的页面
	 * @param datas 需要添加的数据
	 */
	public static void startPage(Context context, Class<? extends ActivityPage> page, Bundle datas) {
		Intent intent = new Intent(context, MzwActivity.class);
		intent.putExtra("page", page);
		if (datas != null && !datas.isEmpty()) {
			intent.putExtra("data", datas);
		}
		context.startActivity(intent);
	}

	/**
	 * 进行绘制主要的付款界面
	 * 
	 * @param page
	 * @param order
	 */
	public static void startPayMainPage(ActivityPage page, MzwOrder order) {
		Bundle datas = new Bundle();
		datas.putSerializable("order", order);
		PageUtils.startPage(page.getContext(), PayMainPage.class, datas);
	}

	public static void startPaySuccessPage(ActivityPage page, MzwOrder order) {
		Bundle datas = new Bundle();
		datas.putSerializable("order", order);
		// putSerializable boxes the boolean, and it is stored under "status".
		datas.putSerializable("status", order.isProcessing());
		// Assumes the page's context is an Activity; otherwise a ClassCastException is thrown
		// before anything starts.
		Activity activity = (Activity) page.getContext();
		PageUtils.startPage(page.getContext(), PaySuccessPage.class, datas);
		// The result must be set before finish to reach whoever started this page for a result.
		// The success page has already been started by this point.
		activity.setResult(Activity.RESULT_OK);
		page.finish();
	}

	public static void startPage(Context context, Class<? extends ActivityPage> page) {
		Intent intent = new Intent(context, MzwActivity.class);
		intent.putExtra("page", page);
		context.startActivity(intent);
	}

	/**
	 * 启动一个Activity并等待结果
	 * 
	 * @param context 执行startActivityForResult的Activity
	 * @param page 需要加载的页面
	 * @param data 需要添加的数据
	 * @param requestCode 请求码
	 */
	public static void startPageForResult(Activity context, Class<? extends ActivityPage> page, Bundle data, int requestCode) {
		Intent intent = new Intent(context, MzwActivity.class);
		intent.putExtra("page", page);
		if (data != null && !data.isEmpty()) {
			intent.putExtra("data", data);
		}
		// requestCode comes back in the calling activity's onActivityResult.
		context.startActivityForResult(intent, requestCode);
	}

	public synchronized static void putPage(ActivityPage page) {
		// contains uses equals, so adding the same page again does nothing.
		if (!PAGES.contains(page))
			PAGES.add(page);
	}

	public synchronized static void removePage(ActivityPage page) {
		PAGES.remove(page);
	}

	/**
	 * Walks a copy: each page's finish() removes it from PAGES.
	 */
	public static void closeAll() {
		for (ActivityPage page : new ArrayList<ActivityPage>(PAGES)) {
			page.finish();
		}
	}
	
	/**
	 * Shared instance: register and unregister must use this same object for unregisterReceiver to
	 * match it.
	 */
	public static SmsReceiver receiver = new SmsReceiver();
	
	public static void register(Context context){
		IntentFilter filter = new IntentFilter();
		// Action of the system broadcast for incoming SMS; the app only receives it if it holds
		// the SMS receive permission.
		filter.addAction("android.provider.Telephony.SMS_RECEIVED");
		context.registerReceiver(receiver, filter);
		
	}
	
	public static void unregister(Context context){
		// Throws IllegalArgumentException if the receiver is not registered on this context, for
		// example when destroy runs without a matching init.
		context.unregisterReceiver(receiver);
	}
	
}
