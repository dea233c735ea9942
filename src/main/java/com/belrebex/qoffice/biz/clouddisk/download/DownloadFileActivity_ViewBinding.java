/*
 * The one-argument constructor uses the window's decor view as the root, so the content view must
 * be set first. findRequiredViewAsType throws when the id is missing or the view has another type.
 */
package com.belrebex.qoffice.biz.clouddisk.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

/**
 * Binds DownloadFileActivity's views by id.
 */
public class DownloadFileActivity_ViewBinding implements Unbinder {
  private DownloadFileActivity target;

  @UiThread
  public DownloadFileActivity_ViewBinding(DownloadFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadFileActivity_ViewBinding(DownloadFileActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadFileActivity target = this.target;
    // A second unbind throws, because the first one sets target to null. The activity's pager
    // field is also set to null, so the activity no longer holds that view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
