/*
 * Handles load events for a card's main photo: a default avatar while loading or on failure, and a
 * resize and fade-in on success. The success path acts only when the URL still matches the
 * PersonItem stored on the card's moveLayout. A late load for a card since rebound to someone else
 * is therefore neither resized nor animated.
 */
package com.sollelix.sollelix.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollelix.sollelix.model.PersonItem;
import com.sollelix.sollelix.util.AvatarUtil;

class MainPhotoLoadListener implements com.nostra13.universalimageloader.core.assist.ImageLoadingListener {
    
	LikeCardAdapter outer;
	CardViewHolder holder;
    
	MainPhotoLoadListener(LikeCardAdapter outer, CardViewHolder holder) {
		super();
		this.outer = outer;
		this.holder = holder;
	}
	
	// loading started
	@Override
	public  void onLoadingStarted(String imageUri, View view) 
	{
		AvatarUtil.setAvatar(holder.mainImage, 0, 0);
	}
	
	// loading complete
	@Override
	public  void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
	{
		ImageView imageview = (ImageView) view;
		PersonItem tag = (PersonItem) holder.moveLayout.getTag();
		// bindPerson sets this tag just before displayImage; a null tag means no person with a
		// photo was bound.
		if(tag!=null&&imageUri.equals(tag.getPhotoUrl()))
		{
			RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)imageview.getLayoutParams();
			layoutparams.height = LikeCardAdapter.cardWidth-(LikeCardAdapter.cardWidth/20+LikeCardAdapter.cardWidth/15);
			// For cardWidth 950: the height is 950 - (47+63) = 840 and the width is 950 - (73+63)
			// = 814, narrower than the 824 set at setup.
			layoutparams.width = LikeCardAdapter.cardWidth-(LikeCardAdapter.cardWidth/13+LikeCardAdapter.cardWidth/15);
			imageview.setLayoutParams(layoutparams);
			
			com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageview, 1000);															
		}
	}
	
	// loading failed
	@Override
	public  void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) 
	{
		AvatarUtil.setAvatar(holder.mainImage,0, 0);		
	}
	
	// loading cancelled
	@Override
	public void onLoadingCancelled(String imageUri, View view) 
	{
	}
}
