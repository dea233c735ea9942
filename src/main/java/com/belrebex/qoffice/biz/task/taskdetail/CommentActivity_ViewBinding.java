/*
 * Connects CommentActivity to its layout: the constructor looks up seven views and stores them in
 * the activity's fields, then attaches debounced click listeners to five views. Four of those
 * listeners forward to the activity's onClick and one forwards to handleKeyboard. Each view that
 * gets a listener is also kept in a field of this binding, so unbind can detach those listeners
 * and null the activity's fields. unbind may run only once after construction.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to detect a second call.
   */
  private CommentActivity target;

  /**
   * Views holding click listeners, kept only so unbind can remove those listeners.
   */
  private View view2131296612;

  private View view2131296746;

  private View view2131296779;

  private View view2131296754;

  private View view2131300714;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent from the source, so a
    // layout that drops one of these ids fails at construction.
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'mEdtContent'", EditText.class);
    target.mLlAttachment = Utils.findRequiredViewAsType(source, R.id.ll_attachment, "field 'mLlAttachment'", LinearLayout.class);
    target.mRlCountHint = Utils.findRequiredView(source, R.id.rl_count_hint, "field 'mRlCountHint'");
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'mTextCount'", TextView.class);
    target.mDividerAttach = Utils.findRequiredView(source, R.id.divider_attach, "field 'mDividerAttach'");
    // The title, back and search-area ids come from the com.belrebex.hwm resource class, not the
    // app's own R.
    target.title = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field 'title'", TextView.class);
    // btn_complete is both a field and a click target, so it is looked up once as a plain View and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", TextView.class);
    view2131296746 = view;
    // The debouncing listener drops further clicks until a posted re-enable runs on the main
    // thread, so a burst of taps reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'onClick'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_picture, "method 'onClick'");
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_disk, "method 'onClick'");
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Tapping second_rela calls handleKeyboard, not onClick, and passes no view.
    view = Utils.findRequiredView(source, R.id.second_rela, "method 'handleKeyboard'");
    view2131300714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleKeyboard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind throws here instead of failing later on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtContent = null;
    target.mLlAttachment = null;
    target.mRlCountHint = null;
    target.mTextCount = null;
    target.mDividerAttach = null;
    target.title = null;
    target.btnComplete = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131300714.setOnClickListener(null);
    view2131300714 = null;
  }
}
