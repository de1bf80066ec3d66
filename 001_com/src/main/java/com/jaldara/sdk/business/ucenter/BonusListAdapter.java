/*
 * Binds a list of AdapterItemBonus coupons to ListView rows for BonusFragment, which supplies the
 * Context, the resources and the moneyFormat used for the face value. Each getView call inflates a
 * fresh item_bonus_list row and fills in the amount, the validity text, the minimum-spend line and
 * the name. It then picks a greyed or an active look and shows a check icon on the row whose id
 * equals selectedId. The list and selectedId are fixed at construction, and a null list reads as
 * zero rows.
 */
package com.jaldara.sdk.business.ucenter;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.general.view.views.ViewCache;

import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class BonusListAdapter extends BaseAdapter {
	BonusFragment fragment ;
	private List<AdapterItemBonus> bonuses;
	private String selectedId;
	/**
	 * Keeps the caller's list reference as it is; a null selectedId means no row shows the check
	 * icon.
	 */
	public BonusListAdapter(BonusFragment fragment,List bonuses,String selectedId){
		super();
		this.fragment = fragment;
		this.bonuses = bonuses;
		this.selectedId = selectedId;
	}

	@Override
	public int getCount() {

		return bonuses != null?bonuses.size():0;
	}

	@Override
	public Object getItem(int arg0) {
		
		return bonuses != null?bonuses.get(arg0):null;
	}

	@Override
	public long getItemId(int arg0) {

		return arg0;
	}

	@Override
	public View getView(int position, View in, ViewGroup container) {
		// The recycled view passed in is ignored and a new row is inflated every time, so each
		// branch below starts from the layout defaults and need not undo what another branch set.
		View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_bonus_list, container,false);
		LinearLayout ll = (LinearLayout)ViewCache.findCachedView(view,R.id.ll_bg); 
		TextView tv_rmb1 = (TextView)ViewCache.findCachedView(view,R.id.tv_rmb1);  //钱
		TextView tv_rmb = (TextView)ViewCache.findCachedView(view,R.id.tv_rmb);  //符号
		TextView rl_title = (TextView)ViewCache.findCachedView(view,R.id.rl_title); 
		TextView tv_lessspend = (TextView)ViewCache.findCachedView(view,R.id.tv_lessspend); 
		TextView tv_time = (TextView)ViewCache.findCachedView(view,R.id.tv_time); 
		ImageView iv_selected = (ImageView)ViewCache.findCachedView(view,R.id.iv_selected); 
	
		AdapterItemBonus bonus = bonuses.get(position);
		tv_rmb1.setText(fragment.moneyFormat.format(bonus.getAmount()));
		tv_time.setText(bonus.getSetime());
		// card_lessspend is a double, so plain concatenation prints its Java form: 50 becomes
		// "满50.0元可用".
		tv_lessspend.setText("满"+bonus.getCard_lessspend()+"元可用");
		rl_title.setText(bonus.getCard_name());
		//已使用过或者已过期

		ll.setAlpha(1f);
		// Used and expired coupons get the same grey background, rounded time badge and muted
		// colours; only a coupon that is neither gets shape_bg_coupon2 and the active colours.
		if (bonus.isHasUsed()) {
			ll.setBackgroundResource(R.drawable.shape_bg_coupon);
			tv_time.setBackgroundResource(R.drawable.shape_coupon_yuanjiao);
			tv_rmb1.setTextColor(fragment.getResources().getColor(R.color.jaldara_avaiable_all_bg));
			tv_rmb.setTextColor(fragment.getResources().getColor(R.color.jaldara_current_login_gray_bg));
		} else {
			ll.setAlpha(1f);
			if (bonus.isExpire()) {
				
				ll.setBackgroundResource(R.drawable.shape_bg_coupon);
				tv_time.setBackgroundResource(R.drawable.shape_coupon_yuanjiao);
				tv_rmb1.setTextColor(fragment.getResources().getColor(R.color.jaldara_avaiable_all_bg));
				tv_rmb.setTextColor(fragment.getResources().getColor(R.color.jaldara_current_login_gray_bg));
				
			} else {
				ll.setBackgroundResource(R.drawable.shape_bg_coupon2);
				tv_rmb1.setTextColor(fragment.getResources().getColor(R.color.jaldara_current_login_bg));
				tv_rmb.setTextColor(fragment.getResources().getColor(R.color.jaldara_item_list_title));
			}
		}
		//是否选择
		if(selectedId != null && selectedId.equals(bonus.getId())){
			//存在，而且相等
			iv_selected.setVisibility(View.VISIBLE);
		}else{
			iv_selected.setVisibility(View.INVISIBLE);
		}
		return view;
	}

	
	
	
}
