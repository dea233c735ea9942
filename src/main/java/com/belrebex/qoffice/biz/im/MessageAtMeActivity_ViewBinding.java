/*
 * Sets MessageAtMeActivity's recyclerView from the layout and clears it in unbind. The
 * one-argument constructor searches the whole window's decor view. A missing or wrongly typed view
 * throws, with a message naming the field. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.MyRecyclerView;
import com.belrebex.hwm.R;

public class MessageAtMeActivity_ViewBinding implements Unbinder {
  private MessageAtMeActivity target;

  @UiThread
  public MessageAtMeActivity_ViewBinding(MessageAtMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAtMeActivity_ViewBinding(MessageAtMeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAtMeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
