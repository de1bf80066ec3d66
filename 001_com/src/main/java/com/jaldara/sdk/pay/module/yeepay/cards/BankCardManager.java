/*
 * Keeps each user's bound bank cards for two pay types, credit and union, in three layers: a
 * static in-memory list per type, a SerializeStore directory per user and type, and preference
 * entries for the last-used card, a has-paid flag and the last refresh time. loadCards(listener,
 * force) picks either a network fetch or a read of the cache or store on ThreadHandler.
 * BankCardLoadListener persists the network reply through replaceCards, saveCards and saveDateOut.
 * Every read path moves the card matching the saved last-card value to the front. payType 3
 * selects credit for cache, store and request; preference keys treat 2 as union and anything else
 * as credit.
 */
package com.jaldara.sdk.pay.module.yeepay.cards;

import com.jaldara.sdk.core.http.ApiUrls;
import com.jaldara.sdk.core.util.ParamBuilder;
import android.text.TextUtils;

import com.jaldara.libs.base.datainterface.impl.ListGetDao;
import com.jaldara.libs.core.config.Configuration;
import com.jaldara.libs.core.store.impl.DirectoryManagerV1Impl;
import com.jaldara.libs.core.store.impl.SerializeStore;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.pay.query.YeePayCardBean;
import com.jaldara.sdk.utils.ThreadHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 银行卡管理
 * 
 * 
 */
public class BankCardManager {

    /**
     * Null until saveCards runs, and while null loadCards reads the store instead. Not keyed by
     * user, so it holds whichever user's list was saved last.
     */
    private static List<YeePayCardBean> CARDS_CREDIT = null;
    private static List<YeePayCardBean> CARDS_UNION  = null;

    /**
     * Empties the lists in place rather than nulling them, so afterwards loadCards returns an
     * empty list without reading the store until saveCards sets a new list.
     */
    public static void clearAllCards() {
        if (null != CARDS_CREDIT)
            CARDS_CREDIT.clear();
        if (null != CARDS_UNION)
            CARDS_UNION.clear();
    }

    // payType 3: credit card, otherwise union card
    public static synchronized void saveCards(User userInfo, int payType, List<YeePayCardBean> cards) {
        if (payType == 3) {
            CARDS_CREDIT = cards;
        } else {
            CARDS_UNION = cards;
        }
    }

    /**
     * One directory per user id under PATH_CREDIT for payType 3 or PATH_UNION otherwise, which
     * keeps each user's stored cards apart.
     */
    private static SerializeStore getStore(User userInfo, int payType) {
        String pathname = "";
        if (payType == 3) {
            pathname = CardConstants.PATH_CREDIT + userInfo.getUserid() + "/";
            pathname = DirectoryManagerV1Impl.getInstance().getPublicDirectory(pathname).getAbsolutePath();
        } else {
            pathname = CardConstants.PATH_UNION + userInfo.getUserid() + "/";
            pathname = DirectoryManagerV1Impl.getInstance().getPublicDirectory(pathname).getAbsolutePath();
        }

        SerializeStore store = new SerializeStore(pathname, null);
        return store;
    }

    // payType 2: union card, otherwise credit card
    public static String getLastKey(int payType, User userInfo) {
        // For union and user id 42 this yields pay_last_union_42.
        String key = payType == 2 ? CardConstants.KEY_LAST_UNION : CardConstants.KEY_LAST_CREDIT;
        return key + "_" + userInfo.getUserid();
    }

    public static String getPayedKey(int payType, User userInfo) {
        String key = payType == 2 ? CardConstants.KEY_PAYED_UNION : CardConstants.KEY_PAYED_CREDIT;
        return key + "_" + userInfo.getUserid();
    }

    /**
     * Moves the first card matching the saved last card to index 0 and leaves the rest in order,
     * so [A, B, C] with B as last becomes [B, A, C]. The cached list is changed in place.
     */
    private static void processCards(int payType, User userInfo, List<YeePayCardBean> cards) {
        if (cards.size() > 0) {
            int i = 0;
            YeePayCardBean last = null;
            for (YeePayCardBean card : cards) {
                if (i == 0 && isLastCard(payType, userInfo, card)) {
                    last = card;
                    break;
                }
            }
            if (null != last) {
                cards.remove(last);
                cards.add(0, last);
            }
        }
    }

    /**
     * A user counts as bound if any card is cached or stored, or else if savePayed has set the
     * flag for this pay type.
     */
    public static boolean haveBindCards(int payType, User userInfo) {
        List<YeePayCardBean> cards = loadCards(payType, userInfo);
        boolean result = cards != null && cards.size() > 0;
        if (!result) {
            String key = getPayedKey(payType, userInfo);
            result = Configuration.getConfiguration().getPreference(null, key, false);
        }
        return result;
    }

