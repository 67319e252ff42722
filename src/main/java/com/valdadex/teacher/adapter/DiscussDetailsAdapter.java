/*
 * Binds one record of a discussion as a view-only row, using the same item layout as the class
 * feed. The like, comment and delete controls are hidden. Content is expanded or collapsed per
 * position through expandedRows, and http links in it become clickable while keeping their text.
 * Images come from a JSON array in attachjson and are shown in a grid that does not react to
 * touch.
 */
package com.valdadex.teacher.adapter;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.RecordList;
import com.valdadex.teacher.glideimageview.GlideImageView;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.JsonWrapper;
import com.valdadex.teacher.widget.ClickableUrlSpan;
import com.valdadex.teacher.widget.ExpandableTextView;
import com.valdadex.teacher.widget.ScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 讨论列表的适配器
 */


public class DiscussDetailsAdapter extends BaseQuickAdapter<RecordList.DataBean> {
    /** Each row's expanded state, by position, for ExpandableTextView. */
    private final SparseBooleanArray expandedRows = new SparseBooleanArray();

    public DiscussDetailsAdapter(int layoutResId, List<RecordList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordList.DataBean item) {
        bindRecord(helper, item);
    }

    /**
     * 使超链接可点：把 http 链接换成自定义的 ClickableSpan
     */
    private void linkifyUrls(TextView textView) {

        // Unlike the feed version, this keeps the visible URL text and only lays a
        // ClickableUrlSpan over it. Text that is not Spannable is left alone.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) textView.getText();
            URLSpan[] urlsSpan = sp.getSpans(0, end, URLSpan.class);
            if (urlsSpan.length == 0) {
                return;
            }
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            for (URLSpan urlspan : urlsSpan) {
                String oldUrl = urlspan.getURL();
                if (oldUrl.indexOf("http://") == 0) {
                    ClickableUrlSpan clickableSpan = new ClickableUrlSpan(mContext, oldUrl);
                    // Offsets come from the original text. That is valid here because no
                    // replacement changes the length of the copy.
                    style.setSpan(clickableSpan, sp.getSpanStart(urlspan),
                            sp.getSpanEnd(urlspan), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            textView.setText(style);
        }
    }

    protected void bindRecord(BaseViewHolder helper, RecordList.DataBean data) {
        int position = helper.getLayoutPosition();
        ExpandableTextView expandableTextView = helper.getView(R.id.etv);
        // Unlike the feed, content is set without an empty check, and the view is never hidden.
        expandableTextView.setText(data.getContent(), position, expandedRows);
        linkifyUrls(expandableTextView.contentText);

        GlideImageView leftiv = helper.getView(R.id.item_feed_avatar);
        if (data.getHeadpic().isEmpty()) {
            leftiv.setImageResource(R.drawable.ic_img_touxiang);
        } else {
            Glide.with(mContext).load("http://images.example/" + data.getHeadpic()).into(leftiv);
        }

        helper.setText(R.id.tv_time, DateUtils2.formatTime(data.getAddtime()));
        helper.setText(R.id.item_feed_name, data.getAddusername());

        ImageView like = helper.getView(R.id.item_feed_like);
        like.setVisibility(View.GONE);
        //评论
        ImageView comment = helper.getView(R.id.item_feed_comment);
        comment.setVisibility(View.GONE);
        //删除
        TextView deleteTV = helper.getView(R.id.tv_delete);
        deleteTV.setVisibility(View.GONE);


        ScrollGridView feedGrid = helper.getView(R.id.item_feed_grid);
        String images = data.getAttachjson();
        // Attachment text of 10 characters or fewer is treated as having no images.
        if (images != null && images.length() > 10 && !images.equals("null")) {
            feedGrid.setVisibility(View.VISIBLE);
            List<String> urlList = new ArrayList<>();
            JsonWrapper jobj = JsonWrapper.parse(images);

            // attachjson is read as an array, and the "key" field of each element becomes one
            // image path for the grid.
            for (int i = 0; i < jobj.length(); i++) {
                String values = jobj.getAt(i).getString("key");
                urlList.add(values);
            }
            String pic = jobj.getString("pic");
            String[] pics = pic.split(",");

            if (urlList.size() > 0) {
                // One, two or four images use two columns; any other count uses three.
                if (urlList.size() == 1 || urlList.size() == 2 || urlList.size() == 4) {
                    feedGrid.setNumColumns(2);
                } else {
                    feedGrid.setNumColumns(3);
                }
                feedGrid.setAdapter(new ImageGridAdapter(mContext, urlList));
                // Clicks, the pressed state and enabling are all switched off, so the grid only
                // displays images.
                feedGrid.setClickable(false);
                feedGrid.setPressed(false);
                feedGrid.setEnabled(false);
            } else {
                feedGrid.setVisibility(View.GONE);
            }

        } else {
            feedGrid.setVisibility(View.GONE);
        }
    }


}
