package com.sollelix.sollelix.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollelix.sollelix.model.PersonItem;
import com.sollelix.sollelix.util.AvatarUtil;

/**
 * Load callbacks for the main card photo.
 */
class MainPhotoLoadListener implements  com.d.a.b.a.d {
    
	LikeCardAdapter outer;
	CardViewHolder holder;
    
	MainPhotoLoadListener(LikeCardAdapter outer, CardViewHolder holder) {
		super();
		this.outer = outer;
		this.holder = holder;
	}
	
	// loading started
	@Override
	public  void a(String imageUri, View view) 
	{
		AvatarUtil.setAvatar(holder.mainImage, 0, 0);
	}
	
	// loading complete
	@Override
	public  void a(String imageUri, View view, Bitmap loadedImage)
	{
		ImageView imageview = (ImageView) view;
		// The tag is a PersonItem and comes from the move layout, not this image view; it is
		// compared with a URL string, so this branch runs only if PersonItem equality allows that.
		PersonItem tag = (PersonItem) imageview.getTag();
		if(tag!=null&&tag.equals(imageUri))
		{
			RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)imageview.getLayoutParams();
			// The width inset here is 1/13 plus 1/15, which differs from the 1/15 plus 1/15 set in
			// initCardViews.
			layoutparams.height = LikeCardAdapter.cardWidth-(LikeCardAdapter.cardWidth/20+LikeCardAdapter.cardWidth/15);
			layoutparams.width = LikeCardAdapter.cardWidth-(LikeCardAdapter.cardWidth/13+LikeCardAdapter.cardWidth/15);
			imageview.setLayoutParams(layoutparams);
			
			com.d.a.b.c.b.a(imageview, 1000);															
		}
	}
	
	// loading failed
	@Override
	public  void a(String imageUri, View view, com.d.a.b.a.a_2 failReason) 
	{
		AvatarUtil.setAvatar(holder.mainImage,0, 0);		
	}
	
	// loading cancelled
	@Override
	public void b(String imageUri, View view) 
	{
	}
}
