/*
 * Connects ContentDetailsActivity's five annotated view fields to the views inside a source view,
 * and clears them again. The constructor looks each view up by id; findRequiredViewAsType fails if
 * a view is missing or has another type, and uses the field description in its message. unbind
 * sets every field to null and drops the target, so a second unbind throws IllegalStateException.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class ContentDetailsActivity_ViewBinding<T extends ContentDetailsActivity> implements Unbinder {
    protected T target;

    public ContentDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.recycleViewResource = Utils.findRequiredViewAsType(source, R.id.recycleView_resource, "field 'recycleViewResource'", RecyclerView.class);
        target.llayoutResource = Utils.findRequiredViewAsType(source, R.id.llayout_resource, "field 'llayoutResource'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textView = null;
        target.toolbar = null;
        target.webview = null;
        target.recycleViewResource = null;
        target.llayoutResource = null;

        // Clearing the target is what lets a repeated unbind be detected.
        this.target = null;
    }
}
