package com.jaldara.sdk.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class MzwPayCallbackProxy implements MzwPayCallback {

	private IBinder remoteBinder;

	MzwPayCallbackProxy(IBinder remote) {
		remoteBinder = remote;
	}

	@Override
	public IBinder asBinder() {
		return remoteBinder;
	}

	@Override
	public void onResult(int code, MzwOrder order) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			// The token must equal MzwPayCallbackStub's descriptor.
			_data.writeInterfaceToken("com.jaldara.sdk.service.IMzwPayCallBack");
			_data.writeInt(code);
			// The 1 or 0 flag lets the stub restore a null order.
			if (order != null) {
				_data.writeInt(1);
				order.writeToParcel(_data, 0);
			} else {
				_data.writeInt(0);
			}
			remoteBinder.transact(MzwPayCallbackStub.TRANSACTION_onResult, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}

	}

}
