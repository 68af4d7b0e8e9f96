/*
 * Makes one centred text page per notice, in list order.
 */
package com.sollelix.sollelix.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollelix.sollelix.data.HeaderItem;

import java.util.List;

/**
 * One page per notice: the page's view has the position as its id and the notice type as its tag.
 */
public class NoticePagerAdapter extends PagerAdapter {

	private Context context;
	private List<HeaderItem> notices;

	public NoticePagerAdapter(Context context, List<HeaderItem> notices) {
		this.context = context;
		this.notices = notices;
	}

	@Override
	public int getCount() {
		return notices.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TextView page = new TextView(context);
		page.setGravity(Gravity.CENTER);
		String content = notices.get(position).getContent();
		// Type 3 content shows only the text after the first ';', so "a;b;c" shows "b;c". With no
		// ';', indexOf gives -1 and the whole content shows.
		page.setText(notices.get(position).getType() == 3 ? content.substring(content.indexOf(';') + 1) : content);
		// The id is the page's position, 0 for the first notice.
		page.setId(position);
		// The type travels with the view, so whoever holds the page can read it without the list.
		page.setTag(Integer.valueOf(notices.get(position).getType()));
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object page) {
		container.removeView((View) page);
	}

	@Override
	public boolean isViewFromObject(View view, Object page) {
		return view == page;
	}
}
