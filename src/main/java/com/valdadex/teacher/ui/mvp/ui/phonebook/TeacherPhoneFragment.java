/*
 * Shows the teacher phone book as an alphabetically indexed list with SMS and call buttons,
 * leaving out the logged-in teacher. initViews sets up the RecyclerView, adapter and index
 * decoration and then calls loadContacts, whose success callback fills the shared contacts list,
 * sorts it, passes the index letters to the decoration and refreshes the adapter. onItemChildClick
 * routes row taps, sending SMS directly and asking for confirmation before dialing.
 */
package com.valdadex.teacher.ui.mvp.ui.phonebook;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.ContactAdapter;
import com.valdadex.teacher.base.BaseFragment;
import com.valdadex.teacher.entity.ContactBean;
import com.valdadex.teacher.entity.Login;
import com.valdadex.teacher.entity.TeacherPhone;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.utils.ContactUtils;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.DialogUtil;
import com.valdadex.teacher.widget.CustomItemDecoration;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeacherPhoneFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * The same list object is given to the adapter and to the index decoration. loadContacts
     * appends to it in place, and nothing here clears it.
     */
    private List<ContactBean> contacts = new ArrayList<>();
    private CustomItemDecoration customItemDecoration;
    private ContactAdapter contactAdapter;
    /**
     * Set in initViews before the request starts, so the success callback can compare each teacher
     * against it.
     */
    private Login.DataBean loginUser;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_phone, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void sendSms(String phone) {
        // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the number, and
        // nothing is sent automatically.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:" + phone));
        startActivity(intent);
    }

    private void confirmCall(String phone) {
        // Calls are not started here, because TeacherPhoneCallListener opens the dialer only when
        // the dialog invokes its onConfirm.
        DialogUtil.showConfirmDialog(getContext(), "确定要拨打吗?", TeacherPhoneCallListener.create(this, phone));
    }

    @Override
    protected void initViews() {
        initData();
        loginUser = UserSession.getInstance(getContext()).getLogin().getData();
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        contactAdapter = new ContactAdapter(R.layout.item_contract, contacts);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(contactAdapter);
        contactAdapter.openLoadAnimation(1);
        // The decoration must exist before loadContacts runs, because the success callback calls
        // setData on it.
        customItemDecoration = new CustomItemDecoration(getContext());
        mRecyclerView.addItemDecoration(customItemDecoration);
        contactAdapter.setOnItemChildClickListener(this);
        loadContacts();
    }

    private void loadContacts() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Requests a single page of up to 500 teachers, and no later page is asked for, so any
            // beyond the first 500 are not fetched.
            jsonObject.put("curpage", 1);
            jsonObject.put("pagesize", 500);
            jsonObject.put("gartenid", getUserSession().getGardenId());
            jsonObject.put("dimissionstatus", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("https://api.school.example/app/service/user/teacher/list")
                .tag(this)
                .headers(AppConstants.TOKEN, getUserSession().getToken())
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // The body is parsed only when it is non-empty and DateUtils2.isSuccess
                        // accepts it. Otherwise the list is left as it was.
                        if (DateUtils2.isNotEmpty(body)) {
                            if (DateUtils2.isSuccess(body)) {
                                Gson gson = new Gson();
                                TeacherPhone tp = gson.fromJson(response.body(), TeacherPhone.class);
                                for (int i = 0; i < tp.getData().size(); i++) {
                                    // Skip the logged-in teacher
                                    if (tp.getData().get(i).getUserid() != loginUser.getUserid()) {
                                        ContactBean bean = new ContactBean();
                                        bean.setName(tp.getData().get(i).getUsername());
                                        bean.setPhone(tp.getData().get(i).getMobileno());
                                        contacts.add(bean);
                                    }
                                }
                                // Sorting has to come before getIndexLetters and setData, since
                                // the decoration draws its index headers from the list's order.
                                ContactUtils.sortContacts(contacts);
                                String indexLetters = ContactUtils.getIndexLetters(contacts);
                                customItemDecoration.setData(contacts, indexLetters);
                                contactAdapter.notifyDataSetChanged();
                            }
                        }

                        // Runs whether or not the body parsed, so the loading indicator is also
                        // cleared after an empty or unsuccessful response.
                        hideLoading();
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The contact comes from the adapter at the tapped position, and the clicked child view's
        // id picks the action.
        ContactBean contactBean = (ContactBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.iv_duanxin:
                sendSms(contactBean.getPhone());
                break;
            case R.id.iv_dianhua:
                confirmCall(contactBean.getPhone());
                break;
            default:
                break;
        }
    }
}
