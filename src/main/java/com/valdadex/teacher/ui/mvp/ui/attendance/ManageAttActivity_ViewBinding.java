/*
 * Fills ManageAttActivity's six @BindView fields from the activity's view tree and sets them back
 * to null in unbind. No click handlers are bound here; the activity registers its own listeners in
 * initView.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class ManageAttActivity_ViewBinding<T extends ManageAttActivity> implements Unbinder {
  protected T target;

  public ManageAttActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if the id is missing or the view has a different type.
    target.radioAttGroup = Utils.findRequiredViewAsType(source, R.id.radio_att_group, "field 'radioAttGroup'", RadioButton.class);
    target.radioAttWifi = Utils.findRequiredViewAsType(source, R.id.radio_att_wifi, "field 'radioAttWifi'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can succeed only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioAttGroup = null;
    target.radioAttWifi = null;
    target.group = null;
    target.toolbar = null;
    target.framelayout = null;
    target.image_back = null;

    this.target = null;
  }
}
