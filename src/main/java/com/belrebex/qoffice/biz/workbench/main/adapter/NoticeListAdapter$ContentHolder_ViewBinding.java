/*
 * Finds the eight child views of a notice content row by id and stores them in ContentHolder's
 * fields; unbind sets them back to null. The constructor runs when ContentHolder's constructor
 * calls ButterKnife.bind, so every field is set before ContentHolder.bind reads it. A missing id
 * or a wrong view class throws at that moment, not later when the row is filled.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class NoticeListAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null afterwards marks the bindings as cleared.
   */
  private NoticeListAdapter.ContentHolder target;

  @UiThread
  public NoticeListAdapter$ContentHolder_ViewBinding(NoticeListAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if source lacks the id or
    // the view is not of the given class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // These ids come from the com.belrebex.uban R class and the others from com.belrebex.hwm, and
    // each must match the R class named in the matching @BindView.
    target.mTvTime = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mFiTime = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.fi_time, "field 'mFiTime'", FontIcon.class);
    target.mTvPublish1 = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_publish_1, "field 'mTvPublish1'", TextView.class);
    target.mTvPublish2 = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_publish_2, "field 'mTvPublish2'", TextView.class);
    target.mTvVoice = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_voice, "field 'mTvVoice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListAdapter.ContentHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mRlRoot = null;
    target.mFiTime = null;
    target.mTvPublish1 = null;
    target.mTvPublish2 = null;
    target.mTvVoice = null;
  }
}
