package com.belrebex.qoffice.biz.trail.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.uban.R;

/**
 * Binds the setting screen's member flow layout and close-type label into the activity. It routes
 * debounced clicks on the close-type row to choseType and on the confirm button to onConfirm.
 * Construction must follow setContentView, because required lookups fail on missing ids. unbind
 * may run once: it nulls both fields and detaches both listeners through the views kept here.
 */
public class TrailSettingActivity_ViewBinding implements Unbinder {
  private TrailSettingActivity target;

  /**
   * Both clickable views are kept only so that unbind can detach their listeners.
   */
  private View llCloseTypeView;

  private View tvConfirmView;

  @UiThread
  public TrailSettingActivity_ViewBinding(TrailSettingActivity target) {
    // Uses the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrailSettingActivity_ViewBinding(final TrailSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mFlInformList = Utils.findRequiredViewAsType(source, R.id.fl_inform_list, "field 'mFlInformList'", FlowLayout.class);
    target.mTxtCloseType = Utils.findRequiredViewAsType(source, R.id.txt_close_type, "field 'mTxtCloseType'", TextView.class);
    // This row has no activity field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_close_type, "method 'choseType'");
    llCloseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseType();
      }
    });
    // The confirm id comes from com.belrebex.hwm's R class, matching the @OnClick id in the
    // activity.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.tv_confirm, "method 'onConfirm'");
    tvConfirmView = view;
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
    TrailSettingActivity target = this.target;
    // Calling unbind again fails instead of acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlInformList = null;
    target.mTxtCloseType = null;

    // Detaching both listeners removes their references to the activity.
    llCloseTypeView.setOnClickListener(null);
    llCloseTypeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
