package com.zenratix.kksocialsecurity.utils;

import android.content.Context;

/**
 * Runs doInBackground on a worker thread, with onPreExecute before it and onPostExecute after it
 * on the main thread.
 */
public abstract class BackgroundTask<R> {
    protected final Context context;

    public BackgroundTask(Context context) {
        this.context = context;
    }

    protected void onPreExecute() {
    }

    protected abstract R doInBackground(String... params);

    protected void onPostExecute(R result) {
    }

    public void startTask(final String... params) {
        ThreadUtil.runOnUIThread(() -> {
            onPreExecute();
            ThreadUtil.runOnSubThread(() -> {
                final R result = doInBackground(params);
                ThreadUtil.runOnUIThread(() -> onPostExecute(result));
            });
        });
    }
}
