/*
 * Receives the result of GartenNotifyPresenter's paged request and passes the GartenNotifi's data
 * list and total to showNotifications on the presenter's view.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import com.valdadex.teacher.entity.GartenNotifi;
import com.valdadex.teacher.ui.mvp.remote.ApiService;

/**
 * Same handling as the refresh callback, used for paged loads.
 */
final class GartenNotifyLoadCallback implements ApiService.ResultCallback<GartenNotifi> {
  private final GartenNotifyPresenter presenter;

  private GartenNotifyLoadCallback(GartenNotifyPresenter presenter) {
    this.presenter = presenter;
  }

  public static ApiService.ResultCallback<GartenNotifi> of(GartenNotifyPresenter presenter) {
    return new GartenNotifyLoadCallback(presenter);
  }

  @Override
  public void onResult(GartenNotifi data) {
    // Reads the presenter's package-private view field when the result arrives, so whatever view
    // the presenter holds at that moment receives the list.
    presenter.view.showNotifications(data.getData(),data.getTotal());
  }
}
