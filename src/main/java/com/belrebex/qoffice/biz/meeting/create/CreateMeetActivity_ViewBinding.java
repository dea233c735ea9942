/*
 * Connects a CreateMeetActivity to its list, title bar, save view and back view, and sends taps on
 * the last two to the activity's onViewClicked and back methods. The two clickable views are held
 * in fields so that unbind can detach their listeners. unbind may run only once.
 */
package com.belrebex.qoffice.biz.meeting.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.uban.R;

public class CreateMeetActivity_ViewBinding implements Unbinder {
  private CreateMeetActivity target;

  private View view2131301629;

  private View view2131296612;

  @UiThread
  public CreateMeetActivity_ViewBinding(CreateMeetActivity target) {
    // Searches the window's decor view, so the ids may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateMeetActivity_ViewBinding(final CreateMeetActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ttbTitle = Utils.findRequiredViewAsType(source, R.id.ttb_title, "field 'ttbTitle'", TitleTopBar.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131301629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'back'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the save action, back receives the tapped view.
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateMeetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.ttbTitle = null;

    // Removing each listener drops its captured reference to the activity. Nulling only the fields
    // would leave the activity reachable through the views.
    view2131301629.setOnClickListener(null);
    view2131301629 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
