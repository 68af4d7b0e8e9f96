/*
 * Binds each Member in the list to a row showing its avatar, nickname and charm text, reusing the
 * recycled row view when the list view passes one. Images are fetched through the shared
 * ImageLoader singleton.
 */
package com.sollelix.sollelix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sollelix.sollelix.data.Member;
import com.sollelix.sollelix.util.AvatarUtil;
import com.lcr2.dating.R;

import java.util.List;

/**
 * Rows of members: avatar, nickname and charm.
 */
public class RankListAdapter extends BaseAdapter {

	/**
	 * Raw list whose elements getView casts to Member; any other element type fails there with
	 * ClassCastException.
	 */
	private List members;
	private LayoutInflater inflater;
	private Activity activity;
	ImageLoader imageLoader = ImageLoader.getInstance();

	public RankListAdapter(Activity activity, List members) {
		this.activity = activity;
		this.members = members;
		inflater = LayoutInflater.from(activity);
	}

	/**
	 * Swaps the list without calling notifyDataSetChanged, so the caller must call it before the
	 * list view shows the new rows.
	 */
	public void setData(List members) {
		this.members = members;
	}

	@Override
	public int getCount() {
		return members.size();
	}

	@Override
	public Object getItem(int position) {
		return members.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.rank_list_item_layout, null);
		}
		Member member = (Member) members.get(position);
		ImageView avatar = (ImageView) convertView.findViewById(R.id.avatar);
		// An empty avatar URL shows the local placeholder; cancelling first stops a load still
		// pending for this recycled view's earlier row from overwriting it.
		if (member.getAvatar().isEmpty()) {
			imageLoader.cancelDisplayTask(avatar);
			AvatarUtil.setAvatar(avatar, 0, 0);
		} else {
			imageLoader.displayImage(member.getAvatar(), avatar);
		}
		((TextView) convertView.findViewById(R.id.name)).setText(member.getNickname());
		((TextView) convertView.findViewById(R.id.info)).setText(activity.getResources().getString(R.string.rank_charm, member.getCharmValue()));
		return convertView;
	}
}
