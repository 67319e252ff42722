/*
 * RxJava Function that maps each File to ContentDetailsActivity.rawToFile(path, file), with path
 * fixed at creation. Exceptions from that call propagate into the stream.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import io.reactivex.functions.Function;

import java.io.File;

final class FileMapper implements Function<File, String> {
  private final String path;

  private FileMapper(String path) {
    this.path = path;
  }

  public static Function<File, String> of(String path) {
    return new FileMapper(path);
  }

  @Override
  public String apply(File t) throws Exception {
    return ContentDetailsActivity.rawToFile(path, t);
  }
}
