package com.jaldara.sdk.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Each method maps to a fixed transaction code in the stub, so the order and codes must stay in
 * step with the proxy and the stub.
 */
public interface IMzwService extends IInterface {

	/**
	 * <p>
	 * 初始化
	 * </p>
	 * 
	 * @param gameId
	 *            :游戏id
	 * @param orientation
	 *            : 竖屏横屏
	 */
	void doInit(String gameId, int orientation) throws RemoteException;

	/**
	 * <p>
	 * 登录
	 * </p>
	 * 
	 * @param callBack
	 *            : 回调监听
	 */
	void doLogin(IMzwLoginCallBack callBack) throws RemoteException;

	/**
	 * 注销和退出
	 * 
	 * @throws RemoteException
	 */
	void doLogout() throws RemoteException;

	/**
	 * <p>
	 * 支付
	 * </p>
	 * 
	 * @param order
	 *            : 支付相关参数
	 * @param callBack
	 *            : 回调监听
	 */
	void doPay(MzwOrder order, IMzwPayCallBack callBack) throws RemoteException;

	/**
	 * The proxy and stub send this first argument as an item id, not a game id.
	 */
	void doPostGiftCode(String gameId, IMzwPostGiftCodeCallBack callBack)
			throws RemoteException;

	/**
	 * <p>
	 * 自动升级
	 * </p>
	 * 
	 * @param callBackUrl
	 *            : 远程更新回调接口
	 */
	void doUpdateAuto(String callBackUrl) throws RemoteException;
}
