/*
 * Application base that gives ActivityStackTracker a stack of activities, sets up the shared
 * Universal Image Loader and ConfigManager, and then lets the subclass initialise its components.
 * exitApp calls onBeforeExit, finishes every activity in the stack from the top down, and kills
 * the current process.
 */
package com.zenvelia.library.activitys;

import android.app.Activity;
import android.app.Application;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.zenvelia.library.utils.AppExitable;
import com.zenvelia.library.utils.ConfigManager;
import com.zenvelia.library.utils.LogUtils;

import java.util.Stack;

public abstract class BaseApplication extends Application implements AppExitable {

    private Stack<Activity> activityStack = new Stack<Activity>();
    /**
     * One eighth of the VM's maximum heap in bytes, used as the image memory cache size; for
     * example, a 268435456-byte heap gives 33554432.
     */
    private int cacheSize = (int) Runtime.getRuntime().maxMemory() / 8;


    protected abstract void initComponents();

    protected abstract void onBeforeExit();

    protected abstract String getLogTag();

    protected abstract boolean isDebugMode();

    protected abstract String getChannelName();

    @Override
    public void onCreate() {
        super.onCreate();
        // Gives the tracker the same stack that exitApp later empties.
        registerActivityLifecycleCallbacks(new ActivityStackTracker(activityStack));

        // global image loader configuration
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this.getApplicationContext())
                .diskCache(new UnlimitedDiskCache(StorageUtils.getCacheDirectory(this.getApplicationContext())))
                .denyCacheImageMultipleSizesInMemory()
                .memoryCacheSize(cacheSize)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // The loader uses an unlimited disk cache in the app cache directory, keeps one size of
        // each image in memory, and runs tasks LIFO, so the newest request loads first.
        ImageLoader.getInstance().init(config);

        this.getApplicationContext();
        ConfigManager.getInstance().init(this);
        this.getApplicationContext();
        ConfigManager.getInstance().setLogTag(this.getLogTag());
        // Debug logging follows the subclass's isDebugMode; initComponents runs last, so
        // subclasses find the loader and config already set up.
        LogUtils.init(isDebugMode(), "Life");

        this.initComponents();

    }


    @Override
    public final void exitApp() {
        this.onBeforeExit();

        if (this.activityStack != null) {
            while (!this.activityStack.isEmpty()) {
                // Removing the last element takes the top of the stack, so the most recently added
                // activity is finished first.
                Activity activity = this.activityStack.remove(this.activityStack.size() - 1);
                activity.finish();
            }
        }

        int pid = android.os.Process.myPid();
        // Killing its own pid ends the process straight after the finish calls are issued.
        android.os.Process.killProcess(pid);
    }
}
