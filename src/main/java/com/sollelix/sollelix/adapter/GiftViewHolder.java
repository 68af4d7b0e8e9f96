/*
 * Caches the views of one gift grid cell so GiftGridAdapter can resize and rebind a recycled cell
 * without looking them up again.
 */
package com.sollelix.sollelix.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollelix.sollelix.customview.DrawImageView;

class GiftViewHolder {
    
     public DrawImageView image;
     public LinearLayout bottom;
     public LinearLayout root;
     public TextView name;
     public TextView info;
    
}
