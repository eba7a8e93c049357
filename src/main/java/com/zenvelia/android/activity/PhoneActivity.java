/*
 * Shows a panel listing phone numbers that arrive as one comma-separated extra. Tapping a number
 * opens the dialer prefilled with it, then closes the screen. The back key, the cancel button and
 * a tap on the backdrop close it as well. start launches the screen with a fade-in animation, and
 * startLoading is the single exit path, finishing with a fade-out animation. The panel slides up
 * once, on the first window focus, when its measured height is known.
 */
package com.zenvelia.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvelia.android.R;
import com.zenvelia.android.adapter.TextOnlyAdapter;
import com.zenvelia.android.base.BaseAnalyticActivity;

import java.util.Arrays;

/**
 * 弹出电话列表界面
 */
public class PhoneActivity extends BaseAnalyticActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private View             backdrop;
    private ListView         phoneList;
    /**
     * The view that slides in; its laid-out height is the start offset of the entry animation.
     */
    View                     panel;

    /**
     * Stays true until the first slide-in, so later focus changes, such as returning from the
     * dialer, do not replay the animation.
     */
    private boolean          slideInPending = true;

    private TextOnlyAdapter  adapter;

    @Override
    protected final void initArgs(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawableResource(R.color.invisible_bg);
        setContentView(R.layout.dialog_phone);
    }

    @Override
    protected final void initViews() {
        backdrop  = findViewById(R.id.backdrop);
        panel     = findViewById(R.id.panel);

        findViewById(R.id.cancel).setOnClickListener(this);
        phoneList  = (ListView) findViewById(R.id.phohe_list);
        phoneList.setOnItemClickListener(this);
        backdrop.setOnClickListener(this);
        adapter    = new TextOnlyAdapter(this);
        phoneList.setAdapter(adapter);
    }

    @Override
    protected final void loadData() {
        // Missing extras, a missing key or an empty string all close the screen at once. Otherwise
        // the string is split on commas, so "123,456" gives the rows "123" and "456".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("extra:phone_key")) {
                String listStr = bundle.getString("extra:phone_key");
                if (TextUtils.isEmpty(listStr)) {
                    startLoading();
                } else {
                    // split keeps inner empty pieces, so "1,,2" gives an empty middle row;
                    // onItemClick skips dialing for such a row but still closes.
                    String[] phoneNum = listStr.split(",");
                    adapter.setItems(Arrays.asList(phoneNum));
                }
            } else {
                startLoading();
            }
        } else {
            startLoading();
        }
    }

    /**
     * num is the comma-separated list that loadData splits. The transition is overridden right
     * after startActivity so the fade-in applies to this launch.
     */
    public static void start(Activity context, String num) {

        Bundle bundle = new Bundle();
        bundle.putString("extra:phone_key", num);

        Intent intent = new Intent(context, PhoneActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.alpha_up_in, 0);
    }

    /**
     * Every close path ends here, so the fade-out exit animation is applied each time the screen
     * closes.
     */
    private void startLoading() {
        finish();
        overridePendingTransition(0, R.anim.alpha_down_out);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (slideInPending) {
            // Moves the panel from y = panel height to 0, so it rises from just below its final
            // place. This runs on focus rather than in initViews because the height is 0 before
            // layout.
            TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0,
                    TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, panel.getHeight(),
                    TranslateAnimation.ABSOLUTE, 0);
            // Fill-after keeps the panel at its end position once the animation stops.
            translateAnimation.setFillAfter(true);
            translateAnimation.setAnimationListener(new PhoneAnimListener(this));
            translateAnimation.setDuration(300);
            panel.startAnimation(translateAnimation);
            slideInPending = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed and closes the screen; every other key returns false
        // without reaching the superclass.
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handled = true;
                startLoading();
                break;
            default:
                break;
        }
        return handled;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backdrop:
            case R.id.cancel:
                startLoading();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows hold the String pieces set in loadData. ACTION_DIAL only prefills the number. Any
        // exception, for example when no app handles the intent, is swallowed, and the screen
        // closes either way.
        String phone = (String) parent.getItemAtPosition(position);
        if (!TextUtils.isEmpty(phone)) {
            try {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            } catch (Exception e) {
            }
        }
        startLoading();
    }
}
