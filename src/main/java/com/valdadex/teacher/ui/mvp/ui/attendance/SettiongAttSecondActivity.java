/*
 * Second setup step, in which the user picks the WiFi networks used for attendance and sends them
 * to the server. onCreate reuses the step-one layout with new labels and calls initWifi. initWifi
 * reads the system WiFi services, tries to turn WiFi on, and only when it is on builds the list
 * and calls loadScanResults. That method scans off the main thread and fills the list on it. The
 * adapter reports the user's picks through onWifiSelected. The finish button turns those picks
 * into a JSON array, posts it with the session token, and moves on when the server reports
 * success.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.SelectWifiAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.WifiInfos;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.utils.JsonWrapper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettiongAttSecondActivity extends BaseActivity implements
        SelectWifiAdapter.WifiSelectListener {

    /**
     * These are filled once in initWifi. wifiInfo is later used as the fallback entry when a scan
     * returns nothing.
     */
    public WifiManager wifiManager;
    public ConnectivityManager connectivityManager;
    public NetworkInfo networkInfo;
    public DhcpInfo dhcpInfo;
    public WifiInfo wifiInfo;
    /**
     * This field is written on the io thread inside loadScanResults.
     */
    List<ScanResult> scanResults;

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The adapter is given this same list, so entries are appended in place and then followed by a
     * notify call.
     */
    private List<WifiInfos> wifiList = new ArrayList<>();
    private SelectWifiAdapter wifiAdapter;
    /**
     * This stays null until the adapter first reports a selection. onViewClicked treats null and
     * empty alike.
     */
    private Map<String, WifiInfos> selectedWifis;

    private void initWifi() {
        // The WifiManager is taken from the application context rather than the activity.
        wifiManager = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        dhcpInfo = wifiManager.getDhcpInfo();
        // The connection info is read before WiFi is switched on below, so the fallback entry
        // reflects the state at this moment.
        wifiInfo = wifiManager.getConnectionInfo();

        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);   //如果wifi卡没打开则打开
        }

        // This check shows whether the enable request took effect. If WiFi is still off, only a
        // snackbar appears and wifiAdapter stays null, which onKeyDown relies on.
        if (!wifiManager.isWifiEnabled()) {
            Snackbar.make(recycleView, "请打开无线网并连接", Snackbar.LENGTH_SHORT).show();
        } else {
            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recycleView.setLayoutManager(linearLayoutManager);

            wifiAdapter = new SelectWifiAdapter(R.layout.item_select_wifi, wifiList);
            recycleView.setAdapter(wifiAdapter);
            wifiAdapter.addHeaderView(createHeaderView());
            wifiAdapter.setWifiSelectListener(this);

            loadScanResults();
        }
    }

    // Scans on a background thread; falls back to the connected network when the scan finds nothing
    private void loadScanResults() {
        Flowable.create(new FlowableOnSubscribe<List<ScanResult>>() {
            @Override
            public void subscribe(FlowableEmitter<List<ScanResult>> e) throws Exception {
                // startScan only requests a scan. getScanResults returns whatever results the
                // manager holds right now.
                wifiManager.startScan();
                scanResults = wifiManager.getScanResults();
                Log.e("cx", "wifi信息=" + scanResults.toString());
                // Building this log line calls startScan a second time and logs its boolean
                // result.
                Log.e("cx","状态="+wifiManager.startScan());
                e.onNext(scanResults);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ScanResult>>() {
                    @Override
                    public void accept(List<ScanResult> scanResults) throws Exception {
                        // With an empty scan, the single row comes from the connection snapshot
                        // taken in initWifi.
                        if (scanResults.size() == 0) {
                            WifiInfos wifiInfos = new WifiInfos();
                            String bssid = wifiInfo.getBSSID();
                            String ssid = wifiInfo.getSSID();
                            wifiInfos.setBssid(bssid);
                            wifiInfos.setSsid(ssid);
                            wifiList.add(wifiInfos);
                        } else {
                            // Each scan result becomes its own row, so one network name with three
                            // access points gives three rows that differ only by BSSID.
                            for (ScanResult scanResult : scanResults) {
                                WifiInfos wifiInfos = new WifiInfos();
                                wifiInfos.setSsid(scanResult.SSID);
                                wifiInfos.setBssid(scanResult.BSSID);
                                wifiList.add(wifiInfos);
                            }
                        }
                        wifiAdapter.notifyDataSetChanged();
                    }
                });
    }

    private View createHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.item_set_att_head, (ViewGroup) recycleView.getParent(), false);
        TextView textView = view.findViewById(R.id.tv_content);
        textView.setText("请设置考勤WIFI（需要打开定位服务）");
        return view;
    }

    @Override
    public void onWifiSelected(Map<String, WifiInfos> selectedWifis) {
        // The adapter's map is stored as given, so later changes the adapter makes to it are seen
        // here too.
        this.selectedWifis = selectedWifis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_att);
        ButterKnife.bind(this);
        textView.setText("第二步，共两步");
        btnNext.setText("完成");
        initWifi();
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        try {
            // Each selected entry becomes one object. For example, ssid S and bssid B give
            // {"id":{"bssid":B,"gartenId":G},"ssid":S}, where G is the session's garden id, and
            // the objects are added in key-set order.
            if (selectedWifis != null && selectedWifis.size() > 0) {
                Set<String> keys = selectedWifis.keySet();

                JSONArray array = new JSONArray();
                for (String key : keys) {
                    WifiInfos wifiInfos = selectedWifis.get(key);
                    JSONObject object1 = new JSONObject();
                    JSONObject object2 = new JSONObject();
                    object1.put("bssid", wifiInfos.getBssid());
                    object1.put("gartenId", getSession().getGartenId());
                    object2.put("id", object1);
                    object2.put("ssid", wifiInfos.getSsid());
                    array.put(object2);
                }
                Log.e("cx",array.toString());

                String url = "https://api.school.example/attendance/attendance/wifi/save";
                // tag(this) ties the request to this activity. The token header comes from the
                // current session.
                OkGo.<String>post(url).tag(this).upJson(array).headers(AppConstants.HEADER_TOKEN, getSession().getToken()).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("cx",response.body());
                        // The next screen opens only when the server saved the networks (result
                        // 0); otherwise its message shows and the selection stays.
                        JsonWrapper wrapper = JsonWrapper.parse(response.body());
                        if (wrapper.getInt("result") == 0) {
                            openActivity(WorkerAttendanceActivity.class);
                            finish();
                        } else {
                            showToast(wrapper.getString("message"));
                        }

                    }
                });
            } else {
                showToast("请选择考勤WiFi");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Every key press is consumed; back only reminds the user to pick a WiFi, unless WiFi was off
    // and no list is shown, when back leaves this step
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            if (wifiAdapter == null) {
                return super.onKeyDown(keyCode, event);
            }
            showToast("请选择考勤WiFi");
        }

        return true;
    }
}
