/*
 * Finds the title and percent text views of a statistics row and stores them in a
 * StatisticsItemAdapter's fields. unbind nulls both and throws if it is called again after the
 * target has been cleared.
 */
package com.synenix.ljyznbg.smartcampus.statistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenix.ljyznbg.R;

public class StatisticsItemAdapter_ViewBinding implements Unbinder {
  private StatisticsItemAdapter target;

  @UiThread
  public StatisticsItemAdapter_ViewBinding(StatisticsItemAdapter target, View source) {
    this.target = target;

    // Both lookups throw when the id is missing or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsItemAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPercent = null;
  }
}
