/*
 * Links FirstItemView's four annotated fields to views found under the given source and nulls them
 * again on unbind; the field list here must match the @BindView fields.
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

public class FirstItemView_ViewBinding implements Unbinder {
  private FirstItemView target;

  @UiThread
  public FirstItemView_ViewBinding(FirstItemView target) {
    // FirstItemView is its own root, so it is both the target and the search source.
    this(target, target);
  }

  @UiThread
  public FirstItemView_ViewBinding(FirstItemView target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException at this point, with the
    // field named in the message.
    target.txtItemFirstContactView = Utils.findRequiredViewAsType(source, R.id.txt_item_first_contact_view, "field 'txtItemFirstContactView'", TextView.class);
    target.imgItemFirstContactViewEnter = Utils.findRequiredViewAsType(source, R.id.img_item_first_contact_view_enter, "field 'imgItemFirstContactViewEnter'", ImageView.class);
    target.clItemFirstContactView = Utils.findRequiredViewAsType(source, R.id.cl_item_first_contact_view, "field 'clItemFirstContactView'", ConstraintLayout.class);
    target.txtItemFirstContactViewNum = Utils.findRequiredViewAsType(source, R.id.txt_item_first_contact_view_num, "field 'txtItemFirstContactViewNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstItemView target = this.target;
    // Nulling target first makes any second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtItemFirstContactView = null;
    target.imgItemFirstContactViewEnter = null;
    target.clItemFirstContactView = null;
    target.txtItemFirstContactViewNum = null;
  }
}
