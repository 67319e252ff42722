/*
 * Lets a user manage the Wi-Fi networks used for attendance: it lists the networks the server has
 * saved, offers nearby scanned networks to save, and deletes saved ones. onActivityCreated takes
 * one scan into scannedWifis, builds the list over wifiBeans with an add footer, and calls
 * loadWifiList, which refills wifiBeans from the server. The footer opens a dialog of scanned
 * networks that are not yet saved; confirming posts the chosen ones and reloads the list. Tapping
 * a row's delete icon asks for confirmation, sends a delete request and drops the row once the
 * server's result is zero.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.SelectWifiAdapter;
import com.valdadex.teacher.adapter.WifiAdapter;
import com.valdadex.teacher.base.BaseFragment;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.entity.WifiInfos;
import com.valdadex.teacher.entity.WifiList;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.ui.mvp.remote.ApiService;
import com.valdadex.teacher.utils.DialogUtil;
import com.valdadex.teacher.utils.JsonWrapper;
import com.valdadex.teacher.utils.WifiUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles child clicks of the saved-network rows itself, so onItemChildClick receives each tap on
 * a row's delete icon once onActivityCreated registers it.
 */
public class AttWifiFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener{
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    SelectWifiAdapter selectWifiAdapter;
    /**
     * Set through the select adapter's listener to the latest map that adapter reported, keyed by
     * a String; the positive button reads it, and it stays null until the adapter first reports a
     * choice.
     */
    Map<String,WifiInfos> selectedWifis;
    /**
     * Saved networks from the server; this same list object is handed to wifiAdapter, so
     * loadWifiList refills it in place instead of replacing it.
     */
    List<WifiList.DataBean>wifiBeans=new ArrayList<>();
    private WifiAdapter wifiAdapter;
    /**
     * Networks found by the scan in onActivityCreated, each with only SSID and BSSID set; the
     * footer dialog offers a filtered copy of it.
     */
    List<WifiInfos>scannedWifis=new ArrayList<>();
    @Override
    protected void initData() {

    }
    /**
     * Fetches the saved networks, swaps them into wifiBeans and tells the adapter to redraw; it
     * runs at startup and again after each successful save.
     */
    final void loadWifiList(){
        ApiProvider.provide(getActivity()).getWifiList(new ApiService.ResultCallback<WifiList>() {
            @Override
            public void onResult(WifiList result) {
                 wifiBeans.clear();
                 wifiBeans.addAll(result.getData());
                 wifiAdapter.notifyDataSetChanged();
            }
        });
    }
    private View createFooterView() {
        // Inflating against the list's parent with attachToRoot false gives the footer layout
        // params from that parent without adding it there; addFooterView attaches it later.
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.item_set_att_foot_test, (ViewGroup) recycleView.getParent(), false);
        RelativeLayout llayout_add_group = inflate.findViewById(R.id.llayout_add_group);
        TextView tv_type = inflate.findViewById(R.id.tv_type);
        TextView tv_add_att_group = inflate.findViewById(R.id.tv_add_att_group);
        tv_add_att_group.setText("添加考勤WIFI");
        llayout_add_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hide Wi-Fi networks that are already saved from the selection list
                List<WifiInfos> unsavedWifis = new ArrayList<>(scannedWifis);
                if(unsavedWifis.size()>0) {
                    for (int i1 = 0; i1 < wifiBeans.size(); i1++) {
                        WifiList.DataBean dataBean = wifiBeans.get(i1);
                        // Walks backwards so that removing index j does not shift entries still to
                        // be checked; e.g. with [A, B, C] and B saved, j=2 keeps C, j=1 removes B,
                        // j=0 keeps A, leaving [A, C].
                        for (int j = unsavedWifis.size() - 1; j >= 0; j--) {
                            WifiInfos wifiInfos = unsavedWifis.get(j);
                            // Networks match on BSSID alone, so a saved network with the same SSID
                            // but another BSSID still shows as unsaved.
                            if (wifiInfos.getBssid().equals(dataBean.getId().getBssid())) {
                                unsavedWifis.remove(j);
                            }
                        }
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AlertDialogStyle);
                View inflate = View.inflate(getActivity(), R.layout.fragment_wisdom,null);
                // This local recycleView shadows the field, so only the dialog's list is set up
                // here and the fragment's list is left alone.
                RecyclerView recycleView = inflate.findViewById(R.id.recycleView);
                recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                selectWifiAdapter=new SelectWifiAdapter(R.layout.item_select_wifi,unsavedWifis);
                // The adapter reports a whole selection map, and the lambda keeps a reference to
                // it in selectedWifis for the positive button.
                selectWifiAdapter.setWifiSelectListener(data -> selectedWifis = data);
                recycleView.setAdapter(selectWifiAdapter);
                builder.setView(inflate);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // No request is sent when nothing has been reported or the map is
                            // empty; the dialog still closes below.
                            if (selectedWifis != null) {
                                if (selectedWifis.size() > 0) {
                                    Set<String> strings = selectedWifis.keySet();
                                    JSONArray array = new JSONArray();
                                    Iterator<String> it = strings.iterator();
                                    while (it.hasNext()) {
                                        String next = it.next();
                                        WifiInfos wifiInfos = selectedWifis.get(next);
                                        // Each entry becomes an object whose id holds the BSSID
                                        // and the session's gartenId, with the SSID beside id.
                                        JSONObject o = new JSONObject();
                                        JSONObject o1 = new JSONObject();
                                        o.put("bssid", wifiInfos.getBssid());
                                        o.put("gartenId", getUserSession().getGartenId());
                                        o1.put("id", o);
                                        o1.put("ssid", wifiInfos.getSsid());
                                        array.put(o1);
                                    }
                                    // Posts the array as a JSON body with the session token as a
                                    // header; only onSuccess is overridden, and there the body is
                                    // logged and the saved list refetched.
                                    OkGo.<String>post("http://api.kindergarten.example/attendance/attendance/wifi/save")
                                            .tag(this)
                                            .upJson(array)
                                            .headers(AppConstants.TOKEN_HEADER, getUserSession().getToken())
                                            .execute(new com.lzy.okgo.callback.StringCallback() {
                                                @Override
                                                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                                    Log.e("cx", response.body());
                                                    loadWifiList();
                                                }
                                            });

                                }
                            }
                        }catch (Exception e){
                             // An exception from put or elsewhere while building lands here; the
                             // request is then not sent, and the dialog is still dismissed below.
                             e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                builder.create().show();

            }
        });

        return inflate;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_att, container, false);
        // Binding here fills recycleView before onActivityCreated and createFooterView use it.
        ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // WifiUtils is initialised with the activity before its scan results are read.
        WifiUtils.init(getActivity());
        // Cleared first so that a repeated onActivityCreated does not add the same networks twice.
        scannedWifis.clear();
        List<ScanResult> scanResults = WifiUtils.getScanResults();
        // A null or empty scan leaves scannedWifis empty and shows a toast; the footer dialog then
        // has nothing to offer.
        if(scanResults!=null && scanResults.size()>0){
            for (ScanResult scanResult : scanResults) {
                WifiInfos wifiInfos=new WifiInfos();
                wifiInfos.setSsid(scanResult.SSID);
                wifiInfos.setBssid(scanResult.BSSID);
                scannedWifis.add(wifiInfos);
            }
        }else {
            showToast("请打开定位开关");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        // The adapter holds wifiBeans itself, so rows appear as soon as loadWifiList fills that
        // list.
        wifiAdapter = new WifiAdapter(R.layout.item_delete_wifi,wifiBeans);
        recycleView.setAdapter(wifiAdapter);
        wifiAdapter.setOnItemChildClickListener(this);
         // The footer is added before loading, so it is shown even while no saved network has
         // arrived.
         wifiAdapter.addFooterView(createFooterView());
         loadWifiList();
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
        // position indexes adapter.getData(); the bean is captured final so the callbacks below
        // still refer to it after the list changes.
        final WifiList.DataBean dataBean= (WifiList.DataBean) adapter.getData().get(position);
        switch (view.getId()){
            case R.id.image_delete:
                // Double quotes are stripped from the SSID for the message, and the delete request
                // is sent only on confirm.
                DialogUtil.showConfirmDialog(getActivity(), "点击确定删除\n" + dataBean.getSsid().replace("\"","")+"  WIFI", "确定", "我再想想", new DialogUtil.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        try {
                            JSONObject o = new JSONObject();
                            // The delete body holds only the row's BSSID and the session's
                            // gartenId.
                            o.put("bssid",dataBean.getId().getBssid());
                            o.put("gartenId",getUserSession().getGartenId());
                            OkGo.<String>delete("http://api.kindergarten.example/attendance/attendance/wifi/delete")
                                    .headers(AppConstants.TOKEN_HEADER,getUserSession().getToken())
                                    .upJson(o)
                                    .execute(new com.lzy.okgo.callback.StringCallback() {
                                        @Override
                                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                            Log.e("cx",response.body());
                                            // The row goes only when the server deleted it.
                                            JsonWrapper wrapper = JsonWrapper.parse(response.body());
                                            if (wrapper.getInt("result") != 0) {
                                                showToast(wrapper.getString("message"));
                                                return;
                                            }
                                            // The row is looked up again by the captured bean
                                            // instead of reusing position, since a reload or an
                                            // earlier delete may have moved it while the request
                                            // was out; if it is gone, nothing is removed.
                                            int index = adapter.getData().indexOf(dataBean);
                                            if (index >= 0) {
                                                adapter.remove(index);
                                            }
                                        }
                                    });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }
}
