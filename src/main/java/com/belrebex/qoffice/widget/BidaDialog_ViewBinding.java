/*
 * Connects BidaDialog's annotated fields and click methods to views in its layout, following the
 * ButterKnife binding pattern. The constructor looks up each id in the source view, stores the
 * typed views in the dialog's fields, and hooks the cancel text to close. It hooks both the
 * confirm text and bida_layout to confirm. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.belrebex.qoffice.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.hwm.R;

public class BidaDialog_ViewBinding implements Unbinder {

  private BidaDialog target;
  private View cancelTvView;
  private View confirmTvView;
  private View bidaLayoutView;


  @UiThread
  public BidaDialog_ViewBinding(BidaDialog target) {
    // Uses the window's decor view, so the content view must already be set or the required
    // lookups below fail.
    this(target, target.getWindow()
        .getDecorView());
  }

  @UiThread
  public BidaDialog_ViewBinding(final BidaDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or of another type; the quoted text
    // names the field in that error.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'",
        AvatarImageView.class);
    target.mGroupAvatar = Utils
        .findRequiredViewAsType(source, R.id.group_avatar, "field 'mGroupAvatar'", GroupAvatarItemView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mTitleIcon = Utils.findRequiredViewAsType(source, R.id.title_icon, "field 'mTitleIcon'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, com.belrebex.mail.R.id.cancel_tv, "field 'mCancelView' and method 'close'");
    target.mCancelView = Utils.castView(view, com.belrebex.mail.R.id.cancel_tv, "field 'mCancelView'", TextView.class);
    cancelTvView = view;
    // Debouncing listeners drop a click that arrives while an earlier click from any such listener
    // is still pending, so a quick double tap calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'mConformView' and method 'confirm'");
    target.mConformView = Utils.castView(view, R.id.confirm_tv, "field 'mConformView'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    // bida_layout has no field; only this reference is kept, so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.bida_layout, "method 'confirm'");
    bidaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BidaDialog target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mAvatar = null;
    target.mGroupAvatar = null;
    target.mTitle = null;
    target.mContent = null;
    target.mTitleText = null;
    target.mTitleIcon = null;
    target.mTime = null;
    target.mCancelView = null;
    target.mConformView = null;

    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    bidaLayoutView.setOnClickListener(null);
    bidaLayoutView = null;
  }
}
