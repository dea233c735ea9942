/*
 * Binds each annotated view field of NewCreateActivity to its view inside a source view, after the
 * base binding has bound its own fields, and clears them again on unbind. The one-argument
 * constructor uses the window's decor view as the source, and findRequiredViewAsType fails if an
 * id is missing or its view has another type.
 */
package com.belrebex.qoffice.biz.document;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.uban.R;

public class NewCreateActivity_ViewBinding extends BaseUploadAttachmentActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks this binding as released.
   */
  private NewCreateActivity target;

  @UiThread
  public NewCreateActivity_ViewBinding(NewCreateActivity target) {
    // The decor view must already hold the layout, which onCreate sets before calling
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCreateActivity_ViewBinding(NewCreateActivity target, View source) {
    // The base binding runs first, so the inherited fields are bound before these.
    super(target, source);

    this.target = target;

    target.whetherGiveOtherSb = Utils.findRequiredViewAsType(source, R.id.whether_give_other_sb, "field 'whetherGiveOtherSb'", SwitchButton.class);
    target.documentPeopleCl = Utils.findRequiredViewAsType(source, R.id.document_people_cl, "field 'documentPeopleCl'", ConstraintLayout.class);
    target.signItRg = Utils.findRequiredViewAsType(source, R.id.sign_it_rg, "field 'signItRg'", RadioGroup.class);
    target.extraUrgentRb = Utils.findRequiredViewAsType(source, R.id.extra_urgent_rb, "field 'extraUrgentRb'", RadioButton.class);
    target.UrgentRb = Utils.findRequiredViewAsType(source, R.id.urgent_rb, "field 'UrgentRb'", RadioButton.class);
    target.generalRb = Utils.findRequiredViewAsType(source, R.id.general_rb, "field 'generalRb'", RadioButton.class);
    target.nothingRb = Utils.findRequiredViewAsType(source, R.id.nothing_rb, "field 'nothingRb'", RadioButton.class);
    target.automaticAcquisitionTv = Utils.findRequiredViewAsType(source, R.id.automatic_acquisition_tv, "field 'automaticAcquisitionTv'", TextView.class);
    target.automaticAcquisitionNameTv = Utils.findRequiredViewAsType(source, R.id.automatic_acquisition_name_tv, "field 'automaticAcquisitionNameTv'", EditText.class);
    target.saveBt = Utils.findRequiredViewAsType(source, R.id.save_bt, "field 'saveBt'", TextView.class);
    target.documentYesOrNoCl = Utils.findRequiredViewAsType(source, R.id.document_yesOrno_cl, "field 'documentYesOrNoCl'", ConstraintLayout.class);
    // This id comes from a different R class than the others, so the layout must contain a view
    // with that resource id.
    target.member1AvatarView = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.member1_avatar_view, "field 'member1AvatarView'", AvatarImageView.class);
    target.pleaseCheckTv = Utils.findRequiredViewAsType(source, R.id.please_check_tv, "field 'pleaseCheckTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewCreateActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.whetherGiveOtherSb = null;
    target.documentPeopleCl = null;
    target.signItRg = null;
    target.extraUrgentRb = null;
    target.UrgentRb = null;
    target.generalRb = null;
    target.nothingRb = null;
    target.automaticAcquisitionTv = null;
    target.automaticAcquisitionNameTv = null;
    target.saveBt = null;
    target.documentYesOrNoCl = null;
    target.member1AvatarView = null;
    target.pleaseCheckTv = null;

    // This class's fields are cleared before the base class clears its own, the reverse of the
    // binding order.
    super.unbind();
  }
}
