/*
 * Connects ChatJungeActivity's annotated fields and click methods to views under a given root.
 * Each required view is found by id and cast to the field's type. The five option rows and the
 * submit view get click listeners that call the matching target method. The clickable views are
 * also kept here so that unbind can detach their listeners. unbind clears every bound field and
 * may run only once.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class ChatJungeActivity_ViewBinding implements Unbinder {
  private ChatJungeActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View junge1View;
  private View junge2View;
  private View junge3View;
  private View junge4View;
  private View junge5View;
  private View submitView;

  /**
   * The one-argument form uses the window's decor view as root, so ids are searched across the
   * whole activity window.
   */
  @UiThread
  public ChatJungeActivity_ViewBinding(ChatJungeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatJungeActivity_ViewBinding(final ChatJungeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent or the view has another
    // type; the quoted text names the field in that message.
    target.junge1Duigou = Utils.findRequiredViewAsType(source, R.id.junge1_duigou, "field 'junge1Duigou'", FontIcon.class);
    target.junge2Duigou = Utils.findRequiredViewAsType(source, R.id.junge2_duigou, "field 'junge2Duigou'", FontIcon.class);
    target.junge3Duigou = Utils.findRequiredViewAsType(source, R.id.junge3_duigou, "field 'junge3Duigou'", FontIcon.class);
    target.junge4Duigou = Utils.findRequiredViewAsType(source, R.id.junge4_duigou, "field 'junge4Duigou'", FontIcon.class);
    target.junge5Duigou = Utils.findRequiredViewAsType(source, R.id.junge5_duigou, "field 'junge5Duigou'", FontIcon.class);
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.junge1, "field 'mJunge1' and method 'onJunge1Click'");
    target.mJunge1 = Utils.castView(view, R.id.junge1, "field 'mJunge1'", TextView.class);
    junge1View = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJunge1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.junge2, "field 'mJunge2' and method 'onJunge2Click'");
    target.mJunge2 = Utils.castView(view, R.id.junge2, "field 'mJunge2'", TextView.class);
    junge2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJunge2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.junge3, "field 'mJunge3' and method 'onJunge3Click'");
    target.mJunge3 = Utils.castView(view, R.id.junge3, "field 'mJunge3'", TextView.class);
    junge3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJunge3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.junge4, "field 'mJunge4' and method 'onJunge4Click'");
    target.mJunge4 = Utils.castView(view, R.id.junge4, "field 'mJunge4'", TextView.class);
    junge4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJunge4Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.junge5, "field 'mJunge5' and method 'onJunge5Click'");
    target.mJunge5 = Utils.castView(view, R.id.junge5, "field 'mJunge5'", TextView.class);
    junge5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJunge5Click();
      }
    });
    // The edit text only gets a field and no listener, so unbind nulls its field but has no
    // listener to remove.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.junge_content, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.junge_submit, "field 'mSubmitView' and method 'onSubmit'");
    // The submit view is stored both on the target and in submitView, so the target can use it and
    // unbind can detach it.
    target.mSubmitView = view;
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatJungeActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.junge1Duigou = null;
    target.junge2Duigou = null;
    target.junge3Duigou = null;
    target.junge4Duigou = null;
    target.junge5Duigou = null;
    target.mJunge1 = null;
    target.mJunge2 = null;
    target.mJunge3 = null;
    target.mJunge4 = null;
    target.mJunge5 = null;
    target.mEditText = null;
    target.mSubmitView = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // target activity.
    junge1View.setOnClickListener(null);
    junge1View = null;
    junge2View.setOnClickListener(null);
    junge2View = null;
    junge3View.setOnClickListener(null);
    junge3View = null;
    junge4View.setOnClickListener(null);
    junge4View = null;
    junge5View.setOnClickListener(null);
    junge5View = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
