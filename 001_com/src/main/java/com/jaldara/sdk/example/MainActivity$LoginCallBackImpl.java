package com.jaldara.sdk.example;

import android.os.RemoteException;

import com.jaldara.sdk.service.b;

/**
 * Login callback that keeps a reference to the activity; the base result handler does nothing, so
 * callers override onResult.
 */
public class MainActivity$LoginCallBackImpl extends b {

    final MainActivity activity;

    public MainActivity$LoginCallBackImpl(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }

    @Override
    public void onResult(int resultCode, String msg) throws RemoteException {
    }
}
