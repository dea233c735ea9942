/*
 * Connects MeetingViewHolder to its layout. It looks up the meeting list, failing at once if the
 * id is absent, and routes debounced taps on the "more" view to the no-argument onViewClicked.
 * unbind clears the list reference and detaches the listener; a second call throws.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class MeetingViewHolder_ViewBinding implements Unbinder {
  private MeetingViewHolder target;

  /**
   * Held so unbind can remove the click listener from the same view.
   */
  private View view2131301548;

  @UiThread
  public MeetingViewHolder_ViewBinding(final MeetingViewHolder target, View source) {
    this.target = target;

    View view;
    target.rvMeeting = Utils.findRequiredViewAsType(source, R.id.rv_meeting, "field 'rvMeeting'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    view2131301548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMeeting = null;

    view2131301548.setOnClickListener(null);
    view2131301548 = null;
  }
}
