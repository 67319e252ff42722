/*
 * Binds one post of a class feed. A row holds expandable text whose web links are replaced by a
 * tappable label, the author's avatar, time and name, a like icon and a line of likers, a delete
 * button shown only on the current user's posts, an image or video grid read from attachjson, and
 * a nested reply list. Taps on the like, comment, delete and list views are registered with
 * addOnClickListener, so the host handles them through the adapter's child-click callback. Taps on
 * a reply row go to commentClickListener. A long press on the current user's own reply asks for
 * confirmation, posts a delete request, and removes the reply locally once the server reports
 * success.
 */
package com.valdadex.teacher.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.ClassFeed;
import com.valdadex.teacher.entity.LikeList;
import com.valdadex.teacher.entity.ReplyList;
import com.valdadex.teacher.glideimageview.GlideImageView;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.DialogUtil;
import com.valdadex.teacher.utils.JsonWrapper;
import com.valdadex.teacher.widget.ClickableUrlSpan;
import com.valdadex.teacher.widget.ExpandableTextView;
import com.valdadex.teacher.widget.ItemHolder;
import com.valdadex.teacher.widget.NestFullListView;
import com.valdadex.teacher.widget.ScrollGridView;
import com.valdadex.teacher.widget.SimpleListAdapter;
import com.valdadex.teacher.widget.SpanFactory;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassFeedAdapter extends BaseQuickAdapter<ClassFeed.DataBean> {
    /** Each row's expanded state, by position, for ExpandableTextView. */
    private final SparseBooleanArray expandedRows = new SparseBooleanArray();
    /**
     * Stays null until setOnCommentClickListener is called. It is read when a reply is tapped, not
     * when the row is bound, so a listener set later still applies to rows already shown.
     */
    CommentClickListener commentClickListener;

    public ClassFeedAdapter(int layoutResId, List<ClassFeed.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassFeed.DataBean item) {
        bindFeed(helper, item);
    }

    /**
     * 使超链接可点：把 http/https 链接显示为“网页链接”，并换成自定义的 ClickableSpan 处理点击跳转
     */
    private  void linkifyUrls(TextView textView) {
        // LinkMovementMethod is needed for the clickable spans to receive touches at all.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The cast needs the view to hold Spannable text, otherwise it throws ClassCastException.
        Spannable spannable = (Spannable) textView.getText();
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        if(spans.length == 0){
            return;
        }
        // The spans are edited on a copy, and the result is set back on the view at the end.
        SpannableStringBuilder highlightSpan = new SpannableStringBuilder(spannable);
        for (URLSpan span : spans) {
            // Bounds are read from the builder, not from the original text, because each earlier
            // replacement changes the length and shifts later offsets.
            int start = highlightSpan.getSpanStart(span);
            int end = highlightSpan.getSpanEnd(span);
            String url = span.getURL();
            // Only http and https links are rewritten. Other URLSpans, such as mailto links, keep
            // their original text and behaviour.
            if(url.startsWith("http://") || url.startsWith("https://")){
                // The URL text is swapped for the four-character label, so a 30-character link
                // shrinks by 26. The new span's bounds are therefore read again after the replace.
                highlightSpan.replace(start, end, "网页链接");
                highlightSpan.setSpan(new ClickableUrlSpan(mContext, url),
                        highlightSpan.getSpanStart(span),highlightSpan.getSpanEnd(span),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(highlightSpan);
    }

    protected void bindFeed(BaseViewHolder helper, ClassFeed.DataBean data) {
        // The layout position keys expandedRows, so a row's expanded or collapsed state survives
        // view recycling.
        int position = helper.getLayoutPosition();
        ExpandableTextView expandableTextView = helper.getView(R.id.etv);
        if (!TextUtils.isEmpty(data.getContent())) {
            expandableTextView.setVisibility(View.VISIBLE);

            TextView textView = expandableTextView.contentText;
            expandableTextView.setText(data.getContent(), position, expandedRows);
            // Runs after setText because it works on the text that contentText holds at that
            // moment.
            linkifyUrls(textView);
        } else {
            expandableTextView.setVisibility(View.GONE);
        }

        //头像
        GlideImageView leftiv = helper.getView(R.id.item_feed_avatar);
        RequestOptions requestOptions = new RequestOptions();
        // The placeholder shows while Glide loads; an empty head picture path uses the same
        // drawable directly.
        requestOptions.placeholder(R.drawable.ic_touxiang_sqr);
        if (data.getAdduserheadpic().isEmpty()) {
            leftiv.setImageResource(R.drawable.ic_touxiang_sqr);
        } else {
            Glide.with(mContext).load("http://images.example/"+data.getAdduserheadpic()).apply(requestOptions).into(leftiv);
        }
        //发布时间
        helper.setText(R.id.tv_time, DateUtils2.formatTime(data.getAddtime()));

        helper.setText(R.id.item_feed_name, data.getAddusername());

        //点赞
        ImageView like = helper.getView(R.id.item_feed_like);
        helper.addOnClickListener(R.id.item_feed_like);
        // The filled icon is shown as soon as the current user's id is found among the likers, and
        // the loop stops there. Otherwise the plain icon stays.
        if(data.getLikelist().size()!=0){
            for(int i=0;i<data.getLikelist().size();i++){
                if(data.getLikelist().get(i).getUserid()==UserSession.getInstance(mContext).getUserId()){
                    like.setImageResource(R.drawable.ic_icon_dianzan_copy);
                    break;
                }else{
                    like.setImageResource(R.drawable.ic_icon_zan);
                }
            }

        }else {
            like.setImageResource(R.drawable.ic_icon_zan);
        }


        //点赞人
        TextView like_content = helper.getView(R.id.item_feed_like_content);
        if (data.getLikelist() != null && data.getLikelist().size() != 0) {
            like_content.setVisibility(View.VISIBLE);
            // The leading space is a placeholder character that the ImageSpan below draws over
            // with the like icon. For example, likers A and B give " A,B" with the icon in
            // position 0.
            SpannableStringBuilder like_name = new SpannableStringBuilder();
            like_name.append(" ");
            for (int i = 0; i < data.getLikelist().size(); i++) {
                like_name.append(data.getLikelist().get(i).getUsername());
                if (data.getLikelist().size() - 1 != i) {
                    like_name.append(",");
                }
            }
            like_name.setSpan(new ImageSpan(mContext, R.mipmap.icon_zan), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            like_content.setText(like_name);
        } else {
            like_content.setVisibility(View.GONE);
        }

        //评论
        ImageView comment = helper.getView(R.id.item_feed_comment);
        helper.addOnClickListener(R.id.item_feed_comment);

        //删除
        TextView deleteTV = helper.getView(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_delete);
        //只有自己可以删
        if(data.getAdduser()== UserSession.getInstance(mContext).getUserId()){
            deleteTV.setVisibility(View.VISIBLE);
        }else {
            deleteTV.setVisibility(View.GONE);
        }
        //图片
        ScrollGridView feedGrid = helper.getView(R.id.item_feed_grid);
        String images = data.getAttachjson();
        // A null value, an empty value and the literal text "null" all count as no attachment.
        if (images != null && images.length() > 0 && !images.equals("null")) {
            feedGrid.setVisibility(View.VISIBLE);
            List<String> urlList = new ArrayList<>();
            JsonWrapper jobj = JsonWrapper.parse(images);

            String pic = jobj.getString("pic");
            if (!TextUtils.isEmpty(pic)) {

                String[] pics = pic.split(",");
                for (int i = 0; i < pics.length; i++) {
                    urlList.add(pics[i].trim());
                }
                // One or four pictures use two columns, so four fill a 2×2 grid. Every other count
                // uses three columns; five pictures, for example, take two rows of three.
                if (urlList.size() == 1 || urlList.size() == 4) {
                    feedGrid.setNumColumns(2);
                } else {
                    feedGrid.setNumColumns(3);
                }

            }

            String video = jobj.getString("video");
            // A video is added after the pictures and forces two columns, overriding the choice
            // based on the picture count.
            if (!TextUtils.isEmpty(video)) {
                urlList.add(video.trim());
                feedGrid.setNumColumns(2);
            }
            feedGrid.setAdapter(new ImageGridAdapter(mContext, urlList));
        } else {
            feedGrid.setVisibility(View.GONE);
        }

        //评论list
        final NestFullListView listView = helper.getView(R.id.fist_listView);
        helper.addOnClickListener(R.id.fist_listView);
        if (data.getReplylist() != null) {
            helper.addOnClickListener(R.id.fist_listView);
            // The post is stored as the tapped view's tag, so the listener can tell which post the
            // reply belongs to.
            listView.setOnItemClickListener((parent, itemView, itemPosition) -> {
                if (commentClickListener != null) {
                    itemView.setTag(data);
                    commentClickListener.onCommentClick(parent, itemView, itemPosition);
                }
            });
            listView.setOnItemLongClickListener(new NestFullListView.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(NestFullListView parent, View view, int position) {
                    //只能删除自己的回复
                    if (data.getReplylist().get(position).getAdduser() == UserSession.getInstance(mContext).getUserId()) {
                        DialogUtil.showConfirmDialog(mContext, "确定删除吗?", () -> {
                            ReplyList reply = data.getReplylist().get(position);
                            Map<String, String> params = new HashMap<>();
                            params.put("replyid", "" + reply.getReplyid());
                            // The request body is the JSON built from replyid, and the session
                            // token is sent in the token header.
                            OkGo.<String>post("http://api.example/app/service/classshow/reply/delete")
                                    .tag(this).upJson(DateUtils2.toJson(params))
                                    .headers(AppConstants.TOKEN_HEADER, UserSession.getInstance(mContext).getToken())
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            if (JsonWrapper.parse(response.body()).getInt("result") == 0) {
                                                // The reply is removed from the same list that backs
                                                // the SimpleListAdapter, so updateUI redraws the
                                                // list without it. Any result other than 0 leaves
                                                // the list unchanged.
                                                data.getReplylist().remove(reply);
                                                listView.updateUI();
                                            }
                                        }
                                    });
                        });
                    }

                }

            });

            SimpleListAdapter<ReplyList> listAdapter = new SimpleListAdapter<ReplyList>(R.layout.item_first_listview, data.getReplylist()) {
                @Override
                public void bindItem(int position, ReplyList item, ItemHolder holder) {

                    TextView tv_name = holder.getView(R.id.first_tv_name);
                    // parentid 0 marks a top-level reply, shown as "name: content" with the name
                    // coloured.
                    if (item.getParentid() == 0) {

                        int addusernamelen = item.getAddusername().length();
                        SpannableStringBuilder buildContent = SpanFactory.getInstance().buildNameText(item.getAddusername() + ": ");
                        buildContent.append(item.getContent());
                        buildContent.setSpan(SpanFactory.getInstance().createColorSpan(), 0, addusernamelen, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        tv_name.setText(buildContent);
                    } else {
                        String addusername = item.getAddusername();
                        String parentusername = item.getParentusername();
                        int addusernamelen = addusername.length();
                        int parentusernamelen = parentusername.length();
                        SpannableStringBuilder buildContent = SpanFactory.getInstance().buildNameText(addusername + "回复" + parentusername + ": ");
                        buildContent.append(item.getContent());

                        ForegroundColorSpan nameColorSpan = SpanFactory.getInstance().createColorSpan();
                        ForegroundColorSpan nameColorSpan2 = SpanFactory.getInstance().createColorSpan();
                        buildContent.setSpan(nameColorSpan, 0, addusernamelen, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        // "回复" 占两个字符
                        buildContent.setSpan(nameColorSpan2, addusernamelen + 2, addusernamelen + 2 + parentusernamelen, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        tv_name.setText(buildContent);
                    }
                }
            };

            listView.setAdapter(listAdapter);
        }


    }



    /**
     * Callback for a tap on a single reply. The view passed in carries the post's data as its tag.
     */
    public interface CommentClickListener {
        void onCommentClick(NestFullListView parent, View view, int position);
    }

    public void setOnCommentClickListener(CommentClickListener listener) {
        this.commentClickListener = listener;
    }
}
