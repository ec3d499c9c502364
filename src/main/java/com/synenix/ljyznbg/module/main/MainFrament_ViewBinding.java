package com.synenix.ljyznbg.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.base.Html5Webview;

/**
 * ButterKnife binder for MainFrament. It fills the three view fields and routes clicks on backId
 * to onClick.
 */
public class MainFrament_ViewBinding implements Unbinder {
  private MainFrament target;

  private View view2131230766;

  @UiThread
  public MainFrament_ViewBinding(final MainFrament target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.sdk_main_webview, "field 'webView'", Html5Webview.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    // One lookup serves both the field and the click binding. The view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.backId, "field 'backId' and method 'onClick'");
    target.backId = Utils.castView(view, R.id.backId, "field 'backId'", ImageButton.class);
    view2131230766 = view;
    // The debouncing listener drops repeat taps that arrive before the previous click is released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFrament target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loadingView = null;
    target.backId = null;

    // Detaching the listener drops the view's reference to the fragment.
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
  }
}
