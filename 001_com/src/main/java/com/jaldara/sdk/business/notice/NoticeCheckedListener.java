/*
 * On every toggle, stores under the current user's id a digest of the notice message and the
 * checked state as "1" or "0", both in the "mzw_spf" preferences; a null mUser makes it throw.
 */
package com.jaldara.sdk.business.notice;

import android.widget.CompoundButton;

import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.libs.base.datainterface.impl.DigestUtils;

class NoticeCheckedListener implements CompoundButton.OnCheckedChangeListener{
    final NoticeActivity activity;
    
    NoticeCheckedListener(NoticeActivity activity){
        this.activity=activity;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PrefsHelper.savePrefString(activity,"mzw_spf","mzw_poster_msg"+activity.mUser.getUserid(), DigestUtils.digestWithCharset(activity.msg,"UTF-8"));
        PrefsHelper.savePrefString(activity,"mzw_spf","mzw_poster_show"+activity.mUser.getUserid(), isChecked?"1":"0");
    }
}
