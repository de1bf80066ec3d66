/*
 * Receives the result of the network bound-card request started by
 * BankCardManager.getCardsByNetwork and turns it into the card list handed to a
 * YeepayCardLoadListener. On success with at least one item, the work moves to ThreadHandler.
 * There the list is reordered so the user's last-used card leads, given to the listener, then
 * written to the per-user store, the in-memory cache and the refresh timestamp. On cancel, error
 * or an empty result it falls back to stored cards and reports onError, so one request can produce
 * both an onLoaded from the store and an onError.
 */
package com.jaldara.sdk.pay.module.yeepay.cards;

import com.jaldara.libs.base.datainterface.BaseLoadListener;
import com.jaldara.libs.base.datainterface.IDao;
import com.jaldara.libs.base.datainterface.impl.ListGetDao;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.sdk.pay.query.YeePayCardBean;
import com.jaldara.sdk.utils.ThreadHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 银行卡加载回调
 * 
 * 
 */
public class BankCardLoadListener extends BaseLoadListener {

    /**
     * Same dao that delivers these callbacks; its items are read only after onComplete has fired.
     */
    private ListGetDao<List<YeePayCardBean>, YeePayCardBean> mDao;
    private YeepayCardLoadListener                           mListener;

    /**
     * Cards other than the first match of the saved last card keep their order, then the match is
     * appended and the whole list reversed: items [A, B, C] with B as last become [A, C, B] and
     * then [B, C, A]. With no match the list keeps its order and is not reversed.
     */
    private Runnable                                         mProcessCommand = new Runnable() {

                                                                                 @Override
                                                                                 public void run() {
                                                                                     try {
                                                                                         List<YeePayCardBean> tmps = new ArrayList<YeePayCardBean>();
                                                                                         YeePayCardBean last = null;
                                                                                         for (int i = 0; i < mDao.getItemSize(); i++) {
                                                                                             YeePayCardBean card = (YeePayCardBean) mDao.getItem(i);
                                                                                             if (last == null && BankCardManager.isLastCard(mListener.getPayType(), mListener.getUser(), card))
                                                                                                 last = card;
                                                                                             else {
                                                                                                 tmps.add((YeePayCardBean) mDao.getItem(i));
                                                                                             }
                                                                                         }

                                                                                         if (last != null) {
                                                                                             tmps.add(last);
                                                                                             Collections.reverse(tmps);
                                                                                         }
                                                                                         // The listener gets the list before anything is
                                                                                         // persisted; if replaceCards or saveCards throws,
                                                                                         // saveDateOut is skipped, so the next non-forced
                                                                                         // load still counts as stale and goes to the
                                                                                         // network.
                                                                                         mListener.onLoaded(tmps);
                                                                                         BankCardManager.replaceCards(mListener.getPayType(), mListener.getUser(), tmps);
                                                                                         // This same list object becomes the in-memory cache,
                                                                                         // so a later BankCardManager.clearAllCards also
                                                                                         // empties the list the listener received.
                                                                                         BankCardManager.saveCards(mListener.getUser(), mListener.getPayType(), tmps);

                                                                                         BankCardManager.saveDateOut(mListener.getPayType(), mListener.getUser());
                                                                                     } catch (Throwable t) {
                                                                                         t.printStackTrace();
                                                                                     }
                                                                                 }

                                                                             };

    public BankCardLoadListener(ListGetDao<List<YeePayCardBean>, YeePayCardBean> dao, YeepayCardLoadListener listener) {
        this.mDao = dao;
        this.mListener = listener;
    }

    @Override
    public void onCancel() {
        // The store read is only posted, and onError follows without waiting for it.
        BankCardManager.getCardsByStore(mListener);
        mListener.onError();
    }

    @Override
    public void onError(Result result) {
        BankCardManager.getCardsByStore(mListener);
        mListener.onError();
    }

    @Override
    public void onComplete(IDao.ResultType type) {
        // A successful reply with no cards is treated as a failure, so replaceCards never wipes
        // the store with an empty list.
        if (mDao.getItemSize() <= 0) {
            BankCardManager.getCardsByStore(mListener);
            mListener.onError();
        } else {
            ThreadHandler.post(mProcessCommand);
        }
    }

}
