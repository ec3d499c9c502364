/*
 * Finds five views by id in a row's view and stores them in a DepartmentDetailAdapter's fields.
 * unbind nulls them again, and only once, after checking that the binding has not been cleared
 * already.
 */
package com.synenix.ljyznbg.smartcampus.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenix.ljyznbg.R;

public class DepartmentDetailAdapter_ViewBinding implements Unbinder {
  /**
   * Holds the adapter until unbind; null afterwards marks the binding as cleared.
   */
  private DepartmentDetailAdapter target;

  @UiThread
  public DepartmentDetailAdapter_ViewBinding(DepartmentDetailAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, naming the
    // quoted field in the message.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumberOne = Utils.findRequiredViewAsType(source, R.id.tv_number_one, "field 'tvNumberOne'", TextView.class);
    target.tvNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_number_two, "field 'tvNumberTwo'", TextView.class);
    target.tvNumberThree = Utils.findRequiredViewAsType(source, R.id.tv_number_three, "field 'tvNumberThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentDetailAdapter target = this.target;
    // Calling unbind twice throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.tvName = null;
    target.tvNumberOne = null;
    target.tvNumberTwo = null;
    target.tvNumberThree = null;
  }
}
