/*
 * Routes the login page to its next screen once a login response arrives. routeAfterLogin checks
 * the user's activation flags and either opens an activation dialog or runs finishLogin, which
 * reports the game token, marks the SDK ready and fires the user-info, bonus and feedback
 * requests. showNoticeIfNew, showBonusNotice and showBonusNotices decide whether a notice or bonus
 * popup replaces the host. They use hashes, days and uids kept in the "mzw_spf" preferences so
 * each popup shows once per change, per day or per account. Delayed jumps use new Handler(), so
 * callers must be on a thread with a Looper, such as the main thread.
 */
package com.jaldara.sdk.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.jaldara.sdk.business.login.TipDialogActivity;
import com.jaldara.sdk.business.notice.NoticeActivity;
import com.jaldara.sdk.business.ucenter.UcenterAuthNamesActivity;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.business.update.DownloadActivity;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.libs.base.datainterface.impl.DigestUtils;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.feedback.FeedbackManager;
import com.jaldara.sdk.manager.pay.PayManager;
import com.jaldara.sdk.manager.pay.domain.PayBonusData;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 登录后的页面路由工具类。
 * <p/>
 * 负责处理登录成功后的页面跳转逻辑：
 * <ul>
 *   <li>用户名激活弹框（TipDialogActivity, flag="0"）</li>
 *   <li>手机号激活弹框（TipDialogActivity, flag="1"）</li>
 *   <li>正常登录完成流程（实名认证跳转、保存 Token、获取用户信息、礼券与红包等）</li>
 *   <li>登录结果路由（礼品卡弹框、公告弹框、红包弹框等）</li>
 * </ul>
 */
public class PostLoginRouter {

    /**
     * 登录成功后的路由入口。
     *
     * <p>依次检查用户是否需要激活（用户名激活 r_username / 手机号激活 r_phone），
     * 如果需要激活则跳转到 TipDialogActivity 并 finish；
     * 如果不需要激活则调用 {@link #finishLogin} 执行正常登录完成流程。</p>
     *
     * @param activity 当前登录页 Activity
     * @param user     登录成功返回的用户信息
     * @param callback 请求回调
     */
    public static void routeAfterLogin(final Activity activity, final User user,
                                       final HttpCallback callback) {
        // A null user has nothing to route, so the login page simply closes (the else branch).
        if (user != null) {
            // 检查用户名激活状态
            Intent nameActivationIntent = new Intent(activity, TipDialogActivity.class);
            // Username activation is checked first, so it wins when both flags are "1". The "flag"
            // extra tells TipDialogActivity which kind of activation it is: "0" for username, "1"
            // for phone.
            if ("1".equals(user.getR_username())) {
                nameActivationIntent.putExtra("flag", "0");
                nameActivationIntent.putExtra("uid", user.getUserid());
                activity.startActivity(nameActivationIntent);
                activity.finish();
            } else if ("1".equals(user.getR_phone())) {
                // 检查手机号激活状态
                Intent phoneActivationIntent = new Intent(activity, TipDialogActivity.class);
                phoneActivationIntent.putExtra("flag", "1");
                phoneActivationIntent.putExtra("uid", user.getUserid());
                activity.startActivity(phoneActivationIntent);
                activity.finish();
            } else {
                // 正常登录完成流程
                finishLogin(activity, user, callback);
            }
        } else {
            activity.finish();
        }
    }

    /**
     * 登录流程路由处理。
     *
     * <p>根据 loginParams 中的 "result" 字段判断跳转目标：
     * <ul>
     *   <li>result == "1" → 延迟 1 秒跳转到 CheckGiftActivity（礼品卡弹框）</li>
     *   <li>其他 → 直接 finish 当前 Activity</li>
     * </ul>
     * </p>
     *
     * @param activity     当前登录 Activity
     * @param fromPage     来源页面标识（"finish" 表示需要 finish 当前 Activity）
     * @param loginParams  登录参数 Bundle，包含 "result"、"bonus"、"gifturl" 等字段
     * @param callback     请求回调
     */
    public static void routeAfterResult(final Activity activity,
                                        final String fromPage,
                                        final Bundle loginParams,
                                        final HttpCallback callback) {
        // loginParams must be non-null. Any result other than "1", including a missing one, closes
        // the host immediately.
        String loginResult = loginParams.getString("result");
        if ("1".equals(loginResult)) {
            // The host stays visible for one second before the gift page opens. GiftCheckTask then
            // finishes the host only if fromPage is "finish".
            new Handler().postDelayed(new GiftCheckTask(loginParams, activity, fromPage), 1000L);
        } else {
            activity.finish();
        }
    }

