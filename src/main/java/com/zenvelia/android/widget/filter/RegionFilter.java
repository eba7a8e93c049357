/*
 * Keeps the area filter's two-level choice over App.getService().listAreas() plus a leading "all"
 * row, using the pair scheme of CategoryFilter. parentIndex/childIndex are what the user
 * confirmed, and committedParent/committedChild are what the two lists currently show. Parent
 * clicks browse, child clicks confirm and yield a label, and commitSelection drops browsing on
 * hide. Lookup by id here takes a child id and a parent id.
 */
package com.zenvelia.android.widget.filter;

import android.content.Context;

import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.PageHelper;
import com.zenvelia.android.model.AreaResponse;
import com.zenvelia.library.utils.CollectionUtils;

import java.util.List;

public final class RegionFilter extends FilterBase<AreaResponse> {

	public RegionFilter(Context context, ChooseFilterView owner) {
		super(context, owner);
	}
	
	@Override
	public final void loadItems() {
		// Fetches only while the list is empty, so the "all" row is added once.
		if (CollectionUtils.isEmpty(items)) {
			items = App.getService().listAreas();
			AreaResponse all = new AreaResponse();
			all.name = context.getResources().getString(R.string.item_all);
			items.add(0, all);
		}
	}
	
	/**
	 * loadMode uses this for area mode; it behaves like getItems.
	 */
	public final List<AreaResponse> getItemsLoaded() {
		loadItems();
		return items;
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
	
	public final String selectParent(int position) {
		
		AreaResponse item =items.get(position);
		
		String name = "";
		// Set before refreshLists runs, since that method reads committedParent to pick the
		// children to show.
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
	
	public final String selectChild(int position) {
		String name = "";
		
		AreaResponse item = items.get(committedParent).sub_list.get(position);
		committedChild = position;

		// A matched name still returns a label but keeps the confirmed pair, so the label
		// describes the earlier choice.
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
	
	public final void refreshLists(boolean updatePrimary) {
		AreaResponse item = items.get(committedParent);
		
		owner.secondaryAdapter.setSelectedPosition(0);
		owner.secondaryAdapter.setItems(item.sub_list);
		if (updatePrimary && committedParent != 0) {
			owner.primaryAdapter.setSelectedPosition(committedParent);
			owner.primaryList.setSelection(committedParent);
		}
		
		boolean shouldUpdateSecondary = false;
		// Only the confirmed parent gets its confirmed child highlighted. Any other parent shows
		// no highlight, which committedChild -1 records.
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
	 * Matches the parent id, then the child id inside it, and confirms the result; for example,
	 * child index 0 returns the parent's name. A missing child keeps the previous committedChild
	 * and returns the parent's name. A missing parent returns "" and changes nothing.
	 */
	public final String findNameById(int child, int parent) {
		int parentSize = items.size();
		for (int i = 0; i < parentSize; i++) {
			if (parent == items.get(i).id) {
				committedParent = i;
				String name = items.get(i).name;
				
				int childSize = items.get(i).sub_list.size();
				for (int j = 0; j < childSize; j++) {
					if (items.get(i).sub_list.get(j).id == child) {
						committedChild = j;
						name = (j == 0)
								? items.get(i).name /* 返回一级菜单 */
								: items.get(i).sub_list.get(j).name /* 返回二级菜单 */;
						break;
					}
				}
				
				parentIndex = committedParent;
				childIndex = committedChild;
				return name;
			}
		}
		return "";
	}
	
	public final String selectByIndex(int primary, int secondary) {
		String name = "";
		if (0 == primary && 0 == secondary) {
			// 0 both: 无法获取Item，不需要处理；
		}
		else {
			if (!CollectionUtils.isEmpty(items)) {
				// Callers count rows without the "all" entry, so (0, 2) means row 1, child 2.
				primary += 1; // 跳过全部选项
				parentIndex = primary;
				childIndex = secondary;

				AreaResponse item = items.get(parentIndex);
				name = (secondary == 0) ? item.name : item.sub_list.get(secondary).name;
				childIndex = secondary;
			}
			// Runs even with an empty list, resetting browsing to the confirmed pair.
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
			// Child 0 stands for the parent itself, as in selectChild.
			if (childIndex == 0) {
				name = ""; // 第0个子项返回空
			}
		}
		return name;
	}
	
	/**
	 * Bounds check on the confirmed pair, so getParentName and getChildName return "" for stale
	 * indices.
	 */
	private boolean isSelectionInvalid() {
		return CollectionUtils.isEmpty(items)
				|| items.size() <= parentIndex
				|| CollectionUtils.isEmpty(items.get(parentIndex).sub_list)
				|| items.get(parentIndex).sub_list.size() <= childIndex;
	}

}
