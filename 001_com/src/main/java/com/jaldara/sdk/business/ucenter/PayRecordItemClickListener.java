/*
 * Opens the detail activity for a tapped pay record. It reads the record at the tapped position
 * from the fragment's list, formats its fields, joins them with commas into one string and sends
 * that string as the orderInfoField extra.
 */
package com.jaldara.sdk.business.ucenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jaldara.sdk.business.pay.util.PayTypeHelper;
import com.jaldara.sdk.business.ucenter.domain.UserPayRecordBean;
import com.jaldara.sdk.core.util.DateFormatter;

/**
 * 充值记录项单击事件监听器
 */
class PayRecordItemClickListener implements AdapterView.OnItemClickListener {
    private final UcenterPayRecordFragment fragment;

    PayRecordItemClickListener(UcenterPayRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Taps at positions at or beyond the record count are ignored.
        if (position < fragment.records.size()) {
            UserPayRecordBean recordbean = fragment.records.get(position);
            // Time, pay type, price and total fee are parsed from strings, so each must hold a
            // valid number.
            String time = DateFormatter.formatDateTime(Long.valueOf(recordbean.getTime()));
            String status = PayTypeHelper.unescapeUnicode(recordbean.getStatus_msg());
            String payType = fragment.getPayTypeByCode(Integer.parseInt(recordbean.getPaytype()));
            String price = recordbean.getPrice();
            String game_total_fee = recordbean.getGame_total_fee();

            double price_Num = Double.parseDouble(price);
            double game_total_fee_Num = Double.parseDouble(game_total_fee);
            // Shows the difference between price and total fee, or the price when the two match:
            // price 10 and fee 8 give 2, while price 6 and fee 6 give 6.
            double amout = Math.abs(price_Num - game_total_fee_Num);
            String amountStr = amout == 0 ? fragment.df.format(price_Num) : fragment.df.format(amout);

            // Field order matters: order number, status, amount, pay type, product name,
            // description, total fee, time.
            String itemInfo = recordbean.getOrder_no() + ","
                    + status + "," + amountStr + ","
                    + payType + "," + recordbean.getProductname() + ","
                    + recordbean.getProductdesc() + ","
                    + fragment.df.format(game_total_fee_Num) + "," + time;

            Bundle bundle = new Bundle();
            bundle.putString("orderInfoField", itemInfo);
            Intent intent = new Intent(fragment.getActivity(), UcenterPayRecordInfoActivity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);

        }

    }
}
