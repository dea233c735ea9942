/*
 * Links ContactsItemView's annotated fields to the child views of its inflated layout and clears
 * them again on unbind. The constructor resolves each id under source, and unbind nulls the same
 * six fields. Both lists must stay in step with the @BindView fields.
 */
package com.belrebex.qoffice.biz.main.contacts.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class ContactsItemView_ViewBinding implements Unbinder {
  private ContactsItemView target;

  @UiThread
  public ContactsItemView_ViewBinding(ContactsItemView target) {
    // The row is its own layout root, so it serves as both the target and the view that is
    // searched.
    this(target, target);
  }

  @UiThread
  public ContactsItemView_ViewBinding(ContactsItemView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type, so a layout change fails at construction rather than later.
    target.imgItemContactView = Utils.findRequiredViewAsType(source, R.id.img_item_contact_view, "field 'imgItemContactView'", ImageView.class);
    target.txtItemContactView = Utils.findRequiredViewAsType(source, R.id.txt_item_contact_view, "field 'txtItemContactView'", TextView.class);
    target.imgItemContactViewEnter = Utils.findRequiredViewAsType(source, R.id.img_item_contact_view_enter, "field 'imgItemContactViewEnter'", ImageView.class);
    // Plain View fields need no cast, so the untyped findRequiredView is enough.
    target.imgItemContactViewUnderline = Utils.findRequiredView(source, R.id.img_item_contact_view_underline, "field 'imgItemContactViewUnderline'");
    target.imgItemContactViewTopline = Utils.findRequiredView(source, R.id.img_item_contact_view_topline, "field 'imgItemContactViewTopline'");
    target.clItemContactView = Utils.findRequiredViewAsType(source, R.id.cl_item_contact_view, "field 'clItemContactView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsItemView target = this.target;
    // target is cleared before the fields, so a second unbind is detected and throws instead of
    // running twice; overrides must call this because of @CallSuper.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItemContactView = null;
    target.txtItemContactView = null;
    target.imgItemContactViewEnter = null;
    target.imgItemContactViewUnderline = null;
    target.imgItemContactViewTopline = null;
    target.clItemContactView = null;
  }
}
