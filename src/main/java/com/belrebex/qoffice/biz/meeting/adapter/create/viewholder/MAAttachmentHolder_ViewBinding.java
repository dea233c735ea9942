/*
 * Binds MAAttachmentHolder's two view fields from the item view by id, and sets them back to null
 * on unbind. unbind may run only once.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class MAAttachmentHolder_ViewBinding implements Unbinder {
  private MAAttachmentHolder target;

  @UiThread
  public MAAttachmentHolder_ViewBinding(MAAttachmentHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has a different type.
    target.addAttachTv = Utils.findRequiredViewAsType(source, R.id.add_attach_tv, "field 'addAttachTv'", TextView.class);
    target.attachFileLayout = Utils.findRequiredViewAsType(source, R.id.attach_file_layout, "field 'attachFileLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MAAttachmentHolder target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addAttachTv = null;
    target.attachFileLayout = null;
  }
}
