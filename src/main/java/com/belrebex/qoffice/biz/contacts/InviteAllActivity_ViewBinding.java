/*
 * Binds InviteAllActivity's annotated view fields and its send-all click handler to views found in
 * the layout, and undoes this in unbind. The one-argument constructor searches the window's decor
 * view, so it must run after the content view is set. Each lookup throws with the given field
 * description if the id is absent. unbind may run only once, because it clears target and a second
 * call throws.
 */
package com.belrebex.qoffice.biz.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class InviteAllActivity_ViewBinding implements Unbinder {
  private InviteAllActivity target;

  private View activeAllView;

  @UiThread
  public InviteAllActivity_ViewBinding(InviteAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteAllActivity_ViewBinding(final InviteAllActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.action_all, "field 'mActiveAll' and method 'activeAll'");
    target.mActiveAll = view;
    // Kept so unbind can detach the click listener.
    activeAllView = view;
    // ButterKnife's debouncing listener ignores clicks until the previous one has been handled,
    // and only then calls activeAll.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activeAll();
      }
    });
    target.mActiveAllDesc = Utils.findRequiredView(source, R.id.action_all_desc, "field 'mActiveAllDesc'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.no_record_emptyview, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mActiveAll = null;
    target.mActiveAllDesc = null;
    target.mEmptyView = null;

    activeAllView.setOnClickListener(null);
    activeAllView = null;
  }
}
