/*
 * Shows a list and requests the member's received gifts, handing this activity to
 * ReceiveGiftCallback for the reply.
 */
package com.sollelix.sollelix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.sollelix.sollelix.adapter.GiftAdapter;
import com.sollelix.sollelix.callback.ApiClient2;
import com.sollelix.sollelix.callback.DataSourceFactory;
import com.lcr2.dating.R;

import java.util.HashMap;

/**
 * The gifts the signed-in member received.
 */
public class ReceiveGiftActivity extends Activity {

	ListView giftListView;
	GiftAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
		giftListView = (ListView) findViewById(R.id.list);
		// Sent with no parameters; no adapter is set here, so the list stays empty until the reply
		// arrives.
		new ApiClient2(DataSourceFactory.getDataSource()).receivedGifts(new HashMap(), this, new ReceiveGiftCallback(this));
	}
}
