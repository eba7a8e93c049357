/*
 * Adapts a list of strings into menu rows where at most one row is highlighted. The adapter keeps
 * the highlighted position and redraws when it changes; each row marks its text as selected and
 * shows its divider image only when its position matches.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.library.adapter.BaseAbsAdapter;
import com.zenvelia.android.R;

/**
 * Rows are inflated with a null parent, which this suppression silences.
 */
@SuppressLint("InflateParams")
public class MenuFilterAdapter extends BaseAbsAdapter<String> {

	/**
	 * Minus one matches no position, since positions start at 0, so nothing is highlighted until
	 * setSelect is called.
	 */
	private int selected = -1;
	
	public MenuFilterAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		View mView = convertView;
		if (null == mView) {
			mView = mInflater.inflate(R.layout.menu_item, null);
			mHolder = new ViewHolder();
			mHolder.mNameTv = (TextView) mView.findViewById(R.id.name_tv);
			mHolder.mSpiltImage = (ImageView) mView.findViewById(R.id.spilt_image);
			mView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) mView.getTag();
		}
		
		String mItem = mDataSource.get(position);
		mHolder.mNameTv.setText(mItem);
		// Both the text state and the image visibility are reset on every bind, so a recycled row
		// never keeps an earlier highlight.
		mHolder.mNameTv.setSelected(position == selected);
		
		mHolder.mSpiltImage.setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
		
		return mView;
	}

	/**
	 * An index outside the list simply highlights nothing.
	 */
	public void setSelect(int select) {
		this.selected = select;
		notifyDataSetChanged();
	}

	private class ViewHolder {
		private TextView mNameTv;
		private ImageView mSpiltImage;
	}
}
