/*
 * Connects SettingPwdActivity's view fields and click handlers to a view tree, and undoes that
 * connection. The constructor looks up each required view by id and writes it into the target's
 * fields. Four clickable views forward to onViewClicked(View) and the root view forwards to the
 * no-argument onViewClicked(). The clickable views are kept in private fields so unbind can detach
 * their listeners, and unbind works only once.
 */
package com.valdadex.teacher.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

/**
 * T lets the binding be used with SettingPwdActivity or any subclass of it.
 */
public class SettingPwdActivity_ViewBinding<T extends SettingPwdActivity> implements Unbinder {
    protected T target;

    /**
     * These references exist only so unbind can remove the listeners set below.
     */
    private View rlayoutEditPwdView;
    private View rlayoutCleanCacheView;
    private View btnLoginoutView;
    private View rlayoutAboutView;
    private View rootView;

    public SettingPwdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Scratch variable, reused for each clickable view between lookup, cast and listener
        // setup.
        View view;
        // Throws if the id is not in the tree or the view has the wrong type; the quoted text
        // names the field in that error.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Lookup and cast are separate because the raw view is also stored and given a click
        // listener.
        view = Utils.findRequiredView(source, R.id.rlayout_edit_pwd, "field 'rlayoutEditPwd' and method 'onViewClicked'");
        target.rlayoutEditPwd = Utils.castView(view, R.id.rlayout_edit_pwd, "field 'rlayoutEditPwd'", RelativeLayout.class);
        rlayoutEditPwdView = view;
        // The debouncing listener collapses rapid repeat taps into a single call to
        // onViewClicked(v).
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlayout_clean_cache, "field 'rlayoutCleanCache' and method 'onViewClicked'");
        target.rlayoutCleanCache = Utils.castView(view, R.id.rlayout_clean_cache, "field 'rlayoutCleanCache'", RelativeLayout.class);
        rlayoutCleanCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_loginout, "field 'btnLoginout' and method 'onViewClicked'");
        target.btnLoginout = Utils.castView(view, R.id.btn_loginout, "field 'btnLoginout'", Button.class);
        btnLoginoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayout_about, "field 'rlayoutAbout' and method 'onViewClicked'");
        target.rlayoutAbout = Utils.castView(view, R.id.rlayout_about, "field 'rlayoutAbout'", RelativeLayout.class);
        rlayoutAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The whole source view also gets a listener, which calls the no-argument overload.
        rootView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textView = null;
        target.toolbar = null;
        target.rlayoutEditPwd = null;
        target.tvCacheSize = null;
        target.rlayoutCleanCache = null;
        target.btnLoginout = null;
        target.rlayoutAbout = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which still
        // reference target.
        rlayoutEditPwdView.setOnClickListener(null);
        rlayoutEditPwdView = null;
        rlayoutCleanCacheView.setOnClickListener(null);
        rlayoutCleanCacheView = null;
        btnLoginoutView.setOnClickListener(null);
        btnLoginoutView = null;
        rlayoutAboutView.setOnClickListener(null);
        rlayoutAboutView = null;
        rootView.setOnClickListener(null);
        rootView = null;

        // Cleared last, which marks this binding as already unbound.
        this.target = null;
    }
}
