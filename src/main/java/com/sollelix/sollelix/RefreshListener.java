/*
 * A pull-to-refresh resets pageIndex to 1 and reloads in mode 0, which clears the photo list
 * before the new page is added.
 */
package com.sollelix.sollelix;

import com.sollelix.sollelix.customview.OnRefreshListener;

class RefreshListener implements OnRefreshListener{
	final PhotoListCallback parent;
	RefreshListener(PhotoListCallback parent){
		this.parent =parent;
	}
	@Override
	public void onRefresh() {
		parent.activity.pageIndex = 1;
		parent.activity.loadData(0);
		
	}
	
}
