/*
 * A single stateless RxJava Function that casts each incoming value to String and returns
 * BbyTaskDetailsActivity.parsePictures of it; a value that is not a String throws
 * ClassCastException.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

final class TaskDetailsFunction implements io.reactivex.functions.Function {
  private static final TaskDetailsFunction INSTANCE = new TaskDetailsFunction();

  private TaskDetailsFunction() {}

  @Override
  public Object apply(Object value) {
    return BbyTaskDetailsActivity.parsePictures((String) value);
  }

  public static io.reactivex.functions.Function getInstance() {
    return INSTANCE;
  }
}
