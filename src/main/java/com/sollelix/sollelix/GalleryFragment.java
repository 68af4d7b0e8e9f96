/*
 * Builds the home gallery: two tab labels over a pager, with an indicator bar sized to the screen.
 * A tab tap moves the pager to that tab's page, and selectTab colours the label of the chosen
 * page. The data comes from the home request, whose GalleryDataListener is given this fragment.
 */
package com.sollelix.sollelix;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollelix.sollelix.adapter.GalleryPagerAdapter;
import com.sollelix.sollelix.callback.ApiClient2;
import com.sollelix.sollelix.callback.DataSourceFactory;
import com.lcr2.dating.R;

import java.util.HashMap;

/**
 * The home gallery: two tabs over a pager of body shows and members, with a sliding indicator.
 */
public class GalleryFragment extends Fragment {

	Activity context;
	int displayMode = 2;
	ViewPager viewPager;
	GalleryPagerAdapter adapter;
	int tabWidth;
	int leftMargin;
	View indicatorView;
	TextView[] tabs;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.gallery_fragment_layout, container, false);
		context = getActivity();
		viewPager = (ViewPager) view.findViewById(R.id.view_pager);
		indicatorView = view.findViewById(R.id.indicator);
		tabs = new TextView[] { (TextView) view.findViewById(R.id.tab_bodyshow), (TextView) view.findViewById(R.id.tab_members) };
		// centres the indicator under each half-width tab, where IndicatorPageListener slides it
		tabWidth = getResources().getDisplayMetrics().widthPixels / 6;
		// For a 1080-pixel screen, tabWidth is 180 and the margin is 180, so the bar spans 180 to
		// 360 and its middle, 270, is the middle of the first 540-pixel half.
		leftMargin = tabWidth;
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
		params.width = tabWidth;
		params.leftMargin = leftMargin;
		indicatorView.setLayoutParams(params);
		for (int i = 0; i < tabs.length; i++) {
			// Each tab gets its own final copy, since the anonymous listener needs a fixed value
			// rather than the loop counter.
			final int page = i;
			tabs[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View tab) {
					viewPager.setCurrentItem(page);
				}
			});
		}
		new ApiClient2(DataSourceFactory.getDataSource()).home(new HashMap(), context, new GalleryDataListener(this));
		return view;
	}

	void selectTab(int page) {
		for (int i = 0; i < tabs.length; i++) {
			// Only the label at page gets the selected colour; a page outside 0 and 1 leaves both
			// labels normal.
			tabs[i].setTextColor(getResources().getColor(i == page ? R.color.tab_selected : R.color.tab_normal));
		}
	}
}
