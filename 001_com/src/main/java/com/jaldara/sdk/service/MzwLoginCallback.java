package com.jaldara.sdk.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback that may cross processes, which is why its method throws RemoteException.
 */
public interface MzwLoginCallback extends IInterface {
	
	public void onResult(int code, String accout) throws RemoteException;
}
