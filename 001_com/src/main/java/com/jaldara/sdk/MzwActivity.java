/*
 * Hosts a pluggable ActivityPage. onCreate builds the page named by the launching Intent, then
 * passes lifecycle, result, back and key events to it. Before that, it loads its own Resources and
 * AssetManager from ResourceUtils and returns them from getResources and getAssets. It also writes
 * them into the base context's mResources field by reflection, so lookups through the base context
 * see the same resources. Screen orientation follows MzwSDKController.getOrientation().
 */
package com.jaldara.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.jaldara.libs.core.config.Config;
import com.jaldara.libs.core.config.Configuration;
import com.jaldara.libs.core.thread.Task;
import com.jaldara.sdk.core.MzwSDKController;
import com.jaldara.sdk.general.page.ActivityPage;
import com.jaldara.sdk.general.page.PageIntent;
import com.jaldara.sdk.general.page.PageUtils;
import com.jaldara.sdk.utils.ResourceUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * 界面的父类
 * @Description [MzwActivity]
 */
@Config(globalBasePath = "$sdcard/jaldara/", publicBasePath = "$global/$pkgname/", sign = 0)

public class MzwActivity extends Activity {
	
	static {
		// Class.forName loads and initializes Task before any activity instance exists; if the
		// class is missing, the error is only printed.
		try {
			Class.forName(Task.class.getName());
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Set by initPage during onCreate; the lifecycle and key handlers other than onActivityResult
	 * expect it to be set.
	 */
	private ActivityPage mPage ;
	
    @Override
    public void onBackPressed() {
		super.onBackPressed();
		// The page is told of the back press after the default Activity handling has run.
		mPage.onBackPressed();
	}
    
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// Resources are loaded and injected into the base context before anything later in
		// onCreate reads them.
		initResources();
		inflateView(this);
		
		try {
			Configuration.getConfiguration().buildConfig(this);
			// requestWindowFeature must run before any content is set, so it comes before the
			// page's onCreate.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// An orientation value of 1 gives landscape; any other value gives portrait.
			if(MzwSDKController.getOrientation() == 1) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}			
			initPage();
			mPage.onCreate(savedInstanceState);
		} catch (Exception e) {
			// Any failure, such as a page class without an Activity constructor, is rethrown
			// unchecked and stops creation.
			throw new RuntimeException(e);
		}
		
	};
	
	@SuppressWarnings("unchecked")
	private void initPage() throws Exception{
		// The Intent extra "page" carries the page Class; when it is absent, PageIntent.CLAZZ is
		// used.
		Class<? extends ActivityPage> clazz = (Class<? extends ActivityPage>) getIntent().getSerializableExtra("page");
		if(clazz == null) {
			clazz = PageIntent.CLAZZ;
		}
		// The page class needs a public constructor taking an Activity; otherwise getConstructor
		// throws.
		Constructor<? extends ActivityPage> constructor = clazz.getConstructor(Activity.class);
		mPage = constructor.newInstance(this);
		// Only pages whose isRecord returns true are registered with PageUtils.
		if(mPage.isRecord()) {
			PageUtils.putPage(mPage);
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(mPage!=null) {
			mPage.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	protected void onPause() {
		super.onPause();
		mPage.onPause();
	}
	
	protected void onResume() {
		super.onResume();
		mPage.onResume();
	}
	
	
	protected void onStop() {
		super.onStop();
		mPage.onStop();
	}
	
	protected void onDestroy() {
		super.onDestroy();
		mPage.onDestroy();
	}
	
	/**
	 * 按键捕获
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The page sees the key first; the default Activity handling runs only when the page
		// returns false.
		if(!mPage.onKeyDown(keyCode, event)) {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	};
	
	private AssetManager am ;
	private Resources resources ;
	
	/**
	 * 初始化资源
	 */
	private void initResources(){
		try {
			// Loads only once. If ResourceUtils throws, the error is printed and am and resources
			// stay null, so the next call tries again.
			if(resources == null){
				ResourceUtils.ResourceEntry resourceEntry = ResourceUtils.getResourceEntry(this, super.getResources().getDisplayMetrics(), super.getResources().getConfiguration());
				am = resourceEntry.getAssetManager();
				resources = resourceEntry.getResources();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	
	public AssetManager getAssets() {
		initResources();
		return am;
	}
	
	@Override
	public Resources getResources() {
		initResources();
		// Injects again on every call so the base context keeps the replaced Resources.
		inflateView(this);
		return resources;
	}
	
	/**
	 * 替换基础Context的mResources
	 */
	private void inflateView(Context context){
		try {
			// For an Activity, the field is set on its base context, not on the Activity itself.
			if (context instanceof Activity)
				context = ((Activity) context).getBaseContext();
			Field mResources = context.getClass().getDeclaredField(
					"mResources");
			mResources.setAccessible(true);
			mResources.set(context, (Resources) resources);
		} catch (Throwable e) {
			// A missing field or an access failure is printed, and the context keeps its own
			// Resources.
			e.printStackTrace();
		}
	}
}
