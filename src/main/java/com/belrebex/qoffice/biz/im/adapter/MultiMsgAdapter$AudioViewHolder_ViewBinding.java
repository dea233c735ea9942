/*
 * Binds the audio row's ChatPlayView on top of the shared avatar, name and time views. The
 * constructor runs the parent binding first and then looks up record_view. unbind clears
 * recordView and then hands off to the parent's unbind; a second call throws IllegalStateException
 * because target is already null.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.belrebex.core.widget.progress.ChatPlayView;
import com.belrebex.uban.R;

public class MultiMsgAdapter$AudioViewHolder_ViewBinding extends MultiMsgAdapter$CommonViewHolder_ViewBinding {
  private MultiMsgAdapter.AudioViewHolder target;

  @UiThread
  public MultiMsgAdapter$AudioViewHolder_ViewBinding(MultiMsgAdapter.AudioViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", ChatPlayView.class);
  }

  @Override
  public void unbind() {
    MultiMsgAdapter.AudioViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordView = null;

    super.unbind();
  }
}
