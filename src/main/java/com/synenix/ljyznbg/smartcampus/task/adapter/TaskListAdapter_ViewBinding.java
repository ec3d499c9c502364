/*
 * ButterKnife binder for one TaskListAdapter row: the constructor stores the target and fills its
 * picture, title and time views from source, and unbind drops the target and then nulls those
 * fields.
 */
package com.synenix.ljyznbg.smartcampus.task.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenix.ljyznbg.R;
import com.youcheng.publiclibrary.widget.CircleImageView;

/**
 * Fills the adapter's row view fields from one inflated list_item_task row.
 */
public class TaskListAdapter_ViewBinding implements Unbinder {
  private TaskListAdapter target;

  @UiThread
  public TaskListAdapter_ViewBinding(TaskListAdapter target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent from the row
    // or the view has the wrong class.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above and throw.
    this.target = null;

    target.ivPicture = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
