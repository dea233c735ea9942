/*
 * Binds ChatSpeakActivity's list view and add button, and routes add-button clicks to add()
 * through a debouncing listener. unbind nulls both fields and removes that listener, and it throws
 * if called a second time.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class ChatSpeakActivity_ViewBinding implements Unbinder {
  private ChatSpeakActivity target;

  private View view2131296302;

  @UiThread
  public ChatSpeakActivity_ViewBinding(ChatSpeakActivity target) {
    // Searches from the window's decor view, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSpeakActivity_ViewBinding(final ChatSpeakActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    // The button id comes from the uban R class while the list id comes from hwm's. Both must
    // exist in the inflated layout or the lookup throws.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.action_add, "field 'mAddView' and method 'add'");
    target.mAddView = view;
    // Kept so unbind can detach the listener after target's fields are nulled.
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSpeakActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mAddView = null;

    view2131296302.setOnClickListener(null);
    view2131296302 = null;
  }
}
