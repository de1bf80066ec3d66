package com.jaldara.sdk.business.message;

import android.view.View;
import android.widget.AdapterView;

import com.jaldara.sdk.manager.msg.domain.MsgBean;

class MsgItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MsgListFragment fragment;

  MsgItemClickListener(MsgListFragment paramMsgListFragment)
  {
    this.fragment = paramMsgListFragment;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Reads the fragment's list, which onSuccess replaces along with the adapter's list, so
    // positions stay aligned.
    MsgBean localMsgBean = (MsgBean)this.fragment.msgBeans.get(paramInt);
    // A null bean at this position is ignored, with no click recorded and no URL opened.
    if (localMsgBean != null)
    {
      this.fragment.recordClick(localMsgBean.getId());
      this.fragment.openUrl(localMsgBean.getUrl());
    }
  }
}
