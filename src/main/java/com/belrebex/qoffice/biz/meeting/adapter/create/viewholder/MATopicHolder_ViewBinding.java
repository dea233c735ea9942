/*
 * Fills a MATopicHolder's add-topic text and topic RecyclerView from its item view with required
 * ButterKnife lookups, and sets both to null on unbind.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class MATopicHolder_ViewBinding implements Unbinder {
  private MATopicHolder target;

  @UiThread
  public MATopicHolder_ViewBinding(MATopicHolder target, View source) {
    this.target = target;

    target.mTvAddIssue = Utils.findRequiredViewAsType(source, R.id.tv_add_issue, "field 'mTvAddIssue'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_issue_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MATopicHolder target = this.target;
    // The first unbind sets target to null, so a second call always throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddIssue = null;
    target.mRvList = null;
  }
}
