/*
 * Fills BasePortalListActivity's six view fields from a view hierarchy and nulls them again in
 * unbind. The unqualified R here is com.belrebex.hwm.R, so only the title id comes from it and the
 * other five are qualified explicitly.
 */
package com.belrebex.qoffice.biz.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.core.widget.pullrv.PullLoadRecycleView;
import com.belrebex.hwm.R;

/**
 * Binds the list activity's six required views; ids are mixed between com.belrebex.hwm.R and
 * com.belrebex.uban.R.
 */
public class BasePortalListActivity_ViewBinding implements Unbinder {
  private BasePortalListActivity target;

  @UiThread
  public BasePortalListActivity_ViewBinding(BasePortalListActivity target) {
    // Uses the window's decor view as the source, so it has to run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePortalListActivity_ViewBinding(BasePortalListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different class,
    // and the message names the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mTvLoading = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_loading, "field 'mTvLoading'", TextView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.rl_loading_container, "field 'mRlContainer'", RelativeLayout.class);
    target.loadRecyclerView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.recycle_view, "field 'loadRecyclerView'", PullLoadRecycleView.class);
    target.mPrograssBar = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.loading, "field 'mPrograssBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePortalListActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mIvLoading = null;
    target.mTvLoading = null;
    target.mRlContainer = null;
    target.loadRecyclerView = null;
    target.mPrograssBar = null;
  }
}
