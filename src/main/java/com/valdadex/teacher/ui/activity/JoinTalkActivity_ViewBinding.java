/*
 * Binds JoinTalkActivity's title, toolbar, question label, edit field and commit button to views
 * found by id, and forwards commit clicks to the activity's no-argument onClick. unbind nulls
 * every bound field and detaches the commit listener, and it fails if called twice.
 */
package com.valdadex.teacher.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class JoinTalkActivity_ViewBinding<T extends JoinTalkActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the commit view on its own so unbind can still clear its listener after
     * target.tvCommit has been nulled.
     */
    private View commitView;

    public JoinTalkActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        View view;
        // Found as a plain View first so one lookup yields both the cast field and the view that
        // gets the listener; the message names both uses if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // dispatched, so one fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextView = null;
        target.mToolbar = null;
        target.tvQuestion = null;
        target.edit = null;
        target.tvCommit = null;

        // Removing the listener drops its reference to the activity held by the commit view.
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
