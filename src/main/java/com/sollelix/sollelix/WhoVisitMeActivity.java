/*
 * Shows the visitors in the same rows the ranking uses; the rows are filled when
 * VisitorListListener gets the reply to a request sent with no parameters.
 */
package com.sollelix.sollelix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.sollelix.sollelix.adapter.RankListAdapter;
import com.sollelix.sollelix.callback.ApiClient2;
import com.sollelix.sollelix.callback.DataSourceFactory;
import com.lcr2.dating.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The members who visited the signed-in member.
 */
public class WhoVisitMeActivity extends Activity {

	RankListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
		// Starts with an empty list so the view has an adapter before the reply arrives;
		// VisitorListListener then swaps in the data.
		adapter = new RankListAdapter(this, new ArrayList());
		((ListView) findViewById(R.id.list)).setAdapter(adapter);
		new ApiClient2(DataSourceFactory.getDataSource()).visitors(new HashMap(), this, new VisitorListListener(this));
	}
}
