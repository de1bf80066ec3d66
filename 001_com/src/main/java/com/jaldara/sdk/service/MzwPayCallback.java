package com.jaldara.sdk.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback for payment results. The order may arrive as null.
 */
public interface MzwPayCallback extends IInterface {

	public void onResult(int code, MzwOrder order) throws RemoteException;
}
