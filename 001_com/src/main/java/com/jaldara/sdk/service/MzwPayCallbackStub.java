package com.jaldara.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MzwPayCallbackStub extends Binder implements MzwPayCallback {

	/**
	 * Must equal the literal token written by MzwPayCallbackProxy.
	 */
	private static final String DESCRIPTOR = "com.jaldara.sdk.service.IMzwPayCallBack";
	static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

	public MzwPayCallbackStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Returns the local object within the same process, otherwise a proxy. A null binder gives
	 * null.
	 */
	public static MzwPayCallback asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if ((iin != null) && (iin instanceof MzwPayCallback)) {
			return ((MzwPayCallback) iin);
		}
		return new MzwPayCallbackProxy(obj);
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
			_arg0 = data.readInt();
			MzwOrder _arg1;
			// A leading int marks presence: 0 means a null order, and any other value means
			// MzwOrder fields follow.
			if ((0 != data.readInt())) {
				_arg1 = MzwOrder.CREATOR.createFromParcel(data);
			} else {
				_arg1 = null;
			}
			this.onResult(_arg0, _arg1);
			reply.writeNoException();
			return true;
		}
		}
		return super.onTransact(code, data, reply, flags);
	}
}
