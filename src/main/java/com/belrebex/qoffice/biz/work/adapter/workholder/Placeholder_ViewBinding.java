/*
 * Binds Placeholder's image field to the iv_placeholder view when constructed and nulls it on
 * unbind. A missing or non-ImageView view fails during construction, and a second unbind throws
 * because target is cleared first.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class Placeholder_ViewBinding implements Unbinder {
  private Placeholder target;

  @UiThread
  public Placeholder_ViewBinding(Placeholder target, View source) {
    this.target = target;

    target.mIvPlaceholder = Utils.findRequiredViewAsType(source, R.id.iv_placeholder, "field 'mIvPlaceholder'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Placeholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPlaceholder = null;
  }
}
