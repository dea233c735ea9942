/*
 * Connects AudioFileListActivity to its layout: the constructor looks up the recycler view by id
 * and stores it in the activity's recycleView field, and unbind sets that field back to null. The
 * one-argument constructor searches from the window's decor view. unbind may run once; a second
 * call throws because target is already null.
 */
package com.belrebex.qoffice.biz.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class AudioFileListActivity_ViewBinding implements Unbinder {
  private AudioFileListActivity target;

  @UiThread
  public AudioFileListActivity_ViewBinding(AudioFileListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioFileListActivity_ViewBinding(AudioFileListActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView, with the quoted text naming
    // the field.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioFileListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
