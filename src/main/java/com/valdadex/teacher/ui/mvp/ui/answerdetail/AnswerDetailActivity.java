/*
 * Shows one question, passed in as a Zlun.DataBean under the intent extra "answer", and lists its
 * replies page by page in a RecyclerView. The presenter fetches each page and calls showReplies,
 * which appends the rows and records the server's total. onLoadMoreRequested compares that total
 * with the adapter size to decide whether to fetch another page. Tapping a reply's like control
 * flips its like state in place and sends a like or unlike through the presenter. In onCreate,
 * binding and presenter creation must both come before initData, because initData writes to bound
 * views and starts the first load.
 */
package com.valdadex.teacher.ui.mvp.ui.answerdetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.AnswerDetailAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.AnswerReply;
import com.valdadex.teacher.entity.Zlun;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.widget.RecycleItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答详情界面
 */
public class AnswerDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, AnswerDetailContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;//导航
    @BindView(R.id.recycleView)//评论列表
            RecyclerView mRecyclerView;
    @BindView(R.id.tv_sum)
    TextView tvSum;//回答数量
    @BindView(R.id.tv_name)
    TextView tvName;//问答主题
    @BindView(R.id.tv_content)
    TextView tvContent;//问答内容
    @BindView(R.id.tv_kinder)
    TextView tvKinder;//幼儿园
    @BindView(R.id.tv_author)
    TextView tvAuthor;//作者
    @BindView(R.id.tv_time)
    TextView tvTime;//时间
    @BindView(R.id.textView)
    TextView mTextView;//标题

    /**
     * This is the total reply count from the latest page. While it is still 0, a load-more request
     * ends paging at once, because 0 >= 0.
     */
    private int total;
    /**
     * The initially empty list handed to the adapter as its data.
     */
    private List<AnswerReply.DataBean> replies = new ArrayList<>();
    /**
     * Starts at 1 for the first request, and each load-more raises it by one before fetching.
     */
    private int pageIndex = 1;//当前页
    private int pageSize = 10;
    private AnswerDetailAdapter adapter;
    /**
     * initData dereferences this straight away, so the launching intent must carry the question
     * under "answer".
     */
    private Zlun.DataBean answer;
    private AnswerDetailPresenter presenter;

    /**
     * The presenter passes 0 here when a like or unlike request reports success.
     */
    @Override
    public void setResultCode(int result) {
        this.result = result;
    }

    private int result;


    /**
     * Appends this page to the existing rows instead of replacing them. loadMoreComplete ends the
     * current load so that scrolling can request the next page.
     */
    @Override
    public void showReplies(List<AnswerReply.DataBean> data, int total) {
        this.total = total;
        adapter.addData(data);
        adapter.loadMoreComplete();
    }

    /**
     * Delegates to BaseActivity's displayMessage.
     */
    @Override
    public void showMessage(String msg) {
        displayMessage(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_detail);
        // Binding has to happen before initData, which sets text on these fields.
        ButterKnife.bind(this);
        // The presenter must exist before initData, because initViews calls loadReplies.
        presenter = new AnswerDetailPresenter(this, ApiProvider.provide(this));
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // If this extra is missing, the getTitle call below throws a NullPointerException.
        answer = (Zlun.DataBean) getIntent().getSerializableExtra("answer");
        initToolbar(mToolbar, "");//设置导航
        mTextView.setText("启航专家");
        tvName.setText(answer.getTitle());
        tvContent.setText(answer.getContent());
        tvAuthor.setText(answer.getUsername());
        // For example, a replynum of 5 shows as "5个回答".
        tvSum.setText(answer.getReplynum() + "个回答");
        // The relative time is set only when addtime is non-empty; otherwise tvTime keeps its
        // layout text.
        if (!TextUtils.isEmpty(answer.getAddtime())) {
            // Parses addtime with the pattern yyyy-MM-dd HH:mm:ss and formats it relative to now
            // with minute resolution, so a post from 90 seconds ago shows as 1 minute ago in an
            // English locale.
            CharSequence relativeTime = android.text.format.DateUtils.getRelativeTimeSpanString(
                    DateUtils2.stringToMillis(answer.getAddtime(), "yyyy-MM-dd HH:mm:ss"),
                    System.currentTimeMillis(),
                    android.text.format.DateUtils.MINUTE_IN_MILLIS);
            tvTime.setText(String.valueOf(relativeTime));
        }
        initViews();
    }

    /**
     * 初始化列表
     */
    private void initViews() {
        // Requests the first page for this question's discussid; the rows arrive later through
        // showReplies.
        presenter.loadReplies(pageIndex, pageSize, answer.getDiscussid());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        int margin = getResources().getDimensionPixelSize(R.dimen.item_padding);
        // The bottom spacing is 1.2 × item_padding, truncated by the int cast: 10px gives 12, and
        // 11px gives 13.2, which becomes 13.
        mRecyclerView.addItemDecoration(new RecycleItemDecoration(0, 0, 0, (int) (1.2f * margin)));
        adapter = new AnswerDetailAdapter(R.layout.item_answer_reply, replies);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Binding the listener to mRecyclerView lets the adapter call onLoadMoreRequested when the
        // list nears its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // With total 23 and pageSize 10, pages bring 10, 10 and 3 rows, and the next request sees
        // 23 >= 23 and stops. Passing false keeps the end-of-list footer visible.
        if (adapter.getData().size() >= total) {
            adapter.loadMoreEnd(false);
            return;
        }
        pageIndex++;
        presenter.loadReplies(pageIndex, pageSize, answer.getDiscussid());
    }

    /**
     * 点赞---取消点赞
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The views are fetched from the displayed row, so the icon and count change in place
        // without rebinding the row.
        TextView textView = (TextView) this.adapter.getViewByPosition(mRecyclerView, position, R.id.tv_zan_sum);//点赞数量
        AnswerReply.DataBean data = (AnswerReply.DataBean) adapter.getItem(position);
        ImageView imageView = (ImageView) this.adapter.getViewByPosition(mRecyclerView, position, R.id.iv_zan);
        // A likeid above 0 means the reply is liked. The bean and the views change right away, and
        // the request goes out alongside.
        if (data.getLikeid() > 0) {
            data.setLikeid(0);
            data.setLikenum(data.getLikenum() - 1);
            imageView.setImageResource(R.drawable.ic_icon_zan);
            presenter.unlikeReply(data.getReplyid());
            // When the count drops to 0 the label is blanked rather than showing "0赞同"; for
            // example, 3 becomes 2 and shows "2赞同", while 1 becomes an empty label.
            if (data.getLikenum() == 0) {
                textView.setText("");
            } else {
                textView.setText(data.getLikenum() + "赞同");
            }

        } else {

            // Setting likeid to 1 makes the next tap take the unlike branch.
            data.setLikeid(1);
            data.setLikenum(data.getLikenum() + 1);
            imageView.setImageResource(R.drawable.ic_icon_dianzan_copy);
            presenter.likeReply(data.getReplyid());
            textView.setText(data.getLikenum() + "赞同");

        }

    }


}
