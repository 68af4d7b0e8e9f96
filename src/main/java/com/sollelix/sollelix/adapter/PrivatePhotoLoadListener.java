package com.sollelix.sollelix.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.sollelix.sollelix.model.ImageTag;
import com.sollelix.sollelix.util.AvatarUtil;

/**
 * Load callbacks for PrivatePhotoAdapter cells, with a fallback avatar of (1, 0).
 */
class PrivatePhotoLoadListener implements com.d.a.b.a.d {

	final PrivatePhotoAdapter adapter;

	final PrivatePhotoHolder holder;

	PrivatePhotoLoadListener(PrivatePhotoAdapter adapter,
			PrivatePhotoHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	// loading cancelled
	@Override
	public void b(String imageUri, View view) {
	}

	// loading complete: fade the image in and mark it loaded
	@Override
	public void a(String imageUri, View view, Bitmap bitmap) {
		ImageView imageView = (ImageView) view;
		ImageTag tag = (ImageTag) imageView
				.getTag();

		com.d.a.b.c.b.a(
				imageView,
				1000);

		// Once set, getView skips reloading this URL into the view.
		tag.setLoaded(true);
		imageView.setTag(tag);
	}

	// loading failed
	@Override
	public void a(String imageUri, View view, com.d.a.b.a.a_2 failReason) {
		AvatarUtil.setAvatar(holder.image, 1, 0);
		ImageView imageView = (ImageView) view;
		ImageTag tag = (ImageTag) imageView
				.getTag();
		// Failure leaves the tag unloaded so a later bind retries the load.
		tag.setLoaded(false);
		imageView.setTag(tag);
	}

	// loading started
	@Override
	public void a(String imageUri, View view) {
		AvatarUtil.setAvatar(holder.image, 1, 0);

	}

}
