package com.valdadex.teacher.ui.mvp;

/**
 * The view side of a presenter: presenters report messages for the user through showMessage.
 */
public interface BaseView<T> {
    void showMessage(String msg);
}
