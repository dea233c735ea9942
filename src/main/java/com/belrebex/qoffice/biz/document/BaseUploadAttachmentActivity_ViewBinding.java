/*
 * Looks up BaseUploadAttachmentActivity's attachment container and add-attachment button by id and
 * stores them in the activity's fields; unbind nulls both. The required lookups throw if either
 * view is missing from the layout, and a second unbind throws.
 */
package com.belrebex.qoffice.biz.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class BaseUploadAttachmentActivity_ViewBinding implements Unbinder {
  private BaseUploadAttachmentActivity target;

  @UiThread
  public BaseUploadAttachmentActivity_ViewBinding(BaseUploadAttachmentActivity target) {
    // Searches under the window's decor view, so binding must happen after setContentView has
    // filled it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseUploadAttachmentActivity_ViewBinding(BaseUploadAttachmentActivity target, View source) {
    this.target = target;

    target.attachFileLayout = Utils.findRequiredViewAsType(source, R.id.attach_file_layout, "field 'attachFileLayout'", LinearLayout.class);
    target.addAttachTv = Utils.findRequiredViewAsType(source, R.id.add_attachment_tv, "field 'addAttachTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseUploadAttachmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attachFileLayout = null;
    target.addAttachTv = null;
  }
}
