/*
 * Lists Wi-Fi networks, each with a name, an address and a check box, and tracks which ones are
 * checked. Checked state is kept per layout position so a recycled row redraws with the right
 * state. Checked networks are kept in a map keyed by BSSID. On every toggle the whole map is
 * passed to the static WifiSelectListener.
 */
package com.valdadex.teacher.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.WifiInfos;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectWifiAdapter extends BaseQuickAdapter {
    /**
     * Keyed by layout position, not by network; a position bound for the first time is recorded as
     * unchecked.
     */
    private  Map<Integer, Boolean> checkedPositions = new HashMap<>();
    /**
     * Keyed by BSSID, so two entries with the same BSSID share one slot, and unchecking either one
     * removes it.
     */
    private  Map<String, WifiInfos> checkedWifis = new HashMap<>();
    public SelectWifiAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindWifi(helper, (WifiInfos) item);
    }
    protected void  bindWifi(final BaseViewHolder holder, final WifiInfos wifi){
        // Double quotes are removed from the SSID, so a name stored with surrounding quotes shows
        // without them.
        holder.setText(R.id.tv_wifi_name,wifi.getSsid().replace("\"",""))
        .setText(R.id.tv_wifi_address,wifi.getBssid());
        final CheckBox checkBox = holder.getView(R.id.checkBox);
        // The listener is replaced before setChecked below. When a rebind flips the box, the
        // network now bound to this row is added or removed and the listener is notified, not the
        // network this view showed before.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
                checkedPositions.put(holder.getLayoutPosition(),state);
                if (state){
                    checkedWifis.put(wifi.getBssid(),wifi);
                }else {
                    checkedWifis.remove(wifi.getBssid());
                }
                if (listener !=null){
                    listener.onWifiSelected(checkedWifis);
                }
            }
        });
        // A position seen for the first time starts unchecked, so the get below never unboxes
        // null.
        if (checkedPositions.get(holder.getLayoutPosition()) == null) {
            checkedPositions.put(holder.getLayoutPosition(), false);
        }
        checkBox.setChecked(checkedPositions.get(holder.getLayoutPosition()));
    }
    public interface WifiSelectListener{
        void onWifiSelected(Map<String , WifiInfos> checkedWifis);
    }

    /**
     * Static, so the listener last set through any instance gets the callbacks from every
     * instance.
     */
    public static WifiSelectListener listener;

    public void setWifiSelectListener(WifiSelectListener listener) {
        this.listener = listener;
    }
}
