/*
 * Moves module start-up off the calling thread: onCreate starts an AsyncTask whose background work
 * calls asynCreate, and onCreate returns at once.
 */
package com.lorvinix.library.base;

import android.os.AsyncTask;

public abstract class BaseApplicationImpl implements ApplicationImpl {

    @Override
    public void onCreate(final IApplication application) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                asynCreate(application);
                return null;
            }
        }.execute(0);
    }


    /**
     * Runs on a background thread, so implementations must not touch views and may still be
     * running after onCreate has returned.
     */
    protected abstract void asynCreate(IApplication application);
}
