package com.jaldara.sdk.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback carrying a result code and text content for a gift code.
 */
public interface MzwPostGiftCodeCallback extends IInterface {

	public void onResult(int code, String content) throws RemoteException;

}
