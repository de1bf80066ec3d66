/*
 * Decides, one second after being posted, whether to open the VIP bonus list after login. If the
 * bonus data has no VIP block, it hands off to PostLoginRouter.showBonusNotices. Otherwise it
 * opens BonusListActivity at most once per distinct VIP hash, which it records in the "mzw_spf"
 * preferences. It opens the list only when at least one card still has a balance and has not
 * passed its end time, and opening the list finishes the host activity.
 */
package com.jaldara.sdk.core.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jaldara.sdk.business.login.BonusListActivity;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.manager.pay.domain.PayBonusData;

import java.util.ArrayList;
import java.util.List;

final class BonusCheckTask implements Runnable {
    final PayBonusData bonusData;
    final Activity activity;

    BonusCheckTask(PayBonusData data, Activity activity) {
        this.bonusData = data;
        this.activity = activity;
    }

    public void run() {
        // Without VIP data the ordinary bonus classification runs instead, and that path posts its
        // own popup one more second later, so the popup appears about two seconds after login.
        if (this.bonusData.getVip() == null) {
            PostLoginRouter.showBonusNotices(this.bonusData, this.activity);
        } else {
            String vipHash = this.bonusData.getVip().getHash();
            if (this.bonusData.getVip().getCard() != null && this.bonusData.getVip().getCard().size() > 0) {
                String mVipRotaryAdShowTime = PrefsHelper.getPrefString(this.activity, "mzw_spf", "mzw_isnotice_bonus_show", "");
                String mVipRotaryAdShowUid = PrefsHelper.getPrefString(this.activity, "mzw_spf", "mzw_isnotice_bonus_show_uid", "");
                // An empty hash never opens anything. The new hash is stored before the cards are
                // checked, so it counts as seen even when every card is spent and no page opens.
                if (!TextUtils.isEmpty(vipHash) && !vipHash.equals(mVipRotaryAdShowTime)) {
                    PrefsHelper.savePrefString(this.activity, "mzw_spf", "mzw_isnotice_bonus_show", vipHash);
                    List vipCardList = this.bonusData.getVip().getCard();
                    List expiredCardList = new ArrayList();
                    if (vipCardList != null && vipCardList.size() > 0) {
                        for (int i = 0; i < vipCardList.size(); ++i) {
                            // A card counts as spent when its balance is exactly zero or its
                            // etime, read as seconds since the epoch, is before now. For example,
                            // etime 500 with now at 600 s is spent. The etime must parse as a long
                            // or Long.valueOf throws.
                            if (((AdapterItemBonus) vipCardList.get(i)).getAmount_blance() == 0.0D && Long.valueOf(((AdapterItemBonus) vipCardList.get(i)).getEtime()).longValue() < System.currentTimeMillis() / 1000L) {
                                expiredCardList.add(vipCardList.get(i));
                            } else if (((AdapterItemBonus) vipCardList.get(i)).getAmount_blance() == 0.0D || Long.valueOf(((AdapterItemBonus) vipCardList.get(i)).getEtime()).longValue() < System.currentTimeMillis() / 1000L) {
                                expiredCardList.add(vipCardList.get(i));
                            }
                        }
                    }

                    // Opens the list only if some card survived the filter, such as 3 cards with 2
                    // spent. If every card is spent, the host activity is left open.
                    if (vipCardList.size() > 0 && vipCardList.size() != expiredCardList.size()) {
                        Intent bonusListIntent = new Intent(this.activity, BonusListActivity.class);
                        this.activity.startActivity(bonusListIntent);
                        this.activity.finish();
                    }
                }
            }
        }

    }
}
