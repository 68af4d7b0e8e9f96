/*
 * Tracks the image load for one PrivatePhotoHAdapter cell through Universal Image Loader
 * callbacks. Before calling displayImage, getView puts an ImageTag on the image holding the URL
 * with loaded set to false. On completion the bitmap fades in over 1000 ms and the tag is marked
 * loaded. On start and on failure, holder.image is passed to AvatarUtil.setAvatar with the
 * adapter's placeholder value and 0.
 */
package com.sollelix.sollelix.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.sollelix.sollelix.model.ImageTag;
import com.sollelix.sollelix.util.AvatarUtil;

class PrivatePhotoHLoadListener implements com.nostra13.universalimageloader.core.assist.ImageLoadingListener {

	final PrivatePhotoHAdapter adapter;

	final PrivatePhotoHHolder holder;

	PrivatePhotoHLoadListener(PrivatePhotoHAdapter adapter,
			PrivatePhotoHHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	// loading cancelled
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	// loading complete: fade the image in and mark it loaded
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		ImageView imageView = (ImageView) view;
		// Assumes the ImageTag that getView set before displayImage is still on this view.
		ImageTag tag = (ImageTag) imageView
				.getTag();

		com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(
				imageView,
				1000);

		tag.setLoaded(true);
		imageView.setTag(tag);
	}

	// loading failed
	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		AvatarUtil.setAvatar(holder.image, adapter.placeholder, 0);
		ImageView imageView = (ImageView) view;
		ImageTag tag = (ImageTag) imageView
				.getTag();
		// Leaving loaded false makes the next getView for this URL request it again.
		tag.setLoaded(false);
		imageView.setTag(tag);
	}

	// loading started
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		AvatarUtil.setAvatar(holder.image, adapter.placeholder, 0);

	}

}
