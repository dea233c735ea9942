/*
 * Links DirectoryNavigation to its layout: the constructor finds the rv_directory_nav RecyclerView
 * in the source view and stores it in dirList, and unbind clears both that field and the stored
 * target.
 */
package com.belrebex.qoffice.biz.homepage.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class DirectoryNavigation_ViewBinding implements Unbinder {
  private DirectoryNavigation target;

  @UiThread
  public DirectoryNavigation_ViewBinding(DirectoryNavigation target) {
    // Uses the widget itself as the view to search, because the widget inflates its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public DirectoryNavigation_ViewBinding(DirectoryNavigation target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view there is not
    // a RecyclerView.
    target.dirList = Utils.findRequiredViewAsType(source, R.id.rv_directory_nav, "field 'dirList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectoryNavigation target = this.target;
    // The target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dirList = null;
  }
}
