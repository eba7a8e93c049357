package com.zenvelia.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class PopHeightUtil {

	
	// Sets the view's height to seven times the given dimension resource
	public static void presidentHeight(Context mContext, View view, int pendScreen)
	{
		// The view must already have layout params.
		ViewGroup.LayoutParams lp = view.getLayoutParams();
        Resources resource = mContext.getResources();
		// getDimension returns pixels as a float, and the cast truncates. For example, 40.5px × 7
		// = 283.5, which becomes 283.
		lp.height = (int) (resource.getDimension(pendScreen) * 7);
		view.setLayoutParams(lp);
	}
}
