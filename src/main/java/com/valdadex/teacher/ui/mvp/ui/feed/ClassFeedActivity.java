package com.valdadex.teacher.ui.mvp.ui.feed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.ClassFeedAdapter;
import com.valdadex.teacher.adapter.ImageGridAdapter;
import com.valdadex.teacher.adapter.ViewClassInfoAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.ClassFeed;
import com.valdadex.teacher.entity.ClassList;
import com.valdadex.teacher.entity.FeedMsg;
import com.valdadex.teacher.entity.Images;
import com.valdadex.teacher.entity.LikeList;
import com.valdadex.teacher.entity.Login;
import com.valdadex.teacher.entity.NewFeed;
import com.valdadex.teacher.entity.ReplyList;
import com.valdadex.teacher.entity.Tip;
import com.valdadex.teacher.gen.FeedMsgDao;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.ui.activity.FeedMsgActivity;
import com.valdadex.teacher.ui.activity.ImagesActivity;
import com.valdadex.teacher.ui.activity.VideoPlayActivity;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.DialogUtil;
import com.valdadex.teacher.widget.CommentDialog;
import com.valdadex.teacher.widget.NestFullListView;
import com.valdadex.teacher.widget.RecycleItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows feeds for the whole kindergarten or for one class, depending on user type. Presenter
 * callbacks store their results in fields that the click handlers read after each request.
 */
