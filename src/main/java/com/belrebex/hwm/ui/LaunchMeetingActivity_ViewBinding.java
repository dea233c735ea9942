/*
 * Connects the launch screen's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view and stores six of them in fields of the target. It sends
 * clicks from all six clickable views, including the close icon, to the target's onClick through
 * debouncing listeners. Each clickable view is also kept here so unbind can detach its listener.
 * unbind nulls the target's fields and may run only once, throwing on a second call.
 */
package com.belrebex.hwm.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.hwm.R;

public class LaunchMeetingActivity_ViewBinding implements Unbinder {
  private LaunchMeetingActivity target;

  private View audioFiwClick;

  private View videoFiwClick;

  private View speakerFiwClick;

  private View inviteTvClick;

  private View nowTvClick;

  private View closeFiClick;

  @UiThread
  public LaunchMeetingActivity_ViewBinding(LaunchMeetingActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchMeetingActivity_ViewBinding(final LaunchMeetingActivity target, View source) {
    this.target = target;

    // The text field gets no click listener. A missing id or a wrong type makes the required
    // lookup throw, with the field name in its message.
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", SmileEditText.class);
    View view;
    // A view that is both a field and a click source is looked up once, cast to the field's type,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.audio_fiw, "field 'audioFiw' and method 'onClick'");
    target.audioFiw = Utils.castView(view, R.id.audio_fiw, "field 'audioFiw'", FontIconWidget.class);
    audioFiwClick = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a rapid
    // double tap on a toggle reaches onClick once instead of flipping it back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_fiw, "field 'videoFiw' and method 'onClick'");
    target.videoFiw = Utils.castView(view, R.id.video_fiw, "field 'videoFiw'", FontIconWidget.class);
    videoFiwClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speaker_fiw, "field 'speakerFiw' and method 'onClick'");
    target.speakerFiw = Utils.castView(view, R.id.speaker_fiw, "field 'speakerFiw'", FontIconWidget.class);
    speakerFiwClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_tv, "field 'inviteTv' and method 'onClick'");
    target.inviteTv = Utils.castView(view, R.id.invite_tv, "field 'inviteTv'", TextView.class);
    inviteTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.now_tv, "field 'nowTv' and method 'onClick'");
    target.nowTv = Utils.castView(view, R.id.now_tv, "field 'nowTv'", TextView.class);
    nowTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon has no field on the target, so it is kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.close_fi, "method 'onClick'");
    closeFiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchMeetingActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEt = null;
    target.audioFiw = null;
    target.videoFiw = null;
    target.speakerFiw = null;
    target.inviteTv = null;
    target.nowTv = null;

    // Removing each listener stops later clicks on these views from reaching the activity's
    // onClick.
    audioFiwClick.setOnClickListener(null);
    audioFiwClick = null;
    videoFiwClick.setOnClickListener(null);
    videoFiwClick = null;
    speakerFiwClick.setOnClickListener(null);
    speakerFiwClick = null;
    inviteTvClick.setOnClickListener(null);
    inviteTvClick = null;
    nowTvClick.setOnClickListener(null);
    nowTvClick = null;
    closeFiClick.setOnClickListener(null);
    closeFiClick = null;
  }
}
