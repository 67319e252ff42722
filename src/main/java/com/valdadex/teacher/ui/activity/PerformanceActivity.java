/*
 * Lists the signed-in user's performance results fetched from a server and opens a detail screen
 * for the tapped entry. onCreate binds the views and titles the toolbar. initViews then sets up
 * the list backed by dataList and starts loadPerformance, whose callback appends the returned
 * entries to the adapter. A tap hands the whole record to PerformanceDetailActivity.
 */
package com.valdadex.teacher.ui.activity;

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
import com.valdadex.teacher.adapter.PerformanceAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.Performance;
import com.valdadex.teacher.session.AppConstants;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class PerformanceActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

  @BindView(R.id.textView)
  TextView textView;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.recycleView)
  RecyclerView mRecyclerView;

  private PerformanceAdapter adapter;

  /**
   * Backs the adapter; addData in the request callback appends to this list, so it starts empty
   * and grows only from server replies.
   */
  private List<Performance.DataBean> dataList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.common_recycleview);
    ButterKnife.bind(this);
    textView.setText("我的绩效");
    initToolbar(toolbar, "");
    initViews();
  }

  private void initViews() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    mRecyclerView.setLayoutManager(layoutManager);
    adapter = new PerformanceAdapter(R.layout.item_performance, dataList);
    adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    mRecyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(this);
    loadPerformance();
  }

  /**
   * 设置查询条件，获取数据列表
   */
  public void loadPerformance() {
    // GET with the user id appended to the path and the session token sent as a header; the
    // request is tagged with this activity.
    OkGo.<String>get("http://203.0.113.1/meritpay/rostercriterion/getGradeResultByClient/" + getUserPrefs().getUserId())
        .tag(this)
        .headers(AppConstants.KEY_TOKEN, getUserPrefs().getToken())
        .execute(new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        Performance performance = new Gson().fromJson(response.body(), Performance.class);
        // A result of -1 means the results are not made public, so only a toast is shown and
        // nothing is added to the list.
        if (performance.getResult() == -1) {
          showToast("绩效设置为不公开结果");
        } else if (performance.getData() != null) {
          // A refused call (such as a lapsed session, -901) carries no data.
          adapter.addData(performance.getData());
        }
      }
    });
  }

  /**
   * The clicked DataBean travels under the key item, which PerformanceDetailActivity reads back
   * with getSerializable.
   */
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Performance.DataBean item = (Performance.DataBean) adapter.getItem(position);
    Bundle b = new Bundle();
    b.putSerializable("item", item);
    openActivity(PerformanceDetailActivity.class, b);
  }
}
