/*
 * Supplies the tutorial pages to a ViewPager, one TutorialItemFragment per slide drawable.
 * Positions 0 to 3 map in order to slide1 through slide4, and getCount caps the pager at
 * PAGE_COUNT.
 */
package com.app.bribedor.presentation.tutorial;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.bribedor.R;

public class TutorialFragmentAdapter extends FragmentPagerAdapter {

	/**
	 * Must equal the number of cases in getItem; raising it without adding a case makes getItem
	 * reach the default branch, which returns null.
	 */
	private static final int PAGE_COUNT = 4;

	public TutorialFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
			case 0: // screen 1
				return createFragment(R.drawable.slide1);
			case 1: // screen 2
				return createFragment(R.drawable.slide2);
			case 2: // screen 3
				return createFragment(R.drawable.slide3);
			case 3: // screen 4
				return createFragment(R.drawable.slide4);
			default:
				return null;
		}
	}

	private Fragment createFragment(@DrawableRes int imageResId) {
		return TutorialItemFragment.newInstance(imageResId);
	}

	@Override
	public int getCount() {
		return PAGE_COUNT;
	}
}
