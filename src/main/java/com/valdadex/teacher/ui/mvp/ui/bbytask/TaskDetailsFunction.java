package com.valdadex.teacher.ui.mvp.ui.bbytask;

/**
 * Holds no state, so one shared instance serves every call. It turns a String value into the
 * result of BbyTaskDetailsActivity.parsePictures.
 */
final class TaskDetailsFunction implements io.reactivex.b.e {
  private static final TaskDetailsFunction INSTANCE = new TaskDetailsFunction();

  private TaskDetailsFunction() {}

  @Override
  public Object a(Object value) {
    return BbyTaskDetailsActivity.parsePictures((String) value);
  }

  public static io.reactivex.b.e getInstance() {
    return INSTANCE;
  }
}
