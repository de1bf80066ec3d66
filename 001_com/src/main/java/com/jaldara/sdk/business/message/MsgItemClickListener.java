/*
 * Click handler for the message list: it looks up the clicked message in the fragment's list,
 * records its id as read, then opens its URL.
 */
package com.jaldara.sdk.business.message;

import android.view.View;
import android.widget.AdapterView;

import com.jaldara.sdk.manager.msg.domain.MsgBean;

class MsgItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MsgListFragment fragment;

  MsgItemClickListener(MsgListFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Uses the raw position as the index into msgBeans; null entries are skipped without any
    // action.
    MsgBean msg = this.fragment.msgBeans.get(position);
    if (msg != null)
    {
      this.fragment.recordClick(msg.getId());
      this.fragment.openUrl(msg.getUrl());
    }
  }
}
