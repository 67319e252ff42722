/*
 * Binds stored notification messages to rows with title, formatted time, an unread marker and a
 * type label. convert casts each item to MsgLitepal and calls bindMsg.
 */
package com.valdadex.teacher.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.MsgLitepal;
import com.valdadex.teacher.utils.DateUtils2;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter {
    public MsgAdapter( int layoutResId, List data) {
        super( layoutResId, data);
    }

    protected void bindMsg(BaseViewHolder holder, MsgLitepal msg) {
        holder.setText(R.id.tv_content,msg.getTitle());
        holder.setText(R.id.tv_time,""+DateUtils2.formatTime(msg.getAddtime()));
        ImageView imageView = holder.getView(R.id.imageView);
        // INVISIBLE rather than GONE keeps the marker's space in the layout for read rows.
        if(msg.getIsread()){
            imageView.setVisibility(View.INVISIBLE);
        }else{
            imageView.setVisibility(View.VISIBLE);
        }
        //通知类型，1、园所通知2、班级通知3、系统通知 4、教师通知 5、园本教研通知
        switch (msg.getNoticetype()) {
            // A noticetype outside 1 to 5 matches no case, so tv_type keeps whatever text the
            // layout or a previously bound row left in it.
            case 1:
                holder.setText(R.id.tv_type, "园所通知");
                break;
            case 2:
                holder.setText(R.id.tv_type, "班级通知");
                break;
            case 3:
                holder.setText(R.id.tv_type, "系统通知");
                break;
            case 4:
                holder.setText(R.id.tv_type, "教师通知");
                break;
            case 5:
                holder.setText(R.id.tv_type, "园本教研通知");
                break;
        }

    }
    @Override
    protected void convert( BaseViewHolder holder, Object item) {
        MsgLitepal msg = (MsgLitepal) item;
        bindMsg(holder, msg);
    }

}
