/*
 * Binds the compose screen's views into MailWriteActivity fields by resource ID and clears them
 * again in unbind. Unlike the outbox screen's binding, it attaches no listeners, so unbind only
 * has to null the fields. Every lookup is required: a missing ID or a view of the wrong type fails
 * during construction, and the error names the field through its description string.
 */
package com.belrebex.mail.activity.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.textview.EolConvertingEditText;
import com.belrebex.mail.R;
import com.belrebex.mail.other.ItemWriteMailContacts;
import com.belrebex.mail.other.MailWebView;

public class MailWriteActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the already-unbound marker.
   */
  private MailWriteActivity target;

  @UiThread
  public MailWriteActivity_ViewBinding(MailWriteActivity target) {
    // Takes the decor view as the root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailWriteActivity_ViewBinding(MailWriteActivity target, View source) {
    this.target = target;

    // Top bar: the title, the account toggle and the right-hand button.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.switchingAccount = Utils.findRequiredViewAsType(source, R.id.switching_account, "field 'switchingAccount'", ToggleButton.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", RelativeLayout.class);
    // Recipient rows: the TO editor, then the CC/BCC summary label, its container and the count
    // text, then the separate CC and BCC contact editors and the llMailWriteCcBcc layout.
    target.itemMailWriteTo = Utils.findRequiredViewAsType(source, R.id.item_mail_write_to, "field 'itemMailWriteTo'", ItemWriteMailContacts.class);
    target.tvMailWriteCcBcc = Utils.findRequiredViewAsType(source, R.id.tv_mail_write_cc_bcc, "field 'tvMailWriteCcBcc'", TextView.class);
    // Bound as a plain View, so no type check is made for this view.
    target.tvMailWriteCcBccLayout = Utils.findRequiredView(source, R.id.layout_tv_mail_write_cc_bcc, "field 'tvMailWriteCcBccLayout'");
    target.ccbccPeopleSizeTv = Utils.findRequiredViewAsType(source, R.id.cc_bcc_people_size_tv, "field 'ccbccPeopleSizeTv'", TextView.class);
    target.itemMailWriteCc = Utils.findRequiredViewAsType(source, R.id.item_mail_write_cc, "field 'itemMailWriteCc'", ItemWriteMailContacts.class);
    target.itemMailWriteBcc = Utils.findRequiredViewAsType(source, R.id.item_mail_write_bcc, "field 'itemMailWriteBcc'", ItemWriteMailContacts.class);
    target.llMailWriteCcBcc = Utils.findRequiredViewAsType(source, R.id.ll_mail_write_cc_bcc, "field 'llMailWriteCcBcc'", LinearLayout.class);
    // Subject field, then the attachment icon, the add button and the attachView layout.
    target.etMailWriteSubject = Utils.findRequiredViewAsType(source, R.id.et_mail_write_subject, "field 'etMailWriteSubject'", EditText.class);
    target.attachmentImg = Utils.findRequiredViewAsType(source, R.id.attachment_img, "field 'attachmentImg'", TextView.class);
    target.attachmentAdd = Utils.findRequiredViewAsType(source, R.id.attachment_add, "field 'attachmentAdd'", TextView.class);
    target.attachView = Utils.findRequiredViewAsType(source, R.id.tv_mail_detail_attachment_view, "field 'attachView'", LinearLayout.class);
    // Body and signature use EolConvertingEditText rather than EditText, and the typed lookup
    // checks that the layout declares that class.
    target.etMailWriteContent = Utils.findRequiredViewAsType(source, R.id.et_mail_write_content, "field 'etMailWriteContent'", EolConvertingEditText.class);
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'etSignature'", EolConvertingEditText.class);
    // MailWebView and the reply layout.
    target.wvMailWrite = Utils.findRequiredViewAsType(source, R.id.wv_mail_write, "field 'wvMailWrite'", MailWebView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", LinearLayout.class);
    // Attachment section: the CheckBox switch, its title bar, the attachments layout and the count
    // title.
    target.switchingAttachment = Utils.findRequiredViewAsType(source, R.id.switching_attachment, "field 'switchingAttachment'", CheckBox.class);
    target.attachmentsTitle = Utils.findRequiredViewAsType(source, R.id.attachments_title, "field 'attachmentsTitle'", RelativeLayout.class);
    target.attachments = Utils.findRequiredViewAsType(source, R.id.attachments, "field 'attachments'", LinearLayout.class);
    target.attachmentCountTitle = Utils.findRequiredViewAsType(source, R.id.attachment_count_title, "field 'attachmentCountTitle'", TextView.class);
    // A separate TO text label, its container bound as a plain View, and the people-count text.
    target.tvItemMailWriteTo = Utils.findRequiredViewAsType(source, R.id.tv_item_mail_write_to, "field 'tvItemMailWriteTo'", TextView.class);
    target.layoutItemMailWriteTo = Utils.findRequiredView(source, R.id.layout_item_mail_write_to, "field 'layoutItemMailWriteTo'");
    target.peopleSizeTv = Utils.findRequiredViewAsType(source, R.id.people_size_tv, "field 'peopleSizeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailWriteActivity target = this.target;
    // Rejects a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 26 fields bound in the constructor, in the same order, so the activity keeps no
    // view references through them.
    target.title = null;
    target.switchingAccount = null;
    target.btnRight = null;
    target.topBar = null;
    target.itemMailWriteTo = null;
    target.tvMailWriteCcBcc = null;
    target.tvMailWriteCcBccLayout = null;
    target.ccbccPeopleSizeTv = null;
    target.itemMailWriteCc = null;
    target.itemMailWriteBcc = null;
    target.llMailWriteCcBcc = null;
    target.etMailWriteSubject = null;
    target.attachmentImg = null;
    target.attachmentAdd = null;
    target.attachView = null;
    target.etMailWriteContent = null;
    target.etSignature = null;
    target.wvMailWrite = null;
    target.reply = null;
    target.switchingAttachment = null;
    target.attachmentsTitle = null;
    target.attachments = null;
    target.attachmentCountTitle = null;
    target.tvItemMailWriteTo = null;
    target.layoutItemMailWriteTo = null;
    target.peopleSizeTv = null;
  }
}
