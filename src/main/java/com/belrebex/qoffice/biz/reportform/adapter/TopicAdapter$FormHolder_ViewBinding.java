/*
 * Binds the six view fields of a topic row holder to views found by id under an item view, and
 * clears them again on unbind. The constructor looks up each id below the source view, and
 * Utils.findRequiredView and findRequiredViewAsType throw if an id is missing or the view has the
 * wrong class. unbind nulls every field and the stored target, so it must come after construction
 * and may run only once.
 */
package com.belrebex.qoffice.biz.reportform.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.uban.R;

public class TopicAdapter$FormHolder_ViewBinding implements Unbinder {
  private TopicAdapter.FormHolder target;

  @UiThread
  public TopicAdapter$FormHolder_ViewBinding(TopicAdapter.FormHolder target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.topic_layout, "field 'root'");
    // The title, content and image ids come from the com.belrebex.hwm R class, while the root,
    // department and timestamp ids come from com.belrebex.uban.R.
    target.title = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field 'title'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.content, "field 'desc'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.image, "field 'image'", SimpleDraweeView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAdapter.FormHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.title = null;
    target.department = null;
    target.desc = null;
    target.image = null;
    target.time = null;
  }
}
