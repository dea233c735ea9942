/*
 * Looks up the three ChatConfigActivity views by id, assigns them to its fields, and nulls them
 * again on unbind.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.uban.R;

public class ChatConfigActivity_ViewBinding implements Unbinder {
  private ChatConfigActivity target;

  @UiThread
  public ChatConfigActivity_ViewBinding(ChatConfigActivity target) {
    // Without an explicit root, the lookup runs against the activity window's decor view, so
    // setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatConfigActivity_ViewBinding(ChatConfigActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, naming the field in the message.
    target.createGroupTip = Utils.findRequiredViewAsType(source, R.id.create_group_tip, "field 'createGroupTip'", TextView.class);
    target.createGroupLayout = Utils.findRequiredView(source, R.id.create_group_layout, "field 'createGroupLayout'");
    target.createGroupItem = Utils.findRequiredViewAsType(source, R.id.create_group_item, "field 'createGroupItem'", ItemMenuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatConfigActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createGroupTip = null;
    target.createGroupLayout = null;
    target.createGroupItem = null;
  }
}
