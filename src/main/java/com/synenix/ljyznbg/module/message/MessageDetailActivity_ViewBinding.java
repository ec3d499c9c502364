package com.synenix.ljyznbg.module.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synenix.ljyznbg.R;

/**
 * ButterKnife binder that fills the three TextViews. No listeners are bound, so unbind only clears
 * the fields.
 */
public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // The one-argument form binds against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    // If an id is missing from the layout, the lookup throws IllegalStateException.
    target.sdk_msg_dt_title_tv = Utils.findRequiredViewAsType(source, R.id.sdk_msg_dt_title_tv, "field 'sdk_msg_dt_title_tv'", TextView.class);
    target.sdk_msg_dt_content_tv = Utils.findRequiredViewAsType(source, R.id.sdk_msg_dt_content_tv, "field 'sdk_msg_dt_content_tv'", TextView.class);
    target.sdk_msg_dt_time_tv = Utils.findRequiredViewAsType(source, R.id.sdk_msg_dt_time_tv, "field 'sdk_msg_dt_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdk_msg_dt_title_tv = null;
    target.sdk_msg_dt_content_tv = null;
    target.sdk_msg_dt_time_tv = null;
  }
}
