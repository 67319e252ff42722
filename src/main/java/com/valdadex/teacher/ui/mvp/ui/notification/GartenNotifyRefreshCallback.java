package com.valdadex.teacher.ui.mvp.ui.notification;

import com.valdadex.teacher.entity.GartenNotifi;
import com.valdadex.teacher.ui.mvp.remote.ApiService;

/**
 * Handles the plain load result. The GartenNotifi's data and total go straight to the view.
 */
final class GartenNotifyRefreshCallback implements ApiService.ResultCallback<GartenNotifi> {
  private final GartenNotifyPresenter presenter;

  private GartenNotifyRefreshCallback(GartenNotifyPresenter presenter) {
    this.presenter = presenter;
  }

  public static ApiService.ResultCallback<GartenNotifi> of(GartenNotifyPresenter presenter) {
    return new GartenNotifyRefreshCallback(presenter);
  }

  @Override
  public void onResult(GartenNotifi notifi) {
    presenter.view.showNotifications(notifi.getData(),notifi.getTotal());
  }
}
