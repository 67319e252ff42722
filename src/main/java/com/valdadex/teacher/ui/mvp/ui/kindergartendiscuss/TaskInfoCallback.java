/*
 * Turns a task-info response into the fields shown on the details screen, reading only the first
 * data entry. On success it joins the teacher names and shortens the add time before calling
 * showTaskDetails, which also receives the whole TaskInfo. Any other response shows its message.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import com.valdadex.teacher.entity.TaskInfo;
import com.valdadex.teacher.ui.mvp.remote.ApiService;

import java.util.List;

final class TaskInfoCallback implements ApiService.ResultCallback<TaskInfo> {

  private final DiscussDetailsPresenterImpl presenter;

  private TaskInfoCallback(DiscussDetailsPresenterImpl discussDetailsPresenterImpl) {
    this.presenter = discussDetailsPresenterImpl;
  }

  public static ApiService.ResultCallback<TaskInfo> create(DiscussDetailsPresenterImpl discussDetailsPresenterImpl) {
    return new TaskInfoCallback(discussDetailsPresenterImpl);
  }

  @Override
  @SuppressWarnings("synthetic-access")
  public void onResult(TaskInfo taskInfo) {
      // Requires both a zero result code and a non-empty data list, because the code below reads
      // element 0.
      if (taskInfo.getResult() == 0 && taskInfo.getData().size() > 0) {
          StringBuilder memberNames = new StringBuilder();
          List<TaskInfo.DataBean.TeacherlistBean> teacherlist = taskInfo.getData().get(0).getTeacherlist();
                         TaskInfo.DataBean dataBean = taskInfo.getData().get(0);
          for (int j=0;j<teacherlist.size();j++) {
              memberNames.append(teacherlist.get(j).getUsername()).append("、");
          }
          // Drops the trailing 、 left by the loop; for example, A and B build "A、B、", which
          // becomes "A、B".
          String joinedNames = memberNames.toString().substring(0, memberNames.toString().length() - 1);
          // The add time loses its last three characters; for example, 12:30:45 becomes 12:30.
          presenter.view.showTaskDetails(dataBean.getTitle(),joinedNames,dataBean.getContent()
                  ,dataBean.getAddtime().substring(0, dataBean.getAddtime().length() - 3)
          ,dataBean.getAddusername(),taskInfo);
      } else {
          presenter.view.showMessage(taskInfo.getMessage());
      }

  }
}
