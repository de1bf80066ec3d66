/*
 * Shows a titled page with the product name of the MzwOrder passed in through the launching
 * intent. onCreate reads the order and hands its name to initView. initView inflates the test
 * layout, installs it as the page content, fills the text view, and sets the icon, back button,
 * title and a click listener that shows a toast. The overriding setters only forward to the parent
 * page.
 */
package com.jaldara.sdk.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldara.sdk.R;
import com.jaldara.sdk.pay.domain.MzwOrder;
import com.jaldara.sdk.ucenter.title.AbstractTitleActivityPage;

/***
 * 这是个测试类
 * 为扩展作参考
 * 这个类只是用来测试 
 */
public class Test extends AbstractTitleActivityPage {
	private TextView textView;
	private MzwOrder mOrder;
	private View testView;
    public Test(Activity activity) {
		super(activity);
	}
    
    

	/**
	 * 在oncreate中调用initView去添加实体
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The launching intent must carry a "data" bundle holding a serialized MzwOrder under the
		// key "order".
		Bundle bundle = getIntent().getBundleExtra("data");
		mOrder = (MzwOrder) bundle.getSerializable("order");
		/***
		 * 这个是个测试的初始化条目
		 */
		  initView(mOrder.getProductname());
	}
	
	private void initView(String productName){
        // The layout is inflated with no parent, so it is attached only through initContentView on
        // the next line.
        testView = LayoutInflater.from(activity).inflate(R.layout.test_ativity_layout, null);/***下面会重载这个initContentView（）方法**/
        initContentView(testView);
        
		// This lookup comes after initContentView, so it runs once the inflated layout is in
		// place.
		textView = (TextView) findViewById(R.id.textView);
		textView.setText(productName);
		setIcon(R.drawable.olsdk_pay_unipay_con);
		setBack(true);
		setTitleText("That is my TestView!!!");
		setClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(activity, "Welcome to my testWord!!!", Toast.LENGTH_LONG).show();
			}
		});
		
	}



	/**
	 * This override and the ones below add no behavior; each calls the parent method unchanged.
	 */
	@Override
	public void initContentView(View v) {
		super.initContentView(v);
	}

	@Override
	public void setIcon(int id) {
		super.setIcon(id);
	}

	@Override
	public void setBack(boolean back) {
		super.setBack(back);
	}

	@Override
	public void setClickListener(OnClickListener on) {
		super.setClickListener(on);
	}

	@Override
	public void setTitleText(String text) {
		super.setTitleText(text);
	}

	@Override
	public View getContentView() {
		return super.getContentView();
	}



    
	
	
}
