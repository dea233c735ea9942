/*
 * Wires IssueDetailActivity's view fields to the views under a root and sends clicks on the edit
 * text and the back view to viewClicked. unbind undoes that wiring.
 */
package com.belrebex.qoffice.biz.issue.center.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class IssueDetailActivity_ViewBinding implements Unbinder {
  private IssueDetailActivity target;

  private View view2131301463;

  private View view2131296612;

  @UiThread
  public IssueDetailActivity_ViewBinding(IssueDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueDetailActivity_ViewBinding(final IssueDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'viewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    // Kept so unbind can remove this listener later.
    view2131301463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUrgency = Utils.findRequiredViewAsType(source, R.id.tv_urgency, "field 'tvUrgency'", TextView.class);
    target.tvSponsor = Utils.findRequiredViewAsType(source, R.id.tv_sponsor, "field 'tvSponsor'", TextView.class);
    target.llAttachment = Utils.findRequiredViewAsType(source, R.id.ll_attachment, "field 'llAttachment'", LinearLayout.class);
    target.tvAttachmentStatus = Utils.findRequiredViewAsType(source, R.id.tv_attachment_status, "field 'tvAttachmentStatus'", TextView.class);
    // The back view gets only a click route; no field on the activity holds it.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'viewClicked'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueDetailActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.tvName = null;
    target.tvUrgency = null;
    target.tvSponsor = null;
    target.llAttachment = null;
    target.tvAttachmentStatus = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    view2131301463.setOnClickListener(null);
    view2131301463 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
