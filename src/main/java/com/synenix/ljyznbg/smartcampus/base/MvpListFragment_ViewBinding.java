/*
 * ButterKnife binder for MvpListFragment: the constructor writes the refresh layout, the
 * load-state layout and the RecyclerView found under source into the fragment's fields, and unbind
 * sets them back to null. The binder holds the fragment only until unbind, which may run once.
 */
package com.synenix.ljyznbg.smartcampus.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenix.ljyznbg.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

/**
 * Binds the list views shared by every MvpListFragment; subclass bindings call this constructor
 * first and release these fields last.
 */
public class MvpListFragment_ViewBinding implements Unbinder {
  private MvpListFragment target;

  @UiThread
  public MvpListFragment_ViewBinding(MvpListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type; the quoted field name goes into that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MvpListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the null check above.
    this.target = null;

    target.refreshLayout = null;
    target.loadDataLayout = null;
    target.recyclerView = null;
  }
}
