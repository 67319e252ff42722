package com.valdadex.teacher.ui.mvp.ui.notification;

import com.valdadex.teacher.entity.GartenNotifi;
import com.valdadex.teacher.ui.mvp.remote.ApiService;

/**
 * Same handling as the refresh callback, used for paged loads. A result that is not a GartenNotifi
 * throws ClassCastException.
 */
final class GartenNotifyLoadCallback implements ApiService.ResultCallback {
  private final GartenNotifyPresenter presenter;

  private GartenNotifyLoadCallback(GartenNotifyPresenter presenter) {
    this.presenter = presenter;
  }

  public static ApiService.ResultCallback of(GartenNotifyPresenter presenter) {
    return new GartenNotifyLoadCallback(presenter);
  }

  @Override
  public void onResult(Object o) {
    GartenNotifi data = (GartenNotifi) o;
    presenter.view.showNotifications(data.getData(),data.getTotal());
  }
}
