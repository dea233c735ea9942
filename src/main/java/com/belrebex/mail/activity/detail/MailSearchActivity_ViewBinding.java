/*
 * Connects views in a MailSearchActivity layout to the activity's fields and sends clicks on four
 * of them to its methods. The constructors look up each view by ID under a source view, which by
 * default is the window's decor view. They assign each view to the target, and for each clickable
 * view they also keep a private reference so its listener can be removed later. unbind nulls the
 * target's view fields and detaches the click listeners; calling it a second time throws
 * IllegalStateException.
 */
package com.belrebex.mail.activity.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.mail.R;

public class MailSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; once it is null, the binding counts as cleared.
   */
  private MailSearchActivity target;

  /**
   * These are kept apart from the target's fields so that unbind can still reach the views after
   * it has nulled those fields.
   */
  private View imgDeleteView;
  private View tvEditView;
  private View selectAllView;
  private View tvCancelView;

  @UiThread
  public MailSearchActivity_ViewBinding(MailSearchActivity target) {
    // Searching from the decor view lets any ID in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailSearchActivity_ViewBinding(final MailSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field, if the ID is absent under source, so a
    // layout missing one of these views fails at bind time.
    target.searchBack = Utils.findRequiredView(source, R.id.back, "field 'searchBack'");
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'delAll'");
    target.imgDelete = view;
    imgDeleteView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs delAll only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delAll();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'goEdit'");
    // castView checks that the view is a TextView and fails with the quoted description if it is
    // not; the uncast view still gets the listener.
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all, "field 'tvSelectAll' and method 'selectAll'");
    target.tvSelectAll = Utils.castView(view, R.id.select_all, "field 'tvSelectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'cancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MailSearchActivity target = this.target;
    // The target is nulled right after this check, so the check trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBack = null;
    target.searchInput = null;
    target.imgDelete = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.editLayout = null;
    target.tvEdit = null;
    target.tvSelectAll = null;
    target.tvCancel = null;

    // Removing the listeners drops the anonymous classes, which capture the activity as target.
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
