/*
 * Shows a list of strings, one per row, with a selection flag per position that picks the row's
 * background colour; changing a flag through setSelected redraws the list.
 */
package com.sollelix.sollelix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lcr2.dating.R;

import java.util.List;

/**
 * Rows of one text each; a selected row is drawn in the selection colour.
 */
public class TextAdapter extends BaseAdapter {

	private List items;
	/**
	 * One flag per item, sized when the adapter is built; positions past that size throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private boolean[] selected;
	private LayoutInflater inflater;

	public TextAdapter(Activity activity, List items) {
		this.items = items;
		this.selected = new boolean[items.size()];
		inflater = LayoutInflater.from(activity);
	}

	public boolean isSelected(int position) {
		return selected[position];
	}

	public void setSelected(int position, boolean isSelected) {
		selected[position] = isSelected;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextHolder holder;
		// A new row gets a holder that stores its TextView as the view's tag, so recycled rows
		// skip findViewById.
		if (convertView == null) {
			holder = new TextHolder(this);
			convertView = inflater.inflate(R.layout.text_list_item_layout, null);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (TextHolder) convertView.getTag();
		}
		holder.text.setText((String) items.get(position));
		// Set on every bind because a recycled row keeps the colour of whatever row it showed
		// before.
		holder.text.setBackgroundResource(selected[position] ? R.color.tag_selected : R.color.tag_normal);
		return convertView;
	}
}
