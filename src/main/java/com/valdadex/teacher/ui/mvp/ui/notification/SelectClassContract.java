/*
 * Declares the view and presenter types that SelectClassActivity and SelectClassPresenter
 * implement. Neither type adds members beyond BaseView and Callback.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import com.valdadex.teacher.ui.mvp.BaseView;
import com.valdadex.teacher.ui.mvp.Callback;

public interface SelectClassContract {

    interface SelectClassView extends BaseView<SelectClassPresenterContract> {

    }

    interface SelectClassPresenterContract extends Callback {

    }
}
