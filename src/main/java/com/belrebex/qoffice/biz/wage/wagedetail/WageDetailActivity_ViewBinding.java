/*
 * Connects WageDetailActivity's ten view fields and three click handlers to their views. The
 * constructor looks each id up in the given root, casting where the field has a concrete type, and
 * for admin_btn, del_layout and download_pic keeps the view and sets a debouncing listener that
 * calls the matching no-argument handler. unbind clears the fields and those listeners, and may
 * run only once.
 */
package com.belrebex.qoffice.biz.wage.wagedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class WageDetailActivity_ViewBinding implements Unbinder {
  private WageDetailActivity target;

  /**
   * Clickable views are held only so unbind can detach their listeners.
   */
  private View view2131296403;

  private View view2131297556;

  private View view2131297702;

  /**
   * Defaults the root to the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public WageDetailActivity_ViewBinding(WageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WageDetailActivity_ViewBinding(final WageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, naming the field in the message, so a layout change
    // that drops a view fails at bind time rather than later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDetailTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'mDetailTitle'", TextView.class);
    target.mLlWageDetail = Utils.findRequiredViewAsType(source, R.id.ll_wage_detail, "field 'mLlWageDetail'", LinearLayout.class);
    target.mTvRealWage = Utils.findRequiredViewAsType(source, R.id.tv_real_wage, "field 'mTvRealWage'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvSendDate = Utils.findRequiredViewAsType(source, R.id.tv_send_date, "field 'mTvSendDate'", TextView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    // wageHeaderLayout is a plain View, so no cast type is passed.
    target.wageHeaderLayout = Utils.findRequiredView(source, R.id.wage_header_layout, "field 'wageHeaderLayout'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.admin_btn, "method 'onViewClicked'");
    view2131296403 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on a button runs its
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.del_layout, "method 'onDelClicked'");
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.download_pic, "method 'onDownloadPic'");
    view2131297702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadPic();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WageDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDetailTitle = null;
    target.mLlWageDetail = null;
    target.mTvRealWage = null;
    target.mTvOrgName = null;
    target.mTvSendDate = null;
    target.detailLayout = null;
    target.rootLayout = null;
    target.wageHeaderLayout = null;
    target.scrollView = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
  }
}
