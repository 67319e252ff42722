/*
 * Connects BaseWebViewActivity's annotated view fields to the views in a layout and disconnects
 * them again. The constructor looks up each id under source and assigns the view to the matching
 * field. It fails at once if a view is absent or of another type, naming the field in the message.
 * unbind sets every field and the stored target to null, so a second call throws
 * IllegalStateException.
 */
package com.valdadex.teacher.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;
import com.valdadex.teacher.widget.NewWebView;

public class BaseWebViewActivity_ViewBinding<T extends BaseWebViewActivity> implements Unbinder {
  /**
   * target is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  public BaseWebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_webview, "field 'mProgressbar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", NewWebView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoContainer, "field 'videoContainer'", FrameLayout.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'mFeedback'", ImageView.class);
    target.mFavor = Utils.findRequiredViewAsType(source, R.id.iv_favor, "field 'mFavor'", ImageView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.ic_top, "field 'mTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mProgressbar = null;
    target.mWebView = null;
    target.videoContainer = null;
    target.mTextView = null;
    target.mFeedback = null;
    target.mFavor = null;
    target.mTop = null;

    this.target = null;
  }
}
