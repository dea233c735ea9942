/*
 * Binds the views of the SelectPersonNewActivity layout to the activity's fields and clears them
 * again, using ButterKnife's Unbinder contract and its Utils lookup. The one-argument constructor
 * passes the window's decor view to the two-argument constructor as the root to search. unbind
 * nulls every bound field and can succeed only once per binding object.
 */
package com.belrebex.qoffice.biz.contacts.selectperson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.textview.NestedEditText;
import com.belrebex.hwm.R;

public class SelectPersonNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; unbind uses null here to mean the bindings were
   * already cleared.
   */
  private SelectPersonNewActivity target;

  @UiThread
  public SelectPersonNewActivity_ViewBinding(SelectPersonNewActivity target) {
    // The decor view is the root of the whole window, so every lookup searches the full activity
    // layout; the layout must already be set on the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPersonNewActivity_ViewBinding(SelectPersonNewActivity target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if source has no view with that id or
    // the view is not of the given class, and the quoted field name is used in that error. The ids
    // come from several R classes, so the layout must hold views with ids from each of those
    // resource packages.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FontIcon.class);
    target.titleTv = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.search_et, "field 'searchEt'", NestedEditText.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.searchFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.search_fi, "field 'searchFi'", FontIcon.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.selectContentLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.select_content_layout, "field 'selectContentLayout'", LinearLayout.class);
    target.chooseTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.choose_tv, "field 'chooseTv'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.confirm_btn, "field 'confirmBtn'", CustomizedButton.class);
    target.selectBottomLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.select_bottom_layout, "field 'selectBottomLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPersonNewActivity target = this.target;
    // A second call on the same binding throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so this binding marks itself as used even though the
    // field clearing comes after.
    this.target = null;

    // Setting each field to null means the activity no longer holds these views after unbind.
    target.back = null;
    target.titleTv = null;
    target.searchEt = null;
    target.deleteIv = null;
    target.searchLayout = null;
    target.searchFi = null;
    target.headerLayout = null;
    target.selectContentLayout = null;
    target.chooseTv = null;
    target.confirmBtn = null;
    target.selectBottomLayout = null;
  }
}
