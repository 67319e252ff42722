/*
 * Connects BuildFeedActivity's fields to views of its inflated layout by id and routes clicks on
 * image_add_photo and btn_commit to onViewClicked; unbind undoes all of it. Construction has to
 * come after the layout is set, because each lookup is required and fails when its view is
 * missing.
 */
package com.valdadex.teacher.ui.mvp.ui.feed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class BuildFeedActivity_ViewBinding<T extends BuildFeedActivity> implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * Both clickable views are kept so that unbind can detach their listeners.
     */
    private View imageAddPhotoView;

    private View btnCommitView;

    public BuildFeedActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_conten, "field 'mEditText'", EditText.class);
        // The description names both the field and the handler, so the error for a missing view
        // says which binding needed it.
        view = Utils.findRequiredView(source, R.id.image_add_photo, "field 'imageAddPhoto' and method 'onViewClicked'");
        target.imageAddPhoto = Utils.castView(view, R.id.image_add_photo, "field 'imageAddPhoto'", ImageView.class);
        imageAddPhotoView = view;
        // The debouncing listener ignores a further click that arrives before the previous one is
        // handled, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textView = null;
        target.toolbar = null;
        target.mEditText = null;
        target.imageAddPhoto = null;
        target.recycleView = null;
        target.btnCommit = null;
        target.llVideo = null;

        // Detaching the listeners stops the views from calling into the activity.
        imageAddPhotoView.setOnClickListener(null);
        imageAddPhotoView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;

        this.target = null;
    }
}
