/*
 * Binds task reply rows in a feed style: expandable reply text with clickable links, the author's
 * avatar and name, a relative post time and a grid of attached pictures. The like, comment and
 * delete controls in the row are always hidden. Expanded state lives in expandedRows, keyed by
 * layout position, and is passed to ExpandableTextView on each bind so it outlasts view recycling.
 */
package com.valdadex.teacher.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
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
import com.valdadex.teacher.entity.TaskCondition;
import com.valdadex.teacher.glideimageview.GlideImageView;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.JsonWrapper;
import com.valdadex.teacher.widget.ClickableUrlSpan;
import com.valdadex.teacher.widget.ExpandableTextView;
import com.valdadex.teacher.widget.ScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class TaskConditionAdapter extends BaseQuickAdapter {
    /** Each row's expanded state, by position, for ExpandableTextView. */
    private final SparseBooleanArray expandedRows = new SparseBooleanArray();
    public TaskConditionAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTask(helper, (TaskCondition.DataBean) item);
    }
    protected void bindTask(BaseViewHolder holder, TaskCondition.DataBean task){
        int position = holder.getLayoutPosition();
        ExpandableTextView etv = holder.getView(R.id.etv);
        etv.setText(task.getReplycontent(), position, expandedRows);
        // Runs after setText because it works on the text the content view now holds.
        linkUrls(etv.contentText);

        GlideImageView avatar = holder.getView(R.id.item_feed_avatar);
        // An empty head picture uses the default avatar; otherwise the path is appended to a fixed
        // URL prefix.
        if(task.getHeadpic().isEmpty()){
            avatar.setImageResource(R.drawable.ic_img_touxiang);
        }else {
            Glide.with(mContext).load("http://cdn.example/" +task.getHeadpic()).into(avatar);
        }

        if(!TextUtils.isEmpty(task.getAddtime())) {
            // The add time is parsed as yyyy-MM-dd HH:mm:ss and shown relative to now at minute
            // resolution. A reply posted five minutes ago shows a five-minutes-ago phrase in the
            // device's language.
            long time = DateUtils2.parseToMillis(task.getAddtime(), "yyyy-MM-dd HH:mm:ss");
            CharSequence dateString =
                    DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
            holder.setText(R.id.tv_time, String.valueOf(dateString));
        }else {
            // A null or empty add time shows the fixed zero-minutes text.
            holder.setText(R.id.tv_time, "0分钟前");
        }

        holder.setText(R.id.item_feed_name,task.getAddusername());
        ImageView like = holder.getView(R.id.item_feed_like);
        like.setVisibility(View.GONE);

        ImageView comment =  holder.getView(R.id.item_feed_comment);
        comment.setVisibility(View.GONE);
        TextView tvDelete = holder.getView(R.id.tv_delete);
        tvDelete.setVisibility(View.GONE);

        ScrollGridView gridView = holder.getView(R.id.item_feed_grid);
        String JSONData = task.getReplyattachjson();
        // Pictures are shown only for a non-null JSON string longer than five characters that is
        // not the word null. An empty object such as {} is too short and hides the grid.
        if ((JSONData != null&&JSONData.length()>5)&&!JSONData.equals("null")){
            gridView.setVisibility(View.VISIBLE);
            List<String > pics = new ArrayList<String>();
            // The pic field is one comma-separated string. Each part is trimmed, so a value of
            // a.jpg, b.jpg yields a.jpg and b.jpg.
            String picList = JsonWrapper.parse(JSONData).getString("pic");
            String temp[] = picList.split(",");
            for (int i=0;i < temp.length;i++){
                pics.add(temp[i].trim());
            }
            // One, two or four pictures use two columns, so four form a 2x2 block. Any other count
            // uses three: three pictures fill one row and five take two rows.
            if (pics.size() ==1 || pics.size() ==2 ||pics.size() ==4 ){
                gridView.setNumColumns(2);
            }else {
                gridView.setNumColumns(3);
            }
            gridView.setAdapter(new ImageGridAdapter(mContext,pics));
            // The grid is made non-clickable, unpressed and disabled, so it does not react to
            // presses itself.
            gridView.setClickable(false);
            gridView.setPressed(false);
            gridView.setEnabled(false);
        }else {
            gridView.setVisibility(View.GONE);
        }
    }
    private void linkUrls(TextView textView){
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) textView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            if(urls.length==0){
                return;
            }
            // The builder copies the text together with its spans, so the original URLSpans stay
            // under the added ones.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            for(URLSpan urlSpan:urls){
                String url=urlSpan.getURL();
                if(url.indexOf("http://")==0){
                    ClickableUrlSpan clickableUrlSpan=new ClickableUrlSpan(mContext,url);
                    int start=sp.getSpanStart(urlSpan);
                    // end starts as the full length for getSpans and is then reused for each
                    // span's end.
                    end=sp.getSpanEnd(urlSpan);
                    style.setSpan(clickableUrlSpan,start, end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            textView.setText(style);
        }
    }
}
