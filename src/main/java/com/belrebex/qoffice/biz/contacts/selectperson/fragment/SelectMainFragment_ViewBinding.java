/*
 * Binds the main selection screen's views onto the fragment's fields when constructed and clears
 * them in unbind. The first five layouts and scrollableLayout use ids from the com.belrebex.uban R
 * class. The constructor needs every id to be present in the source view. The target reference
 * marks whether the binding is still active.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.component.widget.viewpagerheader.ScrollableLayout;
import com.belrebex.uban.R;

public class SelectMainFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on the first unbind, so a null value means the bindings have
   * already been cleared.
   */
  private SelectMainFragment target;

  @UiThread
  public SelectMainFragment_ViewBinding(SelectMainFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails if the id is missing or the view has another
    // type; the quoted field name is used in that failure message.
    target.subordinateLayout = Utils
        .findRequiredViewAsType(source, R.id.subordinate_layout, "field 'subordinateLayout'",
            LinearLayout.class);
    target.commonContactLayout = Utils
        .findRequiredViewAsType(source, R.id.common_contact_layout, "field 'commonContactLayout'",
            LinearLayout.class);
    target.myGroupLayout = Utils
        .findRequiredViewAsType(source, R.id.my_group_layout, "field 'myGroupLayout'",
            LinearLayout.class);
    target.commonGroupLayout = Utils
        .findRequiredViewAsType(source, R.id.common_group_layout, "field 'commonGroupLayout'",
            LinearLayout.class);
    target.headLayout = Utils
        .findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'",
            LinearLayout.class);
    // These three ids come from the com.belrebex.hwm R class while the rest use com.belrebex.uban.R;
    // the merged ids must still resolve inside this layout.
    target.tabLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tab_layout, "field 'tabLayout'",
        TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.view_pager, "field 'viewPager'",
        ViewPager.class);
    // The divider is bound as a plain View with no type cast, so any view type in the layout is
    // accepted.
    target.viewDivider = Utils.findRequiredView(source, com.belrebex.hwm.R.id.view_divider, "field 'viewDivider'");
    target.scrollableLayout = Utils
        .findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'",
            ScrollableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before the views are cleared, so a
    // second unbind call reaches the exception instead of clearing again.
    SelectMainFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every bound field drops the fragment's references to the views, so the view
    // hierarchy is not held after unbinding.
    target.subordinateLayout = null;
    target.commonContactLayout = null;
    target.myGroupLayout = null;
    target.commonGroupLayout = null;
    target.headLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.viewDivider = null;
    target.scrollableLayout = null;
  }
}
