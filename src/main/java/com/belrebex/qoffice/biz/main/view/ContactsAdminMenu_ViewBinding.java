/*
 * Binds ContactsAdminMenu's three annotated view fields by id when ButterKnife.bind is called, and
 * clears them in unbind. The one-argument constructor searches the menu itself, so the views must
 * already be inflated into it.
 */
package com.belrebex.qoffice.biz.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class ContactsAdminMenu_ViewBinding implements Unbinder {
  private ContactsAdminMenu target;

  @UiThread
  public ContactsAdminMenu_ViewBinding(ContactsAdminMenu target) {
    this(target, target);
  }

  @UiThread
  public ContactsAdminMenu_ViewBinding(ContactsAdminMenu target, View source) {
    this.target = target;

    // The findRequired calls throw with the quoted field name if the id is absent, and the typed
    // variant also checks that the view is a LinearLayout.
    target.menuLayout = Utils.findRequiredView(source, R.id.menu_layout, "field 'menuLayout'");
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.menu_item_layout, "field 'itemLayout'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAdminMenu target = this.target;
    // Because the target is cleared first, a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuLayout = null;
    target.itemLayout = null;
    target.line = null;
  }
}
