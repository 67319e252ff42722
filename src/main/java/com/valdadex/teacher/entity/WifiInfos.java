package com.valdadex.teacher.entity;

/**
 * A Wi-Fi network offered for attendance; bssid identifies it.
 */
public class WifiInfos {

    private String ssid;
    private String bssid;

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }
}
