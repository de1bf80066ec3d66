package com.jaldara.sdk.business.pay;

import android.os.Bundle;

import com.jaldara.sdk.business.gift.MiscTestSupport;
import com.jaldara.sdk.common.util.StorageHelper;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.SimpleHttpCallback;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.service.IMzwPayCallBack;
import com.jaldara.sdk.service.MzwOrder;
import com.jaldara.sdk.service.Order;
import com.jaldara.stub.server.PayActs;
import com.jaldara.stub.server.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/** The stand-in pay server, a logged-in user, the game's pay callback recorded, and waiting on replies. */
public final class PayTestSupport {

	/** codes the game's pay callback got */
	public static final List<Integer> codes = new CopyOnWriteArrayList<Integer>();
	/** the orders it got with them */
	public static final List<MzwOrder> orders = new CopyOnWriteArrayList<MzwOrder>();

	public static PayActs server() throws Exception {
		StubServer server = StubServer.shared();
		server.writeHostFile(StorageHelper.getRootDir(RuntimeEnvironment.getApplication()));
		codes.clear();
		orders.clear();
		AppConfig.payCallback = new IMzwPayCallBack.Stub() {
			@Override
			public void onResult(int code, MzwOrder order) {
				orders.add(order);
				codes.add(code);
			}
		};
		User user = new User();
		user.setUserid("30001");
		user.setUsername("payer30001");
		user.setAccesstoken("token30001");
		AccountManager.setCurrentUser(user);
		PayActs acts = server.pay;
		acts.balances.clear();
		acts.gameState = "1";
		return acts;
	}

	/** the order a game passes to doPay */
	public static Order order(double money) {
		Order order = new Order();
		order.setProductname("元宝");
		order.setProductdesc("60元宝");
		order.setProductid("p60");
		order.setMoney(money);
		order.setExtern("ext1");
		return order;
	}

	/** runs the main looper until the condition holds (10 s at most) */
	public static void await(Callable<Boolean> condition) throws Exception {
		MiscTestSupport.await(condition);
	}

	/** a callback that keeps the tag and data of the reply */
	public static class Reply extends SimpleHttpCallback {
		public volatile String tag;
		public volatile Bundle data;
		public volatile String error;

		@Override
		public void onSuccess(String requestType, Bundle data) {
			this.data = data;
			tag = requestType;
		}

		@Override
		public void onFailure(String requestType, String errorCode, String errorMsg) {
			error = errorCode + ":" + errorMsg;
			tag = requestType;
		}

		public Reply waitFor() throws Exception {
			await(() -> tag != null);
			return this;
		}
	}
}
