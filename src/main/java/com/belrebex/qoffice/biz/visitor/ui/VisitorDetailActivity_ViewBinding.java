/*
 * Binds the visitor detail screen's views into VisitorDetailActivity fields and releases them
 * again. The one-argument constructor looks up views under the activity window's decor view. The
 * two-argument one accepts any root view, so the same lookups work for a layout inflated
 * elsewhere. Each lookup is required, so a missing id or a view of the wrong type fails during
 * construction instead of leaving a null field. unbind may run only once, and afterwards the
 * activity's view fields no longer point into the old view tree.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class VisitorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null so a second unbind can be
   * detected.
   */
  private VisitorDetailActivity target;

  @UiThread
  public VisitorDetailActivity_ViewBinding(VisitorDetailActivity target) {
    // Uses the decor view as root so that every id in the window's content, including the
    // activity's own layout, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorDetailActivity_ViewBinding(VisitorDetailActivity target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.status_tv, "field 'statusTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.peopleLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.people_layout, "field 'peopleLayout'", LinearLayout.class);
    target.followPeopleLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.follow_people_layout, "field 'followPeopleLayout'", LinearLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    target.receptionPeopleTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.reception_people_tv, "field 'receptionPeopleTv'", TextView.class);
    target.notifyPeopleTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.notify_people_tv, "field 'notifyPeopleTv'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.item_title, "field 'itemTitle'", TextView.class);
    // notifyLayout is kept as a plain View, so no cast is made and any view type with this id is
    // accepted.
    target.notifyLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.notify_layout, "field 'notifyLayout'");
    target.mSdvHeader = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.sdv_header, "field 'mSdvHeader'", SimpleDraweeView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mFiArrow = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.fi_arrow, "field 'mFiArrow'", FontIcon.class);
    target.mLlVisitorPic = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ll_visitor_pic, "field 'mLlVisitorPic'", LinearLayout.class);
    target.mFiDefaultHeader = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.fi_default_header, "field 'mFiDefaultHeader'", FontIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to views from the old layout.
    target.nameTv = null;
    target.statusTv = null;
    target.contentLayout = null;
    target.peopleLayout = null;
    target.followPeopleLayout = null;
    target.btnLayout = null;
    target.receptionPeopleTv = null;
    target.notifyPeopleTv = null;
    target.itemTitle = null;
    target.notifyLayout = null;
    target.mSdvHeader = null;
    target.mTvStatus = null;
    target.mFiArrow = null;
    target.mLlVisitorPic = null;
    target.mFiDefaultHeader = null;
  }
}
