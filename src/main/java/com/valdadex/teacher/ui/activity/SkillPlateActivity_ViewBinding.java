/*
 * Binds SkillPlateActivity's tab layout, title, toolbar and pager by id, and nulls them again on
 * unbind. No click listeners are set, so unbind only clears fields, and it may run only once.
 */
package com.valdadex.teacher.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class SkillPlateActivity_ViewBinding<T extends SkillPlateActivity> implements Unbinder {
    protected T target;

    public SkillPlateActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the error.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.anchor_tagContainer, "field 'mTabLayout'", TabLayout.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is nulled after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTabLayout = null;
        target.textView = null;
        target.toolbar = null;
        target.mViewPager = null;

        this.target = null;
    }
}
