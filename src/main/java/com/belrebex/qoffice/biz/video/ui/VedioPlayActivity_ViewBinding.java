/*
 * Looks up the activity's annotated view fields by id in a source view, the window's decor view by
 * default, and sends clicks on the play_state view to play() through a debouncing listener. The
 * "required" lookups throw if a view is absent or of the wrong type. unbind nulls the fields and
 * detaches the click listener. A second unbind throws, because the target is cleared on the first
 * call.
 */
package com.belrebex.qoffice.biz.video.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.mail.R;

public class VedioPlayActivity_ViewBinding implements Unbinder {
  private VedioPlayActivity target;

  /**
   * Holds the play_state view so unbind can remove its click listener after the target's fields
   * are cleared.
   */
  private View view2131300186;

  @UiThread
  public VedioPlayActivity_ViewBinding(VedioPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VedioPlayActivity_ViewBinding(final VedioPlayActivity target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.mPictureView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.vedio_image, "field 'mPictureView'", SimpleDraweeView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.videoSurface = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.video_surface, "field 'videoSurface'", SurfaceView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.video_surface_container, "field 'mContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.play_state, "field 'mPlayState' and method 'play'");
    target.mPlayState = view;
    view2131300186 = view;
    // A debouncing listener ignores rapid repeated clicks, so a double tap calls play only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VedioPlayActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.mPictureView = null;
    target.mProgressBar = null;
    target.videoSurface = null;
    target.mContainer = null;
    target.mPlayState = null;

    view2131300186.setOnClickListener(null);
    view2131300186 = null;
  }
}
