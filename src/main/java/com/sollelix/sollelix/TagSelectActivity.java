/*
 * Shows the tag list from resources with the incoming TAGS marked as selected; taps go to
 * TagItemClickListener, and TagResultListener builds the result.
 */
package com.sollelix.sollelix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.sollelix.sollelix.adapter.TextAdapter;
import com.lcr2.dating.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks up to six tags; the TAGS extra brings the current ones and the result carries the new ones.
 */
public class TagSelectActivity extends Activity {

	List allTags;
	List selectedTags;
	TextAdapter tagAdapter;
	TextView countText;
	TagResultListener resultListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tag_select_layout);
		// Arrays.asList gives a fixed-size list, so allTags cannot grow or shrink.
		allTags = Arrays.asList(getResources().getStringArray(R.array.tags));
		selectedTags = new ArrayList();
		// With no TAGS extra, the selection starts empty.
		if (getIntent().getStringArrayListExtra("TAGS") != null) {
			selectedTags.addAll(getIntent().getStringArrayListExtra("TAGS"));
		}
		tagAdapter = new TextAdapter(this, allTags);
		for (int i = 0; i < allTags.size(); i++) {
			// Marks row i when its text is in the selection; a selected tag that is missing from
			// the resource list stays selected but has no row.
			tagAdapter.setSelected(i, selectedTags.contains(allTags.get(i)));
		}
		countText = (TextView) findViewById(R.id.count);
		resultListener = new TagResultListener(this);
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(tagAdapter);
		list.setOnItemClickListener(new TagItemClickListener(this));
	}
}
