/*
 * Handles load events for the card's back image, which previews the next person. While loading and
 * on failure it shows a default avatar and makes the view visible. On success it resizes the view,
 * sets the bitmap and shows it. The success path compares the URL with the String tag bindPerson
 * set on the view, so a stale load for a reused view is dropped.
 */
package com.sollelix.sollelix.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollelix.sollelix.util.AvatarUtil;

class SecondPhotoLoadListener implements com.nostra13.universalimageloader.core.assist.ImageLoadingListener {
    
	LikeCardAdapter outer;
	CardViewHolder holder;
    
    SecondPhotoLoadListener(LikeCardAdapter outer, CardViewHolder holder) {
		super();
		this.outer = outer;
		this.holder = holder;
	}

	// loading started
	@Override
    public  void onLoadingStarted(String imageUri, View view) 
	{
		AvatarUtil.setAvatar(holder.backImageTwo, 0, 0);
		holder.backImageTwo.setVisibility(View.VISIBLE);	
	}
	
	// loading complete
	@Override
	public  void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) 
	{
		 ImageView imageView = (ImageView) view;
		 String url = (String)imageView.getTag();
		 // The tag here is a String URL, while the main image's check goes through the PersonItem
		 // on moveLayout.
		 if(url.equals(imageUri))
		 {
			RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
			// Matches the geometry initCardViews gives this view: for cardWidth 950 the side is
			// 950 - (47+63) = 840, and the left, top, right and bottom margins are 47, 47, 67 and
			// 63.
			layoutparams.height = LikeCardAdapter.cardWidth-(LikeCardAdapter.cardWidth/20+LikeCardAdapter.cardWidth/15);
			layoutparams.width = LikeCardAdapter.cardWidth-(LikeCardAdapter.cardWidth/20+LikeCardAdapter.cardWidth/15);
			layoutparams.leftMargin=LikeCardAdapter.cardWidth/20;
			layoutparams.topMargin=LikeCardAdapter.cardWidth/20;
			layoutparams.rightMargin=LikeCardAdapter.cardWidth/14;
			layoutparams.bottomMargin=LikeCardAdapter.cardWidth/15;
			imageView.setLayoutParams(layoutparams);							
			// Sets the bitmap directly, without the fade used for the main photo.
			imageView.setImageBitmap(loadedImage);
			imageView.setVisibility(View.VISIBLE);
		 }			
	}
	
	// loading failed
	@Override
	public  void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason)
	{
		AvatarUtil.setAvatar(holder.backImageTwo, 0, 0);
		holder.backImageTwo.setVisibility(View.VISIBLE);	
	}
	
	// loading cancelled
	@Override
	public void onLoadingCancelled(String imageUri, View view)
	{
	}
}
