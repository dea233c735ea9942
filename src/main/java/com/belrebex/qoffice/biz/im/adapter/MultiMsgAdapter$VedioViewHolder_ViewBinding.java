/*
 * Binds the video row: after the parent binding fills avatar, name and time, it looks up the
 * preview image, a plain overlay View, and the size and duration text views. mask is bound as an
 * untyped View because the adapter only changes its visibility. unbind nulls this class's target
 * first, so a second call throws. It then clears the four fields and lets the parent clear its
 * own.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.uban.R;

public class MultiMsgAdapter$VedioViewHolder_ViewBinding extends MultiMsgAdapter$CommonViewHolder_ViewBinding {
  private MultiMsgAdapter.VedioViewHolder target;

  @UiThread
  public MultiMsgAdapter$VedioViewHolder_ViewBinding(MultiMsgAdapter.VedioViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.vedio_image, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.mask = Utils.findRequiredView(source, R.id.vedio_image_mask, "field 'mask'");
    target.sizeView = Utils.findRequiredViewAsType(source, R.id.vedio_size, "field 'sizeView'", TextView.class);
    target.durationView = Utils.findRequiredViewAsType(source, R.id.vedio_duration, "field 'durationView'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiMsgAdapter.VedioViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleDraweeView = null;
    target.mask = null;
    target.sizeView = null;
    target.durationView = null;

    super.unbind();
  }
}
