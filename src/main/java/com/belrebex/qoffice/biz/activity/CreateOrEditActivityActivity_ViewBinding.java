/*
 * Connects CreateOrEditActivityActivity to its layout using Butter Knife helpers. The constructor
 * finds each required view under a root view, casts it to the declared widget type and stores it
 * in the activity's field. It also routes clicks on the back, right-hand text and add-attachment
 * views to the activity's single onClick. Those three clickable views are also kept here so unbind
 * can later detach their listeners. unbind may run only once, and afterwards the activity's view
 * fields are null.
 */
package com.belrebex.qoffice.biz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.CommonItemView;

public class CreateOrEditActivityActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind clears it so a repeated unbind call can be detected.
   */
  private CreateOrEditActivityActivity target;

  /**
   * Back view, kept only so unbind can remove the click listener that holds a reference to target.
   */
  private View view2131296612;

  /**
   * Right-hand text view, kept only so unbind can remove its click listener.
   */
  private View view2131300459;

  /**
   * Add-attachment view, kept only so unbind can remove its click listener.
   */
  private View view2131296349;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  @UiThread
  public CreateOrEditActivityActivity_ViewBinding(CreateOrEditActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is missing under source or the view
   * has the wrong type, so a layout change that drops or retypes one of these views fails here at
   * binding time.
   */
  @UiThread
  public CreateOrEditActivityActivity_ViewBinding(final CreateOrEditActivityActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where the view also gets a listener, because
    // the untyped reference is reused for setOnClickListener and stored for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'onClick'");
    target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
    view2131296612 = view;
    // The debounced listener drops clicks that arrive while an earlier debounced click is still
    // pending, then passes the view to onClick, which must tell the three clickable views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    // Ids come from several R classes (the imported one, uban and mail), but all are looked up in
    // the same source tree, so each id only has to exist in the inflated layout.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, com.belrebex.uban.R.id.right_tv, "field 'rightTv'", TextView.class);
    view2131300459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.typeTitleTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.type_title_tv, "field 'typeTitleTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.typeArrowIv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.type_arrow_iv, "field 'typeArrowIv'", FontIcon.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.type_layout, "field 'typeLayout'", RelativeLayout.class);
    target.titleEt = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.title_et, "field 'titleEt'", EditText.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.contentEt = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.content_et, "field 'contentEt'", SmileEditText.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.add_attach_tv, "field 'addAttachTv' and method 'onClick'");
    target.addAttachTv = Utils.castView(view, com.belrebex.uban.R.id.add_attach_tv, "field 'addAttachTv'", TextView.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
    target.attachFileLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.attach_file_layout, "field 'attachFileLayout'", LinearLayout.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.startTimeLayout = Utils.findRequiredViewAsType(source, R.id.start_time_layout, "field 'startTimeLayout'", LinearLayout.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.endTimeLayout = Utils.findRequiredViewAsType(source, R.id.end_time_layout, "field 'endTimeLayout'", LinearLayout.class);
    target.signTimeTv = Utils.findRequiredViewAsType(source, R.id.sign_time_tv, "field 'signTimeTv'", TextView.class);
    target.signTimeLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.sign_time_layout, "field 'signTimeLayout'", LinearLayout.class);
    target.departmentTv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'departmentTv'", TextView.class);
    target.departmentLayout = Utils.findRequiredViewAsType(source, R.id.department_layout, "field 'departmentLayout'", LinearLayout.class);
    target.recorderView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.recorder_view, "field 'recorderView'", SelectMemberView.class);
    target.personLimitEt = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.person_limit_et, "field 'personLimitEt'", EditText.class);
    target.personLimitLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.person_limit_layout, "field 'personLimitLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.location_layout, "field 'locationLayout'", CommonItemView.class);
    target.departmentNumTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.department_num_tv, "field 'departmentNumTv'", TextView.class);
    target.locationSignLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.location_sign_layout, "field 'locationSignLayout'", RelativeLayout.class);
    target.locationSignSbtn = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.location_sign_sbtn, "field 'locationSignSbtn'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field first, so a second unbind throws
    // IllegalStateException instead of running again.
    CreateOrEditActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once unbinding is done.
    target.backFi = null;
    target.titleTv = null;
    target.rightTv = null;
    target.typeTitleTv = null;
    target.typeTv = null;
    target.typeArrowIv = null;
    target.typeLayout = null;
    target.titleEt = null;
    target.titleLayout = null;
    target.contentEt = null;
    target.addAttachTv = null;
    target.inputLayout = null;
    target.attachFileLayout = null;
    target.startTimeTv = null;
    target.startTimeLayout = null;
    target.endTimeTv = null;
    target.endTimeLayout = null;
    target.signTimeTv = null;
    target.signTimeLayout = null;
    target.departmentTv = null;
    target.departmentLayout = null;
    target.recorderView = null;
    target.personLimitEt = null;
    target.personLimitLayout = null;
    target.scrollView = null;
    target.locationLayout = null;
    target.departmentNumTv = null;
    target.locationSignLayout = null;
    target.locationSignSbtn = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // anonymous listener; the stored views are then cleared, and these fields exist only for this
    // step.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131300459.setOnClickListener(null);
    view2131300459 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
