/*
 * Connects TrailActivity's fields to views under a root and sends the clicks of ten views to the
 * activity's single OnClick(View). The constructor finds each view, fails at once if a required
 * view is missing or of the wrong type, stores it in the activity, and wraps each click handler in
 * DebouncingOnClickListener. unbind undoes this once: it clears the activity's fields and removes
 * every click listener.
 */
package com.belrebex.qoffice.biz.trail.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.belrebex.uban.R;

/**
 * Binds TrailActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class TrailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks a binding that has already been undone.
   */
  private TrailActivity target;

  /**
   * Each click target is kept here so that unbind can remove its listener, even when the activity
   * has no field for that view.
   */
  private View viewFiwMember;
  private View viewFiwReceived;
  private View viewFiwRecord;
  private View viewHelpIv;
  private View viewLlAbnormalContainer;
  private View viewBtnZoomBig;
  private View viewBtnZoomSmall;
  private View viewRlStartLocate;
  private View viewBtnResetLocation;
  private View viewBtnStopLocate;

  @UiThread
  public TrailActivity_ViewBinding(TrailActivity target) {
    // With no root given, the lookups run from the window's decor view, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrailActivity_ViewBinding(final TrailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.mSvPositionContainer = Utils.findRequiredViewAsType(source, R.id.sv_position_container, "field 'mSvPositionContainer'", ScrollView.class);
    target.mOpenedContainer = Utils.findRequiredViewAsType(source, R.id.rl_opened_container, "field 'mOpenedContainer'", RelativeLayout.class);
    target.mUnopenedContainer = Utils.findRequiredViewAsType(source, R.id.ll_unopened_container, "field 'mUnopenedContainer'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mLlPositionContainer = Utils.findRequiredViewAsType(source, R.id.ll_position_container, "field 'mLlPositionContainer'", LinearLayout.class);
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
    target.txtStartAddress = Utils.findRequiredViewAsType(source, R.id.txt_start_address, "field 'txtStartAddress'", TextView.class);
    // This view is both a field and a click target. It is found once, cast separately, and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_abnormal_container, "field 'mAbnormalContainer' and method 'OnClick'");
    target.mAbnormalContainer = Utils.castView(view, R.id.ll_abnormal_container, "field 'mAbnormalContainer'", LinearLayout.class);
    viewLlAbnormalContainer = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // one it accepted. OnClick receives the view and must tell the targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    // Stored as a plain View, so no type check is made.
    target.mMemberLocation = Utils.findRequiredView(source, R.id.ll_member_location, "field 'mMemberLocation'");
    view = Utils.findRequiredView(source, R.id.fiw_member, "method 'OnClick'");
    viewFiwMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiw_received, "method 'OnClick'");
    viewFiwReceived = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiw_record, "method 'OnClick'");
    viewFiwRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Only this id comes from com.belrebex.hwm.R rather than the app's R class.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.help_iv, "method 'OnClick'");
    viewHelpIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zoom_big, "method 'OnClick'");
    viewBtnZoomBig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zoom_small, "method 'OnClick'");
    viewBtnZoomSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_locate, "method 'OnClick'");
    viewRlStartLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_location, "method 'OnClick'");
    viewBtnResetLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop_locate, "method 'OnClick'");
    viewBtnStopLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrailActivity target = this.target;
    // A second call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as undone even if a later step throws.
    this.target = null;

    // Dropping these references lets the views be collected while the activity object itself
    // remains.
    target.mSvPositionContainer = null;
    target.mOpenedContainer = null;
    target.mUnopenedContainer = null;
    target.mMapView = null;
    target.mLlPositionContainer = null;
    target.txtStartTime = null;
    target.txtStartAddress = null;
    target.mAbnormalContainer = null;
    target.tvCountdown = null;
    target.mMemberLocation = null;

    // Each click view first loses its listener, which holds the activity, and then the reference
    // to the view is dropped.
    viewFiwMember.setOnClickListener(null);
    viewFiwMember = null;
    viewFiwReceived.setOnClickListener(null);
    viewFiwReceived = null;
    viewFiwRecord.setOnClickListener(null);
    viewFiwRecord = null;
    viewHelpIv.setOnClickListener(null);
    viewHelpIv = null;
    viewLlAbnormalContainer.setOnClickListener(null);
    viewLlAbnormalContainer = null;
    viewBtnZoomBig.setOnClickListener(null);
    viewBtnZoomBig = null;
    viewBtnZoomSmall.setOnClickListener(null);
    viewBtnZoomSmall = null;
    viewRlStartLocate.setOnClickListener(null);
    viewRlStartLocate = null;
    viewBtnResetLocation.setOnClickListener(null);
    viewBtnResetLocation = null;
    viewBtnStopLocate.setOnClickListener(null);
    viewBtnStopLocate = null;
  }
}
