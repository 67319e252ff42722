/*
 * Binds saved Wi-Fi entries to rows that show the network name and the BSSID taken from the
 * entry's id, with a delete icon registered as a child-click target.
 */
package com.valdadex.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.WifiList;

import java.util.List;

public class WifiAdapter extends BaseQuickAdapter<WifiList.DataBean> {
    public WifiAdapter(int layoutResId, List<WifiList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WifiList.DataBean item) {
        // Every double quote is removed, so a stored name "\"Office\"" shows as Office.
        helper.setText(R.id.tv_wifi_name, item.getSsid().replace("\"",""))
                .setText(R.id.tv_wifi_address, item.getId().getBssid());

        helper.addOnClickListener(R.id.image_delete);
    }
}
