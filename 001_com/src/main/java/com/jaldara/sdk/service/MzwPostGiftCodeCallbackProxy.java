package com.jaldara.sdk.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class MzwPostGiftCodeCallbackProxy implements MzwPostGiftCodeCallback {

	private IBinder remoteBinder;

	MzwPostGiftCodeCallbackProxy(IBinder remote) {
		remoteBinder = remote;
	}

	@Override
	public IBinder asBinder() {
		return remoteBinder;
	}

	@Override
	public void onResult(int code, String content) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			// The token must equal MzwPostGiftCodeCallbackStub's descriptor.
			_data.writeInterfaceToken("com.jaldara.sdk.service.IMzwPostGiftCodeCallBack");
			_data.writeInt(code);
			// A null content is carried as null by writeString.
			_data.writeString(content);
			remoteBinder.transact(MzwPostGiftCodeCallbackStub.TRANSACTION_onResult, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}

	}

}
