/*
 * Wires an AnnounceLines1ViewHolder to its item view. The constructor looks up the icon and
 * animated view by id into the holder's fields and puts a click listener on the announce layout
 * that calls gotoAnnouncePage. unbind undoes both.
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

public class AnnounceLines1ViewHolder_ViewBinding implements Unbinder {
  private AnnounceLines1ViewHolder target;

  private View announceLayout;

  @UiThread
  public AnnounceLines1ViewHolder_ViewBinding(final AnnounceLines1ViewHolder target, View source) {
    this.target = target;

    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    target.announceView = Utils.findRequiredViewAsType(source, R.id.announce_view, "field 'announceView'", AnnounceAnimateView.class);
    View view;
    // findRequiredView throws when the id is absent from source, so a layout without
    // announce_layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.announce_layout, "method 'gotoAnnouncePage'");
    announceLayout = view;
    // The debouncing listener drops a click that arrives before the previous click's posted reset
    // has run.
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
    AnnounceLines1ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvPic = null;
    target.announceView = null;

    announceLayout.setOnClickListener(null);
    announceLayout = null;
  }
}
