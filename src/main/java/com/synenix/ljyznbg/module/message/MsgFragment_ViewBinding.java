package com.synenix.ljyznbg.module.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenix.ljyznbg.R;

/**
 * ButterKnife binder for MsgFragment. The three filter TextViews share the OnViewClicked handler,
 * and the other three views are bound as fields only.
 */
public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  private View view2131230966;

  private View view2131230967;

  private View view2131230968;

  @UiThread
  public MsgFragment_ViewBinding(final MsgFragment target, View source) {
    this.target = target;

    View view;
    // Each filter view is looked up once for both its field and its click binding. It is kept in
    // its own field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.sdk_read_type1, "field 'sdk_read_type1' and method 'OnViewClicked'");
    target.sdk_read_type1 = Utils.castView(view, R.id.sdk_read_type1, "field 'sdk_read_type1'", TextView.class);
    view2131230966 = view;
    // The debouncing listener drops repeat taps that arrive before the previous click is released,
    // so a quick double tap runs OnViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdk_read_type2, "field 'sdk_read_type2' and method 'OnViewClicked'");
    target.sdk_read_type2 = Utils.castView(view, R.id.sdk_read_type2, "field 'sdk_read_type2'", TextView.class);
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdk_read_type3, "field 'sdk_read_type3' and method 'OnViewClicked'");
    target.sdk_read_type3 = Utils.castView(view, R.id.sdk_read_type3, "field 'sdk_read_type3'", TextView.class);
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.sdk_unread_tv = Utils.findRequiredViewAsType(source, R.id.sdk_unread_tv, "field 'sdk_unread_tv'", TextView.class);
    target.sdk_msg_recyclerview = Utils.findRequiredViewAsType(source, R.id.sdk_msg_recyclerview, "field 'sdk_msg_recyclerview'", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdk_read_type1 = null;
    target.sdk_read_type2 = null;
    target.sdk_read_type3 = null;
    target.sdk_unread_tv = null;
    target.sdk_msg_recyclerview = null;
    target.loadingView = null;

    // Clearing the three listeners drops the views' references to the fragment.
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
  }
}
