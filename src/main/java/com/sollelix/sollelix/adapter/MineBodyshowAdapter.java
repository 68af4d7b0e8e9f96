/*
 * Shows an add cell first, followed by MineBodyshowItem cells. Each item cell is a square image of
 * size itemSize, with a play marker when the item has a video URL. The constructor copies the
 * caller's items behind a null entry, so position 0 is the add cell and data item i sits at
 * position i + 1. getView switches between addRoot and root by position and loads the image
 * through Universal Image Loader with a MineBodyshowLoadListener. The ImageTag on the image view
 * lets it skip reloading a URL that is already shown.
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
import com.sollelix.sollelix.model.MineBodyshowItem;
import com.sollelix.sollelix.util.AvatarUtil;
import com.lcr2.dating.R;

import java.util.ArrayList;
import java.util.List;

public class MineBodyshowAdapter extends BaseAdapter {

	private List items = new ArrayList();

	private LayoutInflater inflater;

	private int itemSize = 0;

	com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

	private Activity activity;

	public MineBodyshowAdapter(Activity context, List items,
			int screenWidth) {

		inflater = LayoutInflater.from(context);
		activity = context;
		// itemSize is the screen width minus twice the margin, for example 1080 - 2 * 20 = 1040
		// px; the dimension is truncated to int before it is doubled.
		itemSize = screenWidth
				- (int) activity
						.getResources()
						.getDimension(
								R.dimen.nearby_fragment_bodyshow_item_bottom_margin)
				* 2;

		// the first cell is the "add" entry
		this.items.add(null);
		// Entries are copied into this adapter's own list, so later changes to the caller's list
		// do not show here.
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
		MineBodyshowHolder holder = null;

		if (convertView == null) {
			holder = new MineBodyshowHolder(this);
			convertView = inflater.inflate(R.layout.mine_bodyshow_list_item_layout,
					null);

			holder.image = (DrawImageView) convertView.findViewById(R.id.image);
			holder.play = (ImageView) convertView.findViewById(R.id.play);
			holder.root = (RelativeLayout) convertView.findViewById(R.id.root);
			holder.addRoot = (LinearLayout) convertView
					.findViewById(R.id.add_root);

			convertView.setTag(holder);
		} else {
			holder = (MineBodyshowHolder) convertView.getTag();
		}
		
		// Both the add layout and the image are resized on every bind, since a recycled view may
		// come from either kind of position.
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

		// The add cell is chosen by position, so the null entry at index 0 never reaches the
		// MineBodyshowItem casts below.
		if (position == 0) {
			holder.addRoot.setVisibility(View.VISIBLE);
			holder.root.setVisibility(View.INVISIBLE);
			
		} else {
			holder.addRoot.setVisibility(View.INVISIBLE);
			holder.root.setVisibility(View.VISIBLE);
			
			if (!TextUtils.isEmpty(((MineBodyshowItem) items.get(position)).getImageUrl())) {
				boolean isLoadState = false;
				// Skips the request only when the tag holds this URL and the listener has marked
				// it loaded; a pending or failed load is retried.
				if (holder.image.getTag() != null
						&& ((ImageTag) (holder.image.getTag())).getUrl().equals(
								((MineBodyshowItem) items.get(position)).getImageUrl())
						&& ((ImageTag) (holder.image.getTag())).isLoaded()) {
					isLoadState = true;
				}
				if (!isLoadState) {
					ImageTag tag = new ImageTag();
					tag.setUrl(((MineBodyshowItem) items.get(position)).getImageUrl());
					tag.setLoaded(false);
					holder.image.setTag(tag);
					imageLoader.displayImage(((MineBodyshowItem) items.get(position)).getImageUrl(),
							holder.image,
							new MineBodyshowLoadListener(this, holder));
				}
			} else {
				// With an empty image URL, any pending load for this recycled view is cancelled
				// and the tag is cleared, so a later URL is always loaded.
				holder.image.setTag(null);
				imageLoader.cancelDisplayTask(holder.image);
				AvatarUtil.setAvatar(holder.image, 1, 0);
			}
			// GONE hides the play marker and takes it out of the layout for items without a video
			// URL.
			if (!TextUtils.isEmpty(((MineBodyshowItem) items.get(position))
					.getVideoUrl())) {
				holder.play.setVisibility(View.VISIBLE);
			} else {
				holder.play.setVisibility(View.GONE);
			}
		}

		return convertView;
	}
}
