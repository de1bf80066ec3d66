/*
 * Builds the user-center menu: initBeforeView fills items with four entries, and initView attaches
 * the adapter and a UcenterMenuClickListener to the list view. The adapter is created with the
 * fragment when the fragment is constructed. items is package-visible, so other classes in this
 * package can reach it. logout posts a dismiss task and releases the account.
 */
package com.jaldara.sdk.business.ucenter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.general.view.doman.ListViewData;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.AccountFacade;

import java.util.ArrayList;
import java.util.List;

public class UcenterMenuFragment extends BaseFragment {
	Activity activity;
	List<ListViewData> items = new ArrayList<ListViewData>();
	private UcenterMenuAdapter adapter = new UcenterMenuAdapter(this);
	
	@ViewInject(id = R.id.lv_ucenter_menu)
	private ListView listView;
	
	public UcenterMenuFragment() {
		
	}
	
	public static UcenterMenuFragment newInstance(){
		UcenterMenuFragment ucenterMenuFragment = new UcenterMenuFragment();
		return ucenterMenuFragment;
	}
	/**
	 * 退出登录：关闭界面并释放账号
	 */
	final void logout(){
		// post only queues the dismiss task on this thread's looper, so AccountFacade.release runs
		// with getActivity before that task runs; new Handler needs a looper on the calling
		// thread.
		new Handler().post(new UcenterDismissTask(this));
		AccountFacade.release(getActivity());
	};
	
	@Override
	public void initBeforeView() {
		activity = getActivity();
		
		// Each entry pairs a numeric id (0 to 3, in list order) with an icon drawable, a title
		// string resource and an empty extra text.
		items.add(new ListViewData(0, R.drawable.ucenter_menu_button_list_account, getString(R.string.account_set), ""));
		items.add(new ListViewData(1, R.drawable.ucenter_menu_button_list_gold, getString(R.string.jaldara_bang), ""));
		items.add(new ListViewData(2, R.drawable.ucenter_menu_button_list_pay_history, getString(R.string.transaction_history), ""));
		items.add(new ListViewData(3, R.drawable.gcenter_menu_button_list_exit, getString(R.string.dialog_logout_hint), ""));
	}

	@Override
	public void initView() {
		listView.setAdapter(adapter);
        listView.setOnItemClickListener(new UcenterMenuClickListener(this));
	}
	
	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_ucenter_menu,container,false);
	}
}
