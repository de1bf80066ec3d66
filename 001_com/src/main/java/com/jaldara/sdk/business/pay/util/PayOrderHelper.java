/*
 * Builds the signed order string for the Alipay payment and handles the result it returns.
 * buildPayParams writes device fields in PARAM_KEYS order, then order and user fields, as
 * key="value" pairs joined by '&'. It signs everything before the sign field and then appends sign
 * and sign_type. handleResult parses the result status and, through PayCancelHandler, reports the
 * order as paid or failed. It then opens the success screen or shows a failure toast.
 */
package com.jaldara.sdk.business.pay.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.pay.PaySuccessActivity;
import com.jaldara.sdk.business.pay.domain.BeanAliPayResult;
import com.jaldara.sdk.core.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.core.util.ToastUtils;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.pay.order.OrderConverter;
import com.jaldara.sdk.service.Order;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.LinkedList;

public class PayOrderHelper {
	
	/**
	 * The server callback address sent as notify_url, built from AppConfig.SERVER_URL plus a type
	 * query.
	 */
	public static final String NOTIFY_URL = AppConfig.SERVER_URL+"?type=alipay_callback";
	
	/**
	 * The list order fixes where each device field appears in the string, and so which bytes get
	 * signed.
	 */
	private final static LinkedList<String> PARAM_KEYS = new LinkedList<String>();
	
	static {
		PARAM_KEYS.add("model");
		
		PARAM_KEYS.add("brand");
		
		PARAM_KEYS.add("fingerprint");
		
		PARAM_KEYS.add("uniqueid");
		
		PARAM_KEYS.add("packagename");
		
		PARAM_KEYS.add("versioncode");
		
		PARAM_KEYS.add("sdkversion");
		
		PARAM_KEYS.add("imei");
		
		PARAM_KEYS.add("mac");
		
		PARAM_KEYS.add("systemversion");
		
		PARAM_KEYS.add("channel");
		
		PARAM_KEYS.add("appkey");

		PARAM_KEYS.add("country");
		
		PARAM_KEYS.add("cpu");

		PARAM_KEYS.add("density");

		PARAM_KEYS.add("height");
		
		PARAM_KEYS.add("width");
	}
	public static String buildPayParams(Context context, Order order) throws UnsupportedEncodingException {

		User user = AccountManager.getCurrentUser();
		StringBuffer bufferParams = new StringBuffer();
		HashMap<String, String> paramsMap = ParamBuilder.getDeviceInfo();
		for(String key : PARAM_KEYS) {
			String value = paramsMap.get(key);
			// Missing or empty device values are sent as the text "null". Each value is
			// URL-encoded as UTF-8 and quoted, and every pair ends with '&' so that partner can
			// follow directly.
			if(TextUtils.isEmpty(value)) {
				value = "null";
			}
			bufferParams.append(key).append("=").append("\"").append(URLEncoder.encode(value, "UTF-8")).append("\"&");
		}
		StringBuffer sb = new StringBuffer();
		sb.append(bufferParams.toString());
		sb.append("partner="+"\"PARTNER_ID\"");
		sb.append("");

		// Unlike the device fields, these order and user values are inserted without URL encoding.
		// An empty description becomes "null", and each user field becomes an empty string when no
		// user is logged in.
		sb.append("&out_trade_no=" + "\""+order.getOrderid()+"\"");
		sb.append("&subject=" + "\""+ (order.getProductname() ) +"\"");
		sb.append("&body=\"" +( TextUtils.isEmpty(order.getProductdesc())?"null":order.getProductdesc() )+ "\"");
		sb.append("&total_fee=" + "\""+String.valueOf(order.getAccount())+"\"");
		sb.append("&notify_url=" + "\""+NOTIFY_URL+"\"");
		sb.append("&username=" + "\""+(user==null?"":user.getUsername())+"\"");
		sb.append("&uid=" + "\""+(user==null?"":user.getUserid())+"\"");
		sb.append("&accesstoken=" + "\""+(user==null?"":user.getAccesstoken())+"\"");
		
		
		// The signature covers every pair up to accesstoken. It is URL-encoded because Base64 text
		// can contain '+', '/' and '='.
		String sign = sign(sb.toString(), "");
		sign = URLEncoder.encode(sign, "utf-8");
		sb.append("&sign=\"" + sign+"\"");
		sb.append("&sign_type=\"" + "RSA"+"\"");

	    return sb.toString();
	}
	/**
	 * Decodes the key text from Base64 into a PKCS#8 spec, signs the UTF-8 bytes of content with
	 * the Signature algorithm named in getInstance, and returns the signature as Base64. Any
	 * exception is printed and gives null.
	 */
	private static String sign(String content, String privateKeyXML) {
		String sign;
		try {
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec( 
					Base64Codec.decode(privateKeyXML) ); 
			KeyFactory keyf = KeyFactory.getInstance("RSA"); 
			PrivateKey priKey = keyf.generatePrivate(priPKCS8); 

			java.security.Signature signature = java.security.Signature
					.getInstance("");
			signature.initSign(priKey); 
			signature.update(content.getBytes("UTF-8")); 

			byte[] signed = signature.sign(); 
			sign = Base64Codec.encode(signed);
		} catch (Exception e) {
			e.printStackTrace();
			sign = null;
		}
		return sign;
	}
	

	public static void handleResult(Context context, String payInfo,Order order) {

		BeanAliPayResult aliInfo = new BeanAliPayResult(payInfo);
		// The status must be numeric text; otherwise parseInt throws NumberFormatException out of
		// this method.
		int resultStatus = Integer.parseInt(aliInfo.getResultStatus());
		switch (resultStatus) {
		// On status 9000, open activities are finished before PaySuccessActivity starts.
		// OrderConverter.toBundle copies the order's fields into the intent extras.
		case 9000:
			MzwApplication.getInstance().finishAllActivities();
			PayCancelHandler.markPaid(order);
			Intent intent = new Intent(context,PaySuccessActivity.class);
			Bundle args = new Bundle();
			OrderConverter.toBundle(order, args);
			intent.putExtras(args);
			context.startActivity(intent);
			
			break;
		// On status 6001, context is cast to Activity so the toast can be posted on the UI thread,
		// so this branch needs an Activity context.
		case 6001:
			PayCancelHandler.markFailed(order);
			((Activity)context).runOnUiThread(new ToastRunnable(context));
			
			break;
		// Any other status is logged to analytics with the raw payInfo, then the order is reported
		// failed and the toast is shown directly.
		default:
			// 支付失败
			AnalyticsHelper.getInstance().payLog("",payInfo,order,"alipay",0);
			PayCancelHandler.markFailed(order);
			ToastUtils.showCustomToast(context,R.layout.mzw_toast_pay_failed);
			break;
		}
		
	}
}
