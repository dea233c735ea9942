/*
 * Wires the card screen's views into the target activity's fields and click methods when
 * constructed, and undoes the wiring in unbind. The constructor looks up each view by id under the
 * source view. It fails with the described field name if a view is missing or of the wrong type.
 * It also attaches debouncing click listeners that call the target's handler methods. The five
 * clickable views are kept in fields so that unbind can detach their listeners. unbind may run
 * only once, because it clears target, and a second call throws.
 */
package com.belrebex.qoffice.biz.contacts.mycard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.component.widget.viewpager.ImageDotView;
import com.belrebex.qoffice.biz.contacts.view.ScrollViewpager;
import com.belrebex.uban.R;

/**
 * Binds NewMyCardActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class NewMyCardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as released.
   */
  private NewMyCardActivity target;

  /**
   * These views carry click listeners, and are kept only so unbind can remove those listeners.
   */
  private View viewPrivateSettingTv;
  private View viewTvShareWx;
  private View viewTvShareQq;
  private View viewPrivateCancelTv;
  private View viewPrivateFinishTv;

  @UiThread
  public NewMyCardActivity_ViewBinding(NewMyCardActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMyCardActivity_ViewBinding(final NewMyCardActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is not found under source.
    target.privateSettingLayout = Utils.findRequiredView(source, R.id.private_setting_layout, "field 'privateSettingLayout'");
    view = Utils.findRequiredView(source, R.id.private_cancel_tv, "field 'privateCancelTv' and method 'private_cancel'");
    // castView checks the view type and names the field in its error if the view is not a
    // TextView.
    target.privateCancelTv = Utils.castView(view, R.id.private_cancel_tv, "field 'privateCancelTv'", TextView.class);
    viewPrivateCancelTv = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // calls private_cancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.private_cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.private_finish_tv, "field 'privateFinishTv' and method 'private_finish'");
    target.privateFinishTv = Utils.castView(view, R.id.private_finish_tv, "field 'privateFinishTv'", TextView.class);
    viewPrivateFinishTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.private_finish();
      }
    });
    target.titleSetSbtn = Utils.findRequiredViewAsType(source, R.id.title_set_sbtn, "field 'titleSetSbtn'", SwitchButton.class);
    target.phoneSetSbtn = Utils.findRequiredViewAsType(source, R.id.phone_set_sbtn, "field 'phoneSetSbtn'", SwitchButton.class);
    target.mailSetSbtn = Utils.findRequiredViewAsType(source, R.id.mail_set_sbtn, "field 'mailSetSbtn'", SwitchButton.class);
    target.addressSetSbtn = Utils.findRequiredViewAsType(source, R.id.address_set_sbtn, "field 'addressSetSbtn'", SwitchButton.class);
    target.mPage = Utils.findRequiredViewAsType(source, R.id.page, "field 'mPage'", ScrollViewpager.class);
    target.mDotView = Utils.findRequiredViewAsType(source, R.id.chat_add_dot, "field 'mDotView'", ImageDotView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "field 'mshareQQTv' and method 'shareToqq'");
    target.mshareQQTv = Utils.castView(view, R.id.tv_share_qq, "field 'mshareQQTv'", TextView.class);
    viewTvShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToqq();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wx, "field 'mshareWXTv' and method 'shareTowx'");
    target.mshareWXTv = Utils.castView(view, R.id.tv_share_wx, "field 'mshareWXTv'", TextView.class);
    viewTvShareWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareTowx();
      }
    });
    // This id comes from a different R class than the ids of the other views.
    target.mTitleRl = Utils.findRequiredView(source, com.belrebex.hwm.R.id.rlTitle, "field 'mTitleRl'");
    // This view has a click method but no field, so only the listener holder is stored.
    view = Utils.findRequiredView(source, R.id.private_setting_tv, "method 'privateSetting'");
    viewPrivateSettingTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privateSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMyCardActivity target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
    target.privateSettingLayout = null;
    target.privateCancelTv = null;
    target.privateFinishTv = null;
    target.titleSetSbtn = null;
    target.phoneSetSbtn = null;
    target.mailSetSbtn = null;
    target.addressSetSbtn = null;
    target.mPage = null;
    target.mDotView = null;
    target.mshareQQTv = null;
    target.mshareWXTv = null;
    target.mTitleRl = null;

    // The anonymous listeners capture target, so listeners left attached would keep the activity
    // reachable from its views. That is why they are removed before their holders are dropped.
    viewPrivateSettingTv.setOnClickListener(null);
    viewPrivateSettingTv = null;
    viewTvShareWx.setOnClickListener(null);
    viewTvShareWx = null;
    viewTvShareQq.setOnClickListener(null);
    viewTvShareQq = null;
    viewPrivateCancelTv.setOnClickListener(null);
    viewPrivateCancelTv = null;
    viewPrivateFinishTv.setOnClickListener(null);
    viewPrivateFinishTv = null;
  }
}
