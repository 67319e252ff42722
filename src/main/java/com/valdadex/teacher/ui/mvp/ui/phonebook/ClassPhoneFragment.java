/*
 * Fills the parent tab of the phone book with one of two lists, chosen by the session role: a flat
 * contact list for the user's own class, or a list of classes that each open
 * ClassContractActivity. initData picks the mode, builds the matching adapter and starts either
 * loadContacts or loadClasses. The request callback fills the list that adapter was built on and
 * hides the loading indicator shown at the start. Contact rows offer SMS and a confirmed call
 * through onItemChildClick, and class rows open the class screen through onItemClick. Each
 * instance creates only one adapter, and each callback uses the adapter of its own mode.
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
import com.valdadex.teacher.adapter.ClassAdapter;
import com.valdadex.teacher.adapter.ContactAdapter;
import com.valdadex.teacher.base.BaseFragment;
import com.valdadex.teacher.entity.ClassList;
import com.valdadex.teacher.entity.ClassPhone;
import com.valdadex.teacher.entity.ContactBean;
import com.valdadex.teacher.session.AppConstants;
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

/**
 * Handles child clicks in contact mode and whole-row clicks in class mode; initData registers only
 * the listener its mode needs.
 */
public class ClassPhoneFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Set only in class-list mode; it stays null in contact mode.
     */
    private ClassAdapter classAdapter;
    /**
     * Rows of the class adapter; loadClasses adds the response rows through classAdapter.addData.
     */
    private List<ClassList.DataBean> classes = new ArrayList<>();
    /**
     * Set only in contact-list mode, together with itemDecoration.
     */
    private ContactAdapter contactAdapter;
    private CustomItemDecoration itemDecoration;
    /**
     * Contact rows shown by contactAdapter, sorted and then passed to the index decoration after a
     * successful load.
     */
    private List<ContactBean> contacts = new ArrayList<>();


    /**
     * 发送短信
     */
    private void sendSms(String phone) {
        // Opens a messaging app addressed to the number; the user sends the message from there.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        startActivity(intent);
    }

    /**
     * 拨打电话
     */
    private void callPhone(String phone) {
        // Opens the dialer with the number filled in; the call starts only when the user presses
        // call there.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Call Confirm
     */
    private void showCallConfirm(String phone) {
        // The dialog needs the fragment's context, which is available only while the fragment is
        // attached.
        DialogUtil.showConfirmDialog(getContext(), "确定要拨打吗?", () -> callPhone(phone));
    }

    /**
     * 获取班级列表
     */
    private void loadClasses() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gartenid", getUserSession().getGartenId());
            jsonObject.put("curpage", 1);
            // Only the first page, with up to 100 classes, is requested.
            jsonObject.put("pagesize", 100);
            jsonObject.put("graduated", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("https://api.kindergarten.example/app/service/kindergarten/class/extendlist")
                .tag(this)
                .headers(AppConstants.TOKEN_KEY, getUserSession().getToken())   //这里是为了传token
                .upJson(jsonObject).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (DateUtils2.isValidResponse(response.body()) && DateUtils2.isSuccess(response.body())) {
                            ClassList list = new Gson().fromJson(response.body(), ClassList.class);
                            // The parsed classes are appended through the adapter itself, so no
                            // separate notify call follows.
                            classAdapter.addData(list.getData());
                        } else if (DateUtils2.isValidResponse(response.body()) && DateUtils2.isNoData(response.body())) {
                            // A valid response with no data shows the empty view in place of the
                            // class list.
                            classAdapter.setEmptyView(DateUtils2.getEmptyView(getContext(), mRecyclerView));
                        }
                        // Runs after both branches and for any other body, so the indicator from
                        // initData is dismissed.
                        hideLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed class request only dismisses the indicator, and the list stays
                        // empty.
                        hideLoading();
                    }
                });
    }

    /**
     * 加载通讯录信息
     */
    private void loadContacts() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("curpage", 1);
            // Asks for the first page with up to 1000 records, twice the page size
            // ClassContractActivity uses for a single class.
            jsonObject.put("pagesize", 1000);
            jsonObject.put("gartenid", getUserSession().getGartenId());
            // In this mode the class id comes from the user session rather than from a launch
            // bundle.
            jsonObject.put("classid", getUserSession().getClassId());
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
                            // The flattening is the same as in ClassContractActivity: one row per
                            // family member, named student plus appellation, or one row with the
                            // login mobile when the family list is empty. For example, students
                            // with 3 and 0 family members give 4 rows.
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
                            // Sorted before the index letters are computed, so the decoration and
                            // adapter both get the sorted list.
                            ContactUtils.sortContacts(contacts);
                            //更新字母表
                            String letters = ContactUtils.getIndexLetters(contacts);
                            itemDecoration.setData(contacts, letters);
                            contactAdapter.notifyDataSetChanged();
                        } else if (DateUtils2.isValidResponse(response.body()) && DateUtils2.isNoData(response.body())) {
                            // A valid no-data response shows the empty view on the contact
                            // adapter.
                            contactAdapter.setEmptyView(DateUtils2.getEmptyView(getContext(), mRecyclerView));
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed contact request only dismisses the indicator.
                        hideLoading();
                    }
                });
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the returned view becomes the fragment's root,
        // and ButterKnife binds mRecyclerView from it.
        View contentView = inflater.inflate(R.layout.fragment_teacher_phone, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void initData() {
        // Shown before either request starts; only the request callbacks hide it.
        showLoading();
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The role picks the mode; a role that matches neither constant gets no adapter and starts
        // no request.
        if (getUserSession().getRole().intValue() == AppConstants.ROLE_CONTACT_LIST) {
            contactAdapter = new ContactAdapter(R.layout.item_contract, contacts);
            // Contact mode adds both the divider and the letter-index decoration, while class mode
            // adds only the divider.
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            mRecyclerView.setAdapter(contactAdapter);
            contactAdapter.openLoadAnimation(1);
            itemDecoration = new CustomItemDecoration(getContext());
            mRecyclerView.addItemDecoration(itemDecoration);
            contactAdapter.setOnItemChildClickListener(this);
            // Started only after the adapter and decoration exist, because the callback uses both.
            loadContacts();
        } else if (getUserSession().getRole().intValue() == AppConstants.ROLE_CLASS_LIST) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            classAdapter = new ClassAdapter(R.layout.item_class, classes);
            mRecyclerView.setAdapter(classAdapter);
            classAdapter.openLoadAnimation(1);
            classAdapter.setOnItemClickListener(this);
            // Started after classAdapter is set, because its callback adds rows to it.
            loadClasses();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast to ContactBean holds because child-click listening is registered only on the
        // contact adapter.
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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast to ClassList.DataBean holds because row-click listening is registered only on
        // the class adapter.
        ClassList.DataBean item = (ClassList.DataBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // These keys are the ones ClassContractActivity reads in setupViews; renaming either side
        // breaks that screen's request.
        bundle.putString("classid", item.getClassid());
        bundle.putString("classname", item.getClassname());
        openActivity(ClassContractActivity.class, bundle);

    }
}
