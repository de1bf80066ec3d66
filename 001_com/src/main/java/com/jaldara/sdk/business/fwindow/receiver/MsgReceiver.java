/*
 * Registers itself for a single broadcast action and calls FloatWindowHelper.refreshTipsRed()
 * whenever an intent with that action arrives. The action passed to register is kept in a field
 * and compared in onReceive. Registration uses the context handed to the constructor.
 */
package com.jaldara.sdk.business.fwindow.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jaldara.sdk.business.fwindow.FloatWindowHelper;

/**
 * 注册监听新消息的动作
 */
public class MsgReceiver extends BroadcastReceiver {

	/**
	 * 动作字符串
	 */
	private String action;
	/**
	 * 上下文
	 */
	private Context context = null;
	/**
	 * 注册的广播器
	 */
	private MsgReceiver receiver;

	/**
	 * 构建器
	 * 
	 * @param context
	 *            上下文
	 */
	public MsgReceiver(Context context) {
		this.context = context;
		this.receiver = this;

	}

	/**
	 * 注册方法
	 * 
	 * @param action
	 *            动作字符串
	 */
	public void register(String action) {
		// Kept so onReceive can ignore any intent whose action differs from this one.
		this.action = action;
		IntentFilter filter = new IntentFilter();
		filter.addAction(action);
		context.registerReceiver(receiver, filter);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(this.action)) {
			FloatWindowHelper.refreshTipsRed();

		}

	}
}
