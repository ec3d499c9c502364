/*
 * Connects TaskListActivity's views and click handling through ButterKnife's helpers. The
 * constructor finds the title text, the back icon and the load-data layout in the source view,
 * stores the first two on the activity, and sends clicks on the icon and the layout to the
 * activity's onClick through debouncing listeners. unbind undoes this and works only once; a
 * second call throws.
 */
package com.synenix.ljyznbg.smartcampus.task;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.smartcampus.base.MvpListActivity_ViewBinding;

public class TaskListActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private TaskListActivity target;

  private View ivTitleBarLeftView;

  private View loadDataLayoutView;

  @UiThread
  public TaskListActivity_ViewBinding(TaskListActivity target) {
    // With no source view given, views are looked up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
    // The parent binding handles the base class's views before this class binds its own.
    super(target, source);

    this.target = target;

    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    // The raw view is kept so unbind can later remove its click listener.
    ivTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_data_layout, "method 'onClick'");
    loadDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TaskListActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;

    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;

    // The parent's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
