/*
 * Fills SearchAddressActivity's @BindView fields from its layout and clears them again. Unlike a
 * binding that wires clicks, it attaches no listeners, because the activity sets its own in
 * initListener. Every lookup is required, so a missing id or a wrong view type throws during
 * binding. unbind can run only once; a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class SearchAddressActivity_ViewBinding implements Unbinder {
  private SearchAddressActivity target;

  @UiThread
  public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
    // Defaults the lookup root to the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAddressActivity_ViewBinding(SearchAddressActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FontIcon.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // imgDelete and divider are bound as plain View, so no type check is made on them.
    target.imgDelete = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.inputTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.input_tv, "field 'inputTv'", TextView.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.input_layout, "field 'inputLayout'", FrameLayout.class);
    target.inputContentLine = Utils.findRequiredView(source, com.belrebex.uban.R.id.input_content_line, "field 'inputContentLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind throw.
    this.target = null;

    target.back = null;
    target.etSearch = null;
    target.imgDelete = null;
    target.searchLayout = null;
    target.divider = null;
    target.recyclerView = null;
    target.inputTv = null;
    target.inputLayout = null;
    target.inputContentLine = null;
  }
}
