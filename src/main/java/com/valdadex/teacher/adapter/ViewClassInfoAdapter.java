/*
 * Binds each ClassList.DataBean to a row by writing its class name into tv_class_name; nothing
 * else in the row is touched.
 */
package com.valdadex.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.ClassList;

import java.util.List;

public class ViewClassInfoAdapter extends BaseQuickAdapter<ClassList.DataBean> {
    public ViewClassInfoAdapter(int layoutResId, List<ClassList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassList.DataBean item) {
        helper.setText(R.id.tv_class_name, item.getClassname());
    }
}
