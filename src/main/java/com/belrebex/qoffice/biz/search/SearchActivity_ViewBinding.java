/*
 * Looks up the eighteen views SearchActivity uses and assigns them to its fields. unbind sets the
 * same eighteen fields back to null. No listeners are attached here, so unbinding only clears
 * references. Every lookup is required, so binding has to happen after the activity's content view
 * is set.
 */
package com.belrebex.qoffice.biz.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.component.widget.AutoLoadListView;
import com.belrebex.core.widget.tagview.FlowLayoutIconView;
import com.belrebex.hwm.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the window's decor view, so the search layout must already be attached to the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view here is required, so the layout must contain all of these ids or binding throws.
   * Ids come from two resource classes, com.belrebex.hwm.R and com.belrebex.uban.R, so a renamed id
   * must change in the right one.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the view to the given class, so an id that points at a
    // different widget type fails when binding.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mContactHistoryFlowLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.flow_user_history, "field 'mContactHistoryFlowLayout'", FlowLayoutIconView.class);
    target.mAppHistoryFlowLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.flow_app_history, "field 'mAppHistoryFlowLayout'", FlowLayoutIconView.class);
    // findRequiredView returns a plain View, so historyView and the other fields bound this way
    // accept any widget type.
    target.historyView = Utils.findRequiredView(source, com.belrebex.uban.R.id.sv_history_layout, "field 'historyView'");
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    target.noHistoryTv = Utils.findRequiredView(source, com.belrebex.uban.R.id.no_history_tv, "field 'noHistoryTv'");
    target.noResultTV = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'noResultTV'", TextView.class);
    // In the layout, this id must be an AutoLoadListView, and search_find_list must be a
    // RecyclerView.
    target.listView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.global_search_listview, "field 'listView'", AutoLoadListView.class);
    target.deleteImg = Utils.findRequiredView(source, R.id.img_delete, "field 'deleteImg'");
    target.noResultView = Utils.findRequiredView(source, R.id.no_result_view, "field 'noResultView'");
    target.hintScrollView = Utils.findRequiredView(source, com.belrebex.uban.R.id.sv_search_hint, "field 'hintScrollView'");
    target.clearBtn = Utils.findRequiredView(source, com.belrebex.uban.R.id.clear_btn, "field 'clearBtn'");
    target.mContactView = Utils.findRequiredView(source, com.belrebex.uban.R.id.contact_update_layout, "field 'mContactView'");
    target.noResultFixText = Utils.findRequiredView(source, com.belrebex.uban.R.id.no_result_fix, "field 'noResultFixText'");
    target.netSearchLayout = Utils.findRequiredView(source, R.id.net_search_layout, "field 'netSearchLayout'");
    target.searchFindView = Utils.findRequiredView(source, com.belrebex.uban.R.id.linear_search_find, "field 'searchFindView'");
    target.searchFindList = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.search_find_list, "field 'searchFindList'", RecyclerView.class);
    // The field ivSearch is bound to the iv_voice id, so renaming either one means changing this
    // line.
    target.ivSearch = Utils.findRequiredView(source, com.belrebex.uban.R.id.iv_voice, "field 'ivSearch'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that still reads these fields gets null, so any use after unbind
    // must check for it.
    target.tabLayout = null;
    target.mContactHistoryFlowLayout = null;
    target.mAppHistoryFlowLayout = null;
    target.historyView = null;
    target.editText = null;
    target.noHistoryTv = null;
    target.noResultTV = null;
    target.listView = null;
    target.deleteImg = null;
    target.noResultView = null;
    target.hintScrollView = null;
    target.clearBtn = null;
    target.mContactView = null;
    target.noResultFixText = null;
    target.netSearchLayout = null;
    target.searchFindView = null;
    target.searchFindList = null;
    target.ivSearch = null;
  }
}
