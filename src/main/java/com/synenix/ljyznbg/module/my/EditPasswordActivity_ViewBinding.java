/*
 * ButterKnife binder for EditPasswordActivity. The constructor finds each view under source,
 * stores it in the activity's fields, and attaches debouncing click listeners that forward to
 * OnViewClicked. unbind reverses all of this and may run only once.
 */
package com.synenix.ljyznbg.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenix.ljyznbg.R;

public class EditPasswordActivity_ViewBinding implements Unbinder {
  private EditPasswordActivity target;

  private View backIdView;
  private View saveBtnView;

  @UiThread
  public EditPasswordActivity_ViewBinding(EditPasswordActivity target) {
    // The window's decor view is used as the search root, so the activity's layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPasswordActivity_ViewBinding(final EditPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent from source, and the field name appears in
    // its message string.
    target.sdk_old_pwd = Utils.findRequiredViewAsType(source, R.id.sdk_old_pwd, "field 'sdk_old_pwd'", EditText.class);
    target.sdk_new_pwd = Utils.findRequiredViewAsType(source, R.id.sdk_new_pwd, "field 'sdk_new_pwd'", EditText.class);
    target.sdk_re_new_pwd = Utils.findRequiredViewAsType(source, R.id.sdk_re_new_pwd, "field 'sdk_re_new_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.backId, "field 'backId' and method 'OnViewClicked'");
    target.backId = Utils.castView(view, R.id.backId, "field 'backId'", ImageButton.class);
    // The view is kept here so unbind can still detach its listener after the field on the target
    // has been cleared.
    backIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    // The save button has no field on the activity, so only this binder holds it, in saveBtnView.
    view = Utils.findRequiredView(source, R.id.sdk_save_btn, "method 'OnViewClicked'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPasswordActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdk_old_pwd = null;
    target.sdk_new_pwd = null;
    target.sdk_re_new_pwd = null;
    target.backId = null;
    target.loadingView = null;

    // Clearing the listeners stops later taps from reaching the released activity.
    backIdView.setOnClickListener(null);
    backIdView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
