/*
 * Application subclass that holds process-wide state for the SDK and sets up shared libraries when
 * the process starts. onCreate stores the singleton returned by getInstance, initializes the image
 * loader, installs the crash handler and sends analytics logs. A static map tracks open
 * activities: addActivity finishes one earlier activity whose key contains the same tag before it
 * registers the new one, and closeActivity and finishAllActivities finish and unregister entries.
 * Payment-page caches and coupon and stored-value-card lists live here so that several pages share
 * them; onStartPay and refreshUserData reset them in place.
 */
package com.jaldara.sdk.core.app;

import android.app.Activity;
import android.app.Application;

import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.crash.CrashHandler;
import com.jaldara.sdk.core.analytics.AnalyticsHelper;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.loopj.android.http.AsyncHttpClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MzwApplication extends Application {

    /**
     * Stays null until onCreate runs, so getInstance returns null before the Application is
     * created.
     */
    private static MzwApplication instance;
    public static Activity currentActivity;
    /**
     * Keys are the tag joined to the activity's toString(). This is a plain HashMap with no
     * synchronization.
     */
    private static Map<String, Activity> activityMap = new HashMap<String, Activity>();
    /**
     * Stays -1 until setDisplayMode is called.
     */
    private static int displayMode = -1;
    private static ExecutorService executor = Executors.newCachedThreadPool();
    public static boolean networkConnected = false;
    public static boolean debugMode = false;
    private int screenRotation = -1;
    private int replyTotal;//反馈回复总数

    public int getReplyTotal() {
        return replyTotal;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

    public static MzwApplication getInstance() {
        return instance;
    }

    public static void setDisplayMode(int displayMode) {
        MzwApplication.displayMode = displayMode;
    }

    public static int getDisplayMode() {
        return displayMode;
    }

    public static int getNetworkState() {
        // Returns 1 when connected and -1 otherwise, never 0; getDebugState uses the same mapping.
        return networkConnected ? 0x00000001 : -1;
    }

    public static int getDebugState() {
        return debugMode ? 0x00000001 : -1;
    }

    public void setOrientationMode(int screenRotation) {
        this.screenRotation = screenRotation;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void closeActivity(String key) {
        // An empty key changes nothing. An unknown key gives a null activity, and the remove call
        // does nothing.
        if (StringUtils.isEmpty(key)) {
            return;
        }

        Activity activity = activityMap.get(key);
        if (activity != null) {
            activity.finish();
        }

        // The entry is removed even if it held a null activity.
        activityMap.remove(key);
    }

    public void removeActivity(String key) {
        activityMap.remove(key);
    }

    public void addActivity(String tag, Activity activity) {
        // With an empty tag the activity is not registered at all.
        if (StringUtils.isEmpty(tag)) {
            return;
        }

        // Example: tag "pay" and an activity whose toString is "PayActivity@1a2b" give the key
        // "payPayActivity@1a2b". Because the loop below matches with contains, a key registered
        // under the tag "payResult" also matches the tag "pay".
        String newKey = String.valueOf(tag) + activity.toString();
        Iterator<String> it = activityMap.keySet().iterator();

        // Close the first earlier activity registered under the same tag
        while (it.hasNext()) {
            String key = it.next();

            if (key.contains(tag)) {
                // closeActivity removes the key from the map being iterated. The break stops the
                // iterator from advancing after that change, which would throw
                // ConcurrentModificationException, so at most one earlier activity is closed.
                this.closeActivity(key);
                break;
            }
        }

        activityMap.put(newKey, activity);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public int getOrientationMode() {
        return screenRotation;
    }

    public void finishAllActivities() {
        Iterator<String> it = activityMap.keySet().iterator();
        Activity activity;

        // it.remove() removes through the iterator itself, so the loop can keep going after each
        // removal.
        while (it.hasNext()) {
            String key = it.next();

            if (StringUtils.isEmpty(key)) {
                // An empty key ends the loop, so that entry and any not yet visited stay
                // registered and unfinished.
                break;
            }

            activity = activityMap.get(key);
            if (activity != null) {
                activity.finish();
            }

            it.remove();
        }
    }

    private AsyncHttpClient httpClient = new AsyncHttpClient();
    private int initType;
    private Activity cacheingActivity;
    // 支付页缓存：进入新的支付时清空
    private List<Object> payList = new ArrayList<Object>();
    private Map<String, Object> payMap = new HashMap<String, Object>();
    private boolean payStarted, payPending, payReady;
    // 优惠券/储值卡列表在支付页之间共用
    private List<AdapterItemBonus> bonusList = new ArrayList<AdapterItemBonus>();
    private List<AdapterItemBonus> eCardList = new ArrayList<AdapterItemBonus>();
    private boolean bonusListFilled, eCardListFilled, bonusOrderLocked, bonusPageClosed, closeBonusOnPause;

    public AsyncHttpClient getHttpClient() {
        return httpClient;
    }

    public void setInitType(int initType) {
        this.initType = initType;
    }

    public void setCacheingActivity(Activity activity) {
        this.cacheingActivity = activity;
    }

    public List<Object> getPayList() {
        return payList;
    }

    public Map<String, Object> getPayMap() {
        return payMap;
    }

    public void setPayStarted(boolean payStarted) {
        this.payStarted = payStarted;
    }

    public void setPayPending(boolean payPending) {
        this.payPending = payPending;
    }

    public void setPayReady(boolean payReady) {
        this.payReady = payReady;
    }

    public List<AdapterItemBonus> getBonusList() {
        return bonusList;
    }

    public List<AdapterItemBonus> getECardList() {
        return eCardList;
    }

    public boolean isBonusListFilled() {
        return bonusListFilled;
    }

    public void setBonusListFilled(boolean bonusListFilled) {
        this.bonusListFilled = bonusListFilled;
    }

    public boolean isECardListFilled() {
        return eCardListFilled;
    }

    public void setECardListFilled(boolean eCardListFilled) {
        this.eCardListFilled = eCardListFilled;
    }

    public boolean isBonusOrderLocked() {
        return bonusOrderLocked;
    }

    public void setBonusPageClosed(boolean bonusPageClosed) {
        this.bonusPageClosed = bonusPageClosed;
    }

    public void setCloseBonusOnPause(boolean closeBonusOnPause) {
        this.closeBonusOnPause = closeBonusOnPause;
    }

    /** 开始新的支付：清空上一次支付页的缓存 */
    public void onStartPay() {
        // Clearing in place means references already obtained from getPayList or getPayMap also
        // see the emptied cache.
        payMap.clear();
        payList.clear();
        payStarted = false;
        payPending = false;
        payReady = false;
    }

    /** 支付成功后用户的优惠券/储值卡已变化：丢掉缓存的列表，下次进入时重新加载 */
    public void refreshUserData() {
        // The flags go back to false together with the lists, so the next page treats them as not
        // loaded.
        bonusList.clear();
        eCardList.clear();
        bonusListFilled = false;
        eCardListFilled = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance is non-null for all the setup calls that follow.
        instance = this;
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(this);
        // The image loader singleton must be initialized once before use; here it gets the
        // library's default configuration for this context.
        ImageLoader.getInstance().init(configuration);
        CrashHandler.getInstance().install();
        AnalyticsHelper.getInstance().sendLogs();
    }
}
