/*
 * A Runnable that calls the activity's requestNoticeList when run, so the call can be posted or
 * scheduled instead of made directly.
 */
package com.valdadex.teacher.ui.activity;

final class MainActivityFirstTaskRunnable implements Runnable {
    private final MainActivity activity;

    private MainActivityFirstTaskRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(MainActivity activity) {
        return new MainActivityFirstTaskRunnable(activity);
    }

    @Override
    public void run() {
        activity.requestNoticeList();
    }
}
