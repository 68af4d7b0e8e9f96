/*
 * When home data arrives, builds the gallery pager adapter from the body shows and members,
 * attaches it, wires the tab indicator listener and selects the first tab; each load replaces the
 * earlier adapter.
 */
package com.sollelix.sollelix;

import com.sollelix.sollelix.adapter.GalleryPagerAdapter;
import com.sollelix.sollelix.callback.HomeListListener;

import java.util.List;

class GalleryDataListener extends HomeListListener{
	final GalleryFragment gallery;
	GalleryDataListener(GalleryFragment gallery){
		this.gallery = gallery;
	}
	@Override
	public void onHomeLoaded(List bodyShows,
			List members) {
		gallery.adapter = new GalleryPagerAdapter(gallery.context,gallery.displayMode,bodyShows,members);
		gallery.viewPager.setAdapter(gallery.adapter);
		gallery.viewPager.setOnPageChangeListener(new IndicatorPageListener(gallery));
		gallery.selectTab(0);

	}

}
