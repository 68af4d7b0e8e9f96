/*
 * Follows image loading for the rank screen's main image. At start and on failure,
 * activity.rankImage is reset with type 0. A failure also marks the loaded view's ImageTag not
 * loaded. Completion fades that view in over 1000 ms and marks it loaded. Only the tag of the view
 * passed in is updated.
 */
package com.sollelix.sollelix;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.sollelix.sollelix.model.ImageTag;
import com.sollelix.sollelix.util.AvatarUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

class RankImageLoadListener implements ImageLoadingListener{
	final RankActivity activity;
	RankImageLoadListener(RankActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		AvatarUtil.setAvatar(activity.rankImage, 0, 0);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		AvatarUtil.setAvatar(activity.rankImage, 0, 0);
		ImageView imageView = (ImageView) view;
		// This cast needs an ImageView whose tag is already an ImageTag.
		ImageTag imgTag = (ImageTag) imageView.getTag();
		imgTag.setLoaded(false);
		imageView.setTag(imgTag);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		ImageView imageView = (ImageView) view;
		ImageTag imgTag = (ImageTag) imageView.getTag();
		FadeInBitmapDisplayer.animate(imageView, 1000);
		imgTag.setLoaded(true);
		imageView.setTag(imgTag);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}
	
}
