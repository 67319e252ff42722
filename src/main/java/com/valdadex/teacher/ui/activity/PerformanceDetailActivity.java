/*
 * Shows the details of one performance entry passed in as a serialized record: a total score or an
 * unscored label, followed by a list of its items. onCreate binds the views, initData reads the
 * record and initViews fills the views. initViews dereferences the record, so initData has to run
 * first.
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
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.PerformanceDetailAdapter;
import com.valdadex.teacher.adapter.PerformanceDetailToAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.Performance;

public class PerformanceDetailActivity extends BaseActivity {

  @BindView(R.id.textView)
  TextView textView;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.total_point)
  TextView totalPoint;

  @BindView(R.id.total_no_point)
  TextView totalNoPoint;

  @BindView(R.id.recycleView)
  RecyclerView mRecyclerView;

  private PerformanceDetailAdapter detailAdapter;

  private PerformanceDetailToAdapter toAdapter;

  private Performance.DataBean performance;

  /**
   * 1 when the entry has a leader score, 2 when it has none; handed to whichever adapter is used.
   */
  private int leadType;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_performance_detail);
    ButterKnife.bind(this);
    initData();
    initViews();
  }

  private void initData() {
    performance = (Performance.DataBean) getIntent().getExtras()
        .getSerializable("item");
  }

  private void initViews() {
    textView.setText("详情");
    initToolbar(toolbar, "");
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);
    // With a leader score the total goes into totalPoint; otherwise totalNoPoint shows the
    // unscored text and totalPoint keeps its layout text.
    if (performance.isIsLead()) {
      totalPoint.setText("" + performance.getLeaderTotal());
    } else {
      totalNoPoint.setText("未评分");
    }
    // Entries flagged as self use PerformanceDetailToAdapter with its own row layout, and all
    // others use PerformanceDetailAdapter; both branches set leadType the same way.
    if (performance.isIsSelf()) {
      if (performance.isIsLead()) {
        leadType = 1;
      } else {
        leadType = 2;
      }
      toAdapter = new PerformanceDetailToAdapter(R.layout.item_performance_to_detail, performance.getInfos(), leadType);
      toAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
      mRecyclerView.setAdapter(toAdapter);
    } else if (!performance.isIsSelf()) {
      if (performance.isIsLead()) {
        leadType = 1;
      } else {
        leadType = 2;
      }
      detailAdapter = new PerformanceDetailAdapter(R.layout.item_performance_detail, performance.getInfos(), leadType);
      detailAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
      mRecyclerView.setAdapter(detailAdapter);
    }
  }
}
