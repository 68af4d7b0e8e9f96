/*
 * Feeds a list view with bless entries, each row showing a name, a relative time and a comment.
 * The adapter keeps its own list, filled by copying the elements of the list given to the
 * constructor or to setItems. Later changes to the caller's list therefore do not reach it until
 * setItems runs again. getView reuses recycled rows through a BlessViewHolder stored as the row's
 * tag.
 */
package com.sollelix.sollelix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sollelix.sollelix.customview.BlessTextView;
import com.sollelix.sollelix.model.BlessItem;
import com.sollelix.sollelix.util.DateUtil;
import com.lcr2.dating.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BlessListAdapter extends BaseAdapter
{

	
	/**
	 * Holds BlessItem elements; getView casts each one, so an element of another type fails when
	 * its row is bound.
	 */
	private List items = new ArrayList();

	private LayoutInflater inflater;
	private Activity activity;

	
	public BlessListAdapter(Activity activity, List initItems)
	{
		// Copies element by element rather than keeping the caller's reference.
		items.clear();
		for (int i = 0; i < initItems.size(); i++)
		{
			items.add(initItems.get(i));
		}
		inflater = LayoutInflater.from(activity);
		this.activity = activity;
	}
	
	public void setItems(List initItems)
	{
		items.clear();
		for (int i = 0; i < initItems.size(); i++)
		{
			items.add(initItems.get(i));
		}
		// Tells attached views to rebind from the new contents.
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount()
	{
		return items.size();
	}

	
	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	
	@Override
	public long getItemId(int position)
	{
		// The position doubles as the id, so an id follows the row slot, not the entry, across
		// setItems calls.
		return position;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		BlessViewHolder holder;
		// A null convertView means there is no row to recycle: inflate once, look up the three
		// text views and cache them in the tag so later binds skip findViewById.
		if(convertView==null)
		{
			holder = new BlessViewHolder();
			convertView = inflater.inflate(R.layout.love_show_bless_list_item_layout, null);
			holder.nameView=(BlessTextView)convertView.findViewById(R.id.name);
			holder.timeView=(BlessTextView)convertView.findViewById(R.id.time);
			holder.commentView=(BlessTextView)convertView.findViewById(R.id.comment);
			convertView.setTag(holder);
		}
		else
		{
			holder = (BlessViewHolder)convertView.getTag();
		}
		
		holder.nameView.setText(((BlessItem)items.get(position)).getName());
		// The time is shown relative to now, computed at bind time, so the text only changes when
		// the row is rebound.
		holder.timeView.setText(DateUtil.timeAgo(((BlessItem)items.get(position)).getTime(),new Date()));
		holder.commentView.setText(((BlessItem)items.get(position)).getComment());
		return convertView;
	}

}
