/*
 * Chooses one of two default avatar drawables for an image view, from a gender value and the
 * current user's gender.
 */
package com.sollelix.sollelix.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.sollelix.sollelix.SolleLixApplication;
import com.sollelix.sollelix.data.UserManager;
import com.lcr2.dating.R;

public class AvatarUtil {
	
	private static void setAvatarByGender(ImageView imgSource, int gender) {
		// For gender 0, the male image shows when the current user's gender is also 0. For any
		// other value, it shows when the current user's gender is 1. Example: gender 0 with
		// current user 1 shows female, and gender 2 with current user 1 shows male. With no
		// current user, both branches use the female image.
		if(gender == 0) {
			if(UserManager.getInstance().getCurrentUser() != null) {
				if(UserManager.getInstance().getCurrentUser().getGender() == 0) {
					Drawable maledefault = SolleLixApplication.getAppContext().getResources().getDrawable(R.drawable.default_male);
					imgSource.setImageDrawable(maledefault);				
					
				} else {
					Drawable femaledefault = SolleLixApplication.getAppContext().getResources().getDrawable(R.drawable.default_female);
					imgSource.setImageDrawable(femaledefault);	
				}
			} else {
				Drawable femaledefault = SolleLixApplication.getAppContext().getResources().getDrawable(R.drawable.default_female);
				imgSource.setImageDrawable(femaledefault);	
			}
		} else {
			if(UserManager.getInstance().getCurrentUser() != null) {
			
				if(UserManager.getInstance().getCurrentUser().getGender() == 1) {
					Drawable maledefault = SolleLixApplication.getAppContext().getResources().getDrawable(R.drawable.default_male);
					imgSource.setImageDrawable(maledefault);				
					
				} else {
					Drawable femaledefault = SolleLixApplication.getAppContext().getResources().getDrawable(R.drawable.default_female);
					imgSource.setImageDrawable(femaledefault);	
				}
			} else {
				Drawable femaledefault = SolleLixApplication.getAppContext().getResources().getDrawable(R.drawable.default_female);
				imgSource.setImageDrawable(femaledefault);	
			}
		}
			
	}
	
	public static void setAvatar(ImageView imgSource, int mNewGender, int mOldGender) {
		// Only the new gender is used; mOldGender has no effect on the result.
		setAvatarByGender(imgSource, mNewGender);
	}
}
