/*
 * Shows one button-and-label row per item, and every button opens the same ListDialog created once
 * in the constructor. Each bind attaches a ShowDialogListener that reads that shared dialog field.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.dialog.ListDialog;
import com.zenvelia.library.adapter.BaseListAdapter;

public final class DialogButtonAdapter extends BaseListAdapter<String> {

	/**
	 * Package-private so that ShowDialogListener can call show() on it.
	 */
	ListDialog dialog;

	public DialogButtonAdapter(Context context) {
		super(context);

		dialog = new ListDialog(context);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DialogButtonViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_dialog_button, null);
			holder = new DialogButtonViewHolder();
			holder.button = (Button) convertView.findViewById(R.id.button);
			holder.label = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (DialogButtonViewHolder) convertView.getTag();
		}
		holder.button.setOnClickListener(new ShowDialogListener(this));
		// Style 3 is Typeface.BOLD_ITALIC, applied to the monospace family.
		holder.label.setTypeface(Typeface.MONOSPACE, 3);
		return convertView;
	}
}
