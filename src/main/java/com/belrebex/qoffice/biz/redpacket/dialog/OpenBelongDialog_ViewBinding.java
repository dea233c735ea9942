/*
 * Wires OpenBelongDialog's annotated fields and click handlers to views under a given root. Each
 * required view is looked up by id and cast to its field's type. The open, detail and close views
 * get debounced listeners that call clickOpen, clickDetail and clickClose. Those three views are
 * kept in fields so unbind can detach their listeners later.
 */
package com.belrebex.qoffice.biz.redpacket.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.hwm.R;

public class OpenBelongDialog_ViewBinding implements Unbinder {
  private OpenBelongDialog target;

  private View view2131300039;

  private View view2131299649;

  private View view2131297088;

  @UiThread
  public OpenBelongDialog_ViewBinding(OpenBelongDialog target) {
    // Uses the dialog window's decor view as the root, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenBelongDialog_ViewBinding(final OpenBelongDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under the root or the view has the wrong
    // type, so a layout missing any of these ids fails the whole bind.
    target.mContentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
    target.mFromView = Utils.findRequiredViewAsType(source, R.id.from, "field 'mFromView'", TextView.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarView'", AvatarImageView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameView'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.open, "field 'mOpenView' and method 'clickOpen'");
    target.mOpenView = Utils.castView(view, com.belrebex.uban.R.id.open, "field 'mOpenView'", ImageView.class);
    // Kept only so unbind can remove this listener.
    view2131300039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOpen();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.look_detail, "field 'mLookDetailView' and method 'clickDetail'");
    target.mLookDetailView = Utils.castView(view, com.belrebex.uban.R.id.look_detail, "field 'mLookDetailView'", TextView.class);
    view2131299649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDetail();
      }
    });
    target.mLogoView = Utils.findRequiredView(source, com.belrebex.uban.R.id.org_logo_item, "field 'mLogoView'");
    target.mBottomView = Utils.findRequiredView(source, R.id.bottom, "field 'mBottomView'");
    view = Utils.findRequiredView(source, R.id.close, "method 'clickClose'");
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  /**
   * May run only once: a second call throws, because the first call clears target. It nulls every
   * bound field and detaches the three click listeners so the views no longer reach the dialog.
   */
  @Override
  @CallSuper
  public void unbind() {
    OpenBelongDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.mFromView = null;
    target.mAvatarView = null;
    target.mNameView = null;
    target.mTitleView = null;
    target.mOpenView = null;
    target.mLookDetailView = null;
    target.mLogoView = null;
    target.mBottomView = null;

    view2131300039.setOnClickListener(null);
    view2131300039 = null;
    view2131299649.setOnClickListener(null);
    view2131299649 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
  }
}