    public static void savePayed(int payType, User userInfo) {
        try {
            String key = getPayedKey(payType, userInfo);
            Configuration.getConfiguration().savePreference(null, key, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-null cached list is reordered and returned as is, even when empty. Otherwise the store
     * is read and ordered as BankCardLoadListener does, [A, B, C] with B as last giving [B, C, A].
     * That result is not put back in the cache, so each call reads the store until saveCards runs.
     * On any failure the list built so far is returned.
     */
    public static List<YeePayCardBean> loadCards(int payType, User userInfo) {
        List<YeePayCardBean> retval = CARDS_UNION;
        try {
            if (payType == 3) {
                retval = CARDS_CREDIT;
            }
            if (retval != null) {
                processCards(payType, userInfo, retval);
            } else {
                retval = new ArrayList<YeePayCardBean>();
                SerializeStore store = getStore(userInfo, payType);
                List<Serializable> list = store.loadAll();
                YeePayCardBean last = null;
                if (list != null) {
                    for (Serializable f : list) {
                        YeePayCardBean bank = (YeePayCardBean) f;
                        if (last == null && isLastCard(payType, userInfo, bank)) {
                            last = bank;
                        } else {
                            retval.add(bank);
                        }
                    }
                }
                if (last != null) {
                    retval.add(last);
                    Collections.reverse(retval);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return retval;
    }

    /**
     * The saved last-card value doubles as the store key because replaceCards saves each card
     * under its card_last; returns null when nothing was saved.
     */
    public static YeePayCardBean getLastCard(User user, int payType) throws Exception {
        String key = getLastKey(payType, user);
        SerializeStore store = getStore(user, payType);
        String sid = Configuration.getConfiguration().getPreference(null, key, "");
        YeePayCardBean card = null;
        if (!TextUtils.isEmpty(sid)) {
            card = (YeePayCardBean) store.load(sid);
        }
        return card;
    }

    public static void saveLastCards(User user, int payType, YeePayCardBean card) {
        try {
            String key = getLastKey(payType, user);
            Configuration.getConfiguration().savePreference(null, key, card.getCard_last());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An unset preference reads as empty and never matches, so no card is promoted until
     * saveLastCards has run.
     */
    public static boolean isLastCard(int payType, User userInfo, YeePayCardBean card) {
        String key = getLastKey(payType, userInfo);
        String last = Configuration.getConfiguration().getPreference(null, key, "");
        if (TextUtils.isEmpty(last)) {
            return false;
        } else {
            return last.equals(card.getCard_last());
        }
    }

    public static void loadCards(YeepayCardLoadListener listener, boolean force) {
        int payType = listener.getPayType();
        User user = listener.getUser();
        // force bypasses the 30-minute freshness check in isDateOut.
        if (force || isDateOut(payType, user)) {
            getCardsByNetwork(listener);
        } else {
            getCardsByStore(listener);
        }
    }

    public static void getCardsByNetwork(final YeepayCardLoadListener listener) {
        ListGetDao<List<YeePayCardBean>, YeePayCardBean> dao = new ListGetDao<List<YeePayCardBean>, YeePayCardBean>(ApiUrls.onHost("http://sdk.cardservice.example/pay/yeepay2/bind_list.php")) {

        };
        HashMap<String, String> params = ParamBuilder.getDeviceInfo();
        HashMap<String, Object> reqParams = new HashMap<String, Object>();
        reqParams.putAll(params);
        reqParams.put("uid", listener.getUser().getUserid());
        if (listener.getPayType() == 3) {
            reqParams.put("type", 2);
        } else {
            reqParams.put("type", 1);
        }
        // The listener is registered before asyncDoAPI starts, so the reply goes to
        // BankCardLoadListener, which persists it.
        dao.registerListener(new BankCardLoadListener(dao, listener));
        dao.putAllParams(reqParams);
        dao.asyncDoAPI();
    }

    public static void getCardsByStore(final YeepayCardLoadListener listener) {
        ThreadHandler.post(new LocalCardsCommand(listener));
    }

    /**
     * Reads the cache or store and reports only through onLoaded, even for an empty list; it never
     * calls onError.
     */
    private static class LocalCardsCommand implements Runnable {

        private YeepayCardLoadListener mLoadListener;

        public LocalCardsCommand(YeepayCardLoadListener listener) {
            this.mLoadListener = listener;
        }

        @Override
        public void run() {
            List<YeePayCardBean> cards = loadCards(mLoadListener.getPayType(), mLoadListener.getUser());
            mLoadListener.onLoaded(cards);
        }
    }

    /**
     * A missing timestamp reads as 0, so the first load is stale. Refreshed at T, the cards stay
     * fresh until T + 1,799,999 ms and are stale from T + 1,800,000 (TIME_UPDATE).
     */
    private static boolean isDateOut(int payType, User user) {
        String key = payType == 2 ? CardConstants.KEY_UPDATE_UNION : CardConstants.KEY_UPDATE_CREDIT;
        key += "_" + user.getUserid();
        long value = Configuration.getConfiguration().getPreference(null, key, 0l);
        return System.currentTimeMillis() - value >= CardConstants.TIME_UPDATE;
    }

    /**
     * Declared to throw Throwable, so callers must catch it; BankCardLoadListener calls it inside
     * its catch-all.
     */
    public static void saveDateOut(int payType, User user) throws Throwable {
        String key = payType == 2 ? CardConstants.KEY_UPDATE_UNION : CardConstants.KEY_UPDATE_CREDIT;
        key += "_" + user.getUserid();
        Configuration.getConfiguration().savePreference(null, key, System.currentTimeMillis());
    }

    /**
     * Wipes the whole directory first, so the store matches the given list exactly, and a null or
     * empty list leaves it empty. Each card is keyed by card_last, which getLastCard relies on.
     */
    public static void replaceCards(int payType, User userInfo, List<YeePayCardBean> cards) {
        SerializeStore store = getStore(userInfo, payType);
        store.deleteAll();
        if (null != cards && cards.size() > 0) {
            for (YeePayCardBean card : cards) {
                store.save(card, card.getCard_last());
            }
        }
    }
}
