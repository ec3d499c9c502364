/*
 * ButterKnife binder for SettingActivity. It looks up the back button and the exit-account label
 * under the given root, casts them into the activity's fields, and routes their clicks through
 * debouncing listeners to OnViewClicked and onClick respectively. unbind undoes this exactly once.
 */
package com.synenix.ljyznbg.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenix.ljyznbg.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View backIdView;
  private View exitAccountView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The search root defaults to the window's decor view, so the layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backId, "field 'backId' and method 'OnViewClicked'");
    // castView checks that the found view is an ImageButton before storing it in the field.
    target.backId = Utils.castView(view, R.id.backId, "field 'backId'", ImageButton.class);
    backIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_exit_account, "field 'set_exit_account' and method 'onClick'");
    target.set_exit_account = Utils.castView(view, R.id.set_exit_account, "field 'set_exit_account'", TextView.class);
    exitAccountView = view;
    // Unlike back, this click goes to onClick, which matches the separate annotation on that
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeat call hits the guard above rather than the nulled views
    // below.
    this.target = null;

    target.backId = null;
    target.set_exit_account = null;

    // The binder's own view references let the listeners be removed after the activity's fields
    // are nulled.
    backIdView.setOnClickListener(null);
    backIdView = null;
    exitAccountView.setOnClickListener(null);
    exitAccountView = null;
  }
}
