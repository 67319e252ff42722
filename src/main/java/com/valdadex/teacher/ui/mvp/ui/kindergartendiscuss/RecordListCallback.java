/*
 * Callback for one page of discussion records. On result code 0 it passes the page's data and the
 * total count to the presenter's view; otherwise it shows the returned message. It is built only
 * through create and is bound to one presenter.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import com.valdadex.teacher.entity.RecordList;
import com.valdadex.teacher.ui.mvp.remote.ApiService;

import java.util.List;

final class RecordListCallback implements ApiService.ResultCallback<RecordList> {

  private final DiscussDetailsPresenterImpl presenter;

  private RecordListCallback(DiscussDetailsPresenterImpl discussDetailsPresenterImpl) {
    this.presenter = discussDetailsPresenterImpl;
  }

  public static ApiService.ResultCallback<RecordList> create(DiscussDetailsPresenterImpl discussDetailsPresenterImpl) {
    return new RecordListCallback(discussDetailsPresenterImpl);
  }

  @Override
  @SuppressWarnings("synthetic-access")
  public void onResult(RecordList recordList) {
    if(recordList.getResult()==0){
        List<RecordList.DataBean> datas = recordList.getData();
        presenter.view.showRecords(datas,recordList.getTotal());
    }else{
        presenter.view.showMessage(recordList.getMessage());
    }

  }
}
