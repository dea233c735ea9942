/*
 * Connects an AnnounceLines2ViewHolder to its item view. It fills the icon and animated view
 * fields by id and routes clicks on the announce layout to gotoAnnouncePage. unbind clears the
 * fields and removes the listener.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.homepage.widget.AnnounceAnimateView;
import com.belrebex.uban.R;

public class AnnounceLines2ViewHolder_ViewBinding implements Unbinder {
  private AnnounceLines2ViewHolder target;

  private View announceLayout;

  @UiThread
  public AnnounceLines2ViewHolder_ViewBinding(final AnnounceLines2ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    target.announceView = Utils.findRequiredViewAsType(source, R.id.announce_view, "field 'announceView'", AnnounceAnimateView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.announce_layout, "method 'gotoAnnouncePage'");
    announceLayout = view;
    // The debouncing listener ignores a repeat click that comes before its posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAnnouncePage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnounceLines2ViewHolder target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvPic = null;
    target.announceView = null;

    announceLayout.setOnClickListener(null);
    announceLayout = null;
  }
}
