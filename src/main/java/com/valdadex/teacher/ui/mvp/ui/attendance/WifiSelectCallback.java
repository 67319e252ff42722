/*
 * Forwards SelectWifiAdapter's selection callback to the static
 * AttWifiFragment.WifiClickListener.selectWifi, handing over the listener captured at creation and
 * the selected Wi-Fi map as received.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import com.valdadex.teacher.adapter.SelectWifiAdapter;

import java.util.Map;

final class WifiSelectCallback implements SelectWifiAdapter.WifiSelectListener {
  private final AttWifiFragment.WifiClickListener fragment;

  private WifiSelectCallback(AttWifiFragment.WifiClickListener fragment) {
    this.fragment = fragment;
  }

  public static SelectWifiAdapter.WifiSelectListener create(AttWifiFragment.WifiClickListener fragment) {
    return new WifiSelectCallback(fragment);
  }

  @Override
  public void onWifiSelected(Map selectedWifi) {
    AttWifiFragment.WifiClickListener.selectWifi(fragment, selectedWifi);
  }
}
