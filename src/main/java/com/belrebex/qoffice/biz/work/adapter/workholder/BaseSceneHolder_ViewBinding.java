/*
 * Finds BaseSceneHolder's four header views by id in the item view and assigns them to its fields.
 * unbind nulls them and may be called only once.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.uban.R;

public class BaseSceneHolder_ViewBinding implements Unbinder {
  private BaseSceneHolder target;

  @UiThread
  public BaseSceneHolder_ViewBinding(BaseSceneHolder target, View source) {
    this.target = target;

    target.mSdvScene = Utils.findRequiredViewAsType(source, R.id.sdv_scene, "field 'mSdvScene'", SimpleDraweeView.class);
    target.mTvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'mTvSceneName'", TextView.class);
    target.mRlSceneContainer = Utils.findRequiredViewAsType(source, R.id.rl_scene_container, "field 'mRlSceneContainer'", RelativeLayout.class);
    // app_dot is fetched as a plain View with no type check, so any view type at that id is
    // accepted.
    target.mAppDot = Utils.findRequiredView(source, R.id.app_dot, "field 'mAppDot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSceneHolder target = this.target;
    // target is nulled on the first call, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvScene = null;
    target.mTvSceneName = null;
    target.mRlSceneContainer = null;
    target.mAppDot = null;
  }
}
