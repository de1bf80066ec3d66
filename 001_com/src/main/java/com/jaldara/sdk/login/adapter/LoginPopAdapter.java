/*
 * Binds saved accounts (UserData) into rows of the login popup list, each showing an avatar, a
 * user name, a relative last-login time and a delete button. One click listener, given through
 * setOnClickListener(), is shared by every delete button, and each button's tag holds its row
 * position so that listener can tell which row was tapped.
 */
package com.jaldara.sdk.login.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldara.libs.base.datainterface.impl.ImageLoader;
import com.jaldara.sdk.manager.account.domain.UserData;
import com.jaldara.sdk.R;
import com.jaldara.sdk.business.login.adapter.BaseListAdapter;
import com.jaldara.sdk.core.util.DateFormatter;

import java.util.List;

public class LoginPopAdapter extends BaseListAdapter<UserData>{

	private View.OnClickListener mListener;
	
	public LoginPopAdapter(Context context, List<UserData> list) {
		super(context, list);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// New rows inflate the item layout and cache their child views in a ViewHolder kept as the
		// view's tag; recycled rows read that holder back instead of looking the views up again.
		if(convertView==null){
			convertView = View.inflate(context, R.layout.olsdk_login_popup_item, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
				
			holder.olsdk_login_pop_item_avatar = (ImageView) findView(convertView, R.id.olsdk_login_pop_item_avatar);
			holder.olsdk_login_pop_item_username = (TextView) findView(convertView, R.id.olsdk_login_pop_item_username);
			holder.olsdk_login_pop_item_time = (TextView) findView(convertView, R.id.olsdk_login_pop_item_time);
			holder.olsdk_login_pop_item_delete = (ImageButton) findView(convertView, R.id.olsdk_login_pop_item_delete);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		UserData entity = items.get(position);
		// The avatar is requested from ImageLoader only when the account has a non-empty icon
		// path.
		if(!TextUtils.isEmpty(entity.getIconpath())){
			ImageLoader.display(holder.olsdk_login_pop_item_avatar, entity.getIconpath(), true);
		}
		holder.olsdk_login_pop_item_username.setText(entity.getUserName());
		String timeString = "上次登录时间：%s";
		// The relative time from DateFormatter fills the %s of the last-login label.
		timeString = String.format(timeString, DateFormatter.formatRelativeTime(entity.getTime()));
		holder.olsdk_login_pop_item_time.setText(timeString);
		// Listener and position tag are set on every bind because a recycled row can now show a
		// different position; a listener set after a row was bound reaches that row only at its
		// next bind.
		holder.olsdk_login_pop_item_delete.setOnClickListener(mListener);
		holder.olsdk_login_pop_item_delete.setTag(position);
		
		return convertView;
	}
	
	public void setOnClickListener(View.OnClickListener listener){
		this.mListener = listener;
	}
	
	class ViewHolder{
		public ImageView olsdk_login_pop_item_avatar;
		public TextView olsdk_login_pop_item_username;
		public TextView olsdk_login_pop_item_time;
		public ImageButton olsdk_login_pop_item_delete;
	}
}
