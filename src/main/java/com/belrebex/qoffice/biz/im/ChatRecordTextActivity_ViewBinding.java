/*
 * Connects ChatRecordTextActivity's fields to views in its layout and forwards clicks on back,
 * send_audio and send_text to onViewClicked through ButterKnife's DebouncingOnClickListener. The
 * views carrying listeners are kept so that unbind can detach them and null the activity's fields.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class ChatRecordTextActivity_ViewBinding implements Unbinder {
  private ChatRecordTextActivity target;

  private View view2131296612;

  private View view2131300787;

  private View view2131300800;

  @UiThread
  public ChatRecordTextActivity_ViewBinding(ChatRecordTextActivity target) {
    // Uses the window's decor view as the root searched for every bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRecordTextActivity_ViewBinding(final ChatRecordTextActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is absent, so the layout must contain every bound view.
    target.recordExittext = Utils.findRequiredViewAsType(source, R.id.record_exittext, "field 'recordExittext'", EditText.class);
    target.bottom = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.root = Utils.findRequiredView(source, com.belrebex.mail.R.id.root, "field 'root'");
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, com.belrebex.hwm.R.id.back, "field 'back'", FontIcon.class);
    // back is both a bound field and a click target, so the same view serves both.
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_audio, "method 'onViewClicked'");
    view2131300787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_text, "method 'onViewClicked'");
    view2131300800 = view;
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
    ChatRecordTextActivity target = this.target;
    // A second call throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordExittext = null;
    target.bottom = null;
    target.root = null;
    target.back = null;

    // Detaching the listeners keeps clicks made after unbinding from reaching the activity.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131300787.setOnClickListener(null);
    view2131300787 = null;
    view2131300800.setOnClickListener(null);
    view2131300800 = null;
  }
}
