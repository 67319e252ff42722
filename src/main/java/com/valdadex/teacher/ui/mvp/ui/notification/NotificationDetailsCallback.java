package com.valdadex.teacher.ui.mvp.ui.notification;

import com.google.gson.Gson;
import com.valdadex.teacher.entity.NotifiDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives a notice's details: parseDetails turns the notice/detail body into a list holding the
 * notice (empty when the server refused), and showDetails shows it.
 */
interface NotificationDetailsCallback {
    void showDetails(List details);

    static List parseDetails(String body) {
        NotifiDetails details = new Gson().fromJson(body, NotifiDetails.class);
        List<NotifiDetails.DataBean> list = new ArrayList<>();
        if (details != null && details.getResult() == 0 && details.getData() != null) {
            list.add(details.getData());
        }
        return list;
    }
}
