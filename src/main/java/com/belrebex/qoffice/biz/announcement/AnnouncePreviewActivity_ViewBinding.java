/*
 * Binds the preview activity's seven view fields to their views by id and clears them again in
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root. findRequiredView and findRequiredViewAsType fail when an id is
 * missing or the view has the wrong type, naming the field in the message.
 */
package com.belrebex.qoffice.biz.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.hwm.R;

public class AnnouncePreviewActivity_ViewBinding implements Unbinder {
  private AnnouncePreviewActivity target;

  @UiThread
  public AnnouncePreviewActivity_ViewBinding(AnnouncePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncePreviewActivity_ViewBinding(AnnouncePreviewActivity target, View source) {
    // Keeping the target lets unbind null the same fields later.
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentView'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTimeView'", TextView.class);
    target.mCompanyView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.company_name, "field 'mCompanyView'", TextView.class);
    target.mAttachView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.attach_file_layout, "field 'mAttachView'", ViewGroup.class);
    target.mImageDivide = Utils.findRequiredView(source, com.belrebex.uban.R.id.image_divide, "field 'mImageDivide'");
    target.mCoverImage = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.cover_image, "field 'mCoverImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncePreviewActivity target = this.target;
    // unbind works only once per binding: target is nulled right after this check, so a second
    // call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mContentView = null;
    target.mTimeView = null;
    target.mCompanyView = null;
    target.mAttachView = null;
    target.mImageDivide = null;
    target.mCoverImage = null;
  }
}
