package com.valdadex.teacher.ui.mvp;

/**
 * View side of a presenter: the presenter reports a server message through showMessage.
 */
public interface BaseView<T> {
    void showMessage(String msg);
}
