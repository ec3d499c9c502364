/*
 * Links StatisticsFragment's fields and its onClick handler to the fragment's layout, and undoes
 * those links in unbind. Three views, namely the load layout, the filter row and the department
 * info block, are both assigned and routed to onClick through debouncing listeners, and each is
 * also kept in a field of this class. The other views are only assigned. unbind nulls the
 * fragment's fields and detaches the three listeners before the base binding clears its own.
 */
package com.synenix.ljyznbg.smartcampus.statistics;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.smartcampus.base.MvpListFragment_ViewBinding;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class StatisticsFragment_ViewBinding extends MvpListFragment_ViewBinding {
  private StatisticsFragment target;

  /**
   * This field and the next two keep the clickable views so that unbind can detach their
   * listeners.
   */
  private View view2131230846;

  private View view2131230924;

  private View view2131230853;

  @UiThread
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup is split from the cast so the same View can be stored, assigned and given a
    // listener; a missing id fails with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.ldl_parent, "field 'ldlParent' and method 'onClick'");
    target.ldlParent = Utils.castView(view, R.id.ldl_parent, "field 'ldlParent'", LoadDataLayout.class);
    view2131230846 = view;
    // Repeat clicks in quick succession are dropped before onClick sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llParent gets no listener; it is the content view that initView binds to ldlParent.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_child_filter, "field 'rlChildFilter' and method 'onClick'");
    target.rlChildFilter = Utils.castView(view, R.id.rl_child_filter, "field 'rlChildFilter'", RelativeLayout.class);
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChildFilter = Utils.findRequiredViewAsType(source, R.id.tv_child_filter, "field 'tvChildFilter'", TextView.class);
    // llDepartmentInfo opens the department detail from onClick.
    view = Utils.findRequiredView(source, R.id.ll_department_info, "field 'llDepartmentInfo' and method 'onClick'");
    target.llDepartmentInfo = Utils.castView(view, R.id.ll_department_info, "field 'llDepartmentInfo'", LinearLayout.class);
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The score views are only assigned; getStatisticsSuccess fills them.
    target.tvLeftScore = Utils.findRequiredViewAsType(source, R.id.tv_left_score, "field 'tvLeftScore'", TextView.class);
    target.tvRightScore = Utils.findRequiredViewAsType(source, R.id.tv_right_score, "field 'tvRightScore'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ldlParent = null;
    target.llParent = null;
    target.rlChildFilter = null;
    target.tvChildFilter = null;
    target.llDepartmentInfo = null;
    target.tvLeftScore = null;
    target.tvRightScore = null;

    // Detaching the listeners stops these views from calling into a fragment whose fields are now
    // null.
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;

    super.unbind();
  }
}
