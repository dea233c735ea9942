/*
 * Binds TopMyInfoViewHolder's avatar, name, account and background fields to views looked up by
 * id, and routes taps on the settings icon to onViewClicked. unbind nulls those four fields and
 * removes the settings listener; it leaves alone the name view's listeners, which the holder sets
 * itself.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.uban.R;

public class TopMyInfoViewHolder_ViewBinding implements Unbinder {
  private TopMyInfoViewHolder target;

  private View view2131297968;

  @UiThread
  public TopMyInfoViewHolder_ViewBinding(final TopMyInfoViewHolder target, View source) {
    this.target = target;

    View view;
    target.mAivHeader = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'mAivHeader'", AvatarImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // Each lookup is required and checks the view's type, so a layout that lacks an id or uses a
    // different view class fails at bind time.
    target.sdvBg = Utils.findRequiredViewAsType(source, R.id.sdv_bg, "field 'sdvBg'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.fi_setting, "method 'onViewClicked'");
    view2131297968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopMyInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind call finds target null and throws.
    this.target = null;

    target.mAivHeader = null;
    target.tvName = null;
    target.tvNumber = null;
    target.sdvBg = null;

    view2131297968.setOnClickListener(null);
    view2131297968 = null;
  }
}
