/*
 * Sets InvoiceListActivity's view fields from a source view and routes taps on fi_scan and fi_add
 * to the activity's btnClick. The one-argument constructor uses the window's decor view as that
 * source. The two click views are kept in fields so unbind can remove their listeners. unbind also
 * clears the target's view fields and may run only once.
 */
package com.belrebex.qoffice.biz.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

/**
 * Binds InvoiceListActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class InvoiceListActivity_ViewBinding implements Unbinder {
  private InvoiceListActivity target;

  private View viewFiAdd;
  private View viewFiScan;

  @UiThread
  public InvoiceListActivity_ViewBinding(InvoiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceListActivity_ViewBinding(final InvoiceListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mTvPage'", TextView.class);
    target.mTvPageTotal = Utils.findRequiredViewAsType(source, R.id.tv_page_total, "field 'mTvPageTotal'", TextView.class);
    // The pager's id comes from a different R class than the other ids.
    target.mViewPager = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fi_scan, "field 'mFiScan' and method 'btnClick'");
    target.mFiScan = view;
    viewFiScan = view;
    // DebouncingOnClickListener passes a tap to doClick and drops further taps that come too
    // quickly after it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // fi_add has no field on the target; only its click is bound.
    view = Utils.findRequiredView(source, R.id.fi_add, "method 'btnClick'");
    viewFiAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceListActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPage = null;
    target.mTvPageTotal = null;
    target.mViewPager = null;
    target.mFiScan = null;

    viewFiAdd.setOnClickListener(null);
    viewFiAdd = null;
    viewFiScan.setOnClickListener(null);
    viewFiScan = null;
  }
}
