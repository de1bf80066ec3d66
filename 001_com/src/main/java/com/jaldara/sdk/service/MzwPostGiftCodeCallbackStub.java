package com.jaldara.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MzwPostGiftCodeCallbackStub extends Binder implements MzwPostGiftCodeCallback {

	/**
	 * Must equal the literal token written by MzwPostGiftCodeCallbackProxy.
	 */
	private static final String DESCRIPTOR = "com.jaldara.sdk.service.IMzwPostGiftCodeCallBack";
	static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

	public MzwPostGiftCodeCallbackStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Returns the local object within the same process, otherwise a proxy. A null binder gives
	 * null.
	 */
	public static MzwPostGiftCodeCallback asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if ((iin != null) && (iin instanceof MzwPostGiftCodeCallback)) {
			return ((MzwPostGiftCodeCallback) iin);
		}
		return new MzwPostGiftCodeCallbackProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_onResult: {
			data.enforceInterface(DESCRIPTOR);
			int _arg0;
			// Reads the int, then the string, matching the write order in the proxy.
			_arg0 = data.readInt();
			String _arg1;
			_arg1 = data.readString();
			this.onResult(_arg0, _arg1);
			reply.writeNoException();
			return true;
		}
		}
		return super.onTransact(code, data, reply, flags);
	}
}
