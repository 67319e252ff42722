/*
 * Forwards banner clicks to the static handler on ThinkTankFragment. It passes the fragment and
 * the banner's item list along with the position, so the handler can look up the tapped item.
 */
package com.valdadex.teacher.ui.mvp.ui.thinktank;

import com.youth.banner.listener.OnBannerListener;

import java.util.List;

final class ThinkTankBannerListener implements OnBannerListener {
  private final ThinkTankFragment fragment;

  private final List list;

  private ThinkTankBannerListener(ThinkTankFragment fragment, List list) {
    this.fragment = fragment;
    this.list = list;
  }

  public static OnBannerListener create(ThinkTankFragment fragment, List list) {
    return new ThinkTankBannerListener(fragment, list);
  }

  @Override
  public void OnBannerClick(int position) {
    ThinkTankFragment.onBannerClick(fragment, list, position);
  }
}
