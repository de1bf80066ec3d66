/*
 * Shows the bonus entries that can still be used, following the same pattern as the other bonus
 * pages. newInstance puts the caller's list in the argument bundle under bonus, and initBeforeView
 * casts it back. initView either shows it through CanUsedBonusAdapter with a spacer footer, or
 * hides the list and reveals the no-data layout when there are no entries. The help text opens
 * CanUsedBonusHelpClickListener.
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

public class UcenterCanUsedBonusFragment extends BaseFragment {
    private List<AdapterItemBonus> bonusBeans;

    @ViewInject(id = 2131296506)
    private ListView mzw_sdk_id_bonus_canuse_listview;
    @ViewInject(id = 2131296505)
    private TextView mzw_sdk_id_bonus_canuse_help;
    @ViewInject(id = 2131296507)
    private RelativeLayout mzw_sdk_id_canuse_nodata;

    private CanUsedBonusAdapter bonusAdapter;

    /**
     * The list must be non-null, because initView reads its size; an empty list selects the
     * no-data view.
     */
    public static UcenterCanUsedBonusFragment newInstance(ArrayList<AdapterItemBonus> bonusBeans) {
        UcenterCanUsedBonusFragment f = new UcenterCanUsedBonusFragment();

        // Supply the bonus list as an argument.
        Bundle args = new Bundle();
        // The key here must match the one read in initBeforeView; elements must be serializable
        // for the bundle to be saved.
        args.putSerializable("bonus", bonusBeans);
        f.setArguments(args);

        return f;
    }

    DecimalFormat df = null;

    @Override
    public void initBeforeView() {
        df = com.jaldara.sdk.core.util.AppInfoUtils.getDecimalFormat(getActivity(), getString(R.string.mzw_sdk_sendverifycode));
        // Reads back the list stored by newInstance through an unchecked cast.
        bonusBeans = (List<AdapterItemBonus>) getArguments().getSerializable("bonus");

    }

    @Override
    public View setView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.olsdk_fragmentinflate_layout, container, false);
    }

    @Override
    public void initView() {
        mzw_sdk_id_bonus_canuse_help.setOnClickListener(new CanUsedBonusHelpClickListener(this));
        // Zero entries hide the list and show the no-data layout.
        if (bonusBeans.size() > 0) {
            bonusAdapter = new CanUsedBonusAdapter(this, bonusBeans, null);
            // The footer goes in before setAdapter, which older platform versions require for
            // footers.
            View space = LayoutInflater.from(getActivity()).inflate(R.layout.mzw_sdk_payment_firstrecharge_activity, null);
            mzw_sdk_id_bonus_canuse_listview.addFooterView(space);
            mzw_sdk_id_bonus_canuse_listview.setAdapter(bonusAdapter);
        } else {
            mzw_sdk_id_bonus_canuse_listview.setVisibility(View.GONE);
            mzw_sdk_id_canuse_nodata.setVisibility(View.VISIBLE);
        }

    }


}
