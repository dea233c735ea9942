/*
 * Looks up the five views a WorkSceneAdapter.SceneHolder needs inside its item view and assigns
 * them to the holder's fields. unbind later sets those fields back to null, and it can do that
 * only once per binding.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class WorkSceneAdapter$SceneHolder_ViewBinding implements Unbinder {
  private WorkSceneAdapter.SceneHolder target;

  @UiThread
  public WorkSceneAdapter$SceneHolder_ViewBinding(WorkSceneAdapter.SceneHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from the item layout or the view has another
    // type. The ids come from two resource classes and must match the holder's @BindView ids.
    target.mSdvBg = Utils.findRequiredViewAsType(source, R.id.sdv_bg, "field 'mSdvBg'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mFiSelect = Utils.findRequiredViewAsType(source, R.id.fi_select, "field 'mFiSelect'", FontIcon.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mFiDrag = Utils.findRequiredViewAsType(source, R.id.fi_drag, "field 'mFiDrag'", FontIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkSceneAdapter.SceneHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvBg = null;
    target.mTvName = null;
    target.mFiSelect = null;
    target.mRlRoot = null;
    target.mFiDrag = null;
  }
}
