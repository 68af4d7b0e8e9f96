/*
 * Loads the photo at the URL extra into one image view and passes each load event to
 * PhotoLoadListener.
 */
package com.sollelix.sollelix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sollelix.sollelix.model.ImageTag;
import com.lcr2.dating.R;

/**
 * Shows one photo full size: the URL extra, with the TYPE extra's placeholder until it arrives.
 */
public class PhotoDisplayActivity extends Activity {

	ImageView avatarView;
	int avatarType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_display_layout);
		avatarView = (ImageView) findViewById(R.id.avatar);
		// Set to 0 when no TYPE extra is sent; PrivatePhotoActivity sends 1.
		avatarType = getIntent().getIntExtra("TYPE", 0);
		String url = getIntent().getStringExtra("URL");
		ImageTag tag = new ImageTag();
		tag.setUrl(url);
		// The tag carries the URL being loaded and is set before the load starts.
		avatarView.setTag(tag);
		ImageLoader.getInstance().displayImage(url, avatarView, new PhotoLoadListener(this));
	}
}
