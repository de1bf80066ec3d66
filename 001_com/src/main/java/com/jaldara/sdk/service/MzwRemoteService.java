/*
 * Binder interface of the remote SDK service: login-callback registration, status handling,
 * payment, logout, gift-code submission and download-info updates. Every method may throw
 * RemoteException when called across processes.
 */
package com.jaldara.sdk.service;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MzwRemoteService extends IInterface {

	public void registerLoginCallback(IMzwLoginCallBack callback) throws RemoteException;

	public void handleStatus(int status) throws RemoteException;

	public void pay(MzwOrder order, IMzwPayCallBack callback) throws RemoteException;

	public void logout() throws RemoteException;

	/**
	 * 礼包码接口
	 * @param giftcode 礼包码
	 * @param postGiftCodeCallback
	 * @throws RemoteException
	 */
	public void postGiftCode(String giftcode, IMzwPostGiftCodeCallBack postGiftCodeCallback) throws RemoteException;

	/**
	 * The Lists are raw; the stub fills them with Parcel.readArrayList.
	 */
	public void updateDownloadInfo(List appPackageNameList, List versionList, String updateVersion, int downType) throws RemoteException;

}
