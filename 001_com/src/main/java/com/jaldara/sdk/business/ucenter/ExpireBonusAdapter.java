/*
 * Binds AdapterItemBonus bonuses to item_bonus_list rows for UcenterExpireBonusFragment, using its
 * resources for one shared text color and its df object to format amounts. Rows are recycled: a
 * view is inflated only when convertView is null, and every property that can differ between items
 * is set again on each call. A null list counts as empty through getCount. The row whose id equals
 * selectedId shows a check mark.
 */
package com.jaldara.sdk.business.ucenter;

import android.annotation.TargetApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.general.view.views.ViewCache;

import java.util.List;

@TargetApi(11)
class ExpireBonusAdapter extends BaseAdapter {
    final UcenterExpireBonusFragment fragment;
    private List<AdapterItemBonus> bonuses;
    private String selectedId;

    public ExpireBonusAdapter(UcenterExpireBonusFragment expireBonusFragment, List bonuses, String selectedId) {
        this.fragment = expireBonusFragment;
        this.bonuses = bonuses;
        this.selectedId = selectedId;
    }

    public int getCount() {
        return this.bonuses != null ? this.bonuses.size() : 0;
    }

    public Object getItem(int position) {
        return this.bonuses != null ? this.bonuses.get(position) : null;
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int postion, View convertView, ViewGroup parent) {
        // An offered row is reused as is; it may still hold another item's data, which is why
        // every field below is rewritten.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
            convertView = inflater.inflate(R.layout.item_bonus_list, parent, false);
        }

        LinearLayout item_bonus = ViewCache.findCachedView(convertView, R.id.ll_bg);
        TextView tvAmount = ViewCache.findCachedView(convertView, R.id.tv_rmb1);
        TextView tvAmountUnit = ViewCache.findCachedView(convertView, R.id.tv_rmb);
        TextView tvCardName = ViewCache.findCachedView(convertView, R.id.rl_title);
        TextView tvCardLessSpend = ViewCache.findCachedView(convertView, R.id.tv_lessspend);
        TextView tvValidDate = ViewCache.findCachedView(convertView, R.id.tv_time);
        ImageView ivCheck = ViewCache.findCachedView(convertView, R.id.iv_selected);

        AdapterItemBonus item = bonuses.get(postion);

        // All five texts get the same color and both backgrounds are fixed, so rows look alike
        // whatever the item's state.
        int color = fragment.getResources().getColor(R.color.jaldara_current_login_bg);
        tvAmount.setTextColor(color);
        tvAmountUnit.setTextColor(color);
        tvValidDate.setTextColor(color);
        tvCardLessSpend.setTextColor(color);
        tvCardName.setTextColor(color);

        tvAmount.setText(fragment.df.format(item.getAmount()));
        tvValidDate.setText(item.getSetime());
        // Example: a lessspend of 100 yields "满100元可用", built from the value exactly as returned.
        tvCardLessSpend.setText("满" + item.getCard_lessspend() + "元可用");
        tvCardName.setText(item.getCard_name());

        item_bonus.setBackgroundResource(R.drawable.shape_bg_coupon2);
        tvValidDate.setBackgroundResource(R.drawable.shape_coupon_yuanjiao);

        // Both branches set visibility because a recycled row may still show the mark from its
        // last item; INVISIBLE keeps the icon's space so the row does not shift. A null selectedId
        // marks no row.
        if (selectedId != null && selectedId.equals(item.getId())) {
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ivCheck.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
