/*
 * Passes login credentials to the ApiService and turns the reply into view calls that settle which
 * class or kindergarten the user acts for. A non-zero result only shows the server message. A zero
 * result walks a fixed order of cases: several classes, several kindergartens, one class, one
 * kindergarten, then no classes, with anything else reported as a failure. The multi-entry cases
 * open a selection dialog and leave the choice to the view, while the single and empty cases pick
 * the target directly and go to the main screen.
 */
package com.valdadex.teacher.ui.mvp.ui.login;

import com.valdadex.teacher.entity.Login;
import com.valdadex.teacher.ui.mvp.remote.ApiService;

import java.util.ArrayList;
import java.util.List;

public class LoginPresenterImpl implements ApiService.LoginListener, LoginContract.LoginPresenter {

    private List<String> classNames = new ArrayList<>();
    private String[] classNameArray;
    private List<Login.DataBean.ClasslistBean> classList;
    private List<Login.DataBean.GartenListBean> gartenList;

    private LoginContract.LoginView view;
    private ApiService model;

    public LoginPresenterImpl(LoginContract.LoginView view, ApiService model) {
        this.view = view;
        this.model = model;
    }

    /**
     * Type codes passed to the view are 0 for a class and 1 for a kindergarten. The class list is
     * checked first, so a user with two classes and three kindergartens gets the class dialog.
     * Example: a single class with id 12 becomes onTargetSelected(0, 12, its name), then the
     * kindergarten info, then goToMain.
     */
    @Override
    public void onLoginSuccess(Login info) {
        if (info.getResult() == 0) {
            // Cleared on each successful reply so names from an earlier login do not stay in the
            // dialog list.
            classNames.clear();
            if (info.getData().getClasslist() != null && info.getData().getClasslist().size() > 1) {
                for (int i = 0; i < info.getData().getClasslist().size(); i++) {
                    classNames.add(info.getData().getClasslist().get(i).getClassname());
                    classNameArray = classNames.toArray(new String[classNames.size()]);
                    classList = info.getData().getClasslist();
                }
                // The kindergarten info comes from the top-level gartenid and gartenname, separate
                // from the class chosen in the dialog.
                view.showSelectionDialog(classNameArray, 0, "请选择班级", classList, null);
                view.showGartenInfo(info.getData().getGartenid(), info.getData().getGartenname());
            } else if (info.getData().getGartenlist() != null && info.getData().getGartenlist().size() > 1) {
                for (int i = 0; i < info.getData().getGartenlist().size(); i++) {
                    classNames.add(info.getData().getGartenlist().get(i).getGartenname());
                    classNameArray = classNames.toArray(new String[classNames.size()]);
                    gartenList = info.getData().getGartenlist();
                }
                // The class-list argument is null here, and the kindergarten list is null in the
                // class branch, so the view must read whichever list matches the type code.
                view.showSelectionDialog(classNameArray, 1, "请选择幼儿园", null, gartenList);
            } else if (info.getData().getClasslist().size() == 1) {
                Login.DataBean.ClasslistBean classDetail = info.getData().getClasslist().get(0);
                view.onTargetSelected(0, classDetail.getClassid(), classDetail.getClassname());
                view.showGartenInfo(info.getData().getGartenid(), info.getData().getGartenname());
                view.goToMain();
            } else if (info.getData().getGartenlist().size() == 1) {
                Login.DataBean.GartenListBean gartenDetail = info.getData().getGartenlist().get(0);
                view.onTargetSelected(1, gartenDetail.getGartenid(), gartenDetail.getGartenname());
                view.goToMain();
            } else if (info.getData().getClasslist().size() == 0) {
                view.showGartenInfo(info.getData().getGartenid(), info.getData().getGartenname());
                view.goToMain();
            } else {
                view.showMessage("缺少园所信息");
                view.showLoginError();
            }
        } else {
            view.showMessage(info.getMessage());
        }
    }

    @Override
    public void onSuccess(Object tag) {
        model.cancelRequests(tag);
    }

    @Override
    public void login(String account, String password) {
        model.login(account, password, this);
    }
}
