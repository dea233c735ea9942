/*
 * Wires a WorkFragment to its layout by assigning view fields and attaching debounced click
 * listeners that forward to the fragment's handler methods. Each clickable view is also stored in
 * a private field of this binding, so unbind can remove its listener. Some views are both a field
 * and a click source, while others are clickable only and never reach the fragment. Several views
 * share one handler: four views call onCreateTeamDialog and two call search. The constructor must
 * finish before unbind, because unbind dereferences every stored view without a null check.
 */
package com.belrebex.qoffice.biz.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.belrebex.base.core.widget.TipBar;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.core.widget.pullrv.PullRecycleView;
import com.belrebex.uban.R;

/**
 * Has only a constructor that takes an explicit source view, because a fragment has no window of
 * its own to fall back on.
 */
public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  /**
   * The views from here down are kept only so unbind can detach their listeners; the fragment
   * never reads them.
   */
  private View flTitleView;
  private View fiScanView;
  private View demo1View;
  private View demo2View;
  private View fiSearchView;
  private View rlNotifyView;
  private View createTeamView;
  private View backlogContainerView;
  private View applyContainerView;
  private View searchRootViewPlaceholder;

  @UiThread
  public WorkFragment_ViewBinding(WorkFragment target, View source) {
    this.target = target;

    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mFiArrow = Utils.findRequiredViewAsType(source, R.id.fi_arrow, "field 'mFiArrow'", FontIcon.class);
    // One local variable is reused for each clickable lookup. It is saved into the matching field
    // right after the cast, before it is reassigned.
    View view;
    // Clickable views are found untyped first, so the listener can be set on the view, and then
    // cast for the field; the message names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.fl_title, "field 'mFlTitle' and method 'changeOrg'");
    target.mFlTitle = Utils.castView(view, R.id.fl_title, "field 'mFlTitle'", FlexboxLayout.class);
    flTitleView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap opens the organisation switch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeOrg();
      }
    });
    target.mWebLoginView = Utils.findRequiredViewAsType(source, R.id.fi_web_login, "field 'mWebLoginView'", FontIconTextView.class);
    // Unlike the other handlers, onItemClick receives the clicked view, so the fragment can tell
    // which view fired it.
    view = Utils.findRequiredView(source, R.id.fi_scan, "field 'mFiScan' and method 'onItemClick'");
    target.mFiScan = Utils.castView(view, R.id.fi_scan, "field 'mFiScan'", FontIconTextView.class);
    fiScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_loading_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.prv_work_list, "field 'mRecycleView'", PullRecycleView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.mPersonalView = Utils.findRequiredView(source, R.id.sv_personal_container, "field 'mPersonalView'");
    view = Utils.findRequiredView(source, R.id.iv_demo_1, "field 'mIvDemo1' and method 'onCreateTeamDialog'");
    target.mIvDemo1 = Utils.castView(view, R.id.iv_demo_1, "field 'mIvDemo1'", ImageView.class);
    demo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateTeamDialog();
      }
    });
    // The second demo image uses the same onCreateTeamDialog handler as the first, as do the
    // backlog and apply containers further down.
    view = Utils.findRequiredView(source, R.id.iv_demo_2, "field 'mIvDemo2' and method 'onCreateTeamDialog'");
    target.mIvDemo2 = Utils.castView(view, R.id.iv_demo_2, "field 'mIvDemo2'", ImageView.class);
    demo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateTeamDialog();
      }
    });
    // These ids come from a different R class than the surrounding lookups, but they are still
    // resolved under the same source view.
    target.mTvName = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRollPagerView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.banner_view, "field 'mRollPagerView'", RollPagerView.class);
    target.mTbDidi = Utils.findRequiredViewAsType(source, R.id.tb_didi_status, "field 'mTbDidi'", TipBar.class);
    target.mTbTrail = Utils.findRequiredViewAsType(source, R.id.tb_trail_status, "field 'mTbTrail'", TipBar.class);
    view = Utils.findRequiredView(source, R.id.fi_search, "field 'mFiSearch' and method 'search'");
    target.mFiSearch = Utils.castView(view, R.id.fi_search, "field 'mFiSearch'", FontIconTextView.class);
    fiSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.rl_notify, "field 'mRlNotify' and method 'goNotify'");
    target.mRlNotify = Utils.castView(view, com.belrebex.hwm.R.id.rl_notify, "field 'mRlNotify'", RelativeLayout.class);
    rlNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNotify();
      }
    });
    target.mTvBacklogCount = Utils.findRequiredViewAsType(source, R.id.tv_backlog_count, "field 'mTvBacklogCount'", TextView.class);
    // The create-team button is bound for its click only; the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.btn_create_team, "method 'onCreateTeam'");
    createTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_backlog_container, "method 'onCreateTeamDialog'");
    backlogContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateTeamDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply_container, "method 'onCreateTeamDialog'");
    applyContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateTeamDialog();
      }
    });
    // The search root container and the search icon both call search, so a tap anywhere in the
    // search row starts a search.
    view = Utils.findRequiredView(source, R.id.ll_search_root, "method 'search'");
    searchRootViewPlaceholder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    // A second unbind call fails here instead of reaching the stored views, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field clearing comes first, then each stored view's listener is removed. Removing the
    // listeners stops the views from keeping the fragment reachable through the anonymous
    // listeners.
    target.mTvOrgName = null;
    target.mFiArrow = null;
    target.mFlTitle = null;
    target.mWebLoginView = null;
    target.mFiScan = null;
    target.mIvLoading = null;
    target.mRlContainer = null;
    target.mRecycleView = null;
    target.mPersonalView = null;
    target.mIvDemo1 = null;
    target.mIvDemo2 = null;
    target.mTvName = null;
    target.mRollPagerView = null;
    target.mTbDidi = null;
    target.mTbTrail = null;
    target.mFiSearch = null;
    target.mRlNotify = null;
    target.mTvBacklogCount = null;

    flTitleView.setOnClickListener(null);
    flTitleView = null;
    fiScanView.setOnClickListener(null);
    fiScanView = null;
    demo1View.setOnClickListener(null);
    demo1View = null;
    demo2View.setOnClickListener(null);
    demo2View = null;
    fiSearchView.setOnClickListener(null);
    fiSearchView = null;
    rlNotifyView.setOnClickListener(null);
    rlNotifyView = null;
    createTeamView.setOnClickListener(null);
    createTeamView = null;
    backlogContainerView.setOnClickListener(null);
    backlogContainerView = null;
    applyContainerView.setOnClickListener(null);
    applyContainerView = null;
    searchRootViewPlaceholder.setOnClickListener(null);
    searchRootViewPlaceholder = null;
  }
}