    /**
     * 打开下载页面。
     *
     * @param context 宿主 Context（用于 startActivity）
     */
    public static void openDownloadPage(Context context) {
        Intent intent = new Intent(context, DownloadActivity.class);
        // The NEW_TASK flag lets this start from a non-Activity context, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 显示公告弹框（如果公告内容与上次不同）。
     *
     * <p>读取本地存储中上次公告信息（msg 编码结果、show 开关），
     * 与当前公告 msg 对比。如果内容不同，或内容相同且 show!="1"，则跳转到 NoticeActivity。
     * 如果内容相同且 show=="1"，则不做处理。公告为空时直接 finish。</p>
     *
     * @param loginParams 登录返回的 Bundle，包含 "msg" 等公告字段
     * @param noticeId    公告标识，用于拼接存储键
     * @param activity    宿主 Activity
     * @param callback    请求回调
     */
    public static void showNoticeIfNew(Bundle loginParams, String noticeId,
                                       final Activity activity,
                                       final HttpCallback callback) {
        // A missing "msg" throws at trim(). A blank message closes the host without showing a
        // notice.
        String noticeMsg = loginParams.getString("msg");
        if (noticeMsg.trim().length() <= 0) {
            activity.finish();
            return;
        }

        // The keys are suffixed with noticeId so each notice keeps its own stored digest and show
        // flag. The flag defaults to "1" when nothing is stored. This method only reads these keys
        // and never writes them.
        String lastShowFlag = PrefsHelper.getPrefString(activity, "mzw_spf",
                "mzw_poster_show" + noticeId, "1");
        String lastMsgHash = PrefsHelper.getPrefString(activity, "mzw_spf",
                "mzw_poster_msg" + noticeId, "");
        // The current message is compared by its UTF-8 digest against the stored digest for this
        // notice id.
        String currentMsgHash = DigestUtils.digestWithCharset(noticeMsg, "UTF-8");

        // When the digest is unchanged and the flag is "1", the host is neither replaced nor
        // finished and stays on screen.
        if (lastMsgHash.equals(currentMsgHash)) {
            // 公告内容未变
            if (!"1".equals(lastShowFlag)) {
                // The whole login bundle is forwarded under "bundle", so NoticeActivity receives
                // the same msg and other fields.
                Intent intent = new Intent(activity, NoticeActivity.class).putExtra("bundle", loginParams);
                activity.startActivity(intent);
                activity.finish();
            }
        } else {
            // 公告内容有变化，显示新公告
            Intent intent = new Intent(activity, NoticeActivity.class).putExtra("bundle", loginParams);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * 显示红包提醒弹框。
     *
     * <p>如果 bonusData 不为 null，延迟 1 秒后执行 {@link BonusCheckTask}。
     * 如果 bonusData 为 null，直接 finish。</p>
     *
     * @param bonusData   红包数据，null 表示无可显示的红包
     * @param activity    宿主 Activity
     */
    public static void showBonusNotice(PayBonusData bonusData, final Activity activity) {
        if (bonusData != null) {
            // The delay starts here; BonusCheckTask reads the VIP data only after it fires.
            new Handler().postDelayed(new BonusCheckTask(bonusData, activity), 1000L);
        } else {
            activity.finish();
        }
    }

    /**
     * 正常登录完成流程。
     *
     * <p>需要实名认证时跳转到 UcenterAuthNamesActivity，否则依次执行：</p>
     * <ol>
     *   <li>保存游戏 Token 并启动 TokenRefresher</li>
     *   <li>获取用户信息（{@link UcenterFacade#fetchUserInfo}）</li>
     *   <li>获取礼券余额（{@link PayManager#getBonusCard}）</li>
     *   <li>获取红包列表（{@link PayManager#getBonusList}）</li>
     *   <li>获取反馈列表（{@link FeedbackManager#getMyFeedList}）</li>
     * </ol>
     *
     * @param activity 宿主 Activity
     * @param user     登录用户信息
     * @param callback 请求回调
     */
    public static void finishLogin(Activity activity, User user,
                                   HttpCallback callback) {
        // When AppConfig.isAuth is 1 and bindidcard is "0", the user goes to
        // UcenterAuthNamesActivity with flag "1". In that case the token is not reported, sdkReady
        // is not set and none of the requests below run.
        if(AppConfig.isAuth == 1 && "0".equals(user.getBindidcard())){
            //去实名认证
            Intent intent = new Intent(activity,UcenterAuthNamesActivity.class);
            intent.putExtra("flag","1");
            activity.startActivity(intent);
            activity.finish();
        } else {
            //拿到token保存
            ResultNotifier.notifyInfo(user.getGametoken());
            AppConfig.sdkReady = true;
            TokenRefresher.start();
            // 获取用户信息
            UcenterFacade.fetchUserInfo(activity, callback);
            // 获取礼券余额
            PayManager.getBonusCard(activity, callback);
            // 获取红包列表
            PayManager.getBonusList(activity, "32", callback);
            // 获取反馈列表
            FeedbackManager.getMyFeedList(activity, callback);
        }
    }


    /**
     * 红包弹框展示。
     *
     * <p>根据红包过期状态（{@link AdapterItemBonus#isHasUsed()} 和 {@link AdapterItemBonus#isExpire()}），
     * 将红包列表分为三类：可用未过期、已使用、已过期。
     * 仅在存在可用红包时才跳转到红包弹框页面。</p>
     *
     * @param data     红包数据
     * @param activity 宿主 Activity
     */
    public static void showBonusNotices(PayBonusData data, Activity activity) {
        // 可用未过期红包
        List<AdapterItemBonus> bonusUseNoNotExpiredList = new ArrayList<AdapterItemBonus>();
        // 已使用红包
        List<AdapterItemBonus> bonusYetUseList = new ArrayList<AdapterItemBonus>();
        // 已过期红包
        List<AdapterItemBonus> bonusExpireList = new ArrayList<AdapterItemBonus>();

        // data must be non-null. A null item list is replaced by an empty one, which leads to the
        // host simply finishing.
        String noticeValue = data.getNotice();
        List<AdapterItemBonus> bonusDataList = data.getData();

        if (bonusDataList == null)
            bonusDataList = new ArrayList<AdapterItemBonus>();

        // 将红包按状态分类
        for (int i = 0; i < bonusDataList.size(); i++) {
            AdapterItemBonus adapterItemBonus = bonusDataList.get(i);
            // A balance of exactly 0 marks an item used, and an etime in seconds before now/1000
            // marks it expired; for example, etime 500 at now 600 s is expired. These flags are
            // written onto the shared item objects, so other holders of the list see the updated
            // values.
            if (adapterItemBonus.getAmount_blance() == 0D) {
                adapterItemBonus.setHasUsed(true);
            } else {
                adapterItemBonus.setHasUsed(false);
            }

            if (Long.valueOf(adapterItemBonus.getEtime())
                    .longValue() < System.currentTimeMillis() / 1000L) {
                adapterItemBonus.setExpire(true);
            } else {
                adapterItemBonus.setExpire(false);
            }

            // Used takes precedence, so an item that is both zero-balance and expired lands in the
            // used list. The available list therefore holds only items with a balance that are not
            // yet expired.
            if (adapterItemBonus.isHasUsed()) {
                bonusYetUseList.add(adapterItemBonus);
            } else if (adapterItemBonus.isExpire()) {
                bonusExpireList.add(adapterItemBonus);
            } else {
                bonusUseNoNotExpiredList.add(adapterItemBonus);
            }
        }

        // 判断是否需要显示红包弹框（每天只显示一次）
        Date nowDate = new Date();
        System.out.println(nowDate);
        // Today becomes an eight-digit yyyyMMdd integer in the default time zone, compared by
        // value with the stored day.
        int nowDateInt = Integer.parseInt(
                new SimpleDateFormat("yyyyMMdd").format(nowDate));

        if (bonusDataList != null && bonusDataList.size() > 0) {
            // The first item's uid stands for the whole list. The stored day defaults to 0, so the
            // very first call always counts as not yet shown today.
            String uid = bonusDataList.get(0).getUid();
            boolean isShowNotice = PrefsHelper.getPrefInt(activity, "mzw_spf",
                    "mzw_isnotice_bonus", 0) != nowDateInt;
            String noticeShowUid = PrefsHelper.getPrefString(activity, "mzw_spf",
                    "mzw_isnotice_notice_show_uid", "");

            // A popup needs at least one available item. Both popup branches store today's day and
            // this uid before posting, so a second call on the same day for the same uid reaches
            // the finish branch.
            if (bonusUseNoNotExpiredList.size() > 0) {
                if (isShowNotice) {
                    // 今天还未弹过，且有可用红包
                    PrefsHelper.savePrefInt(activity, "mzw_spf",
                            "mzw_isnotice_bonus", nowDateInt);
                    PrefsHelper.savePrefString(activity, "mzw_spf",
                            "mzw_isnotice_notice_show_uid", uid);
                    // 延迟 1 秒跳转到 NoticeBonusActivity
                    new Handler().postDelayed(new PendingNoticeBonusTask(activity, noticeValue), 1000L);
                } else if (!TextUtils.isEmpty(uid) && !uid.equals(noticeShowUid)) {
                    // 今天已经弹过，但 uid 不同，也要弹
                    PrefsHelper.savePrefInt(activity, "mzw_spf",
                            "mzw_isnotice_bonus", nowDateInt);
                    PrefsHelper.savePrefString(activity, "mzw_spf",
                            "mzw_isnotice_notice_show_uid", uid);
                    // 延迟 1 秒跳转到 NoticeBonusActivity
                    new Handler().postDelayed(new PendingNoticeBonusTaskAlt(activity, noticeValue), 1000L);
                } else {
                    // Reached when the popup was already shown today and the uid is empty or the
                    // same as the stored one, so the host closes without a popup.
                    activity.finish();
                }
            } else {
                // 没有可用红包，直接 finish
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }

}
