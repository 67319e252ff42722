/*
 * Callback that delivers a single int value to its implementer.
 */
package com.valdadex.teacher.callback;

public interface IntCallback {
    void onValue(int i);
}
