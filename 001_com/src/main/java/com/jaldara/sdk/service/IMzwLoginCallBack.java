package com.jaldara.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback that may cross processes, which is why its method throws RemoteException.
 */
public interface IMzwLoginCallBack extends IInterface {
	
	public void onResult(int code, String accout) throws RemoteException;

	public static abstract class Stub extends Binder implements IMzwLoginCallBack {

		/**
		 * Must equal the token the caller writes, or enforceInterface rejects the call.
		 */
		private static final String DESCRIPTOR = "com.jaldara.sdk.service.IMzwLoginCallBack";
		static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns the local object within the same process, otherwise a proxy. A null binder gives
		 * null.
		 */
		public static IMzwLoginCallBack asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if ((iin != null) && (iin instanceof IMzwLoginCallBack)) {
				return ((IMzwLoginCallBack) iin);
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
				// Reads the int, then the string, which is the order the caller must write them.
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

		static class Proxy implements IMzwLoginCallBack {

			private IBinder remoteBinder;

			Proxy(IBinder remote) {
				remoteBinder = remote;
			}

			@Override
			public IBinder asBinder() {
				return remoteBinder;
			}

			@Override
			public void onResult(int code, String accout) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(code);
					_data.writeString(accout);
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
