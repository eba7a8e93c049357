/*
 * Shows a full-size overlay that lets the user pick an area or category from a parent list and a
 * child list, or a type from a single list. The mode decides which lists show and which filter
 * backs them. Item clicks go to listener classes that update the current filter's indices and the
 * adapters held here. A pick that ends the choice hides the view and passes the label to
 * FilterCallback.onSelected. Any hide commits both two-level filters and calls onHidden, so
 * browsing without a child pick is dropped.
 */
package com.zenvelia.android.widget.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zenvelia.android.R;
import com.zenvelia.android.adapter.AreaAdapter2;
import com.zenvelia.android.adapter.AreaAdapter3;
import com.zenvelia.android.adapter.TextOptionAdapter;
import com.zenvelia.android.auth.PageHelper;
import com.zenvelia.android.model.AreaResponse;
import com.zenvelia.android.update.ViewSizer;

@SuppressLint("DrawAllocation")
public class ChooseFilterView extends RelativeLayout implements View.OnClickListener {
	
	/**
	 * Mode values; the current one is also the first argument given to FilterCallback.onSelected.
	 */
	static final int MODE_AREA = 1;
	static final int MODE_CATEGORY = 2;
	static final int MODE_TYPE = 3;
	
	private View contentView;
	
	public ChooseFilterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}
	
	public ChooseFilterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public ChooseFilterView(Context context) {
		super(context);
		initialize();
	}
	
	CategoryFilter categoryFilter;
	RegionFilter regionFilter;
	TypeFilter typeFilter;
	
	ListView primaryList;
	
	AreaAdapter3 primaryAdapter;
	AreaAdapter2 secondaryAdapter;
	TextOptionAdapter typeAdapter;
	
	ListView secondaryList;
	private ListView typeList;
	
	/**
	 * Field initializers such as mode and the two item listeners run before any constructor body,
	 * so they are set by the time loadMode uses them.
	 */
	private void initialize() {
		loadMode(mode);
	}
	
	int mode = MODE_AREA;
	
	private void loadMode(int newMode) {
		
		// Layout, filters and adapters are built only on the first call; later calls just switch
		// mode.
		if (null == contentView) {
			contentView = LayoutInflater.from(getContext()).inflate(R.layout.choose_filter_view, null);
			View layoutBg = contentView.findViewById(R.id.layoutBg);
			// Drawable alpha runs from 0 to 255, so the backdrop is partly see-through.
			layoutBg.getBackground().setAlpha(165);
			View btnCancel = layoutBg.findViewById(R.id.btnCancel);
			btnCancel.setOnClickListener(this);
			
			categoryFilter = new CategoryFilter(getContext(), this);
			regionFilter = new RegionFilter(getContext(), this);
			typeFilter = new TypeFilter(getContext(), this);
			
			primaryList = (ListView) contentView.findViewById(R.id.primaryList);
			secondaryList = (ListView) contentView.findViewById(R.id.secondaryList);
			
			primaryAdapter = new AreaAdapter3(getContext());
			primaryList.setAdapter(primaryAdapter);
			primaryList.setOnItemClickListener(primaryItemListener);
			
			secondaryAdapter = new AreaAdapter2(getContext());
			secondaryList.setAdapter(secondaryAdapter);
			secondaryList.setOnItemClickListener(secondaryItemListener);
			
			secondaryList = (ListView) contentView.findViewById(R.id.secondaryList);
			
			ViewSizer.setHeightFromResource(getContext(), primaryList);
			ViewSizer.setHeightFromResource(getContext(), secondaryList);
			
			typeList = (ListView) contentView.findViewById(R.id.typeList);
			typeAdapter = new TextOptionAdapter(getContext());
			typeList.setAdapter(typeAdapter);
			typeList.setOnItemClickListener(new TypeItemListener(this));
			ViewSizer.setHeightFromResource(getContext(), typeList);
			
			addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		
		mode = newMode;
		// Area and category share the same two lists and adapters. Each switch therefore refills
		// the primary list, restores its confirmed parent and rebuilds the child list.
		switch (mode) {
		case MODE_AREA:{
			typeList.setVisibility(View.GONE);
			primaryList.setVisibility(View.VISIBLE);
			secondaryList.setVisibility(View.VISIBLE);
			primaryAdapter.setItems(regionFilter.getItemsLoaded());
			primaryAdapter.setSelectedPosition(regionFilter.getSelectedIndex());
			primaryList.setSelection(regionFilter.getSelectedIndex());
			updateSelection(true);
		}break;
		case MODE_CATEGORY:
			typeList.setVisibility(View.GONE);
			primaryList.setVisibility(View.VISIBLE);
			secondaryList.setVisibility(View.VISIBLE);
			primaryAdapter.setItems(categoryFilter.getItems());
			primaryAdapter.setSelectedPosition(categoryFilter.getSelectedIndex());
			primaryList.setSelection(categoryFilter.getSelectedIndex());
			updateSelection(true);
			break;
		case MODE_TYPE:
			typeList.setVisibility(View.VISIBLE);
			primaryList.setVisibility(View.GONE);
			secondaryList.setVisibility(View.GONE);
			typeAdapter.setSelectedPosition(typeFilter.getSelectedIndex());
			typeAdapter.setItems(typeFilter.getItems());
			break;
		}
	}

	public final void setMode(int mode) {
		this.mode = mode;
		loadMode(this.mode);
	}
	
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);

		// Hiding by any route, including a pick or cancel, resets browsing to the confirmed choice
		// in both two-level filters before the callback is told.
		switch (visibility) {
		case View.GONE:
		case View.INVISIBLE:
			// 放弃未确定的选择，恢复为已确定的选择：
			categoryFilter.commitSelection();
			regionFilter.commitSelection();
			if (null != callback) {
				callback.onHidden();
			}
			break;
		}
	}
	
	/**
	 * Open means exactly VISIBLE; INVISIBLE and GONE count as closed.
	 */
	public final boolean isOpen() {
		return this.getVisibility() == View.VISIBLE;
	}
	
	AdapterView.OnItemClickListener primaryItemListener = new PrimaryItemListener(this);
	
	private static final class PrimaryItemListener implements AdapterView.OnItemClickListener {
		
		final ChooseFilterView owner;

		PrimaryItemListener(ChooseFilterView owner) {
			this.owner = owner;
		}

		@Override
		public final void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Row 0 selects "all" and closes at once. In area mode the label comes from the
			// clicked item, and in category mode from selectParent. Other rows only browse and
			// leave the panel open.
			AreaResponse item = (AreaResponse) parent.getItemAtPosition(position);
			switch (owner.mode) {
			case MODE_AREA:
				owner.regionFilter.selectParent(position);
				
				if (position == 0/* 第0行的是“全部” */) {
					String name = item.name;
					owner.setVisibility(View.INVISIBLE);
					if (null != owner.callback) {
						owner.callback.onSelected(owner.mode, name);
					}
				}
				
				break;
			case MODE_CATEGORY:
				String name = owner.categoryFilter.selectParent(position);
				
				if (position == 0/* 第0行的是“全部” */) {
					owner.setVisibility(View.INVISIBLE);
					if (null != owner.callback) {
						owner.callback.onSelected(owner.mode, name);
					}
				}
				break;
			}
			
			// Refreshes the child list for the browsed parent without scrolling the primary list.
			if (position != 0/* 第0行的是“全部” */) {
				owner.updateSelection(false);
			}
		}
	}
	
	private void updateSelection(boolean updatePrimary) {
		switch (mode) {
		case MODE_AREA:
			regionFilter.refreshLists(updatePrimary);
			break;
		case MODE_CATEGORY:
			categoryFilter.refreshLists(updatePrimary);
			break;
		}

		// Keeps the child list at its top when row 0 is highlighted.
		if (secondaryAdapter.getSelectedPosition() == 0) {
			secondaryList.setSelection(0);
		}
	}
	
	/**
	 * In type mode this returns "". In category mode a -1 (全部) child is looked up by its parent id.
	 */
	public final String resolveName(int primary, int secondary) {
		String name = "";
		switch (mode) {
		case MODE_AREA:
			// findNameById takes the child id first, so primary is matched against children and
			// secondary against parents.
			name = regionFilter.findNameById(primary, secondary);
			break;
		case MODE_CATEGORY:
			// A primary of -1 makes the lookup use secondary instead.
			name = categoryFilter.findNameById(primary == -1 ? secondary : primary);
			break;
		}
		return name;
	}
	
	public final String resolveNameIfSet(int primary, int secondary) {
		String name = "";
		// Indices count from the first real row. (0, 0) is left as unset, and type mode also
		// returns an empty name.
		if (0 == primary && 0 == secondary) {
			// 0 both: 无法获取Item，不需要处理；
		}
		else {
			switch (mode) {
			case MODE_AREA:
				name = regionFilter.selectByIndex(primary, secondary);
				break;
			case MODE_CATEGORY:
				name = categoryFilter.selectByIndex(primary, secondary);
				break;
			}
		}
		return name;
	}

	// user action
	AdapterView.OnItemClickListener secondaryItemListener = new SecondaryItemListener(this);

	private static final class SecondaryItemListener implements
			AdapterView.OnItemClickListener {
		
		final ChooseFilterView owner;
		
		SecondaryItemListener(ChooseFilterView owner) {
			this.owner = owner;
		}

		@Override
		public final void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			
			AreaResponse item = (AreaResponse) parent.getItemAtPosition(position);
			String name = "";
			
			switch (owner.mode) {
			case MODE_AREA:
				name = owner.regionFilter.selectChild(position);
				break;
			case MODE_CATEGORY:
				name = owner.categoryFilter.selectChild(position);
				// Category mode highlights the clicked row here unless its name is matched by
				// PageHelper.matchesStringRes.
				if (!PageHelper.matchesStringRes(item.name))
					owner.secondaryAdapter.setSelectedPosition(position);
				break;
			}
			
			// Every child click closes the panel and reports a label, even a matched one that
			// leaves the confirmed choice unchanged.
			owner.setVisibility(View.INVISIBLE);
			if (null != owner.callback) {
				owner.callback.onSelected(owner.mode, name);
			}
		}
	}
	
	FilterCallback callback;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCancel:
			// Cancel only hides; setVisibility then discards any browsing.
			setVisibility(View.INVISIBLE);
			break;
		}
	}

	public final String getCategoryParentName() {
		return categoryFilter.getParentName();
	}
	
	public final String getCategoryChildName() {
		return categoryFilter.getChildName();
	}
	
	public final String getRegionParentName() {
		return regionFilter.getParentName();
	}
	
	public final String getRegionChildName() {
		return regionFilter.getChildName();
	}

	/**
	 * Returns "" for an index past the end of the type list.
	 */
	public final String getTypeName(int index) {
		return typeFilter.getItemAt(index);
	}

	public final int getTypeIndex() {
		return typeFilter.getSelectedIndex();
	}

	public final void setCallback(FilterCallback callback) {
		this.callback = callback;
	}

}
