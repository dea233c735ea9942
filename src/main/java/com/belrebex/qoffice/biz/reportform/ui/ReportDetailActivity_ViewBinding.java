/*
 * Connects ReportDetailActivity's views and click handlers. The one-argument constructor uses the
 * window's decor view as the root. The two-argument one looks up each view by id, assigns the
 * activity's fields, and attaches debouncing listeners that forward to setPosition, originalForm
 * and addComment. unbind reverses this and works only once.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  private ReportDetailActivity target;

  /**
   * The three click-target views are kept so unbind can remove their listeners.
   */
  private View view2131300459;

  private View view2131297916;

  private View view2131301422;

  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetailActivity_ViewBinding(final ReportDetailActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw IllegalStateException when the id is absent from source,
    // naming the field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.rv_list, "field 'mListView'", RecyclerView.class);
    // fi_comment serves both as the mFiComment field and as the setPosition click target, so one
    // lookup feeds both.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.fi_comment, "field 'mFiComment' and method 'setPosition'");
    target.mFiComment = Utils.castView(view, com.belrebex.uban.R.id.fi_comment, "field 'mFiComment'", FontIcon.class);
    view2131297916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPosition();
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.aiv_header, "field 'mAvatarImageView'", AvatarImageView.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.right_tv, "method 'originalForm'");
    view2131300459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.originalForm(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.tv_comment_publish, "method 'addComment'");
    view2131301422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addComment(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the IllegalStateException
    // above.
    this.target = null;

    target.mTvTitle = null;
    target.mListView = null;
    target.mFiComment = null;
    target.mTvCount = null;
    target.mAvatarImageView = null;

    // Removing each listener drops its reference to the activity held through the anonymous class.
    view2131297916.setOnClickListener(null);
    view2131297916 = null;
    view2131300459.setOnClickListener(null);
    view2131300459 = null;
    view2131301422.setOnClickListener(null);
    view2131301422 = null;
  }
}
