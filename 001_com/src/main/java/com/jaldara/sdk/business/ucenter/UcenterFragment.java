package com.jaldara.sdk.business.ucenter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.general.view.doman.ListViewData;
import com.jaldara.sdk.general.view.viewparse.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class UcenterFragment extends BaseFragment {


	@ViewInject(id = 2131296599)
	private ListView mzw_sdk_id_ucenter_listview;

	List<ListViewData> datas = new ArrayList<ListViewData>();
	/**
	 * The adapter is created at field init but only reads datas, which initBeforeView fills later.
	 */
	private UcenterItemAdapter adapter = new UcenterItemAdapter(this);

	/**
	 * Posts UcenterCloseTask to run on a later loop pass, then releases the account right away, so the release runs first.
	 */
	final void doLogout() {
		new Handler().post(new UcenterCloseTask(this));
		com.jaldara.sdk.manager.account.AccountFacade.release(getActivity());
	}

	public static UcenterFragment newInstance() {
		UcenterFragment f = new UcenterFragment();

		return f;
	}

	@Override
	public void initBeforeView() {
		// The first argument, 0 to 3, gives each row its position; UcenterItemClickListener switches on it.
		datas.add(new ListViewData(0, 2130837665, getString(2131361803), ""));
		datas.add(new ListViewData(1, 2130837663, getString(2131362011), ""));
		datas.add(new ListViewData(2, 2130837661, getString(2131361925), ""));
		datas.add(new ListViewData(3, 2130837505, getString(2131362062), ""));
	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(2130903096, container, false);
	}

	@Override
	public void initView() {

		mzw_sdk_id_ucenter_listview.setAdapter(adapter);
		mzw_sdk_id_ucenter_listview.setOnItemClickListener(new UcenterItemClickListener(this));
	}


}
