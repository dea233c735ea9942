/*
 * Binds the pager adapter's ViewHolder to one inflated banner item: the constructor looks up the
 * image and close views by id and stores them in the holder, failing if a required view is missing
 * or has the wrong type, and unbind clears those fields again.
 */
package com.belrebex.qoffice.biz.contacts.manager.applyadmin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.hwm.R;

public class ApplyAdminActivity$MLoopPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyAdminActivity.MLoopPagerAdapter.ViewHolder target;

  @UiThread
  public ApplyAdminActivity$MLoopPagerAdapter$ViewHolder_ViewBinding(
      ApplyAdminActivity.MLoopPagerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SimpleDraweeView.class);
    target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAdminActivity.MLoopPagerAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields, so a second unbind hits this check and throws. Each
    // binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.close = null;
  }
}
