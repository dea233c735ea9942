/*
 * Links SimpleItemView's fourteen annotated fields to views found under the given source and nulls
 * them all on unbind. Each id must be read from the same R class that the matching @BindView
 * annotation names, so both files change together when an id moves between resource packages.
 * Lookup order does not matter, because every call searches source on its own.
 */
package com.belrebex.qoffice.biz.main.contacts.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class SimpleItemView_ViewBinding implements Unbinder {
  private SimpleItemView target;

  @UiThread
  public SimpleItemView_ViewBinding(SimpleItemView target) {
    // The item is its own layout root, so it is both the target and the view that is searched.
    this(target, target);
  }

  @UiThread
  public SimpleItemView_ViewBinding(SimpleItemView target, View source) {
    this.target = target;

    // Each typed lookup throws IllegalStateException naming the field when the id is absent from
    // the inflated item_simple_contact layout or the view has another type.
    target.orgIcon = Utils.findRequiredViewAsType(source, R.id.org_icon, "field 'orgIcon'", SimpleDraweeView.class);
    target.iconLayout = Utils.findRequiredViewAsType(source, R.id.icon_layout, "field 'iconLayout'", RelativeLayout.class);
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'sizeTv'", TextView.class);
    // arrow, line, statusImg, typeTv and titleLayout come from com.belrebex.hwm.R, the rest from
    // com.belrebex.uban.R.
    target.arrow = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.arrow, "field 'arrow'", FontIcon.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.org_name_tv, "field 'titleTv'", TextView.class);
    // line, managerBtn and vLine are plain View fields, so the untyped lookup is enough.
    target.line = Utils.findRequiredView(source, com.belrebex.hwm.R.id.line, "field 'line'");
    target.deptIcon = Utils.findRequiredViewAsType(source, R.id.dept_icon, "field 'deptIcon'", ImageView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.status_img, "field 'statusImg'", ImageView.class);
    target.managerBtn = Utils.findRequiredView(source, R.id.manager_btn, "field 'managerBtn'");
    target.typeTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.type_tv, "field 'typeTv'", TextView.class);
    target.groupTv = Utils.findRequiredViewAsType(source, R.id.group_tv, "field 'groupTv'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.titleLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleItemView target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled set must cover every field assigned in the constructor, or a cleared binding
    // would still hold views.
    target.orgIcon = null;
    target.iconLayout = null;
    target.sizeTv = null;
    target.arrow = null;
    target.rightLayout = null;
    target.titleTv = null;
    target.line = null;
    target.deptIcon = null;
    target.statusImg = null;
    target.managerBtn = null;
    target.typeTv = null;
    target.groupTv = null;
    target.vLine = null;
    target.titleLayout = null;
  }
}
