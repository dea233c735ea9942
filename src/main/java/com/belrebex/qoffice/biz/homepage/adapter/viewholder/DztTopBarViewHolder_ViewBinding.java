/*
 * Binds the top-bar holder's views to its fields and sends six clickable areas to a single
 * handler. The base binding runs first through the super constructor and fills rvFunction. Each
 * lookup goes through Utils, which throws when the id is missing from the inflated view, so the
 * layout must contain every id listed. Clickable views are kept in private fields only so unbind
 * can detach their listeners. unbind clears the fields and listeners here before calling the base
 * unbind, and it may run only once per binding.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.hwm.R;

public class DztTopBarViewHolder_ViewBinding extends FunctionViewHolder_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind treats null here as a second call.
   */
  private DztTopBarViewHolder target;

  /**
   * Kept only so unbind can remove the listener; the holder's searchBar field is a typed cast of
   * the same view.
   */
  private View searchBarView;
  private View visionLayout;
  private View redlightLayout;
  private View warnLayout;
  private View dealLayout;
  private View fiVoice;

  @UiThread
  public DztTopBarViewHolder_ViewBinding(DztTopBarViewHolder target, View source) {
    // The base constructor binds rvFunction, so that field is set before any view here is looked
    // up.
    super(target, source);

    this.target = target;

    target.rootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.tvNumVision = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_num_vision, "field 'tvNumVision'", TextView.class);
    target.tvNumRedlight = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_num_redlight, "field 'tvNumRedlight'", TextView.class);
    target.tvNumWarn = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_num_warn, "field 'tvNumWarn'", TextView.class);
    target.tvNumDeal = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_num_deal, "field 'tvNumDeal'", TextView.class);
    // One lookup serves both the searchBar field and its click listener, and the description
    // string names both uses so an error reports each.
    View view = Utils.findRequiredView(source, R.id.search_bar, "field 'searchBar' and method 'onViewClicked'");
    target.searchBar = Utils.castView(view, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    searchBarView = view;
    // Every click target here calls the same onViewClicked with the tapped view, so the holder
    // must tell them apart by view or id. The debouncing listener drops repeat taps that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iocDataLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ioc_data_layout, "field 'iocDataLayout'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", RollPagerView.class);
    target.sdvBg = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.sdv_bg, "field 'sdvBg'", SimpleDraweeView.class);
    // These five views have no holder field; only their listeners are bound, which is why the
    // description names only the method.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.vision_layout, "method 'onViewClicked'");
    visionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.redlight_layout, "method 'onViewClicked'");
    redlightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.warn_layout, "method 'onViewClicked'");
    warnLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.deal_layout, "method 'onViewClicked'");
    dealLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.fi_voice, "method 'onViewClicked'");
    fiVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DztTopBarViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.tvNumVision = null;
    target.tvNumRedlight = null;
    target.tvNumWarn = null;
    target.tvNumDeal = null;
    target.searchBar = null;
    target.iocDataLayout = null;
    target.bannerView = null;
    target.sdvBg = null;

    // Listener removal relies on the private view fields set in the constructor, which stay
    // non-null until this point.
    searchBarView.setOnClickListener(null);
    searchBarView = null;
    visionLayout.setOnClickListener(null);
    visionLayout = null;
    redlightLayout.setOnClickListener(null);
    redlightLayout = null;
    warnLayout.setOnClickListener(null);
    warnLayout = null;
    dealLayout.setOnClickListener(null);
    dealLayout = null;
    fiVoice.setOnClickListener(null);
    fiVoice = null;

    // Called last, so the base class clears rvFunction and its own target after this class has
    // finished.
    super.unbind();
  }
}
