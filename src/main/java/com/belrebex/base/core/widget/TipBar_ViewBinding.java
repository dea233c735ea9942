/*
 * Copies six child views of a TipBar into its fields by id when constructed, and clears those
 * fields again on unbind. Each lookup is required: a missing id or a view of another type makes
 * construction throw.
 */
package com.belrebex.base.core.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.R;
import com.belrebex.base.core.widget.fonticon.FontIcon;

public class TipBar_ViewBinding implements Unbinder {
  private TipBar target;

  @UiThread
  public TipBar_ViewBinding(TipBar target) {
    // Uses the TipBar itself as the view searched for the ids.
    this(target, target);
  }

  @UiThread
  public TipBar_ViewBinding(TipBar target, View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", FontIcon.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.moreIcon = Utils.findRequiredViewAsType(source, R.id.more_icon, "field 'moreIcon'", FontIcon.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", CustomizedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipBar target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind fails here rather
    // than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.tipTv = null;
    target.moreIcon = null;
    target.tipLayout = null;
    target.imageView = null;
    target.rightBtn = null;
  }
}
