/*
 * Binds views from a CollectionDetailActivity layout to the activity's fields and routes clicks on
 * three of them to its onClick(View). unbind undoes this. The one-argument constructor searches
 * the activity window's decor view. The two-argument constructor does every lookup through
 * ButterKnife's Utils, which fails when a required view is missing or has the wrong type. Ids come
 * from two resource classes, com.belrebex.hwm.R and com.belrebex.uban.R. Each clickable view is
 * kept in a field so unbind can detach its listener, and unbind may run only once.
 */
package com.belrebex.qoffice.biz.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.widget.progress.ChatPlayView;
import com.belrebex.hwm.R;

public class CollectionDetailActivity_ViewBinding implements Unbinder {
  private CollectionDetailActivity target;

  private View view2131296612;

  private View view2131299809;

  private View view2131300166;

  @UiThread
  public CollectionDetailActivity_ViewBinding(CollectionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionDetailActivity_ViewBinding(final CollectionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.textTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.text_tv, "field 'textTv'", TextView.class);
    target.recordView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.record_view, "field 'recordView'", ChatPlayView.class);
    // One lookup serves both the picView field and its click binding, so the description names
    // both uses for any lookup-failure message.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.pic_view, "field 'picView' and method 'onClick'");
    target.picView = Utils.castView(view, com.belrebex.uban.R.id.pic_view, "field 'picView'", SimpleDraweeView.class);
    // Kept so unbind can remove the listener, since this view is not otherwise reachable from the
    // binding.
    view2131300166 = view;
    // The clicked view itself is passed on, so the activity's single onClick can tell the picture,
    // back and more views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.vedioLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.chat_vedio_layout, "field 'vedioLayout'");
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.vedio_image, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.mask = Utils.findRequiredView(source, com.belrebex.uban.R.id.vedio_image_mask, "field 'mask'");
    target.sizeView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.vedio_size, "field 'sizeView'", TextView.class);
    target.durationView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.vedio_duration, "field 'durationView'", TextView.class);
    // The back view is bound only for clicks and gets no field on the target.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.more_fi, "method 'onClick'");
    view2131299809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding stops referencing the activity even
    // while the rest of unbind runs.
    this.target = null;

    target.titleTv = null;
    target.avatarView = null;
    target.nameTv = null;
    target.textTv = null;
    target.recordView = null;
    target.picView = null;
    target.timeTv = null;
    target.vedioLayout = null;
    target.simpleDraweeView = null;
    target.mask = null;
    target.sizeView = null;
    target.durationView = null;

    // Removing the listeners drops the anonymous listeners, each of which still holds the activity
    // through the captured target.
    view2131300166.setOnClickListener(null);
    view2131300166 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131299809.setOnClickListener(null);
    view2131299809 = null;
  }
}
