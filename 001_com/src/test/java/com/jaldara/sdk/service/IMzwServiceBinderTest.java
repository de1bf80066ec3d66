package com.jaldara.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The game's calls cross the binder through Proxy and Stub in the same order and codes, callbacks included. */
@RunWith(RobolectricTestRunner.class)
public class IMzwServiceBinderTest {

	final List<String> calls = new ArrayList<String>();

	class Service extends IMzwService.Stub {
		public void doInit(String gameId, int orientation) { calls.add("init " + gameId + " " + orientation); }
		public void doLogin(IMzwLoginCallBack cb) throws RemoteException { cb.onResult(0, "token"); }
		public void doLogout() { calls.add("logout"); }
		public void doPay(MzwOrder o, IMzwPayCallBack cb) throws RemoteException {
			calls.add("pay " + o.getProductname() + " " + o.getMoney() + " " + o.getAccount());
			cb.onResult(1, o);
		}
		public void doPostGiftCode(String code, IMzwPostGiftCodeCallBack cb) throws RemoteException { cb.onResult(1, code); }
		public void doUpdateAuto(String json) { calls.add("update " + json); }
		public void doExitGame(IMzwExitGameCallBack cb) { calls.add("exit " + (cb != null)); }
		public void doSetPopVisible(boolean visible) { calls.add("pop " + visible); }
		public void doSubGameInfo(String json) { calls.add("info " + json); }
		public void doStaPay(String appId, String videoId, String info, IMzwStaPayCallBack cb) throws RemoteException {
			cb.onResult(1, appId + "/" + videoId + "/" + info);
		}
	}

	/** A binder with no local interface, so asInterface hands out the Proxy that marshals each call. */
	static IBinder remote(final IBinder stub) {
		return new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				data.setDataPosition(0);
				return stub.transact(code, data, reply, flags);
			}
		};
	}

	@Test
	public void everyCallReachesTheServiceAndItsCallbackComesBack() throws RemoteException {
		Service service = new Service();
		IMzwService proxy = IMzwService.Stub.asInterface(remote(service));
		assertNotSame(service, proxy);

		proxy.doInit("g1", 1);
		proxy.doLogout();
		proxy.doUpdateAuto("{}");
		proxy.doExitGame(new IMzwExitGameCallBack.Stub() {});
		proxy.doSetPopVisible(true);
		proxy.doSubGameInfo("role");
		final List<String> results = new ArrayList<String>();
		proxy.doLogin(new IMzwLoginCallBack.Stub() {
			public void onResult(int code, String msg) { results.add(code + " " + msg); }
		});
		MzwOrder order = new MzwOrder();
		order.setProductname("svip");
		order.setMoney(6.5);
		order.setAccount(2);
		proxy.doPay(order, new IMzwPayCallBack.Stub() {
			public void onResult(int code, MzwOrder paid) { results.add(code + " " + paid.getProductname() + " " + paid.getAccount()); }
		});
		proxy.doPostGiftCode("c1", new IMzwPostGiftCodeCallBack.Stub() {
			public void onResult(int code, String msg) { results.add(code + " " + msg); }
		});
		proxy.doStaPay("a", "v", "500金币", new IMzwStaPayCallBack.Stub() {
			public void onResult(int code, String info) { results.add(code + " " + info); }
		});

		assertEquals("[init g1 1, logout, update {}, exit true, pop true, info role, pay svip 6.5 2.0]", calls.toString());
		assertEquals("[0 token, 1 svip 2.0, 1 c1, 1 a/v/500金币]", results.toString());
	}
}
