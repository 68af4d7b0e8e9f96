/*
 * Hosts the gallery fragment and opens the other screens from the options menu. Tags go out to
 * TagSelectActivity in the TAGS extra and come back the same way through onActivityResult, which
 * replaces the held list.
 */
package com.sollelix.sollelix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.lcr2.dating.R;

import java.util.ArrayList;

/**
 * The screen after sign-in: the home gallery, with the other screens in its menu.
 */
public class MainActivity extends Activity {

	private static final int REQUEST_TAGS = 1;

	/**
	 * Starts empty and is replaced only by a result from the tag screen.
	 */
	ArrayList<String> tags = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		// After recreation the fragment manager restores the fragment itself; adding it again
		// would put a second gallery in the container.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(R.id.container, new GalleryFragment()).commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_notices:
			startActivity(new Intent(this, BodyShowActivity.class));
			return true;
		case R.id.menu_rank:
			startActivity(new Intent(this, RankActivity.class));
			return true;
		case R.id.menu_visitors:
			startActivity(new Intent(this, WhoVisitMeActivity.class));
			return true;
		case R.id.menu_gifts:
			startActivity(new Intent(this, ReceiveGiftActivity.class));
			return true;
		case R.id.menu_photos:
			startActivity(new Intent(this, PrivatePhotoActivity.class));
			return true;
		case R.id.menu_tags:
			startActivityForResult(new Intent(this, TagSelectActivity.class).putStringArrayListExtra("TAGS", tags), REQUEST_TAGS);
			return true;
		case R.id.menu_settings:
			startActivity(new Intent(this, SettingActivity.class));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both checks are needed: a result from another request, or a cancelled tag screen, leaves
		// the current tags as they are.
		if (requestCode == REQUEST_TAGS && resultCode == RESULT_OK) {
			tags = data.getStringArrayListExtra("TAGS");
		}
	}
}
