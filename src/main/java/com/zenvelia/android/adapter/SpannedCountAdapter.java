/*
 * Binds rows whose count text is a fixed string colored in three spans: the default color before
 * highlightEnd, the highlight color on the two characters starting at highlightEnd, and the
 * default color again to the end. Each bind builds new spans, so nothing from a recycled row
 * carries over.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.library.adapter.BaseListAdapter;

public final class SpannedCountAdapter extends BaseListAdapter<String> {
	/**
	 * With 16, characters 0 to 15 take the default color, 16 and 17 take the highlight, and 18 to
	 * the end take the default again; the text needs at least highlightEnd + 2 characters or
	 * setSpan throws.
	 */
	private int highlightEnd = 16;

	public SpannedCountAdapter(final Context context) {
		super(context);
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		final SpannedCountViewHolder holder;
		View view;
		if (convertView == null) {
			view = inflater.inflate(R.layout.item_spanned_count_text, null);
			holder = new SpannedCountViewHolder(this, (byte) 0);
			holder.titleView = (TextView) view.findViewById(R.id.category_name_text);
			holder.countView = (TextView) view.findViewById(R.id.item_count_text);
			view.setTag(holder);
		}
		else {
			view = convertView;
			holder = (SpannedCountViewHolder) view.getTag();
		}
		final String yearText = "\u4e3a\u62112015\u5e748\u670811\u65e5\u7684\u751f\u6d3b\u79c0\u70b9\u8d5e";
		// 设置高亮样式
		final SpannableStringBuilder countText = new SpannableStringBuilder(yearText);
		// 默认颜色
		final ForegroundColorSpan defaultColor = new ForegroundColorSpan(context.getResources().getColor(R.color.spanned_count_color_default));
		// 高亮颜色
		final ForegroundColorSpan highlightColor = new ForegroundColorSpan(context.getResources().getColor(R.color.spanned_count_color_highlight));
		// SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at a span's end take that span's color,
		// while text inserted at its start does not.
		countText.setSpan(defaultColor, 0, highlightEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		countText.setSpan(highlightColor, highlightEnd, highlightEnd + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		// 同一个 span 对象只能占一个范围，尾部需要单独的实例
		final ForegroundColorSpan tailColor = new ForegroundColorSpan(context.getResources().getColor(R.color.spanned_count_color_default));
		countText.setSpan(tailColor, highlightEnd + 2, yearText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		holder.countView.setText(countText);
		return view;
	}
}
