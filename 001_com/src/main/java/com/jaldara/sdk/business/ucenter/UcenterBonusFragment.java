/*
 * Shows a list of bonus entries that the caller hands to newInstance. The list travels in the
 * fragment's argument bundle under the key bonus, and initBeforeView reads it back. initView then
 * either binds it through BonusAdapter with a spacer footer, or, when the list is empty, hides the
 * list and shows the no-data view. A tap on the help text goes to BonusHelpClickListener.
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

public class UcenterBonusFragment extends BaseFragment {
    private List<AdapterItemBonus> bonusBeans;

    @ViewInject(id = 2131296500)
    private ListView mzw_sdk_id_bonus_listview;
    @ViewInject(id = 2131296499)
    private TextView mzw_sdk_id_bonus_help;
    @ViewInject(id = 2131296501)
    private RelativeLayout mzw_sdk_id_nodata;


    private BonusAdapter bonusAdapter;

    /**
     * initView calls size() on the list, so callers pass a list, possibly an empty one.
     */
    public static UcenterBonusFragment newInstance(ArrayList<AdapterItemBonus> bonusBeans) {
        UcenterBonusFragment f = new UcenterBonusFragment();

        // Supply the bonus list as an argument.
        Bundle args = new Bundle();
        // Stored as a Serializable under the key that initBeforeView reads, so the elements must
        // be serializable too for the bundle to be saved.
        args.putSerializable("bonus", bonusBeans);
        f.setArguments(args);

        return f;
    }

    DecimalFormat df = null;

    @Override
    public void initBeforeView() {
        df = com.jaldara.sdk.core.util.AppInfoUtils.getDecimalFormat(getActivity(), getString(R.string.mzw_sdk_sendverifycode));
        // Unchecked cast of the argument back to the list type stored by newInstance.
        bonusBeans = (List<AdapterItemBonus>) getArguments().getSerializable("bonus");

    }

    @Override
    public View setView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.mzw_sdk_feedback_pager_02, container, false);
    }

    @Override
    public void initView() {

        mzw_sdk_id_bonus_help.setOnClickListener(new BonusHelpClickListener(this));

        // An empty list switches to the no-data view instead of an empty list.
        if (bonusBeans.size() > 0) {
            bonusAdapter = new BonusAdapter(this, bonusBeans, null);
            // The spacer is inflated without a parent and added as a footer before setAdapter, the
            // order older platform versions require.
            View space = LayoutInflater.from(getActivity()).inflate(R.layout.mzw_sdk_payment_firstrecharge_activity, null);
            mzw_sdk_id_bonus_listview.addFooterView(space);
            mzw_sdk_id_bonus_listview.setAdapter(bonusAdapter);
        } else {
            mzw_sdk_id_bonus_listview.setVisibility(View.GONE);
            mzw_sdk_id_nodata.setVisibility(View.VISIBLE);
        }

    }


}
