/*
 * Binds the views of a StatisticsItemListActivity into its fields and sends clicks on the
 * title-bar left icon and on the load-data layout to the activity's onClick, each through a
 * DebouncingOnClickListener. The constructor must run on the UI thread before the activity touches
 * those fields. unbind undoes it: it nulls the fields, removes both listeners and then calls the
 * superclass unbind.
 */
package com.synenix.ljyznbg.smartcampus.statistics;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.smartcampus.base.MvpListActivity_ViewBinding;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class StatisticsItemListActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private StatisticsItemListActivity target;

  /**
   * Both saved view references exist so unbind can remove the listeners it set here.
   */
  private View view7f08007a;

  private View view7f08008b;

  @UiThread
  public StatisticsItemListActivity_ViewBinding(StatisticsItemListActivity target) {
    // Uses the window's decor view as the search root, so every required id must be somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsItemListActivity_ViewBinding(final StatisticsItemListActivity target,
      View source) {
    // The superclass constructor runs first with the same target and source, before this class
    // binds its own fields.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // The view is looked up once, then both cast into the field and given the listener. A missing
    // id makes the lookup throw, and the quoted text names the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view7f08007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    view7f08008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsItemListActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.loadDataLayout = null;
    target.llParent = null;
    target.tvPercent = null;

    // Removing the listeners drops the views' references to the listener objects, which capture
    // target.
    view7f08007a.setOnClickListener(null);
    view7f08007a = null;
    view7f08008b.setOnClickListener(null);
    view7f08008b = null;

    // The superclass unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
