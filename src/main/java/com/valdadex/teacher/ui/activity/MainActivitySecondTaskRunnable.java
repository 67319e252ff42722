/*
 * Wraps the activity's refreshFeedBadge in a Runnable so it can be posted or scheduled; running it
 * does nothing else.
 */
package com.valdadex.teacher.ui.activity;

final class MainActivitySecondTaskRunnable implements Runnable {
    private final MainActivity activity;

    private MainActivitySecondTaskRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(MainActivity activity) {
        return new MainActivitySecondTaskRunnable(activity);
    }

    @Override
    public void run() {
        activity.refreshFeedBadge();
    }
}
