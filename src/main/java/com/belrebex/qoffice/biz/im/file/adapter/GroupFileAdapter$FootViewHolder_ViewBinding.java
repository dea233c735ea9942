/*
 * Looks up the footer row's count text view when a FootViewHolder is built and drops that
 * reference again on unbind.
 */
package com.belrebex.qoffice.biz.im.file.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class GroupFileAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private GroupFileAdapter.FootViewHolder target;

  @UiThread
  public GroupFileAdapter$FootViewHolder_ViewBinding(GroupFileAdapter.FootViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks file_count_tv or if that view is not a TextView.
    target.fileSizeTv = Utils.findRequiredViewAsType(source, R.id.file_count_tv, "field 'fileSizeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupFileAdapter.FootViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileSizeTv = null;
  }
}
