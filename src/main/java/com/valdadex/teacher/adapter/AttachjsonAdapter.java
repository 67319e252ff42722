/*
 * Shows one attachment per row by its file name alone; key and type play no part in the row, so
 * every attachment type looks the same here.
 */
package com.valdadex.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.Attachjson;

import java.util.List;

/**
 * 附件列表（任务资料、我的下载）：每行显示文件名
 */
public class AttachjsonAdapter extends BaseQuickAdapter<Attachjson> {

    public AttachjsonAdapter(int layoutResId, List<Attachjson> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Attachjson item) {
        helper.setText(R.id.tv_filename, item.getFilename());
    }
}
