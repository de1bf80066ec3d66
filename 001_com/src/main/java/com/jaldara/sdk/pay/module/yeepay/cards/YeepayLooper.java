/*
 * Retries the network card fetch until one succeeds or five requests have been made. loop() starts
 * a request through BankCardManager.getCardsByNetwork with the inner listener, whose onError calls
 * loop() again. onLoaded does nothing because BankCardLoadListener already writes a successful
 * reply to the store and cache.
 */
package com.jaldara.sdk.pay.module.yeepay.cards;

import android.content.Context;

import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.pay.query.YeePayCardBean;

import java.util.List;

public class YeepayLooper {

    /**
     * Requests left; never reset, so one instance makes at most five requests over its lifetime.
     */
    private int              mCount    = 5;
    private int              mPayType;
    private User             mUser;
    private Context          mContext;
    private YeepayCardLoadListener mLoadListener = new YeepayCardLoadListener() {

                                             // Also receives the store fallback that is posted
                                             // before each onError, and ignores it.
                                             @Override
                                             public void onLoaded(List<YeePayCardBean> cards) {
                                             }

                                             @Override
                                             public void onError() {
                                                 loop();
                                             }

                                             @Override
                                             public User getUser() {
                                                 return mUser;
                                             }

                                             @Override
                                             public int getPayType() {
                                                 return mPayType;
                                             }

                                             @Override
                                             public Context getContext() {
                                                 return mContext;
                                             }
                                         };

    public YeepayLooper(int payType, User user, Context context) {
        this.mPayType = payType;
        this.mUser = user;
        this.mContext = context;
    }

    public void loop() {
        try {
            // Each call spends one attempt before sending, so the fifth failure ends the chain.
            if (mCount > 0) {
                mCount--;
                BankCardManager.getCardsByNetwork(mLoadListener);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}
