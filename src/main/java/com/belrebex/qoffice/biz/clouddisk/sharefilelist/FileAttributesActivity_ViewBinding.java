/*
 * Binds FileAttributesActivity's six view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. Each lookup throws if its id is missing, naming the field it was meant for.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class FileAttributesActivity_ViewBinding implements Unbinder {
  private FileAttributesActivity target;

  @UiThread
  public FileAttributesActivity_ViewBinding(FileAttributesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileAttributesActivity_ViewBinding(FileAttributesActivity target, View source) {
    this.target = target;

    target.adminSizeTv = Utils.findRequiredViewAsType(source, R.id.admin_size_tv, "field 'adminSizeTv'", TextView.class);
    target.editSizeTv = Utils.findRequiredViewAsType(source, R.id.edit_size_tv, "field 'editSizeTv'", TextView.class);
    target.browseSizeTv = Utils.findRequiredViewAsType(source, R.id.browse_size_tv, "field 'browseSizeTv'", TextView.class);
    target.dirNameTv = Utils.findRequiredViewAsType(source, R.id.dir_name_tv, "field 'dirNameTv'", TextView.class);
    target.delBtn = Utils.findRequiredView(source, R.id.del_btn, "field 'delBtn'");
    target.quitBtn = Utils.findRequiredView(source, R.id.quit_btn, "field 'quitBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FileAttributesActivity target = this.target;
    // A second unbind call fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any use of them after unbind would throw.
    target.adminSizeTv = null;
    target.editSizeTv = null;
    target.browseSizeTv = null;
    target.dirNameTv = null;
    target.delBtn = null;
    target.quitBtn = null;
  }
}
