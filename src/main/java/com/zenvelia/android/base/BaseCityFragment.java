/*
 * Base for header fragments that show the current city from AppPrefs and let the user switch it.
 * initViews finds the views and hands clicks to a CityClickListener, which turns the arrow and
 * opens the city chooser. onMessage turns the arrow back on event 1 and rereads the city on event
 * 3.
 */
package com.zenvelia.android.base;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.database.AppPrefs;

/**
 * The BaseCityFragment
 */
public abstract class BaseCityFragment extends BaseAnalyticFragment {

    /**
     * These two fields are package-private so that CityClickListener and CityAnimatorListener can
     * animate the arrow and toggle the button.
     */
    ImageView arrowIcon;
    View switchButton;
    protected TextView cityText;
    
    private CityClickListener clickListener = new CityClickListener(this);
    
    @Override
    protected void initViews() {
        cityText = (TextView) findView(R.id.id_city_name);
        refreshCityName();
        switchButton = findView(R.id.id_city_switch_btn);
        arrowIcon = (ImageView) findView(R.id.id_city_switch_arrow_icon);
    	// The click path uses both views, so the listener is attached only when the layout has
    	// both.
    	if (switchButton != null && arrowIcon != null) {
    		switchButton.setOnClickListener(clickListener);
    	}
    };
    
    @Override
    protected void initData() {
    }
    
    /**
     * refresh city name in Header UI
     */
    protected final void refreshCityName() {
    	if (cityText != null) {
    		cityText.setText(AppPrefs.getInstance().getCurrentCity());
    	}
    }
    
    protected final String getCityName() {
    	if (cityText == null) {
    		return "";
    	} else {
    		return cityText.getText().toString().trim();
    	}
    }
    
    @Override
    protected void onMessage(int eventType) {
        super.onMessage(eventType);
        switch (eventType) {
            // Goes from 180 to 360 degrees, which undoes the 360-to-180 turn that the click
            // started.
            case 1:
                // rotate the arrow back
                ObjectAnimator.ofFloat(arrowIcon, "rotation", 180, 360).setDuration(300).start();
                break;
            case 3:
                refreshCityName();
                break;
            default:
                break;
        }
    }
}
