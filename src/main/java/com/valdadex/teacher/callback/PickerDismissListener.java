/*
 * Callback that receives one result as an untyped Object, which callers must cast.
 */
package com.valdadex.teacher.callback;

public interface PickerDismissListener {
    void onResult(Object result);
}
