/*
 * When the photo list reaches its end and asks for more, this asks the activity to load the next
 * page in mode 1, which appends.
 */
package com.sollelix.sollelix;

import com.sollelix.sollelix.customview.OnLoadMoreListener;

class LoadMoreClick implements OnLoadMoreListener{
	final PhotoListCallback parent;
	LoadMoreClick(PhotoListCallback parent){
		this.parent = parent;
	}
	@Override
	public void onLoadMore() {
		//加载更多
		parent.activity.loadData(1);
	}
	
}
