package com.valdadex.teacher.ui.mvp.ui.attendance;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.Views;
import com.valdadex.teacher.utils.WifiUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What the staff attendance tests do as a person would: find rows by their text, tap, pick WiFi. */
public final class StaffAttViews {
    /** The punch WiFi of kindergarten 1 in the stand-in's seed. */
    public static final String OFFICE_BSSID = "0a:00:00:00:00:01";

    private StaffAttViews() {
    }

    /** The list row (a direct child of the list) that shows the text. */
    public static View row(ViewGroup list, String text) {
        Views.layout(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Views.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        Views.layout(activity.getWindow().getDecorView());
        return Views.texts(activity.getWindow().getDecorView()).contains(text);
    }

    public static void click(Activity activity, int id) {
        Views.click(activity.findViewById(id));
    }

    /** A tap on the toolbar's menu item. */
    public static void menu(Activity activity, int itemId) {
        Backend.idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar.getMenu().findItem(itemId) == null) {
            fail("no menu item " + activity.getResources().getResourceEntryName(itemId));
        }
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        Backend.idle();
    }

    /** Location granted, and the WiFi the phone sees and is connected to (bssid null: none). */
    public static void wifi(String connectedBssid, String... scanned) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiUtils.appContext = null;
        WifiUtils.wifiManager = null;
        WifiManager manager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        List<android.net.wifi.ScanResult> results = new ArrayList<>();
        for (int i = 0; i + 1 < scanned.length; i += 2) {
            results.add(ShadowScanResult.newInstance(scanned[i], scanned[i + 1], "[WPA2-PSK]", -40, 2412));
        }
        shadowOf(manager).setScanResults(results.isEmpty() ? Collections.emptyList() : results);
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (connectedBssid != null) {
            shadowOf(info).setBSSID(connectedBssid);
            shadowOf(info).setSSID("office");
        }
        shadowOf(manager).setConnectionInfo(info);
    }
}
