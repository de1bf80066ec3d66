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

  MsgListAdapter(MsgListFragment fragment)
  {
    this.fragment = fragment;
  }

  public int getCount()
  {
    // Until setMsgs is called the list is empty, so getView is never reached with null msgs.
    if (this.msgs != null)
      return this.msgs.size();
    return 0;
  }

  public Object getItem(int position)
  {
    return this.msgs.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
      convertView = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.mzw_sdk_item_message_listview, parent, false);
    ImageView icon = (ImageView)ViewCache.findCachedView(convertView, R.id.mzw_sdk_item_message_listview_left_icon);
    ImageView unreadTip = (ImageView)ViewCache.findCachedView(convertView, R.id.mzw_sdk_item_message_listview_left_icon_tips);
    TextView title = (TextView)ViewCache.findCachedView(convertView, R.id.mzw_sdk_item_message_listview_title);
    TextView subtitle = (TextView)ViewCache.findCachedView(convertView, R.id.mzw_sdk_item_message_listview_subtitle);
    TextView time = (TextView)ViewCache.findCachedView(convertView, R.id.mzw_sdk_item_message_listview_time);
    MsgBean msg = this.msgs.get(position);
    String noticeType = msg.getNotice_type();
    // unread marker, hidden once the message has been clicked
    if (this.fragment.clickedIds.contains(msg.getId()))
      unreadTip.setVisibility(View.GONE);
    else
      unreadTip.setVisibility(View.VISIBLE);
    // Notice types 1 and 2 get their own icons. Type 3 and any unknown type share the same icon.
    int iconRes;
    if ("1".equals(noticeType))
      iconRes = R.drawable.mzw_sdk_drawable_msg_type_act;
    else if ("2".equals(noticeType))
      iconRes = R.drawable.mzw_sdk_drawable_msg_type_update;
    else if ("3".equals(noticeType))
      iconRes = R.drawable.mzw_sdk_drawable_msg_type_system;
    else
      iconRes = R.drawable.mzw_sdk_drawable_msg_type_system;
    title.setText(msg.getTitle());
    icon.setImageResource(iconRes);
    subtitle.setText(msg.getSubtitle());
    // ctime is given in seconds
    String date = MsgListFragment.formatDate(Long.valueOf(msg.getCtime()).longValue() * 1000L);
    // Shows "今天" when the message date equals today's date in the same format.
    time.setText(date.equals(MsgListFragment.formatDate(System.currentTimeMillis())) ? "今天" : date);
    return convertView;
  }

  public void setMsgs(List<MsgBean> msgs)
  {
    this.msgs = msgs;
  }
}
