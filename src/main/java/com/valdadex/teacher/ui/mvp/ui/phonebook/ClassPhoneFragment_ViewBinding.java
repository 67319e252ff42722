/*
 * Attaches ClassPhoneFragment's single bound field, the RecyclerView, from the inflated fragment
 * view, and clears it on unbind. A binding can be unbound once, and a second call throws because
 * target is already null.
 */
package com.valdadex.teacher.ui.mvp.ui.phonebook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class ClassPhoneFragment_ViewBinding<T extends ClassPhoneFragment> implements Unbinder {
    protected T target;

    public ClassPhoneFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRecyclerView = null;
        this.target = null;
    }
}
