package com.zenvelia.library.utils;

import android.os.AsyncTask;

/**
 * AsyncTask with named hooks: runTask runs in the background, onTaskProgress and onTaskFinished
 * on the main thread.
 */
public abstract class BaseAsyncTask extends AsyncTask<Object, Object, Object> {

    public final void start(Object... args) {
        execute(args);
    }

    protected abstract Object runTask(Object[] args);

    protected void onTaskProgress(Object[] values) {
    }

    protected void onTaskFinished(Object result) {
    }

    protected final void postProgress(Object... values) {
        publishProgress(values);
    }

    @Override
    protected final Object doInBackground(Object... args) {
        return runTask(args);
    }

    @Override
    protected final void onProgressUpdate(Object... values) {
        onTaskProgress(values);
    }

    @Override
    protected final void onPostExecute(Object result) {
        onTaskFinished(result);
    }
}
