/*
 * Loads the charm ranking page by page and binds it to three top slots and a list. loadPage sends
 * a request only when none is in flight and more data may exist, and it marks loading before
 * sending; RankListCallback receives this activity for the reply. bindTopThree fills the three
 * slots from firstMember, secondMember and thirdMember, then hands rankList to the adapter and
 * redraws the list.
 */
package com.sollelix.sollelix;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.sollelix.sollelix.adapter.RankListAdapter;
import com.sollelix.sollelix.callback.ApiClient2;
import com.sollelix.sollelix.callback.DataSourceFactory;
import com.sollelix.sollelix.data.Member;
import com.sollelix.sollelix.model.ExtraKey;
import com.sollelix.sollelix.model.ImageTag;
import com.lcr2.dating.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The members ranked by charm: the top three above, the rest in a list that loads the next page at
 * its end.
 */
public class RankActivity extends Activity {

	/**
	 * The page to request next; this class starts it at 1 and never advances it.
	 */
	int pageIndex = 1;
	int pageSize = 5;
	boolean noMoreData;
	/**
	 * Set by loadPage and never cleared in this class, so no further page is requested until it is
	 * false again.
	 */
	boolean loading;
	View topLayout;
	List rankList = new ArrayList();
	Member firstMember;
	Member secondMember;
	Member thirdMember;
	RankListAdapter adapter;
	ImageView avatarView;
	ImageView bannerView;
	ImageView rankImage;
	TextView[] topNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rank_layout);
		topLayout = findViewById(R.id.top_layout);
		avatarView = (ImageView) findViewById(R.id.avatar);
		bannerView = (ImageView) findViewById(R.id.banner);
		rankImage = (ImageView) findViewById(R.id.rank_image);
		topNames = new TextView[] { (TextView) findViewById(R.id.first_name), (TextView) findViewById(R.id.second_name),
				(TextView) findViewById(R.id.third_name) };
		adapter = new RankListAdapter(this, rankList);
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// The zero check skips the empty list, whose first page is requested from
				// onCreate. With 5 rows, the first visible row at 1 and 4 rows visible, 1 + 4 >=
				// 5, so another page is requested.
				if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
					loadPage();
				}
			}
		});
		loadPage();
	}

	void loadPage() {
		// onScroll fires many times near the end of the list, so this guard keeps it to one
		// request at a time.
		if (loading || noMoreData) {
			return;
		}
		loading = true;
		Map params = new HashMap();
		params.put(ExtraKey.PAGEINDEX.toString(), pageIndex);
		params.put(ExtraKey.PAGESIZE.toString(), pageSize);
		new ApiClient2(DataSourceFactory.getDataSource()).rankList(params, this, new RankListCallback(this));
	}

	void bindTopThree() {
		bindTop(firstMember, avatarView, topNames[0], new RankAvatarLoadListener(this));
		bindTop(secondMember, bannerView, topNames[1], new RankBannerLoadListener(this));
		bindTop(thirdMember, rankImage, topNames[2], new RankImageLoadListener(this));
		adapter.setData(rankList);
		notifyListChanged();
	}

	private void bindTop(Member member, ImageView view, TextView name, ImageLoadingListener listener) {
		// A missing member leaves its slot as it was.
		if (member == null) {
			return;
		}
		name.setText(member.getNickname());
		ImageTag tag = new ImageTag();
		tag.setUrl(member.getAvatar());
		view.setTag(tag);
		ImageLoader.getInstance().displayImage(member.getAvatar(), view, listener);
	}

	void notifyListChanged() {
		adapter.notifyDataSetChanged();
	}
}
