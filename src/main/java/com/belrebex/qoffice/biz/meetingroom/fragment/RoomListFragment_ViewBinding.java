/*
 * Binds RoomListFragment's view fields to the views of its inflated layout and routes clicks on
 * four views to onViewClicked. The constructor runs on the UI thread: it looks up each required
 * view by id, casts it to the field's type, and stores it on the target. For the help icon, the
 * date and condition filter layouts, and the back view, it also installs a debouncing click
 * listener and keeps its own reference to that view. unbind then removes the listeners through
 * those kept references and nulls every field it set. unbind can run only once, because it clears
 * target and throws when called again.
 */
package com.belrebex.qoffice.biz.meetingroom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.hwm.R;

public class RoomListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private RoomListFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View helpIvView;
  private View dateFilterLayoutView;
  private View conditionFilterLayoutView;
  /**
   * The back view has no field on the fragment, so this reference is the only handle used to
   * detach its listener.
   */
  private View backView;

  @UiThread
  public RoomListFragment_ViewBinding(final RoomListFragment target, View source) {
    this.target = target;

    View view;
    // The description names the field and method, so a missing view fails with a message that says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.help_iv, "field 'helpIv' and method 'onViewClicked'");
    target.helpIv = Utils.castView(view, R.id.help_iv, "field 'helpIv'", FontIcon.class);
    helpIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", StandardEmptyView.class);
    target.titleBtn = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.title_btn, "field 'titleBtn'", TextView.class);
    target.roomList = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.room_list, "field 'roomList'", AutoLoadRecyclerView.class);
    target.dateFilterTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.date_filter_tv, "field 'dateFilterTv'", TextView.class);
    target.dateFilterFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.date_filter_fi, "field 'dateFilterFi'", FontIcon.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.date_filter_layout, "field 'dateFilterLayout' and method 'onViewClicked'");
    target.dateFilterLayout = Utils.castView(view, com.belrebex.uban.R.id.date_filter_layout, "field 'dateFilterLayout'", LinearLayout.class);
    dateFilterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conditionFilterTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.condition_filter_tv, "field 'conditionFilterTv'", TextView.class);
    target.conditionFilterFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.condition_filter_fi, "field 'conditionFilterFi'", FontIcon.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.condition_filter_layout, "field 'conditionFilterLayout' and method 'onViewClicked'");
    target.conditionFilterLayout = Utils.castView(view, com.belrebex.uban.R.id.condition_filter_layout, "field 'conditionFilterLayout'", LinearLayout.class);
    conditionFilterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filterLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
    // Back is wired only to the click handler and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    RoomListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second call hits the state check above and throws.
    this.target = null;

    target.helpIv = null;
    target.title = null;
    target.emptyView = null;
    target.titleBtn = null;
    target.roomList = null;
    target.dateFilterTv = null;
    target.dateFilterFi = null;
    target.dateFilterLayout = null;
    target.conditionFilterTv = null;
    target.conditionFilterFi = null;
    target.conditionFilterLayout = null;
    target.filterLayout = null;

    // Listeners are removed before the references are dropped, so detached views no longer call
    // into the fragment.
    helpIvView.setOnClickListener(null);
    helpIvView = null;
    dateFilterLayoutView.setOnClickListener(null);
    dateFilterLayoutView = null;
    conditionFilterLayoutView.setOnClickListener(null);
    conditionFilterLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
