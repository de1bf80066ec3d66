/*
 * Builds the floating-window centre screen. initViews reads tab codes from the shared
 * AppConfig.floatTabs list, creates one fragment per code in that order, and shows the one at the
 * intent's pageIndex position inside the content frame. A tab click turns its fixed code (0
 * message, 1 gift, 2 act, 3 auth, 4 account, 7 help) into a position with indexOf, switches
 * fragments through showFragment and recolours all six labels. The header shows the first
 * account's name and icon, then PayManager.getAccount is called with this activity as callback, so
 * onSuccess replaces the zero balance and onFinish closes the loading dialog. A receiver for the
 * "tips_red" action stays registered from initViews until onDestroy.
 */
package com.jaldara.sdk.business.fwindow;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.act.ActFragment;
import com.jaldara.sdk.business.message.MessageFragmentFactory;
import com.jaldara.sdk.business.feedback.FeedBackActivity;
import com.jaldara.sdk.business.gift.GiftFragmentFactory;
import com.jaldara.sdk.business.help.HelpFragmentFactory;
import com.jaldara.sdk.business.pay.GlodChargeActivity;
import com.jaldara.sdk.business.ucenter.AuthFragmentFactory;
import com.jaldara.sdk.business.ucenter.AccountFragmentFactory;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.general.base.TitleDialogFragmentActivity;
import com.jaldara.sdk.manager.account.domain.UserData;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.pay.PayManager;
import com.jaldara.sdk.manager.pay.constants.PayConstants;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Floating-window centre screen. It has a tab strip whose tabs and fragments come from
 * AppConfig.floatTabs, a header with user name, balance and icon, and close, gold-charge and
 * feedback buttons. It is also the HttpCallback for the balance request.
 */
