/*
 * Wires the five view fields of AddWorkShortCutAdapter.FirstViewHolder to views found under the
 * source view, and clears them on unbind. The same holder serves both row layouts of that adapter,
 * so each of those layouts must contain every id looked up here.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.hwm.R;

public class AddWorkShortCutAdapter$FirstViewHolder_ViewBinding implements Unbinder {
  private AddWorkShortCutAdapter.FirstViewHolder target;

  @UiThread
  public AddWorkShortCutAdapter$FirstViewHolder_ViewBinding(AddWorkShortCutAdapter.FirstViewHolder target,
      View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.mIvSelected = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.iv_selected, "field 'mIvSelected'", ImageView.class);
    target.dividerView = Utils.findRequiredView(source, com.belrebex.uban.R.id.divider_view, "field 'dividerView'");
    // dividerView and mLlRoot are fetched as plain View with no type check. The other three are
    // cast to their declared widget types and fail if the found view has a different type.
    target.mLlRoot = Utils.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWorkShortCutAdapter.FirstViewHolder target = this.target;
    // target is cleared before the fields, so any repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.nameTv = null;
    target.mIvSelected = null;
    target.dividerView = null;
    target.mLlRoot = null;
  }
}
