/*
 * Builds and shows an AlertDialog from an inflated layout holding two text fields; pressing OK
 * reads both fields at that moment and passes them to the listener, while Cancel closes the dialog
 * without calling it.
 */
package com.sollelix.sollelix.customview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.lcr2.dating.R;

/**
 * Asks for the old and the new password and hands both to the listener.
 */
public class PasswordDialog {

	public interface OnPasswordListener {
		void onPassword(String oldPassword, String newPassword);
	}

	public void show(Activity activity, String title, final OnPasswordListener listener) {
		View view = activity.getLayoutInflater().inflate(R.layout.password_dialog_layout, null);
		// Declared final so that the anonymous click handler below can read both fields when OK is
		// pressed.
		final EditText oldPassword = (EditText) view.findViewById(R.id.old_password);
		final EditText newPassword = (EditText) view.findViewById(R.id.new_password);
		new AlertDialog.Builder(activity).setTitle(title).setView(view)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onPassword(oldPassword.getText().toString(), newPassword.getText().toString());
					}
				})
				.setNegativeButton(android.R.string.cancel, null).show();
	}
}
