/*
 * Lists the leave requests for the teacher's class and kindergarten, page by page. loadLeaveList
 * sends the current page and size along with the ids from the session. A successful page is
 * appended to the adapter, and a load-more listener is registered that holds that page's
 * LeaveList. When the list is scrolled to the end, onLoadMore uses that page's last flag to end
 * the list, or it bumps page and loads again. The loading indicator opened in onCreate is hidden
 * when any answer, success or error, arrives.
 */
package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.LeaveList;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.utils.DateUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假条: the leave requests parents sent for the children of the teacher's class, page by page
 * (opened from the roll-call menu and by push 501).
 */
public class AskForLeaveActivity extends BaseActivity {

    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    private LeaveAdapter adapter;
    /**
     * The adapter is given this list, so the rows appended by addData go into it.
     */
    private List<LeaveList.DataBean.ContentBean> leaves = new ArrayList<>();
    /** 1-based page number, sent as the "page" query parameter. */
    int page = 1;
    /**
     * 10 rows per request; the server's isLast flag decides when loading ends, not a short page.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_for_leave);
        ButterKnife.bind(this);
        initToolbar(mToolbar, "");
        mTextView.setText("请假条");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LeaveAdapter(R.layout.item_ask_for_leave, leaves);
        mRecyclerView.setAdapter(adapter);
        // The loading indicator is hidden in both callbacks of loadLeaveList.
        showLoading();
        loadLeaveList();
    }

    private void loadLeaveList() {
        GetRequest<String> request = OkGo.get("http://api.school-app.example/attendance/attendance/leave/studentLeaveList");
        request.tag(this);
        request.headers(AppConstants.HEADER_TOKEN, getUserInfo().getToken());
        // Garten and class ids come from UserSession, which uses the chosen class (0 when none)
        // and the chosen or logged-in kindergarten.
        request.params("gartenId", getUserInfo().getGartenId());
        request.params("classId", getUserInfo().getClassId());
        request.params("page", page);
        request.params("size", pageSize);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A body that DateUtils2 does not report as successful adds nothing, and the
                // load-more listener stays as it was.
                if (DateUtils2.isSuccess(response.body())) {
                    LeaveList list = new Gson().fromJson(response.body(), LeaveList.class);
                    // Rows are appended, never replaced, so page 2 follows page 1 in the same
                    // list.
                    adapter.addData(list.getData().getContent());
                    // The listener is registered again after each page so that it carries this
                    // page's LeaveList, and the next load-more checks the right isLast.
                    adapter.setOnLoadMoreListener(AskForLeaveLoadMoreListener.create(AskForLeaveActivity.this, list), mRecyclerView);
                }
                hideLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }
        });
    }

    /** The last page ends the list; otherwise the next page is fetched. */
    void onLoadMore(LeaveList list) {
        // This is the isLast of the page loaded most recently; loadMoreEnd(false) ends loading.
        if (list.getData().isLast()) {
            adapter.loadMoreEnd(false);
        } else {
            // Page is increased before the request. For example, after pages 1 and 2, the next
            // call asks for page 3 with size 10.
            page++;
            loadLeaveList();
        }
    }

    static class LeaveAdapter extends BaseQuickAdapter<LeaveList.DataBean.ContentBean> {

        LeaveAdapter(int layoutResId, List<LeaveList.DataBean.ContentBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LeaveList.DataBean.ContentBean item) {
            helper.setText(R.id.tv_name, item.getStudentName());
            // Leave type 2 shows 病假; any other value, including missing data, shows 事假.
            helper.setText(R.id.tv_type, item.getLeaveType() == 2 ? "病假" : "事假");
            // Shows the period as "start 至 end", for example "2 至 5" when the dates come as those
            // strings.
            helper.setText(R.id.tv_time, item.getStartDate() + " 至 " + item.getEndDate());
            helper.setText(R.id.tv_content, item.getRemark());
            // Parent name and creation time are separated by two spaces.
            helper.setText(R.id.tv_parent, item.getParentName() + "  " + item.getCreateTime());
        }
    }
}
