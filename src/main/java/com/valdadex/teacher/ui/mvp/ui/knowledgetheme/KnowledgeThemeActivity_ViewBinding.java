/*
 * View binding for KnowledgeThemeActivity. The constructor looks up each of the six bound fields
 * by id in the source view, failing if a view is missing or has the wrong type. unbind later nulls
 * those fields and drops the target.
 */
package com.valdadex.teacher.ui.mvp.ui.knowledgetheme;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class KnowledgeThemeActivity_ViewBinding<T extends KnowledgeThemeActivity> implements Unbinder {
    protected T target;

    public KnowledgeThemeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
        target.mSummary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'mSummary'", TextView.class);
        target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mToolbar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTextView = null;
        target.mSummary = null;
        target.tvFocus = null;

        // Clearing target is what marks the binding as released.
        this.target = null;
    }
}
