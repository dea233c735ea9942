/*
 * Binds LuckyPacketFragment's count field, count labels and group count text to their views after
 * the base binding. Clicks on the save button go through a debouncing listener to save. unbind
 * clears these fields and the listener, then releases the base binding; calling it twice throws.
 */
package com.belrebex.qoffice.biz.redpacket.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class LuckyPacketFragment_ViewBinding extends PacketBaseFragment_ViewBinding {
  private LuckyPacketFragment target;

  /**
   * Held so that unbind can detach the click listener.
   */
  private View saveView;

  @UiThread
  public LuckyPacketFragment_ViewBinding(final LuckyPacketFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCountView = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCountView'", EditText.class);
    target.mTotalCountView = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'mTotalCountView'", TextView.class);
    target.mGeView = Utils.findRequiredViewAsType(source, R.id.ge, "field 'mGeView'", TextView.class);
    target.mGourpCountView = Utils.findRequiredViewAsType(source, R.id.group_count, "field 'mGourpCountView'", TextView.class);
    // The save view has no field in the fragment; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    LuckyPacketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw rather than null the fields again.
    this.target = null;

    target.mCountView = null;
    target.mTotalCountView = null;
    target.mGeView = null;
    target.mGourpCountView = null;

    saveView.setOnClickListener(null);
    saveView = null;

    super.unbind();
  }
}
