package com.valdadex.teacher.ui.mvp.ui.notification;

import com.valdadex.teacher.entity.GartenNotifi;
import com.valdadex.teacher.ui.mvp.remote.ApiService;

/**
 * Handles the plain load result. The object must be a GartenNotifi, and its data and total go
 * straight to the view.
 */
final class GartenNotifyRefreshCallback implements ApiService.ResultCallback {
  private final GartenNotifyPresenter presenter;

  private GartenNotifyRefreshCallback(GartenNotifyPresenter presenter) {
    this.presenter = presenter;
  }

  public static ApiService.ResultCallback of(GartenNotifyPresenter presenter) {
    return new GartenNotifyRefreshCallback(presenter);
  }

  @Override
  public void onResult(Object o) {
    GartenNotifi notifi = (GartenNotifi) o;
    presenter.view.showNotifications(notifi.getData(),notifi.getTotal());
  }
}
