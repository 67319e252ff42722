/*
 * Connects LoginActivity's view fields to its layout and sends clicks on the login button and the
 * forgot-password text to onViewClicked. The constructor assigns each required view by id and
 * type, keeping the two clickable views so unbind can detach their listeners. unbind clears all
 * fields and listeners, then drops the target, and throws if called again.
 */
package com.valdadex.teacher.ui.mvp.ui.login;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.valdadex.teacher.R;
import com.valdadex.teacher.widget.KeyboardLayout;

/**
 * @描述:登录
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind, which removes the listener from this view.
   */
  private View loginButtonView;

  private View forgetPwdView;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvAccountNubs = Utils.findRequiredViewAsType(source, R.id.tv_account_nubs, "field 'tvAccountNubs'", AutoCompleteTextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginButtonView = view;
    // Rapid repeat taps are dropped, so a quick double tap starts one login request rather than
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginLl = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'loginLl'", ScrollView.class);
    // mainLL must be a KeyboardLayout, since LoginActivity installs its keyboard listener on it;
    // another view type under this id fails the type check here.
    target.mainLL = Utils.findRequiredViewAsType(source, R.id.main_LL, "field 'mainLL'", KeyboardLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAccountNubs = null;
    target.tvPassword = null;
    target.btnLogin = null;
    target.tvForgetPwd = null;
    target.loginLl = null;
    target.mainLL = null;
    target.animationView = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;

    this.target = null;
  }
}
