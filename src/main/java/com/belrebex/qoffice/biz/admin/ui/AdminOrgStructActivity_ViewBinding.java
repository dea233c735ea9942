/*
 * Connects the department screen's views to an AdminOrgStructActivity and sends clicks on six of
 * them to its onViewClicked. The constructor finds each view under the source view, fills the
 * activity's seven view fields, keeps its own reference to each clickable view and attaches a
 * DebouncingOnClickListener that passes the clicked view on. unbind works only once: it clears
 * those fields, removes the six listeners and drops the references, and a second call throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class AdminOrgStructActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AdminOrgStructActivity target;

  private View view2131296612;

  private View view2131296382;

  private View view2131296355;

  private View view2131297554;

  private View view2131297738;

  private View view2131299166;

  /**
   * Searches from the decor view, so the activity's content view must already be set.
   */
  @UiThread
  public AdminOrgStructActivity_ViewBinding(AdminOrgStructActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every listener calls the same onViewClicked, so the activity tells the buttons apart by the
   * clicked view's id.
   */
  @UiThread
  public AdminOrgStructActivity_ViewBinding(final AdminOrgStructActivity target, View source) {
    this.target = target;

    View view;
    // back is both a field and a click target, so it is found once, cast to FontIcon, stored, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'listView'", RecyclerView.class);
    // The file imports com.belrebex.hwm.R, so these button ids have to be named in full from the
    // com.belrebex.uban resources.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.add_user_btn, "field 'addUserBtn' and method 'onViewClicked'");
    target.addUserBtn = Utils.castView(view, com.belrebex.uban.R.id.add_user_btn, "field 'addUserBtn'", TextView.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.add_dept_btn, "field 'addDeptBtn' and method 'onViewClicked'");
    target.addDeptBtn = Utils.castView(view, com.belrebex.uban.R.id.add_dept_btn, "field 'addDeptBtn'", TextView.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.del_dept_btn, "field 'delDeptBtn' and method 'onViewClicked'");
    target.delDeptBtn = view;
    view2131297554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id edit_dept_btn fills editDeptLayout, the field the activity shows and hides
    // by department.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.edit_dept_btn, "field 'editDeptLayout' and method 'onViewClicked'");
    target.editDeptLayout = view;
    view2131297738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_search has a handler but no field, so only this binding holds the view.
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    view2131299166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is cleared first, so a second call fails at the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdminOrgStructActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.listView = null;
    target.addUserBtn = null;
    target.addDeptBtn = null;
    target.delDeptBtn = null;
    target.editDeptLayout = null;

    // Removing each listener drops the anonymous listener holding the target, so these views no
    // longer reach the activity through this binding.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131297554.setOnClickListener(null);
    view2131297554 = null;
    view2131297738.setOnClickListener(null);
    view2131297738 = null;
    view2131299166.setOnClickListener(null);
    view2131299166 = null;
  }
}
