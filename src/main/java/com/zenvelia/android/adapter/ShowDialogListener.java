/*
 * Opens the DialogButtonAdapter's shared ListDialog when a row's button is clicked.
 */
package com.zenvelia.android.adapter;

import android.view.View;

final class ShowDialogListener implements View.OnClickListener {
	final DialogButtonAdapter adapter;

	ShowDialogListener(DialogButtonAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.dialog.show();
	}
}
