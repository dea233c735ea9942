/*
 * Connects CreateTeamActivity's fields and click handlers to its layout. The constructor finds
 * each required view by id, casts it into the matching target field, and wires both selection rows
 * to onItemClick through debounced listeners. The two row views are kept in fields so unbind can
 * detach their listeners later. unbind clears the target reference first, so a second call throws
 * IllegalStateException. It then nulls the bound fields and removes the listeners.
 */
package com.belrebex.qoffice.biz.open.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.uban.R;

public class CreateTeamActivity_ViewBinding implements Unbinder {
  private CreateTeamActivity target;

  /**
   * The area row, kept only so unbind can remove its click listener.
   */
  private View view7f090434;

  private View view7f090435;

  @UiThread
  public CreateTeamActivity_ViewBinding(CreateTeamActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTeamActivity_ViewBinding(final CreateTeamActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws when the id is missing or the view has another
    // type; the quoted text names the field in that message.
    target.mEdtTeamName = Utils.findRequiredViewAsType(source, R.id.edt_team_name, "field 'mEdtTeamName'", EditText.class);
    target.mTxtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'mTxtArea'", TextView.class);
    target.mTxtIndustry = Utils.findRequiredViewAsType(source, R.id.txt_industry, "field 'mTxtIndustry'", TextView.class);
    target.mSelectMemberView = Utils.findRequiredViewAsType(source, R.id.smv_member, "field 'mSelectMemberView'", SelectMemberView.class);
    target.mBtnCreateTeam = Utils.findRequiredViewAsType(source, R.id.btn_create_team, "field 'mBtnCreateTeam'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_select_area, "method 'onItemClick'");
    view7f090434 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one's reset runs,
    // so a quick double tap calls onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_industry, "method 'onItemClick'");
    view7f090435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTeamActivity target = this.target;
    // Nulling target before anything else makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtTeamName = null;
    target.mTxtArea = null;
    target.mTxtIndustry = null;
    target.mSelectMemberView = null;
    target.mBtnCreateTeam = null;

    view7f090434.setOnClickListener(null);
    view7f090434 = null;
    view7f090435.setOnClickListener(null);
    view7f090435 = null;
  }
}
