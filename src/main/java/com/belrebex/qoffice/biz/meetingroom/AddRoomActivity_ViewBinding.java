/*
 * Wires AddRoomActivity's form views and its two click targets from the activity's layout, and
 * undoes the wiring on unbind. The constructor looks up each required view by id and stores it in
 * the activity's field, then attaches debounced listeners to the back and right_tv views that
 * forward to onViewClicked. unbind nulls the fields and detaches those listeners, and it works
 * once, since the target is cleared first.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.widget.LimitEditText;
import com.belrebex.core.widget.edittext.EditTextLine;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.uban.R;

public class AddRoomActivity_ViewBinding implements Unbinder {
  private AddRoomActivity target;

  private View backView;

  private View rightTvView;

  @UiThread
  public AddRoomActivity_ViewBinding(AddRoomActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView;
    // AddRoomActivity calls ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRoomActivity_ViewBinding(final AddRoomActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of the wrong type, with the quoted
    // field name in the message.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditTextLine.class);
    target.locationEt = Utils.findRequiredViewAsType(source, R.id.location_et, "field 'locationEt'", EditTextLine.class);
    target.seatEt = Utils.findRequiredViewAsType(source, R.id.seat_et, "field 'seatEt'", EditTextLine.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", LimitEditText.class);
    target.deviceList = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceList'", FlowLayoutTagView.class);
    target.title = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field 'title'", TextView.class);
    target.approvalTipTv = Utils.findRequiredViewAsType(source, R.id.approval_tip_tv, "field 'approvalTipTv'", TextView.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.switch_btn, "field 'switchBtn'", SwitchButton.class);
    // The views are kept so unbind can remove their listeners; the debouncing listener drops a tap
    // that arrives right after another, before clicks are enabled again.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    rightTvView = view;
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
    AddRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.locationEt = null;
    target.seatEt = null;
    target.remarkEt = null;
    target.deviceList = null;
    target.title = null;
    target.approvalTipTv = null;
    target.switchBtn = null;

    // Detaching the listeners stops later taps from calling onViewClicked on an activity whose
    // fields are now null.
    backView.setOnClickListener(null);
    backView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
