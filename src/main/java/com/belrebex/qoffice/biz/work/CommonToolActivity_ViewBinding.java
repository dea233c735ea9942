/*
 * Looks up CommonToolActivity's title bar views and fragment container by id and assigns them to
 * its fields; the one-argument constructor searches the activity's window decor view. unbind sets
 * those fields back to null and throws if it is called a second time, because the first call
 * clears the target.
 */
package com.belrebex.qoffice.biz.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class CommonToolActivity_ViewBinding implements Unbinder {
  private CommonToolActivity target;

  @UiThread
  public CommonToolActivity_ViewBinding(CommonToolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonToolActivity_ViewBinding(CommonToolActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has a different type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FontIcon.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.right_tv, "field 'rightTv'", TextView.class);
    target.searchFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.search_fi, "field 'searchFi'", FontIcon.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonToolActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightTv = null;
    target.searchFi = null;
    target.frameLayout = null;
  }
}
