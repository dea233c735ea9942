/*
 * Fills and clears the view fields of ScheduleSimpleDetailActivity on behalf of ButterKnife.bind.
 * The constructor looks each id up under a source view and stores the typed result in the matching
 * field; unbind later clears the same six fields and can run only once.
 */
package com.belrebex.qoffice.biz.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.hwm.R;

public class ScheduleSimpleDetailActivity_ViewBinding implements Unbinder {
  private ScheduleSimpleDetailActivity target;

  @UiThread
  public ScheduleSimpleDetailActivity_ViewBinding(ScheduleSimpleDetailActivity target) {
    // Uses the window's decor view as the source, so ids are looked up across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleSimpleDetailActivity_ViewBinding(ScheduleSimpleDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarView'", AvatarImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mNameTv'", TextView.class);
    target.mScheduleTimeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'mScheduleTimeTv'", TextView.class);
    target.mDepartmentTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.department, "field 'mDepartmentTv'", TextView.class);
    target.mScheduleContentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'mScheduleContentTv'", TextView.class);
    target.mScheduleRecordView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.record, "field 'mScheduleRecordView'", RecordProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleSimpleDetailActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.mAvatarView = null;
    target.mNameTv = null;
    target.mScheduleTimeTv = null;
    target.mDepartmentTv = null;
    target.mScheduleContentTv = null;
    target.mScheduleRecordView = null;
  }
}
