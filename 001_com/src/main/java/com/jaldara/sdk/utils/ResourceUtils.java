package com.jaldara.sdk.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 页面宿主使用的资源：SDK 资源与应用打在同一个包里，取应用自身的 AssetManager 按宿主的屏幕参数生成 Resources
 */
public class ResourceUtils {

	public static ResourceEntry getResourceEntry(Context context, DisplayMetrics metrics, Configuration config) {
		AssetManager assetManager = context.getApplicationContext().getAssets();
		return new ResourceEntry(assetManager, new Resources(assetManager, metrics, config));
	}

	public static class ResourceEntry {
		private AssetManager assetManager;
		private Resources resources;

		ResourceEntry(AssetManager assetManager, Resources resources) {
			this.assetManager = assetManager;
			this.resources = resources;
		}

		public AssetManager getAssetManager() {
			return assetManager;
		}

		public Resources getResources() {
			return resources;
		}
	}
}
