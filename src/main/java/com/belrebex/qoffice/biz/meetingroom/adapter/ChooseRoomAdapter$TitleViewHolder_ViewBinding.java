/*
 * Finds the title text view of a section-header holder in its inflated view and stores it. Unbind
 * nulls the reference, and a second unbind throws because the target is already cleared.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class ChooseRoomAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private ChooseRoomAdapter.TitleViewHolder target;

  @UiThread
  public ChooseRoomAdapter$TitleViewHolder_ViewBinding(ChooseRoomAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRoomAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
