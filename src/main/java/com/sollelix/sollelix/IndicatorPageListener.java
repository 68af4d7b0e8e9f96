/*
 * Keeps a two-tab gallery in step with its pager: each page change selects the matching tab and
 * slides the indicator between x 0 and a fixed offset.
 */
package com.sollelix.sollelix;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class IndicatorPageListener implements ViewPager.OnPageChangeListener{
	final GalleryFragment gallery;
	int indicatorOffset;

	IndicatorPageListener(GalleryFragment gallery){
		this.gallery = gallery;
		// Example: tabWidth 100 and leftMargin 20 give 220, so page 1 slides the indicator from 0
		// to 220 and page 0 slides it back; the offset is read once here.
		this.indicatorOffset = gallery.tabWidth*2+gallery.leftMargin;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int page) {
		gallery.selectTab(page);
		Animation animation = null;
		switch (page) {
		case 0:
			animation = new TranslateAnimation(indicatorOffset, 0.0f,0.0f, 0.0f);
			break;
		case 1:
			animation = new TranslateAnimation(0.0f,indicatorOffset,0.0f, 0.0f);
			break;
		default:
			break;
		}
		// Fill-after keeps the indicator at its end position once the 300 ms slide finishes,
		// instead of snapping back.
		animation.setFillAfter(true);
		animation.setDuration(300);
		gallery.indicatorView.startAnimation(animation);
	}

}
