package com.jaldara.sdk.example;

import com.jaldara.sdk.service.h;

/**
 * Gift code callback holding the activity; its default onResult does nothing and each caller
 * overrides it.
 */
public class MainActivity$PostGiftCodeCallBackImpl extends h {

    final MainActivity activity;

    public MainActivity$PostGiftCodeCallBackImpl(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }

    @Override
    public void onResult(int result, String msg) {
    }
}
