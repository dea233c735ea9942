/*
 * Building the binding finds four views on the activity and gives the delete button, the add
 * button and the back layout click listeners that call the activity's handlers. The one-argument
 * constructor searches the activity's whole decor view. The three clicked views are also kept here
 * so that unbind can remove their listeners. unbind may run only once: it nulls target first, then
 * clears the activity's view fields and the listeners, and a second call throws.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.hwm.R;

/**
 * Binds EditDiskAdminActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class EditDiskAdminActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind knows the bindings are
   * already gone.
   */
  private EditDiskAdminActivity target;

  /**
   * Kept only so unbind can remove the click listeners. The back layout has no field on the
   * activity, so this is the only reference to it.
   */
  private View viewAddBtn;
  private View viewDelBtn;
  private View viewBackLayout;

  @UiThread
  public EditDiskAdminActivity_ViewBinding(EditDiskAdminActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDiskAdminActivity_ViewBinding(final EditDiskAdminActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error. Ids come from two different R classes, so each id
    // must exist in the class it is taken from.
    target.titleTopBar = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.top_bar_layout, "field 'titleTopBar'", TitleTopBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.del_btn, "field 'delBtn' and method 'onDelClicked'");
    target.delBtn = Utils.castView(view, com.belrebex.uban.R.id.del_btn, "field 'delBtn'", TextView.class);
    viewDelBtn = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after the one before
    // it, so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    viewAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onBackClicked'");
    viewBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDiskAdminActivity target = this.target;
    // A null target means unbind already ran, so the views below may already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTopBar = null;
    target.listView = null;
    target.delBtn = null;
    target.addBtn = null;

    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
    viewDelBtn.setOnClickListener(null);
    viewDelBtn = null;
    viewBackLayout.setOnClickListener(null);
    viewBackLayout = null;
  }
}
