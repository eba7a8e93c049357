/*
 * Template activity: onCreate runs initArgs, and each setContentView overload then binds the
 * loading views, registers the package-scoped broadcast receiver, and runs initViews followed by
 * loadData. Through that receiver, broadcasts can show or hide the loading views, finish the
 * activity, or reach onCustomEvent; onDestroy unregisters it at most once. It also starts other
 * activities and finishes itself with fixed transition animations, and it sends the back key
 * through actionFinish.
 */
package com.zenvelia.library.activitys;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zenvelia.library.AnimIds;
import com.zenvelia.library.ViewIds;
import com.zenvelia.library.widget.GifView;

public abstract class BaseActivity extends Activity {


    /**
     * Found in the content view by ViewIds; each is null when the layout has no view with that id.
     */
    private ProgressBar progressBar;
    private ImageView imageView;
    private GifView gifView;


    /**
     * Holds the last Intent built by launchActivity.
     */
    private Intent pendingIntent = null;

    /**
     * Set only after registerReceiver succeeds, so onDestroy never unregisters a receiver that was
     * not registered.
     */
    private boolean receiverRegistered = false;

    /**
     * Built around this activity so broadcasts can call its protected loading and event hooks.
     */
    private BroadcastReceiver receiver = new ActivityBroadcastReceiver(this);


    protected abstract void initViews();

    protected abstract void initArgs(Bundle savedInstanceState);

    protected abstract void loadData();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initArgs runs here, before any content view exists; initViews and loadData wait until
        // setContentView.
        initArgs(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload calls startLoading only after the layout is set, because findViewById
        // needs the new content.
        super.setContentView(layoutResID);
        startLoading();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        startLoading();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        startLoading();
    }

    /**
     * Binds the views, registers the receiver, then calls initViews before loadData, so loading
     * can rely on views the subclass has set up.
     */
    private void startLoading() {
        progressBar = (ProgressBar) findViewById(ViewIds.progressBarId);
        imageView = (ImageView) findViewById(ViewIds.imageViewId);
        gifView = (GifView) findViewById(ViewIds.gifViewId);

        // Create a filter for the broadcast intent
        try {
            String packageName = this.getPackageName();
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(packageName, 0);
            // The action is the package name plus ".broadcast", the same string
            // ActivityBroadcastReceiver compares against.
            String action = packageInfo.packageName + ".broadcast";

            IntentFilter filter = new IntentFilter(action);
            this.registerReceiver(receiver, filter);
            receiverRegistered = true;
        } catch (final Exception e) {
            Log.e("BaseActivity", e.getMessage());
        }

        initViews();
        loadData();
    }

    protected final void showLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The ImageView animation is handed to ActivityHelper, while the progress bar and GIF view
        // are null-checked here.
        ActivityHelper.startLoadingAnimation(this, imageView);
        if (gifView != null) {
            gifView.setVisibility(View.VISIBLE);
        }
    }

    protected final void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        ActivityHelper.stopLoadingAnimation(imageView);
        if (gifView != null) {
            gifView.setVisibility(View.INVISIBLE);
        }
    }

    protected void showError() {
        ActivityHelper.handleError(this);
    }

    /**
     * Empty hook for broadcast codes other than 0x9000 and 0x9002; subclasses override it to
     * react.
     */
    protected void onCustomEvent(int customEvent) {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is cleared and receiver nulled in finally, so a failed unregister or a repeat
        // onDestroy does nothing more.
        if (this.receiverRegistered) {
            if (receiver != null) {
                try {
                    this.receiverRegistered = false;
                    this.unregisterReceiver(receiver);
                } catch (final Exception e) {
                    Log.e("BaseActivity", e.getMessage());
                } finally {
                    receiver = null;
                }
            }
        }
    }

    public final void openActivity(Class<?> pClass) {
        this.launchActivity(this, pClass, null);
    }

    public final void openActivity(Class<?> pClass, Bundle pBundle) {
        this.launchActivity(this, pClass, pBundle);
    }

    /**
     * Builds an explicit Intent for pClass, copies pBundle's extras when it is non-null, starts
     * it, and applies the open animations.
     */
    private void launchActivity(Context context, Class<?> pClass, Bundle pBundle) {
        pendingIntent = new Intent(context, pClass);
        if (pBundle != null) {
            pendingIntent.putExtras(pBundle);
        }
        context.startActivity(pendingIntent);
        this.overridePendingTransition(AnimIds.openEnterAnim, AnimIds.openExitAnim);
    }


    /**
     * v is never read, so this matches an XML onClick handler and may also be called with null.
     */
    public void actionFinish(View v) {
        this.finish();
        this.overridePendingTransition(AnimIds.closeEnterAnim, AnimIds.closeExitAnim);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity with the close animation, and the key event still goes to
            // super.onKeyDown afterwards.
            case KeyEvent.KEYCODE_BACK: {
                this.actionFinish(null);
            }
            break;

        }
        return super.onKeyDown(keyCode, event);
    }

}
