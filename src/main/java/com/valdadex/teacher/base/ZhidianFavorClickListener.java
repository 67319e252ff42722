/*
 * Sends a favour request for the zhidian shown in a BaseWebViewActivity when its mFavor icon is
 * tapped. The JSON body carries objid set to the activity's zhidianId and is posted with the
 * session token header. A successful reply hides mFavor and shows the server's message as a toast.
 */
package com.valdadex.teacher.base;

import android.view.View;

import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.utils.JsonWrapper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class ZhidianFavorClickListener implements View.OnClickListener {
    private final BaseWebViewActivity activity;

    private ZhidianFavorClickListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BaseWebViewActivity activity) {
        return new ZhidianFavorClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        JSONObject params = new JSONObject();
        try {
            // The same objid key as the article favour request; only the endpoint tells the two
            // kinds apart.
            params.put("objid", activity.zhidianId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("http://api.teacher.example/teacher/service/knowledge/zhidian/favor")
                .tag(activity)
                .headers(AppConstants.TOKEN, activity.getDataManager().getToken())
                .upJson(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonWrapper wrapper = JsonWrapper.parse(response.body());
                        String message = wrapper.getString("message");

                        // mFavor is hidden on any successful reply, matching how initViews hides
                        // it once favorId is above zero.
                        activity.mFavor.setVisibility(View.GONE);


                        BaseActivity.showToast(message);
                    }

                });
    }
}
