/*
 * Binds Wi-Fi entries to rows that show only the network name, with every double quote character
 * removed, so "\"Lab\"" becomes Lab.
 */
package com.valdadex.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.WifiList;

import java.util.List;

public class WifiListAdapter extends BaseQuickAdapter<WifiList.DataBean> {
    public WifiListAdapter(int layoutResId, List<WifiList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WifiList.DataBean item) {
        helper.setText(R.id.tv, item.getSsid().replace("\"",""));
    }
}
