/*
 * Turns a tap on the body-show pager into navigation. A press records its x position on the
 * activity. A release fewer than 5 pixels away horizontally reads the current page's integer tag
 * and picks a destination from it: tag 0 opens the main screen at position 2, tag 1 marks an item
 * read and opens the visitor screen, tag 3 opens a member space from the header item's content,
 * and tag 4 opens the repay screen. Tags 0, 1 and 3 also broadcast a message-refresh action.
 */
package com.sollelix.sollelix;

import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.sollelix.sollelix.data.HeaderItem;
import com.sollelix.sollelix.operation.LocalStore;

import org.json.JSONException;

class BodyShowTouchListener implements View.OnTouchListener{
	final BodyShowActivity activity;
	BodyShowTouchListener(BodyShowActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Only a tap ending on ACTION_UP returns true; ACTION_DOWN and moves return false, so the
		// event still goes on to the view's own touch handling.
		boolean handleFlag = false;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Log.i("test", "ACTION_UP");
			// Only horizontal travel is measured, so a vertical drag that ends near its starting x
			// still counts as a tap; downX must come from an earlier ACTION_DOWN seen by this
			// listener.
			float difX = Math.abs(activity.downX - event.getX());
			// a release close to the press point counts as a tap
			if (difX < 5.0F) {
				// The page view is looked up by using the current item index as a view id, and its
				// tag is unboxed to int, so each page view needs that id and an Integer tag.
				int type = (Integer) activity.viewPager.findViewById(
						activity.viewPager.getCurrentItem()).getTag();
				if (type == 0) {
					Intent intent = new Intent(activity, MainActivity.class);
					intent.putExtra("POS", 2);
					activity.startActivity(intent);
					Intent i = new Intent();
					i.setAction("com.sollelix.sollelix.MessageRefresh");
					activity.sendBroadcast(i);
				} else if (type == 1) {
					LocalStore.markRead(true, SolleLixApplication.getAppContext(), 1);
					Intent intent = new Intent(activity,
							WhoVisitMeActivity.class);
					activity.startActivity(intent);
					Intent pushIntent = new Intent();
					pushIntent.setAction("com.sollelix.sollelix.MessageRefresh");
					activity.sendBroadcast(pushIntent);
				} else if (type == 3) {
					// Opens the user space for the tapped header item when its first ';' part has at
					// least two ':' fields; the first field is the notice id to remove and the
					// second is the member to open.
					HeaderItem item = SolleLixApplication.getHeaderStore().getItems()
							.get(activity.viewPager.getCurrentItem());
					// Example: content "12:34;x" splits to "12:34" and then to ["12","34"], so
					// notice 12 is removed and member 34 is opened; content "12" gives one field,
					// so nothing opens, but the refresh broadcast below still goes out.
					String[] message = item.getContent().split("[;]");
					message = message[0].split("[:]");
					if (message.length >= 2) {
						try {
							long memberId = Long.parseLong(message[0]);
							LocalStore.removeNotice(memberId,
									SolleLixApplication.getAppContext(),
									3);
							Intent intent = new Intent(activity,
									UserSpaceActivity.class);
							memberId = Long.parseLong(message[1]);
							intent.putExtra("ID", memberId);
							activity.startActivity(intent);
						} catch (NumberFormatException e) {
							e.printStackTrace();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					Intent pushIntent = new Intent();
					pushIntent.setAction("com.sollelix.sollelix.MessageRefresh");
					activity.sendBroadcast(pushIntent);
				}else if(type == 4){
					Intent intent = new Intent(activity,RePayActivity.class);
					activity.startActivity(intent);	
				}
				// Any tap counts as handled, even one whose tag matches no branch.
				handleFlag = true;
			}
		} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Log.i("test", "ACTION_DOWN");
			activity.downX = event.getX();
		}
		return handleFlag;
	}
	
}
