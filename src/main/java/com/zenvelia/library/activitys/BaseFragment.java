/*
 * Fragment base from the support library. onCreateView delegates to createView, and
 * onActivityCreated binds the loading views from that view, registers the package-scoped broadcast
 * receiver on the host activity, and runs initViews then loadData. showLoading and hideLoading
 * toggle those views, and onDestroy unregisters the receiver. It also starts activities with the
 * open animations and can finish the host activity.
 */
package com.zenvelia.library.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zenvelia.library.AnimIds;
import com.zenvelia.library.ViewIds;
import com.zenvelia.library.widget.GifView;

public abstract class BaseFragment extends Fragment {

    private ProgressBar progressBar;
    private ImageView imageView;
    private GifView gifView;


    /**
     * Registered on the host activity rather than on the fragment, and unregistered through
     * getActivity() in onDestroy.
     */
    private BroadcastReceiver receiver;
    private Intent pendingIntent = null;

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initViews();

    protected abstract void loadData();


    public BaseFragment() {
        // Created once per instance; onDestroy nulls it, so it is unregistered at most once.
        this.receiver = new FragmentBroadcastReceiver(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.createView(inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up here, not in onCreateView, because getView() returns the created
        // view only after onCreateView has finished.
        progressBar = (ProgressBar) findView(ViewIds.progressBarId);
        imageView = (ImageView) findView(ViewIds.imageViewId);
        gifView = (GifView) findView(ViewIds.gifViewId);

        try {
            String packageName = this.getActivity().getPackageName();
            PackageInfo packageInfo = this.getActivity().getPackageManager().getPackageInfo(packageName, 0);
            // Same action as in the activity bases: the package name plus ".broadcast".
            String action = packageInfo.packageName + ".broadcast";

            IntentFilter filter = new IntentFilter(action);
            this.getActivity().registerReceiver(receiver, filter);
        } catch (final Exception e) {
            // Failures are only logged; initViews and loadData still run.
            Log.e("BaseFragment", e.getMessage());
        }

        initViews();
        loadData();
    }

    protected final void showLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ActivityHelper.startLoadingAnimation(this.getActivity(), imageView);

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

    protected void onCustomEvent(int customEvent) {
    }

    /**
     * Needs the view from createView; getView() is null before onCreateView and after the view is
     * destroyed, and the call then throws NullPointerException.
     */
    protected final View findView(int viewId) {
        return this.getView().findViewById(viewId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // There is no registered flag here, so if registration failed, the unregister throws and
        // is only logged; receiver is nulled either way.
        if (receiver != null) {
            try {
                this.getActivity().unregisterReceiver(receiver);
            } catch (final Exception e) {
                Log.e("BaseFragment", e.getMessage());
            } finally {
                receiver = null;
            }
        }
    }


    public final void openActivity(Class<?> pClass) {
        this.launchActivity(this.getActivity(), pClass, null);
    }

    public final void openActivity(Class<?> pClass, Bundle pBundle) {
        this.launchActivity(this.getActivity(), pClass, pBundle);

    }

    /**
     * Uses the host activity both to start pClass and to apply the open transition, so it needs
     * the fragment to be attached.
     */
    private void launchActivity(Context context, Class<?> pClass, Bundle pBundle) {
        pendingIntent = new Intent(context, pClass);
        if (pBundle != null) {
            pendingIntent.putExtras(pBundle);
        }
        context.startActivity(pendingIntent);
        this.getActivity().overridePendingTransition(AnimIds.openEnterAnim, AnimIds.openExitAnim);
    }


    /**
     * Finishes the whole host activity, not only this fragment; v is never read.
     */
    public void actionFinish(View v) {
        this.getActivity().finish();
        this.getActivity().overridePendingTransition(AnimIds.openExitAnim, 0);
    }
}
