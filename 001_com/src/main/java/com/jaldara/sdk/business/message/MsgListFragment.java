/*
 * Shows the signed-in user's message list and keeps a per-user record of which messages were
 * clicked. The fetch result comes back through the HttpCallback methods: onSuccess takes the list
 * from the "msg_list" extra, hands it to the adapter and updates the float window tip, while
 * failure or an empty list switches to the error or no-data layout. Clicks go through
 * MsgItemClickListener to recordClick and openUrl. initBeforeView must run before a click, because
 * it sets activity, user and clickedIds.
 */
package com.jaldara.sdk.business.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jaldara.sdk.business.fwindow.MzwFloatWindowCenterActivity;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.msg.MsgManager;
import com.jaldara.sdk.manager.msg.domain.MsgBean;
import com.jaldara.sdk.manager.msg.domain.MsgBeanData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.jaldara.sdk.R;

@SuppressLint({"SimpleDateFormat"})
public class MsgListFragment extends BaseFragment
  implements HttpCallback
{
  private MsgListAdapter adapter;
  private Activity activity;
  // Ids joined with commas, starting from "". Clicking id 7 and then id 9 stores ",7,9" under the
  // current user's preferences.
  String clickedIds = "";

  @ViewInject(id=R.id.mzw_sdk_id_msg_listview)
  private ListView listView;
  // Replaced on each successful fetch and indexed by MsgItemClickListener, so it must stay in step
  // with what the adapter shows.
  List<MsgBean> msgBeans;
  private User user;

  // Uses the default time zone; for example, 0 gives 1970-01-01 when that zone is UTC.
  public static String formatDate(long millis)
  {
    return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
  }

  public static MsgListFragment newInstance()
  {
    return new MsgListFragment();
  }

  private void fetchMessages()
  {
    this.user = AccountManager.getCurrentUser();
    MsgManager.fetchMsgList(this.activity, this);
  }

  private void initListView()
  {
    // Starts empty so a click lookup has a list before the first fetch returns.
    this.msgBeans = new ArrayList();
    this.adapter = new MsgListAdapter(this);
    this.listView.setAdapter(this.adapter);
    this.listView.setOnItemClickListener(new MsgItemClickListener(this));
  }

  private void loadCurrentUser()
  {
    this.user = AccountManager.getCurrentUser();
  }

  // refreshes the message tip on the float window menu
  private void updateFloatWindow()
  {
    MzwFloatWindowCenterActivity centre = (MzwFloatWindowCenterActivity)this.activity;
    if (centre != null)
    {
      // Both branches use the tab whose entry in floatTabs is 0. indexOf returns -1 when that tab
      // is absent.
      if (AppConfig.hasNewMsg)
        centre.showTipsRed(AppConfig.floatTabs.indexOf(Integer.valueOf(0)));
      else
        centre.hideTipsRed(AppConfig.floatTabs.indexOf(0));
      // Sent even when the tip was hidden, so receivers of "com.jaldara.msg" can refresh either
      // way.
      Intent intent = new Intent();
      intent.setAction("com.jaldara.msg");
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.activity.sendBroadcast(intent);
    }
  }

  public void initBeforeView()
  {
    this.activity = getActivity();
    loadCurrentUser();
    // The preference file is "msg_" plus the user id, and the key is "msg_click", so each user's
    // clicks are stored separately. This needs a non-null current user.
    this.clickedIds = PrefsHelper.getPrefString(this.activity, "msg_" + this.user.getUserid(), "msg_click", "");
  }

  public void initBusiness()
  {
    initListView();
    fetchMessages();
  }

  public void onCancel(String tag)
  {
  }

  public void onFailure(String tag, String code, String msg)
  {
    showErrorLayout();
  }

  public void onFinish(String tag)
  {
  }

  public void onResume()
  {
    super.onResume();
    initBeforeView();
    fetchMessages();
    // Requires the adapter created in initListView; it redraws the rows with the data already set
    // while the new fetch runs.
    this.adapter.notifyDataSetChanged();
  }

  public void onStart(String tag)
  {
    // Only the list request shows the loading view.
    if (tag.equals("MSG_GETLIST"))
      showFirstLoading();
  }

  public void onSuccess(String tag, Bundle extra)
  {
    // Expects "msg_list" to hold a MsgBeanData.
    this.msgBeans = ((MsgBeanData)extra.getSerializable("msg_list")).getMsgBeans();
    if ((this.msgBeans != null) && (this.msgBeans.size() > 0))
    {
      updateFloatWindow();
      this.adapter.setMsgs(this.msgBeans);
      this.adapter.notifyDataSetChanged();
      showContentLayout();
      return;
    }
    // Reached for both a null list and an empty list; msgBeans keeps that value.
    showNoDataLayout();
  }

  void openUrl(String url)
  {
    Intent intent = new Intent();
    // These extras and the "com.jaldara.startactivity" action are read by whichever receiver opens
    // the detail page.
    intent.putExtra("startflag", "2");
    intent.putExtra("title", getString(R.string.mzw_sdk_msg_detail_title));
    intent.putExtra("url", url);
    intent.setAction("com.jaldara.startactivity");
    this.activity.sendBroadcast(intent);
  }

  final void recordClick(String id)
  {
    // Duplicates are skipped by a substring test on the joined string.
    if (!this.clickedIds.contains(id))
    {
      this.clickedIds = (this.clickedIds + "," + id);
    }
    // Saved on every click, even when the string did not change.
    PrefsHelper.savePrefString(this.activity, "msg_" + this.user.getUserid(), "msg_click", this.clickedIds);
  }

  public View setView(LayoutInflater inflater, ViewGroup container)
  {
    // Passes false so the inflated view is not attached here; the returned view is attached by the
    // caller.
    return inflater.inflate(R.layout.mzw_sdk_fragment_message, container, false);
  }
}
