/*
 * Server-side Binder base for MzwRemoteService. The constructor registers this object under the
 * descriptor string. asInterface returns the local object in the same process and wraps the binder
 * in a MzwRemoteServiceProxy otherwise. onTransact maps codes 1 to 6 onto the interface methods,
 * which subclasses implement.
 */
package com.jaldara.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class MzwRemoteServiceStub extends Binder implements MzwRemoteService {

	public MzwRemoteServiceStub() {
		// queryLocalInterface and enforceInterface both match against this exact descriptor.
		this.attachInterface(this, "com.jaldara.sdk.service.IMzwService");
	}

	public static MzwRemoteService asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		// This is non-null only when the binder lives in this process, so direct calls skip
		// marshalling.
		IInterface iin = obj.queryLocalInterface("com.jaldara.sdk.service.IMzwService");
		if ((iin != null) && (iin instanceof MzwRemoteService)) {
			return ((MzwRemoteService) iin);
		}
		return new MzwRemoteServiceProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		// Answers the framework's descriptor query with the same string.
		case INTERFACE_TRANSACTION: {
			reply.writeString("com.jaldara.sdk.service.IMzwService");
			return true;
		}
		// The codes 1 to 6 and the argument order in each case form the contract the calling side
		// must follow.
		case 1: {
			// Rejects parcels whose leading interface token differs from the descriptor.
			data.enforceInterface("com.jaldara.sdk.service.IMzwService");
			List _arg0;
			// This stub's class loader is used to unmarshal the list elements.
			ClassLoader cl = (ClassLoader)this.getClass().getClassLoader();
			_arg0 = data.readArrayList(cl);

			List _arg1;
			_arg1 = data.readArrayList(cl);
			String _arg2;
			_arg2 = data.readString();
			int _arg3;
			_arg3 = data.readInt();
			this.updateDownloadInfo(_arg0, _arg1, _arg2, _arg3);
			reply.writeNoException();
			return true;
		}
		case 2: {
			data.enforceInterface("com.jaldara.sdk.service.IMzwService");
			IMzwLoginCallBack _arg0;
			_arg0 = IMzwLoginCallBack.Stub.asInterface(data.readStrongBinder());
			this.registerLoginCallback(_arg0);
			reply.writeNoException();
			return true;
		}
		case 3: {
			data.enforceInterface("com.jaldara.sdk.service.IMzwService");
			this.logout();
			reply.writeNoException();
			return true;
		}
		case 4: {
			data.enforceInterface("com.jaldara.sdk.service.IMzwService");
			int _arg0;
			_arg0 = data.readInt();
			this.handleStatus(_arg0);
			reply.writeNoException();
			return true;
		}
		case 5: {
			data.enforceInterface("com.jaldara.sdk.service.IMzwService");
			MzwOrder _arg0;
			// A leading int flags the order: 0 means null, any other value means the order fields
			// follow.
			if ((0 != data.readInt())) {
				_arg0 = MzwOrder.CREATOR.createFromParcel(data);
			} else {
				_arg0 = null;
			}
			IMzwPayCallBack _arg1;
			_arg1 = IMzwPayCallBack.Stub.asInterface(data.readStrongBinder());
			this.pay(_arg0, _arg1);
			reply.writeNoException();
			return true;
		}
		case 6: {
			data.enforceInterface("com.jaldara.sdk.service.IMzwService");
			String _arg0;
			_arg0 = data.readString();
			IMzwPostGiftCodeCallBack _arg1;
			_arg1 = IMzwPostGiftCodeCallBack.Stub.asInterface(data.readStrongBinder());
			this.postGiftCode(_arg0, _arg1);
			reply.writeNoException();
			return true;
		}
		}
		// Unknown codes fall back to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}

}
