/*
 * Callback contract for card loading: supplies the user and pay type that select the cards, and
 * receives either the card list or a bare failure.
 */
package com.jaldara.sdk.pay.module.yeepay.cards;

import android.content.Context;

import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.pay.query.YeePayCardBean;

import java.util.List;

public interface YeepayCardLoadListener {

    void onLoaded(List<YeePayCardBean> cards);

    Context getContext();

    User getUser();

    int getPayType();

    void onError();
}
