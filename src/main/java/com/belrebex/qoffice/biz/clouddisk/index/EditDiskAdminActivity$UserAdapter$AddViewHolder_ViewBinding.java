/*
 * Binds the add-header row's views to the AddViewHolder fields by id when the holder is
 * constructed, and nulls them again in unbind. Each lookup is required, so a view missing from the
 * inflated layout fails at once. After the first unbind, a second call throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class EditDiskAdminActivity$UserAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private EditDiskAdminActivity.UserAdapter.AddViewHolder target;

  @UiThread
  public EditDiskAdminActivity$UserAdapter$AddViewHolder_ViewBinding(
      EditDiskAdminActivity.UserAdapter.AddViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.addLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.check_box, "field 'checkBox'", CheckBox.class);
    // addIcon is looked up without a type cast because its field is a plain View.
    target.addIcon = Utils.findRequiredView(source, com.belrebex.uban.R.id.add_icon, "field 'addIcon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDiskAdminActivity.UserAdapter.AddViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind hits the check above.
    this.target = null;

    target.titleTv = null;
    target.addLayout = null;
    target.checkBox = null;
    target.addIcon = null;
  }
}
