/*
 * Connects AddContactsFriendActivity to its layout: it looks up the empty view and contact list by
 * id and stores them in the activity's fields, and routes taps on the search image to
 * onViewClicked. unbind clears the fields and the click listener, and only one unbind per binding
 * is allowed.
 */
package com.belrebex.qoffice.biz.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.hwm.R;

public class AddContactsFriendActivity_ViewBinding implements Unbinder {
  private AddContactsFriendActivity target;

  private View view2131299166;

  @UiThread
  public AddContactsFriendActivity_ViewBinding(AddContactsFriendActivity target) {
    // Uses the window's decor view as the root, so all the ids are looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactsFriendActivity_ViewBinding(final AddContactsFriendActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has a different type, naming the field in
    // the message.
    target.noRecordEmptyview = Utils.findRequiredViewAsType(source, R.id.no_record_emptyview, "field 'noRecordEmptyview'", StandardEmptyView.class);
    target.mContactListView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.contacts_listview, "field 'mContactListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener later.
    view2131299166 = view;
    // DebouncingOnClickListener drops taps that follow another too closely, so fast double taps do
    // not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactsFriendActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noRecordEmptyview = null;
    target.mContactListView = null;

    view2131299166.setOnClickListener(null);
    view2131299166 = null;
  }
}
