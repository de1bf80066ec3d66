package com.jaldara.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server side of the binder; codes 1 to 6 must match the numbers the proxy uses, and changing one
 * breaks older clients.
 */
public abstract class IMzwService$Stub extends Binder implements IMzwService {
	private static final String DESCRIPTOR = "com.jaldara.sdk.service.IMzwService";
	static final int TRANSACTION_doInit = 1;
	static final int TRANSACTION_doLogin = 2;
	static final int TRANSACTION_doLogout = 3;
	static final int TRANSACTION_doPay = 4;
	static final int TRANSACTION_doPostGiftCode = 5;
	static final int TRANSACTION_doUpdateAuto = 6;

	public IMzwService$Stub() {
		// Registers this object so asInterface in the same process returns it directly instead of
		// a proxy.
		attachInterface(this, "com.jaldara.sdk.service.IMzwService");
	}

	/**
	 * Returns null for a null binder, the local object when in process, or else a proxy that
	 * marshals calls.
	 */
	public static IMzwService asInterface(IBinder obj) {
		if (obj == null)
			return null;
		IInterface iin = obj
				.queryLocalInterface("com.jaldara.sdk.service.IMzwService");
		if ((iin != null) && ((iin instanceof IMzwService))) {
			return (IMzwService) iin;
		}
		return new IMzwService$Stub$Proxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		boolean _result;
		switch (code) {
		// Answers the platform's descriptor query by writing the interface name.
		case 1598968902:
			reply.writeString("com.jaldara.sdk.service.IMzwService");
			_result = true;
			break;
		case 1:
			// Each case checks the interface token first, so a parcel from another interface fails
			// before any argument is read.
			data.enforceInterface("com.jaldara.sdk.service.IMzwService");
			String gameId = data.readString();
			int orientation = data.readInt();
			doInit(gameId, orientation);
			reply.writeNoException();
			_result = true;
			break;
		case 2:
			data.enforceInterface("com.jaldara.sdk.service.IMzwService");
			IMzwLoginCallBack loginCallBack = IMzwLoginCallBack$Stub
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
			// A 0 marker means the client sent a null order, and no parcelable bytes follow.
			if (0 != data.readInt()) {
				order = MzwOrder.CREATOR.createFromParcel(data);
			} else {
				order = null;
			}

			IMzwPayCallBack payCallBack = IMzwPayCallBack$Stub.asInterface(data
					.readStrongBinder());
			doPay(order, payCallBack);
			reply.writeNoException();
			_result = true;
			break;
		case 5:
			data.enforceInterface("com.jaldara.sdk.service.IMzwService");
			String itemId = data.readString();
			IMzwPostGiftCodeCallBack giftCodeCallBack = IMzwPostGiftCodeCallBack$Stub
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
		default:
			// Unknown codes go to Binder, which returns false for them.
			_result = super.onTransact(code, data, reply, flags);
		}
		return _result;
	}
}
