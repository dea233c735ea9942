/*
 * Connects CreateOrRenameActivity's @BindView fields and its @OnClick method to views in the
 * layout. The constructor looks up each required view by id, stores it in the activity, and gives
 * btnRight and icon_del a DebouncingOnClickListener that forwards to onViewClicked. unbind clears
 * those fields and listeners and may run only once.
 */
package com.belrebex.qoffice.biz.clouddisk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.uban.R;

public class CreateOrRenameActivity_ViewBinding implements Unbinder {
  private CreateOrRenameActivity target;

  /**
   * Kept so unbind can remove the click listeners from these views.
   */
  private View btnRightView;
  private View iconDelView;

  @UiThread
  public CreateOrRenameActivity_ViewBinding(CreateOrRenameActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrRenameActivity_ViewBinding(final CreateOrRenameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'topBar'", TitleTopBar.class);
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, com.belrebex.hwm.R.id.btnRight, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", NoneEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.icon_del, "field 'iconDel' and method 'onViewClicked'");
    target.iconDel = Utils.castView(view, R.id.icon_del, "field 'iconDel'", ImageView.class);
    iconDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrRenameActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.btnRight = null;
    target.etName = null;
    target.iconDel = null;

    // Removing the listeners stops clicks from reaching the activity once its fields are cleared.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    iconDelView.setOnClickListener(null);
    iconDelView = null;
  }
}
