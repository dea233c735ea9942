/*
 * Binds the index screen's views into DiskIndexActivity and routes clicks on the search, personal,
 * public, share, close and help views to its onViewClicked. Each clickable view is also kept in a
 * field of this binder so unbind can remove its listener, while the activity's own fields are
 * simply set to null. The one-argument constructor binds against the window's decor view, so it
 * needs the content view to be set first.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.clouddisk.widget.BaseItemMenu;

public class DiskIndexActivity_ViewBinding implements Unbinder {
  private DiskIndexActivity target;

  /**
   * These fields exist only so unbind can detach the listeners; help_iv has no field on the
   * activity, so helpIvView is its only reference here.
   */
  private View searchBtnView;
  private View myFileItemView;
  private View publicItemView;
  private View shareItemView;
  private View closeBtnView;
  private View helpIvView;

  @UiThread
  public DiskIndexActivity_ViewBinding(DiskIndexActivity target) {
    // The decor view contains the whole content layout, so every id below is searched inside it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiskIndexActivity_ViewBinding(final DiskIndexActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FontIcon.class);
    // A view that is both a field and a click target is found once, then reused for the field, the
    // stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.action_search, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = view;
    searchBtnView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the pending one has
    // been handled, then passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.my_file_item, "field 'myFileItem' and method 'onViewClicked'");
    // castView checks the view already found against BaseItemMenu and names the field in its error
    // if the type does not match.
    target.myFileItem = Utils.castView(view, com.belrebex.uban.R.id.my_file_item, "field 'myFileItem'", BaseItemMenu.class);
    myFileItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTopBar = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.title_bar, "field 'titleTopBar'", TitleTopBar.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.public_item, "field 'publicItem' and method 'onViewClicked'");
    target.publicItem = Utils.castView(view, com.belrebex.uban.R.id.public_item, "field 'publicItem'", BaseItemMenu.class);
    publicItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.share_item, "field 'shareItem' and method 'onViewClicked'");
    target.shareItem = Utils.castView(view, com.belrebex.uban.R.id.share_item, "field 'shareItem'", BaseItemMenu.class);
    shareItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerView = Utils.findRequiredView(source, R.id.banner_view, "field 'bannerView'");
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = view;
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allSizeView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.all_size_view, "field 'allSizeView'", TextView.class);
    target.orgNameTitle = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.org_name_title, "field 'orgNameTitle'", TextView.class);
    target.webUrl = Utils.findRequiredViewAsType(source, R.id.web_url, "field 'webUrl'", TextView.class);
    // help_iv gets a click listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.help_iv, "method 'onViewClicked'");
    helpIvView = view;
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
    DiskIndexActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.searchBtn = null;
    target.myFileItem = null;
    target.titleTopBar = null;
    target.publicItem = null;
    target.shareItem = null;
    target.bannerView = null;
    target.closeBtn = null;
    target.allSizeView = null;
    target.orgNameTitle = null;
    target.webUrl = null;

    // The anonymous listeners capture the activity, so clearing them stops the views from
    // referencing it after unbind.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    myFileItemView.setOnClickListener(null);
    myFileItemView = null;
    publicItemView.setOnClickListener(null);
    publicItemView = null;
    shareItemView.setOnClickListener(null);
    shareItemView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    helpIvView.setOnClickListener(null);
    helpIvView = null;
  }
}
