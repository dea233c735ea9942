/*
 * Connects SelectAddressActivity's view fields to the views in its layout and later disconnects
 * them. The constructor finds each required view by id and assigns it to the activity's
 * package-visible field. unbind sets every one of those fields back to null and allows this only
 * once.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

/**
 * Binds the activity's view fields to the views in its layout. The back, title and search views
 * come from the R class imported in this file. All other views come from com.belrebex.uban.R.
 */
public class SelectAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  private SelectAddressActivity target;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view first; onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from the layout or the
    // view has another type.
    target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.noAddressCheckFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.no_address_check_fi, "field 'noAddressCheckFi'", FontIcon.class);
    target.noAddressLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.no_address_layout, "field 'noAddressLayout'", RelativeLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.address_tv, "field 'addressTv'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_search_hint, "field 'hintTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.desc_tv, "field 'descTv'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.selectAddress1Tv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.select_address_1_tv, "field 'selectAddress1Tv'", TextView.class);
    target.selectDesc1Tv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.select_desc_1_tv, "field 'selectDesc1Tv'", TextView.class);
    target.selectAddress1CheckFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.select_address_1_check_fi, "field 'selectAddress1CheckFi'", FontIcon.class);
    target.selectAddress1Layout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.select_address_1_layout, "field 'selectAddress1Layout'", LinearLayout.class);
    target.selectAddress2Tv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.select_address_2_tv, "field 'selectAddress2Tv'", TextView.class);
    target.selectAddress2CheckFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.select_address_2_check_fi, "field 'selectAddress2CheckFi'", FontIcon.class);
    target.selectAddress2Layout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.select_address_2_layout, "field 'selectAddress2Layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null and no longer hold references to the views.
    target.backFi = null;
    target.titleTv = null;
    target.searchLayout = null;
    target.noAddressCheckFi = null;
    target.noAddressLayout = null;
    target.addressTv = null;
    target.hintTv = null;
    target.descTv = null;
    target.addressLayout = null;
    target.selectAddress1Tv = null;
    target.selectDesc1Tv = null;
    target.selectAddress1CheckFi = null;
    target.selectAddress1Layout = null;
    target.selectAddress2Tv = null;
    target.selectAddress2CheckFi = null;
    target.selectAddress2Layout = null;
  }
}
