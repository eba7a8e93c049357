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

	/**
	 * Inflated with no parent, so the root's layout params are dropped and the dialog window sizes
	 * it; the adapter always gets a three-entry list.
	 */
	public ListDialog(final Context paramContext) {
		super(paramContext, R.style.TransparentDialog);
		View localView = LayoutInflater.from(paramContext).inflate(
				R.layout.dialog_list, null);
		ListView localListView = (ListView) localView
				.findViewById(R.id.list_view);
		this.adapter = new CircleAdapter(paramContext);
		localListView.setAdapter(this.adapter);
		ArrayList<String> localArrayList = new ArrayList<String>();
		localArrayList.add("");
		localArrayList.add("");
		localArrayList.add("");
		this.adapter.setItems(localArrayList);
		setContentView(localView);
	}

}
