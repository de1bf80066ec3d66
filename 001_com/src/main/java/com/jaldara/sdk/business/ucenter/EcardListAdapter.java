/*
 * Binds AdapterItemBonus e-cards to item_ecard_list rows for BonusListFragment, whose amountFormat
 * formats each total. getView inflates a new row per call and picks one of three backgrounds from
 * the balance and the expiry flag. It splits the remaining balance into integer and two-digit
 * fraction text, then fills in the total, the validity text and the name. A null list yields zero
 * rows.
 */
package com.jaldara.sdk.business.ucenter;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.general.view.views.ViewCache;

import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class EcardListAdapter extends BaseAdapter {
	
	BonusListFragment fragment ;
	
	private List<AdapterItemBonus> bonuses;
	private String selectedId;

	public EcardListAdapter(BonusListFragment fragment,List bonuses,String selectedId){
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
		View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_ecard_list, container,false);

		RelativeLayout ll_bg = (RelativeLayout)ViewCache.findCachedView(view,R.id.item_ll_bg); 
		TextView tv_rmb = (TextView)ViewCache.findCachedView(view, R.id.tv_rmb);  //整数部分
		TextView tv_after_point = (TextView)ViewCache.findCachedView(view, R.id.tv_after_point);  //小数部分
		TextView tv_ecard_name = (TextView)ViewCache.findCachedView(view,R.id.item_tv_ecard_name); 
		TextView tv_rmb_total = (TextView)ViewCache.findCachedView(view,R.id.item_tv_rmb_total); 
		TextView tv_lessspend = (TextView)ViewCache.findCachedView(view,R.id.item_tv_rmb_lessspend); 
		AdapterItemBonus bonus = bonuses.get(position);
		
		// A zero balance takes precedence over expiry: a used-up card that is also expired still
		// gets endecard_bg.
		if(bonus.getAmount_blance() == 0){
			//余额变成空，
			ll_bg.setBackgroundResource(R.drawable.endecard_bg);
		}else if(bonus.isExpire()){
			//已经过期
			ll_bg.setBackgroundResource(R.drawable.expiredecard_bg);
			
		}else{//可使用
			
			ll_bg.setBackgroundResource(R.drawable.existecard_bg);
		}
		//余额
		String amount = String.valueOf(bonus.getAmount_blance());
		String amount_before_point = "0";
		String amount_after_point = "00";
		
		if(amount.contains(".")){
			//有小数点
			amount_before_point = amount.substring(0, amount.indexOf("."));
			amount_after_point = amount.substring(amount.indexOf(".")+1);
		}
		
		// Only one zero is appended, so a fraction longer than two digits is shown in full.
		if (amount_after_point.length() < 2)
		{
			amount_after_point += "0";
		}
		tv_rmb.setText(amount_before_point);  //钱
		tv_after_point.setText(amount_after_point);  //钱
	    
		// The total formats amount with the fragment's amountFormat, while the large digits above
		// show amount_blance.
		tv_rmb_total.setText("总    额："+fragment.amountFormat.format(bonus.getAmount())+"元");
		
		tv_lessspend.setText("有效期："+bonus.getSetime());
		tv_ecard_name.setText(bonus.getCard_name());
		
		return view;
	}
}
