package com.jaldara.sdk.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * MzwRemoteService 的客户端代理：按 MzwRemoteServiceStub 的编号（1-6）把调用写入 Parcel 发给远端
 */
class MzwRemoteServiceProxy implements MzwRemoteService {
	private IBinder mRemote;

	MzwRemoteServiceProxy(IBinder remote) {
		this.mRemote = remote;
	}

	@Override
	public IBinder asBinder() {
		return this.mRemote;
	}

	private void send(int code, Parcel _data) throws RemoteException {
		Parcel _reply = Parcel.obtain();
		try {
			this.mRemote.transact(code, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	private Parcel start() {
		Parcel _data = Parcel.obtain();
		_data.writeInterfaceToken("com.jaldara.sdk.service.IMzwService");
		return _data;
	}

	@Override
	public void updateDownloadInfo(List appPackageNameList, List versionList, String updateVersion, int downType) throws RemoteException {
		Parcel _data = start();
		_data.writeList(appPackageNameList);
		_data.writeList(versionList);
		_data.writeString(updateVersion);
		_data.writeInt(downType);
		send(1, _data);
	}

	@Override
	public void registerLoginCallback(IMzwLoginCallBack callback) throws RemoteException {
		Parcel _data = start();
		_data.writeStrongBinder(callback != null ? callback.asBinder() : null);
		send(2, _data);
	}

	@Override
	public void logout() throws RemoteException {
		send(3, start());
	}

	@Override
	public void handleStatus(int status) throws RemoteException {
		Parcel _data = start();
		_data.writeInt(status);
		send(4, _data);
	}

	@Override
	public void pay(MzwOrder order, IMzwPayCallBack callback) throws RemoteException {
		Parcel _data = start();
		if (order != null) {
			_data.writeInt(1);
			order.writeToParcel(_data, 0);
		} else {
			_data.writeInt(0);
		}
		_data.writeStrongBinder(callback != null ? callback.asBinder() : null);
		send(5, _data);
	}

	@Override
	public void postGiftCode(String giftcode, IMzwPostGiftCodeCallBack postGiftCodeCallback) throws RemoteException {
		Parcel _data = start();
		_data.writeString(giftcode);
		_data.writeStrongBinder(postGiftCodeCallback != null ? postGiftCodeCallback.asBinder() : null);
		send(6, _data);
	}
}
