/*
 * Defines the calls a client makes on a service in another process, plus the binder code that
 * carries them. Stub.asInterface turns an IBinder into this interface: it returns the local
 * service object when one is attached, and a Proxy otherwise. Each Proxy method writes the
 * interface token and its arguments into a Parcel and sends a numbered transaction.
 * Stub.onTransact checks the token, reads the arguments back in the same order and calls the
 * matching method, which a subclass of Stub supplies. Callbacks travel as binders.
 */
package com.jaldara.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Through the Proxy every method blocks until the service replies, and it can throw
 * RemoteException when the binder call fails, for example after the service process has died.
 */
public interface IMzwService extends IInterface {

	/**
	 * <p>
	 * 初始化
	 * </p>
	 * 
	 * @param gameId
	 *            :游戏id
	 * @param orientation
	 *            : 竖屏横屏
	 */
	void doInit(String gameId, int orientation) throws RemoteException;

	/**
	 * <p>
	 * 登录
	 * </p>
	 * 
	 * @param callBack
	 *            : 回调监听
	 */
	void doLogin(IMzwLoginCallBack callBack) throws RemoteException;

	/**
	 * 注销和退出
	 * 
	 * @throws RemoteException
	 */
	void doLogout() throws RemoteException;

	/**
	 * <p>
	 * 支付
	 * </p>
	 * 
	 * @param order
	 *            : 支付相关参数
	 * @param callBack
	 *            : 回调监听
	 */
	void doPay(MzwOrder order, IMzwPayCallBack callBack) throws RemoteException;

	/**
	 * Carries one string and a callback binder under transaction code 5; the Stub and Proxy name
	 * the string itemId.
	 */
	void doPostGiftCode(String gameId, IMzwPostGiftCodeCallBack callBack)
			throws RemoteException;

	/**
	 * <p>
	 * 自动升级
	 * </p>
	 * 
	 * @param callBackUrl
	 *            : 远程更新回调接口
	 */
	void doUpdateAuto(String callBackUrl) throws RemoteException;

	/** 退出游戏 */
	void doExitGame(IMzwExitGameCallBack callBack) throws RemoteException;

	/** 悬浮窗显示隐藏 */
	void doSetPopVisible(boolean visible) throws RemoteException;

	/** 提交游戏信息 */
	void doSubGameInfo(String json) throws RemoteException;

	/** 视频支付 */
	void doStaPay(String videoAppId, String videoId, String productInfo,
			IMzwStaPayCallBack callBack) throws RemoteException;

	/**
	 * Server side of the binder; codes 1 to 10 must match the numbers the proxy uses, and changing one
	 * breaks older clients.
	 */
	public static abstract class Stub extends Binder implements IMzwService {
		/**
		 * The code below repeats this text as a literal everywhere, so changing it means changing
		 * every literal too.
		 */
		private static final String DESCRIPTOR = "com.jaldara.sdk.service.IMzwService";
		/**
		 * onTransact's cases spell these values as bare literals, so renumbering a constant also
		 * means editing its case.
		 */
		static final int TRANSACTION_doInit = 1;
		static final int TRANSACTION_doLogin = 2;
		static final int TRANSACTION_doLogout = 3;
		static final int TRANSACTION_doPay = 4;
		static final int TRANSACTION_doPostGiftCode = 5;
		static final int TRANSACTION_doUpdateAuto = 6;
		static final int TRANSACTION_doExitGame = 7;
		static final int TRANSACTION_doSetPopVisible = 8;
		static final int TRANSACTION_doSubGameInfo = 9;
		static final int TRANSACTION_doStaPay = 10;

		/**
		 * attachInterface records this object under the descriptor, which is what lets
		 * queryLocalInterface in asInterface find it when the caller and the service share a
		 * process.
		 */
		public Stub() {
			attachInterface(this, "com.jaldara.sdk.service.IMzwService");
		}

