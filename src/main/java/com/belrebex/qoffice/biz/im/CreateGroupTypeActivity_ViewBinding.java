/*
 * Butter Knife view binding for CreateGroupTypeActivity. The constructor fills the activity's
 * three view fields and routes clicks on the normal and internal group rows to onViewClicked.
 * unbind reverses both steps.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class CreateGroupTypeActivity_ViewBinding implements Unbinder {
  private CreateGroupTypeActivity target;

  private View view17;

  private View view18;

  @UiThread
  public CreateGroupTypeActivity_ViewBinding(CreateGroupTypeActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupTypeActivity_ViewBinding(CreateGroupTypeActivity target, View source) {
    this.target = target;

    View view;
    target.normalGroupDuigou = Utils.findRequiredViewAsType(source, R.id.normal_group_duigou, "field 'normalGroupDuigou'", FontIcon.class);
    target.nativeGroupDuigou = Utils.findRequiredViewAsType(source, R.id.native_group_duigou, "field 'nativeGroupDuigou'", FontIcon.class);
    target.orgName = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'orgName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.normal_group, "method 'onViewClicked'");
    // The row views are kept so that unbind can detach their listeners.
    view17 = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // double tap does not start the same group change twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.native_group, "method 'onViewClicked'");
    view18 = view;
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
    CreateGroupTypeActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalGroupDuigou = null;
    target.nativeGroupDuigou = null;
    target.orgName = null;

    view17.setOnClickListener(null);
    view17 = null;
    view18.setOnClickListener(null);
    view18 = null;
  }
}
