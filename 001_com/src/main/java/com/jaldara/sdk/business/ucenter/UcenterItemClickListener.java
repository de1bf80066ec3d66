/*
 * Routes taps on the user-center menu by list position: 0 to 2 open the password, security and
 * payment-record screens, and 3 reads a QQ number saved in the mzw_spf preferences and opens it.
 * The menu's row order must match these positions; any other position does nothing.
 */
package com.jaldara.sdk.business.ucenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.util.AppConfig;
import com.jaldara.sdk.core.util.PrefsHelper;

class UcenterItemClickListener implements AdapterView.OnItemClickListener {
	final UcenterFragment fragment;
	UcenterItemClickListener(UcenterFragment frag){
		fragment=frag;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) { 
		switch (position) {
		case 0:
			//修改密码
			Intent passwdIntent=new Intent(fragment.getActivity(),ModifyPasswdWithOldActivity.class);
			fragment.startActivity(passwdIntent);
			break;
		case 1:
			
			//安全管理
			Intent securityIntent=new Intent(fragment.getActivity(),AccountSecurityActivity.class);
			fragment.startActivity(securityIntent);
			break;
		case 2:
			//充值记录
			Intent rechargeIntent =new Intent(fragment.getActivity(),UcenterPayRecordActivity.class);
			fragment.startActivity(rechargeIntent);
			break;
		case 3:
			//客服QQ
			String qq=PrefsHelper.getPrefString(fragment.getActivity(), "mzw_spf", "mzw_poster_qq", "");
			// The preference defaults to an empty string, so with no saved number the tap does
			// nothing.
			if (!StringUtils.isEmpty(qq)) {
				AppConfig.openQq(fragment.getActivity(), qq);
			}
			break;
		default:
			break;
		}
	}

}
