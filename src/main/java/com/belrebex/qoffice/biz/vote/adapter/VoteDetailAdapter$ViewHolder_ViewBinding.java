/*
 * Binds the views of one vote-option row to a VoteDetailAdapter.ViewHolder and releases them
 * again. The constructor looks up each view by id in the inflated row and casts it to the type of
 * its field. unbind sets the same fields back to null so the holder no longer references the row's
 * views. A binding can be cleared once: a second unbind finds the target already null and throws.
 */
package com.belrebex.qoffice.biz.vote.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.uban.R;

public class VoteDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoteDetailAdapter.ViewHolder target;

  @UiThread
  public VoteDetailAdapter$ViewHolder_ViewBinding(VoteDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing from the row layout, so
    // every listed id must exist in it.
    target.option = Utils.findRequiredViewAsType(source, R.id.option_content, "field 'option'", TextView.class);
    target.voteMemberSize = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.vote_member_size, "field 'voteMemberSize'", TextView.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    target.cb_option = Utils.findRequiredViewAsType(source, R.id.cb_option, "field 'cb_option'", CheckBox.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SimpleDraweeView.class);
    // imgLayout is bound as a plain View, so no cast is needed.
    target.imgLayout = Utils.findRequiredView(source, R.id.img_layout, "field 'imgLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.option = null;
    target.voteMemberSize = null;
    target.myProgressBar = null;
    target.cb_option = null;
    target.itemLayout = null;
    target.ivImg = null;
    target.imgLayout = null;
  }
}
