/*
 * Binds today's attendance rows: each one gets a name, a roll-call image chosen by attType and an
 * AttCheckBox whose state comes from the item. Check changes are relayed to one static listener
 * shared by every TodayAttAdapter instance. setListener has to be called before rows are bound,
 * since a row bound while the listener is null gets no relay.
 */
package com.valdadex.teacher.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.TodayAttendance;
import com.valdadex.teacher.widget.AttCheckBox;

import java.util.List;

public class TodayAttAdapter extends BaseQuickAdapter<TodayAttendance.DataBean> {


    public TodayAttAdapter(int layoutResId, List<TodayAttendance.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TodayAttendance.DataBean item) {
        helper.setText(R.id.tv_name, item.getUsername());
        helper.addOnClickListener(R.id.image_photo);
        AttCheckBox attCheckBox =  helper.getView(R.id.attCheckBox);
        ImageView imageView = helper.getView(R.id.img_photo);
        if (item.getAttType() == 0) {//---0是没点名，1是点名了
            imageView.setImageResource(R.mipmap.icon_dianming);
        } else {
            imageView.setImageResource(R.mipmap.icon_yidianming);
        }

        attCheckBox.setChecked(item.getAbsenteeism());
        //根据status判断是否标准去校。告诉checkbox？
        if (item.getStatus() == 4) {
            attCheckBox.setGoChecked();
        }

        if (listener != null) {
            // The row's layout position is stored as the check box tag; the relay itself passes on
            // whatever position and type AttCheckBox reports.
            attCheckBox.setTag(helper.getLayoutPosition());
            attCheckBox.setOnCheckChangedListener(new AttCheckBox.OnCheckChangedListener() {
                @Override
                public void onCheckChanged(int position, int type) {
                    listener.onCheckChanged(position, type);
                }
            });
        }

    }

    public interface OnCheckChangedListener {
        void onCheckChanged(int position, int type);
    }

    public static TodayAttAdapter.OnCheckChangedListener listener;

    public static void setListener(TodayAttAdapter.OnCheckChangedListener listener) {
        TodayAttAdapter.listener =listener;
    }
}
