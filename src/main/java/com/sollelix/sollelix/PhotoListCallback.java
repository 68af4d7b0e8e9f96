package com.sollelix.sollelix;

import android.util.Log;

import com.sollelix.sollelix.adapter.PrivatePhotoAdapter;
import com.sollelix.sollelix.callback.RecordListSink;
import com.sollelix.sollelix.model.PrivatePhotoItem;

import java.util.List;

/**
 * Receives one page of private photos; mode 0 replaces the list, any other mode appends to it.
 */
class PhotoListCallback extends RecordListSink{
	final PrivatePhotoActivity activity;
	final int mode;
	PhotoListCallback(PrivatePhotoActivity activity,int p){
		this.activity = activity;
		this.mode = p;
	}

	@Override
	public void onResult(List ppList) {
		// mode 0 reloads from the first page, any other mode appends the next page
		if(mode == 0){
			Log.e("",String.valueOf(ppList));
			activity.photoList.clear();
			activity.listView.onRefreshComplete();

		} else{
			activity.listView.onLoadMoreComplete();
		}
		// The page index advances even when the page comes back empty or null.
		activity.pageIndex++;
		if (ppList != null && ppList.size() > 0) {
			for (int i = 0; i < ppList.size(); i++) {
				// Items are cloned so the activity's list does not share objects with the loader's
				// list.
				activity.photoList.add((PrivatePhotoItem)((PrivatePhotoItem)ppList.get(i)).clone());
			}
			// The adapter and the load-more and refresh listeners are set up only on the first
			// non-empty page.
			if (activity.adapter == null) {
				activity.adapter = new PrivatePhotoAdapter(activity,
						activity.combineData(activity.photoList),
						activity.screenWidth / 3);
				activity.listView.setAdapter(activity.adapter);
				activity.listView.setOnLoadMoreListener(new LoadMoreClick(this));
				activity.listView.setOnRefreshListener(new RefreshListener(this));

			} else {
				activity.adapter.setItems(activity.combineData(activity.photoList));
			}
		} else if (activity.adapter != null) {
			// an empty page still shows the list as it now is, so a refresh clears the old photos
			activity.adapter.setItems(activity.combineData(activity.photoList));
		}
	}

}
