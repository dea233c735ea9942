/*
 * Finds the issue container of an MDTopicHolder in its item view and clears the holder's reference
 * to it on unbind.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class MDTopicHolder_ViewBinding implements Unbinder {
  private MDTopicHolder target;

  @UiThread
  public MDTopicHolder_ViewBinding(MDTopicHolder target, View source) {
    this.target = target;

    target.mLlIssueContainer = Utils.findRequiredViewAsType(source, R.id.ll_issue_container, "field 'mLlIssueContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MDTopicHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlIssueContainer = null;
  }
}
