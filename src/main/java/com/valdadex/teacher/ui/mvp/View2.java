/*
 * The base MVP view contract: every implementer must be able to display a text message.
 */
package com.valdadex.teacher.ui.mvp;

public interface View2<T>{

    void showMessage(String msg);


}
