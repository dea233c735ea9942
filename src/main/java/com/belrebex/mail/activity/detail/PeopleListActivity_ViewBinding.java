/*
 * Connects three header views of PeopleListActivity to its fields and routes their taps to goYban,
 * goChat and goCall through debouncing listeners, which drop a tap that arrives before the
 * previous one has been handled; unbind undoes all of it.
 */
package com.belrebex.mail.activity.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class PeopleListActivity_ViewBinding implements Unbinder {
  private PeopleListActivity target;

  /**
   * Each view is kept here as well as on the activity, so unbind can detach its listener after the
   * activity fields are cleared.
   */
  private View view2131428229;

  private View view2131428222;

  private View view2131428230;

  @UiThread
  public PeopleListActivity_ViewBinding(PeopleListActivity target) {
    // Uses the window's decor view as the root, so the three ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleListActivity_ViewBinding(final PeopleListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; this text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_more, "field 'titleMore' and method 'goYban'");
    target.titleMore = view;
    view2131428229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goYban();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_chat, "field 'titleChat' and method 'goChat'");
    target.titleChat = view;
    view2131428222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_phone, "field 'titlePhone' and method 'goCall'");
    target.titlePhone = view;
    view2131428230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCall();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleListActivity target = this.target;
    // A second unbind fails with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMore = null;
    target.titleChat = null;
    target.titlePhone = null;

    view2131428229.setOnClickListener(null);
    view2131428229 = null;
    view2131428222.setOnClickListener(null);
    view2131428222 = null;
    view2131428230.setOnClickListener(null);
    view2131428230 = null;
  }
}