public class MzwFloatWindowCenterActivity extends TitleDialogFragmentActivity
 implements android.view.View.OnClickListener, HttpCallback {

    /**
     * Position in floatTabs of the page opened first. initViews replaces the constructor's 0 with
     * the "pageIndex" intent extra, and nothing in this class changes it afterwards, so the
     * red-dot checks in onClick compare against the starting page, not the page currently shown.
     */
    int idx;
    private ImageView mzw_sdk_id_shapemessage_tips_red;
    private ImageView mzw_sdk_id_shapegift_tips_red;	
    private FrameLayout mzw_sdk_id_float_flcontent;
    private LinearLayout mzw_sdk_id_float_llmessage;
    private LinearLayout mzw_sdk_id_float_llact;
    private LinearLayout mzw_sdk_id_float_llhelp;
    private LinearLayout mzw_sdk_id_float_llgift;
    private LinearLayout mzw_sdk_id_float_llauth;
    private LinearLayout mzw_sdk_id_float_llaccount;
    private TextView mzw_sdk_id_float_tvmessage;
    private TextView mzw_sdk_id_float_tvact;
    private TextView mzw_sdk_id_float_tvhelp;
    private TextView mzw_sdk_id_float_tvgift;
    private TextView mzw_sdk_id_float_tvauth;
    private TextView mzw_sdk_id_float_tvaccount;
    private LinearLayout mzw_sdk_id_float_ll;
	private ImageView mzw_sdk_id_wincenter_close;
	private TextView  mzw_sdk_id_wincenter_chargegold;
	private TextView mzw_sdk_id_wincenter_feedback;
	private TextView mzw_sdk_id_wincenter_username;
	private TextView mzw_sdk_id_wincenter_balance;
	private ImageView mzw_sdk_id_wincenter_usericon;
	ImageView mzw_sdk_id_feedback_tips_red;
	private View mzw_sdk_id_vact;
	private View mzw_sdk_id_vhelp;
	
	/**
	 * First account from AccountManager, read once in initViews; when it is null, the name, icon
	 * and initial balance text stay as the layout sets them.
	 */
	private UserData userData;
	
	/**
	 * Tab fragments in floatTabs order, so a position from floatTabs.indexOf(code) is also an
	 * index into this list; initTabs fills it and nothing reorders it.
	 */
	private ArrayList<Fragment> fragments;
	

	public MzwFloatWindowCenterActivity() {
        this.idx = 0;
	}

	/**
	 * 个人中心的标签编号，与悬浮窗菜单的图标编号相同；为空时默认 0 至 4 与 7（帮助）
	 */
	static List<Integer> getFloatTabs() {
	     // The default list is written back into the shared AppConfig field, so updateTabColors,
	     // showTipsRed, hideTipsRed and onClick, which read AppConfig.floatTabs directly, see it
	     // once initTabs has run.
	     if (AppConfig.floatTabs == null) {
	         AppConfig.floatTabs = new ArrayList();
	     	 AppConfig.floatTabs.add(0);
	     	 AppConfig.floatTabs.add(1);
	     	 AppConfig.floatTabs.add(2);
	     	 AppConfig.floatTabs.add(3);
	     	 AppConfig.floatTabs.add(4);
	         AppConfig.floatTabs.add(7);
	     }
	     return AppConfig.floatTabs;
	}

	/**
	 * Adds one fragment per recognised tab code in getFloatTabs(), in list order, and makes that
	 * tab visible. fragments must already exist. A code with no case adds an empty placeholder
	 * fragment, so every fragment sits at its code's position in floatTabs.
	 */
	private void initTabs() {
	     // Example: floatTabs [0, 5, 7] gives fragments [message, placeholder, help], so the help
	     // tab is position 2, matching floatTabs.indexOf(7).
	     Iterator<Integer> it = getFloatTabs().iterator();
	
	     while (it.hasNext()) {
	         switch ((it.next()).intValue()) {
	         case 2:
	            // Codes 2 and 7 also make an extra view visible (mzw_sdk_id_vact,
	            // mzw_sdk_id_vhelp); the other codes only reveal their label container.
	            mzw_sdk_id_float_llact.setVisibility(View.VISIBLE);
	            mzw_sdk_id_vact.setVisibility(View.VISIBLE);
	            fragments.add(ActFragment.newInstance(""));
	            break;
	         case 3:
	               mzw_sdk_id_float_llauth.setVisibility(View.VISIBLE);
	               fragments.add(AuthFragmentFactory.newInstance());
	          break;
	          case 1:
	               mzw_sdk_id_float_llgift.setVisibility(View.VISIBLE);
	               fragments.add(GiftFragmentFactory.newInstance());
	          break;
	          case 7:
				  mzw_sdk_id_float_llhelp.setVisibility(View.VISIBLE);
				  mzw_sdk_id_vhelp.setVisibility(View.VISIBLE);
				  fragments.add(HelpFragmentFactory.newInstance(""));
	          break;
	          case 4:
	                mzw_sdk_id_float_llaccount.setVisibility(View.VISIBLE);
	                fragments.add(AccountFragmentFactory.newInstance());
	          break;
	          case 0:
	                mzw_sdk_id_float_llmessage.setVisibility(View.VISIBLE);
	                fragments.add(MessageFragmentFactory.newInstance());
	          break;
	          default:
	                fragments.add(new Fragment());
	          break;
	     }
	    }
	}

   /**
    * Highlights a single label for the starting page, in the colour onClick gives the selected
    * tab. The other labels keep their layout colour; idx is a position in floatTabs.
    */
   public void updateTabColors()
   {
        // Branches are tested in code order 0, 1, 3, 4, 2, 7, and only the first match is
        // recoloured. indexOf returns -1 for a code not in the list, so an idx of -1 matches the
        // first absent code's branch. With the default list and idx 5, only indexOf(7) equals 5,
        // so the help label is highlighted.
        if (this.idx == AppConfig.floatTabs.indexOf(0))
        {
          this.mzw_sdk_id_float_tvmessage.setTextColor(getResources().getColor(R.color.mzw_sdk_color_0d9203));
        }
        else if (this.idx == AppConfig.floatTabs.indexOf(1)) {
          this.mzw_sdk_id_float_tvgift.setTextColor(getResources().getColor(R.color.mzw_sdk_color_0d9203));
        }
        else if (this.idx == AppConfig.floatTabs.indexOf(3)) {
          this.mzw_sdk_id_float_tvauth.setTextColor(getResources().getColor(R.color.mzw_sdk_color_0d9203));
        }
        else if (this.idx == AppConfig.floatTabs.indexOf(4)) {
          this.mzw_sdk_id_float_tvaccount.setTextColor(getResources().getColor(R.color.mzw_sdk_color_0d9203));
        }
        else if (this.idx == AppConfig.floatTabs.indexOf(2)) {
          this.mzw_sdk_id_float_tvact.setTextColor(getResources().getColor(R.color.mzw_sdk_color_0d9203));
        }
        else if (this.idx == AppConfig.floatTabs.indexOf(7)) {
          this.mzw_sdk_id_float_tvhelp.setTextColor(getResources().getColor(R.color.mzw_sdk_color_0d9203));
        }
    }

    /**
     * pageIndex is a floatTabs position, not a code: the message dot appears when it equals the
     * position of code 0, and the gift dot when it equals the position of code 1. The two checks
     * are independent, and any other position changes nothing.
     */
    public void showTipsRed(int pageIndex) {
        if (pageIndex == AppConfig.floatTabs.indexOf(Integer.valueOf(0))) {
        	mzw_sdk_id_shapemessage_tips_red.setVisibility(View.VISIBLE);
        }
        if (pageIndex == AppConfig.floatTabs.indexOf(Integer.valueOf(1))) {
        	mzw_sdk_id_shapegift_tips_red.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors showTipsRed but sets GONE; onClick calls it with the position of code 0 or 1 and
     * then clears the matching AppConfig flag.
     */
    public void hideTipsRed(int pageIndex) {
        if (pageIndex == AppConfig.floatTabs.indexOf(Integer.valueOf(0))) {
        	mzw_sdk_id_shapemessage_tips_red.setVisibility(View.GONE);
        }
        if (pageIndex == AppConfig.floatTabs.indexOf(Integer.valueOf(1))) {
        	mzw_sdk_id_shapegift_tips_red.setVisibility(View.GONE);
        }
    }

    /**
     * One transaction shows the fragment at pageIdx and hides every other fragment already added.
     * A fragment is added to the content frame only on its first display, so pages never opened
     * are never added. A pageIdx outside 0 to size-1 matches no fragment, which leaves every added
     * fragment hidden.
     */
    public void showFragment(int pageIdx)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0;i<fragments.size();i++)   {
              Fragment fragment =  fragments.get(i);
               if (i == pageIdx) {
                  // The isAdded check keeps the same instance from being added twice; later visits
                  // only show it, so switching back reuses the existing page.
                  if (fragment.isAdded()) {
                      transaction.show(fragment);
                   }
                   else
                       transaction.add(R.id.mzw_sdk_id_float_flcontent, fragment);
                    }
              else if (fragment.isAdded()) {
                         transaction.hide(fragment);
                       }
         }
        // commit() schedules the show, hide and add operations on the main thread; it does not
        // apply them before returning.
        transaction.commit();
    }

	@Override
	public void onCancel(String method) {

	}


	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// Closes through the application's finishAllActivities instead of calling finish() on this
		// activity alone.
		case  R.id.mzw_sdk_id_wincenter_close:
			MzwApplication.getInstance().finishAllActivities();
			break;
			
		case  R.id.mzw_sdk_id_wincenter_chargegold:
			Intent intent = new Intent(MzwFloatWindowCenterActivity.this, GlodChargeActivity.class);
			// Tags the charge screen's launch intent with this class's simple name under the
			// "pre_act" extra.
			intent.putExtra("pre_act", "MzwFloatWindowCenterActivity");
			startActivity(intent);
			break;

		case  R.id.mzw_sdk_id_wincenter_feedback:
			startActivity(new Intent(MzwFloatWindowCenterActivity.this,
					 FeedBackActivity.class));
			break;
			
		 case R.id.mzw_sdk_id_float_llmessage:
	            // The position of code 0. The label colours below change even when this tab is hidden.
	            if (this.mzw_sdk_id_float_llmessage.getVisibility() == View.VISIBLE)
	            	showFragment(AppConfig.floatTabs.indexOf(0));
	            // Because idx is the starting page, the dot and hasNewMsg are cleared only if the
	            // screen opened on the message position. With the default list: opened with
	            // pageIndex 0, a click hides the dot and clears the flag; opened with pageIndex 1,
	            // both stay as they were.
	            if ((this.idx == AppConfig.floatTabs.indexOf(Integer.valueOf(0))) && (AppConfig.hasNewMsg == true)) {
	                 hideTipsRed(AppConfig.floatTabs.indexOf(Integer.valueOf(0)));
	                 AppConfig.hasNewMsg = false;
	            }
	             
	            // Each tab branch sets all six labels, giving its own label the highlight colour
	            // and the rest the normal colour, which overrides whatever updateTabColors set.
	            this.mzw_sdk_id_float_tvmessage.setTextColor(getResources().getColor(
	                     R.color.mzw_sdk_color_0d9203));
	            this.mzw_sdk_id_float_tvgift.setTextColor(getResources().getColor(
	                     R.color.mzw_sdk_color_333333));
	            this.mzw_sdk_id_float_tvact.setTextColor(getResources().getColor(
	                     R.color.mzw_sdk_color_333333));
	            this.mzw_sdk_id_float_tvhelp.setTextColor(getResources().getColor(
	                     R.color.mzw_sdk_color_333333));
	            this.mzw_sdk_id_float_tvauth.setTextColor(getResources().getColor(
	                     R.color.mzw_sdk_color_333333));
	            this.mzw_sdk_id_float_tvaccount.setTextColor(getResources().getColor(
	                     R.color.mzw_sdk_color_333333));
	
	    		break;	
	  
           case R.id.mzw_sdk_id_float_llgift:
                 if (this.mzw_sdk_id_float_llgift.getVisibility() == View.VISIBLE)
                	 showFragment(AppConfig.floatTabs.indexOf(1));
                 // Same rule as the message tab: the gift dot and hasNewGift are cleared only when
                 // the starting page is the position of code 1.
                 if ((this.idx == AppConfig.floatTabs.indexOf(Integer.valueOf(1))) && (AppConfig.hasNewGift == true)) {
                     hideTipsRed(AppConfig.floatTabs.indexOf(Integer.valueOf(1)));
                     AppConfig.hasNewGift = false;
                 }
                        
                 this.mzw_sdk_id_float_tvmessage.setTextColor(getResources().getColor(
                  R.color.mzw_sdk_color_333333));
                 this.mzw_sdk_id_float_tvgift.setTextColor(getResources().getColor(
                  R.color.mzw_sdk_color_0d9203));
                 this.mzw_sdk_id_float_tvact.setTextColor(getResources().getColor(
                  R.color.mzw_sdk_color_333333));
                 this.mzw_sdk_id_float_tvhelp.setTextColor(getResources().getColor(
                  R.color.mzw_sdk_color_333333));
                 this.mzw_sdk_id_float_tvauth.setTextColor(getResources().getColor(
                  R.color.mzw_sdk_color_333333));
                 this.mzw_sdk_id_float_tvaccount.setTextColor(getResources().getColor(
                  R.color.mzw_sdk_color_333333));
                break;

                // Codes 2, 7, 3 and 4 have no red dot, so these branches only switch fragments and
                // recolour the labels.
                case R.id.mzw_sdk_id_float_llact:
                  if (this.mzw_sdk_id_float_llact.getVisibility() == View.VISIBLE) {
                      showFragment(AppConfig.floatTabs.indexOf(2));
                  }
                        
                  this.mzw_sdk_id_float_tvmessage.setTextColor(getResources().getColor(
          	         R.color.mzw_sdk_color_333333));
          	          this.mzw_sdk_id_float_tvgift.setTextColor(getResources().getColor(
          	         R.color.mzw_sdk_color_333333));
          	          this.mzw_sdk_id_float_tvact.setTextColor(getResources().getColor(
          	         R.color.mzw_sdk_color_0d9203));
          	          this.mzw_sdk_id_float_tvhelp.setTextColor(getResources().getColor(
          	         R.color.mzw_sdk_color_333333));
          	          this.mzw_sdk_id_float_tvauth.setTextColor(getResources().getColor(
          	         R.color.mzw_sdk_color_333333));
          	          this.mzw_sdk_id_float_tvaccount.setTextColor(getResources().getColor(
          	         R.color.mzw_sdk_color_333333));
                break;

                case R.id.mzw_sdk_id_float_llhelp:
                  if (this.mzw_sdk_id_float_llhelp.getVisibility() == View.VISIBLE) {
                      showFragment(AppConfig.floatTabs.indexOf(7));
                  }
                         
                  this.mzw_sdk_id_float_tvmessage.setTextColor(getResources().getColor(
         	              R.color.mzw_sdk_color_333333));
         	          this.mzw_sdk_id_float_tvgift.setTextColor(getResources().getColor(
         	              R.color.mzw_sdk_color_333333));
         	          this.mzw_sdk_id_float_tvact.setTextColor(getResources().getColor(
         	              R.color.mzw_sdk_color_333333));
         	          this.mzw_sdk_id_float_tvhelp.setTextColor(getResources().getColor(
         	              R.color.mzw_sdk_color_0d9203));
         	          this.mzw_sdk_id_float_tvauth.setTextColor(getResources().getColor(
         	              R.color.mzw_sdk_color_333333));
         	          this.mzw_sdk_id_float_tvaccount.setTextColor(getResources().getColor(
         	              R.color.mzw_sdk_color_333333));
                break;

                case R.id.mzw_sdk_id_float_llauth:
                  // The colour calls below run whether or not the tab is visible.
                  if (this.mzw_sdk_id_float_llauth.getVisibility() == View.VISIBLE)
                        showFragment(AppConfig.floatTabs.indexOf(3));
                  this.mzw_sdk_id_float_tvmessage.setTextColor(getResources().getColor(
                              R.color.mzw_sdk_color_333333));
                          this.mzw_sdk_id_float_tvgift.setTextColor(getResources().getColor(
                              R.color.mzw_sdk_color_333333));
                          this.mzw_sdk_id_float_tvact.setTextColor(getResources().getColor(
                              R.color.mzw_sdk_color_333333));
                          this.mzw_sdk_id_float_tvhelp.setTextColor(getResources().getColor(
                              R.color.mzw_sdk_color_333333));
                          this.mzw_sdk_id_float_tvauth.setTextColor(getResources().getColor(
                              R.color.mzw_sdk_color_0d9203));
                          this.mzw_sdk_id_float_tvaccount.setTextColor(getResources().getColor(
                              R.color.mzw_sdk_color_333333));
                break;

                case R.id.mzw_sdk_id_float_llaccount:
                  if (this.mzw_sdk_id_float_llaccount.getVisibility() == View.VISIBLE) {
                      showFragment(AppConfig.floatTabs.indexOf(4));
                  }
                         
                  this.mzw_sdk_id_float_tvmessage.setTextColor(getResources().getColor(
                              R.color.mzw_sdk_color_333333));
                          this.mzw_sdk_id_float_tvgift.setTextColor(getResources().getColor(
                              R.color.mzw_sdk_color_333333));
                          this.mzw_sdk_id_float_tvact.setTextColor(getResources().getColor(
                              R.color.mzw_sdk_color_333333));
                          this.mzw_sdk_id_float_tvhelp.setTextColor(getResources().getColor(
                              R.color.mzw_sdk_color_333333));
                          this.mzw_sdk_id_float_tvauth.setTextColor(getResources().getColor(
                              R.color.mzw_sdk_color_333333));
                          this.mzw_sdk_id_float_tvaccount.setTextColor(getResources().getColor(
                              R.color.mzw_sdk_color_0d9203));            
                break;
		}
	}
	
	
	/**
	 * Overrides the base class's view hook; setContentView must come before initViews, because
	 * findViewById returns null until the layout is set.
	 */
	@Override
	@SuppressLint("StringFormatMatches")
	public void setView() {
		TAG = MzwFloatWindowCenterActivity.class.getSimpleName();
		setContentView(R.layout.mzw_sdk_menu_wincenter_layout);
		initViews();
	}
	private void initViews() {
		mzw_sdk_id_wincenter_close     =      (ImageView)findViewById(R.id.mzw_sdk_id_wincenter_close);
		mzw_sdk_id_wincenter_chargegold =     (TextView)findViewById(R.id.mzw_sdk_id_wincenter_chargegold);
		mzw_sdk_id_wincenter_feedback =        (TextView)findViewById(R.id.mzw_sdk_id_wincenter_feedback);
		mzw_sdk_id_wincenter_username   =      (TextView)findViewById(R.id.mzw_sdk_id_wincenter_username);
		mzw_sdk_id_wincenter_balance  =        (TextView)findViewById(R.id.mzw_sdk_id_wincenter_balance);
		mzw_sdk_id_wincenter_usericon   =      (ImageView)findViewById(R.id.mzw_sdk_id_wincenter_usericon);
		mzw_sdk_id_feedback_tips_red    =      (ImageView)findViewById(R.id.mzw_sdk_id_feedback_tips_red);
		mzw_sdk_id_float_flcontent       =     (FrameLayout)findViewById(R.id.mzw_sdk_id_float_flcontent);
		mzw_sdk_id_float_ll             =      (LinearLayout)findViewById(R.id.mzw_sdk_id_float_ll);
		mzw_sdk_id_float_llmessage      =      (LinearLayout)findViewById(R.id.mzw_sdk_id_float_llmessage);
		mzw_sdk_id_float_llact           =     (LinearLayout)findViewById(R.id.mzw_sdk_id_float_llact);
		mzw_sdk_id_float_llhelp         =      (LinearLayout)findViewById(R.id.mzw_sdk_id_float_llhelp);
		mzw_sdk_id_float_llgift         =      (LinearLayout)findViewById(R.id.mzw_sdk_id_float_llgift);
		mzw_sdk_id_float_llauth          =     (LinearLayout)findViewById(R.id.mzw_sdk_id_float_llauth);
		mzw_sdk_id_float_llaccount             =  (LinearLayout)findViewById(R.id.mzw_sdk_id_float_llaccount);
		mzw_sdk_id_float_tvmessage      =       (TextView)findViewById(R.id.mzw_sdk_id_float_tvmessage);
		mzw_sdk_id_float_tvact          =         (TextView)findViewById(R.id.mzw_sdk_id_float_tvact);
		mzw_sdk_id_float_tvhelp             =   (TextView)findViewById(R.id.mzw_sdk_id_float_tvhelp);
		mzw_sdk_id_float_tvgift        =        (TextView)findViewById(R.id.mzw_sdk_id_float_tvgift);
		mzw_sdk_id_float_tvauth        =        (TextView)findViewById(R.id.mzw_sdk_id_float_tvauth);
		mzw_sdk_id_float_tvaccount     =        (TextView)findViewById(R.id.mzw_sdk_id_float_tvaccount);
		mzw_sdk_id_shapemessage_tips_red     =  (ImageView)findViewById(R.id.mzw_sdk_id_shapemessage_tips_red);
		mzw_sdk_id_shapegift_tips_red          = (ImageView)findViewById(R.id.mzw_sdk_id_shapegift_tips_red);
		mzw_sdk_id_vact     =                     findViewById(R.id.mzw_sdk_id_vact);
		mzw_sdk_id_vhelp           =              findViewById(R.id.mzw_sdk_id_vhelp);

		
		// Every clickable view goes to this activity's single onClick, which dispatches on the
		// view id.
		mzw_sdk_id_wincenter_close.setOnClickListener(this);
		mzw_sdk_id_wincenter_chargegold.setOnClickListener(this);
		mzw_sdk_id_wincenter_feedback.setOnClickListener(this);
		mzw_sdk_id_float_llmessage.setOnClickListener(this);;
		mzw_sdk_id_float_llact.setOnClickListener(this);
		mzw_sdk_id_float_llhelp.setOnClickListener(this);
		mzw_sdk_id_float_llgift.setOnClickListener(this);
		mzw_sdk_id_float_llauth.setOnClickListener(this);
		mzw_sdk_id_float_llaccount.setOnClickListener(this);
		
		// pageIndex is a position in floatTabs, not a tab code: with the default list, 5 opens
		// help. Without the extra, the first listed tab opens.
		idx=getIntent().getIntExtra("pageIndex",0);
		userData = AccountManager.getInstance().getFirstUserData();

		// The list must exist before initTabs fills it, and initTabs must run before showFragment
		// and updateTabColors, which index the fragments and read AppConfig.floatTabs.
		fragments=new ArrayList<Fragment>();
		initTabs();
		showFragment(idx);
		updateTabColors();

		if (userData != null) {
			mzw_sdk_id_wincenter_username.setText(String.format(getString(R.string.mzw_sdk_user_center_title_username), userData.getUserName()));
			// Shows 0 as the balance until the account request answers; the label string is passed
			// through Html.fromHtml, and onSuccess later rewrites it with the returned money.
			mzw_sdk_id_wincenter_balance.setText(Html.fromHtml(getString(R.string.mzw_sdk_bill_balance_label,0)));
			ImageLoader.getInstance().displayImage(userData.getIconpath(), mzw_sdk_id_wincenter_usericon);
		} 

		// The dialog is shown before the request starts, and onFinish closes it. getAccount
		// receives this activity both as its context and as its HttpCallback.
		showLoadingDialog();
		PayManager.getAccount(this,this);
		
		// Registered here and unregistered in onDestroy; the filter admits only the "tips_red"
		// action.
		IntentFilter filter = new IntentFilter();
		filter.addAction("tips_red");
		registerReceiver(receiver, filter);
		
		// The feedback dot appears only when the application reports replies and the stored
		// "feedback_replytotal" in "mzw_spf" is 0, which is also the default when it is unset.
		// Example: 3 and 0 shows the dot; 3 and 2 leaves it as the layout sets it.
		int unread = MzwApplication.getInstance().getReplyTotal();
		int reply = PrefsHelper.getPrefInt(this,
				"mzw_spf",
				"feedback_replytotal", 0);
		if (unread > 0 && reply == 0) {
			mzw_sdk_id_feedback_tips_red.setVisibility(View.VISIBLE);
		}
	}
	

	/**
	 * Built with this activity when the instance is constructed, before setView, so the same
	 * object is registered in initViews and unregistered in onDestroy.
	 */
	private BroadcastReceiver receiver = new TipsRedReceiver(this);
	

	@Override
	public void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException for a receiver that was never
		// registered, so initViews must have reached registerReceiver before the activity is
		// destroyed.
		unregisterReceiver(receiver);
	}
	@Override
	public void onStart(String method) {

	}
	@Override
	public void onFinish(String method) {
		// Closes the loading dialog that initViews opened before the balance request.
		hidenLoadingDialog();
		
	}

	@Override
	public void onFailure(String method, String errorCode, String errorMsg) {
		// Shows the error text as received; the balance label keeps its 0 placeholder.
		showToast(errorMsg);
	}
	@Override
	public void onSuccess(String method, Bundle content) {
		// Only a GET_ACCOUNT_TYPE result updates the label, and results for other methods are
		// ignored. content.get("money") returns the raw Object, which the string resource then
		// formats, whatever its type.
		if (PayConstants.GET_ACCOUNT_TYPE.equals(method))
		mzw_sdk_id_wincenter_balance.setText(Html.fromHtml(getString(R.string.mzw_sdk_bill_balance_label, content.get("money"))));
		
	}
}
