/*
 * Feeds a grid of gifts, sizing each cell from a fixed itemSize and showing the gift image, name
 * and a coins-and-charm line. The caller's list is kept by reference, so changes to it show on the
 * next bind. getView reuses cells through a GiftViewHolder tag and loads images with the shared
 * Universal Image Loader. An ImageTag on each image view records which URL the view holds and
 * whether its load finished, and GiftImageLoadListener updates that tag when a load completes or
 * fails.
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
import android.widget.TextView;

import com.sollelix.sollelix.customview.DrawImageView;
import com.sollelix.sollelix.model.GiftItem;
import com.sollelix.sollelix.model.ImageTag;
import com.sollelix.sollelix.util.AvatarUtil;
import com.lcr2.dating.R;

import java.util.List;

public class GiftGridAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	private Activity activity;
	/**
	 * Cell width in pixels; the image and the bottom bar are this width minus the margin on both
	 * sides.
	 */
	private int itemSize;
	private List items;
	
	public GiftGridAdapter(Activity activity,List items, int itemSize)
	{
		inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.itemSize = itemSize;
		this.items = items;
	}
	@Override
	public int getCount()
	{
		return items.size();
	}
	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	@Override
	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent)
	{
		GiftViewHolder holder;
		if(convertView==null)
		{
			holder = new GiftViewHolder();
			convertView = inflater.inflate(R.layout.gift_display_gridview_item_layout, null);
			holder.image = (DrawImageView)convertView.findViewById(R.id.image);
			holder.bottom = (LinearLayout)convertView.findViewById(R.id.bottom);
			holder.root = (LinearLayout)convertView.findViewById(R.id.root);
			holder.name = (TextView)convertView.findViewById(R.id.name);
			holder.info = (TextView)convertView.findViewById(R.id.info);
			convertView.setTag(holder);
		}
		else
		{
			holder = (GiftViewHolder)convertView.getTag();
		}
		LinearLayout.LayoutParams layoutparams_image = (LinearLayout.LayoutParams)holder.image.getLayoutParams();
		// Square image: for itemSize 200 and a margin dimension of 8, height and width are 200 -
		// 8*2 = 184. The dimension is cast to int before doubling, so a fractional margin is
		// truncated.
		layoutparams_image.height = itemSize -(int)(activity.getResources().getDimension(R.dimen.gift_display_gridview_margin))*2;
		layoutparams_image.width = itemSize -(int)(activity.getResources().getDimension(R.dimen.gift_display_gridview_margin))*2;
		holder.image.setLayoutParams(layoutparams_image);	
		
		// The root spans the whole cell width; only the width is set, and the height stays as the
		// layout gives it.
		RelativeLayout.LayoutParams layoutparams_root =(RelativeLayout.LayoutParams)holder.root.getLayoutParams();
		layoutparams_root.width = itemSize;
		holder.root.setLayoutParams(layoutparams_root);
		
		LinearLayout.LayoutParams layoutparams_bottom =(LinearLayout.LayoutParams)holder.bottom.getLayoutParams();
		layoutparams_bottom.width = itemSize -(int)(activity.getResources().getDimension(R.dimen.gift_display_gridview_margin))*2;
		holder.bottom.setLayoutParams(layoutparams_bottom);		
		
		
		// A null or empty URL takes the else branch and gets the default avatar.
		if(((GiftItem)items.get(position)).getImageUrl()!=null && !((GiftItem)items.get(position)).getImageUrl().isEmpty())
		{
			// skip reloading when this view already shows the same, fully loaded image
			boolean flag = false;
			if(holder.image.getTag()!=null)
			{
				ImageTag tag = (ImageTag)holder.image.getTag();
				if(tag.getUrl().equals(((GiftItem)items.get(position)).getImageUrl())&&tag.isLoaded())
				{
					flag = true;
				}
			}
			// A new load starts when the tag is missing, holds another URL, or is not yet loaded;
			// the tag is set first so the listener can mark it loaded.
			if(!flag)
			{
				ImageTag tag = new ImageTag();
				tag.setUrl(((GiftItem)items.get(position)).getImageUrl());
				tag.setLoaded(false);
				holder.image.setTag(tag);
				imageLoader.displayImage(((GiftItem)items.get(position)).getImageUrl(), holder.image,new GiftImageLoadListener(this, holder));
			}				
		}
		else
		{
			// Clearing the tag and cancelling any pending load keeps a recycled cell from
			// receiving an earlier gift's image after the avatar is set.
			holder.image.setTag(null);
			imageLoader.cancelDisplayTask(holder.image);
			AvatarUtil.setAvatar(holder.image, 0, 0);
		}	
		
		holder.name.setText(((GiftItem)items.get(position)).getName());		
		// Two lines of text: the coin count followed by the coins label, then the charm label with
		// the charm value after a plus sign.
		holder.info.setText(((GiftItem)items.get(position)).getCoins()+" "+activity.getResources().getString(R.string.gift_display_coins)+"\n"+activity.getResources().getString(R.string.gift_display_charm)+" +"+((GiftItem)items.get(position)).getCharm());
		return convertView;
	}
}
