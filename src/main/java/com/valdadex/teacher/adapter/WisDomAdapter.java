/*
 * Binds each Wisdom.DataBean to a row by writing its title into the single text view tv; no clicks
 * are registered here.
 */
package com.valdadex.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.Wisdom;

import java.util.List;

public class WisDomAdapter extends BaseQuickAdapter<Wisdom.DataBean> {
    public WisDomAdapter(int layoutResId, List<Wisdom.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Wisdom.DataBean item) {
        helper.setText(R.id.tv, item.getTitle());
    }
}
