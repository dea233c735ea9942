/*
 * Binds SelectMemberActivity's list, letter index, select-all row and checkbox from a view tree,
 * and wires the confirm button to complete(), on top of the bindings made by the
 * SearchBaseActivity binder. unbind reverses this: it nulls the fields, detaches the click
 * listener, and then lets the superclass clear its own bindings. A second unbind call throws.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.hwm.R;

public class SelectMemberActivity_ViewBinding extends SearchBaseActivity_ViewBinding {
  private SelectMemberActivity target;

  /**
   * Kept so unbind can remove the click listener from the confirm button.
   */
  private View view2131296747;

  @UiThread
  public SelectMemberActivity_ViewBinding(SelectMemberActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMemberActivity_ViewBinding(final SelectMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookups throw if an id is absent or has the wrong type, naming the field in the
    // message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class
    );
    target.mLetterView = Utils.findRequiredViewAsType(source, R.id.letter, "field 'mLetterView'", LetterView.class
    );
    target.mCheckAllLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.checkbox_layout, "field 'mCheckAllLayout'"
    );
    target.mCheckALl = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckALl'", CheckBox.class
    );
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.btn_confirm, "method 'complete'"
    );
    view2131296747 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks does not run
    // complete() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
  }

  @Override
  public void unbind() {
    SelectMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mLetterView = null;
    target.mCheckAllLayout = null;
    target.mCheckALl = null;

    view2131296747.setOnClickListener(null);
    view2131296747 = null;

    super.unbind();
  }
}
