package com.sollelix.sollelix;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the selected tags back to the screen that opened the tag screen.
 */
class TagResultListener {
	final TagSelectActivity activity;

	TagResultListener(TagSelectActivity activity) {
		this.activity = activity;
	}

	void onTagsChanged(List tags) {
		activity.setResult(TagSelectActivity.RESULT_OK, new Intent().putStringArrayListExtra("TAGS", new ArrayList<String>(tags)));
	}
}
