/*
 * Links SecondItemView's icon and label fields to views found under the source and nulls them on
 * unbind.
 */
package com.belrebex.qoffice.biz.main.contacts.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class SecondItemView_ViewBinding implements Unbinder {
  private SecondItemView target;

  @UiThread
  public SecondItemView_ViewBinding(SecondItemView target) {
    // The row acts as both the target and the search root.
    this(target, target);
  }

  @UiThread
  public SecondItemView_ViewBinding(SecondItemView target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing or the view has another type.
    target.imgItemSecondContactView = Utils.findRequiredViewAsType(source, R.id.img_item_second_contact_view, "field 'imgItemSecondContactView'", ImageView.class);
    target.txtItemSecondContactView = Utils.findRequiredViewAsType(source, R.id.txt_item_second_contact_view, "field 'txtItemSecondContactView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondItemView target = this.target;
    // Clearing target first turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItemSecondContactView = null;
    target.txtItemSecondContactView = null;
  }
}
