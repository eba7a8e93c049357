package com.zenvelia.library.activitys;

import android.app.Activity;
import android.app.Application;

import com.e.a.a.a.b.a.h;
import com.e.a.a.a.b.f_2;
import com.e.a.a.a.b.g_2;
import com.e.a.a.a.c.g;
import com.zenvelia.library.utils.AppExitable;
import com.zenvelia.library.utils.ConfigManager;
import com.zenvelia.library.utils.LogUtils;

import java.util.Stack;

public abstract class BaseApplication extends Application implements AppExitable {

    private Stack<Activity> activityStack = new Stack<Activity>();
    private int cacheSize = (int) Runtime.getRuntime().maxMemory() / 8;


    protected abstract void initComponents();

    protected abstract void onBeforeExit();

    protected abstract String getLogTag();

    protected abstract boolean isDebugMode();

    protected abstract String getChannelName();

    @Override
    public void onCreate() {
        super.onCreate();

        // global image loader configuration
        g_2 config = new com.e.a.a.a.b.h(this.getApplicationContext())
                .a(new com.e.a.a.a.a.a.a.b(g.a(this.getApplicationContext())))
                .a()
                .a(cacheSize)
                .b()
                .a(h.LIFO)
                .c()
                .d()
                .e();
        f_2.a().a(config);

        this.getApplicationContext();
        ConfigManager.getInstance().init(this);
        this.getApplicationContext();
        ConfigManager.getInstance().setLogTag(this.getLogTag());
        LogUtils.init(isDebugMode(), "Life");

        this.initComponents();

    }


    @Override
    public final void exitApp() {
        this.onBeforeExit();

        if (this.activityStack != null) {
            while (!this.activityStack.isEmpty()) {
                Activity activity = this.activityStack.remove(this.activityStack.size() - 1);
                activity.finish();
            }
        }

        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
    }
}
