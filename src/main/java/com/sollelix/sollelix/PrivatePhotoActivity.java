package com.sollelix.sollelix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sollelix.sollelix.adapter.PrivatePhotoAdapter;
import com.sollelix.sollelix.callback.ApiClient2;
import com.sollelix.sollelix.callback.DataSourceFactory;
import com.sollelix.sollelix.customview.RefreshListView;
import com.sollelix.sollelix.model.ExtraKey;
import com.sollelix.sollelix.model.PrivatePhotoItem;
import com.lcr2.dating.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in member's private photos, behind an add cell; pulled down it reloads, at its end it
 * loads the next page, and a photo opens full size.
 */
public class PrivatePhotoActivity extends Activity {

	static final int PAGE_SIZE = 10;

	RefreshListView listView;
	PrivatePhotoAdapter adapter;
	List photoList = new ArrayList();
	int pageIndex = 1;
	int screenWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.private_photo_layout);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		listView = (RefreshListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				PrivatePhotoItem photo = (PrivatePhotoItem) adapter.getItem(position);
				if (photo != null) {
					startActivity(new Intent(PrivatePhotoActivity.this, PhotoDisplayActivity.class)
							.putExtra("URL", photo.getImageUrl()).putExtra("TYPE", 1));
				}
			}
		});
		loadData(0);
	}

	/**
	 * The photos as the adapter shows them; the adapter copies them behind its add cell.
	 */
	List combineData(List photos) {
		return photos;
	}

	/**
	 * Mode 0 reloads from the first page; any other mode loads the next page.
	 */
	void loadData(int mode) {
		if (mode == 0) {
			pageIndex = 1;
		}
		Map params = new HashMap();
		params.put(ExtraKey.PAGEINDEX.toString(), pageIndex);
		params.put(ExtraKey.PAGESIZE.toString(), PAGE_SIZE);
		new ApiClient2(DataSourceFactory.getDataSource()).privatePhotos(params, this, new PhotoListCallback(this, mode));
	}
}
