/*
 * Looks up FileListActivity's views in a root view, stores them in its fields, and clears those
 * fields again on unbind. Seven ids come from the com.belrebex.hwm resources and the last five
 * from com.belrebex.uban. Each lookup throws if its view is missing, and the typed lookups also
 * check the view's class. The one-argument constructor uses the window's decor view, so the
 * content view must already be set.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.clouddisk.widget.FilterTabLayout;

/**
 * Binds FileListActivity's views by id.
 */
public class FileListActivity_ViewBinding implements Unbinder {
  private FileListActivity target;

  @UiThread
  public FileListActivity_ViewBinding(FileListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileListActivity_ViewBinding(FileListActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.helpIv = Utils.findRequiredViewAsType(source, R.id.help_iv, "field 'helpIv'", FontIcon.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FontIcon.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyView'", StandardEmptyView.class);
    target.actionSearch = Utils.findRequiredViewAsType(source, R.id.action_search, "field 'actionSearch'", FontIcon.class);
    target.docTabLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.doc_tab_layout, "field 'docTabLayout'", FilterTabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // These three are bound as plain View, so unlike the typed lookups above their class is not
    // checked.
    target.createDirTv = Utils.findRequiredView(source, com.belrebex.uban.R.id.create_dir_tv, "field 'createDirTv'");
    target.bottomMenuLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.bottom_menu_layout, "field 'bottomMenuLayout'");
    target.apTip = Utils.findRequiredView(source, com.belrebex.uban.R.id.ap_tip, "field 'apTip'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FileListActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is set back to null here. A binding added above needs a
    // matching line here, or the activity keeps holding that view.
    target.titleTv = null;
    target.helpIv = null;
    target.back = null;
    target.recyclerView = null;
    target.tabLayout = null;
    target.emptyView = null;
    target.actionSearch = null;
    target.docTabLayout = null;
    target.refreshLayout = null;
    target.createDirTv = null;
    target.bottomMenuLayout = null;
    target.apTip = null;
  }
}
