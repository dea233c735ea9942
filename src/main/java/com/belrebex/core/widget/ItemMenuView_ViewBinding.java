/*
 * ButterKnife view binding for ItemMenuView: the constructor looks up each bound id in the given
 * view and assigns it to the matching field, and unbind clears them again. ButterKnife.bind in
 * ItemMenuView finds this class by its name, so the class name and field list must stay in step
 * with the @BindView fields there.
 */
package com.belrebex.core.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.hwm.R;

public class ItemMenuView_ViewBinding implements Unbinder {
  private ItemMenuView target;

  @UiThread
  public ItemMenuView_ViewBinding(ItemMenuView target) {
    // The row is both target and view source, because the layout is inflated into the row itself.
    this(target, target);
  }

  @UiThread
  public ItemMenuView_ViewBinding(ItemMenuView target, View source) {
    this.target = target;

    // ButterKnife throws an IllegalStateException naming the field if an id is absent, so every id
    // here, from either R class, must exist in the inflated layout.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", FontIconWidget.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'subTitleTv'",
        TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'",
        RelativeLayout.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.item_switch_btn, "field 'switchBtn'",
        SwitchButton.class);
    target.moreIcon = Utils.findRequiredViewAsType(source, R.id.more_icon, "field 'moreIcon'", FontIcon.class);
    target.rightTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.right_tv, "field 'rightTv'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        target.iconLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.icon_layout, "field 'iconLayout'");
        target.imgView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imgView'", SimpleDraweeView.class);
    }

  @Override
  @CallSuper
  public void unbind() {
    ItemMenuView target = this.target;
    // A second unbind fails at once instead of doing nothing.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binding no longer holds the
    // view.
    this.target = null;

    target.icon = null;
    target.titleTv = null;
    target.subTitleTv = null;
    target.line = null;
    target.rootLayout = null;
    target.switchBtn = null;
    target.moreIcon = null;
    target.rightTv = null;
    target.editText = null;
    target.iconLayout = null;
    target.imgView=null;
  }
}
