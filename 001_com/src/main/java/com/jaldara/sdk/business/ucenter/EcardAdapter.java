/*
 * Binds a list of AdapterItemBonus e-cards to item_ecard_list rows for UcenterEcardFragment, which
 * supplies the context and the df object used on totals. A null list acts as empty: getCount
 * reports zero, so the list view asks for no rows and getView never touches the null list. Each
 * row's background shows the card's state, and its balance is split at the dot into separate
 * integer and decimal texts.
 */
package com.jaldara.sdk.business.ucenter;

import android.annotation.TargetApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.general.view.views.ViewCache;

import java.util.List;

@TargetApi(11)
class EcardAdapter extends BaseAdapter {
    final UcenterEcardFragment fragment;
    private List<AdapterItemBonus> bonuses;
    private String selectedId;
    public EcardAdapter(UcenterEcardFragment ecardFragment, List bonuses, String selectedId) {
        this.fragment = ecardFragment;
        this.bonuses = bonuses;
        this.selectedId = selectedId;
    }


    public int getCount() {
        return this.bonuses != null ? this.bonuses.size() : 0;
    }

    public Object getItem(int position) {
        return this.bonuses != null ? this.bonuses.get(position) : null;
    }

    /**
     * Row ids are just positions, so they do not stay with an item when the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int postion, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
        // A fresh row is inflated on every call and convertView is overwritten, so nothing from an
        // earlier row carries over.
        convertView = inflater.inflate(R.layout.item_ecard_list, parent, false);

        RelativeLayout valueBgLinear = ViewCache.findCachedView(convertView, R.id.item_ll_bg);
        TextView valueText = ViewCache.findCachedView(convertView, R.id.tv_rmb);
        TextView valueDecimalText = ViewCache.findCachedView(convertView, R.id.tv_after_point);
        TextView cardnameText = ViewCache.findCachedView(convertView, R.id.item_tv_ecard_name);
        TextView totalText = ViewCache.findCachedView(convertView, R.id.item_tv_rmb_total);
        TextView validText = ViewCache.findCachedView(convertView, R.id.item_tv_rmb_lessspend);
        AdapterItemBonus item = bonuses.get(postion);

        // Zero balance is tested first, so an expired card with nothing left gets the used-up
        // background, not the expired one.
        if (item.getAmount_blance() == 0) {
            valueBgLinear.setBackgroundResource(R.drawable.endecard_bg);
        } else if (item.isExpire()) {
            valueBgLinear.setBackgroundResource(R.drawable.expiredecard_bg);
        } else {
            valueBgLinear.setBackgroundResource(R.drawable.existecard_bg);
        }

        // Example: a balance text of 12.5 splits into "12" and "5", and the padding below turns
        // "5" into "50"; text with no dot keeps the defaults "0" and "00".
        String bonusvalue = String.valueOf(item.getAmount_blance());
        String integer = "0";
        String decimal = "00";
        if (bonusvalue.contains(".")) {
            integer = bonusvalue.substring(0, bonusvalue.indexOf("."));
            decimal = bonusvalue.substring(bonusvalue.indexOf(".") + 1);
        }
        // Only one zero is added, so a longer fraction such as "345" is shown unchanged.
        if (decimal.length() < 2) {
            decimal = decimal + "0";
        }

        valueText.setText(integer);
        valueDecimalText.setText(decimal);
        // Unlike the balance above, the total goes through fragment.df.format before the fixed
        // label and unit are added.
        totalText.setText("总    额：" + fragment.df.format(item.getAmount()) + "元");
        validText.setText("有效期：" + item.getSetime());
        cardnameText.setText(item.getCard_name());

        return convertView;
    }
}
