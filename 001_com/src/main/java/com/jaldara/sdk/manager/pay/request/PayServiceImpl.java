/*
 * Builds each payment request and hands it to HttpHelper together with a new handler that turns
 * the reply into callback events. Most methods start from ParamBuilder.getDeviceInfo(), add a
 * "type" or "act" field and their arguments, wrap the map in RequestParams and send it to
 * AppConfig.SERVER_URL. The submit methods and the record and amount lookups instead send the
 * caller's map unchanged, so the caller supplies every field. Each handler receives this instance
 * and the caller's callback.
 */
package com.jaldara.sdk.manager.pay.request;

import android.content.Context;

import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.ApiUrls;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.http.RequestParams;
import com.jaldara.sdk.core.util.ParamBuilder;

import java.text.DecimalFormat;
import java.util.HashMap;

public class PayServiceImpl implements PayService {

	DecimalFormat decimalFormat = null;

	public PayServiceImpl() {
	}

	@Override
	public void getGameState(Context mContext, HttpCallback callback) {
		HashMap<String, String> args = ParamBuilder.getDeviceInfo();		
		args.put("act", "sdkconfig");

		RequestParams params = new RequestParams(args);
		// GameStateHandler forwards only success and failure, so a caller of this method gets no
		// start or finish event.
		HttpHelper.request(mContext, AppConfig.configUrl, params, new GameStateHandler(this, callback));
	}

	@Override
	public void getPayMenu(Context mContext, String money, HttpCallback callback) {
		HashMap<String, String> args = ParamBuilder.getDeviceInfo();
		args.put("type", "menu");
		// money is passed through as the "amount" string with no formatting or check.
		args.put("amount", money);

		RequestParams params = new RequestParams(args);
		HttpHelper.request(mContext, AppConfig.SERVER_URL, params, new PayMenuHandler(this, callback));
	}

	@Override
	public void queryCibWxOrder(Context mContext, String uid, String orderid, HttpCallback callback) {
		HashMap<String, String> args = ParamBuilder.getDeviceInfo();
		args.put("type", "cib_wx_query");
		args.put("uid", uid);
		args.put("orderid", orderid);

		RequestParams params = new RequestParams(args);
		HttpHelper.request(mContext, AppConfig.SERVER_URL, params, new QueryOrderHandler(this, callback));
	}

	@Override
	public void submitOrder(Context mContext, HashMap<String, String> args, HttpCallback callback) {
		// Goes through HttpHelper.execute instead of request. The map is handed to
		// SubmitOrderHandler rather than wrapped in RequestParams here.
		HttpHelper.execute(mContext, new SubmitOrderHandler(this, args, callback), false);
	}

	@Override
	public void getVideoConf(Context mContext, HttpCallback callback) {
		// Only device info is sent, to a fixed address passed through ApiUrls.onHost instead of a
		// configured server URL.
		HashMap<String, String> args = ParamBuilder.getDeviceInfo();

		RequestParams params = new RequestParams(args);
		HttpHelper.request(mContext, ApiUrls.onHost("http://stat.vendor.example/ad/server_video_conf.php"), params, new VideoConfHandler(this, callback));
	}

	@Override
	public void getBindList(Context mContext, String cardType, HttpCallback callback) {
		HashMap<String, String> args = ParamBuilder.getDeviceInfo();
		args.put("type", "bindlist");
		args.put("cardtype", cardType);

		RequestParams params = new RequestParams(args);
		HttpHelper.request(mContext, AppConfig.SERVER_URL, params, new BindListHandler(this, callback));
	}

	@Override
	public void queryHeepayOrder(Context mContext, String type, String orderId, HttpCallback callback) {
		HashMap<String, String> args = ParamBuilder.getDeviceInfo();
		// The "type" field is whatever the caller passes, unlike the fixed types in the other
		// methods.
		args.put("type", type);
		args.put("orderid", orderId);

		RequestParams params = new RequestParams(args);
		HttpHelper.request(mContext, AppConfig.SERVER_URL, params, new HeepayQueryHandler(this, callback));
	}

	@Override
	public void submitHeepayOrder(Context mContext, HashMap<String, String> args, HttpCallback callback) {		
		// args is sent as given, with no device info added; submitCardPayment and submitBonusCard
		// do the same.
		RequestParams params = new RequestParams(args);
		HttpHelper.request(mContext, AppConfig.SERVER_URL, params, new HeepaySubmitHandler(this, callback));
	}

	@Override
	public void getAccount(Context mContext, HttpCallback callback) {
		HashMap<String, String> args = ParamBuilder.getDeviceInfo();
		args.put("type", "mzw_account");

		RequestParams params = new RequestParams(args);
		// AccountHandler also receives the Context, which most handlers here do not.
		HttpHelper.request(mContext, AppConfig.SERVER_URL, params, new AccountHandler(this, mContext, callback));
	}

	@Override
	public void sendVerifyCode(Context mContext, String orderId, HttpCallback callback) {
		
		HashMap<String, String> args = ParamBuilder.getDeviceInfo();
		args.put("type", "sendsms");
		args.put("orderid", orderId);

		RequestParams params = new RequestParams(args);
		HttpHelper.request(mContext, AppConfig.SERVER_URL, params, new SendVerifyCodeHandler(this, callback));
	}

	@Override
	public void submitCardPayment(Context mContext, HashMap<String, String> args, HttpCallback callback) {
		RequestParams params = new RequestParams(args);
		HttpHelper.request(mContext, AppConfig.SERVER_URL, params, new CardPaymentHandler(this, callback));
	}	

	@Override
	public void getBonusCard(Context mContext, HttpCallback callback) {
		HashMap<String, String> args = ParamBuilder.getDeviceInfo();
		args.put("type", "getbonuscard");

		RequestParams params = new RequestParams(args);
		HttpHelper.request(mContext, AppConfig.SERVER_URL, params, new BonusCardHandler(this, callback));		
	}
	
	@Override
	public void getBonusList(Context mContext, String pageSize, HttpCallback callback) {
		HashMap<String, String> args = ParamBuilder.getDeviceInfo();
		args.put("type", "bonus_record");
		args.put("pagesize", pageSize);

		RequestParams params = new RequestParams(args);
		// The Context goes to BonusListHandler because that handler reads and writes the
		// "bonusfile" prefs.
		HttpHelper.request(mContext, AppConfig.SERVER_URL, params, new BonusListHandler(this, callback, mContext));
	}

	@Override
	public void submitBonusCard(Context mContext, HashMap<String, String> args, HttpCallback callback) {		
		RequestParams params = new RequestParams(args);
		HttpHelper.request(mContext, AppConfig.SERVER_URL, params, new BonusSubmitHandler(this, callback));
	}	
	
	@Override
	public void getPayRecords(Context mContext, HashMap<String, String> args, HttpCallback callback) {
		RequestParams params = new RequestParams(args);
		// Uses PayRecordsHandler, which handles the reply as a JSON array.
		HttpHelper.request(mContext, AppConfig.SERVER_URL, params, new PayRecordsHandler(this, callback));
	}
	
	@Override
	public void getOrderMoney(Context mContext, HashMap<String, String> args, HttpCallback callback) {
		RequestParams params = new RequestParams(args);
		HttpHelper.request(mContext, AppConfig.SERVER_URL, params, new OrderMoneyHandler(this, callback));
	}
}
