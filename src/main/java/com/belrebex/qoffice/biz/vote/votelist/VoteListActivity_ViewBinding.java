/*
 * Wires VoteListActivity to its layout: it looks up each required view by id, stores it in the
 * activity's fields, and routes taps on the add, back, history and help views to the matching
 * activity methods. The tapped views are also kept here so that unbind can detach their listeners.
 * The constructor needs the activity's content already inflated, and unbind may run only once; a
 * second call throws.
 */
package com.belrebex.qoffice.biz.vote.votelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

/**
 * Binds VoteListActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class VoteListActivity_ViewBinding implements Unbinder {
  private VoteListActivity target;

  /**
   * These are the views whose listeners unbind must clear; the target's own fields are nulled
   * separately.
   */
  private View viewBack;
  private View viewActionAdd;
  private View viewHelpIv;
  private View viewSeeHistoryLayout;

  @UiThread
  public VoteListActivity_ViewBinding(VoteListActivity target) {
    // Searches the whole window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteListActivity_ViewBinding(final VoteListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.refreshable_view = Utils.findRequiredViewAsType(source, R.id.refreshable_view, "field 'refreshable_view'", SwipeRefreshLayout.class);
    target.vote_lsit = Utils.findRequiredViewAsType(source, R.id.vote_lsit, "field 'vote_lsit'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.no_vote_emptyview, "field 'emptyView'", StandardEmptyView.class);
    view = Utils.findRequiredView(source, R.id.action_add, "field 'actionAdd' and method 'goCreate'");
    target.actionAdd = view;
    viewActionAdd = view;
    // Debouncing drops a second tap that arrives before the first has been handled, so goCreate is
    // not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCreate();
      }
    });
    // The back, title and help icon ids come from the com.belrebex.hwm R class, not this app's, so
    // those ids are defined by that module's resources.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "field 'back' and method 'gofinish'");
    // castView checks that the found view is a FontIcon before storing it.
    target.back = Utils.castView(view, com.belrebex.hwm.R.id.back, "field 'back'", FontIcon.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gofinish();
      }
    });
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'topBarLayout'", TitleTopBar.class);
    view = Utils.findRequiredView(source, R.id.see_history_layout, "field 'seeHistoryLayout' and method 'seeHistoryLayout'");
    target.seeHistoryLayout = view;
    viewSeeHistoryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeHistoryLayout();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.help_iv, "field 'helpIV' and method 'goHelpWebView'");
    target.helpIV = Utils.castView(view, com.belrebex.hwm.R.id.help_iv, "field 'helpIV'", FontIcon.class);
    viewHelpIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHelpWebView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteListActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching the views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshable_view = null;
    target.vote_lsit = null;
    target.emptyView = null;
    target.actionAdd = null;
    target.back = null;
    target.topBarLayout = null;
    target.seeHistoryLayout = null;
    target.title = null;
    target.helpIV = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that point at the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewActionAdd.setOnClickListener(null);
    viewActionAdd = null;
    viewHelpIv.setOnClickListener(null);
    viewHelpIv = null;
    viewSeeHistoryLayout.setOnClickListener(null);
    viewSeeHistoryLayout = null;
  }
}
