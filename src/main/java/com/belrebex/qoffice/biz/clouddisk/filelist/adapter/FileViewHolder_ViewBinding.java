/*
 * Looks up each child view of one file-list row in a given root view and stores it in the matching
 * field of a FileViewHolder, then clears those fields again on unbind. The constructor does all
 * the lookups at once, so the row layout must contain every listed id, because ButterKnife's
 * required lookups throw when one is missing. The ids come from several R classes, so each lookup
 * names the class its id is declared in. Calling unbind a second time throws, because the first
 * call clears the target reference.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class FileViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is set to null on unbind, which is how a repeated
   * unbind is detected.
   */
  private FileViewHolder target;

  @UiThread
  public FileViewHolder_ViewBinding(FileViewHolder target, View source) {
    this.target = target;

    // A typed lookup casts to the given class and fails with a message naming the field if the
    // view is absent or of another type, so a layout change shows up as soon as the row is bound.
    target.itemCb = Utils.findRequiredViewAsType(source, R.id.item_cb, "field 'itemCb'", CheckBox.class);
    target.icon = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.icon, "field 'icon'", FileIcon.class);
    target.moreIcon = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.more_icon, "field 'moreIcon'", FontIcon.class);
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'sizeTv'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleTipTv = Utils.findRequiredViewAsType(source, R.id.title_tip_tv, "field 'titleTipTv'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.bottomTv1 = Utils.findRequiredViewAsType(source, R.id.bottom_tv1, "field 'bottomTv1'", TextView.class);
    target.bottomTv2 = Utils.findRequiredViewAsType(source, R.id.bottom_tv2, "field 'bottomTv2'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // An untyped lookup like this one stores a plain View, so callers can only use View methods,
    // such as visibility or click listeners, without a cast.
    target.line = Utils.findRequiredView(source, com.belrebex.hwm.R.id.line, "field 'line'");
    target.menuLayout = Utils.findRequiredView(source, com.belrebex.hwm.R.id.menu_layout, "field 'menuLayout'");
    target.startBtn = Utils.findRequiredView(source, R.id.start_btn, "field 'startBtn'");
    target.stopBtn = Utils.findRequiredView(source, R.id.stop_btn, "field 'stopBtn'");
    target.delBtn = Utils.findRequiredView(source, R.id.del_btn, "field 'delBtn'");
    target.reUpload = Utils.findRequiredView(source, R.id.re_upload, "field 'reUpload'");
    target.fileCountTv = Utils.findRequiredViewAsType(source, R.id.file_count_tv, "field 'fileCountTv'", TextView.class);
    target.settingBtn = Utils.findRequiredView(source, R.id.setting_btn, "field 'settingBtn'");
    target.safeIconView = Utils.findRequiredView(source, com.belrebex.hwm.R.id.icon_view, "field 'safeIconView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FileViewHolder target = this.target;
    // A second unbind finds the field already null and throws instead of silently clearing fields
    // that are already empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder no longer keeps the row's views reachable through these fields.
    target.itemCb = null;
    target.icon = null;
    target.moreIcon = null;
    target.sizeTv = null;
    target.rightLayout = null;
    target.titleTv = null;
    target.titleTipTv = null;
    target.progressbar = null;
    target.statusTv = null;
    target.bottomTv1 = null;
    target.bottomTv2 = null;
    target.bottomLayout = null;
    target.line = null;
    target.menuLayout = null;
    target.startBtn = null;
    target.stopBtn = null;
    target.delBtn = null;
    target.reUpload = null;
    target.fileCountTv = null;
    target.settingBtn = null;
    target.safeIconView = null;
  }
}
