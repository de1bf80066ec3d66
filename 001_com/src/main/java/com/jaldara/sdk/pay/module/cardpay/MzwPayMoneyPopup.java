/*
 * Shows a popup list of face values read from a string-array resource and reports the value the
 * user taps. onPopInitView must run first. It inflates the layout and sizes the inner panel to two
 * thirds of the screen. It then fills moneyArray and the matching Money list through initData, and
 * binds the adapter. The adapter reads row labels and check flags from list, which stays in step
 * with moneyArray by position. onItemClick marks exactly one Money as selected, redraws the rows
 * and passes the raw value to the listener given to the constructor.
 */
package com.jaldara.sdk.pay.module.cardpay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldara.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择玩卷面值的弹出框
 * 
 */
public class MzwPayMoneyPopup extends PopupWin implements AdapterView.OnItemClickListener {

	/**
	 * 面值显示块
	 */
	class Money {

		/** 面值信息 */
		private String moneyText;
		/** 该面值是否被选中 */
		private boolean isSelected;


		/**
		 * Pairs one face value string with whether its row currently shows the check image; the
		 * adapter reads both each time it draws a row.
		 */
		public Money(String moneyText, boolean isSelected) {
			this.moneyText = moneyText;
			this.isSelected = isSelected;
		}

		/**
		 * 获取面值显示信息
		 * 
		 * @return 面值显示信息
		 */
		public String getMoneyText() {
			return moneyText;
		}

		/**
		 * 设置面值显示信息
		 * 
		 * @param moneyText 面值显示信息
		 */
		public void setMoneyText(String moneyText) {
			this.moneyText = moneyText;
		}

		/**
		 * 获取该面值当前选择的状态
		 * 
		 * @return true，被选择；false，没有被选择
		 */
		public boolean isSelected() {
			return isSelected;
		}

		/**
		 * 设置面值当前选择的状态
		 * 
		 * @param isSelected true，被选择；false，没有被选择
		 */
		public void setSelected(boolean isSelected) {
			this.isSelected = isSelected;
		}
	}

	/**
	 * 面值的ListView的Cell缓存
	 * 
	 */
	class ViewHolder {

		/** 面值的信息显示块 */
		public TextView tv;
		/** 选中标记 */
		public ImageView iv;
	}

	/**
	 * Set in onPopInitView; the adapter inflates rows with it, so no row can be built before that
	 * call.
	 */
	private Context context;
	/** ListView显示位置连接 */
	private View contentView;
	/** PopupWin实际显示的连接 */
	private View view;
	/** 列表控件 */
	private ListView mListView;
	/** 面值 */
	private String[] moneyArray;
	/** 面值显示集合 */
	private List<Money> list;
	/** 显示宽度 */
	private int width;
	/** 显示长度 */
	private int heigh;
	/** 弹出框改变的时候的操作连接 */
	private ICardPayPopChangeListener pop;
	/**
	 * Counts rows from moneyArray but reads labels from list, so both must have the same length;
	 * initData fills them together from one resource array.
	 */
	private BaseAdapter adapter = new BaseAdapter() {

		@Override
		public int getCount() {
			return moneyArray.length;
		}

		@Override
		public Object getItem(int position) {
			return moneyArray[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A row is inflated only when no recycled view is offered; the holder kept in the tag
			// avoids repeated findViewById calls on reused rows.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.mzw_title_list_item, null);
				holder = new ViewHolder();
				holder.tv = (TextView) convertView.findViewById(R.id.title_list_item);
				holder.iv = (ImageView) convertView.findViewById(R.id.moneyRadioButton);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			Money money = list.get(position);
			// Appends the yuan suffix for display only, so an entry of 50 shows as 50元.
			holder.tv.setText(money.getMoneyText() + "元");
			// Both branches set visibility, so a recycled row never keeps the check mark of the
			// row it showed before.
			if (money.isSelected()) {
				holder.iv.setVisibility(View.VISIBLE);
			} else {
				holder.iv.setVisibility(View.GONE);
			}
			return convertView;
		}
	};

	/**
	 * The list is created here so initData can append to it; it stays empty until onPopInitView
	 * runs.
	 */
	public MzwPayMoneyPopup(ICardPayPopChangeListener pop) {
		this.pop = pop;
		list = new ArrayList<MzwPayMoneyPopup.Money>();
	}

	/**
	 * 初始化显示控件
	 * 
	 * @param context
	 */
	@Override
	public void onPopInitView(Context context) {
		super.onPopInitView(context);
		this.context = context;
		view = LayoutInflater.from(context).inflate(R.layout.mzw_sdk_pay_money_pop, null);
		contentView = view.findViewById(R.id.popMoneySelectedLayout);
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		// Integer math on the display size, e.g. 1080 x 1920 pixels gives a 720 x 1280 panel.
		width = screenWidth * 2 / 3;
		heigh = screenHeight * 2 / 3;
		contentView.setLayoutParams(new LinearLayout.LayoutParams(width, heigh));
		setContentView(view);
		// The popup window itself fills the screen; only contentView is limited to two thirds.
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeigh(ViewGroup.LayoutParams.FILL_PARENT);
		// Must run before setAdapter below, since getCount reads moneyArray and would fail while
		// it is still null.
		initData();
		mListView = (ListView) view.findViewById(R.id.moneyList);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);

	}

	/**
	 * 初始化数据显示
	 */
	private void initData() {
		// Entries keep the resource order, which is also the row order and the position later
		// passed to onItemClick.
		moneyArray = context.getResources().getStringArray(R.array.moneySpinner);
		// 将显示的内容放置到集合中
		for (int i = 0; i < moneyArray.length; i++) {
			Money money = new Money(moneyArray[i], false);
			list.add(money);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 将选择的对象进行设置
		int len = list.size();
		// Clears every other flag so at most one value is selected; tapping the selected row again
		// leaves it selected.
		for (int i = 0; i < len; i++) {
			if (i == position) {
				list.get(i).setSelected(true);
			} else {
				list.get(i).setSelected(false);
			}
		}
		adapter.notifyDataSetChanged();
		// Reports the bare resource value, without the yuan suffix added for display.
		pop.onChange(moneyArray[position]);
	}
}
