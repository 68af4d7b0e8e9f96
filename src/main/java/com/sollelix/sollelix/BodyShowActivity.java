package com.sollelix.sollelix;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.sollelix.sollelix.adapter.NoticePagerAdapter;
import com.sollelix.sollelix.callback.ApiClient2;
import com.sollelix.sollelix.callback.DataSourceFactory;
import com.lcr2.dating.R;

import java.util.HashMap;

/**
 * Pages through the member's notices; a tap on a page opens what the notice is about.
 */
public class BodyShowActivity extends Activity {

	float downX;
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bodyshow_layout);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		viewPager.setOnTouchListener(new BodyShowTouchListener(this));
		showNotices();
		new ApiClient2(DataSourceFactory.getDataSource()).notices(new HashMap(), this, new NoticeLoadListener(this));
	}

	void showNotices() {
		viewPager.setAdapter(new NoticePagerAdapter(this, SolleLixApplication.getHeaderStore().getItems()));
	}
}
