package com.jaldara.sdk.business.ucenter;

import android.annotation.TargetApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.general.view.views.ViewHolder;

import java.util.List;

/**
 * Lists bonuses with amount, minimum spend and validity, and marks the one whose id equals
 * selectedId.
 */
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

    /**
     * Rows are recycled through convertView, so every colour, background, text and visibility is
     * set again on each bind. Otherwise values from the row's previous item would remain.
     */
    public View getView(int postion, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
            convertView = inflater.inflate(R.layout.mzw__ucenter_bonus_item, parent, false);
        }

        LinearLayout item_bonus = ViewHolder.get(convertView, R.id.mzw__item_bonus);
        TextView tvAmount = ViewHolder.get(convertView, R.id.mzw__amount);
        TextView tvAmountUnit = ViewHolder.get(convertView, R.id.mzw__amount_unit);
        TextView tvCardName = ViewHolder.get(convertView, R.id.mzw__card_name);
        TextView tvCardLessSpend = ViewHolder.get(convertView, R.id.mzw__card_less_spend);
        TextView tvValidDate = ViewHolder.get(convertView, R.id.mzw__valid_data);
        ImageView ivCheck = ViewHolder.get(convertView, R.id.mzw__iv_check);

        AdapterItemBonus item = bonuses.get(postion);

        // The same colour is applied to every text field on each bind.
        int color = fragment.getResources().getColor(R.color.mzw__bonus_color);
        tvAmount.setTextColor(color);
        tvAmountUnit.setTextColor(color);
        tvValidDate.setTextColor(color);
        tvCardLessSpend.setTextColor(color);
        tvCardName.setTextColor(color);

        tvAmount.setText(fragment.df.format(item.getAmount()));
        tvValidDate.setText(item.getSetime());
        // The minimum spend is shown inside the "满…元可用" phrase, e.g. 100 gives "满100元可用".
        tvCardLessSpend.setText("满" + item.getCard_lessspend() + "元可用");
        tvCardName.setText(item.getCard_name());

        item_bonus.setBackgroundResource(R.drawable.mzw__bonus_use);
        tvValidDate.setBackgroundResource(R.drawable.mzw__bonus_valid_bg);

        // Both branches set the check mark, because a recycled row may still show it. A null
        // selectedId marks no row.
        if (selectedId != null && selectedId.equals(item.getId())) {
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row layout the same width whether or not the
            // item is selected.
            ivCheck.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
