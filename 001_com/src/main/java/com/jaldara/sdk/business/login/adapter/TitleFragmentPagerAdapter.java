/*
 * Pager adapter that serves a list of titled fragments, taking each page's fragment and tab title
 * from the FragmentInfo at the same position. When both a tab strip and an icon array are given,
 * it pushes the icons to the strip each time a page fragment is requested. A null list gives zero
 * pages.
 */
package com.jaldara.sdk.business.login.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jaldara.sdk.business.login.fragment.FragmentInfo;
import com.astuetz.PagerSlidingTabStrip;

import java.util.List;

/**
 * 带标题的Fragment适配器
 *
 */
public class TitleFragmentPagerAdapter extends FragmentPagerAdapter {
	
	private List<FragmentInfo> fragmentInfos;
	private PagerSlidingTabStrip olsdk_base_pager_pstab;
	private int[] titleIcons;
	
	
	public TitleFragmentPagerAdapter(FragmentManager fm,
			List<FragmentInfo> fragmentInfos,
			PagerSlidingTabStrip olsdk_base_pager_pstab,
			int[] titleIcons) {
		super(fm);
		this.fragmentInfos = fragmentInfos;
		this.olsdk_base_pager_pstab = olsdk_base_pager_pstab;
		this.titleIcons = titleIcons;
	}

	@Override
	public int getCount() {
		return fragmentInfos != null ? fragmentInfos.size() : 0;
	}

	@Override
	public Fragment getItem(int position) {
		if(olsdk_base_pager_pstab != null && titleIcons != null) {
			olsdk_base_pager_pstab.setTabIcons(titleIcons);
		}
		// A null or empty list yields a null fragment here and an empty title below instead of an
		// index error.
		return fragmentInfos != null && fragmentInfos.size() > 0 ? 
			fragmentInfos.get(position).getFragment() : null;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return fragmentInfos != null && fragmentInfos.size() > 0 ? 
				fragmentInfos.get(position).getTitle() : "";
	}

}
