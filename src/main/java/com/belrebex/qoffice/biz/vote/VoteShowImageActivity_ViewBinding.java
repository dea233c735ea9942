/*
 * Connects VoteShowImageActivity's three layout fields to their views and routes clicks on the
 * delete and re-upload rows to its onClick. The constructor looks up each view in the given root,
 * failing if one is absent, and keeps the two clickable views so unbind can detach their
 * listeners. unbind clears all of these references and works only once; a second call throws.
 */
package com.belrebex.qoffice.biz.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class VoteShowImageActivity_ViewBinding implements Unbinder {
  private VoteShowImageActivity target;

  private View delLayoutClickView;
  private View reUploadLayoutClickView;

  @UiThread
  public VoteShowImageActivity_ViewBinding(VoteShowImageActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // runs; VoteShowImageActivity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteShowImageActivity_ViewBinding(final VoteShowImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.del_layout, "field 'delLayout' and method 'onClick'");
    target.delLayout = Utils.castView(view, R.id.del_layout, "field 'delLayout'", LinearLayout.class);
    delLayoutClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap doesn't act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.re_upload_layout, "field 'reUploadLayout' and method 'onClick'");
    target.reUploadLayout = Utils.castView(view, com.belrebex.uban.R.id.re_upload_layout, "field 'reUploadLayout'", LinearLayout.class);
    reUploadLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteShowImageActivity target = this.target;
    // target serves as the bound flag, so a repeated unbind fails here instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delLayout = null;
    target.reUploadLayout = null;
    target.actionBar = null;

    delLayoutClickView.setOnClickListener(null);
    delLayoutClickView = null;
    reUploadLayoutClickView.setOnClickListener(null);
    reUploadLayoutClickView = null;
  }
}
