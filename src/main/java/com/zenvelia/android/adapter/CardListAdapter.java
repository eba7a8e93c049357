/*
 * Binds StateHolder entries whose value picks the row type: 1 gives a card row with two texts, two
 * badge icons and four tap targets, and 0 gives an empty card. Title, subtitle, placeholder and
 * badge mode apply to every card row at its next bind, because the setters do not refresh the
 * list. Card taps reach the CardActionListener through CardClickListener, and the last bound card
 * row is kept for getCardView.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.state.StateHolder;
import com.zenvelia.android.widget.refresh.PinnedSectionAdapter;
import com.zenvelia.library.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class CardListAdapter extends BaseListAdapter<StateHolder> implements PinnedSectionAdapter {

	private       String       titleText;
	private       String       subtitleText;
	private       String       placeholderText;
	private       int          badgeMode;
	private       View         cardView;

	/**
	 * 接受点击回调
	 */
	CardActionListener actionListener;

	/**
	 * 创建示例数据模型
	 *
	 * @return 返回示例数据
	 */
	public static List<StateHolder> createSampleItems() {
		// Builds fifteen entries, and only the first has value 1, so it renders as the card row;
		// the other fourteen keep the value a new StateHolder starts with.
		final List<StateHolder> list = new ArrayList<>();
		StateHolder holder = new StateHolder();
		holder.value = 1;
		list.add(holder);

		holder = new StateHolder();
		list.add(holder);

		holder = new StateHolder();
		list.add(holder);

		holder = new StateHolder();
		list.add(holder);

		holder = new StateHolder();
		list.add(holder);

		holder = new StateHolder();
		list.add(holder);

		holder = new StateHolder();
		list.add(holder);

		holder = new StateHolder();
		list.add(holder);

		holder = new StateHolder();
		list.add(holder);

		holder = new StateHolder();
		list.add(holder);

		holder = new StateHolder();
		list.add(holder);

		holder = new StateHolder();
		list.add(holder);

		holder = new StateHolder();
		list.add(holder);

		holder = new StateHolder();
		list.add(holder);

		holder = new StateHolder();
		list.add(holder);
		return list;
	}

	public CardListAdapter(final Context context) {
		super(context);
	}

	@Override
	public final int getViewTypeCount() {
		// Two types let ListView keep separate recycle pools, so a card view is handed back only
		// to a card position; getItemViewType must therefore stay within 0 and 1.
		return 2;
	}

	@Override
	public final int getItemViewType(final int position) {
		return items.get(position).value;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		final CardViewHolder holder;
		final EmptyCardViewHolder emptyHolder;
		View view;

		switch (getItemViewType(position)) {
			case 1:
				if (convertView == null) {
					view = inflater.inflate(R.layout.card_state_view, null);
					holder = new CardViewHolder(this);
					holder.secondaryText = (TextView) view.findViewById(R.id.card_secondary_text);
					holder.leftIcon = (ImageView) view.findViewById(R.id.card_secondary_icon);
					holder.rightIcon = (ImageView) view.findViewById(R.id.card_top_traling_icon);
					holder.primaryText = (TextView) view.findViewById(R.id.card_primary_text);
					holder.leadingView = view.findViewById(R.id.analysis_menu_anchor_view);
					holder.secondTapTarget = view.findViewById(R.id.card_top_traling_view);
					holder.firstTapTarget = view.findViewById(R.id.card_top_layout_view);
					// The placeholder is written only when the view is first inflated; a later
					// subtitleText replaces it, and a recycled view keeps whatever text it last
					// had.
					holder.primaryText.setText(placeholderText);
					view.setTag(holder);
				}
				else {
					view = convertView;
					holder = (CardViewHolder) view.getTag();
				}
				// A new listener is made on every bind; it reads actionListener from the adapter
				// at click time, so calling setActionListener after binding still takes effect.
				final CardClickListener listener = new CardClickListener(this);
				// Badge mode 1 shows only the left icon and 3 shows only the right one, matching
				// the modes CardClickListener reports; 0, the -1 set by clearBadgeMode, or any
				// other value hides both.
				switch (badgeMode) {
					case 1:
						holder.leftIcon.setVisibility(View.VISIBLE);
						holder.rightIcon.setVisibility(View.GONE);
						break;
					case 3:
						holder.leftIcon.setVisibility(View.GONE);
						holder.rightIcon.setVisibility(View.VISIBLE);
						break;
					default:
						holder.leftIcon.setVisibility(View.GONE);
						holder.rightIcon.setVisibility(View.GONE);
						break;
				}
				// Empty or null text leaves the earlier text in place, so clearing titleText after
				// a bind keeps the old title shown.
				if (!TextUtils.isEmpty(titleText)) {
					holder.secondaryText.setText(titleText);
				}
				if (!TextUtils.isEmpty(subtitleText)) {
					holder.primaryText.setText(subtitleText);
				}
				holder.firstTapTarget.setOnClickListener(listener);
				holder.secondTapTarget.setOnClickListener(listener);
				holder.primaryText.setOnClickListener(listener);
				holder.secondaryText.setOnClickListener(listener);
				cardView = view;
				break;

			case 0:
				if (convertView == null) {
					view = inflater.inflate(R.layout.empty_card_view, null);
					// Nothing in the empty layout is bound, so the holder only marks the view as
					// already set up.
					emptyHolder = new EmptyCardViewHolder(this, (byte) 0);
					view.setTag(emptyHolder);
				}
				else {
					view = convertView;
					emptyHolder = (EmptyCardViewHolder) view.getTag();
				}
				break;

			default:
				view = convertView;
				break;
		}
		return view;
	}

	@Override
	public final boolean isItemPinned(final int viewType) {
		// Receives a view type: the card rows (type 1) are pinned.
		return viewType == 1;
	}

	public final View getCardView() {
		return cardView;
	}

	public final void setActionListener(final CardActionListener actionListener) {
		this.actionListener = actionListener;
	}

	public final void setTitleText(final String titleText) {
		this.titleText = titleText;
	}

	public final void setSubtitleText(final String subtitleText) {
		this.subtitleText = subtitleText;
	}

	public final void setPlaceholderText(final String placeholderText) {
		this.placeholderText = placeholderText;
	}

	public final void setBadgeMode(final int badgeMode) {
		this.badgeMode = badgeMode;
	}

	public final void clearBadgeMode() {
		badgeMode = -1;
	}
}
