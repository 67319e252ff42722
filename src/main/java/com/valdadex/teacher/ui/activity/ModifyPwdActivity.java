package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.utils.JsonWrapper;
import com.valdadex.teacher.utils.SpHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码: the old password and the new one twice, opened from SettingPwdActivity with no extras.
 */
public class ModifyPwdActivity extends BaseActivity {

    private EditText editOldPwd;
    private EditText editNewPwd;
    private EditText editSurePwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        ((TextView) findViewById(R.id.textView)).setText("修改密码");
        initToolbar(findViewById(R.id.toolbar), "");
        editOldPwd = findViewById(R.id.edit_old_pwd);
        editNewPwd = findViewById(R.id.edit_new_pwd);
        editSurePwd = findViewById(R.id.edit_sure_pwd);
        findViewById(R.id.btn_change_pwd).setOnClickListener(v -> modifyPassword());
    }

    private void modifyPassword() {
        String oldPwd = editOldPwd.getText().toString().trim();
        String pwd1 = editNewPwd.getText().toString().trim();
        String pwd2 = editSurePwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(pwd1) || TextUtils.isEmpty(pwd2)) {
            showToast("密码不能为空");
            return;
        } else if (!pwd1.equals(pwd2)) {
            showToast("两次输入的密码不一致");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("userid", getUserSession().getUserId());
            params.put("oldpassword", oldPwd);
            params.put("newpassword", pwd2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("http://api.example/app/service/user/teacher/updatepwd")
                .tag(this)
                .headers(AppConstants.KEY_TOKEN, getUserSession().getToken())
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonWrapper jo = JsonWrapper.parse(response.body());
                        if (jo.getInt("result") == 0) {
                            // the stored password is the one a silent re-login sends
                            SpHelper.getInstance(ModifyPwdActivity.this).put(AppConstants.KEY_PASSWORD, pwd2);
                            showToast("修改成功");
                            finish();
                        } else {
                            showToast(jo.getString("message"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("服务器异常");
                    }
                });
    }
}
