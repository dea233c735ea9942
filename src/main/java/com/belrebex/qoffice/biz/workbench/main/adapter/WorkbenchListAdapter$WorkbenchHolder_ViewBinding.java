/*
 * Fills all eleven view fields of a WorkbenchHolder from an inflated row view in the constructor,
 * and sets them back to null in unbind. Every lookup is required, so the constructor must be given
 * the row's root view: an id missing from that layout, or a view of another class, makes the
 * lookup throw. Unbind drops the target reference before clearing fields, so a repeated call
 * throws instead of clearing twice.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TagTextView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class WorkbenchListAdapter$WorkbenchHolder_ViewBinding implements Unbinder {
  private WorkbenchListAdapter.WorkbenchHolder target;

  @UiThread
  public WorkbenchListAdapter$WorkbenchHolder_ViewBinding(WorkbenchListAdapter.WorkbenchHolder target,
      View source) {
    this.target = target;

    // The quoted field name is what appears in the error thrown when the view cannot be found or
    // cast.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.txtStartTime = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
    target.txtHasVoice = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.txt_has_voice, "field 'txtHasVoice'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSender = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.txt_sender, "field 'txtSender'", TextView.class);
    target.txtSenderPerson = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.txt_sender_person, "field 'txtSenderPerson'", FontIcon.class);
    target.typeIconView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.type_icon_view, "field 'typeIconView'", AvatarImageView.class);
    target.txtFromType = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.txt_from_type, "field 'txtFromType'", TextView.class);
    target.txtStates = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.txt_states, "field 'txtStates'", TextView.class);
    // The field is a TagTextView but its layout id is tv_conflict, so renaming that id means
    // changing it here and in the holder's annotation.
    target.txtConflict = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_conflict, "field 'txtConflict'", TagTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WorkbenchListAdapter.WorkbenchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields leaves the binder marked as used even if a later step
    // fails.
    this.target = null;

    target.llRoot = null;
    target.txtStartTime = null;
    target.txtEndTime = null;
    target.txtHasVoice = null;
    target.txtTitle = null;
    target.txtSender = null;
    target.txtSenderPerson = null;
    target.typeIconView = null;
    target.txtFromType = null;
    target.txtStates = null;
    target.txtConflict = null;
  }
}
