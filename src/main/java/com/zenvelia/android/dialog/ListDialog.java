/*
 * Builds a transparent dialog holding a ListView backed by a CircleAdapter. The adapter is filled
 * with three empty strings at construction, and this class offers no way to change them
 * afterwards, so the list holds three items.
 */
package com.zenvelia.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.zenvelia.android.R;
import com.zenvelia.android.adapter.CircleAdapter;

import java.util.ArrayList;

public final class ListDialog extends Dialog {

	private CircleAdapter adapter;

	public ListDialog(final Context context) {
		super(context, R.style.TransparentDialog);
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_list, null);
		ListView listView = (ListView) contentView
				.findViewById(R.id.list_view);
		this.adapter = new CircleAdapter(context);
		listView.setAdapter(this.adapter);
		ArrayList<String> items = new ArrayList<String>();
		items.add("");
		items.add("");
		items.add("");
		this.adapter.setItems(items);
		setContentView(contentView);
	}

}
