/*
 * Connects a DirectoryViewHolder to its layout. The constructor finds the required rv_directory
 * view, typed as an AutoLoadRecyclerView, and stores it in the holder, and unbind clears that
 * field again. target is set to null on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.uban.R;

public class DirectoryViewHolder_ViewBinding implements Unbinder {
  private DirectoryViewHolder target;

  @UiThread
  public DirectoryViewHolder_ViewBinding(DirectoryViewHolder target, View source) {
    this.target = target;

    target.rvDirectory = Utils.findRequiredViewAsType(source, R.id.rv_directory, "field 'rvDirectory'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDirectory = null;
  }
}
