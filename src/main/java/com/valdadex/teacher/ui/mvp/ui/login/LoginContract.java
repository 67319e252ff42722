/*
 * Defines the contract between the login screen and its presenter: the presenter takes credentials
 * through login and, as a Callback, answers by calling the view's error, selection-dialog, target,
 * kindergarten-info and navigation methods.
 */
package com.valdadex.teacher.ui.mvp.ui.login;

import com.valdadex.teacher.entity.Login;
import com.valdadex.teacher.ui.mvp.Callback;
import com.valdadex.teacher.ui.mvp.View2;

import java.util.List;

public interface LoginContract {

    interface LoginView extends View2<LoginPresenter> {
        void showLoginError();

        void onTargetSelected(int type, int id, String name);

        void showGartenInfo(int gartenId, String name);

        void showSelectionDialog(String[] items,
                                 int type, String title,
                                 List<Login.DataBean.ClasslistBean> classList,
                                 List<Login.DataBean.GartenListBean> gartenList);

        void goToMain();
    }

    interface LoginPresenter extends Callback {
        void login(String phone, String password);
    }
}
