/*
 * Finds TaskItemAdapter's icon, title, time and status views in a given source view and stores
 * them on the adapter. Each lookup fails through ButterKnife's required-view checks if an id is
 * missing or has the wrong type. unbind sets those fields to null and throws if it is called a
 * second time.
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

public class TaskItemAdapter_ViewBinding implements Unbinder {
  private TaskItemAdapter target;

  @UiThread
  public TaskItemAdapter_ViewBinding(TaskItemAdapter target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type; the icon view must be a CircleImageView.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskItemAdapter target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvState = null;
  }
}
