/*
 * Fills each row of the login pop-up list with one stored account: avatar, shown name, relative
 * last-login time and a delete button. Rows are reused through a PopUserViewHolder stored as the
 * view's tag, so child views are looked up only when a row is first inflated. The delete button
 * gets the one listener passed to setDeleteListener and carries the row position as its tag, so
 * that listener can read which row was tapped.
 */
package com.jaldara.sdk.business.login.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldara.libs.base.datainterface.impl.ImageLoader;
import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.DateFormatter;
import com.jaldara.sdk.manager.account.domain.UserData;

import java.util.List;

public class PopUserAdapter extends BaseListAdapter<UserData> {
	
	private View.OnClickListener deleteListener;

	public PopUserAdapter(Context context, List<UserData> users) {
		super(context, users);
	}
	
	public void setDeleteListener(View.OnClickListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PopUserViewHolder holder = null;
		if(convertView == null) {
			convertView = View.inflate(context, R.layout.olsdk_login_popup_item, null);
			holder = new PopUserViewHolder(PopUserAdapter.this);
			convertView.setTag(holder);
			holder.avatar = (ImageView) findView(convertView, R.id.olsdk_login_pop_item_avatar);
			holder.username = (TextView) findView(convertView, R.id.olsdk_login_pop_item_username);
			holder.time = (TextView) findView(convertView, R.id.olsdk_login_pop_item_time);
			holder.deleteButton = (ImageButton) findView(convertView, R.id.olsdk_login_pop_item_delete);
		} else {
			holder = (PopUserViewHolder) convertView.getTag();
		}
		UserData data = items.get(position);
		// With no icon path, the avatar view is left as it is.
		if(!TextUtils.isEmpty(data.getIconpath())) {
			ImageLoader.display(holder.avatar, data.getIconpath(), true);
		}
		// The phone number is shown instead of the user name only when a phone is set and the user
		// name contains "mzw"; e.g. name "mzw123" with a phone set shows the phone, while name
		// "abc" always shows "abc".
		boolean isPhoneLogin = !TextUtils.isEmpty(data.getPhone()) && data.getUserName().contains("mzw") ? true : false;
		holder.username.setText(isPhoneLogin ? data.getPhone() : data.getUserName());
		String lasttime = String.format("上次登录时间：%s", DateFormatter.formatRelativeTime(data.getTime()));
		holder.time.setText(lasttime);
		holder.deleteButton.setOnClickListener(deleteListener);
		// The tag is reset on every bind, because a recycled row may earlier have held another
		// position.
		holder.deleteButton.setTag(position);
		return convertView;
	}

}
