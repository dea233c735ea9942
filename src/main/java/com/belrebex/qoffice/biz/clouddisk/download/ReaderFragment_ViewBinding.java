/*
 * Binds a ReaderFragment's views to its fields and sends taps on the edit-online button and the
 * back view to the fragment's onViewClicked. The constructor fills each field from the source view
 * and keeps the two clickable views in fields here, so unbind can later remove their listeners.
 * unbind also nulls every bound field and throws if it runs a second time.
 */
package com.belrebex.qoffice.biz.clouddisk.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.hwm.R;

public class ReaderFragment_ViewBinding implements Unbinder {
  private ReaderFragment target;

  private View view2131296758;

  private View view2131296612;

  @UiThread
  public ReaderFragment_ViewBinding(final ReaderFragment target, View source) {
    this.target = target;

    View view;
    target.bottomContent = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'bottomContent'", LinearLayout.class);
    // container_view and btnEditOnline are stored as plain View with no cast, so any widget type
    // under these ids is accepted.
    target.container_view = Utils.findRequiredView(source, R.id.ll_container, "field 'container_view'");
    target.fileType = Utils.findRequiredViewAsType(source, R.id.file_type, "field 'fileType'", FileIcon.class);
    target.fileName = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.file_name, "field 'fileName'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.fileInfoLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.file_info_layout, "field 'fileInfoLayout'", LinearLayout.class);
    target.water = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.water, "field 'water'", ChatBgView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTxtTitle'", TitleTopBar.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.btn_edit_online, "field 'btnEditOnline' and method 'onViewClicked'");
    target.btnEditOnline = view;
    view2131296758 = view;
    // Both listeners call the same onViewClicked with the tapped view and capture target, so the
    // view keeps the fragment reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ReaderFragment target = this.target;
    // A null target means unbind already ran, and the check makes a second call fail instead of
    // touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomContent = null;
    target.container_view = null;
    target.fileType = null;
    target.fileName = null;
    target.tipTv = null;
    target.fileInfoLayout = null;
    target.water = null;
    target.mTxtTitle = null;
    target.btnEditOnline = null;

    // The clickable views are kept only so their listeners can be detached here before the
    // references are dropped.
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
