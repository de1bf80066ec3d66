/*
 * Shows the expired bonus entries handed to newInstance, stored in the arguments under bonus.
 * initBeforeView builds the number format and restores the list. initView binds the list to
 * ExpireBonusAdapter with a spacer footer, or, when it is empty, hides the list and shows the
 * no-data layout. The help view opens ExpireBonusHelpClickListener on click. Unlike the sibling
 * pages, this page finds its help view through an R.id constant.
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

public class UcenterExpireBonusFragment extends BaseFragment {
    private List<AdapterItemBonus> bonusBeans;

    @ViewInject(id = 2131296518)
    private ListView mzw_sdk_id_bonus_expire_listview;
    @ViewInject(id = R.id.mzw_sdk_id_float_flcontent)
    private TextView mzw_sdk_id_bonus_expire_help;
    @ViewInject(id = 2131296519)
    private RelativeLayout mzw_sdk_id_expire_nodata;

    private ExpireBonusAdapter bonusAdapter;

    /**
     * initView reads size() on the list, so callers pass a list, which may be empty.
     */
    public static UcenterExpireBonusFragment newInstance(ArrayList<AdapterItemBonus> bonusBeans) {
        UcenterExpireBonusFragment f = new UcenterExpireBonusFragment();

        // Supply the bonus list as an argument.
        Bundle args = new Bundle();
        // The key must match the one read in initBeforeView, and the elements must be serializable
        // for the bundle to be saved.
        args.putSerializable("bonus", bonusBeans);
        f.setArguments(args);

        return f;
    }

    DecimalFormat df = null;

    @Override
    public void initBeforeView() {
        // Built before the view so the adapter can use it to format amounts.
        df = com.jaldara.sdk.core.util.AppInfoUtils.getDecimalFormat(getActivity(), getString(R.string.mzw_sdk_sendverifycode));
        // Unchecked cast back to the list stored by newInstance.
        bonusBeans = (List<AdapterItemBonus>) getArguments().getSerializable("bonus");

    }

    @Override
    public View setView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.mzw_sdk_fragment_bind, container, false);
    }

    @Override
    public void initView() {
        mzw_sdk_id_bonus_expire_help.setOnClickListener(new ExpireBonusHelpClickListener(this));
        // An empty list hides the list view and shows the no-data layout instead.
        if (bonusBeans.size() > 0) {
            bonusAdapter = new ExpireBonusAdapter(this, bonusBeans, null);
            // The footer is added before setAdapter, which older platform versions require.
            View space = LayoutInflater.from(getActivity()).inflate(R.layout.mzw_sdk_payment_firstrecharge_activity, null);
            mzw_sdk_id_bonus_expire_listview.addFooterView(space);
            mzw_sdk_id_bonus_expire_listview.setAdapter(bonusAdapter);
        } else {
            mzw_sdk_id_bonus_expire_listview.setVisibility(View.GONE);
            mzw_sdk_id_expire_nodata.setVisibility(View.VISIBLE);
        }

    }


}
