/*
 * Connects a CompositeViewHolder to its layout. The constructor finds each required view by id in
 * the source view and writes it into the holder's fields, and unbind sets those five fields back
 * to null. The recycler_view id comes from a different R class than the other four.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.uban.R;

public class CompositeViewHolder_ViewBinding implements Unbinder {
  private CompositeViewHolder target;

  @UiThread
  public CompositeViewHolder_ViewBinding(CompositeViewHolder target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.sdvTopPic = Utils.findRequiredViewAsType(source, R.id.sdv_top_pic, "field 'sdvTopPic'", SimpleDraweeView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopDesc = Utils.findRequiredViewAsType(source, R.id.tv_top_desc, "field 'tvTopDesc'", TextView.class);
    // This id resolves through the hwm R class, matching the holder's own @BindView for
    // recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompositeViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind fails fast with this exception
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.sdvTopPic = null;
    target.tvTopTitle = null;
    target.tvTopDesc = null;
    target.recyclerView = null;
  }
}
