package com.jaldara.sdk.business.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldara.sdk.general.view.views.ViewCache;
import com.jaldara.sdk.manager.msg.domain.MsgBean;

import java.util.List;
import com.jaldara.sdk.R;

/**
 * Binds MsgBean rows. Row views are recycled and child views are looked up through ViewCache.
 */
class MsgListAdapter extends BaseAdapter
{
  private List<MsgBean> msgs;
  final MsgListFragment fragment;

  MsgListAdapter(MsgListFragment paramMsgListFragment)
  {
    this.fragment = paramMsgListFragment;
  }

  public int getCount()
  {
    // Until setMsgs is called the list is empty, so getView is never reached with null msgs.
    if (this.msgs != null)
      return this.msgs.size();
    return 0;
  }

  public Object getItem(int paramInt)
  {
    return this.msgs.get(paramInt);
  }

  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    if (paramView == null)
      paramView = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.mzw_sdk_item_message_listview, paramViewGroup, false);
    ImageView localImageView1 = (ImageView)ViewCache.findCachedView(paramView, R.id.mzw_sdk_item_message_listview_left_icon);
    ImageView localImageView2 = (ImageView)ViewCache.findCachedView(paramView, R.id.mzw_sdk_item_message_listview_left_icon_tips);
    TextView localTextView1 = (TextView)ViewCache.findCachedView(paramView, R.id.mzw_sdk_item_message_listview_title);
    TextView localTextView2 = (TextView)ViewCache.findCachedView(paramView, R.id.mzw_sdk_item_message_listview_subtitle);
    TextView localTextView3 = (TextView)ViewCache.findCachedView(paramView, R.id.mzw_sdk_item_message_listview_time);
    MsgBean localMsgBean = (MsgBean)this.msgs.get(paramInt);
    String str = localMsgBean.getNotice_type();
    // unread marker, hidden once the message has been clicked
    if (this.fragment.clickedIds.contains(localMsgBean.getId()))
      localImageView2.setVisibility(View.GONE);
    else
      localImageView2.setVisibility(View.VISIBLE);
    // Notice types 1 and 2 get their own icons. Type 3 and any unknown type share the same icon.
    int i;
    if ("1".equals(str))
      i = R.drawable.mzw_sdk_drawable_msg_type_act;
    else if ("2".equals(str))
      i = R.drawable.mzw_sdk_drawable_msg_type_update;
    else if ("3".equals(str))
      i = R.drawable.mzw_sdk_drawable_msg_type_system;
    else
      i = R.drawable.mzw_sdk_drawable_msg_type_system;
    localTextView1.setText(localMsgBean.getTitle());
    localImageView1.setImageResource(i);
    localTextView2.setText(localMsgBean.getSubtitle());
    // ctime is given in seconds
    String str1 = MsgListFragment.formatDate(Long.valueOf(localMsgBean.getCtime()).longValue() * 1000L);
    // Shows "今天" when the message date equals today's date in the same format.
    localTextView3.setText(str1.equals(MsgListFragment.formatDate(System.currentTimeMillis())) ? "今天" : str1);
    return paramView;
  }

  public void setMsgs(List<MsgBean> paramList)
  {
    this.msgs = paramList;
  }
}
