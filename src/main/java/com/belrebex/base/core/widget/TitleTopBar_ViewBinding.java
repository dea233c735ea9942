/*
 * Copies seven child views of a TitleTopBar into its package-visible fields by id when
 * constructed, and clears them on unbind. Each lookup is required, so a missing id makes
 * construction throw; six views are also checked against a type, while the divider is taken as a
 * plain View.
 */
package com.belrebex.base.core.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.R;
import com.belrebex.base.core.widget.fonticon.FontIcon;

public class TitleTopBar_ViewBinding implements Unbinder {
  private TitleTopBar target;

  @UiThread
  public TitleTopBar_ViewBinding(TitleTopBar target) {
    // Searches the bar itself for the ids.
    this(target, target);
  }

  @UiThread
  public TitleTopBar_ViewBinding(TitleTopBar target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back, "field 'backBtn'", FontIcon.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTv'", TextView.class);
    target.helpIv = Utils.findRequiredViewAsType(source, R.id.help_iv, "field 'helpIv'", FontIcon.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", FontIcon.class);
    // The divider needs no cast, so only its presence is checked.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleTopBar target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.backLayout = null;
    target.subTitleTv = null;
    target.helpIv = null;
    target.closeBtn = null;
    target.divider = null;
  }
}
