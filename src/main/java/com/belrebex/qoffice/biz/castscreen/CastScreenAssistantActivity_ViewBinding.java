/*
 * Wires CastScreenAssistantActivity's recycler, panel and switch fields to their views and routes
 * clicks on the area-device-manage entry to onClickAreaDeviceManage. unbind reverses these steps:
 * it clears the three fields and detaches the click listener.
 */
package com.belrebex.qoffice.biz.castscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.uban.R;

public class CastScreenAssistantActivity_ViewBinding implements Unbinder {
  private CastScreenAssistantActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View view2131296886;

  @UiThread
  public CastScreenAssistantActivity_ViewBinding(CastScreenAssistantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CastScreenAssistantActivity_ViewBinding(final CastScreenAssistantActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_cast_screen_assistant_device, "field 'recyclerView'", RecyclerView.class);
    // Bound as a plain View with no type check. The other two fields must match their declared
    // types, or binding throws.
    target.castScreenView = Utils.findRequiredView(source, R.id.ll_cast_screen, "field 'castScreenView'");
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_btn_cast_screen, "field 'switchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.cast_screen_assistant_area_device_manage, "method 'onClickAreaDeviceManage'");
    view2131296886 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not open the manage screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAreaDeviceManage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CastScreenAssistantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.castScreenView = null;
    target.switchButton = null;

    view2131296886.setOnClickListener(null);
    view2131296886 = null;
  }
}