		/**
		 * A null binder gives null. A local binder returns the Stub subclass itself, so calls are
		 * direct Java calls with no parceling. A remote binder, where queryLocalInterface yields
		 * null, is wrapped in a new Proxy on every call.
		 */
		public static IMzwService asInterface(IBinder obj) {
			if (obj == null)
				return null;
			IInterface iin = obj
					.queryLocalInterface("com.jaldara.sdk.service.IMzwService");
			if ((iin != null) && ((iin instanceof IMzwService))) {
				return (IMzwService) iin;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		/**
		 * Runs once for each incoming call. It returns true when the code was handled.
		 */
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			boolean _result;
			switch (code) {
			// This value equals IBinder.INTERFACE_TRANSACTION, the framework's request for a
			// binder's descriptor, answered by writing the descriptor string.
			case 1598968902:
				reply.writeString("com.jaldara.sdk.service.IMzwService");
				_result = true;
				break;
			case 1:
				// enforceInterface reads the token the Proxy wrote first and throws
				// SecurityException if it differs, so every case calls it before reading
				// arguments. Reads then follow the Proxy's write order exactly: here a string,
				// then an int.
				data.enforceInterface("com.jaldara.sdk.service.IMzwService");
				String gameId = data.readString();
				int orientation = data.readInt();
				doInit(gameId, orientation);
				// Marks the reply as successful; the Proxy's readException consumes this marker.
				reply.writeNoException();
				_result = true;
				break;
			case 2:
				data.enforceInterface("com.jaldara.sdk.service.IMzwService");
				// readStrongBinder returns the client's callback binder, or null when the Proxy
				// sent null for a missing callback.
				IMzwLoginCallBack loginCallBack = IMzwLoginCallBack.Stub
						.asInterface(data.readStrongBinder());
				doLogin(loginCallBack);
				reply.writeNoException();
				_result = true;
				break;
			case 3:
				data.enforceInterface("com.jaldara.sdk.service.IMzwService");
				doLogout();
				reply.writeNoException();
				_result = true;
				break;
			case 4:
				data.enforceInterface("com.jaldara.sdk.service.IMzwService");
				MzwOrder order = null;
				// The Proxy writes 1 followed by the order's fields when an order is present, and
				// 0 otherwise. Any nonzero int leads to reading an order through MzwOrder.CREATOR,
				// while 0 makes doPay receive null.
				if (0 != data.readInt()) {
					order = MzwOrder.CREATOR.createFromParcel(data);
				} else {
					order = null;
				}

				IMzwPayCallBack payCallBack = IMzwPayCallBack.Stub.asInterface(data
						.readStrongBinder());
				doPay(order, payCallBack);
				reply.writeNoException();
				_result = true;
				break;
			case 5:
				data.enforceInterface("com.jaldara.sdk.service.IMzwService");
				String itemId = data.readString();
				IMzwPostGiftCodeCallBack giftCodeCallBack = IMzwPostGiftCodeCallBack.Stub
						.asInterface(data.readStrongBinder());
				doPostGiftCode(itemId, giftCodeCallBack);
				reply.writeNoException();
				_result = true;
				break;
			case 6:
				data.enforceInterface("com.jaldara.sdk.service.IMzwService");
				String callBackUrl = data.readString();
				doUpdateAuto(callBackUrl);
				reply.writeNoException();
				_result = true;
				break;
			case 7:
				data.enforceInterface("com.jaldara.sdk.service.IMzwService");
				doExitGame(IMzwExitGameCallBack.Stub.asInterface(data.readStrongBinder()));
				reply.writeNoException();
				_result = true;
				break;
			case 8:
				data.enforceInterface("com.jaldara.sdk.service.IMzwService");
				// Booleans travel as ints: the Proxy sends 1 or 0, and any nonzero value reads as
				// true.
				doSetPopVisible(data.readInt() != 0);
				reply.writeNoException();
				_result = true;
				break;
			case 9:
				data.enforceInterface("com.jaldara.sdk.service.IMzwService");
				doSubGameInfo(data.readString());
				reply.writeNoException();
				_result = true;
				break;
			case 10:
				data.enforceInterface("com.jaldara.sdk.service.IMzwService");
				String videoAppId = data.readString();
				String videoId = data.readString();
				String productInfo = data.readString();
				// The three strings are read in the order the Proxy wrote them, and the callback
				// binder is read last, matching its position in the Parcel.
				doStaPay(videoAppId, videoId, productInfo,
						IMzwStaPayCallBack.Stub.asInterface(data.readStrongBinder()));
				reply.writeNoException();
				_result = true;
				break;
			default:
				// Codes not listed here go to Binder.onTransact, which returns false for codes it
				// does not know.
				_result = super.onTransact(code, data, reply, flags);
			}
			return _result;
		}

		/**
		 * Client-side implementation used for a remote binder. It holds only that binder and turns
		 * each call into one transaction.
		 */
		private static class Proxy implements IMzwService {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				this.mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return this.mRemote;
			}

			public String getInterfaceDescriptor() {
				return "com.jaldara.sdk.service.IMzwService";
			}

			@Override
			public void doInit(String gameId, int orientation) throws RemoteException {
				// Every Proxy method follows this pattern: obtain two Parcels from the pool, write
				// the token and then the arguments, transact, check for an exception, and recycle
				// both in finally, even if transact throws.
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					// The token must be written first, because the Stub's enforceInterface reads
					// it before anything else.
					_data.writeInterfaceToken("com.jaldara.sdk.service.IMzwService");
					_data.writeString(gameId);
					_data.writeInt(orientation);
					// Flags 0 makes the call synchronous: transact blocks until the service's
					// onTransact returns and the reply is filled.
					this.mRemote.transact(Stub.TRANSACTION_doInit, _data,
							_reply, 0);
					// Rethrows here any exception the service wrote into the reply; on success it
					// only consumes the marker written by writeNoException.
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void doLogin(IMzwLoginCallBack callBack) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.jaldara.sdk.service.IMzwService");
					// A null callback is sent as a null binder instead of calling asBinder on
					// null.
					_data.writeStrongBinder(callBack != null ? callBack.asBinder()
							: null);
					this.mRemote.transact(Stub.TRANSACTION_doLogin, _data,
							_reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void doLogout() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.jaldara.sdk.service.IMzwService");
					this.mRemote.transact(Stub.TRANSACTION_doLogout, _data,
							_reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void doPay(MzwOrder order, IMzwPayCallBack callBack)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.jaldara.sdk.service.IMzwService");
					// The leading 1 or 0 tells the Stub whether order fields follow, and what
					// writeToParcel writes must be what MzwOrder.CREATOR reads back.
					if (order != null) {
						_data.writeInt(1);
						order.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					_data.writeStrongBinder(callBack != null ? callBack.asBinder()
							: null);
					this.mRemote.transact(Stub.TRANSACTION_doPay, _data,
							_reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void doPostGiftCode(String itemId, IMzwPostGiftCodeCallBack callBack)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.jaldara.sdk.service.IMzwService");
					_data.writeString(itemId);
					_data.writeStrongBinder(callBack != null ? callBack.asBinder()
							: null);
					this.mRemote.transact(
							Stub.TRANSACTION_doPostGiftCode, _data, _reply,
							0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void doUpdateAuto(String callBackUrl) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.jaldara.sdk.service.IMzwService");
					_data.writeString(callBackUrl);
					this.mRemote.transact(Stub.TRANSACTION_doUpdateAuto,
							_data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void doExitGame(IMzwExitGameCallBack callBack) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.jaldara.sdk.service.IMzwService");
					_data.writeStrongBinder(callBack != null ? callBack.asBinder() : null);
					this.mRemote.transact(Stub.TRANSACTION_doExitGame, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void doSetPopVisible(boolean visible) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.jaldara.sdk.service.IMzwService");
					_data.writeInt(visible ? 1 : 0);
					this.mRemote.transact(Stub.TRANSACTION_doSetPopVisible, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void doSubGameInfo(String json) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.jaldara.sdk.service.IMzwService");
					_data.writeString(json);
					this.mRemote.transact(Stub.TRANSACTION_doSubGameInfo, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void doStaPay(String videoAppId, String videoId, String productInfo,
					IMzwStaPayCallBack callBack) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.jaldara.sdk.service.IMzwService");
					_data.writeString(videoAppId);
					_data.writeString(videoId);
					_data.writeString(productInfo);
					_data.writeStrongBinder(callBack != null ? callBack.asBinder() : null);
					this.mRemote.transact(Stub.TRANSACTION_doStaPay, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}
