/*
 * Shows the cards already redeemed, as a list passed in through newInstance. The list is stored in
 * the arguments under bonus and recovered in initBeforeView. initView then either binds it to
 * EcardAdapter with a spacer footer, or, for an empty list, hides the list and shows the no-data
 * view. The help text click is handled by EcardHelpClickListener.
 */
package com.jaldara.sdk.business.ucenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import com.jaldara.sdk.R;

/**
 * 已兑换充值卡
 *
 */
public class UcenterEcardFragment extends BaseFragment {
    private List<AdapterItemBonus> bonusBeans;

    @ViewInject(id = 2131296512)
    private ListView mzw_sdk_id_bonus_ecard_listview;
    @ViewInject(id = 2131296511)
    private TextView mzw_sdk_id_bonus_ecard_help;
    @ViewInject(id = 2131296513)
    private RelativeLayout mzw_sdk_id_ecard_nodata;

    private EcardAdapter bonusAdapter;

    /**
     * Callers pass a non-null list, because initView calls size() on it; an empty list shows the
     * no-data view.
     */
    public static UcenterEcardFragment newInstance(ArrayList<AdapterItemBonus> bonusBeans) {
        UcenterEcardFragment f = new UcenterEcardFragment();

        // Supply the bonus list as an argument.
        Bundle args = new Bundle();
        // Saved under the same key initBeforeView reads; the elements need to be serializable for
        // the bundle to be saved.
        args.putSerializable("bonus", bonusBeans);
        f.setArguments(args);

        return f;
    }

    DecimalFormat df = null;

    @Override
    public void initBeforeView() {
        df = com.jaldara.sdk.core.util.AppInfoUtils.getDecimalFormat(getActivity(), getString(R.string.mzw_sdk_sendverifycode));
        // Unchecked cast back to the list stored in newInstance.
        bonusBeans = (List<AdapterItemBonus>) getArguments().getSerializable("bonus");

    }

    @Override
    public View setView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.mzw_sdk_fragment_active, container, false);
    }

    @Override
    public void initView() {
        mzw_sdk_id_bonus_ecard_help.setOnClickListener(new EcardHelpClickListener(this));
        // No entries: the list is hidden and the no-data view shown.
        if (bonusBeans.size() > 0) {
            bonusAdapter = new EcardAdapter(this, bonusBeans, null);
            // The spacer footer is added before setAdapter, as older platform versions require.
            View space = LayoutInflater.from(getActivity()).inflate(R.layout.mzw_sdk_payment_firstrecharge_activity, null);
            mzw_sdk_id_bonus_ecard_listview.addFooterView(space);
            mzw_sdk_id_bonus_ecard_listview.setAdapter(bonusAdapter);
        } else {
            mzw_sdk_id_bonus_ecard_listview.setVisibility(View.GONE);
            mzw_sdk_id_ecard_nodata.setVisibility(View.VISIBLE);
        }

    }


}
