/*
 * Connects an InputPhoneActivity to its views and click handlers. The constructor looks up each
 * required view under a root view and stores it in the activity's fields. It also attaches
 * debounced click listeners that call next, clickService or clickPerson on the activity. The three
 * view fields keep the clickable views so that unbind can detach their listeners. Unbind may run
 * only once after construction: a second call finds the target already cleared and throws.
 */
package com.belrebex.qoffice.biz.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.uban.R;

public class InputPhoneActivity_ViewBinding implements Unbinder {
  private InputPhoneActivity target;

  private View view2131299945;

  private View view2131300810;

  private View view2131300142;

  @UiThread
  public InputPhoneActivity_ViewBinding(InputPhoneActivity target) {
    // The one-argument form uses the window's decor view as the lookup root, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPhoneActivity_ViewBinding(final InputPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id fails the binding instead of leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title'", TitleTopBar.class);
    // The next_step id is taken from a different R class than the other views.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.next_step, "field 'mNextView' and method 'next'");
    target.mNextView = view;
    view2131299945 = view;
    // The debouncing listener lets a quick double tap reach next only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'mPhoneView'", NoneEmojiEditText.class);
    target.mClearView = Utils.findRequiredView(source, R.id.clear_phone_number, "field 'mClearView'");
    target.inputPhoneText1 = Utils.findRequiredViewAsType(source, R.id.input_phone_text1, "field 'inputPhoneText1'", TextView.class);
    target.inputPhoneText2 = Utils.findRequiredViewAsType(source, R.id.input_phone_text2, "field 'inputPhoneText2'", LinearLayout.class);
    target.inputPhoneText3 = Utils.findRequiredViewAsType(source, R.id.input_phone_text3, "field 'inputPhoneText3'", TextView.class);
    target.inputPhoneText4 = Utils.findRequiredViewAsType(source, R.id.input_phone_text4, "field 'inputPhoneText4'", TextView.class);
    // The service_agreement view is only listened to and is never stored on the target.
    view = Utils.findRequiredView(source, R.id.service_agreement, "method 'clickService'");
    view2131300810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickService();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_agreement, "method 'clickPerson'");
    view2131300142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPerson();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPhoneActivity target = this.target;
    // A repeated unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mNextView = null;
    target.mPhoneView = null;
    target.mClearView = null;
    target.inputPhoneText1 = null;
    target.inputPhoneText2 = null;
    target.inputPhoneText3 = null;
    target.inputPhoneText4 = null;

    // The listeners are removed before the references are dropped, so these views stop holding
    // listeners that capture the activity.
    view2131299945.setOnClickListener(null);
    view2131299945 = null;
    view2131300810.setOnClickListener(null);
    view2131300810 = null;
    view2131300142.setOnClickListener(null);
    view2131300142 = null;
  }
}
