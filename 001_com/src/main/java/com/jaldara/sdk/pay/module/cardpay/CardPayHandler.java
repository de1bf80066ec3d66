/*
 * Pays an order with one or more prepaid cards. pay stores the activity, order, user and listener
 * in fields, reports onPayPrepare, then request builds a GET call to the card payment endpoint and
 * runs it asynchronously. PayRequestListener turns the response into onPaySuccess or onPayError,
 * and on success clears the cached card list so balances are fetched again. The fields are shared
 * between pay and the listener, so one handler instance serves one payment at a time.
 */
package com.jaldara.sdk.pay.module.cardpay;

import com.jaldara.sdk.core.util.ParamBuilder;
import android.app.Activity;

import com.jaldara.libs.base.datainterface.BaseLoadListener;
import com.jaldara.libs.base.datainterface.IDao;
import com.jaldara.libs.base.datainterface.impl.support.ResponseResult;
import com.jaldara.libs.base.datainterface.impl.support.SupportV4GetDao;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.libs.base.datainterface.BaseResponseResult;
import com.jaldara.sdk.business.pay.domain.BalanceCard;
import com.jaldara.sdk.pay.domain.MzwOrder;
import com.jaldara.sdk.pay.module.PayHandler;
import com.jaldara.sdk.pay.module.PayListener;
import com.jaldara.sdk.pay.page.CardPayPage;
import com.jaldara.sdk.utils.MzwSDKUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardPayHandler implements PayHandler {
	private Activity mActivity;
	private MzwOrder mOrder;
	private PayListener mListener;
	private SupportV4GetDao<ResponseResult<BaseResponseResult>, BaseResponseResult> mDao;
	private User mUser;
	private CardPayPage.CardPayParams params;

	@Override
	public void pay(Activity act, MzwOrder order, User user,
			PayListener listener, Object datas) {
		mActivity = act;
		mOrder = order;
		mListener = listener;
		mListener.onPayPrepare();
		mUser = user;
		// datas must be a CardPayPage.CardPayParams; it supplies the frpid and the cards being
		// spent.
		params = (CardPayPage.CardPayParams) datas;
		request(act, order, params.getFrpId(), params.getCards());
	}

	/**
	 * 点卡支付请求
	 * 
	 * @param activity
	 * @param order
	 * @param frpId
	 * @param cards
	 */
	private void request(Activity activity, MzwOrder order, String frpId,
			List<BalanceCard> cards) {
		mDao = buildRequest(activity, order, frpId, cards);
		if (mDao == null) {
			// Every failure is reported with the same code -1 together with the order.
			mListener.onPayError(-1, mOrder);
		} else {
			mDao.registerListener(new PayRequestListener());
			mDao.asyncDoAPI();
		}
	}

	/** 请求监听 */
	private class PayRequestListener extends BaseLoadListener {

		@Override
		public void onPrepare() {
		}

		@Override
		public void onError(com.jaldara.libs.base.datainterface.impl.support.Result err) {
			mListener.onPayError(-1, mOrder);
		}

		@Override
		public void onComplete(IDao.ResultType ret) {
			// An empty response counts as a failure, and only a code of 1 counts as success.
			if (mDao.getItemSize() == 0) {
				mListener.onPayError(-1, mOrder);
			} else {
				if (mDao.getCode() == 1) {
					mListener.onPaySuccess(mOrder);
					// Cards that were spent now have different balances, so the cached list is
					// deleted.
					BalanceCardQuery.clean(mActivity);
				} else {
					mListener.onPayError(-1, mOrder);
				}
			}
		}

	}

	/**
	 * 构建点卡支付请求
	 * 
	 * @param activity
	 * @param order
	 * @param frpId
	 * @param cards
	 */
	private SupportV4GetDao<ResponseResult<BaseResponseResult>, BaseResponseResult> buildRequest(
			Activity activity, MzwOrder order, String frpId,
			List<BalanceCard> cards) {
		SupportV4GetDao<ResponseResult<BaseResponseResult>, BaseResponseResult> dao = new SupportV4GetDao<ResponseResult<BaseResponseResult>, BaseResponseResult>(
				CardPayConstants.YEEPAY_CARD_URL) {
		};
		Map<String, String> baseParams = new HashMap<String, String>();
		// Device information is added first, and the order, user and card fields follow.
		baseParams.putAll(ParamBuilder.getDeviceInfo());
		dao.putAllParams(baseParams);
		dao.putParams(CardPayConstants.ORDERID, order.getOrderid());
		// In debug mode the amount sent is always "1", whatever the order's money.
		if (MzwSDKUtils.isDebug(mActivity)) {
			dao.putParams(CardPayConstants.AMOUNT, "1");
		} else {
			dao.putParams(CardPayConstants.AMOUNT, order.getMoney() + "");
		}
		dao.putParams(CardPayConstants.PRODUCTNAME, order.getProductname());
		dao.putParams(CardPayConstants.PRODUCTDESC, order.getProductdesc());
		dao.putParams(CardPayConstants.PRODUCTID, order.getProductid());
		dao.putParams(CardPayConstants.FRPID, frpId);
		dao.putParams(CardPayConstants.UID, mUser.getUserid());
		dao.putParams(CardPayConstants.APPKEY,
				MzwSDKUtils.getAppkey(activity));
		dao.putParams(CardPayConstants.EXTERN, order.getExtern());
		dao.putParams(CardPayConstants.USERNAME, mUser.getUsername());
		// The pay type is always sent as "5".
		dao.putParams(CardPayConstants.PAYTYPE, "5");
		dao.putParams("accesstoken", mUser.getAccesstoken());
		addCardInfoStr(dao, cards);
		return dao;
	}

	/**
	 * 拼接点卡参数
	 * 
	 * @param dao
	 * @param cards
	 */
	private static void addCardInfoStr(
			SupportV4GetDao<ResponseResult<BaseResponseResult>, BaseResponseResult> dao,
			List<BalanceCard> cards) {
		// Builds three comma-joined lists in the same order, so the n-th number, amount and
		// password belong to the same card; e.g. cards 111 and 222 give cardno "111,222".
		StringBuilder petCardNo = new StringBuilder();
		StringBuilder petCardAmt = new StringBuilder();
		StringBuilder petCardPwd = new StringBuilder();
		for (BalanceCard bean : cards) {
			petCardNo.append(bean.getCardno()).append(",");
			petCardAmt.append(bean.getCardamt()).append(",");
			petCardPwd.append(bean.getCardpwd()).append(",");
		}
		// Removes the trailing comma; cards must be non-empty, since on an empty list
		// deleteCharAt(-1) throws StringIndexOutOfBoundsException.
		petCardNo.deleteCharAt(petCardNo.length() - 1);
		petCardAmt.deleteCharAt(petCardAmt.length() - 1);
		petCardPwd.deleteCharAt(petCardPwd.length() - 1);
		dao.putParams(CardPayConstants.CARDAMT, petCardAmt.toString());
		dao.putParams(CardPayConstants.CARDNO, petCardNo.toString());
		dao.putParams(CardPayConstants.CARDPWD, petCardPwd.toString());
	}

	@Override
	public boolean isSupportFastPayment(int paytype, MzwOrder order, User user) {
		// Card payment always goes through the card page, never a fast payment.
		return false;
	}

}
