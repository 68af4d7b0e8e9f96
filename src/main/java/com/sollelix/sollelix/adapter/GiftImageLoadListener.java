package com.sollelix.sollelix.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.sollelix.sollelix.model.ImageTag;
import com.sollelix.sollelix.util.AvatarUtil;

/**
 * Load callbacks for gift images; the loaded flag in the view's ImageTag drives the reload check
 * in getView.
 */
class GiftImageLoadListener implements com.d.a.b.a.d {
   
	GiftGridAdapter adapter;
    GiftViewHolder holder;
    
	GiftImageLoadListener(GiftGridAdapter adapter,final GiftViewHolder holder) {
		super();
		this.adapter = adapter;
		this.holder = holder;
	}

	// loading started
	@Override
	public  void a(String imageUri, View view) {
		// The default avatar is shown as a placeholder while the load runs.
		AvatarUtil.setAvatar(holder.image, 0, 0);
	}
	
	// loading complete
	@Override
    public  void a(String imageUri, View view,Bitmap loadedImage) {
    	ImageView imageview = (ImageView) view;
		// This expects the ImageTag that getView set before the load started.
		ImageTag tag = (ImageTag) imageview.getTag();
		com.d.a.b.c.b.a(imageview, 1000);
    	tag.setLoaded(true);
    	imageview.setTag(tag);   		
	}
	
	// loading failed
	@Override
	public  void a(String imageUri, View view,com.d.a.b.a.a_2 failReason) {
		AvatarUtil.setAvatar(holder.image, 0, 0);
		ImageView imageview = (ImageView) view;
		ImageTag tag = (ImageTag) imageview.getTag();
		tag.setLoaded(false);	
		imageview.setTag(tag);		
	}
	
	// loading cancelled
	@Override
	public void b(String imageUri, View view) 
	{
	}
}
