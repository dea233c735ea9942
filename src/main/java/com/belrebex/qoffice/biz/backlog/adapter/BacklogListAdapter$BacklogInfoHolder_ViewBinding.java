/*
 * Looks up each view of a backlog item row by id and stores it in the matching field of a
 * BacklogListAdapter.BacklogInfoHolder, and can clear those fields again. The constructor does
 * every lookup at once from the row's root view. unbind releases the holder and nulls each field,
 * and it may run only once. The ids come from two resource classes, so each id must exist in the
 * layout that the row inflates.
 */
package com.belrebex.qoffice.biz.backlog.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.hwm.R;

public class BacklogListAdapter$BacklogInfoHolder_ViewBinding implements Unbinder {
  private BacklogListAdapter.BacklogInfoHolder target;

  @UiThread
  public BacklogListAdapter$BacklogInfoHolder_ViewBinding(BacklogListAdapter.BacklogInfoHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from source or its view is not of the given
    // class. The quoted field name goes into that failure's message.
    target.mSdvIcon = Utils.findRequiredViewAsType(source, R.id.sdv_icon, "field 'mSdvIcon'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mLlContentContainer = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ll_content_container, "field 'mLlContentContainer'", LinearLayout.class);
    target.mBtnPositive = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.btn_positive, "field 'mBtnPositive'", CustomizedButton.class);
    target.mBtnNegative = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.btn_negative, "field 'mBtnNegative'", CustomizedButton.class);
    target.mRlBtnContainer = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.rl_btn_container, "field 'mRlBtnContainer'", RelativeLayout.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BacklogListAdapter.BacklogInfoHolder target = this.target;
    // target is cleared before the fields are, so a second unbind finds null and throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvIcon = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mLlContentContainer = null;
    target.mBtnPositive = null;
    target.mBtnNegative = null;
    target.mRlBtnContainer = null;
    target.mTvOrgName = null;
    target.mLlRoot = null;
    target.mTvTime = null;
  }
}
