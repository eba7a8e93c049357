package com.zenvelia.library.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenvelia.library.R;
import com.zenvelia.library.utils.AppExitable;

public final class ActivityHelper {

    private ActivityHelper() {
    }

    /** Shows the loading image and spins it; a null image does nothing. */
    public static void startLoadingAnimation(Context context, ImageView imageView) {
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.startAnimation(createRotation());
        }
    }

    /** Stops and hides the loading image; a null image does nothing. */
    public static void stopLoadingAnimation(ImageView imageView) {
        if (imageView != null) {
            imageView.clearAnimation();
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    public static void handleError(Activity activity) {
        Toast.makeText(activity, R.string.error_default, Toast.LENGTH_SHORT).show();
    }

    public static void exitApp(Activity activity) {
        ((AppExitable) activity.getApplication()).exitApp();
    }

    /** Sends the in-app event {@code code} to every registered screen. */
    public static void broadcast(Context context, int code) {
        Intent intent = new Intent(context.getPackageName() + ".broadcast");
        intent.putExtra("intent", code);
        context.sendBroadcast(intent);
    }

    public static void sendEvent(Context context, int code) {
        broadcast(context, code);
    }

    public static void showDialog(Context context, int code) {
        broadcast(context, code);
    }

    /** Spins the view until {@link #stopRotate(View)}. */
    public static void startRotate(Context context, View view) {
        view.startAnimation(createRotation());
    }

    public static void stopRotate(View view) {
        view.clearAnimation();
    }

    private static Animation createRotation() {
        RotateAnimation rotation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(1000);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        return rotation;
    }
}
