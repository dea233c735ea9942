/*
 * Binds ten view fields of ScanCodeActivity from its layout and connects four clickable views to
 * handlers: layout_scan to onScanClicked, btn_audio to onAudioClicked, btn_file_list to
 * onViewClicked and brn_end_report to onEndClicked. The four numbered view fields keep those
 * clickable views so unbind can remove their listeners after nulling the bound fields. Every
 * lookup is required, so construction must follow setting the layout. unbind runs once; a second
 * call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.qoffice.biz.report.view.WaveView;
import com.belrebex.uban.R;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind; null marks the binding as already cleared.
   */
  private ScanCodeActivity target;

  private View view2131299356;

  private View view2131296730;

  private View view2131296759;

  private View view2131296711;

  @UiThread
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    // Uses the window's decor view as the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    target.fileIcon = Utils.findRequiredViewAsType(source, R.id.icon_file, "field 'fileIcon'", FileIcon.class);
    target.layoutInReport = Utils.findRequiredView(source, R.id.layout_in_report, "field 'layoutInReport'");
    // layout_scan is both a field and a click target, so the same view is stored and given a
    // listener; the quoted text names both for error messages.
    view = Utils.findRequiredView(source, R.id.layout_scan, "field 'layoutScan' and method 'onScanClicked'");
    target.layoutScan = view;
    view2131299356 = view;
    // Debounced, so a fast double tap opens the scanner once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClicked();
      }
    });
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    target.layoutRecord = Utils.findRequiredView(source, R.id.layout_record, "field 'layoutRecord'");
    target.layoutNormal = Utils.findRequiredView(source, R.id.layout_normal, "field 'layoutNormal'");
    view = Utils.findRequiredView(source, R.id.btn_audio, "field 'btnAudio' and method 'onAudioClicked'");
    // Fails unless the found view is an ImageView, naming the field in the message.
    target.btnAudio = Utils.castView(view, R.id.btn_audio, "field 'btnAudio'", ImageView.class);
    view2131296730 = view;
    // Repeated quick taps count once, so one gesture yields one toggle request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClicked();
      }
    });
    // btn_file_list and brn_end_report have no activity field; the kept view reference is the only
    // handle for removing their listeners.
    view = Utils.findRequiredView(source, R.id.btn_file_list, "method 'onViewClicked'");
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.brn_end_report, "method 'onEndClicked'");
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be used.
    target.fileIcon = null;
    target.layoutInReport = null;
    target.layoutScan = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.waveView = null;
    target.tvRecordTime = null;
    target.layoutRecord = null;
    target.layoutNormal = null;
    target.btnAudio = null;

    // Each listener holds target, so clearing them detaches the activity from the views.
    view2131299356.setOnClickListener(null);
    view2131299356 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
  }
}
