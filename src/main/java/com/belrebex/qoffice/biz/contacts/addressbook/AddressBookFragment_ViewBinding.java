/*
 * Binds AddressBookFragment's contact list, empty view and letter bar to views found by id in
 * source, and fails at once if any is missing or has the wrong type. unbind nulls the same three
 * fields and works only once; a second call throws because target is already cleared.
 */
package com.belrebex.qoffice.biz.contacts.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.uban.R;

public class AddressBookFragment_ViewBinding implements Unbinder {
  private AddressBookFragment target;

  @UiThread
  public AddressBookFragment_ViewBinding(AddressBookFragment target, View source) {
    this.target = target;

    // contacts_listview comes from the uban R class and the other two ids come from hwm, matching
    // the fragment's BindView annotations.
    target.mContactListView = Utils.findRequiredViewAsType(source, R.id.contacts_listview, "field 'mContactListView'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.no_record_emptyview, "field 'emptyView'", StandardEmptyView.class);
    target.letter = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.letter, "field 'letter'", LetterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactListView = null;
    target.emptyView = null;
    target.letter = null;
  }
}
