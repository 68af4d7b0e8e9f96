/*
 * Fills the rank screen from one page of members, and a page shorter than pageSize marks the end
 * of the data. On page 1 the list is cleared, up to three members fill the top slots and are
 * bound, and members from the fourth one on are cloned into rankList. Later pages append clones
 * and refresh the adapter. Each call advances pageIndex and clears loading.
 */
package com.sollelix.sollelix;

import android.view.View;

import com.sollelix.sollelix.callback.AreaListListener;
import com.sollelix.sollelix.data.Member;

import java.util.List;

class RankListCallback extends AreaListListener{
	final RankActivity activity;
	RankListCallback(RankActivity activity){
		this.activity = activity;
	}
	@Override
	public void onListLoaded(List list) {
		
		if(list.size()<activity.pageSize){
			activity.noMoreData = true;
		}
		if(activity.pageIndex==1){
			activity.topLayout.setVisibility(View.VISIBLE);
			activity.rankList.clear();
			// the first three members go to the top area, the rest to the list
			if(list.size()>0){
				// Example: 5 members set first, second and third from indexes 0 to 2 and add two
				// list rows; 2 members set only first and second, so third keeps its old value.
				if(list.size()>3){
					activity.firstMember = (Member)list.get(0);
					activity.secondMember = (Member)list.get(1);
					activity.thirdMember = (Member)list.get(2);
					for(int i = 3;i<list.size();i++){
						activity.rankList.add((Member)((Member)list.get(i)).clone());
					}
 				}else if(list.size()>2){
					activity.firstMember = (Member)list.get(0);
					activity.secondMember = (Member)list.get(1);
					activity.thirdMember = (Member)list.get(2);
				}else if(list.size()>1){
					activity.firstMember = (Member)list.get(0);
					activity.secondMember = (Member)list.get(1);
				}else{
					activity.firstMember = (Member)list.get(0);
				}
			}
			
			activity.bindTopThree();
		}else{
			for(int i = 0;i<list.size();i++){
				activity.rankList.add((Member)((Member)list.get(i)).clone());
			}
			activity.adapter.setData(activity.rankList);
			activity.notifyListChanged();
		}
		activity.pageIndex++;
		activity.loading = false;
	}

}
