/*
 * Requests one member by the ID extra; once MemberLoadListener gets a non-null member, showMember
 * fills the avatar, name and info views.
 */
package com.sollelix.sollelix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sollelix.sollelix.callback.ApiClient2;
import com.sollelix.sollelix.callback.DataSourceFactory;
import com.sollelix.sollelix.data.Member;
import com.sollelix.sollelix.model.ExtraKey;
import com.lcr2.dating.R;

import java.util.HashMap;
import java.util.Map;

/**
 * One member's details: avatar, nickname, age, location and charm.
 */
public class UserSpaceActivity extends Activity {

	ImageView avatarView;
	TextView nameText;
	TextView infoText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_space_layout);
		avatarView = (ImageView) findViewById(R.id.avatar);
		nameText = (TextView) findViewById(R.id.name);
		infoText = (TextView) findViewById(R.id.info);
		Map params = new HashMap();
		// A missing ID extra sends 0.
		params.put(ExtraKey.USEID.toString(), getIntent().getLongExtra("ID", 0));
		new ApiClient2(DataSourceFactory.getDataSource()).memberDetail(params, this, new MemberLoadListener(this));
	}

	void showMember(Member member) {
		ImageLoader.getInstance().displayImage(member.getAvatar(), avatarView);
		nameText.setText(member.getNickname());
		// An age of 25 gives 25, then the like_years text, a space and the location on the first
		// line; the second line is rank_charm formatted with the charm value.
		infoText.setText(member.getAge() + getResources().getString(R.string.like_years) + " " + member.getLocation() + "\n"
				+ getResources().getString(R.string.rank_charm, member.getCharmValue()));
	}
}
