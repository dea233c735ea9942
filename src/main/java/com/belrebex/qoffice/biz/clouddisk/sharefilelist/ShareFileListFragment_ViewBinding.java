/*
 * Binds the fragment's views by id from the root view it is given, and routes clicks on the create
 * button to onViewClicked through a debouncing listener. unbind clears each bound field and the
 * click listener, and throws IllegalStateException if it is called a second time.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class ShareFileListFragment_ViewBinding implements Unbinder {
  private ShareFileListFragment target;

  /**
   * Held separately so unbind can remove the listener after target's fields have been nulled.
   */
  private View createDirTvView;

  /**
   * This is the only constructor, so the caller must pass the inflated root view.
   */
  @UiThread
  public ShareFileListFragment_ViewBinding(final ShareFileListFragment target, View source) {
    this.target = target;

    // Each required lookup fails when its id is missing from the fragment's layout.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.editLine = Utils.findRequiredView(source, R.id.edit_line, "field 'editLine'");
    View view;
    view = Utils.findRequiredView(source, R.id.create_dir_tv, "field 'createDirTv' and method 'onViewClicked'");
    target.createDirTv = view;
    createDirTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyview = Utils.findRequiredView(source, com.belrebex.hwm.R.id.emptyview, "field 'emptyview'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFileListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.editLine = null;
    target.createDirTv = null;
    target.emptyview = null;

    createDirTvView.setOnClickListener(null);
    createDirTvView = null;
  }
}
