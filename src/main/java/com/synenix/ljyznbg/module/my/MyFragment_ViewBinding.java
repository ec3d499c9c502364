/*
 * ButterKnife binder for MyFragment. Given a root view, it fills the four view fields and connects
 * both rows to OnViewClicked through debouncing listeners. unbind clears the fields and the
 * listeners and may run only once.
 */
package com.synenix.ljyznbg.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenix.ljyznbg.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View editPswView;
  private View sysSetView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sdk_edit_psw_view, "field 'sdk_edit_psw_view' and method 'OnViewClicked'");
    target.sdk_edit_psw_view = view;
    // The row views are stored twice, on the fragment and here, so unbind can still detach their
    // listeners after the fragment's fields are nulled.
    editPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdk_sys_set_view, "field 'sdk_sys_set_view' and method 'OnViewClicked'");
    target.sdk_sys_set_view = view;
    sysSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // The labels need no listener, so they are only looked up, cast and assigned.
    target.sdk_name_tv = Utils.findRequiredViewAsType(source, R.id.sdk_name_tv, "field 'sdk_name_tv'", TextView.class);
    target.sdk_class_tv = Utils.findRequiredViewAsType(source, R.id.sdk_class_tv, "field 'sdk_class_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // This guard stops a double unbind, which would otherwise reach the already-nulled row views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdk_edit_psw_view = null;
    target.sdk_sys_set_view = null;
    target.sdk_name_tv = null;
    target.sdk_class_tv = null;

    editPswView.setOnClickListener(null);
    editPswView = null;
    sysSetView.setOnClickListener(null);
    sysSetView = null;
  }
}
