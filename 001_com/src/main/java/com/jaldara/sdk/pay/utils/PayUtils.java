package com.jaldara.sdk.pay.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.pay.query.YeePayCardBean;

/**
 * 支付页面的工具: 本次支付的会话, 用户上次成功使用的支付方式, 快捷支付
 */
public class PayUtils {

	/** 当前支付会话 (每次打开支付页面生成) */
	public static String SESSION;

	/**
	 * 用户上次成功使用的支付方式 (1 支付宝, 2/3 易宝银行卡, 4/5 充值卡), 没有时-1
	 */
	public static int getDefaultPayType(User user) {
		return PrefsHelper.getPrefInt(MzwApplication.getInstance(), "mzw_spf", "mzw_paytype_" + user.getUserid(), -1);
	}

	public static void saveDefaultPayType(int payType, User user) {
		PrefsHelper.savePrefInt(MzwApplication.getInstance(), "mzw_spf", "mzw_paytype_" + user.getUserid(), payType);
	}

	/**
	 * 可用的快捷支付: 上次用支付宝或易宝银行卡成功支付过时为该方式, 否则-1
	 */
	public static int getSupportFastPayment(User user) {
		int type = getDefaultPayType(user);
		return type >= 1 && type <= 3 ? type : -1;
	}

	/**
	 * 是否装有支付宝客户端
	 */
	public static boolean checkAlixService(Context context) {
		try {
			context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static int getBankIcon(YeePayCardBean card) {
		return R.drawable.olsdk_pay_unipay_con;
	}
}
