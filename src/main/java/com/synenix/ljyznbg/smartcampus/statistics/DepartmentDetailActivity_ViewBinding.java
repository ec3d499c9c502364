/*
 * Links DepartmentDetailActivity's fields and its onClick handler to views in the activity's
 * layout, and undoes those links in unbind. The constructor finds each view by id, casts it and
 * assigns it to the activity, and it routes the two clickable views to onClick. unbind clears the
 * activity's fields and the two listeners, then lets the base binding clear its own.
 */
package com.synenix.ljyznbg.smartcampus.statistics;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.smartcampus.base.MvpListActivity_ViewBinding;

public class DepartmentDetailActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private DepartmentDetailActivity target;

  /**
   * Holds the back icon, and the next field holds the load layout, so that unbind can detach their
   * listeners.
   */
  private View view2131230842;

  private View view2131230859;

  @UiThread
  public DepartmentDetailActivity_ViewBinding(DepartmentDetailActivity target) {
    // With no root given, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentDetailActivity_ViewBinding(final DepartmentDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view is
    // of a different type.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view2131230842 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick, which tells
    // views apart by comparing them with the bound fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
    target.tvLeftScore = Utils.findRequiredViewAsType(source, R.id.tv_left_score, "field 'tvLeftScore'", TextView.class);
    target.tvRightScore = Utils.findRequiredViewAsType(source, R.id.tv_right_score, "field 'tvRightScore'", TextView.class);
    // No field is assigned from this view here; only its click is routed to onClick.
    view = Utils.findRequiredView(source, R.id.load_data_layout, "method 'onClick'");
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepartmentDetailActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.vBottomLine = null;
    target.tvLeftScore = null;
    target.tvRightScore = null;

    view2131230842.setOnClickListener(null);
    view2131230842 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
