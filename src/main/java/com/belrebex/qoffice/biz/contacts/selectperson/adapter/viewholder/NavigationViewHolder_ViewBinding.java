/*
 * Binds the five navigation-row views of a NavigationViewHolder on top of the base holder's
 * bindings and releases them in reverse order. The parent binding runs first, so base fields are
 * set before these lookups. unbind clears this class's fields before delegating to the parent.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.contacts.view.DepartmentNavigation;
import com.belrebex.uban.R;

public class NavigationViewHolder_ViewBinding extends BaseViewHolder_ViewBinding {
  private NavigationViewHolder target;

  @UiThread
  public NavigationViewHolder_ViewBinding(NavigationViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the item layout
    // or has another view type.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", DepartmentNavigation.class);
    target.switchFi = Utils.findRequiredViewAsType(source, R.id.switch_fi, "field 'switchFi'", FontIcon.class);
    target.switchTv = Utils.findRequiredViewAsType(source, R.id.switch_tv, "field 'switchTv'", TextView.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switchLayout'", LinearLayout.class);
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.navigation_layout, "field 'navigationLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NavigationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because target is already null.
    this.target = null;

    target.navigationView = null;
    target.switchFi = null;
    target.switchTv = null;
    target.switchLayout = null;
    target.navigationLayout = null;

    // Called last so the parent can clear its own target and fields after these.
    super.unbind();
  }
}
