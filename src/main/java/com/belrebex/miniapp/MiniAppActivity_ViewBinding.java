/*
 * Wires MiniAppActivity's view fields and click handling to views found by id, and undoes both on
 * unbind. Four buttons (menu, close, back and home) get debounced listeners that all call the same
 * onViewClick. Their views are kept in the view86 to view107 fields so that unbind can remove
 * those listeners later. The other fields are plain lookups, and any missing or mistyped view
 * makes construction throw.
 */
package com.belrebex.miniapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.BottomSheet;
import com.belrebex.base.core.widget.DotLoadingView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class MiniAppActivity_ViewBinding implements Unbinder {
  private MiniAppActivity target;

  /**
   * Held only so that unbind can detach the click listener from the fi_menu view.
   */
  private View view86;

  private View view90;

  private View view106;

  private View view107;

  @UiThread
  public MiniAppActivity_ViewBinding(MiniAppActivity target) {
    // Uses the activity window's decor view as the root, so every id is searched in the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiniAppActivity_ViewBinding(final MiniAppActivity target, View source) {
    this.target = target;

    View view;
    // The lookup keeps the raw View for setting up the listener, and castView throws when that
    // view is not a FontIcon.
    view = Utils.findRequiredView(source, R.id.fi_menu, "field 'mFiMenu' and method 'onViewClick'");
    target.mFiMenu = Utils.castView(view, R.id.fi_menu, "field 'mFiMenu'", FontIcon.class);
    view86 = view;
    // ButterKnife's debouncing listener drops repeated taps that arrive in quick succession, then
    // passes the tapped view on. onViewClick receives all four buttons, told apart only by that
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_close, "field 'mFiClose' and method 'onViewClick'");
    target.mFiClose = Utils.castView(view, R.id.fi_close, "field 'mFiClose'", FontIcon.class);
    view90 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.mini_webview_fragment, "field 'mFlContainer'", FrameLayout.class);
    target.mSdvIcon = Utils.findRequiredViewAsType(source, R.id.sdv_icon, "field 'mSdvIcon'", SimpleDraweeView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mDlvLoading = Utils.findRequiredViewAsType(source, R.id.dlv_loading, "field 'mDlvLoading'", DotLoadingView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    // ll_load comes from com.belrebex.uban.R while the other ids use com.belrebex.hwm.R, so the
    // layout must contain ids from both.
    target.mLlLoad = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ll_load, "field 'mLlLoad'", LinearLayout.class);
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mBottomSheet'", BottomSheet.class);
    // fi_back and fi_home are wired exactly like the menu and close buttons.
    view = Utils.findRequiredView(source, R.id.fi_back, "field 'fiBack' and method 'onViewClick'");
    target.fiBack = Utils.castView(view, R.id.fi_back, "field 'fiBack'", FontIcon.class);
    view106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_home, "field 'fiHome' and method 'onViewClick'");
    target.fiHome = Utils.castView(view, R.id.fi_home, "field 'fiHome'", FontIcon.class);
    view107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llNavigator = Utils.findRequiredViewAsType(source, R.id.ll_navigator, "field 'llNavigator'", LinearLayout.class);
    // Bound as a plain View, with no type check.
    target.rlError = Utils.findRequiredView(source, R.id.rl_error, "field 'rlError'");
    target.mTvErrorDesc = Utils.findRequiredViewAsType(source, R.id.tv_error_desc, "field 'mTvErrorDesc'", TextView.class);
    target.framePop = Utils.findRequiredViewAsType(source, R.id.frame_pop, "field 'framePop'", FrameLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.mRlMiniTitle = Utils.findRequiredViewAsType(source, R.id.rl_mini_title, "field 'mRlMiniTitle'", RelativeLayout.class);
    target.miniRightMenu = Utils.findRequiredViewAsType(source, R.id.ll_right_new_title, "field 'miniRightMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniAppActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running on already-nulled
    // fields. The stored views are still needed below because the activity fields are null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFiMenu = null;
    target.mFiClose = null;
    target.mRlTitle = null;
    target.mTvTitle = null;
    target.mFlContainer = null;
    target.mSdvIcon = null;
    target.mTvAppName = null;
    target.mDlvLoading = null;
    target.mTvProgress = null;
    target.mLlLoad = null;
    target.mBottomSheet = null;
    target.fiBack = null;
    target.fiHome = null;
    target.llNavigator = null;
    target.rlError = null;
    target.mTvErrorDesc = null;
    target.framePop = null;
    target.layout = null;
    target.mRlMiniTitle = null;
    target.miniRightMenu = null;

    // Removing the listeners releases the anonymous classes that hold the activity, and then the
    // view references are dropped.
    view86.setOnClickListener(null);
    view86 = null;
    view90.setOnClickListener(null);
    view90 = null;
    view106.setOnClickListener(null);
    view106 = null;
    view107.setOnClickListener(null);
    view107 = null;
  }
}
