/*
 * Assigns EditTextLine's four child-view fields by looking up their ids, and clears them on
 * unbind. The one-argument constructor uses the widget itself as the view tree to search, which
 * matches the widget's own bind call on itself.
 */
package com.belrebex.core.widget.edittext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.R;

public class EditTextLine_ViewBinding implements Unbinder {
  private EditTextLine target;

  @UiThread
  public EditTextLine_ViewBinding(EditTextLine target) {
    this(target, target);
  }

  @UiThread
  public EditTextLine_ViewBinding(EditTextLine target, View source) {
    this.target = target;

    // All four lookups are required: a missing id or a view of the wrong class throws, naming the
    // field in the message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.line_name_tv, "field 'nameTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.line_name_et, "field 'nameEt'", EditText.class);
    target.lineLayout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'lineLayout'", LinearLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTextLine target = this.target;
    // unbind works once; afterwards the target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.nameEt = null;
    target.lineLayout = null;
    target.divider = null;
  }
}
