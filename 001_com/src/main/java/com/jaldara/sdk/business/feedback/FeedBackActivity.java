/*
 * Hosts three feedback pages as fragments in one frame inside a dialog-style activity, and
 * switches between them when a tab is tapped, colouring the chosen tab's label. setView looks up
 * the views, fills the fragment list and then shows the page picked by the "pageIndex" extra. A
 * red badge for replies is shown or hidden at startup from an application-wide reply total and a
 * stored preference; modifyTitles shows it with a count or hides it. Each resume asks
 * FeedbackManager for the user's feedback list with this activity as the callback, and a
 * successful "FEEDBACK_MYFEEDLIST" result stores the reply total in currentReplyTotal.
 */
package com.jaldara.sdk.business.feedback;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.feedback.domain.ResponseMyFeedBack;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.general.base.DialogActivity;
import com.jaldara.sdk.manager.feedback.FeedbackManager;

import java.util.ArrayList;

public class FeedBackActivity extends DialogActivity implements View.OnClickListener , HttpCallback{
    private TextView olsdk_titleview_title_tv;
    private ArrayList<Fragment> fragments;
    /**
     * Index into fragments of the page to open, taken from the intent in setView.
     */
    private  int idx=0;
    private LinearLayout mzw_sdk_id_feedback_normal,mzw_sdk_id_feedback,mzw_sdk_id_feedback_my,mzw_sdk_id_tv_feedback_ll_redtips;
    private TextView mzw_sdk_id_tv_feedback_normal,mzw_sdk_id_tv_feedback,mzw_sdk_id_tv_feedback_my,mzw_sdk_id_tv_feedback_mynumber;
    private FrameLayout mzw_sdk_id_feedbackproblem_fl;
    private ImageView mzw_sdk_id_titledialog_titleback_image;
    /**
     * Reply total from the most recent successful feedback-list response.
     */
    private int currentReplyTotal;
    @Override
    public void setView() {
        TAG=FeedBackActivity.class.getSimpleName();
        setContentView(R.layout.mzw_sdk_activity_feedback);
        mzw_sdk_id_feedback_normal=(LinearLayout)findViewById(R.id.mzw_sdk_id_feedback_normal);
        mzw_sdk_id_feedback=(LinearLayout)findViewById(R.id.mzw_sdk_id_feedback);
        mzw_sdk_id_feedback_my=(LinearLayout)findViewById(R.id.mzw_sdk_id_feedback_my);
        mzw_sdk_id_tv_feedback_normal=(TextView)findViewById(R.id.mzw_sdk_id_tv_feedback_normal);
        mzw_sdk_id_tv_feedback=(TextView)findViewById(R.id.mzw_sdk_id_tv_feedback);
        mzw_sdk_id_tv_feedback_my=(TextView)findViewById(R.id.mzw_sdk_id_tv_feedback_my);
        mzw_sdk_id_tv_feedback_ll_redtips=(LinearLayout)findViewById(R.id.mzw_sdk_id_tv_feedback_ll_redtips);
        mzw_sdk_id_tv_feedback_mynumber=(TextView)findViewById(R.id.mzw_sdk_id_tv_feedback_mynumber);
        mzw_sdk_id_feedbackproblem_fl=(FrameLayout)findViewById(R.id.mzw_sdk_id_feedbackproblem_fl);
        mzw_sdk_id_titledialog_titleback_image = (ImageView) findViewById(R.id.mzw_sdk_id_titledialog_titleback_image);         
        olsdk_titleview_title_tv =  (TextView) findView(R.id.olsdk_titleview_title_tv);
        mzw_sdk_id_feedback_normal.setOnClickListener(this);
        mzw_sdk_id_feedback.setOnClickListener(this);
        mzw_sdk_id_feedback_my.setOnClickListener(this);
        mzw_sdk_id_titledialog_titleback_image.setOnClickListener(this);
        olsdk_titleview_title_tv.setText(R.string.mzw_sdk_feedback_title);
      
       // Defaults to 1, the second page; a value outside 0..2 matches no fragment, so
       // switchFragment adds nothing and the frame stays empty.
       idx= getIntent().getIntExtra("pageIndex", 1);
        fragments = new ArrayList<Fragment>();
        // Must run before switchFragment, which walks this list; with an empty list no page would
        // be added.
        addFragment();
        switchFragment(idx);
        mzw_sdk_id_tv_feedback_normal.setTextColor(getResources().getColor(R.color.mzw_sdk_color_0d9203));
        // With a total of 3 and nothing stored (0), the badge stays visible; with a stored value
        // of 3 it is hidden.
        int total= MzwApplication.getInstance().getReplyTotal();
        int replytotal = PrefsHelper.getPrefInt(this, "mzw_spf", "feedback_replytotal", 0);
        // Hide the red tip unless there are replies and none have been recorded yet
        if(total<=0||replytotal!=0){
        	mzw_sdk_id_tv_feedback_ll_redtips.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the fragment at index i, adding it to the frame on its first visit, and hides every
     * other fragment already added, all in one committed transaction. Fragments never visited stay
     * unattached until first selected.
     */
    public void switchFragment(int i) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // This loop variable shadows the idx field, so the field is left unchanged.
        for (int idx = 0; idx < fragments.size(); idx++) {
            Fragment fragment = fragments.get(idx);
            if (idx == i) {
                if(fragment.isAdded()){
                   ft.show(fragment);
                }else{
                    ft.add(R.id.mzw_sdk_id_feedbackproblem_fl, fragment);
                }
                
            } else {
                if(fragment.isAdded()){
                    ft.hide(fragment);
                }

            }
        }
        ft.commit();

    }
    /**
     * The order sets the indexes used by switchFragment, onClick and onActivityResult: 0 normal
     * questions, 1 feedback form, 2 my feedback. Calling this twice would append duplicates.
     */
    public void addFragment() {
        fragments.add(NormalQuestFragment.newInstance());
        fragments.add(FeedBackQuestFragment.newInstance());
        fragments.add(MyFeedBackFragment.newInstance());
    }
    @SuppressLint("StringFormatMatches") 
    public void modifyTitles(int idx) {
    	if(idx>0){
    		mzw_sdk_id_tv_feedback_ll_redtips.setVisibility(View.VISIBLE);
    		mzw_sdk_id_tv_feedback_mynumber.setText(idx + "");
    	}else{
    		mzw_sdk_id_tv_feedback_ll_redtips.setVisibility(View.GONE);
    	}
    }
   
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Only successful image-pick results are forwarded, and only to the fragment at index 1;
    	// any other result goes no further than super.
    	if(resultCode==RESULT_OK&&requestCode==FeedBackQuestFragment.IMAGE_OPEN){
    		fragments.get(1).onActivityResult(requestCode, resultCode, data);
    	}
    }
    @Override
    public void onClick(View v) {
        // The back image calls onBackPressed; each tab switches to its page, gives its own label
        // the highlight colour and sets the other two labels to the plain colour.
        switch (v.getId()) {
        case R.id.mzw_sdk_id_titledialog_titleback_image:
            onBackPressed();
            break;
        case R.id.mzw_sdk_id_feedback_normal:
            switchFragment(0);
            mzw_sdk_id_tv_feedback_normal.setTextColor(getResources().getColor(R.color.mzw_sdk_color_0d9203));
            mzw_sdk_id_tv_feedback.setTextColor(getResources().getColor(R.color.mzw_sdk_color_333333));
            mzw_sdk_id_tv_feedback_my.setTextColor(getResources().getColor(R.color.mzw_sdk_color_333333));
            break;
        case R.id.mzw_sdk_id_feedback:
            switchFragment(1);
            mzw_sdk_id_tv_feedback_normal.setTextColor(getResources().getColor(R.color.mzw_sdk_color_333333));
            mzw_sdk_id_tv_feedback.setTextColor(getResources().getColor(R.color.mzw_sdk_color_0d9203));
            mzw_sdk_id_tv_feedback_my.setTextColor(getResources().getColor(R.color.mzw_sdk_color_333333));
            break;
        case R.id.mzw_sdk_id_feedback_my:
            switchFragment(2);
            mzw_sdk_id_tv_feedback_normal.setTextColor(getResources().getColor(R.color.mzw_sdk_color_333333));
            mzw_sdk_id_tv_feedback.setTextColor(getResources().getColor(R.color.mzw_sdk_color_333333));
            mzw_sdk_id_tv_feedback_my.setTextColor(getResources().getColor(R.color.mzw_sdk_color_0d9203));
            break;
        }
    } 
    /**
     * The start, failure, finish and cancel callbacks do nothing, so a failed request leaves
     * currentReplyTotal at its previous value.
     */
    @Override
    public void onStart(String arg0) {
        
        
    }

    @Override
    public void onFailure(String arg0, String arg1, String arg2) {
        
        
    }

    @Override
    public void onSuccess(String action, Bundle bundle) {
        
        // Only the feedback-list action is handled; its bundle is expected to hold a
        // ResponseMyFeedBack under "feedback_mylist".
        if(action.equals("FEEDBACK_MYFEEDLIST")){  
        	ResponseMyFeedBack responseMyFeedBack=(ResponseMyFeedBack) bundle.getSerializable("feedback_mylist");
        	currentReplyTotal=responseMyFeedBack.getReplytotal();
            
        }
        
        
        
    }

    @Override
    public void onFinish(String arg0) {
        
        
    }

    @Override
    public void onCancel(String arg0) {
       
        
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Runs on every resume, including the first one after setView, so coming back to this
    	// activity requests the list again and refreshes currentReplyTotal.
    	FeedbackManager.getMyFeedList(this, this);
    }
}
