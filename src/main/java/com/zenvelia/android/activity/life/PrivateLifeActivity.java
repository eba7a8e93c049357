/*
 * Shows a two-page ViewPager with a tab button for each page, plus a button that opens
 * MessageListActivity. Pager and tabs stay in step both ways: tapping a tab sets the pager's page,
 * and onPageSelected marks the matching tab selected and clears the other. The fragment list given
 * to PrivateLifePagerAdapter has two entries, both null.
 */
package com.zenvelia.android.activity.life;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.Button;

import com.zenvelia.android.R;
import com.zenvelia.android.base.BaseAnalyticFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人私生活
 * 
 * 
 */
public class PrivateLifeActivity extends BaseAnalyticFragmentActivity implements
		OnPageChangeListener, View.OnClickListener {

	private ViewPager pager;
	/**
	 * The last index passed to onPageSelected.
	 */
	private int currentPage;// 当前页码
	private Button firstTab;
	private Button secondTab;

	@Override
	protected final void initViews() {
		setContentView(R.layout.activity_private_life);
	}

	@Override
	protected final void loadData() {
		
		pager = (ViewPager) findViewById(R.id.viewPager);
		pager.setOnPageChangeListener(this);
		firstTab = (Button) findViewById(R.id.firstLayout);
		firstTab.setOnClickListener(this);
		secondTab = (Button) findViewById(R.id.secondLayout);
		secondTab.setOnClickListener(this);
		findViewById(R.id.messageButton).setOnClickListener(this);
	}

	@Override
	protected final void initData() {

		FragmentManager fragmentManager = getSupportFragmentManager();
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(null);
		fragments.add(null);
		pager.setAdapter(new PrivateLifePagerAdapter(this,
				fragmentManager, fragments));
		// Setting an adapter does not call onPageSelected for the first page, so the call here
		// marks the first tab selected.
		onPageSelected(0);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {
		currentPage = index;
		// Both tabs are cleared first, so only the tab for 0 or 1 ends up selected, and any other
		// index leaves neither selected.
		firstTab.setSelected(false);
		secondTab.setSelected(false);
		switch (currentPage) {
		case 0:
			firstTab.setSelected(true);
			break;
		case 1:
			secondTab.setSelected(true);
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.firstLayout:
			// When the page changes, setCurrentItem leads to onPageSelected, which updates the
			// tabs.
			pager.setCurrentItem(0);
			break;
		case R.id.secondLayout:
			pager.setCurrentItem(1);
			break;

		case R.id.messageButton:
			// The message list opens with no extras.
			launchActivity(this, MessageListActivity.class, null);
			break;
		}
	}
}
