/*
 * Wires an ImagesActivity's pager, title, root layout and back and delete image buttons to views
 * found by id. Both buttons send their clicks to the activity's single onClick(View), which can
 * tell them apart by the view it receives. unbind nulls the fields and detaches both click
 * listeners.
 */
package com.valdadex.teacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;
import com.yanzhenjie.album.widget.photoview.FixViewPager;

public class ImagesActivity_ViewBinding<T extends ImagesActivity> implements Unbinder {
    protected T target;

    /**
     * The button views are kept here so unbind can remove their listeners after the matching
     * target fields have been nulled.
     */
    private View imageBackView;
    private View imageDeleteView;

    public ImagesActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", FixViewPager.class);
        View view;
        // Found as a plain View first so one lookup yields both the cast field and the view that
        // gets the listener; the message names both uses if the id is missing.
        view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onClick'");
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        imageBackView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // dispatched, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlayoutRoot = Utils.findRequiredViewAsType(source, R.id.rlayout_root, "field 'rlayoutRoot'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.image_delete, "field 'imageDelete' and method 'onClick'");
        target.imageDelete = Utils.castView(view, R.id.image_delete, "field 'imageDelete'", ImageView.class);
        imageDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.imageBack = null;
        target.tvTitle = null;
        target.rlayoutRoot = null;
        target.imageDelete = null;

        // Clearing the listeners drops the anonymous listeners' references to the activity held by
        // these views.
        imageBackView.setOnClickListener(null);
        imageBackView = null;
        imageDeleteView.setOnClickListener(null);
        imageDeleteView = null;
    }
}
