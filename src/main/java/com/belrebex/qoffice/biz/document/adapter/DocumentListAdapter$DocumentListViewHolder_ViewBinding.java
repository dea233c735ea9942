/*
 * Connects a DocumentListViewHolder's fields to the views of one inflated row. The constructor
 * finds each view by id under the source view and stores it, cast to the field's type, on the
 * holder. unbind() clears those same fields and drops the held reference. findRequiredViewAsType
 * fails at construction when a row layout lacks one of these ids or holds a view of another class,
 * and its message uses the quoted field description.
 */
package com.belrebex.qoffice.biz.document.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class DocumentListAdapter$DocumentListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind() sets it to null, which is how a second unbind is detected.
   */
  private DocumentListAdapter.DocumentListViewHolder target;

  @UiThread
  public DocumentListAdapter$DocumentListViewHolder_ViewBinding(
      DocumentListAdapter.DocumentListViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the whole source subtree by id, so the ids must be unique within one
    // row layout.
    target.waitApproveCl = Utils.findRequiredViewAsType(source, R.id.wait_approve_cl, "field 'waitApproveCl'", ConstraintLayout.class);
    target.titleWaitApproveTv = Utils.findRequiredViewAsType(source, R.id.title_wait_approve_tv, "field 'titleWaitApproveTv'", TextView.class);
    target.urgencyLevelTv = Utils.findRequiredViewAsType(source, R.id.urgency_level_tv, "field 'urgencyLevelTv'", TextView.class);
    target.approvePeopleTv = Utils.findRequiredViewAsType(source, R.id.approve_people_tv, "field 'approvePeopleTv'", TextView.class);
    target.approveNameTv = Utils.findRequiredViewAsType(source, R.id.approve_name_tv, "field 'approveNameTv'", TextView.class);
    target.approveDataTv = Utils.findRequiredViewAsType(source, R.id.approve_data_tv, "field 'approveDataTv'", TextView.class);
    target.approveDataTimeTv = Utils.findRequiredViewAsType(source, R.id.approve_data_time_tv, "field 'approveDataTimeTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    target.historyVersionTv = Utils.findRequiredViewAsType(source, R.id.history_version_tv, "field 'historyVersionTv'", TextView.class);
    target.compileTv = Utils.findRequiredViewAsType(source, R.id.compile_tv, "field 'compileTv'", TextView.class);
    target.giveSignTv = Utils.findRequiredViewAsType(source, R.id.give_sign_tv, "field 'giveSignTv'", TextView.class);
    target.sendBackTv = Utils.findRequiredViewAsType(source, R.id.send_back_tv, "field 'sendBackTv'", TextView.class);
    target.signTV = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTV'", TextView.class);
    target.waitApproveIv = Utils.findRequiredViewAsType(source, R.id.wait_approve_iv, "field 'waitApproveIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the lines below still reach
    // the holder, while a repeated call finds null and throws.
    DocumentListAdapter.DocumentListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so a view field added to the holder needs a line in
    // both places.
    target.waitApproveCl = null;
    target.titleWaitApproveTv = null;
    target.urgencyLevelTv = null;
    target.approvePeopleTv = null;
    target.approveNameTv = null;
    target.approveDataTv = null;
    target.approveDataTimeTv = null;
    target.deleteTv = null;
    target.historyVersionTv = null;
    target.compileTv = null;
    target.giveSignTv = null;
    target.sendBackTv = null;
    target.signTV = null;
    target.waitApproveIv = null;
  }
}
