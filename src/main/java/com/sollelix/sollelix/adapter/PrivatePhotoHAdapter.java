/*
 * Shows an add cell first, followed by cells whose entries are plain image URL strings. Each cell
 * is drawn as a square image of size itemSize, with an optional shadow overlay. The constructor
 * copies the caller's strings behind a null entry. getView renders null as the add cell, loads a
 * non-empty URL through Universal Image Loader with a PrivatePhotoHLoadListener, and passes
 * placeholder to AvatarUtil.setAvatar for an empty string. placeholder and showShadow are both
 * fixed at construction, and the listener reads placeholder from this adapter.
 */
package com.sollelix.sollelix.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sollelix.sollelix.customview.DrawImageView;
import com.sollelix.sollelix.model.ImageTag;
import com.sollelix.sollelix.util.AvatarUtil;
import com.lcr2.dating.R;

import java.util.ArrayList;
import java.util.List;

public class PrivatePhotoHAdapter extends BaseAdapter {

	private List items = new ArrayList();

	private LayoutInflater inflater;

	private int itemSize = 0;

	com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

	private Activity activity;

	private boolean showShadow;
	
	/**
	 * Package-visible so that PrivatePhotoHLoadListener can pass the same value to
	 * AvatarUtil.setAvatar on start and on failure.
	 */
	int placeholder = 0;
	
	public PrivatePhotoHAdapter(boolean showShadow, Activity context,
			List items, int screenWidth, int placeholder) {

		inflater = LayoutInflater.from(context);
		activity = context;
		this.placeholder = placeholder;
		this.showShadow = showShadow;
		// itemSize is the screen width minus twice the margin, for example 1080 - 2 * 24 = 1032
		// px.
		itemSize = screenWidth
				- (int) activity
						.getResources()
						.getDimension(
								R.dimen.nearby_fragment_bodyshow_item_bottom_margin)
				* 2;

		// the first cell is the "add" entry
		this.items.clear();
		this.items.add(null);
		// getView casts every non-null entry to String, so the caller's list must hold strings; a
		// null entry shows as another add cell.
		for (int i = 0; i < items.size(); i++) {
			this.items.add(items.get(i));
		}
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
		PrivatePhotoHHolder holder = null;

		if (convertView == null) {
			holder = new PrivatePhotoHHolder(this);
			convertView = inflater.inflate(
					R.layout.mine_private_photo_h_list_item_layout, null);

			holder.addRoot = (LinearLayout) convertView
					.findViewById(R.id.add_root);
			holder.image = (DrawImageView) convertView.findViewById(R.id.image);
			holder.shadow = (RelativeLayout) convertView
					.findViewById(R.id.shadow);
			holder.root = (RelativeLayout) convertView.findViewById(R.id.root);

			convertView.setTag(holder);
		} else {
			holder = (PrivatePhotoHHolder) convertView.getTag();
		}

		// image, shadow and addRoot all get the same itemSize square on every bind, since a
		// recycled view may have served either kind of cell.
		RelativeLayout.LayoutParams params_;
		params_ = (android.widget.RelativeLayout.LayoutParams) holder.image
				.getLayoutParams();
		params_.height = itemSize;
		params_.width = itemSize;
		holder.image.setLayoutParams(params_);

		params_ = (android.widget.RelativeLayout.LayoutParams) holder.shadow
				.getLayoutParams();
		params_.height = itemSize;
		params_.width = itemSize;
		holder.shadow.setLayoutParams(params_);

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.addRoot
				.getLayoutParams();
		layoutParams.height = itemSize;
		layoutParams.width = itemSize;
		holder.addRoot.setLayoutParams(layoutParams);

		if (items.get(position) == null) {
			holder.addRoot.setVisibility(View.VISIBLE);
			holder.root.setVisibility(View.INVISIBLE);
		}else{
			holder.addRoot.setVisibility(View.INVISIBLE);
			holder.root.setVisibility(View.VISIBLE);
			// An empty URL string goes to the else branch, which cancels the pending load and
			// calls setAvatar with placeholder.
			if (items.get(position) != null
					&& !((String) items.get(position)).isEmpty()) {
				boolean isLoadState = false;
				// Skips the request only when the tag holds this URL and the listener has marked
				// it loaded; a pending or failed load is retried.
				if (holder.image.getTag() != null
						&& ((ImageTag) (holder.image.getTag())).getUrl().equals(
								(String) items.get(position))
						&& ((ImageTag) (holder.image.getTag())).isLoaded()) {
					isLoadState = true;
				}
				if (!isLoadState) {
					ImageTag tag = new ImageTag();
					tag.setUrl((String) items.get(position));
					tag.setLoaded(false);
					holder.image.setTag(tag);
					imageLoader.displayImage((String) items.get(position),
							holder.image,
							new PrivatePhotoHLoadListener(this, holder));
				}
			} else {
				holder.image.setTag(null);
				imageLoader.cancelDisplayTask(holder.image);
				AvatarUtil.setAvatar(holder.image, placeholder, 0);
			}

			// GONE takes the shadow out of the layout when showShadow is false.
			if (!showShadow) {
				holder.shadow.setVisibility(View.GONE);
			} else {
				holder.shadow.setVisibility(View.VISIBLE);
			}
		}

		return convertView;
	}
}
