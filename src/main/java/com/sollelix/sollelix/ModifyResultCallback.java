/*
 * Reports a profile change made on the settings screen. Success shows a toast, and only when a
 * member comes back does it store that member as the current user and broadcast the REFRESH
 * action. Failure shows the server message.
 */
package com.sollelix.sollelix;

import android.content.Intent;
import android.widget.Toast;

import com.sollelix.sollelix.callback.ResultSink;
import com.sollelix.sollelix.data.Member;
import com.sollelix.sollelix.data.UserManager;
import com.lcr2.dating.R;

class ModifyResultCallback extends ResultSink{
	final SettingActivity activity;
	ModifyResultCallback(SettingActivity activity){
		this.activity = activity;
	}
	@Override
	public void onResult(boolean success,String msg,Member member) {
		if(success){
			Toast.makeText(activity, activity.getResources().getString(R.string.setting_modify_suc), Toast.LENGTH_LONG).show();
			if(member!=null){
				UserManager.getInstance().setMember(member);
				Intent intent = new Intent("com.sollelix.sollelix.REFRESH");
				activity.sendBroadcast(intent);
			}
		}else{
			Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();

		}
	}

}
