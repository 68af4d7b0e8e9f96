/*
 * Binds LoveShowItem entries into love_show_list_item_layout rows, each showing a title, a
 * formatted time, content and two square icons loaded by URL. getView takes the LoveShowHolder
 * from the convert view's tag and sizes both icons to itemSize. For each icon it then either
 * starts a Universal Image Loader request with a BoyIconLoadListener or GirlIconLoadListener, or,
 * when the URL is empty, cancels any pending request and calls AvatarUtil.setAvatar. The ImageTag
 * on each icon, which the listeners update, decides whether a recycled view can keep the image it
 * already shows.
 */
package com.sollelix.sollelix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollelix.sollelix.customview.DrawImageView;
import com.sollelix.sollelix.model.ImageTag;
import com.sollelix.sollelix.model.LoveShowItem;
import com.sollelix.sollelix.util.AvatarUtil;
import com.sollelix.sollelix.util.DateUtil;
import com.lcr2.dating.R;

import java.util.ArrayList;
import java.util.List;

public class LoveShowAdapter extends BaseAdapter {

	private List items = new ArrayList();

	private LayoutInflater inflater;

	private int itemSize = 0;
	
	com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	
	private Activity activity;
	
	/**
	 * The caller's list is kept by reference, not copied, so the caller's later changes show after
	 * notifyDataSetChanged; it must not be null, because getCount calls size on it.
	 */
	public LoveShowAdapter(Activity context, List items, int screenWidth) {

		this.items = items;
		// The itemSize expression below subtracts twice the margin and twice the tag height, then
		// halves the rest. For example, 1080 px wide with a 20 px margin and a 40 px tag height
		// gives (1080 - 40 - 80) / 2 = 480. Each dimension is cast to int before it is doubled, so
		// fractional pixels are dropped.
		inflater = LayoutInflater.from(context);
		
		// two icons per row, each sized from the remaining width
		itemSize = (screenWidth - (int) context.getResources().getDimension(
				R.dimen.nearby_fragment_bodyshow_item_bottom_margin)
				* 2 - (int) context
				.getResources()
				.getDimension(
						R.dimen.nearby_fragment_title_center_item_tag_height)
				* 2) / 2;
		activity = context;
	
	}
	
	/**
	 * Swaps in the new list reference and redraws; as in the constructor, the list is not copied.
	 */
	public void setItems(List items) {
		this.items = items;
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

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LoveShowHolder holder = null;

		// convertView is null only for a row not yet created. Its holder is built once and stored
		// in the row's tag, and recycled rows read it back instead of calling findViewById again.
		if (convertView == null) {
			holder = new LoveShowHolder(this);
			convertView = inflater.inflate(
					R.layout.love_show_list_item_layout, null);
			
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.contentView = (TextView) convertView.findViewById(R.id.content);
			holder.boyIcon = (DrawImageView) convertView.findViewById(R.id.boy_icon);
			holder.girlIcon = (DrawImageView) convertView.findViewById(R.id.girl_icon);
			
			convertView.setTag(holder);
		} else {
			holder = (LoveShowHolder) convertView.getTag();
		}
		
		LinearLayout.LayoutParams params_;
		// This cast needs the icon's parent in the layout to be a LinearLayout; if the layout
		// gives it another parent type, this line fails.
		params_ = (LinearLayout.LayoutParams) holder.boyIcon
				.getLayoutParams();
		params_.height = itemSize;
		params_.width = itemSize;
		holder.boyIcon.setLayoutParams(params_);

		if (!TextUtils.isEmpty(((LoveShowItem) items.get(position)).getBoyIconUrl())) {
			// skip reloading when this view already shows the same image
			boolean isLoadState = false;
			// Skips the request only when the tag holds this exact URL and a listener has marked
			// it loaded. For example, a view that showed URL A at position 3 and is reused for URL
			// B at position 7 fails the equals check and loads again; so does a view whose earlier
			// load is still pending or has failed.
			if (holder.boyIcon
					.getTag() != null
					&& ((ImageTag) (holder.boyIcon
							.getTag())).getUrl()
							.equals(((LoveShowItem) items.get(position))
									.getBoyIconUrl())
					&& ((ImageTag) (holder.boyIcon
							.getTag())).isLoaded()) {
				isLoadState = true;
			}
			if (!isLoadState) {
				// The new unloaded tag has to be on the view before displayImage, because the
				// listener reads and updates this tag.
				ImageTag tag = new ImageTag();
				tag.setUrl(((LoveShowItem) items.get(position))
						.getBoyIconUrl());
				tag.setLoaded(false);
				holder.boyIcon.setTag(tag);
				imageLoader.displayImage(((LoveShowItem) items.get(position)).getBoyIconUrl(),
						holder.boyIcon, new BoyIconLoadListener(this, holder));
			}
		} else {
			// Clearing the tag and cancelling the request stops a pending load from an earlier row
			// landing on this recycled view, and makes sure a URL that appears later gets loaded.
			holder.boyIcon.setTag(null);
			imageLoader.cancelDisplayTask(holder.boyIcon);
			AvatarUtil.setAvatar(
					holder.boyIcon,
					1,
					0);
		}
		
		LinearLayout.LayoutParams params;
		params = (LinearLayout.LayoutParams) holder.girlIcon
				.getLayoutParams();
		params.height = itemSize;
		params.width = itemSize;
		holder.girlIcon.setLayoutParams(params);

		// Same reuse check as for the boy icon, using girlIcon's own tag.
		if (!TextUtils.isEmpty(((LoveShowItem) items.get(position)).getGirlIconUrl())) {
			boolean isLoadState = false;
			if (holder.girlIcon
					.getTag() != null
					&& ((ImageTag) (holder.girlIcon
							.getTag())).getUrl()
							.equals(((LoveShowItem) items.get(position))
									.getGirlIconUrl())
					&& ((ImageTag) (holder.girlIcon
							.getTag())).isLoaded()) {
				isLoadState = true;
			}
			if (!isLoadState) {
				ImageTag tag = new ImageTag();
				tag.setUrl(((LoveShowItem) items.get(position))
						.getGirlIconUrl());
				tag.setLoaded(false);
				holder.girlIcon.setTag(tag);
				imageLoader.displayImage(((LoveShowItem) items.get(position)).getGirlIconUrl(),
						holder.girlIcon, new GirlIconLoadListener(this, holder));
			}
		} else {
			holder.girlIcon.setTag(null);
			imageLoader.cancelDisplayTask(holder.girlIcon);
			AvatarUtil.setAvatar(
					holder.girlIcon,
					0,
					0);
		}
		
		holder.titleView.setText(((LoveShowItem) items.get(position)).getTitle());
		holder.timeView.setText(DateUtil.formatDateTime(((LoveShowItem) items.get(position)).getTime()));
		holder.contentView.setText(((LoveShowItem) items.get(position)).getContent());

		return convertView;
	}
}
