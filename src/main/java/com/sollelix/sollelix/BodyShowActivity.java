/*
 * Shows the stored notices as pages of a ViewPager and rebuilds those pages whenever they may have
 * changed. showNotices does the rebuilding; onCreate calls it at once, the MessageRefresh
 * broadcast calls it while the activity lives, and NoticeLoadListener calls it after the server's
 * notices arrive.
 */
package com.sollelix.sollelix;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.sollelix.sollelix.adapter.NoticePagerAdapter;
import com.sollelix.sollelix.callback.ApiClient2;
import com.sollelix.sollelix.callback.DataSourceFactory;
import com.lcr2.dating.R;

import java.util.HashMap;

/**
 * Pages through the member's notices; a tap on a page opens what the notice is about, and the pages
 * are shown again when a tap changes the stored notices.
 */
public class BodyShowActivity extends Activity {

	float downX;
	ViewPager viewPager;
	final BroadcastReceiver messageRefresh = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			showNotices();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bodyshow_layout);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		viewPager.setOnTouchListener(new BodyShowTouchListener(this));
		// Shows whatever is already stored before the request below, so the pages are not empty
		// while it runs.
		showNotices();
		IntentFilter filter = new IntentFilter("com.sollelix.sollelix.MessageRefresh");
		// From API 33 a receiver registered at runtime must state whether other apps may reach it;
		// this one takes only the app's own broadcasts.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(messageRefresh, filter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(messageRefresh, filter);
		}
		new ApiClient2(DataSourceFactory.getDataSource()).notices(new HashMap(), this, new NoticeLoadListener(this));
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; a receiver left registered would hold on to the
		// destroyed activity.
		unregisterReceiver(messageRefresh);
		super.onDestroy();
	}

	void showNotices() {
		viewPager.setAdapter(new NoticePagerAdapter(this, SolleLixApplication.getHeaderStore().getItems()));
	}
}
