/*
 * Binds the activity's views by id and wires the create button to onViewClicked through a
 * debouncing listener. unbind undoes this: it nulls each bound field and removes the click
 * listener. A second call throws IllegalStateException because target is already null.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.uban.R;

public class ShareFileListActivity_ViewBinding implements Unbinder {
  private ShareFileListActivity target;

  /**
   * Kept in its own field so unbind can detach the listener after target's field has been cleared.
   */
  private View createDirTvView;

  @UiThread
  public ShareFileListActivity_ViewBinding(ShareFileListActivity target) {
    // Uses the window's decor view as the root, so binding has to happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareFileListActivity_ViewBinding(final ShareFileListActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequired lookups fail when an id is missing, so each of these ids has to
    // exist in the inflated layout.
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
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tipsView'", TipsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFileListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.editLine = null;
    target.createDirTv = null;
    target.emptyview = null;
    target.tipsView = null;

    createDirTvView.setOnClickListener(null);
    createDirTvView = null;
  }
}
