/*
 * Binds the views of a DownloadFragment layout to the fragment's fields and sends taps on three of
 * them to the fragment's onViewClicked. The constructor looks up each view in the given source
 * view, casts it to the field's widget type and stores it on the fragment. The stop, cancel and
 * back views also get click listeners, and each of those views is kept in a field here so its
 * listener can be removed later. unbind may run once after construction, and it clears both the
 * fragment's fields and the listeners.
 */
package com.belrebex.qoffice.biz.clouddisk.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.hwm.R;

public class DownloadFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null value to detect a second
   * unbind call.
   */
  private DownloadFragment target;

  private View view2131301035;

  private View view2131296867;

  private View view2131296612;

  @UiThread
  public DownloadFragment_ViewBinding(final DownloadFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: the quoted text names the field in the error raised when the id is
    // missing from source or the view has another type.
    target.fileType = Utils.findRequiredViewAsType(source, R.id.file_type, "field 'fileType'", FileIcon.class);
    target.fileName = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.file_name, "field 'fileName'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.status_tv, "field 'statusTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.file_size, "field 'fileSize'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.status_layout, "field 'statusLayout'", LinearLayout.class);
    target.downloadTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.download_tv, "field 'downloadTv'", CustomizedButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // stopTv is looked up once as a plain View, so the same reference both fills the field and
    // carries the listener.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.stop_tv, "field 'stopTv' and method 'onViewClicked'");
    target.stopTv = Utils.castView(view, com.belrebex.uban.R.id.stop_tv, "field 'stopTv'", CustomizedButton.class);
    view2131301035 = view;
    // All three listeners call the same onViewClicked with the tapped view, so that handler alone
    // must tell stop, cancel and back apart. Each listener captures target, which ties the view to
    // the fragment until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.cancle_tv, "field 'cancleTv' and method 'onViewClicked'");
    target.cancleTv = Utils.castView(view, com.belrebex.uban.R.id.cancle_tv, "field 'cancleTv'", CustomizedButton.class);
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.downloadLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.download_layout, "field 'downloadLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileType = null;
    target.fileName = null;
    target.statusTv = null;
    target.tipTv = null;
    target.fileSize = null;
    target.statusLayout = null;
    target.downloadTv = null;
    target.progressBar = null;
    target.stopTv = null;
    target.cancleTv = null;
    target.downloadLayout = null;

    // Removing the listeners drops the references to the fragment that the anonymous listeners
    // hold.
    view2131301035.setOnClickListener(null);
    view2131301035 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
