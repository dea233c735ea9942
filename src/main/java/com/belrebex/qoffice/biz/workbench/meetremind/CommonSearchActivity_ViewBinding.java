/*
 * Fills CommonSearchActivity's list, letter index and check-all views by id after the parent
 * binding has filled its own fields. It also routes confirm button clicks to complete. unbind
 * clears these fields, detaches the click listener and then lets the parent clear its fields.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.im.SearchBaseActivity_ViewBinding;

public class CommonSearchActivity_ViewBinding extends SearchBaseActivity_ViewBinding {
  private CommonSearchActivity target;

  /**
   * Confirm button, kept so that its listener can be removed on unbind.
   */
  private View view2131296747;

  @UiThread
  public CommonSearchActivity_ViewBinding(CommonSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonSearchActivity_ViewBinding(final CommonSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mLetterView = Utils.findRequiredViewAsType(source, R.id.letter, "field 'mLetterView'", LetterView.class);
    target.mCheckAllLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.checkbox_layout, "field 'mCheckAllLayout'");
    target.mCheckALl = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckALl'", CheckBox.class);
    view2131296747 = Utils.findRequiredView(source, com.belrebex.uban.R.id.btn_confirm, "method 'complete'");
    // Clicks go through a debouncing listener, so rapid repeat taps are dropped instead of calling
    // complete again.
    view2131296747.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.complete();
      }
    });
  }

  @Override
  public void unbind() {
    CommonSearchActivity target = this.target;
    // Unbinding twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mLetterView = null;
    target.mCheckAllLayout = null;
    target.mCheckALl = null;

    view2131296747.setOnClickListener(null);
    view2131296747 = null;

    // The parent's fields are cleared last, after this class's own.
    super.unbind();
  }
}
