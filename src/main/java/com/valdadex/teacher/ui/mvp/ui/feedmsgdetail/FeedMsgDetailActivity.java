/*
 * Shows one class post. It reads the post id from the launch params, fetches the post detail over
 * HTTP, parses it with Gson and fills the bound views in showDetail. showDetail gives the same
 * DataBean to the like, comment, delete and reply-tap listeners and to the long-press handler, so
 * all of them edit its like and reply lists before they redraw. Presenter calls report back
 * through the View2 callbacks at the end, which only store values in fields that the listeners
 * read right after the call. onCreate must bind the views and create the presenter before
 * loadDetail, because showDetail and the listeners use both.
 */
package com.valdadex.teacher.ui.mvp.ui.feedmsgdetail;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valdadex.teacher.R;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.adapter.ImageGridAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.base.BaseApplication;
import com.valdadex.teacher.entity.FeedMsgDetail;
import com.valdadex.teacher.entity.ReplyList;
import com.valdadex.teacher.glideimageview.GlideImageView;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.DialogUtil;
import com.valdadex.teacher.utils.JsonWrapper;
import com.valdadex.teacher.widget.ExpandableTextView;
import com.valdadex.teacher.widget.ItemHolder;
import com.valdadex.teacher.widget.NestFullListView;
import com.valdadex.teacher.widget.ScrollGridView;
import com.valdadex.teacher.widget.SimpleListAdapter;
import com.valdadex.teacher.widget.SpanFactory;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedMsgDetailActivity extends BaseActivity implements FeedMsgDetailContract.View2{

    /**
     * Package-visible so the listener classes can call likeFeed, unlikeFeed, replyFeed and
     * deleteFeed on it.
     */
    FeedMsgDetailPresenter presenter;
    /**
     * Post id taken from the launch params under the key "id" and sent as showid in the detail
     * request.
     */
    private int showId;

    /**
     * The bound fields are package-visible because the binding class in the same package assigns
     * them directly, and the listener classes restyle or redraw some of them.
     */
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.item_feed_avatar)
    GlideImageView itemFeedAvatar;
    @BindView(R.id.item_feed_name)
    TextView itemFeedName;
    @BindView(R.id.etv)
    ExpandableTextView etv;
    @BindView(R.id.item_feed_grid)
    ScrollGridView itemFeedGrid;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.item_feed_like)
    ImageView itemFeedLike;
    @BindView(R.id.item_feed_comment)
    ImageView itemFeedComment;
    @BindView(R.id.ll_monitor)
    LinearLayout llMonitor;
    @BindView(R.id.item_feed_like_content)
    TextView itemFeedLikeContent;
    @BindView(R.id.fist_listView)
    NestFullListView fistListView;


    /**
     * These fields are written only by the view callbacks at the end of this class. The reply
     * listeners read replyResult and replyId right after calling the presenter.
     */
    int deleteResult;
    String deleteMessage;
    private int likeResult;
    private int unlikeResult;
    int replyResult;
    int replyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_msg_detail);
        ButterKnife.bind(this);

        // Created before loadDetail runs so that the listeners attached in showDetail never find
        // it null.
        presenter = new FeedMsgDetailPresenter(this, ApiProvider.provide(this));

        showId = getIntParam("id");

        // The toolbar title is left empty and the heading goes into the separate mTextView
        // instead.
        initToolbar(mToolbar, "");
        mTextView.setText("详情");
        loadDetail();
    }

    /**
     * Posts a JSON body with showid and the session token header, and tags the request with this
     * activity. Only onSuccess is overridden, and only a body that DateUtils2.isSuccess accepts is
     * parsed and shown, so any other reply leaves the screen as it was.
     */
    public void loadDetail() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("showid", showId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGo.<String>post("https://api.example/app/service/classshow/detail")
                .tag(this)
                .headers(AppConstants.TOKEN_HEADER, getUserSession().getToken())
                .upJson(jo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (DateUtils2.isSuccess(response.body())) {
                            FeedMsgDetail feedMsgDetail = new Gson().fromJson(response.body(), FeedMsgDetail.class);
                            showDetail(feedMsgDetail);
                        }
                    }
                });
    }

    /**
     * Fills each section from the parsed DataBean and attaches the listeners. Every listener gets
     * this same data object, so their edits to its lists are what later redraws show.
     */
    private void showDetail(final FeedMsgDetail feedMsgDetail) {
        final FeedMsgDetail.DataBean data = feedMsgDetail.getData();
        etv.setText(data.getContent());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_img_touxiang);

        // An empty head-pic key shows the default avatar. Otherwise the key is appended to the
        // media host with image-processing query parameters, and the default avatar serves as the
        // placeholder while the image loads.
        if (data.getAdduserheadpic().isEmpty()) {
            itemFeedAvatar.setImageResource(R.drawable.ic_img_touxiang);
        } else {
            Glide.with(BaseApplication.getContext())
                    .load("http://media.example/" + data.getAdduserheadpic() + "?imageView2/0/format/webp/interlace/1/q/70%7Cimageslim")
                    .apply(options)
                    .into(itemFeedAvatar);
        }

        // addtime is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown relative to now at
        // minute resolution (60000 ms), so a post 90 seconds old reads as one minute ago. Without
        // an addtime, a fixed one-minute-ago label is shown.
        if (!TextUtils.isEmpty(data.getAddtime())) {
            CharSequence relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(DateUtils2.parseTime(data.getAddtime(), "yyyy-MM-dd HH:mm:ss"),
                    System.currentTimeMillis(), 1000 * 60);
            tvTime.setText(relativeTimeSpanString + "");
        } else {
            tvTime.setText("1分钟前");
        }

        // Builds the like line as a space and then the liker names. For example, likers A, B and C
        // give " A,B,C", because the comma is skipped after the last index.
        if (data.getLikelist() != null && data.getLikelist().size() != 0) {
            itemFeedLikeContent.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(" ");
            for (int i = 0; i < data.getLikelist().size(); i++) {
                builder.append(data.getLikelist().get(i).getUsername());
                if (data.getLikelist().size() - 1 != i) {
                    builder.append(",");
                }
            }
            // the leading space is replaced by the like icon
            ImageSpan span = new ImageSpan(this, R.mipmap.icon_zan);
            builder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            itemFeedLikeContent.setText(builder);
        } else {
            itemFeedLikeContent.setVisibility(View.GONE);
        }

        // Switches the like icon to its active image if the current user's id appears among the
        // likers; otherwise the icon keeps whatever the layout set.
        for (int i = 0; i < data.getLikelist().size(); i++) {
            if (data.getLikelist().get(i).getUserid() == UserSession.getInstance(this).getUserId()) {
                itemFeedLike.setImageResource(R.drawable.ic_icon_dianzan_copy);
                break;
            }
        }

        itemFeedLike.setOnClickListener(LikeClickListener.create(this, data));

        itemFeedName.setText(data.getAddusername());

        // The delete label is visible only on the current user's own post, but its listener is
        // attached in both cases.
        if (data.getAdduser() == UserSession.getInstance(this).getUserId()) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        tvDelete.setOnClickListener(DeleteClickListener.create(this, data));

        // attachjson holds a JSON object whose pic field is a comma-separated list of image keys
        // and whose video field is a single key. A null string, an empty string or the literal
        // "null" hides the grid.
        String s = data.getAttachjson();
        if (s != null && s.length() > 0 && !s.equals("null")) {
            itemFeedGrid.setVisibility(View.VISIBLE);
            List<String> listUrls = new ArrayList<>();
            JsonWrapper attachJson = JsonWrapper.parse(s);
            String pic = attachJson.getString("pic");
            if (!TextUtils.isEmpty(pic)) {
                String[] toUrls = pic.split(",");
                for (int i = 0; i < toUrls.length; i++) {
                    listUrls.add(toUrls[i].trim());
                }
                // One, two or four pictures use two columns, so four form a 2x2 block; three, or
                // five and more, use three columns.
                if (listUrls.size() == 1 || listUrls.size() == 2 || listUrls.size() == 4) {
                    itemFeedGrid.setNumColumns(2);
                } else {
                    itemFeedGrid.setNumColumns(3);
                }
            }
            // A video is appended after the pictures and forces two columns, overriding the
            // picture rule above.
            String video = attachJson.getString("video");
            if (!TextUtils.isEmpty(video)) {
                listUrls.add(video.trim());
                itemFeedGrid.setNumColumns(2);
            }
            ImageGridAdapter adapter = new ImageGridAdapter(this, listUrls);
            itemFeedGrid.setAdapter(adapter);
        } else {
            itemFeedGrid.setVisibility(View.GONE);
        }

        // Reply handlers and the adapter are set only when the post has a reply list. A tap
        // replies to another user's reply, and a long press offers to delete the user's own reply.
        if (data.getReplylist() != null) {
            fistListView.setOnItemClickListener(ReplyItemClickListener.create(this, data));
            fistListView.setOnItemLongClickListener(new NestFullListView.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(NestFullListView parent, View view, int position) {
                    // Only the author of a reply gets the delete dialog; a long press on another
                    // user's reply does nothing.
                    if (data.getReplylist().get(position).getAdduser() == UserSession.getInstance(FeedMsgDetailActivity.this).getUserId()) {
                        DialogUtil.showConfirmDialog(FeedMsgDetailActivity.this, "确定删除吗?", () -> {
                            // delete the own reply on the server, then drop it from the list
                            Map<String, String> map = new HashMap<>();
                            map.put("replyid", "" + data.getReplylist().get(position).getReplyid());
                            OkGo.<String>post("https://api.example/app/service/classshow/reply/delete")
                                    .tag(this)
                                    .upJson(DateUtils2.toJson(map))
                                    .headers(AppConstants.TOKEN_HEADER, UserSession.getInstance(FeedMsgDetailActivity.this).getToken())
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            // The reply is removed by the list position captured
                                            // at long-press time, and only when the server's
                                            // result is 0.
                                            if (JsonWrapper.parse(response.body()).getInt("result") == 0) {
                                                data.getReplylist().remove(position);
                                                fistListView.updateViews();
                                            }
                                        }
                                    });
                        });
                    }
                }
            });
            // Each row renders as "name: content" for a top-level reply (parentid 0), or as
            // name回复parent followed by ": content" for a reply to another reply.
            fistListView.setAdapter(new SimpleListAdapter<ReplyList>(R.layout.item_first_listview, data.getReplylist()) {
                @Override
                public void convert(int position, ReplyList baseBean, ItemHolder holder) {
                    TextView firstTvName = holder.getView(R.id.first_tv_name);

                    if (baseBean.getParentid() == 0) {
                        int replyUNameLength = baseBean.getAddusername().length();
                        SpannableStringBuilder addReplyName = SpanFactory.getInstance().createBuilder(baseBean.getAddusername() + ": ");
                        SpannableStringBuilder aLLReplyName = addReplyName.append(baseBean.getContent());

                        ForegroundColorSpan addReplyNameSpan = SpanFactory.getInstance().createColorSpan();
                        // The color span covers only the author name. For example, the name "ab"
                        // colors indices 0 to 2 and leaves ": " and the content uncolored.
                        aLLReplyName.setSpan(addReplyNameSpan, 0, replyUNameLength,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        firstTvName.setText(aLLReplyName);
                    } else if (baseBean.getParentid() != 0) {
                        String addName = baseBean.getAddusername();
                        String replyName = baseBean.getParentusername();
                        int addNameLength = addName.length();
                        int replyNameLength = replyName.length();

                        SpannableStringBuilder addReplyName = SpanFactory.getInstance().createBuilder(addName + "回复" + replyName + ": ");
                        SpannableStringBuilder allReplyName = addReplyName.append(baseBean.getContent());

                        ForegroundColorSpan addNameSpan = SpanFactory.getInstance().createColorSpan();
                        ForegroundColorSpan replyNameSpan = SpanFactory.getInstance().createColorSpan();

                        allReplyName.setSpan(addNameSpan, 0, addNameLength,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        // The parent name starts after the author name plus the two characters of
                        // 回复. For example, author "ab" and parent "cde" give colored spans 0 to 2
                        // and 4 to 7.
                        allReplyName.setSpan(replyNameSpan, addNameLength + 2, addNameLength + 2 + replyNameLength,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                        firstTvName.setText(allReplyName);
                    }
                }
            });
        }


        // The comment listener is attached whether or not the post has a reply list.
        itemFeedComment.setOnClickListener(CommentClickListener.create(this, data));
    }

    /**
     * Asks the presenter to delete the post. The screen then closes when deleteResult is 0;
     * otherwise deleteMessage is shown as a toast. deleteResult holds whatever showDeleteResult
     * last stored, and is 0 before any call.
     */
    void onDeleteConfirmed(FeedMsgDetail.DataBean bean) {
        presenter.deleteFeed(bean.getShowid());
        if (deleteResult == 0) {
            finish();
        } else {
            showToast(deleteMessage);
        }
    }


    /**
     * Presenter messages have no effect on this screen.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLikeResult(int likeResult) {
        this.likeResult = likeResult;
    }

    @Override
    public void showReplyResult(int replyResult, int replyId) {
        this.replyResult = replyResult;
        this.replyId = replyId;
    }

    @Override
    public void showUnlikeResult(int unlikeResult) {
        this.unlikeResult = unlikeResult;
    }

    @Override
    public void showDeleteResult(int deleteResult, String deleteMessage) {
        this.deleteResult = deleteResult;
        this.deleteMessage = deleteMessage;
    }
}
