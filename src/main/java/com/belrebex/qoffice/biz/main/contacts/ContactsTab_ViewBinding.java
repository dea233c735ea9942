/*
 * Attaches ContactsTab's view fields and click handlers to a layout root, and detaches both in
 * unbind. The constructor looks up each view by id and stores it on the target. Lookup fails at
 * once when a required view is missing or has the wrong type. For six clickable views, the binding
 * keeps a reference and installs a debounced listener that forwards to onViewClicked.
 * ButterKnife.bind in ContactsTab.onCreateView creates this object, and onDestroyView calls
 * unbind.
 */
package com.belrebex.qoffice.biz.main.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.hwm.R;

public class ContactsTab_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target means the binding has already been released.
   */
  private ContactsTab target;

  /**
   * These references are kept only so unbind can remove the listeners set on them.
   */
  private View allBtnView;
  private View titleLayoutView;
  private View addFriendsView;
  private View searchLayoutView;
  private View fiVoiceView;
  private View callIconView;

  /**
   * Must run on the UI thread. The field-name strings are used only in the message of the
   * exception thrown for a missing view.
   */
  @UiThread
  public ContactsTab_ViewBinding(final ContactsTab target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field, when the id is absent from
    // source.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    // findRequiredViewAsType also checks the view's class and throws if it cannot be cast.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vhl_viewpager, "field 'viewPager'", ViewPager.class);
    target.titleIcon = Utils.findRequiredViewAsType(source, R.id.title_icon, "field 'titleIcon'", SimpleDraweeView.class);
    target.iconLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.icon_layout, "field 'iconLayout'");
    target.userRecyclerView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.user_recycler_view, "field 'userRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click method, so the message names both.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.all_btn, "field 'allBtn' and method 'onViewClicked'");
    target.allBtn = Utils.castView(view, com.belrebex.uban.R.id.all_btn, "field 'allBtn'", TextView.class);
    allBtnView = view;
    // The debounced listener ignores further clicks until the current one's frame finishes, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSearchHint = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_search_hint, "field 'mTvSearchHint'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", RollPagerView.class);
    target.gifBannerTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.gif_banner_tv, "field 'gifBannerTv'", TextView.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.call_icon, "field 'callIcon' and method 'onViewClicked'");
    target.callIcon = Utils.castView(view, com.belrebex.uban.R.id.call_icon, "field 'callIcon'", FontIconTextView.class);
    callIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.avatar = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.image_avatar, "field 'avatar'", AvatarImageView.class);
    target.titleTopBar = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.title_bar, "field 'titleTopBar'", TitleTopBar.class);
    // This view has no field on the target; only its listener and the saved reference exist.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.add_friends, "method 'onViewClicked'");
    addFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout, "method 'onViewClicked'");
    titleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.fi_voice, "method 'onViewClicked'");
    fiVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsTab target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the fragment drop its references to the destroyed view
    // hierarchy.
    target.back = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.titleIcon = null;
    target.iconLayout = null;
    target.userRecyclerView = null;
    target.allBtn = null;
    target.mTvSearchHint = null;
    target.bannerView = null;
    target.gifBannerTv = null;
    target.callIcon = null;
    target.avatar = null;
    target.titleTopBar = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the fragment.
    allBtnView.setOnClickListener(null);
    allBtnView = null;
    callIconView.setOnClickListener(null);
    callIconView = null;
    addFriendsView.setOnClickListener(null);
    addFriendsView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;
    fiVoiceView.setOnClickListener(null);
    fiVoiceView = null;
  }
}
