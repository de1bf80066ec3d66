package com.jaldara.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback for payment results. The order may arrive as null.
 */
public interface IMzwPayCallBack extends IInterface {

	public void onResult(int code, MzwOrder order) throws RemoteException;

	public static abstract class Stub extends Binder implements IMzwPayCallBack {

		/**
		 * Must equal the literal token written by Proxy.
		 */
		private static final String DESCRIPTOR = "com.jaldara.sdk.service.IMzwPayCallBack";
		static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns the local object within the same process, otherwise a proxy. A null binder gives
		 * null.
		 */
		public static IMzwPayCallBack asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if ((iin != null) && (iin instanceof IMzwPayCallBack)) {
				return ((IMzwPayCallBack) iin);
			}
			return new Proxy(obj);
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

		static class Proxy implements IMzwPayCallBack {

			private IBinder remoteBinder;

			Proxy(IBinder remote) {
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
					// The token must equal Stub's descriptor.
					_data.writeInterfaceToken("com.jaldara.sdk.service.IMzwPayCallBack");
					_data.writeInt(code);
					// The 1 or 0 flag lets the stub restore a null order.
					if (order != null) {
						_data.writeInt(1);
						order.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					remoteBinder.transact(Stub.TRANSACTION_onResult, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}

			}

		}
	}
}
