/*
 * Loads a user's balance cards, preferring an encrypted per-user JSON cache on external storage
 * and falling back to the check-balance endpoint when the cache is empty or stale. query reads the
 * cache and either answers from it or calls serverQuery, which filters the server response,
 * replaces the cache through clean and then save, and narrows the list with checkType. save stamps
 * each card with an expiry thirty minutes ahead, and query compares that stamp with the current
 * time. Results always arrive through CardPayLoadListener.onLoadEnd, which gets null when the
 * request fails.
 */
package com.jaldara.sdk.pay.module.cardpay;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.jaldara.libs.base.datainterface.BaseLoadListener;
import com.jaldara.libs.base.datainterface.IDao;
import com.jaldara.libs.base.datainterface.impl.support.ResponseResult;
import com.jaldara.libs.base.datainterface.impl.support.SupportV4GetDao;
import com.jaldara.libs.core.security.AesStoreSecurity;
import com.jaldara.libs.core.store.impl.JsonStore;
import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.business.pay.domain.BalanceCard;
import com.jaldara.sdk.utils.MzwSDKUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class BalanceCardQuery {

	/**
	 * Runs asynchronously, and the appkey and user id are URL-encoded before being added as
	 * request parameters.
	 */
	private static void serverQuery(final Activity activity, final int payType,
			final CardPayLoadListener loadListener) {
		final SupportV4GetDao<ResponseResult<BalanceCard>, BalanceCard> dao = new SupportV4GetDao<ResponseResult<BalanceCard>, BalanceCard>(
				CardPayConstants.CHECK_BLANCE) {
		};
		dao.putParams(CardPayConstants.APPKEY,
				URLEncoder.encode(MzwSDKUtils.getAppkey(activity)));
		dao.putParams(CardPayConstants.UID,
				URLEncoder.encode(AccountManager.getUser().getUserid()));
		dao.registerListener(new BaseLoadListener() {
			@Override
			public void onPrepare() {
				super.onPrepare();
			}

			@Override
			public void onComplete(IDao.ResultType ret) {
				super.onComplete(ret);
				List<BalanceCard> results = new ArrayList<BalanceCard>();
				List<BalanceCard> checkdList = new ArrayList<BalanceCard>();
				// Items without a card number are dropped, so a response made only of such items
				// yields an empty list rather than null.
				for (int i = 0; i < dao.getItemSize(); i++) {
					if (dao.getItem(i).getCardno() != null) {
						results.add(dao.getItem(i));
					}
				}
				if (results != null && results.size() != 0
						&& results.get(0).getCardno() != null) {
					// Old entries are deleted before the new ones are saved, so cards the server
					// no longer returns do not linger in the cache.
					clean(activity);
					save(results);
					checkdList = checkType(payType, results);
				}
				loadListener.onLoadEnd(checkdList);
			}

			@Override
			public void onError(com.jaldara.libs.base.datainterface.impl.support.Result err) {
				super.onError(err);
				loadListener.onLoadEnd(null);
			}
		});
		dao.asyncDoAPI();
	}

	public static void query(Activity activity, int payType,
			CardPayLoadListener loadListener) {
		loadListener.onLoadStart();
		String rootPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/" + "jaldara";
		JsonStore store = new JsonStore(rootPath + "/"
				+ AccountManager.getUser().getUserid(), new AesStoreSecurity());
		List<BalanceCard> lists = store.loadAll(BalanceCard.class);
		// An empty store, or a first entry without a card number, counts as no cache and goes to
		// the server.
		if (lists == null || lists.size() == 0 || lists.get(0).getCardno() == null) {
			serverQuery(activity, payType, loadListener);
		} else if (lists.get(0).getTime() > System.currentTimeMillis()) {
			List<BalanceCard> checkdList = checkType(payType, lists);
			loadListener.onLoadEnd(checkdList);
		} else {
			serverQuery(activity, payType, loadListener);
		}
	}

	/**
	 * Cards whose frpid is SZX, UNICOM or TELECOM form one group and all others a second group; a
	 * null or empty list yields an empty result.
	 */
	public static List<BalanceCard> checkType(int payType,
			List<BalanceCard> list) {
		List<BalanceCard> chargeCards = new ArrayList<BalanceCard>();
		List<BalanceCard> gameCards = new ArrayList<BalanceCard>();
		if (list != null && list.size() != 0) {
			for (BalanceCard bean : list) {
				if (bean.getFrpid().equals("SZX")) {
					chargeCards.add(bean);
				} else if (bean.getFrpid().equals("UNICOM")) {
					chargeCards.add(bean);
				} else if (bean.getFrpid().equals("TELECOM")) {
					chargeCards.add(bean);
				} else {
					gameCards.add(bean);
				}
			}
		}
		// payType 5 returns the second group, and any other value returns the first.
		if (payType != 5) {
			gameCards = chargeCards;
		}
		return gameCards;
	}
	
	public static void save(List<BalanceCard> list) {
		String rootPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/" + "jaldara";
		JsonStore store = new JsonStore(rootPath + "/"
				+ AccountManager.getUser().getUserid(), new AesStoreSecurity());
		for (BalanceCard bean : list) {
			// 30 * 60 * 1000 = 1,800,000 ms; setTime changes the bean itself, so the list
			// serverQuery hands on carries the new stamps.
			bean.setTime(System.currentTimeMillis() + 30 * 60 * 1000);
			// The key is the uid followed by the card number, so saving the same card again
			// overwrites its entry.
			store.save(bean, bean.getUid() + bean.getCardno());
		}
	}
	
	/**
	 * Also called after a successful card payment, so the next query goes to the server.
	 */
	public static void clean(Context context) {
		String rootPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/" + "jaldara";
		JsonStore store = new JsonStore(rootPath + "/"
				+ AccountManager.getUser().getUserid(), new AesStoreSecurity());
		store.deleteAll();
	}
}
