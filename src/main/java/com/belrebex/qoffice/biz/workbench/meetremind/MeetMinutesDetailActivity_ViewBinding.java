/*
 * Connects the activity's annotated view fields to views found under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root, so the
 * activity's content view must already be set. Each lookup is required: a missing id or a view of
 * the wrong type throws instead of leaving a null field.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class MeetMinutesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and a null value means the bindings were already cleared.
   */
  private MeetMinutesDetailActivity target;

  @UiThread
  public MeetMinutesDetailActivity_ViewBinding(MeetMinutesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetMinutesDetailActivity_ViewBinding(MeetMinutesDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the view is missing or has the wrong
    // type.
    target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.moreFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.more_fi, "field 'moreFi'", FontIcon.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.fileLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.file_layout, "field 'fileLayout'", LinearLayout.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetMinutesDetailActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity no longer holds references to its views after
    // unbinding.
    target.backFi = null;
    target.titleTv = null;
    target.moreFi = null;
    target.contentTv = null;
    target.fileLayout = null;
    target.avatarView = null;
    target.nameTv = null;
    target.timeTv = null;
    target.contentLayout = null;
  }
}
