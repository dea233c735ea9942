/*
 * Binds the group file list screen's views onto fields of GroupFileListActivity using Butter
 * Knife's Unbinder and Utils. One constructor looks up every id under a given root view. The other
 * uses the activity's decor view as that root. unbind nulls every bound field and the stored
 * target so the activity's views are released, and it may run only once.
 */
package com.belrebex.qoffice.biz.im.file;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TipBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class GroupFileListActivity_ViewBinding implements Unbinder {
  private GroupFileListActivity target;

  @UiThread
  public GroupFileListActivity_ViewBinding(GroupFileListActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupFileListActivity_ViewBinding(GroupFileListActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field in its description string if the
    // id is absent or the view has the wrong type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FontIcon.class);
    target.helpIv = Utils.findRequiredViewAsType(source, R.id.help_iv, "field 'helpIv'", FontIcon.class);
    // Some ids come from com.belrebex.uban.R rather than com.belrebex.hwm.R; the layout must contain
    // both sets.
    target.bottomMenuLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.bottom_menu_layout, "field 'bottomMenuLayout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyView'", StandardEmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.createDirTv = Utils.findRequiredView(source, com.belrebex.uban.R.id.create_dir_tv, "field 'createDirTv'");
    target.apTip = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ap_tip, "field 'apTip'", TipBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupFileListActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound in the constructor, in the same order.
    target.titleTv = null;
    target.back = null;
    target.helpIv = null;
    target.bottomMenuLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.createDirTv = null;
    target.apTip = null;
  }
}
