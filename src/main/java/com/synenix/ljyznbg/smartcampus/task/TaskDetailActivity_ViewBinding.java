/*
 * Wires TaskDetailActivity's title text, back-arrow image and web view to their layout ids, and
 * routes back-arrow clicks through a debouncing listener to target.onClick. unbind reverses this:
 * it nulls the fields and detaches the listener, and a second call throws.
 */
package com.synenix.ljyznbg.smartcampus.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenix.ljyznbg.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  private View ivTitleBarLeftView;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // The activity form looks views up from the window's decor view, so the content view must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    // The raw view is kept so unbind can still remove its listener after the target field is
    // cleared.
    ivTitleBarLeftView = view;
    // 方法绑定
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.webView = null;

    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
  }
}
