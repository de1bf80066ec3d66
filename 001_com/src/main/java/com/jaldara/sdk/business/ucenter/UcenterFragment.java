/*
 * Shows a menu of four rows for the user center. initBeforeView fills datas with rows at positions
 * 0 to 3, each with an icon and a string resource. initView attaches the adapter, which is built
 * with this fragment when the fragment is created, along with the item click listener. doLogout
 * posts a close task for a later pass of the message loop and releases the account at once.
 */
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
import com.jaldara.sdk.R;

public class UcenterFragment extends BaseFragment {


	@ViewInject(id = 2131296599)
	private ListView mzw_sdk_id_ucenter_listview;

	/**
	 * Package-visible, so other classes in the same package can reach the rows added in
	 * initBeforeView.
	 */
	List<ListViewData> datas = new ArrayList<ListViewData>();
	/**
	 * Created when the fragment is constructed, before any view exists, and given this fragment
	 * rather than the row list.
	 */
	private UcenterItemAdapter adapter = new UcenterItemAdapter(this);

	/**
	 * Posts UcenterCloseTask to run on a later loop pass, then releases the account right away, so the release runs first.
	 */
	final void doLogout() {
		// new Handler() binds to the calling thread's Looper, so doLogout must run on a thread
		// that has one, such as the main thread.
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
		datas.add(new ListViewData(0, 2130837665, getString(R.string.example_stapay), ""));
		// Positions 1 to 3 follow the same scheme, so a new row needs the next position and a
		// matching case in the click listener.
		datas.add(new ListViewData(1, 2130837663, getString(R.string.mzw_sdk_orderinfo_title), ""));
		datas.add(new ListViewData(2, 2130837661, getString(R.string.mzw_sdk_goldcharge_multiple_of_ten), ""));
		datas.add(new ListViewData(3, R.drawable.olsdk_general_dialog_top, getString(R.string.mzw_update_pause), ""));
	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		// Supplies the root view that holds the ListView referenced by the annotated field.
		return inflater.inflate(R.layout.mzw_sdk_id_dialog_activity_find_pwd_by_secret, container, false);
	}

	@Override
	public void initView() {

		// The adapter and listener are attached only here, after the view exists.
		mzw_sdk_id_ucenter_listview.setAdapter(adapter);
		mzw_sdk_id_ucenter_listview.setOnItemClickListener(new UcenterItemClickListener(this));
	}


}
