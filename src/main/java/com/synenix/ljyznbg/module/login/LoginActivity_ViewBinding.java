/*
 * Binds LoginActivity's views. The constructor looks up each id in source, casts the view to its
 * declared type and stores it in the activity's field. Five clickable views get a
 * DebouncingOnClickListener that forwards to onViewClicked, which branches on the view id. The
 * clickable views are also kept in this object's fields so unbind can null the activity's view
 * fields and detach every listener.
 */
package com.synenix.ljyznbg.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenix.ljyznbg.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These five fields keep the clickable views for unbind, including the login button, which has
   * no field on the activity.
   */
  private View sdkNumLogbtnView;

  private View sdkPhoneLogbtnView;

  private View sdkGetNumTvView;

  private View sdkShowPwdView;

  private View sdkLgBtnView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, when the id is absent;
    // castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.sdk_num_logbtn, "field 'sdk_num_logbtn' and method 'onViewClicked'");
    target.sdk_num_logbtn = Utils.castView(view, R.id.sdk_num_logbtn, "field 'sdk_num_logbtn'", TextView.class);
    sdkNumLogbtnView = view;
    // Repeated taps in quick succession are collapsed; the single onViewClicked target means
    // adding a clickable id needs both a listener here and a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdk_phone_logbtn, "field 'sdk_phone_logbtn' and method 'onViewClicked'");
    target.sdk_phone_logbtn = Utils.castView(view, R.id.sdk_phone_logbtn, "field 'sdk_phone_logbtn'", TextView.class);
    sdkPhoneLogbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdk_get_num_tv, "field 'sdk_get_num_tv' and method 'onViewClicked'");
    target.sdk_get_num_tv = Utils.castView(view, R.id.sdk_get_num_tv, "field 'sdk_get_num_tv'", TextView.class);
    sdkGetNumTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sdk_us_iv = Utils.findRequiredViewAsType(source, R.id.sdk_us_iv, "field 'sdk_us_iv'", ImageView.class);
    target.sdk_psw_iv = Utils.findRequiredViewAsType(source, R.id.sdk_psw_iv, "field 'sdk_psw_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sdk_show_pwd, "field 'sdk_show_pwd' and method 'onViewClicked'");
    target.sdk_show_pwd = Utils.castView(view, R.id.sdk_show_pwd, "field 'sdk_show_pwd'", ImageView.class);
    sdkShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sdk_us_et = Utils.findRequiredViewAsType(source, R.id.sdk_us_et, "field 'sdk_us_et'", EditText.class);
    target.sdk_pwd_et = Utils.findRequiredViewAsType(source, R.id.sdk_pwd_et, "field 'sdk_pwd_et'", EditText.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    // Only a listener is attached for sdk_lg_btn; in onViewClicked that id resets htmlRetried and
    // calls login.
    view = Utils.findRequiredView(source, R.id.sdk_lg_btn, "method 'onViewClicked'");
    sdkLgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // this.target is nulled before the fields, so a second unbind throws instead of clearing an
    // activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdk_num_logbtn = null;
    target.sdk_phone_logbtn = null;
    target.sdk_get_num_tv = null;
    target.sdk_us_iv = null;
    target.sdk_psw_iv = null;
    target.sdk_show_pwd = null;
    target.sdk_us_et = null;
    target.sdk_pwd_et = null;
    target.loadingView = null;

    // Listeners are detached so the views no longer call into the activity after unbinding.
    sdkNumLogbtnView.setOnClickListener(null);
    sdkNumLogbtnView = null;
    sdkPhoneLogbtnView.setOnClickListener(null);
    sdkPhoneLogbtnView = null;
    sdkGetNumTvView.setOnClickListener(null);
    sdkGetNumTvView = null;
    sdkShowPwdView.setOnClickListener(null);
    sdkShowPwdView = null;
    sdkLgBtnView.setOnClickListener(null);
    sdkLgBtnView = null;
  }
}
