/*
 * Attaches the LinearLayout with id attach_file_layout to MDAttachmentHolder and clears it again
 * on unbind.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class MDAttachmentHolder_ViewBinding implements Unbinder {
  private MDAttachmentHolder target;

  @UiThread
  public MDAttachmentHolder_ViewBinding(MDAttachmentHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks this id or the view is not a LinearLayout.
    target.attachFileLayout = Utils.findRequiredViewAsType(source, R.id.attach_file_layout, "field 'attachFileLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MDAttachmentHolder target = this.target;
    // Unbind works once: the target is dropped on the first call, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attachFileLayout = null;
  }
}
