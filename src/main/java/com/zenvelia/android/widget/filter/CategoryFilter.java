/*
 * Tracks the two-level category choice for ChooseFilterView over a list fetched from
 * App.getService().listAllAreas(), with an "all" row put at index 0. parentIndex/childIndex hold
 * the confirmed choice, and committedParent/committedChild hold the row being browsed in the
 * view's two lists. A parent click only browses and repaints the child list. A child click copies
 * browsing into confirmed, and commitSelection copies confirmed back into browsing when the view
 * hides.
 */
package com.zenvelia.android.widget.filter;

import android.content.Context;

import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.PageHelper;
import com.zenvelia.android.model.AreaResponse;
import com.zenvelia.library.utils.CollectionUtils;

public final class CategoryFilter extends FilterBase<AreaResponse> {

	public CategoryFilter(Context context, ChooseFilterView owner) {
		super(context, owner);
	}
	
	@Override
	public final void loadItems() {
		// Runs only while the list is empty, so the "all" row is inserted once however often
		// getItems is called.
		if (CollectionUtils.isEmpty(items)) {
			items = App.getService().listAllAreas();
			
			AreaResponse all = new AreaResponse();
			all.name = context.getResources().getString(R.string.item_all);
			items.add(0, all);
		}
	}

	private int committedChild;
	private int committedParent;
	/**
	 * 用户已确定的项目分类
	 */
	private int parentIndex, childIndex;
	
	public final void commitSelection() {
		committedChild = childIndex;
		committedParent = parentIndex;
	}
	
	public final int getSelectedIndex() {
		return parentIndex;
	}
	
	/**
	 * Row 0 confirms "all" at once and returns its name. Any other row returns "" and only
	 * browses; for example, row 3 shows row 3's children.
	 */
	public final String selectParent(int position) {
		
		String name = "";
		AreaResponse item =items.get(position);
		
		committedParent = position;
		owner.primaryAdapter.setSelectedPosition(committedParent);
		
		if (position == 0/* 第0行的是“全部” */) {
			name = item.name;
			parentIndex = 0;
			childIndex = 0;
			committedChild = 0;
			committedParent = 0;
		}
		
		if (position != 0/* 第0行的是“全部” */) {
			refreshLists(false);
		}
		
		return name;
	}
	
	/**
	 * The child is read under the browsing parent. A name matched by PageHelper.matchesStringRes
	 * leaves the confirmed pair and highlight unchanged. Label: confirmed parent 0 gives "all",
	 * child 0 gives its parent's name, and for example parent 2 child 0 returns row 2's name.
	 */
	public final String selectChild(int position) {
		String name = "";
		
		AreaResponse item = items.get(committedParent).sub_list.get(position);
		committedChild = position;
		
		boolean shouldIgnore = PageHelper.matchesStringRes(item.name);
		if (!shouldIgnore) {
			parentIndex = committedParent;
			childIndex = committedChild;
		}
		
		if (parentIndex == 0) {
			name = items.get(0).name;
		} else {
			item = items.get(parentIndex).sub_list.get(childIndex);
			name = (childIndex == 0) ? items.get(parentIndex).name : item.name;
		}
		
		if (!shouldIgnore)
			owner.secondaryAdapter.setSelectedPosition(committedChild);
		
		return name;
	}
	
	/**
	 * Say 2/4 is confirmed. Browsing parent 2 highlights and scrolls to child 4, while browsing 5
	 * highlights nothing (committedChild -1) and shows the top of the list.
	 */
	public final void refreshLists(boolean updatePrimary) {
		AreaResponse item = items.get(committedParent);
		
		owner.secondaryAdapter.setSelectedPosition(0);
		owner.secondaryAdapter.setItems(item.sub_list);
		if (updatePrimary && committedParent != 0) {
			owner.primaryAdapter.setSelectedPosition(committedParent);
			owner.primaryList.setSelection(committedParent);
		}
		
		boolean shouldUpdateSecondary = false;
		if (committedParent == parentIndex) {
			committedChild = childIndex;
			owner.secondaryAdapter.setSelectedPosition(committedChild);
			shouldUpdateSecondary = true;
		}
		else {
			// 如果committedParent之前没有被选择过，则committedChild必定未确定：
			committedChild = -1;
			owner.secondaryAdapter.setSelectedPosition(committedChild);
			owner.secondaryList.setSelection(0);
		}

		if (committedChild != 0 && (updatePrimary || shouldUpdateSecondary)) {
			owner.secondaryList.setSelection(committedChild);
		}
		
		if (owner.secondaryAdapter.getSelectedPosition() == 0) {
			owner.secondaryList.setSelection(0);
		}
		
	}
	
	/**
	 * A parent hit ends the search and keeps the old child indices. A child hit ends only the
	 * inner loop, so a later equal id wins. No hit returns "" and changes nothing.
	 */
	public final String findNameById(int id) {
		String name = "";
		int size = items.size();
		for (int i = 0; i < size; i++) {
			
			if (id == items.get(i).id) {
				committedParent = i;
				name = items.get(i).name; // 一级菜单
				parentIndex = committedParent;
				break;
			}
			
			if (!CollectionUtils.isEmpty(items.get(i).sub_list)) {
				int subSize = items.get(i).sub_list.size();
				for (int j = 0; j < subSize; j++) {
					AreaResponse parent = items.get(i).sub_list.get(j);
					if (parent.id == id) {
						committedParent = i;
						parentIndex = committedParent;
						committedChild = j;
						childIndex = committedChild;
						name = (j == 0)
								? items.get(i).name /* 返回一级菜单 */
								: parent.name /* 返回二级菜单 */;
						break;
					}
				}
			}
		}
		return name;
	}
	
	/**
	 * Indices skip the "all" row: (1, 3) confirms row 2, child 3, and (0, 0) counts as unset.
	 */
	public final String selectByIndex(int primary, int secondary) {
		String name = "";
		if (0 == primary && 0 == secondary) {
			// 0 both: 无法获取Item，不需要处理；
		}
		else {
			if (!CollectionUtils.isEmpty(items)) {
				primary += 1; // 跳过全部选项
				parentIndex = primary;
				childIndex = secondary;

				AreaResponse item = items.get(parentIndex);
				name = (secondary == 0) ? item.name : item.sub_list.get(secondary).name;
				childIndex = secondary;
			}
			committedChild = childIndex;
			committedParent = parentIndex;
		}
		return name;
	}
	
	public final String getParentName() {
		return (isSelectionInvalid() || parentIndex == 0) ? "" : items.get(parentIndex).name;
	}
	
	public final String getChildName() {
		String name = "";
		if (!isSelectionInvalid() && parentIndex != 0) {
			name = items.get(parentIndex).sub_list.get(childIndex).name;
			if (childIndex == 0) {
				name = ""; // 第0个子项返回空
			}
		}
		return name;
	}
	
	/**
	 * True when the confirmed pair does not index items and that parent's children, so the name
	 * getters return "" instead.
	 */
	private boolean isSelectionInvalid() {
		return CollectionUtils.isEmpty(items)
				|| items.size() <= parentIndex
				|| CollectionUtils.isEmpty(items.get(parentIndex).sub_list)
				|| items.get(parentIndex).sub_list.size() <= childIndex;
	}

}
