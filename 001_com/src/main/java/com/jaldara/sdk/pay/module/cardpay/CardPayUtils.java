/*
 * Builds an unstarted card payment request whose response is parsed into CardResult; the caller
 * must register a listener and start it. Unlike CardPayHandler it sends no device info, product
 * id, user name or access token, takes the user id from MzwSDKUtils and always sends the order's
 * real amount.
 */
package com.jaldara.sdk.pay.module.cardpay;

import android.app.Activity;

import com.jaldara.libs.base.datainterface.impl.support.ResponseResult;
import com.jaldara.libs.base.datainterface.impl.support.SupportV4GetDao;
import com.jaldara.sdk.business.pay.domain.BalanceCard;
import com.jaldara.sdk.pay.domain.MzwOrder;
import com.jaldara.sdk.utils.MzwSDKUtils;

import java.util.List;

public class CardPayUtils {

	public static SupportV4GetDao<ResponseResult<CardResult>, CardResult> buildRequest(
			Activity activity, MzwOrder order, String frpId,
			List<BalanceCard> cards) {
		SupportV4GetDao<ResponseResult<CardResult>, CardResult> dao = new SupportV4GetDao<ResponseResult<CardResult>, CardResult>(
				CardPayConstants.YEEPAY_CARD_URL) {
		};
		// Keys are written as literals here; they must stay equal to the names in
		// CardPayConstants.
		dao.putParams("orderid", order.getOrderid());
		dao.putParams("amount", order.getMoney() + "");
		dao.putParams("productname", order.getProductname());
		dao.putParams("productdesc", order.getProductdesc());
		dao.putParams("frpid", frpId);
		dao.putParams("uid", MzwSDKUtils.getMzwUserId());
		dao.putParams("appkey", MzwSDKUtils.getAppkey(activity));
		dao.putParams("extern", order.getExtern());
		// The pay type is always "5".
		dao.putParams("paytype", "5");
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
			SupportV4GetDao<ResponseResult<CardResult>, CardResult> dao,
			List<BalanceCard> cards) {
		// Joins card numbers, amounts and passwords in the same order, so matching positions
		// describe one card.
		StringBuilder petCardNo = new StringBuilder();
		StringBuilder petCardAmt = new StringBuilder();
		StringBuilder petCardPwd = new StringBuilder();
		for (BalanceCard bean : cards) {
			petCardNo.append(bean.getCardno()).append(",");
			petCardAmt.append(bean.getCardamt()).append(",");
			petCardPwd.append(bean.getCardpwd()).append(",");
		}
		// Strips the trailing comma; an empty card list makes deleteCharAt(-1) throw
		// StringIndexOutOfBoundsException.
		petCardNo.deleteCharAt(petCardNo.length() - 1);
		petCardAmt.deleteCharAt(petCardAmt.length() - 1);
		petCardPwd.deleteCharAt(petCardPwd.length() - 1);
		dao.putParams("cardamt", petCardAmt.toString());
		dao.putParams("cardno", petCardNo.toString());
		dao.putParams("cardpwd", petCardPwd.toString());
	}

	/**
	 * Response body holding the result code as a string.
	 */
	public static class CardResult {
		private String code;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

	}
}
