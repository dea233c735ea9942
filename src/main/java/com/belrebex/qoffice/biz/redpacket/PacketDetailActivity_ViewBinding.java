/*
 * Looks up the title bar, list and right-hand text view in the activity's view tree and stores
 * them in its fields, and sends clicks on the back view to onClickBack. The constructors must run
 * before the activity uses those fields. unbind clears the fields and the click listener, and it
 * may run only once.
 */
package com.belrebex.qoffice.biz.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.uban.R;

public class PacketDetailActivity_ViewBinding implements Unbinder {
  private PacketDetailActivity target;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view2131296612;

  @UiThread
  public PacketDetailActivity_ViewBinding(PacketDetailActivity target) {
    // With no source view given, lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PacketDetailActivity_ViewBinding(final PacketDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has the wrong type,
    // rather than leaving the field null.
    target.titleTopBar = Utils.findRequiredViewAsType(source, R.id.head_title_bar, "field 'titleTopBar'", TitleTopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'onClickBack'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PacketDetailActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTopBar = null;
    target.recyclerView = null;
    target.rightTv = null;

    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
