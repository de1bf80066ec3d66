package com.jaldara.sdk.core.http;

import android.text.TextUtils;

import com.jaldara.sdk.common.util.StorageHelper;
import com.jaldara.sdk.core.app.MzwApplication;

import java.io.File;
import java.io.FileInputStream;

public class ApiUrls {
	static String hostRoot = "";

	
	// the host root may be overridden by a .systemhost file in the data directory
	static {
		MzwApplication application = MzwApplication.getInstance();
		FileInputStream fis = null;
		try {
			File sysHostFile = new File(StorageHelper.getRootDir(application) + "data/.systemhost");
			if(sysHostFile.exists())
			{
				fis = new FileInputStream(sysHostFile);
				byte[] buffer = new byte[(int)sysHostFile.length()];
				fis.read(buffer);
				hostRoot = new String(buffer,"UTF-8");	
			}
			if(fis != null)
			{
				try {
					fis.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Throwable e) {
			hostRoot = "";
		}
		
		if(TextUtils.isEmpty(hostRoot))
		{
			hostRoot = "";
		}
	}
	public static String baseUrl = hostRoot;
	public static final String initUrl = baseUrl + "/init.html";
	public static final String payUrl = baseUrl + "/pay/V1/index.php";
	public static final String userUrl = baseUrl + "/user/index.php";
	public static final String giftUrl = baseUrl + "/gift/";
	public static final String getGiftUrl = giftUrl + "getgift.php";
	public static final String giftRootUrl = giftUrl + "";
	public static final String gainGiftUrl = giftUrl + "gaingift.php";
	
	public static final String userActionUrl = baseUrl + "/user/action.php";

	// a fixed host the code names (video-pay config, the older card and bank-card pay) goes to the .systemhost root when one is set
	public static String onHost(String url) {
		return TextUtils.isEmpty(baseUrl) ? url : baseUrl + url.replaceFirst("^\\w+://[^/]+", "");
	}
	
}
