/*
 * Connects a BidaView's fields to child views found under a source view, and sends clicks on three
 * of those views to the target's close and confirm methods. The constructor finds each required id
 * through Utils, which fails at bind time if a view is missing or has the wrong type. It keeps the
 * three clickable views so that unbind can later remove their listeners. Call order is the
 * constructor first, then unbind once, because a second unbind throws.
 */
package com.belrebex.qoffice.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.hwm.R;

public class BidaView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private BidaView target;

  /**
   * The three click views are kept only so that unbind can detach their listeners; the target has
   * no field for bida_layout at all.
   */
  private View cancelTvView;

  private View confirmTvView;

  private View bidaLayoutView;

  @UiThread
  public BidaView_ViewBinding(BidaView target) {
    this(target, target);
  }

  @UiThread
  public BidaView_ViewBinding(final BidaView target, View source) {
    this.target = target;

    View view;
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", AvatarImageView.class);
    target.mGroupAvatar = Utils.findRequiredViewAsType(source, R.id.group_avatar, "field 'mGroupAvatar'", GroupAvatarItemView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mTitleIcon = Utils.findRequiredViewAsType(source, R.id.title_icon, "field 'mTitleIcon'", TextView.class);
    target.mTitleImage = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'mTitleImage'", ImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    // This id comes from the mail module's R class, not from com.belrebex.hwm.R like the others, so
    // the layout must contain that module's cancel_tv.
    view = Utils.findRequiredView(source, com.belrebex.mail.R.id.cancel_tv, "field 'mCancelView' and method 'close'");
    target.mCancelView = Utils.castView(view, com.belrebex.mail.R.id.cancel_tv, "field 'mCancelView'", TextView.class);
    cancelTvView = view;
    // The anonymous listener captures target, so the view keeps the BidaView reachable until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'mConformView' and method 'confirm'");
    target.mConformView = Utils.castView(view, R.id.confirm_tv, "field 'mConformView'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    // Both confirm_tv and the whole bida_layout call confirm, so tapping anywhere on the layout
    // confirms.
    view = Utils.findRequiredView(source, R.id.bida_layout, "method 'confirm'");
    bidaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BidaView target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call reaches the throw above even
    // though the fields were already nulled.
    this.target = null;

    target.mAvatar = null;
    target.mGroupAvatar = null;
    target.mTitle = null;
    target.mContent = null;
    target.mTitleText = null;
    target.mTitleIcon = null;
    target.mTitleImage = null;
    target.mTime = null;
    target.mCancelView = null;
    target.mConformView = null;

    // Detaching each listener drops that listener's captured reference to the target.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    bidaLayoutView.setOnClickListener(null);
    bidaLayoutView = null;
  }
}
