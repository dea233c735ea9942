/*
 * Connects the header menu's annotated fields to views found by id under a given root, as
 * ButterKnife.bind in ContactsAdminHeaderMenu requests, and clears them again on unbind. Every
 * lookup is required, so a layout missing any of the seven ids fails with an exception naming the
 * field.
 */
package com.belrebex.qoffice.biz.contacts.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TipBar;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.main.view.ContactsAdminMenu;

public class ContactsAdminHeaderMenu_ViewBinding implements Unbinder {
  private ContactsAdminHeaderMenu target;

  @UiThread
  public ContactsAdminHeaderMenu_ViewBinding(ContactsAdminHeaderMenu target) {
    // Uses the header itself as the search root, for a header whose content is already among its
    // children.
    this(target, target);
  }

  @UiThread
  public ContactsAdminHeaderMenu_ViewBinding(ContactsAdminHeaderMenu target, View source) {
    this.target = target;

    target.noAdminLayout = Utils.findRequiredViewAsType(source, R.id.no_admin_layout, "field 'noAdminLayout'", TipBar.class);
    target.adminName = Utils.findRequiredViewAsType(source, R.id.admin_name, "field 'adminName'", TextView.class);
    target.haveAdminLayout = Utils.findRequiredView(source, R.id.have_admin_layout, "field 'haveAdminLayout'");
    target.adminMeunLayout = Utils.findRequiredViewAsType(source, R.id.admin_meun_layout, "field 'adminMeunLayout'", ContactsAdminMenu.class);
    target.inviteDivide = Utils.findRequiredView(source, R.id.invite_divide, "field 'inviteDivide'");
    target.adminType = Utils.findRequiredViewAsType(source, R.id.admin_type, "field 'adminType'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", RollPagerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAdminHeaderMenu target = this.target;
    // A second unbind throws, because target is nulled on the first; after unbinding, the header's
    // view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noAdminLayout = null;
    target.adminName = null;
    target.haveAdminLayout = null;
    target.adminMeunLayout = null;
    target.inviteDivide = null;
    target.adminType = null;
    target.bannerView = null;
  }
}
