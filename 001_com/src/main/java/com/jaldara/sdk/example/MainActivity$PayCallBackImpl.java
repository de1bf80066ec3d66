package com.jaldara.sdk.example;

import com.jaldara.sdk.service.MzwOrder;
import com.jaldara.sdk.service.e;

/**
 * Pay callback holding the activity; its default onResult ignores the result, so each order
 * overrides it.
 */
public class MainActivity$PayCallBackImpl extends e {

    final MainActivity activity;

    public MainActivity$PayCallBackImpl(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }

    @Override
    public void onResult(int resultCode, MzwOrder order) {
    }
}
