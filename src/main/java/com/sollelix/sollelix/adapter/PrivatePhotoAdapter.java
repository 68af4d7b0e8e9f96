/*
 * Shows PrivatePhotoItem cells behind a leading add cell; a cross marker on each photo cell is
 * switched by setCrossVisible. The adapter keeps its own copy of the items, with null at index 0,
 * and setItems rebuilds that copy. getView renders the null entry as the add cell and loads every
 * other entry's image through Universal Image Loader with a PrivatePhotoLoadListener. An ImageTag
 * on each image view records its URL and whether loading finished, so rebinding a recycled cell
 * with the same loaded URL starts no new request.
 */
package com.sollelix.sollelix.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sollelix.sollelix.customview.DrawImageView;
import com.sollelix.sollelix.model.ImageTag;
import com.sollelix.sollelix.model.PrivatePhotoItem;
import com.sollelix.sollelix.util.AvatarUtil;
import com.lcr2.dating.R;

import java.util.ArrayList;
import java.util.List;

public class PrivatePhotoAdapter extends BaseAdapter {

	private List items = new ArrayList();

	private LayoutInflater inflater;

	private int itemSize = 0;

	com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

	private Activity activity;

	private boolean crossVisible = false;

	/**
	 * items must not be null; its entries are copied, so the caller's later changes only appear
	 * through setItems.
	 */
	public PrivatePhotoAdapter(Activity context, List items, int screenWidth) {

		inflater = LayoutInflater.from(context);
		activity = context;
		crossVisible = false;
		// itemSize is the screen width minus twice the margin dimension, for example 720 - 2 * 16
		// = 688 px.
		itemSize = screenWidth
				- (int) activity
						.getResources()
						.getDimension(
								R.dimen.nearby_fragment_bodyshow_item_bottom_margin)
				* 2;

		// the first cell is the "add" entry
		this.items.add(null);
		for (int i = 0; i < items.size(); i++) {
			this.items.add(items.get(i));
		}
	}

	/**
	 * Clears and refills the copy, putting the null add entry back first so that position 0 stays
	 * the add cell, then redraws.
	 */
	public void setItems(List items) {
		this.items.clear();
		this.items.add(null);
		for (int i = 0; i < items.size(); i++) {
			this.items.add(items.get(i));
		}
		this.notifyDataSetChanged();
	}

	/**
	 * Affects only cells that hold an item; the add cell always hides the cross.
	 */
	public void setCrossVisible(boolean visible) {
		crossVisible = visible;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PrivatePhotoHolder holder = null;

		if (convertView == null) {
			holder = new PrivatePhotoHolder(this);
			convertView = inflater.inflate(
					R.layout.mine_private_photo_list_item_layout, null);

			holder.image = (DrawImageView) convertView.findViewById(R.id.image);
			holder.root = (RelativeLayout) convertView.findViewById(R.id.root);
			holder.cross = (ImageView) convertView.findViewById(R.id.cross);
			holder.addRoot = (LinearLayout) convertView
					.findViewById(R.id.add_root);

			convertView.setTag(holder);
		} else {
			holder = (PrivatePhotoHolder) convertView.getTag();
		}

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.addRoot.getLayoutParams();
		layoutParams.height = itemSize;
		layoutParams.width = itemSize;
		holder.addRoot.setLayoutParams(layoutParams);
		
		RelativeLayout.LayoutParams params_;
		params_ = (android.widget.RelativeLayout.LayoutParams) holder.image
				.getLayoutParams();
		params_.height = itemSize;
		params_.width = itemSize;
		holder.image.setLayoutParams(params_);

		// Branches on a null entry, which the constructor and setItems place only at index 0.
		if (items.get(position) == null) {
			holder.addRoot.setVisibility(View.VISIBLE);
			holder.image.setVisibility(View.INVISIBLE);
			holder.cross.setVisibility(View.INVISIBLE);
		} else {
			holder.addRoot.setVisibility(View.INVISIBLE);
			holder.image.setVisibility(View.VISIBLE);
			// This visibility is replaced further down by the crossVisible setting.
			holder.cross.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(((PrivatePhotoItem) items.get(position))
					.getImageUrl())) {
				boolean isLoadState = false;
				// Skips the request only when the tag holds this URL and the listener has marked
				// it loaded; a pending or failed load is retried.
				if (holder.image.getTag() != null
						&& ((ImageTag) (holder.image.getTag())).getUrl().equals(
								((PrivatePhotoItem) items.get(position)).getImageUrl())
						&& ((ImageTag) (holder.image.getTag())).isLoaded()) {
					isLoadState = true;
				}
				if (!isLoadState) {
					ImageTag tag = new ImageTag();
					tag.setUrl(((PrivatePhotoItem) items.get(position)).getImageUrl());
					tag.setLoaded(false);
					holder.image.setTag(tag);
					imageLoader.displayImage(
							((PrivatePhotoItem) items.get(position)).getImageUrl(),
							holder.image,
							new PrivatePhotoLoadListener(this, holder));
				}
			} else {
				// With an empty URL, the pending request for this recycled view is cancelled and
				// its tag cleared before setAvatar is called.
				holder.image.setTag(null);
				imageLoader.cancelDisplayTask(holder.image);
				AvatarUtil.setAvatar(holder.image, 1, 0);
			}

			if (!crossVisible) {
				holder.cross.setVisibility(View.INVISIBLE);
			} else {
				holder.cross.setVisibility(View.VISIBLE);
			}
		}

		return convertView;
	}
}
