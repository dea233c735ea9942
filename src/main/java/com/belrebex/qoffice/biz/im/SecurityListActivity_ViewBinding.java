/*
 * Finds SecurityListActivity's list view by id and hands it to the activity's field; unbind sets
 * it back to null.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

/**
 * Binds SecurityListActivity's views by id.
 */
public class SecurityListActivity_ViewBinding implements Unbinder {
  private SecurityListActivity target;

  @UiThread
  public SecurityListActivity_ViewBinding(SecurityListActivity target) {
    // Delegates with the decor view, which must already contain the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityListActivity_ViewBinding(SecurityListActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if the view is absent or of another type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityListActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
