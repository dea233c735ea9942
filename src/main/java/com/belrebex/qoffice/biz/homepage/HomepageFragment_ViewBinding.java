/*
 * Looks up the home page fragment's views in a given view hierarchy, stores them in the fragment's
 * fields, and sends clicks on five of those views to the fragment's single onViewClicked method.
 * The constructor does every lookup at once, and each lookup throws if its id is missing, so the
 * layout must contain all of the ids. unbind reverses the work: it nulls the fragment's fields,
 * then removes the click listeners through the five views this object keeps for itself. unbind may
 * run only once.
 */
package com.belrebex.qoffice.biz.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.widget.pullrv.PullRecycleView;
import com.belrebex.uban.R;

public class HomepageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which makes any later unbind call throw.
   */
  private HomepageFragment target;

  /**
   * The five clickable views are also kept here so that unbind can detach their listeners after
   * the fragment's fields are nulled. The switch_layout view has no fragment field at all, so this
   * object is its only holder.
   */
  private View dztTitleLayoutView;
  private View dztSwitchPortalView;
  private View topIvMenuView;
  private View topFiDownView;
  private View switchLayoutView;

  @UiThread
  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so that one instance reaches the fragment field, the listener
    // and the kept reference.
    View view;
    target.rlTop = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_loading_container, "field 'mRlContainer'", RelativeLayout.class);
    target.portalRecyclerView = Utils.findRequiredViewAsType(source, R.id.prv_portal_module, "field 'portalRecyclerView'", PullRecycleView.class);
    target.mainFuncList = Utils.findRequiredViewAsType(source, R.id.main_func_list, "field 'mainFuncList'", RecyclerView.class);
    // This id and contentLayout's come from com.belrebex.hwm.R while the others come from
    // com.belrebex.uban.R, so the layout must contain ids from both resource classes.
    target.titleLayout = Utils.findRequiredView(source, com.belrebex.hwm.R.id.title_layout, "field 'titleLayout'");
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    // The message names both the field and the method, so a missing id reports both of the things
    // that needed it.
    view = Utils.findRequiredView(source, R.id.dzt_title_layout, "field 'titleDztLayout' and method 'onViewClicked'");
    target.titleDztLayout = view;
    dztTitleLayoutView = view;
    // ButterKnife's debouncing listener drops a click that follows too soon after another click,
    // so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler, so the fragment must tell the views apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.mainDztTitle = Utils.findRequiredViewAsType(source, R.id.dzt_main_title, "field 'mainDztTitle'", TextView.class);
    target.portalDztTitle = Utils.findRequiredViewAsType(source, R.id.dzt_portal_title, "field 'portalDztTitle'", TextView.class);
    target.dztMainFuncList = Utils.findRequiredViewAsType(source, R.id.dzt_main_func_list, "field 'dztMainFuncList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dzt_switch_portal, "field 'portalDztSwitch' and method 'onViewClicked'");
    target.portalDztSwitch = view;
    dztSwitchPortalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", SimpleDraweeView.class);
    target.fiDown = Utils.findRequiredViewAsType(source, R.id.fi_down, "field 'fiDown'", FontIcon.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.mRlBall = Utils.findRequiredViewAsType(source, R.id.rl_ball, "field 'mRlBall'", RelativeLayout.class);
    target.mRlBallRoot = Utils.findRequiredViewAsType(source, R.id.rl_ball_root, "field 'mRlBallRoot'", RelativeLayout.class);
    target.mSdvBall = Utils.findRequiredViewAsType(source, R.id.sdv_ball, "field 'mSdvBall'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.top_iv_menu, "field 'topIvMenu' and method 'onViewClicked'");
    // The view is found first and then cast, so the same untyped view can be kept in topIvMenuView
    // while the field gets the SimpleDraweeView type. A wrong widget class in the layout throws
    // here with the field name in the message.
    target.topIvMenu = Utils.castView(view, R.id.top_iv_menu, "field 'topIvMenu'", SimpleDraweeView.class);
    topIvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_fi_down, "field 'topFiDown' and method 'onViewClicked'");
    target.topFiDown = Utils.castView(view, R.id.top_fi_down, "field 'topFiDown'", FontIcon.class);
    topFiDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentLayout = Utils.findRequiredView(source, com.belrebex.hwm.R.id.content_layout, "field 'contentLayout'");
    // This view is bound only for its click handler and is never assigned to a fragment field.
    view = Utils.findRequiredView(source, R.id.switch_layout, "method 'onViewClicked'");
    switchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so even an unbind that fails partway
    // cannot run a second time.
    this.target = null;

    target.rlTop = null;
    target.mIvLoading = null;
    target.mRlContainer = null;
    target.portalRecyclerView = null;
    target.mainFuncList = null;
    target.titleLayout = null;
    target.mainTitle = null;
    target.titleDztLayout = null;
    target.mainDztTitle = null;
    target.portalDztTitle = null;
    target.dztMainFuncList = null;
    target.portalDztSwitch = null;
    target.ivMenu = null;
    target.fiDown = null;
    target.tvWeather = null;
    target.mRlBall = null;
    target.mRlBallRoot = null;
    target.mSdvBall = null;
    target.topIvMenu = null;
    target.topFiDown = null;
    target.contentLayout = null;

    // Listeners are removed through the kept references because the matching fragment fields were
    // just nulled, and switch_layout never had one.
    dztTitleLayoutView.setOnClickListener(null);
    dztTitleLayoutView = null;
    dztSwitchPortalView.setOnClickListener(null);
    dztSwitchPortalView = null;
    topIvMenuView.setOnClickListener(null);
    topIvMenuView = null;
    topFiDownView.setOnClickListener(null);
    topFiDownView = null;
    switchLayoutView.setOnClickListener(null);
    switchLayoutView = null;
  }
}
