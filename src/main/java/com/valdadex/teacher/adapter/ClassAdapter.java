/*
 * Binds one class row by writing the class name into tv_class_name; convert hands each item to
 * bindClass.
 */
package com.valdadex.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.ClassList;

import java.util.List;

public class ClassAdapter extends BaseQuickAdapter<ClassList.DataBean> {
    public ClassAdapter(int layoutResId, List<ClassList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassList.DataBean item) {
        bindClass(helper, item);
    }

    protected void bindClass(BaseViewHolder helper, ClassList.DataBean data) {
        // The class name is the only field shown, so rows with the same name look identical.
        helper.setText(R.id.tv_class_name,data.getClassname());
    }
}
