/*
 * ButterKnife binder for one StatisticsFilterAdapter row: the constructor fills tvName and cbState
 * from source, and unbind releases the target and nulls both fields.
 */
package com.synenix.ljyznbg.widget.popupwindow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenix.ljyznbg.R;

/**
 * Fills the adapter's row view fields from one inflated filter row.
 */
public class StatisticsFilterAdapter_ViewBinding implements Unbinder {
  private StatisticsFilterAdapter target;

  @UiThread
  public StatisticsFilterAdapter_ViewBinding(StatisticsFilterAdapter target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is missing from the row or the
    // view is not of the given class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cbState = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cbState'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFilterAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes a second unbind fail the null check.
    this.target = null;

    target.tvName = null;
    target.cbState = null;
  }
}
