/*
 * Connects PersonRemarkActivity to its layout. The constructor finds the editor, the length hint
 * and the save button in the source view, assigns them to the activity's fields, and routes save
 * clicks to clickSave. unbind clears the fields and detaches the listener.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class PersonRemarkActivity_ViewBinding implements Unbinder {
  private PersonRemarkActivity target;

  /**
   * Keeps the save view so unbind can remove its click listener after the field is cleared.
   */
  private View view2131300605;

  @UiThread
  public PersonRemarkActivity_ViewBinding(PersonRemarkActivity target) {
    // With no explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonRemarkActivity_ViewBinding(final PersonRemarkActivity target, View source) {
    this.target = target;

    View view;
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.content, "field 'mInputEt'", EditText.class);
    target.mTextLengthTips = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.textnumbertips, "field 'mTextLengthTips'", TextView.class);
    // Looked up once as a plain view because it backs both the mSaveTv field and the clickSave
    // handler.
    view = Utils.findRequiredView(source, R.id.save, "field 'mSaveTv' and method 'clickSave'");
    target.mSaveTv = Utils.castView(view, R.id.save, "field 'mSaveTv'", TextView.class);
    view2131300605 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonRemarkActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputEt = null;
    target.mTextLengthTips = null;
    target.mSaveTv = null;

    view2131300605.setOnClickListener(null);
    view2131300605 = null;
  }
}
