/*
 * Connects RecordDetailActivity's annotated fields and click methods to the views of its layout.
 * The constructor looks up each view by id, assigns it to the matching field and attaches
 * debounced click listeners that call shareToChat, refresh or mapBtnOnClick. It also keeps a
 * reference to every clickable view, so that unbind can detach those listeners and null every
 * bound field. unbind may run only once.
 */
package com.belrebex.qoffice.biz.trail.presenter.recorddetail;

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
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.uban.R;

public class RecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to detect a second call.
   */
  private RecordDetailActivity target;

  /**
   * References to the five clickable views, kept only so unbind can remove their listeners.
   */
  private View view2131296796;

  private View view2131296812;

  private View view2131299533;

  private View view2131296813;

  private View view2131296787;

  /**
   * Binds against the activity's whole window, starting from the decor view.
   */
  @UiThread
  public RecordDetailActivity_ViewBinding(RecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordDetailActivity_ViewBinding(final RecordDetailActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw an IllegalStateException naming the field when the id
    // is absent or the view has the wrong type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mTxtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'mTxtStartTime'", TextView.class);
    target.mTxtStartAddress = Utils.findRequiredViewAsType(source, R.id.txt_start_address, "field 'mTxtStartAddress'", TextView.class);
    target.mTxtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'mTxtEndTime'", TextView.class);
    target.mTxtEndAddress = Utils.findRequiredViewAsType(source, R.id.txt_end_address, "field 'mTxtEndAddress'", TextView.class);
    target.mTxtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'mTxtDistance'", TextView.class);
    target.mTxtConsumeTime = Utils.findRequiredViewAsType(source, R.id.txt_consume_time, "field 'mTxtConsumeTime'", TextView.class);
    // The share button is both a bound field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_share_to_chat, "field 'mTxtShareToChat' and method 'shareToChat'");
    target.mTxtShareToChat = Utils.castView(view, R.id.btn_share_to_chat, "field 'mTxtShareToChat'", TextView.class);
    view2131296796 = view;
    // ButterKnife's debouncing listener ignores taps that arrive before the previous click has
    // been handled, so a double tap does not open chat selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToChat(p0);
      }
    });
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mTxtAbnormalClose = Utils.findRequiredViewAsType(source, R.id.txt_abnormal_close, "field 'mTxtAbnormalClose'", TextView.class);
    target.mTxtCrossDay = Utils.findRequiredViewAsType(source, R.id.txt_cross_day, "field 'mTxtCrossDay'", TextView.class);
    target.mSvPositionContainer = Utils.findRequiredViewAsType(source, R.id.sv_position_container, "field 'mSvPositionContainer'", ScrollView.class);
    target.mLlTimeAddressContainer = Utils.findRequiredViewAsType(source, R.id.ll_time_address_container, "field 'mLlTimeAddressContainer'", LinearLayout.class);
    // The refresh row is likewise both a field and the trigger for target.refresh.
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'mLlRefresh' and method 'refresh'");
    target.mLlRefresh = Utils.castView(view, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    view2131299533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    target.mLlCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'mLlCount'", LinearLayout.class);
    target.mTitleTopBar = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleTopBar'", TitleTopBar.class);
    // The zoom-in, zoom-out and reset buttons have no fields; all three call mapBtnOnClick, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_zoom_big, "method 'mapBtnOnClick'");
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mapBtnOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zoom_small, "method 'mapBtnOnClick'");
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mapBtnOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_location, "method 'mapBtnOnClick'");
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mapBtnOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDetailActivity target = this.target;
    // Calling unbind twice fails, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTxtStartTime = null;
    target.mTxtStartAddress = null;
    target.mTxtEndTime = null;
    target.mTxtEndAddress = null;
    target.mTxtDistance = null;
    target.mTxtConsumeTime = null;
    target.mTxtShareToChat = null;
    target.mRlContainer = null;
    target.mTxtAbnormalClose = null;
    target.mTxtCrossDay = null;
    target.mSvPositionContainer = null;
    target.mLlTimeAddressContainer = null;
    target.mLlRefresh = null;
    target.mLlCount = null;
    target.mTitleTopBar = null;

    // Detaching the listeners breaks the link from the views back to the activity; each stored
    // view is then released.
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131299533.setOnClickListener(null);
    view2131299533 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
  }
}
