/*
 * Builds the gallery's two pages on demand: position 0 is a grid of body shows, and every other
 * position is a member list.
 */
package com.sollelix.sollelix.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import java.util.List;

/**
 * The home gallery's two pages: the body shows in a grid of displayMode columns, and the members.
 */
public class GalleryPagerAdapter extends PagerAdapter {

	private Activity activity;
	private int displayMode;
	private List bodyShows;
	private List members;

	public GalleryPagerAdapter(Activity activity, int displayMode, List bodyShows, List members) {
		this.activity = activity;
		this.displayMode = displayMode;
		this.bodyShows = bodyShows;
		this.members = members;
	}

	@Override
	public int getCount() {
		// Always two pages, whatever the lists hold.
		return 2;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page;
		if (position == 0) {
			GridView grid = new GridView(activity);
			grid.setNumColumns(displayMode);
			grid.setAdapter(new MineBodyshowAdapter(activity, bodyShows,
					activity.getResources().getDisplayMetrics().widthPixels / displayMode));
			page = grid;
		} else {
			ListView list = new ListView(activity);
			list.setAdapter(new RankListAdapter(activity, members));
			page = list;
		}
		// The pager shows only views added here, and destroyItem removes the same object.
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object page) {
		container.removeView((View) page);
	}

	@Override
	public boolean isViewFromObject(View view, Object page) {
		// Each page object is its own view.
		return view == page;
	}
}