public class ClassFeedActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, ImageGridAdapter.FeedDataListener, ClassFeedContract.ClassFeedView {

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.title)
    TextView mTextView;//班级名称
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.iv_new_task)
    ImageView ivNewTask;
    private View popupView;
    private PopupWindow popupWindow;
    private TextView newMessageCountView;
    private ViewClassInfoAdapter classInfoAdapter;
    private Integer feedScope;
    private String classId;
    ClassFeedPresenterImpl feedPresenter;

    /**
     * These are written only by the presenter callbacks showLikeResult, showReplyId and
     * showUnlikeResult.
     */
    private int likeResult,replyId,unlikeResult;

    ClassFeedAdapter feedAdapter;
    List<ClassFeed.DataBean> feedList = new ArrayList<>();
    private TextView likeContentView;
    private ImageView likeIconView;

    /**
     * Paging starts at page 1. totalCount is the server total from the last response. With 45
     * feeds and pageSize 20, pages 1 to 3 load, then load-more ends.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private int totalCount;

    /**
     * True means the class popup is closed, so the next title tap opens it. dismissPopup flips it
     * as well.
     */
    private boolean titleExpanded = true;
    private Login.DataBean loginUser;
    private int currentUserId;
    private List<ClassList.DataBean> classList = new ArrayList<>();
    private List<Images> imageList = new ArrayList<>();
    private NestFullListView commentListView;
    private FeedMsgDao feedMsgDao;
    /**
     * Set by showDeleteResult. A value of 0 is treated as success when a delete is confirmed.
     */
    int resultCode;
    String resultMessage;

    /**
     * Set by showReplyId. A value of 0 means the reply was accepted, and only then is it added to
     * the list on screen.
     */
    private int replyStatus;

    /** The comment or reply just added to the list; showReplyId gives it the server's id. */
    private ReplyList sentReply;

    /**
     * Builds a new popup each time it is shown. classList is cleared first so the rows appended by
     * showClassList start from an empty list. It requests page 1 of up to 30 classes.
     */
    private void showClassPopup(View view) {
        popupView = LayoutInflater.from(this).inflate(R.layout.view_class_info, null);
        LinearLayout llayoutRoot = popupView.findViewById(R.id.llayout_root);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        classList.clear();
        feedPresenter.loadClassList(getUserSession().getKindergartenId(), 1, 30);
        classInfoAdapter = new ViewClassInfoAdapter(R.layout.item_class_info, classList);
        recyclerView.setAdapter(classInfoAdapter);
        classInfoAdapter.setOnItemClickListener(itemClickListener);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(ClassFeedDismissListener.create(this));
        llayoutRoot.setOnClickListener(ClassFeedClickListener.create(this));
        popupWindow.showAsDropDown(view);
    }

    BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ClassList.DataBean dataBean = (ClassList.DataBean) adapter.getItem(position);
            mTextView.setText(dataBean.getClassname());
            // The whole-kindergarten row that showClassList adds has an empty class id, the same
            // value initTitle uses for school users.
            classId = String.valueOf(dataBean.getClassid());
            showLoading();
            mRecyclerView.scrollToPosition(0);
            // replaceFeeds may have given the adapter a list other than feedList, so its own list
            // is cleared and the next appendFeeds appends to an empty list.
            feedAdapter.getData().clear();
            feedAdapter.notifyDataSetChanged();
            pageIndex = 1;
            feedPresenter.loadFeedPage(pageIndex, pageSize, getUserSession().getKindergartenId(), classId);
            dismissPopup();
        }
    };

    // Tapping the popup's root area closes the popup
    static void onPopupRootClick(ClassFeedActivity activity, View view) {
        activity.dismissPopup();
    }

    // Runs once the delete dialog has been confirmed
    static void onDeleteConfirmed(ClassFeedActivity activity, ClassFeed.DataBean classFeedBean) {
        // Reads resultCode and resultMessage as last stored by showDeleteResult.
        activity.feedPresenter.deleteFeed(classFeedBean.getShowid());
        if (activity.resultCode == 0) {
            int position = DateUtils2.getPosition(classFeedBean, activity.feedAdapter);
            activity.feedAdapter.remove(position);
            // Refreshes the rows after the removed one so their bound positions shift down. This
            // is skipped when the removed row was the last one.
            if (position != activity.feedList.size()) {
                activity.feedAdapter.notifyItemRangeChanged(position, activity.feedAdapter.getData().size() - position);
            }
        } else {
            activity.showToast(activity.resultMessage);
        }
    }

    // Opening the message list removes the "new messages" header
    static void onNewMessageHeaderClick(ClassFeedActivity activity, View headView) {
        // Request code 555 is matched in onActivityResult, which adds the header back on
        // RESULT_OK.
        activity.feedAdapter.removeHeaderView(headView);
        activity.openActivityForResult(FeedMsgActivity.class, 555);
    }

    @OnClick({R.id.title, R.id.image_back, R.id.iv_new_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title:
                if (titleExpanded) {
                    showClassPopup(mToolbar);
                    titleExpanded = !titleExpanded;
                } else {
                    titleExpanded = !popupWindow.isShowing();
                    dismissPopup();
                }
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.iv_new_task:
                openActivity(BuildFeedActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 555 && resultCode == RESULT_OK) {
            showNewMessageHeader();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_feed);
        ButterKnife.bind(this);
        // Unregistered in onDestroy. NewFeed and Tip events are delivered on the main thread.
        EventBus.getDefault().register(this);
        loginUser = UserSession.getInstance(this).getLogin().getData();
        feedPresenter = new ClassFeedPresenterImpl(this, ApiProvider.provide(this));
        feedMsgDao = UserSession.getInstance(this).getDaoSession().getFeedMsgDao();
        // initTitle must run first, because it sets feedScope and classId, which the first load
        // uses.
        initTitle();
        initRecyclerView();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A static registration: image and video taps from ImageGridAdapter arrive in onItemClick.
        ImageGridAdapter.setClickListener(this);
    }

    private void initTitle() {
        feedScope = getUserSession().getUserType();
        int tempClass = AppConstants.USER_TYPE_SCHOOL;
        // feedScope is an Integer unboxed for this comparison, so a null user type throws here.
        if (feedScope == tempClass) {
            mTextView.setText("全园班级动态");
            ivNewTask.setVisibility(View.GONE);
            classId = "";
        } else if (feedScope == AppConstants.USER_TYPE_CLASS) {
            classId = String.valueOf(getUserSession().getClassId());
            mTextView.setText("班级动态");
            imageView.setVisibility(View.GONE);
            // ButterKnife attached the title click earlier in onCreate. Clearing it here stops
            // class users from opening the class popup.
            mTextView.setOnClickListener(null);
        }
    }

    private void initRecyclerView() {
        showLoading();
        // For user types other than school or class, no feeds are requested.
        if (feedScope == AppConstants.USER_TYPE_SCHOOL) {
            feedList.clear();
            feedPresenter.loadFeedPage(pageIndex, pageSize, getUserSession().getKindergartenId(), classId);
        } else if (feedScope == AppConstants.USER_TYPE_CLASS) {
            feedList.clear();
            feedPresenter.loadFeedPage(pageIndex, pageSize, getUserSession().getKindergartenId(), classId);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ClassFeedActivity.this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        int padding = getResources().getDimensionPixelSize(R.dimen.item_padding);
        // The bottom gap is 1.2 times item_padding, truncated to an int. A padding of 13px gives
        // 15px.
        mRecyclerView.addItemDecoration(new RecycleItemDecoration(0, 0, 0, (int) (1.2f * padding)));
        feedAdapter = new ClassFeedAdapter(R.layout.item_baby, feedList);
        mRecyclerView.setAdapter(feedAdapter);
        feedAdapter.setOnLoadMoreListener(this, mRecyclerView);
        feedAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        feedAdapter.setOnItemChildClickListener(this);
        feedAdapter.setOnCommentClickListener(commentClickListener);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Needs feedAdapter, so it must come after the adapter is created.
        showNewMessageHeader();
    }


    private void showNewMessageHeader() {
        // Role 1 reads messages by kindergarten id and has pull-to-refresh turned off. Role 2
        // reads them by class id. Any other role keeps the previous currentUserId.
        if (loginUser.getRole() == AppConstants.ROLE_GARTEN) {
            currentUserId = UserSession.getInstance(this).getKindergartenId();
            mSwipeRefreshLayout.setEnabled(false);
        } else if (loginUser.getRole() == AppConstants.ROLE_TEACHER) {
            currentUserId = UserSession.getInstance(this).getClassId();
        }
        List<FeedMsg> feedMsgs = feedMsgDao.queryBuilder().where(FeedMsgDao.Properties.isRead.eq(false), FeedMsgDao.Properties.userId.eq(currentUserId)).build().list();
        // The header is added only when there are unread messages for currentUserId. Each call
        // adds another header.
        if (feedMsgs.size() > 0) {
            View headView = LayoutInflater.from(this).inflate(R.layout.item_new_msg, (ViewGroup) mRecyclerView.getParent(), false);
            newMessageCountView = headView.findViewById(R.id.tv_msg);
            newMessageCountView.setText(feedMsgs.size() + "条新消息");
            feedAdapter.addHeaderView(headView);
            headView.setOnClickListener(ClassFeedAddClickListener.create(this));
        }
    }

    ClassFeedAdapter.CommentClickListener commentClickListener = new ClassFeedAdapter.CommentClickListener() {
        @Override
        public void onCommentClick(NestFullListView nestFullListView, View itemView, final int position) {
            // The row's tag holds its feed, and position indexes that feed's reply list.
            final ClassFeed.DataBean bean = (ClassFeed.DataBean) itemView.getTag();
            final ReplyList replyList = bean.getReplylist().get(position);
            // Tapping your own reply opens no dialog.
            if (replyList.getAdduser() != UserSession.getInstance(ClassFeedActivity.this).getUserId()) {
                CommentDialog.show(2, ClassFeedActivity.this, mRecyclerView, nestFullListView, replyList, new CommentDialog.CommentSubmitListener() {
                    @Override
                    public void onSubmit(String commentContent) {
                        // The new reply's parent is the tapped reply. replyStatus is whatever
                        // showReplyId last stored; showReplyId gives the new reply its own id.
                        feedPresenter.replyFeed(bean.getShowid(), commentContent, replyList.getReplyid(), replyList.getAdduser(), replyList.getAddusername());
                        if (replyStatus == 0) {
                            ReplyList newReplyBean = new ReplyList();
                            newReplyBean.setContent(commentContent);
                            newReplyBean.setParentuserid(replyList.getAdduser());
                            newReplyBean.setParentusername(replyList.getAddusername());
                            newReplyBean.setAdduser(getUserSession().getUserId());
                            newReplyBean.setAddusername(getUserSession().getUserName());
                            newReplyBean.setParentid(replyList.getReplyid());
                            sentReply = newReplyBean;
                            bean.getReplylist().add(newReplyBean);
                            nestFullListView.refresh();
                        }
                    }
                });
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ImageGridAdapter.setClickListener(null);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void appendFeeds(List<ClassFeed.DataBean> beanList, int count) {
        // Appends one page. A total of 0 shows the empty view instead.
        totalCount = count;
        if (count > 0) {
            feedAdapter.addData(beanList);
            feedAdapter.loadMoreComplete();
        } else {
            feedAdapter.setEmptyView(DateUtils2.getEmptyView(this, mRecyclerView));
        }
        hideLoading();
    }


    @Override
    public void showLikeResult(int likeResult) {
        this.likeResult = likeResult;
    }

    @Override
    public void replaceFeeds(List<ClassFeed.DataBean> bean, int count) {
        // Replaces the whole list with page 1 and stops the refresh spinner.
        totalCount = count;
        if (count > 0) {
            feedAdapter.setNewData(bean);
            feedAdapter.loadMoreComplete();
        } else {
            feedAdapter.setEmptyView(DateUtils2.getEmptyView(this, mRecyclerView));
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showReplyId(int replyStatus, int replyId) {
        this.replyStatus = replyStatus;
        this.replyId = replyId;
        if (sentReply != null) {
            sentReply.setReplyid(replyId);
            sentReply = null;
        }
    }

    @Override
    public void showDeleteResult(int resultCode, String msg) {
        this.resultCode = resultCode;
        this.resultMessage = msg;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewFeed feed) {
        // A new feed reloads from page 1, replacing the list.
        if (feed != null) {
            feedList.clear();
            feedAdapter.notifyDataSetChanged();
            pageIndex = 1;
            feedPresenter.reloadFeeds(pageIndex, pageSize, getUserSession().getKindergartenId(), classId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Tip tip) {
        if (tip != null) {
            // Only tip 6 is handled. With no header yet, one is added; otherwise the count is
            // updated.
            if (tip.getTip() == 6) {
                if (feedAdapter.getHeaderLayoutCount() == 0) {
                    showNewMessageHeader();
                } else {
                    // This count takes every unread message, with no userId filter.
                    List<FeedMsg> feedMsgs = feedMsgDao.queryBuilder().where(FeedMsgDao.Properties.isRead.eq(false)).build().list();
                    newMessageCountView.setText(feedMsgs.size() + "条新消息");
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position counts data items only. toggleLike and showCommentInput add 1 when a header
        // is present.
        ClassFeed.DataBean classFeedBean = (ClassFeed.DataBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_delete:
                confirmDelete(classFeedBean);
                break;
            case R.id.item_feed_like:
                toggleLike(classFeedBean, position);
                break;
            case R.id.item_feed_comment:
                showCommentInput(classFeedBean, view, position);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Stops once the adapter holds totalCount items. Passing false keeps the end footer
        // visible.
        if (feedAdapter.getData().size() >= totalCount) {
            feedAdapter.loadMoreEnd(false);
        } else {
            pageIndex++;
            if (feedScope == AppConstants.USER_TYPE_SCHOOL) {
                feedPresenter.loadFeedPage(pageIndex, pageSize, getUserSession().getKindergartenId(), classId);
            } else if (feedScope == AppConstants.USER_TYPE_CLASS) {
                feedPresenter.loadFeedPage(pageIndex, pageSize, getUserSession().getKindergartenId(), classId);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Re-registering the listener restarts load-more after a previous loadMoreEnd.
        pageIndex = 1;
        int tempClass = AppConstants.USER_TYPE_SCHOOL;
        if (feedScope == tempClass) {
            feedPresenter.reloadFeeds(pageIndex, pageSize, getUserSession().getKindergartenId(), classId);
        } else if (feedScope == AppConstants.USER_TYPE_CLASS) {
            feedPresenter.reloadFeeds(pageIndex, pageSize, getUserSession().getKindergartenId(), classId);
        }
        feedAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void showClassList(List<ClassList.DataBean> list) {
        // Inserts a "全园" entry with an empty class id at the top of the list it receives.
        ClassList.DataBean defaultData = new ClassList.DataBean();
        defaultData.setClassname("全园");
        defaultData.setClassid("");
        list.add(0, defaultData);
        classInfoAdapter.addData(list);
    }


    @Override
    public void onItemClick(List<String> images, int position, View itemView) {
        //视频播放
        if (images.size() == 1 && (images.get(0)).contains(".mp4")) {
            Bundle bundle = new Bundle();
            bundle.putString("path", "http://cdn.example" + "/" + images.get(0));
            openActivity(VideoPlayActivity.class, bundle);
        } else {
            //动态图片
            imageList.clear();
            for (int i = 0; i < images.size(); i++) {
                String url = images.get(i);
                int[] location = new int[2];
                // Every image carries the same bounds, those of the whole item view.
                itemView.getLocationInWindow(location);
                int locationX = location[0];
                int locationY = location[1];
                int viewHeight = itemView.getHeight();
                int viewWidth = itemView.getWidth();
                Images image = new Images("http://cdn.example" + "/" + url, viewWidth, viewHeight, locationX, locationY);
                imageList.add(image);
            }
            Bundle bundle = new Bundle();
            // The cast relies on ArrayList being Serializable, and Images must be too.
            bundle.putSerializable("data", (Serializable) imageList);
            bundle.putInt("position", position);
            bundle.putInt("type", 2);
            Intent intent = new Intent(this, ImagesActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            // Suppresses the system transition between the two screens.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void showUnlikeResult(int unlikeResult) {
            this.unlikeResult = unlikeResult;
    }

    private void confirmDelete(final ClassFeed.DataBean classFeedBean) {
        DialogUtil.showConfirmDialog(this, "确定删除吗?", ClassFeedBeanCallback.create(this, classFeedBean));
    }

    /**
     * Updates the like list and views at once, before any response, keeping the current user at
     * index 0. A leading space is replaced by the like icon. With likes [me, B, C], a tap removes
     * me and shows icon + "B,C".
     */
    private void toggleLike(ClassFeed.DataBean classFeedBean, int position) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(" ");
        // A header view shifts adapter positions by one
        if (feedAdapter.getHeaderLayoutCount() > 0) {
            // The header row shifts view positions by one, so data position 2 is view position 3.
            likeContentView = (TextView) feedAdapter.getViewByPosition(mRecyclerView, position + 1, R.id.item_feed_like_content);
            likeIconView = (ImageView) feedAdapter.getViewByPosition(mRecyclerView, position + 1, R.id.item_feed_like);
        } else {
            likeContentView = (TextView) feedAdapter.getViewByPosition(mRecyclerView, position, R.id.item_feed_like_content);
            likeIconView = (ImageView) feedAdapter.getViewByPosition(mRecyclerView, position, R.id.item_feed_like);
        }
        Integer userId = getUserSession().getUserId();
        //自己没有点赞
        if (classFeedBean.getLikelist() == null || classFeedBean.getLikelist().size() == 0) {
            likeContentView.setVisibility(View.VISIBLE);
            feedPresenter.likeFeed(classFeedBean.getShowid());
            likeIconView.setImageResource(R.drawable.ic_icon_dianzan_copy);
            LikeList likeList = new LikeList();
            likeList.setUserid(userId);
            likeList.setUsername(getUserSession().getUserName());
            classFeedBean.getLikelist().add(0, likeList);
            sb.append(classFeedBean.getLikelist().get(0).getUsername());
            ImageSpan imageSpan = new ImageSpan(this, R.mipmap.icon_zan);
            sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            likeContentView.setText(sb);
            return;
        } else {
            //只有自己点赞
            if (classFeedBean.getLikelist().size() == 1 && classFeedBean.getLikelist().get(0).getUserid() == userId) {
                classFeedBean.getLikelist().remove(0);
                likeContentView.setVisibility(View.GONE);
                feedPresenter.unlikeFeed(classFeedBean.getShowid(), userId);
                likeIconView.setImageResource(R.drawable.ic_icon_zan);
            } else {
                if (0 < classFeedBean.getLikelist().size()) {
                    //多人点赞且首位是自己
                    if (userId == classFeedBean.getLikelist().get(0).getUserid()) {
                        feedPresenter.unlikeFeed(classFeedBean.getShowid(), userId);
                        likeIconView.setImageResource(R.drawable.ic_icon_zan);
                        classFeedBean.getLikelist().remove(0);
                        for (int i = 0; i < classFeedBean.getLikelist().size(); i++) {
                            sb.append(classFeedBean.getLikelist().get(i).getUsername());
                            if (i != (classFeedBean.getLikelist().size() - 1)) {
                                sb.append(",");
                            }
                        }
                        ImageSpan imageSpan = new ImageSpan(this, R.mipmap.icon_zan);
                        sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        likeContentView.setText(sb);
                    } else {
                        //多人点赞首位不是自己
                        feedPresenter.likeFeed(classFeedBean.getShowid());
                        likeIconView.setImageResource(R.drawable.ic_icon_dianzan_copy);
                        LikeList likeList = new LikeList();
                        likeList.setUserid(userId);
                        likeList.setUsername(getUserSession().getUserName());
                        classFeedBean.getLikelist().add(0, likeList);
                        for (int i = 0; i < classFeedBean.getLikelist().size(); i++) {
                            sb.append(classFeedBean.getLikelist().get(i).getUsername());
                            if (i != (classFeedBean.getLikelist().size() - 1)) {
                                sb.append(",");
                            }
                        }
                        ImageSpan imageSpan = new ImageSpan(this, R.mipmap.icon_zan);
                        sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        likeContentView.setText(sb);
                    }
                }
            }
        }
    }

    /**
     * Comments on the feed itself. The dialog is first filled with the feed author, then the same
     * bean is rewritten as the current user's reply on success.
     */
    public void showCommentInput(ClassFeed.DataBean classFeedBean, View view, int position) {
        if (feedAdapter.getHeaderLayoutCount() > 0) {
            // Offset by one when a header row is present, as in toggleLike.
            commentListView = (NestFullListView) feedAdapter.getViewByPosition(mRecyclerView, position + 1, R.id.fist_listView);
        } else {
            commentListView = (NestFullListView) feedAdapter.getViewByPosition(mRecyclerView, position, R.id.fist_listView);
        }
        final ImageView commentIcon = view.findViewById(R.id.item_feed_comment);
        ReplyList replyBean = new ReplyList();
        replyBean.setAdduser(classFeedBean.getAdduser());
        replyBean.setAddusername(classFeedBean.getAddusername());
        final ReplyList finalReplyBean = replyBean;
        CommentDialog.show(1, ClassFeedActivity.this, mRecyclerView, commentIcon, finalReplyBean, new CommentDialog.CommentSubmitListener() {
            @Override
            public void onSubmit(String commentContent) {
                // A reply id of 0, a user of 0 and an empty name mark a comment with no parent
                // reply.
                feedPresenter.replyFeed(classFeedBean.getShowid(), commentContent, 0, 0, "");
                if (replyStatus == 0) {
                    finalReplyBean.setAdduser(getUserSession().getUserId());
                    finalReplyBean.setAddusername(getUserSession().getUserName());
                    finalReplyBean.setContent(commentContent);
                    classFeedBean.getReplylist().add(finalReplyBean);
                    sentReply = finalReplyBean;
                    commentListView.refresh();
                }
            }
        });
    }

    /**
     * Acts only while the popup is showing. Nulling it makes the next showClassPopup build a new
     * one, and titleExpanded is flipped back.
     */
    final void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
            popupView = null;
            titleExpanded = !titleExpanded;
        }
    }
}
