/*
 * Looks up each view the mail detail screen uses from a root view and stores it in the matching
 * field of the MailDetailActivity, then sets all those fields back to null on unbind. The
 * one-argument constructor passes the window's decor view to the two-argument constructor, which
 * does every lookup in one pass. Each lookup fails at bind time if its id is absent from the
 * layout, and each typed lookup also fails if the view has another class. Unbinding is allowed
 * once: the target reference is cleared first, so a second call throws.
 */
package com.belrebex.mail.activity.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.ScrollListView;
import com.belrebex.mail.R;
import com.belrebex.mail.other.MailWebView;
import com.belrebex.mail.other.NonLockingScrollView;

public class MailDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that bindings were
   * already cleared.
   */
  private MailDetailActivity target;

  @UiThread
  public MailDetailActivity_ViewBinding(MailDetailActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's layout can
    // be found. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailDetailActivity_ViewBinding(MailDetailActivity target, View source) {
    this.target = target;

    // Untyped lookups store a plain View. The quoted text names the field in the error raised when
    // the id is not found in the layout.
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    // Typed lookups also cast to the given class, so a view with this id but another type is
    // reported here rather than at its first use.
    target.progressMail = Utils.findRequiredViewAsType(source, R.id.progressMail, "field 'progressMail'", ProgressBar.class);
    target.tvMailDetailSubject = Utils.findRequiredViewAsType(source, R.id.tv_mail_detail_subject, "field 'tvMailDetailSubject'", TextView.class);
    target.tvMailDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_mail_detail_time, "field 'tvMailDetailTime'", TextView.class);
    target.tvMailDetailAttachmentTop = Utils.findRequiredViewAsType(source, R.id.tv_mail_detail_attachment_top, "field 'tvMailDetailAttachmentTop'", TextView.class);
    target.tvMailDetailAttachmentTopFont = Utils.findRequiredViewAsType(source, R.id.tv_mail_detail_attachment_top_font, "field 'tvMailDetailAttachmentTopFont'", FontIcon.class);
    target.tvMailDetailSend = Utils.findRequiredViewAsType(source, R.id.tv_mail_detail_send, "field 'tvMailDetailSend'", TextView.class);
    target.tvMailDetailAllPeople = Utils.findRequiredViewAsType(source, R.id.tv_mail_detail_all_people, "field 'tvMailDetailAllPeople'", TextView.class);
    target.mailDetailWebview = Utils.findRequiredViewAsType(source, R.id.mail_detail_webview, "field 'mailDetailWebview'", MailWebView.class);
    target.tvMailDetailAttachmentBottom = Utils.findRequiredViewAsType(source, R.id.tv_mail_detail_attachment_bottom, "field 'tvMailDetailAttachmentBottom'", TextView.class);
    target.lvMailDetailAttachment = Utils.findRequiredViewAsType(source, R.id.lv_mail_detail_attachment, "field 'lvMailDetailAttachment'", ScrollListView.class);
    target.llAttachment = Utils.findRequiredViewAsType(source, R.id.ll_attachment, "field 'llAttachment'", LinearLayout.class);
    target.detailScrollview = Utils.findRequiredViewAsType(source, R.id.detail_scrollview, "field 'detailScrollview'", NonLockingScrollView.class);
    target.etMailDetailRestore = Utils.findRequiredViewAsType(source, R.id.et_mail_detail_restore, "field 'etMailDetailRestore'", EditText.class);
    target.quickSend = Utils.findRequiredViewAsType(source, R.id.quick_send, "field 'quickSend'", Button.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.webViewDivider = Utils.findRequiredView(source, R.id.webview_divider, "field 'webViewDivider'");
    // The action and bar views are bound as plain View and get no click listener in this class.
    target.actionPhone = Utils.findRequiredView(source, R.id.action_phone, "field 'actionPhone'");
    target.actionChat = Utils.findRequiredView(source, R.id.action_chat, "field 'actionChat'");
    target.actionYouban = Utils.findRequiredView(source, R.id.action_youban, "field 'actionYouban'");
    target.barReplyQuick = Utils.findRequiredView(source, R.id.reply_quick, "field 'barReplyQuick'");
    target.barSetUnread = Utils.findRequiredView(source, R.id.set_unread, "field 'barSetUnread'");
    target.barReplyOrForward = Utils.findRequiredView(source, R.id.reply_or_forward, "field 'barReplyOrForward'");
    target.barDeleteMail = Utils.findRequiredView(source, R.id.delete_mail, "field 'barDeleteMail'");
    target.schedule_mail = Utils.findRequiredView(source, R.id.schedule_mail, "field 'schedule_mail'");
    target.tv_mail_detail_star = Utils.findRequiredViewAsType(source, R.id.tv_mail_detail_star, "field 'tv_mail_detail_star'", ImageView.class);
    target.nextMail = Utils.findRequiredViewAsType(source, R.id.nextMail, "field 'nextMail'", FontIcon.class);
    target.fontMail = Utils.findRequiredViewAsType(source, R.id.fontMail, "field 'fontMail'", FontIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so the fields can still be
    // cleared afterwards.
    MailDetailActivity target = this.target;
    // Rejects a second unbind, because this.target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set to null here, so the activity holds no view
    // from the layout after unbinding.
    target.topBar = null;
    target.progressMail = null;
    target.tvMailDetailSubject = null;
    target.tvMailDetailTime = null;
    target.tvMailDetailAttachmentTop = null;
    target.tvMailDetailAttachmentTopFont = null;
    target.tvMailDetailSend = null;
    target.tvMailDetailAllPeople = null;
    target.mailDetailWebview = null;
    target.tvMailDetailAttachmentBottom = null;
    target.lvMailDetailAttachment = null;
    target.llAttachment = null;
    target.detailScrollview = null;
    target.etMailDetailRestore = null;
    target.quickSend = null;
    target.bottomLine = null;
    target.webViewDivider = null;
    target.actionPhone = null;
    target.actionChat = null;
    target.actionYouban = null;
    target.barReplyQuick = null;
    target.barSetUnread = null;
    target.barReplyOrForward = null;
    target.barDeleteMail = null;
    target.schedule_mail = null;
    target.tv_mail_detail_star = null;
    target.nextMail = null;
    target.fontMail = null;
  }
}
