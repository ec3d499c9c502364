/*
 * Binds TaskFragment's fourteen view fields to layout ids within the given source view, and sends
 * clicks on six of them to target.onClick. Each clickable view is looked up once, cast into its
 * field, kept in a private field and given a DebouncingOnClickListener. unbind nulls all fourteen
 * fields and then removes the six listeners through the kept views, so it can run only once per
 * binding.
 */
package com.synenix.ljyznbg.smartcampus.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.widget.piechart.PieChart;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class TaskFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the already-unbound flag.
   */
  private TaskFragment target;

  /**
   * This and the five fields below each keep a clickable view, so unbind can detach its listener
   * after the target's fields are cleared.
   */
  private View loadDataLayoutView;

  private View llParentView;

  private View rlTopView;

  private View rlBlueView;

  private View rlRedView;

  private View rlGreenView;

  /**
   * source must contain every required id with the expected class, or the lookups below throw.
   */
  @UiThread
  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, so its listener is set right after the field cast
    // and before the next lookup.
    View view;
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    // castView checks the class, so a load_data_layout that is not a LoadDataLayout fails here.
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    loadDataLayoutView = view;
    // 方法绑定
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parent, "field 'llParent' and method 'onClick'");
    target.llParent = Utils.castView(view, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    llParentView = view;
    // 方法绑定
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onClick'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    rlTopView = view;
    // 方法绑定
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pie chart, the percent text and the count texts are plain lookups with no listener.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_blue, "field 'rlBlue' and method 'onClick'");
    target.rlBlue = Utils.castView(view, R.id.rl_blue, "field 'rlBlue'", RelativeLayout.class);
    rlBlueView = view;
    // 方法绑定
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBlueNumber = Utils.findRequiredViewAsType(source, R.id.tv_blue_number, "field 'tvBlueNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_red, "field 'rlRed' and method 'onClick'");
    target.rlRed = Utils.castView(view, R.id.rl_red, "field 'rlRed'", RelativeLayout.class);
    rlRedView = view;
    // 方法绑定
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRedNumber = Utils.findRequiredViewAsType(source, R.id.tv_red_number, "field 'tvRedNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_green, "field 'rlGreen' and method 'onClick'");
    target.rlGreen = Utils.castView(view, R.id.rl_green, "field 'rlGreen'", RelativeLayout.class);
    rlGreenView = view;
    // 方法绑定
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGreenNumber = Utils.findRequiredViewAsType(source, R.id.tv_green_number, "field 'tvGreenNumber'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views while the fragment object itself may
    // live on.
    target.tvTitleBarTitle = null;
    target.refreshLayout = null;
    target.loadDataLayout = null;
    target.llParent = null;
    target.rlTop = null;
    target.pieChart = null;
    target.tvPercent = null;
    target.rlBlue = null;
    target.tvBlueNumber = null;
    target.rlRed = null;
    target.tvRedNumber = null;
    target.rlGreen = null;
    target.tvGreenNumber = null;
    target.recyclerView = null;

    // Listeners are removed through the kept views because the target fields were already nulled
    // above.
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;
    llParentView.setOnClickListener(null);
    llParentView = null;
    rlTopView.setOnClickListener(null);
    rlTopView = null;
    rlBlueView.setOnClickListener(null);
    rlBlueView = null;
    rlRedView.setOnClickListener(null);
    rlRedView = null;
    rlGreenView.setOnClickListener(null);
    rlGreenView = null;
  }
}
