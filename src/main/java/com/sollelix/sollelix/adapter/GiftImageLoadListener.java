/*
 * Handles image load events for one gift cell. While loading and on failure it shows a default
 * avatar. On success it marks the view's ImageTag as loaded, so GiftGridAdapter can skip reloading
 * the same URL. The tag it reads is the one GiftGridAdapter sets on the view before calling
 * displayImage.
 */
package com.sollelix.sollelix.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.sollelix.sollelix.model.ImageTag;
import com.sollelix.sollelix.util.AvatarUtil;

class GiftImageLoadListener implements com.nostra13.universalimageloader.core.assist.ImageLoadingListener {
   
	GiftGridAdapter adapter;
    GiftViewHolder holder;
    
	GiftImageLoadListener(GiftGridAdapter adapter,final GiftViewHolder holder) {
		super();
		this.adapter = adapter;
		this.holder = holder;
	}

	// loading started
	@Override
	public  void onLoadingStarted(String imageUri, View view) {
		AvatarUtil.setAvatar(holder.image, 0, 0);
	}
	
	// loading complete
	@Override
    public  void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    	ImageView imageview = (ImageView) view;
		ImageTag tag = (ImageTag) imageview.getTag();
		// Fades in the bitmap the loader has already put in the view, over 1000 ms.
		com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageview, 1000);
    	tag.setLoaded(true);
    	imageview.setTag(tag);   		
	}
	
	// loading failed
	@Override
	public  void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		AvatarUtil.setAvatar(holder.image, 0, 0);
		ImageView imageview = (ImageView) view;
		ImageTag tag = (ImageTag) imageview.getTag();
		// Leaving loaded false makes the next bind of this cell try the URL again.
		tag.setLoaded(false);	
		imageview.setTag(tag);		
	}
	
	// loading cancelled
	@Override
	public void onLoadingCancelled(String imageUri, View view) 
	{
	}
}
