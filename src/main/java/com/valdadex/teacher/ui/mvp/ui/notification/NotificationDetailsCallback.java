package com.valdadex.teacher.ui.mvp.ui.notification;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.NotifiDetails;
import com.valdadex.teacher.session.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Receives a notice's details: requestDetails asks notice/detail for them, parseDetails turns the
 * body into a list holding the notice (empty when the server refused), and showDetails shows it.
 */
interface NotificationDetailsCallback {
    void showDetails(List details);

    /** Asks for the notice's details on behalf of the screen, which is also the request's tag. */
    static <S extends BaseActivity & NotificationDetailsCallback> void requestDetails(S screen, int noticeId) {
        JSONObject params = new JSONObject();
        try {
            params.put("noticeid", noticeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("http://api.school-app.example/app/service/notice/detail")
                .tag(screen)
                .upJson(params)
                .headers(AppConstants.HEADER_TOKEN, screen.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Observable.just(response.body())
                                .map(NotificationDetailsMapper.getInstance())
                                .subscribe(NotificationDetailsConsumer.of(screen));
                    }
                });
    }

    static List parseDetails(String body) {
        NotifiDetails details = new Gson().fromJson(body, NotifiDetails.class);
        List<NotifiDetails.DataBean> list = new ArrayList<>();
        if (details != null && details.getResult() == 0 && details.getData() != null) {
            list.add(details.getData());
        }
        return list;
    }
}
