/*
 * Connects NativeAnnotateActivity to its layout. The constructor fills twenty view fields from a
 * root view and gives seventeen views a click listener. Every listener calls the single
 * onViewClicked method with the clicked view, so the activity must tell the clicks apart itself.
 * unbind() clears every field and listener in one pass and may run only once. Three ids
 * (ll_bottom_container, back, tv_cancel) come from com.belrebex.hwm.R rather than
 * com.belrebex.uban.R, so the layout must hold views with those ids too.
 */
package com.belrebex.qoffice.biz.autograph;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.annotationview.circleselectview.CircleSelectView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.qoffice.biz.autograph.selectview.MarkColorSelectView;
import com.belrebex.qoffice.biz.autograph.selectview.MarkWidthSelectView;
import com.belrebex.uban.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds NativeAnnotateActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class NativeAnnotateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private NativeAnnotateActivity target;

  /**
   * These seventeen are kept only so unbind can remove their listeners. Seven of them
   * (rl_autograph, ll_autograph_container, ll_eraser, fi_clear, fi_mark_status, tv_share,
   * btn_complete) also fill an activity field. The other ten are reachable only through their
   * click.
   */
  private View viewBack;
  private View viewFiAutograph;
  private View viewFiClear;
  private View viewFiWritingStatus;
  private View viewLlEraser;
  private View viewLlColorSelect;
  private View viewLlWidthContainer;
  private View viewFiMarkStatus;
  private View viewBtnComplete;
  private View viewLlUndo;
  private View viewFiTypeText;
  private View viewFiDelete;
  private View viewTvCreate;
  private View viewTvCancel;
  private View viewRlAutograph;
  private View viewLlAutographContainer;
  private View viewTvShare;

  @UiThread
  public NativeAnnotateActivity_ViewBinding(NativeAnnotateActivity target) {
    // Lookups start at the decor view, so this constructor works only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NativeAnnotateActivity_ViewBinding(final NativeAnnotateActivity target, View source) {
    this.target = target;

    View view;
    // This id is taken from com.belrebex.hwm.R, so the lookup succeeds only if the layout uses
    // that same id value.
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
    target.mSdvAutograph = Utils.findRequiredViewAsType(source, R.id.sdv_autograph, "field 'mSdvAutograph'", SimpleDraweeView.class);
    // mRlAutograph is a plain View, so it is stored without a cast, and the same view is kept for
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_autograph, "field 'mRlAutograph' and method 'onViewClicked'");
    target.mRlAutograph = view;
    viewRlAutograph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped, passed on so onViewClicked can branch on it.
        target.onViewClicked(p0);
      }
    });
    // ll_autograph_container sends its clicks to the same onViewClicked as rl_autograph, so both
    // reach one handler.
    view = Utils.findRequiredView(source, R.id.ll_autograph_container, "field 'mLlAutographContainer' and method 'onViewClicked'");
    // This field is cast to LinearLayout, which fails at bind time if the layout uses another view
    // type for this id.
    target.mLlAutographContainer = Utils.castView(view, R.id.ll_autograph_container, "field 'mLlAutographContainer'", LinearLayout.class);
    viewLlAutographContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A field bound without a listener is only looked up, so taps on it reach nothing through this
    // binding.
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    // The eraser row is stored as a plain View and also routes its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_eraser, "field 'mLlEraser' and method 'onViewClicked'");
    target.mLlEraser = view;
    viewLlEraser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The colour circle is bound as CircleSelectView, so the layout must use that custom view for
    // this id.
    target.mCsvSelectColor = Utils.findRequiredViewAsType(source, R.id.csv_select_color, "field 'mCsvSelectColor'", CircleSelectView.class);
    view = Utils.findRequiredView(source, R.id.fi_clear, "field 'mFiClear' and method 'onViewClicked'");
    // Cast to FontIconTextView for the field, while the uncast view is kept for removing the
    // listener.
    target.mFiClear = Utils.castView(view, R.id.fi_clear, "field 'mFiClear'", FontIconTextView.class);
    viewFiClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mFiEraser and mTvDeleteDesc are typed lookups with no click handling.
    target.mFiEraser = Utils.findRequiredViewAsType(source, R.id.fi_eraser, "field 'mFiEraser'", FontIcon.class);
    target.mTvDeleteDesc = Utils.findRequiredViewAsType(source, R.id.tv_delete_desc, "field 'mTvDeleteDesc'", TextView.class);
    // mRecycleBin and mLlMarkOpt are found as plain Views, so any view type passes.
    target.mRecycleBin = Utils.findRequiredView(source, R.id.ll_recycle_bin, "field 'mRecycleBin'");
    target.mLlMarkOpt = Utils.findRequiredView(source, R.id.ll_mark_opt, "field 'mLlMarkOpt'");
    target.mFiUndo = Utils.findRequiredViewAsType(source, R.id.fi_undo, "field 'mFiUndo'", FontIcon.class);
    // The width and colour pickers are bound as their own selectview types, so the layout must use
    // those classes.
    target.mWidthSelectView = Utils.findRequiredViewAsType(source, R.id.width_select_view, "field 'mWidthSelectView'", MarkWidthSelectView.class);
    target.mColorSelectView = Utils.findRequiredViewAsType(source, R.id.color_select_view, "field 'mColorSelectView'", MarkColorSelectView.class);
    // fi_mark_status is both a field and a click source, found once and cast for the field.
    view = Utils.findRequiredView(source, R.id.fi_mark_status, "field 'mFiMarkStatus' and method 'onViewClicked'");
    target.mFiMarkStatus = Utils.castView(view, R.id.fi_mark_status, "field 'mFiMarkStatus'", FontIconTextView.class);
    viewFiMarkStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_share is kept as a plain View field and also routes its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = view;
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFiSelectWidth = Utils.findRequiredViewAsType(source, R.id.fi_select_width, "field 'mFiSelectWidth'", FontIcon.class);
    // btn_complete is likewise a plain View field and a click source.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onViewClicked'");
    target.mBtnComplete = view;
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRlFloatContainer is the last field lookup; the remaining views are bound only for their
    // clicks.
    target.mRlFloatContainer = Utils.findRequiredView(source, R.id.rl_float_container, "field 'mRlFloatContainer'");
    // back has no field on the activity, and its id is also taken from com.belrebex.hwm.R.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // handled the first, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, each view is bound only for its click, and all clicks go into the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.fi_autograph, "method 'onViewClicked'");
    viewFiAutograph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_writing_status, "method 'onViewClicked'");
    viewFiWritingStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id             .ll_color_select, "method 'onViewClicked'");
    viewLlColorSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_width_container, "method 'onViewClicked'");
    viewLlWidthContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id             .ll_undo, "method 'onViewClicked'");
    viewLlUndo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_type_text, "method 'onViewClicked'");
    viewFiTypeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_delete, "method 'onViewClicked'");
    viewFiDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onViewClicked'");
    viewTvCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_cancel also comes from com.belrebex.hwm.R, as do back and ll_bottom_container.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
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
    NativeAnnotateActivity target = this.target;
    // Guards against a second unbind; target is nulled right after, so the check holds the next
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty fields are nulled, so after unbind the activity's view fields read as null and
    // need their own checks if used.
    target.mLlBottomContainer = null;
    target.mSdvAutograph = null;
    target.mRlAutograph = null;
    target.mLlAutographContainer = null;
    target.mFlContainer = null;
    target.mLlEraser = null;
    target.mCsvSelectColor = null;
    target.mFiClear = null;
    target.mFiEraser = null;
    target.mTvDeleteDesc = null;
    target.mRecycleBin = null;
    target.mLlMarkOpt = null;
    target.mFiUndo = null;
    target.mWidthSelectView = null;
    target.mColorSelectView = null;
    target.mFiMarkStatus = null;
    target.mTvShare = null;
    target.mFiSelectWidth = null;
    target.mBtnComplete = null;
    target.mRlFloatContainer = null;

    // All seventeen listeners are removed before their views are dropped, so later taps no longer
    // reach the released activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFiAutograph.setOnClickListener(null);
    viewFiAutograph = null;
    viewFiClear.setOnClickListener(null);
    viewFiClear = null;
    viewFiWritingStatus.setOnClickListener(null);
    viewFiWritingStatus = null;
    viewLlEraser.setOnClickListener(null);
    viewLlEraser = null;
    viewLlColorSelect.setOnClickListener(null);
    viewLlColorSelect = null;
    viewLlWidthContainer.setOnClickListener(null);
    viewLlWidthContainer = null;
    viewFiMarkStatus.setOnClickListener(null);
    viewFiMarkStatus = null;
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
    viewLlUndo.setOnClickListener(null);
    viewLlUndo = null;
    viewFiTypeText.setOnClickListener(null);
    viewFiTypeText = null;
    viewFiDelete.setOnClickListener(null);
    viewFiDelete = null;
    viewTvCreate.setOnClickListener(null);
    viewTvCreate = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewRlAutograph.setOnClickListener(null);
    viewRlAutograph = null;
    viewLlAutographContainer.setOnClickListener(null);
    viewLlAutographContainer = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
