/*
 * Fills BookContentViewHolder's five view fields from an inflated row and clears them again on
 * unbind.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.uban.R;

/**
 * Binds BookContentViewHolder's views by id.
 */
public class TravelListAdapter$BookContentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private TravelListAdapter.BookContentViewHolder target;

  @UiThread
  public TravelListAdapter$BookContentViewHolder_ViewBinding(TravelListAdapter.BookContentViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from source or the
    // view has a different type. title_tv comes from a different R class than the other ids.
    target.titleTv = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.bookLayout = Utils.findRequiredViewAsType(source, R.id.book_layout, "field 'bookLayout'", RelativeLayout.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    // book_tv must be a CustomizedButton in the layout, or the lookup fails.
    target.bookTv = Utils.findRequiredViewAsType(source, R.id.book_tv, "field 'bookTv'", CustomizedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelListAdapter.BookContentViewHolder target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
    target.titleTv = null;
    target.headTitleTv = null;
    target.bookLayout = null;
    target.descTv = null;
    target.bookTv = null;
  }
}
