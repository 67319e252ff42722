/*
 * Shows the contacts of one class picked elsewhere, and lets the user text or call any of them.
 * onCreate binds the views and shows a loading indicator. setupViews reads the class id and name
 * from the launch bundle, wires the RecyclerView, adapter and letter-index decoration, and then
 * calls loadContacts. The request callback turns each student and their family members into
 * contact rows, sorts them, hands them to the decoration and hides the indicator. The contacts
 * list and itemDecoration are shared between setup and the callback, so both must exist before the
 * request is sent.
 */
package com.valdadex.teacher.ui.mvp.ui.phonebook;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.ContactAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.ClassPhone;
import com.valdadex.teacher.entity.ContactBean;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.utils.ContactUtils;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.DialogUtil;
import com.valdadex.teacher.widget.CustomItemDecoration;
import com.valdadex.teacher.widget.StatusBarUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the child-click listener so that the SMS and call icons inside each contact row both
 * reach onItemChildClick.
 */
public class ClassContractActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Class whose contacts are fetched; setupViews reads it from the launch bundle and
     * loadContacts sends it as the classid field of the request.
     */
    private String classId;
    /**
     * Rows shown by contactAdapter and passed to the index decoration; the success callback adds
     * to this list and then notifies the adapter.
     */
    private List<ContactBean> contacts = new ArrayList<>();
    private ContactAdapter contactAdapter;
    /**
     * Draws the letter index over the list; it only gets data after a successful load.
     */
    private CustomItemDecoration itemDecoration;

    /**
     * 发送短信
     */
    private void sendSms(String phone) {
        // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the number; nothing
        // is sent until the user sends it there.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        startActivity(intent);
    }

    /**
     * 拨打电话
     */
    private void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still starts
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Call Confirm
     */
    private void showCallConfirm(String phone) {
        // Unlike SMS, a call first goes through a confirm dialog, with callPhone passed as the
        // dialog's action.
        DialogUtil.showConfirmDialog(this, "确定要拨打吗?", () -> callPhone(phone));
    }

    private void setupViews() {
        initToolbar(mToolbar, "");
        // The keys classid and classname must match the ones ClassPhoneFragment puts in the bundle
        // when it opens this screen.
        classId = getBundleString("classid");
        String className = getBundleString("classname");
        mTextView.setText(className);

        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter is built on the contacts field, which the request callback fills before it
        // calls notifyDataSetChanged.
        contactAdapter = new ContactAdapter(R.layout.item_contract, contacts);
        mRecyclerView.setAdapter(contactAdapter);
        contactAdapter.openLoadAnimation(1);
        // Created before loadContacts runs, because the success callback passes the loaded rows to
        // it.
        itemDecoration = new CustomItemDecoration(this);
        mRecyclerView.addItemDecoration(itemDecoration);
        contactAdapter.setOnItemChildClickListener(this);

        // Runs last, after classId is read and the adapter and decoration exist, because the
        // request and its callback use all three.
        loadContacts();
    }

    /**
     * 加载通讯录信息
     */
    private void loadContacts() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only page 1, with up to 500 student records, is requested, so this screen lists at
            // most that first page.
            jsonObject.put("curpage", 1);
            jsonObject.put("pagesize", 500);
            jsonObject.put("gartenid", getUserSession().getGartenId());
            jsonObject.put("classid", classId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("https://api.kindergarten.example/app/service/student/list")
                .tag(this)
                .headers(AppConstants.TOKEN_KEY, getUserSession().getToken())   //这里是为了传token
                .upJson(jsonObject).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (DateUtils2.isSuccess(response.body()) && DateUtils2.isValidResponse(response.body())) {
                            ClassPhone phone = new Gson().fromJson(response.body(), ClassPhone.class);
                            // Each student gives one contact per family member, named student name
                            // plus appellation and carrying that member's mobile number. A student
                            // with no family entries gives one contact with the student's login
                            // mobile. For example, students with 2, 0 and 1 family members yield 2
                            // + 1 + 1 = 4 rows.
                            for (int i = 0; i < phone.getData().size(); i++) {
                                if (phone.getData().get(i).getFamilylist().size() > 0) {
                                    for (int j = 0; j < phone.getData().get(i).getFamilylist().size(); j++) {
                                        ContactBean bean = new ContactBean();
                                        bean.setName(phone.getData().get(i).getStudentname() + phone.getData().get(i).getFamilylist().get(j).getAppellation());
                                        bean.setPhone(phone.getData().get(i).getFamilylist().get(j).getMobileno());
                                        contacts.add(bean);
                                    }
                                } else {
                                    ContactBean bean = new ContactBean();
                                    bean.setName(phone.getData().get(i).getStudentname());
                                    bean.setPhone(phone.getData().get(i).getLoginmobile());
                                    contacts.add(bean);
                                }
                            }
                            // Sorting happens before the index letters are computed and before the
                            // decoration and adapter are updated, so the index is built from the
                            // sorted list.
                            ContactUtils.sortContacts(contacts);
                            //更新字母表
                            String letters = ContactUtils.getIndexLetters(contacts);
                            itemDecoration.setData(contacts, letters);
                            contactAdapter.notifyDataSetChanged();
                        } else if (DateUtils2.isValidResponse(response.body()) && DateUtils2.isNoData(response.body())) {
                            contactAdapter.setEmptyView(DateUtils2.getEmptyView(ClassContractActivity.this, mRecyclerView));
                        }
                        // Reached on both success branches and on a non-matching body, so the
                        // indicator shown in onCreate is dismissed whatever the body holds.
                        hideLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only dismisses the indicator here, beyond what the base
                        // callback does; the list stays as it was.
                        super.onError(response);
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain textView, toolbar and recycleView, which ButterKnife.bind looks
        // up next.
        setContentView(R.layout.common_recycleview);
        ButterKnife.bind(this);
        if (StatusBarUtils.isTranslucent(this)) {
            StatusBarUtils.applyPadding(findViewById(android.R.id.content));
        }
        // Shown before setupViews starts the request; either request callback hides it.
        showLoading();
        setupViews();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both icons act on the phone number of the tapped row; a click on any other child view
        // falls through the switch and does nothing.
        ContactBean contract = (ContactBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.iv_duanxin:
                sendSms(contract.getPhone());
                break;
            case R.id.iv_dianhua:
                showCallConfirm(contract.getPhone());
                break;
        }
    }
}
