/*
 * Looks up every view that GovOrderRoomActivity needs by resource id and stores it in that
 * activity's fields, then nulls the same fields on unbind. Binding happens in a constructor. The
 * one-argument form searches the activity's window decor view, and the two-argument form searches
 * any root view it is given. The activity is held in target until unbind detaches it, and after
 * that a second unbind is refused.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.component.widget.scrollview.CustomHorizontalScrollView;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.qoffice.biz.meetingroom.view.DayTimeSelectView;
import com.belrebex.uban.R;

public class GovOrderRoomActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; null afterwards marks the binding as
   * cleared.
   */
  private GovOrderRoomActivity target;

  @UiThread
  public GovOrderRoomActivity_ViewBinding(GovOrderRoomActivity target) {
    // The decor view is the root of the whole window, so the activity's content must already be
    // set here or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GovOrderRoomActivity_ViewBinding(GovOrderRoomActivity target, View source) {
    this.target = target;

    // Each lookup throws instead of returning null when the id is missing from source or the view
    // is not of the requested class; the quoted field name only labels that error.
    target.roomLayout = Utils.findRequiredViewAsType(source, R.id.room_layout, "field 'roomLayout'", LinearLayout.class);
    target.roomNameTv = Utils.findRequiredViewAsType(source, R.id.room_name_tv, "field 'roomNameTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.deviceList = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceList'", FlowLayoutTagView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", SmileEditText.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    // This id, like time_layout and content_layout, comes from com.belrebex.hwm.R instead of the
    // imported R, but it is still searched within the same source view.
    target.timeTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.time_tv, "field 'timeTv'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    target.selectTimeView = Utils.findRequiredViewAsType(source, R.id.select_time_view, "field 'selectTimeView'", DayTimeSelectView.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tipsView'", TipsView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'horizontalScrollView'", CustomHorizontalScrollView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GovOrderRoomActivity target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbind.
    target.roomLayout = null;
    target.roomNameTv = null;
    target.locationTv = null;
    target.remarkTv = null;
    target.deviceList = null;
    target.contentEt = null;
    target.dateTv = null;
    target.timeTv = null;
    target.timeLayout = null;
    target.selectTimeView = null;
    target.tipsView = null;
    target.horizontalScrollView = null;
    target.scrollView = null;
    target.rightTv = null;
    target.contentLayout = null;
  }
}
