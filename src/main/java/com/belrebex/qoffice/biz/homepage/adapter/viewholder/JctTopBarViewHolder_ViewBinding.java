/*
 * Connects JctTopBarViewHolder's view fields to views in a given root and clears them again. The
 * constructor looks up each view by id and assigns it, and unbind sets every field back to null.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.uban.R;

public class JctTopBarViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null once unbind has run.
   */
  private JctTopBarViewHolder target;

  @UiThread
  public JctTopBarViewHolder_ViewBinding(JctTopBarViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.rvFunction = Utils.findRequiredViewAsType(source, R.id.rv_function, "field 'rvFunction'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
    // The content layout and banner ids come from the com.belrebex.hwm resources, while the other
    // ids come from com.belrebex.uban.
    target.layout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.content_layout, "field 'layout'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.banner_view, "field 'bannerView'", RollPagerView.class);
    // cardLayout is typed only as View, so no type check is needed.
    target.cardLayout = Utils.findRequiredView(source, R.id.card_view, "field 'cardLayout'");
    target.jctLoading = Utils.findRequiredViewAsType(source, R.id.jct_loading, "field 'jctLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JctTopBarViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as used up before the fields are nulled.
    this.target = null;

    target.rvFunction = null;
    target.viewPager = null;
    target.layout = null;
    target.bannerView = null;
    target.cardLayout = null;
    target.jctLoading = null;
  }
}
