/*
 * Binds each task of the bank to a grid cell that shows only its title. The task's content and
 * attachjson are not displayed, and the adapter registers no click of its own.
 */
package com.valdadex.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.BbayTaskDetails;

import java.util.List;

/**
 * One cell of a task library category's grid: the ready-made task's title.
 */
public class BbataskAtapter extends BaseQuickAdapter<BbayTaskDetails.DataBean> {

    public BbataskAtapter(int layoutResId, List<BbayTaskDetails.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BbayTaskDetails.DataBean item) {
        helper.setText(R.id.tv, item.getTitle());
    }
}
