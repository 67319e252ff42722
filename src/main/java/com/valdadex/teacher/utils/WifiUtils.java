/*
 * Keeps process-wide Wi-Fi state in static fields: a stored Context, the WifiManager, a
 * location-permission flag and pendingScanResult, the network being joined. init must run first,
 * since other methods call wifiManager directly. wifiStateReceiver, meant for registration with
 * wifiIntentFilter, clears pendingScanResult once the phone is, or fails to be, connected to it,
 * and reports connection stages to stateListener as numeric codes. Scan-based lookups run only
 * after checkLocationPermission has seen both location permissions granted; until then they return
 * false or null and request the permission again.
 */
package com.valdadex.teacher.utils;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashSet;
import java.util.List;

/**
 * 有关wifi的工具类
 */
public class WifiUtils {

    /**
     * Used for permission checks and requests.
     */
    public static Context appContext;
    public static WifiManager wifiManager;
    /**
     * Covers the two actions wifiStateReceiver handles: supplicant state changes and network state
     * changes.
     */
    public static IntentFilter wifiIntentFilter = null;
    //标记是否已获得地理位置权限
    private static boolean locationPermitted;
    private static HashSet<String> bssidSet = new HashSet<>();

    public static void init(Context context) {
        // An Activity context replaces the stored one, so that permission requests are shown by
        // the newest Activity. A non-Activity context is kept only while none is stored.
        if (appContext == null || context instanceof Activity) {
            appContext = context;
        }

        // Checked again on each init until granted, because a request only shows the dialog and
        // does not set the flag.
        if (!locationPermitted) {
            checkLocationPermission(appContext);
        }


        // Created once from the application Context and reused by every later call.
        if (wifiManager == null) {
            wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        if (wifiIntentFilter == null) {
            wifiIntentFilter = new IntentFilter(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
            wifiIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        }
    }


    /**
     * Set by wifiStateReceiver when a supplicant error equals ERROR_AUTHENTICATING; the receiver
     * never clears it.
     */
    public static boolean wifiErrorFlag = false;


    /**
     * Cleared by the receiver on CONNECTED when the phone is on this network, or on a supplicant
     * error or FAILED when it is not.
     */
    public static ScanResult pendingScanResult = null;

    private static WifiStateListener stateListener;

    public interface WifiStateListener {
        public void onStateChanged(int state);
    }

    public static final String[] securityTypes = new String[]{"Open", "WEP", "WPA", "WPA2", "WPA-EAP", "IEEE8021X"};

    /**
     * 监听wifi状态
     */
    public static final BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case WifiManager.SUPPLICANT_STATE_CHANGED_ACTION:
                        // Only supplicant broadcasts carrying an error extra are acted on; other
                        // state changes are ignored.
                        if (intent.hasExtra(WifiManager.EXTRA_SUPPLICANT_ERROR)) {
                            Log.e("-----1", "监听到wifi连接失败信息广播");
                            if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
                                wifiErrorFlag = true;
                            }
                            // isConnectedTo starts a new scan and compares BSSIDs, so this runs a
                            // scan inside the receiver.
                            if (pendingScanResult != null && !isConnectedTo(pendingScanResult)) { // 密码错误等原因无法连接
                                pendingScanResult = null;
                            }
                        }
                        break;
                    case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                        // Detailed states map to codes: CONNECTED 52, FAILED 53, OBTAINING_IPADDR
                        // 54, CONNECTING 55, AUTHENTICATING 56; other states send nothing, and the
                        // listener is called only when set.
                        switch (info.getDetailedState()) {
                            case CONNECTED:
                                Log.e("-----1", "监听到wifi连接成功广播");
                                if (pendingScanResult != null && isConnectedTo(pendingScanResult)) {
                                    pendingScanResult = null;
                                }
                                if (stateListener != null) {
                                    stateListener.onStateChanged(52);
                                }
                                break;
                            case CONNECTING:
                                Log.e("-----1", "监听到wifi正在连接中广播");
                                if (stateListener != null) {
                                    stateListener.onStateChanged(55);
                                }
                                break;
                            case AUTHENTICATING:
                                Log.e("-----1", "监听到wifi正在验证中广播");
                                if (stateListener != null) {
                                    stateListener.onStateChanged(56);
                                }
                                break;
                            case OBTAINING_IPADDR:
                                Log.e("-----1", "监听到wifi正在获取ip地址广播");
                                if (stateListener != null) {
                                    stateListener.onStateChanged(54);
                                }
                                break;
                            case FAILED:
                                Log.e("-----1", "监听到wifi连接失败广播");
                                if (pendingScanResult != null && !isConnectedTo(pendingScanResult)) {
                                    pendingScanResult = null;
                                }
                                if (stateListener != null) {
                                    stateListener.onStateChanged(53);
                                }
                                break;
                        }
                        break;
                }
            }
        }
    };

    /**
     * Wifi是否打开
     *
     * @return true 已打开
     */
    public static boolean isWifiEnabled() {
        // Without permission this reports false even when the radio is on, so callers cannot tell
        // the two cases apart.
        if (locationPermitted) {
            return wifiManager.isWifiEnabled();
        } else {
            Log.e("-----1", "请确认用户能够在正确的地方同意地理位置权限3");
            return false;
        }
    }

    /**
     * 该扫描结果是否有效：bssid和ssid不能同时为空
     */
    public static boolean isValidScanResult(ScanResult scanResult) {
        // A result counts if it has a usable BSSID or a non-empty SSID; null gives false.
        return scanResult != null && (isValidBssid(scanResult.BSSID) || !TextUtils.isEmpty(scanResult.SSID));
    }

    /**
     * 是否有效的wifi连接
     */
    public static boolean isValidWifiInfo(WifiInfo wifiInfo) {
        return wifiInfo != null && (isValidBssid(wifiInfo.getBSSID()) || !TextUtils.isEmpty(wifiInfo.getSSID()));

    }

    /**
     * 是否有效的bssid字段
     */
    public static boolean isValidBssid(String bssid) {
        // Rejects empty values and the all-zero address string.
        return !TextUtils.isEmpty(bssid) && !TextUtils.equals(bssid, "00:00:00:00:00:00");
    }


    /**
     * 获取手机已连接的Wifi的ScanResult
     */
    public static ScanResult getConnectedScanResult() {
        ScanResult result = null;
        if (isWifiEnabled()) {
            WifiInfo i = wifiManager.getConnectionInfo();
            // Only a completed association is matched: the scan list is searched for the entry
            // with the same BSSID, and null comes back when Wi-Fi is reported off, permission is
            // missing, or no entry matches.
            if (isValidWifiInfo(i) && i.getSupplicantState() == SupplicantState.COMPLETED) {
                List<ScanResult> scanResults = getScanResults();
                if (scanResults != null) {
                    for (ScanResult scanResult : scanResults) {
                        if (isValidScanResult(scanResult) && TextUtils.equals(scanResult.BSSID, i.getBSSID())) {
                            result = scanResult;
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }


    /**
     * 申请地理位置权限
     *
     * @param context
     */
    public static void requestLocationPermission(Context context) {
        // 下面两个判断针对的安卓版本是6.0及以上，即SDK_INT >= 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without an Activity nothing is requested, only logged. READ_PHONE_STATE is asked
            // alongside both location permissions with request code 0; the result is not read
            // here, so locationPermitted changes only on a later checkLocationPermission.
            if (!(context instanceof Activity)) {
                Log.e("-----1", "传入的context不继承自activity");
            } else {
                ((Activity) context).requestPermissions(
                        new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            }
        }
    }


    /**
     * 地理位置权限是否打开
     *
     * @param context
     */
    public static void checkLocationPermission(Context context) {

        // Both fine and coarse location must be granted; below Android 6.0 they are granted at
        // install, so the flag is set directly. A missing grant triggers a request instead of
        // clearing the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED &&
                    context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED) {
                locationPermitted = true;
            } else {
                requestLocationPermission(context);
            }
        } else {
            locationPermitted = true;
        }
    }

    /**
     * 判断该ScanResult是否就是手机已连接的Wifi
     */
    public static boolean isConnectedTo(ScanResult scanResult) {
        // Matching is by BSSID only, so access points sharing an SSID are told apart; each call
        // runs a fresh scan through getConnectedScanResult.
        if (isValidScanResult(scanResult)) {
            ScanResult connectedScanResult = getConnectedScanResult();
            if (isValidScanResult(connectedScanResult)) {
                return TextUtils.equals(scanResult.BSSID, connectedScanResult.BSSID);
            }

        }
        return false;
    }

    /**
     * 获取附近wifi列表
     *
     * @return
     */
    public static List<ScanResult> getScanResults() {
        List<ScanResult> scanResults = null;
        //这里需要地理位置权限
        if (locationPermitted) {
            // startScan only asks for a new scan; getScanResults returns the latest results the
            // system holds, which may predate it.
            wifiManager.startScan();
            scanResults = wifiManager.getScanResults();
        } else {
            // Without permission this checks again, possibly prompting the user, and returns null.
            checkLocationPermission(appContext);
            Log.e("-----1", "请确认用户能够在正确的地方同意地理位置权限4");
        }

        return scanResults;
    }


}
