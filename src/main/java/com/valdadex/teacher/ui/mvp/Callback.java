/*
 * A one-method hook that takes an untyped result; AnswerDetailContract.Presenter extends it.
 */
package com.valdadex.teacher.ui.mvp;

public interface Callback {
    void onSuccess(Object data);
}
