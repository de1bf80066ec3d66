/*
 * Pairs a page title with its fragment, read by TitleFragmentPagerAdapter for tab titles and page
 * content; the no-argument constructor leaves both null.
 */
package com.jaldara.sdk.business.login.fragment;

import android.support.v4.app.Fragment;

public class FragmentInfo {
	
	/**标题*/
	private String title;
	/**Fragment*/
	private Fragment fragment;
	
	public FragmentInfo() {
	}

	public FragmentInfo(String title, Fragment fragment) {
		super();
		this.title = title;
		this.fragment = fragment;
	}

	public String getTitle() {
		return title;
	}

	public Fragment getFragment() {
		return fragment;
	}

}
