/*
 * Connects VedioActivity's view fields and click handlers to the views in its layout. The
 * constructor finds each required view under the given root, which by default is the window's
 * decor view. It stores each view in the activity's field and gives the four clickable views
 * debouncing listeners that call onSwitch, onBack, onCancel and onConfirm. unbind undoes this by
 * clearing the activity's fields and removing those listeners, and it may run only once.
 */
package com.belrebex.qoffice.biz.video.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.VedioRecorderButton;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.video.ui.view.AspectFrameLayout;

public class VedioActivity_ViewBinding implements Unbinder {
  private VedioActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View switchingBtn;
  private View backBtn;
  private View cancelBtn;
  private View confirmBtn;

  @UiThread
  public VedioActivity_ViewBinding(VedioActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VedioActivity_ViewBinding(final VedioActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if its id is missing, and the quoted text names the
    // field or method that needed it.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_preview, "field 'mVideoView'", VideoView.class);
    target.mPreviewContainer = Utils.findRequiredViewAsType(source, R.id.previewContainer, "field 'mPreviewContainer'", AspectFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.switching_btn, "field 'mSwitchView' and method 'onSwitch'");
    target.mSwitchView = view;
    switchingBtn = view;
    // The debouncing listener stops a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitch();
      }
    });
    target.mRecorderBtn = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.vedio_record, "field 'mRecorderBtn'", VedioRecorderButton.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTextView'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.title_layout, "field 'mTopView'");
    target.mBottomView = Utils.findRequiredView(source, R.id.bottom, "field 'mBottomView'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.cancel, "method 'onCancel'");
    cancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.confirm, "method 'onConfirm'");
    confirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VedioActivity target = this.target;
    // A second call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mPreviewContainer = null;
    target.mSwitchView = null;
    target.mRecorderBtn = null;
    target.mTextView = null;
    target.mTopView = null;
    target.mBottomView = null;

    switchingBtn.setOnClickListener(null);
    switchingBtn = null;
    backBtn.setOnClickListener(null);
    backBtn = null;
    cancelBtn.setOnClickListener(null);
    cancelBtn = null;
    confirmBtn.setOnClickListener(null);
    confirmBtn = null;
  }
}
