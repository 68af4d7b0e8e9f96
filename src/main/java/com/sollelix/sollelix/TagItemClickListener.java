/*
 * Toggles a tag on each list click and keeps the selection at six or fewer. Clicking a selected
 * item removes its first matching string from selectedTags. Clicking an unselected one adds it
 * only while fewer than six are chosen, and otherwise shows a tip toast. The result listener is
 * told after each change, and a counter shows how many picks are left.
 */
package com.sollelix.sollelix;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lcr2.dating.R;

class TagItemClickListener implements AdapterView.OnItemClickListener{
	final TagSelectActivity activity;
	TagItemClickListener(TagSelectActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		//设置选中状态并将当前选中的内容加入已选择的tag，超过6个则显示通知
		if(activity.tagAdapter.isSelected(position)){
			//取消区域
			for(int i = 0;i<activity.selectedTags.size();i++){
				if(((String) activity.allTags.get(position)).equals(activity.selectedTags.get(i))){
					activity.selectedTags.remove(i);
					break;
				}
			}
			activity.resultListener.onTagsChanged(activity.selectedTags);
			activity.tagAdapter.setSelected(position,false);
		}else{
			if(activity.selectedTags.size()>=6){
				Toast.makeText(activity, activity.getResources().getString(R.string.tag_select_tip), Toast.LENGTH_LONG).show();
			}else{
				//添加区域
				activity.selectedTags.add(activity.allTags.get(position));
				activity.resultListener.onTagsChanged(activity.selectedTags);
				activity.tagAdapter.setSelected(position, true);
			}
		}
		// Example: with 4 chosen the counter shows 2 and uses info3; with 5 or 6 chosen it shows 1
		// or 0 and uses info2, so the wording switches once one or fewer picks remain.
		int leftCount = 6-activity.selectedTags.size();
		if(leftCount>1){
			activity.countText.setText(activity.getResources().getString(R.string.tag_select_info1)+" "+
					leftCount+" "+activity.getResources().getString(R.string.tag_select_info3));
		}else{
			activity.countText.setText(activity.getResources().getString(R.string.tag_select_info1)+" "+
					leftCount+" "+activity.getResources().getString(R.string.tag_select_info2));
		}
	}

}
