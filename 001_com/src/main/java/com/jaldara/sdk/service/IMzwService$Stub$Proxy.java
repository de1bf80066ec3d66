package com.jaldara.sdk.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the binder: each call writes the interface token first, then its arguments in the
 * exact order the stub reads them.
 */
class IMzwService$Stub$Proxy implements IMzwService {
	private IBinder mRemote;

	IMzwService$Stub$Proxy(IBinder remote) {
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
		// Both parcels come from the pool and are always recycled in finally, even when transact
		// or readException throws.
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.jaldara.sdk.service.IMzwService");
			_data.writeString(gameId);
			_data.writeInt(orientation);
			this.mRemote.transact(IMzwService$Stub.TRANSACTION_doInit, _data,
					_reply, 0);
			// Rethrows any exception the remote side wrote into the reply.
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
			// A null callback is sent as a null binder, and the stub turns it back into a null
			// callback.
			_data.writeStrongBinder(callBack != null ? callBack.asBinder()
					: null);
			this.mRemote.transact(IMzwService$Stub.TRANSACTION_doLogin, _data,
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
			this.mRemote.transact(IMzwService$Stub.TRANSACTION_doLogout, _data,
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
			// Writes a 1 or 0 marker before the order so the stub knows whether a parcelable
			// follows; this must match the readInt check in the stub.
			if (order != null) {
				_data.writeInt(1);
				order.writeToParcel(_data, 0);
			} else {
				_data.writeInt(0);
			}
			// The callback is written after the order, so the stub must read it in the same place.
			_data.writeStrongBinder(callBack != null ? callBack.asBinder()
					: null);
			this.mRemote.transact(IMzwService$Stub.TRANSACTION_doPay, _data,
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
			// The item id goes first and the callback second, matching the read order in case 5 of
			// the stub.
			_data.writeString(itemId);
			_data.writeStrongBinder(callBack != null ? callBack.asBinder()
					: null);
			this.mRemote.transact(
					IMzwService$Stub.TRANSACTION_doPostGiftCode, _data, _reply,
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
			this.mRemote.transact(IMzwService$Stub.TRANSACTION_doUpdateAuto,
					_data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
