/*
 * Connects ForgetPwdActivity's view fields to the inflated layout and routes clicks on tvTime,
 * btnGetCode and btnChangePwd to its onViewClicked. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it on the target. The three clickable views are
 * also kept in private fields so unbind can detach their listeners. unbind clears every target
 * field and listener, then drops the target, and a second call throws.
 */
package com.valdadex.teacher.ui.mvp.ui.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

/**
 * @描述: 忘记密码
 */


public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tvTimeView;

  private View btnGetCodeView;

  private View btnChangePwdView;

  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when the id is absent from source
    // or the view has another type, so layout ids and field types must stay in step.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.editInputCode = Utils.findRequiredViewAsType(source, R.id.edit_input_codee, "field 'editInputCode'", EditText.class);
    // Clickable views are found and cast in two steps so the same view object both fills the field
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not send two
    // code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llaoutGetCode = Utils.findRequiredViewAsType(source, R.id.llaout_get_code, "field 'llaoutGetCode'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.editInputPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'editInputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llaoutInputPhone = Utils.findRequiredViewAsType(source, R.id.llaout_input_phone, "field 'llaoutInputPhone'", LinearLayout.class);
    target.tvAccountPwd = Utils.findRequiredViewAsType(source, R.id.tv_account_pwd, "field 'tvAccountPwd'", AutoCompleteTextView.class);
    target.tvSurePwd = Utils.findRequiredViewAsType(source, R.id.tv_sure_pwd, "field 'tvSurePwd'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_pwd, "field 'btnChangePwd' and method 'onViewClicked'");
    target.btnChangePwd = Utils.castView(view, R.id.btn_change_pwd, "field 'btnChangePwd'", Button.class);
    btnChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llaoutInputPwd = Utils.findRequiredViewAsType(source, R.id.llaout_input_pwd, "field 'llaoutInputPwd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.tvPhoneNumber = null;
    target.editInputCode = null;
    target.tvTime = null;
    target.llaoutGetCode = null;
    target.tv = null;
    target.editInputPhone = null;
    target.btnGetCode = null;
    target.llaoutInputPhone = null;
    target.tvAccountPwd = null;
    target.tvSurePwd = null;
    target.btnChangePwd = null;
    target.llaoutInputPwd = null;

    // Listeners are removed as well as fields cleared, so the views no longer reach the target
    // through their click handlers.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnChangePwdView.setOnClickListener(null);
    btnChangePwdView = null;

    this.target = null;
  }
}
