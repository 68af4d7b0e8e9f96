/*
 * Feeds a list view one row per received gift, reusing recycled rows and loading each gift's
 * picture through the shared image loader.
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
import com.sollelix.sollelix.model.ProfileRecord;
import com.lcr2.dating.R;

import java.util.List;

/**
 * Rows of received gifts: the gift's picture, its name and who sent it.
 */
public class GiftAdapter extends BaseAdapter {

	private List gifts;
	private LayoutInflater inflater;
	private Activity activity;
	ImageLoader imageLoader = ImageLoader.getInstance();

	public GiftAdapter(Activity activity, List gifts) {
		this.activity = activity;
		this.gifts = gifts;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return gifts.size();
	}

	@Override
	public Object getItem(int position) {
		return gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a missing row is inflated; a recycled row has all three of its views rebound below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.receive_gift_list_item_layout, null);
		}
		// Every element must be a ProfileRecord, or this cast fails.
		ProfileRecord gift = (ProfileRecord) gifts.get(position);
		// On each call the picture, the gift name and a gift_from line with the sender's nickname
		// are set.
		imageLoader.displayImage(gift.getUrl(), (ImageView) convertView.findViewById(R.id.image));
		((TextView) convertView.findViewById(R.id.name)).setText(gift.getName());
		((TextView) convertView.findViewById(R.id.info)).setText(activity.getResources().getString(R.string.gift_from, gift.getNickname()));
		return convertView;
	}
}
