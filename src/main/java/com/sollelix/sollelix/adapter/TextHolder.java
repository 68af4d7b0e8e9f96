/*
 * Keeps one row's TextView together with the TextAdapter that built it.
 */
package com.sollelix.sollelix.adapter;

import android.widget.TextView;

class TextHolder
{
	final TextAdapter adapter; 
	
	TextHolder(TextAdapter adapter){
		this.adapter = adapter;
	}
	
	 public TextView text;
}
