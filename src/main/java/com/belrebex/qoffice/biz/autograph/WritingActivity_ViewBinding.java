/*
 * Connects WritingActivity's bound fields to views in its layout and sends taps on cancel,
 * confirm, change-line and the two selector toggles to its onViewClicked(View). The constructor
 * must run on the UI thread after the content view is set. A missing id or a wrong view type
 * throws, with the field name in the message. unbind() nulls the fields, removes the five
 * listeners and throws if called twice.
 */
package com.belrebex.qoffice.biz.autograph;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.annotationview.circleselectview.CircleSelectView;
import com.belrebex.base.core.widget.annotationview.writing.WritingCursorView;
import com.belrebex.base.core.widget.annotationview.writing.WritingView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.autograph.selectview.MarkColorSelectView;
import com.belrebex.qoffice.biz.autograph.selectview.MarkWidthSelectView;
import com.belrebex.uban.R;

public class WritingActivity_ViewBinding implements Unbinder {
  private WritingActivity target;

  /**
   * Views that received a listener, kept so unbind() can detach it. ll_delete is not among them:
   * it is bound only as a field, and the activity gives it its own listener.
   */
  private View view2131296738;

  private View view2131296747;

  private View view2131299449;

  private View view2131299455;

  private View view2131299608;

  /**
   * Searches the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  @UiThread
  public WritingActivity_ViewBinding(WritingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WritingActivity_ViewBinding(final WritingActivity target, View source) {
    this.target = target;

    View view;
    target.mRlWritingContainer = Utils.findRequiredViewAsType(source, R.id.rl_writing_container, "field 'mRlWritingContainer'", RelativeLayout.class);
    target.mWritingView = Utils.findRequiredViewAsType(source, R.id.writing_view, "field 'mWritingView'", WritingView.class);
    target.mWritingCursorView = Utils.findRequiredViewAsType(source, R.id.writing_cursor_view, "field 'mWritingCursorView'", WritingCursorView.class);
    target.mColorSelectView = Utils.findRequiredViewAsType(source, R.id.color_select_view, "field 'mColorSelectView'", MarkColorSelectView.class);
    target.mWidthSelectView = Utils.findRequiredViewAsType(source, R.id.width_select_view, "field 'mWidthSelectView'", MarkWidthSelectView.class);
    target.mCsvSelectColor = Utils.findRequiredViewAsType(source, R.id.csv_select_color, "field 'mCsvSelectColor'", CircleSelectView.class);
    target.mFiSelectWidth = Utils.findRequiredViewAsType(source, R.id.fi_select_width, "field 'mFiSelectWidth'", FontIcon.class);
    // Bound as a plain View with no listener here. WritingActivity attaches its own lambda
    // listener to it in onCreate, so that listener is not removed by unbind().
    target.mLlDelete = Utils.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete'");
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view2131296738 = view;
    // The listener is debounced, so rapid repeat taps, such as a double tap on confirm, reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_line, "method 'onViewClicked'");
    view2131299449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_color_select, "method 'onViewClicked'");
    view2131299455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_width_container, "method 'onViewClicked'");
    view2131299608 = view;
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
    WritingActivity target = this.target;
    // Because target is cleared first, any second unbind() fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and any activity code that reads them
    // afterwards sees null.
    target.mRlWritingContainer = null;
    target.mWritingView = null;
    target.mWritingCursorView = null;
    target.mColorSelectView = null;
    target.mWidthSelectView = null;
    target.mCsvSelectColor = null;
    target.mFiSelectWidth = null;
    target.mLlDelete = null;
    target.mTvHint = null;

    // Removing each listener drops the reference to the activity that its anonymous class held,
    // then the saved view reference is cleared as well.
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131299449.setOnClickListener(null);
    view2131299449 = null;
    view2131299455.setOnClickListener(null);
    view2131299455 = null;
    view2131299608.setOnClickListener(null);
    view2131299608 = null;
  }
}
