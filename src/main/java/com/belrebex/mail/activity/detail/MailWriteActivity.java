/*
 * Composes and sends a mail. The static starters pack an account, an action string and optional
 * recipients, body, subject, attachment paths or a message reference into an Intent. onCreate
 * binds the views, then initEvent maps the intent action to an Action and, for any non-compose
 * action, loads the source message. processSourceMessage and setWebContentReply then fill the
 * subject, recipients and quoted HTML from that message. Attachments from extras, pickers,
 * downloads or a forwarded message reach addAttachment, directly or through handlerPath, and
 * collect in mInsideAtt and the on-screen list. sendMail reads the three recipient fields, builds
 * a MimeMessage whose HTML joins the typed text, the signature and any quote, queues it through
 * MailManager and then flags the source message on a background thread.
 */
package com.belrebex.mail.activity.detail;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.LoaderManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fsck.k9.mail.Address;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Part;
import com.fsck.k9.mail.internet.MessageExtractor;
import com.fsck.k9.mail.internet.MimeMessage;
import com.fsck.k9.mail.internet.MimeMultipart;
import com.fsck.k9.mail.internet.TextBody;
import com.fsck.k9.mail.internet.MimeUtility;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.OkHttpUtil;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.eventbus.EventMail;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.thread.task.Callback;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.widget.textview.EolConvertingEditText;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.MessageReference;
import com.belrebex.mail.activity.detail.loader.AttachmentContentLoader;
import com.belrebex.mail.activity.detail.loader.AttachmentInfoLoader;
import com.belrebex.mail.activity.setup.AccountSetting;
import com.belrebex.mail.activity.setup.LoginForMailActivity;
import com.belrebex.mail.helper.HtmlConverter;
import com.belrebex.mail.helper.IdentityField;
import com.belrebex.mail.helper.IdentityHeaderParser;
import com.belrebex.mail.helper.MailUtils;
import com.belrebex.mail.helper.SendHelper;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.manager.MailSettingManager;
import com.belrebex.mail.message.InsertableHtmlContent;
import com.belrebex.mail.message.MessageBuilder;
import com.belrebex.mail.message.SimpleMessageFormat;
import com.belrebex.mail.other.ItemWriteMailContacts;
import com.belrebex.mail.other.MailWebView;
import com.belrebex.mail.store.AttachmentViewInfo;
import com.belrebex.mail.store.LocalMessage;
import com.belrebex.mail.store.LocalMessageExtractor;
import com.belrebex.mail.util.MatchUtil;
import com.belrebex.mail.vo.Attachment;
import com.belrebex.mail.vo.MessageViewInfo;
import com.belrebex.mail.vo.QuotedTextMode;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.model.MailAttachVo;
import com.belrebex.router.service.ContactService;
import com.belrebex.router.service.MailService;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;

/**
 * Activity用于新建、回复邮件
 *
 * @desc MailWriteActivity
 */
public class MailWriteActivity extends MailBaseActivity {

    /**
     * The mode the screen was opened in, chosen in initEvent from the intent action. It decides
     * which source-message fields processSourceMessage copies and whether the subject field keeps
     * touch focus. ACTION_ADDMESSAGEBODY only seeds the body text.
     */
    public enum Action {
        COMPOSE,
        REPLY,
        REPLY_ALL,
        FORWARD,
        EDIT_DRAFT,
        ACTION_ADDMESSAGEBODY
    }

    /**
     * Style handed to the MailUtils quoting helpers when the source message is quoted for a reply
     * or forward.
     */
    public enum QuoteStyle {
        PREFIX,
        HEADER
    }

    private final static String TAG = "MailWriteActivity";
    /**
     * Intent actions matched in initEvent. Any other or missing action falls back to COMPOSE.
     */
    private static final String ACTION_COMPOSE = "com.belrebex.mail.intent.action.COMPOSE";
    private static final String ACTION_REPLY = "com.belrebex.mail.intent.action.REPLY";
    private static final String ACTION_REPLY_ALL = "com.belrebex.mail.intent.action.REPLY_ALL";
    private static final String ACTION_FORWARD = "com.belrebex.mail.intent.action.FORWARD";
    private static final String ACTION_EDIT_DRAFT = "com.belrebex.mail.intent.action.EDIT_DRAFT";
    private static final String ACTION_ADDMESSAGEBODY = "com.belrebex.mail.intent.action.messagebody";

    private static final String EXTRA_ACCOUNT = "Account";
    private static final String EXTRA_MESSAGE_ATTACHMENT = "message_attachment";
    /**
     * Used two ways: as the starting body text for compose, and as the already-extracted body of
     * the source message for reply and forward.
     */
    private static final String EXTRA_MESSAGE_BODY = "messageBody";//直接在这个界面加一个bodytext
    /**
     * Carries a MessageReference; initEvent looks the message up by its folder name and uid.
     */
    private static final String EXTRA_MESSAGE_REFERENCE = "message_reference";
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_MESSAGE_ADDRESS_NAME = "message_address_name";
    private static final String EXTRA_MESSAGE_ADDRESS_MAIL = "message_address_mail";

    public static final String EXTRA_DELETE_MESSAGE_ID = "del_msg_id";

    /**
     * Serializable list of user uids; initEvent resolves them through ContactService into To
     * addresses.
     */
    private static final String EXTRA_MESSAGE_UID_LIST = "uidlist";


    public static final long INVALID_MESSAGE_ID = -1;
    public static final String IDENTITY_HEADER = "X-K9mail-Identity";
    /**
     * Bundle key under which mSourceMessageProcessed survives recreation.
     */
    private static final String STATE_KEY_SOURCE_MESSAGE_PROCED = "com.belrebex.mail.activity.MessageCompose.stateKeySourceMessageProced";

    //填写邮件的几个选项
    public static final int FIND_INSERTION_POINT_START_OF_STRING = 0;           // 插入点在某一个文件的首部
    /**
     * FIND_INSERTION_POINT_FIRST_GROUP is the capture group of the patterns below, which hold the
     * tag found in the text.
     */
    public static final int FIND_INSERTION_POINT_FIRST_GROUP = 1;
    /**
     * These fragments together form a UTF-8 HTML 4.0 Transitional document shell: an opening html
     * tag with doctype, a head with a content-type meta, and a closing tag.
     */
    public static final String FIND_INSERTION_POINT_HTML_CONTENT = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\r\n<html>";
    public static final String FIND_INSERTION_POINT_HEAD_CONTENT = "<head><meta content=\"text/html; charset=utf-8\" http-equiv=\"Content-Type\"></head>";
    public static final String FIND_INSERTION_POINT_HTML_END_CONTENT = "</html>";
    /**
     * Each pattern matches the whole text with DOTALL and case-insensitive flags and captures one
     * tag. The start patterns stop lazily at the first opening html, head or body tag, bare or
     * with attributes, while the end patterns are greedy, so they capture the last closing tag.
     * For example, in "<HTML lang=en><body>x</body></html>" FIND_INSERTION_POINT_HTML captures
     * "<HTML lang=en>".
     */
    public static final Pattern FIND_INSERTION_POINT_HTML = Pattern.compile("(?si:.*?(<html(?:>|\\s+[^>]*>)).*)");
    public static final Pattern FIND_INSERTION_POINT_HEAD = Pattern.compile("(?si:.*?(<head(?:>|\\s+[^>]*>)).*)");
    public static final Pattern FIND_INSERTION_POINT_BODY = Pattern.compile("(?si:.*?(<body(?:>|\\s+[^>]*>)).*)");
    public static final Pattern FIND_INSERTION_POINT_HTML_END = Pattern.compile("(?si:.*(</html>).*?)");
    public static final Pattern FIND_INSERTION_POINT_BODY_END = Pattern.compile("(?si:.*(</body>).*?)");
    public static final String DEFAULT_QUOTE_PREFIX = ">";
    /**
     * Matches a leading "AW" followed by a colon or a whitespace character and then any further
     * whitespace, ignoring case. For example, it matches "aw: " at the start of "aw: Hi".
     */
    public static final Pattern PREFIX = Pattern.compile("^AW[:\\s]\\s*", Pattern.CASE_INSENSITIVE);
    public static final int QUOTE_BUFFER_LENGTH = 512;              // amount of extra buffer to allocate to accommodate quoting headers or prefixes
    private static final int REPLY_WRAP_LINE_WIDTH = 72;

    private SimpleMessageFormat mQuotedTextFormat;
    private QuoteStyle mQuoteStyle;

    /**
     * Request code used by startActionEditDraft, so the caller gets a result back when the draft
     * screen closes.
     */
    public static final int RE_EDIT_FOR_RESULT = 1000;


    /**
     * onActivityResult reads results with this code through selectDiskFileData. Every other
     * request code is passed to getSelectFileData.
     */
    private static final int ACTIVITY_REQUEST_PICK_ATTACHMENT = 1;
    private static final int CODE_SELECT_DISK = 101;

    public static final int CODE_ADD_PERSON_TO = 112;
    public static final int CODE_ADD_PERSON_CC = 113;
    public static final int CODE_ADD_PERSON_BCC = 114;

    /**
     * Handed to showAddAttachmentDialog together with ACTIVITY_REQUEST_PICK_ATTACHMENT when the
     * attach button is pressed.
     */
    public static final int MAIL_UPLOAD_SELECT_REQUEST_CODE = 1001;

    /**
     * Set once processSourceMessage has filled the fields. It is saved in onSaveInstanceState and
     * read in onCreate before initEvent, so a recreated screen skips reloading the account
     * signature over the restored one.
     */
    private boolean mSourceMessageProcessed = false;
    private long mDraftId = INVALID_MESSAGE_ID;


    /**
     * Source of ids for SendHelper.CreatAttachment. It is post-incremented for each added
     * attachment, so ids run 0, 1, 2 in the order attachments arrive.
     */
    private int mMaxLoaderId = 0;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.switching_account)
    ToggleButton switchingAccount;
    @BindView(R.id.attachment_img)
    TextView attachmentImg;
    @BindView(R.id.switching_attachment)
    CheckBox switchingAttachment;
    @BindView(R.id.attachments_title)
    RelativeLayout attachmentsTitle;
    @BindView(R.id.attachments)
    LinearLayout attachments;
    @BindView(R.id.wv_mail_write)
    MailWebView wvMailWrite;
    @BindView(R.id.tv_mail_write_cc_bcc)
    TextView tvMailWriteCcBcc;
    @BindView(R.id.layout_tv_mail_write_cc_bcc)
    View tvMailWriteCcBccLayout;
    @BindView(R.id.cc_bcc_people_size_tv)
    TextView ccbccPeopleSizeTv;
    @BindView(R.id.attachment)
    TextView attachmentCountTitle;
    /**
     * Whether the attachment list is open. setAttachmentVisibility keeps it in step with the
     * list's visibility and the check box.
     */
    private boolean isShowAttachments = true;
    @BindView(R.id.reply)
    LinearLayout reply;
    private Account mAccount;
    private Action mAction;


    @BindView(R.id.layout_item_mail_write_to)
    View layoutItemMailWriteTo;
    @BindView(R.id.tv_item_mail_write_to)
    TextView tvItemMailWriteTo;
    @BindView(R.id.people_size_tv)
    TextView peopleSizeTv;


    @BindView(R.id.item_mail_write_to)
    ItemWriteMailContacts itemMailWriteTo;
    @BindView(R.id.item_mail_write_cc)
    ItemWriteMailContacts itemMailWriteCc;
    @BindView(R.id.item_mail_write_bcc)
    ItemWriteMailContacts itemMailWriteBcc;

    @BindView(R.id.et_mail_write_content)
    EolConvertingEditText etMailWriteContent;
    @BindView(R.id.et_signature)
    EolConvertingEditText etSignature;
    @BindView(R.id.ll_mail_write_cc_bcc)
    LinearLayout llMailWriteCcBcc;
    @BindView(R.id.attach_view)
    LinearLayout attachView;
    @BindView(R.id.attach_count)
    TextView attachmentAdd;
    @BindView(R.id.btnRight)
    TextView btnRight;
    @BindView(R.id.et_mail_write_subject)
    EditText etMailWriteSubject;
    @BindView(R.id.topbar)
    RelativeLayout topBar;
    private String mInReplyTo;
    private LocalMessage mMessage;
    /**
     * Plain-text quote of the source message, built by setWebContentReply.
     */
    private String mReplyString = "";

    private MessageReference mMessageReference;

    /**
     * Set by setWebContentReply. A non-null mQuotedHtmlContent tells sendMail to rebuild the body
     * around a quote of this message.
     */
    private Message mSourceMessage;
    private String mBodyText;
    private InsertableHtmlContent mQuotedHtmlContent;

    private String mSourceMessageBody;
    /**
     * Attachments in the order they were added. addAttachment checks uri duplicates against it,
     * its size drives the count label, and sendMail turns each one into a MIME part.
     */
    private List<Attachment> mInsideAtt = new ArrayList<>();

    /**
     * Opens an empty compose screen. With no account extra, initEvent picks the first local
     * account, or finishes when there is none.
     */
    public static void startActivity(Context from) {
        Intent it = new Intent(from, MailWriteActivity.class);
        it.setAction(ACTION_COMPOSE);
        from.startActivity(it);
    }

    public static void startActivity(Context from, Account account) {
        Intent it = new Intent(from, MailWriteActivity.class);
        it.setAction(ACTION_COMPOSE);
        it.putExtra(EXTRA_ACCOUNT, account);
        from.startActivity(it);

    }

    /**
     * Opens compose with one recipient and the first local account, or the mail login screen when
     * no account exists. initEvent uses the address as the display name when name is empty.
     */
    public static void startActivity(Context from, String name, String address) {
        List<Account> accountList = MailManager.getInstance().getLoaclAccountList();
        if (accountList.size() > 0) {
            Account account = accountList.get(0);
            Intent it = new Intent(from, MailWriteActivity.class);
            it.setAction(ACTION_COMPOSE);
            it.putExtra(EXTRA_ACCOUNT, account);
            it.putExtra(EXTRA_MESSAGE_ADDRESS_NAME, name);
            it.putExtra(EXTRA_MESSAGE_ADDRESS_MAIL, address);
            from.startActivity(it);
        } else {
            LoginForMailActivity.startActivity(from, true, true);
        }
    }

    /**
     * sym is a file path or uri to attach and name is its display name; initEvent hands both to
     * handlerPath.
     */
    public static void startActivityAddAttachment(Context from, Account account, String sym, String name) {
        Intent it = new Intent(from, MailWriteActivity.class);
        it.setAction(ACTION_COMPOSE);
        it.putExtra(EXTRA_ACCOUNT, account);
        it.putExtra(EXTRA_MESSAGE_ATTACHMENT, sym);
        it.putExtra("name", name);
        from.startActivity(it);
    }

    /**
     * Like the overload above, but it uses the first local account. Without one, the login screen
     * receives the name and path instead.
     */
    public static void startActivityAddAttachment(Context from, String sym, String name) {
        List<Account> accountList = MailManager.getInstance().getLoaclAccountList();
        if (accountList != null && accountList.size() > 0) {
            Account account = accountList.get(0);
            Intent it = new Intent(from, MailWriteActivity.class);
            it.setAction(ACTION_COMPOSE);
            it.putExtra(EXTRA_ACCOUNT, account);
            it.putExtra(EXTRA_MESSAGE_ATTACHMENT, sym);
            it.putExtra("name", name);
            from.startActivity(it);
        } else {
            LoginForMailActivity.start(from, name, sym);
        }
    }

    /**
     * No account extra is set, so initEvent falls back to the first local account and puts
     * bodytext into the content field.
     */
    public static void startActivityAddtext(Context context, String bodytext) {
        List<Account> accountList = MailManager.getInstance().getLoaclAccountList();
        if (accountList != null && accountList.size() > 0) {
            Intent intent = new Intent(context, MailWriteActivity.class);
            intent.setAction(ACTION_ADDMESSAGEBODY);
            intent.putExtra(EXTRA_MESSAGE_BODY, bodytext);
            context.startActivity(intent);
        } else {
            LoginForMailActivity.startActivity(context, true, true);
        }
    }


    /**
     * Reply (or reply to all) to the given message using the given account.
     *
     * @param context
     * @param account
     * @param message
     * @param replyAll
     * @param sourceMessageBody
     */
    public static void startActionReply(Context context, Account account, LocalMessage message, boolean replyAll, String sourceMessageBody) {
        // The message reference identifies the source message that initEvent loads. Reply and
        // reply-all differ only in the action string.
        Intent i = new Intent(context, MailWriteActivity.class);
        i.putExtra(EXTRA_ACCOUNT, account);
        i.putExtra(EXTRA_MESSAGE_BODY, sourceMessageBody);
        i.putExtra(EXTRA_MESSAGE_REFERENCE, message.makeMessageReference());
        if (replyAll) {
            i.setAction(ACTION_REPLY_ALL);
        } else {
            i.setAction(ACTION_REPLY);
        }
        context.startActivity(i);
    }


    /**
     * Forwarding also copies the source attachments, which processSourceMessage re-adds.
     */
    public static void startActionForward(Context context, Account account, LocalMessage message, String sourceMessageBody) {
        Intent i = new Intent(context, MailWriteActivity.class);
        i.putExtra(EXTRA_ACCOUNT, account);
        i.putExtra(EXTRA_MESSAGE_BODY, sourceMessageBody);
        i.putExtra(EXTRA_MESSAGE_REFERENCE, message.makeMessageReference());
        i.setAction(ACTION_FORWARD);
        context.startActivity(i);
    }

    /**
     * Continue composition of the given draft message.
     *
     * @param context
     * @param account
     * @param message
     */
    public static void startActionEditDraft(Activity context, Account account, MessageReference message) {
        // Started for a result with RE_EDIT_FOR_RESULT, so the calling activity hears when editing
        // ends.
        Intent i = new Intent(context, MailWriteActivity.class);
        i.putExtra(EXTRA_ACCOUNT, account);
        i.putExtra(EXTRA_MESSAGE_REFERENCE, message);
        i.setAction(ACTION_EDIT_DRAFT);
        context.startActivityForResult(i, RE_EDIT_FOR_RESULT);
    }


    /**
     * initEvent resolves the uids into To addresses. The cast throws ClassCastException if the
     * list's runtime type is not Serializable.
     */
    public static void startActivityWithUid(Context context, List<String> uids) {
        List<Account> accountList = MailManager.getInstance().getLoaclAccountList();
        if (accountList.size() > 0) {
            Account account = accountList.get(0);
            Intent it = new Intent(context, MailWriteActivity.class);
            it.setAction(ACTION_COMPOSE);
            it.putExtra(EXTRA_ACCOUNT, account);
            it.putExtra(EXTRA_MESSAGE_UID_LIST, (Serializable) uids);
            context.startActivity(it);
        } else {
            LoginForMailActivity.startActivityForTask(context, uids);
        }
    }


    private CommonDialog mNoSubjectTipDialog;
    private CommonDialog mSaveTipDialog;
    private CommonDialog mAddAttachmentsDialog;

    /**
     * Prefills every field. The lists travel through IntentWrapper and are read back in the block
     * that initEvent posts to the main thread. Attachment entries with a URL are downloaded first;
     * entries with only a path are attached directly.
     */
    public static void startActivityAddAttachment(Context context, Account account, List<String> tos, List<String> cc, List<String> bcc, String subject, String body, List<MailAttachVo> attachVos) {

        Intent intent = new Intent(context, MailWriteActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra("subject", subject);
        intent.putExtra(MailWriteActivity.EXTRA_MESSAGE_BODY, body);
        IntentWrapper.putExtra(intent, "to_list", tos);
        IntentWrapper.putExtra(intent, "cc_list", cc);
        IntentWrapper.putExtra(intent, "bcc_list", bcc);
        IntentWrapper.putExtra(intent, "attachment_list", attachVos);
        intent.setAction(MailWriteActivity.ACTION_COMPOSE);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView and initEvent because both touch the bound
        // views. The saved flag must be read before initEvent, which checks it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_write);
        ButterKnife.bind(this);

        if (savedInstanceState != null) {
            // This data gets used in onCreate, so grab it here instead of onRestoreInstanceState
            mSourceMessageProcessed = savedInstanceState.getBoolean(STATE_KEY_SOURCE_MESSAGE_PROCED, false);
        }
        initBack();
        initView();
        switchingAccount.setChecked(true);
        initEvent();
        // Runs after initEvent because mAccount is set there. If initEvent finished early for lack
        // of an account, mAccount is null and no toast is shown.
        showSmtpErrorDialog();

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_KEY_SOURCE_MESSAGE_PROCED, mSourceMessageProcessed);
    }

    /**
     * Routes clicks to onClick. The check box is not clickable, so only setAttachmentVisibility
     * changes its state.
     */
    private void initView() {
        title.setOnClickListener(this);
        switchingAttachment.setChecked(isShowAttachments);
        switchingAttachment.setClickable(false);
        attachmentsTitle.setOnClickListener(this);
        switchingAccount.setOnClickListener(this);
        attachView.setOnClickListener(this);
        attachmentImg.setOnClickListener(this);
    }

    /**
     * Reads the intent into mAccount, mAction, the message reference and the source body, and
     * loads the source message for non-compose actions. It then fills the fields and wires the
     * listeners. Intent-carried recipients, attachments, body and subject are applied in a later
     * main-thread post.
     */
    private void initEvent() {
        Intent intent = getIntent();
        mAccount = (Account) intent.getSerializableExtra(EXTRA_ACCOUNT);
        // With no account extra, the first local account is used. Without any account the screen
        // finishes, and the return keeps the rest of the setup from running with a null account.
        if (mAccount == null) {
            if (MailManager.getInstance().getLoaclAccountList().size() > 0) {
                mAccount = MailManager.getInstance().getLoaclAccountList().get(0);
            } else {
                finish();
                return;
            }
        }
        // The account toggle is hidden when at most one local account exists.
        if (MailManager.getInstance().getLoaclAccountList().size() <= 1) {
            switchingAccount.setVisibility(View.GONE);
        }
        String action = intent.getAction();
        if (ACTION_COMPOSE.equals(action)) {
            mAction = Action.COMPOSE;
            String mailName = intent.getStringExtra(EXTRA_MESSAGE_ADDRESS_NAME);
            String mailStr = intent.getStringExtra(EXTRA_MESSAGE_ADDRESS_MAIL);
            if (!TextUtils.isEmpty(mailStr)) {
                Address address = new Address(mailStr, TextUtils.isEmpty(mailName) ? mailStr : mailName);
                itemMailWriteTo.setAddress(address);
            } else {
                List<String> uids = (List<String>) getIntent().getSerializableExtra(EXTRA_MESSAGE_UID_LIST);
                if (uids != null && uids.size() > 0) {
                    List<IUserVo> vos = Router.getService(ContactService.class, "app").queryMailUsersByUids(uids);

                    // Each user's email and name become one address, in the order the service
                    // returned them, and all are set in one call.
                    if (!vos.isEmpty()) {
                        Address[] addresses = new Address[vos.size()];
                        for (int i = 0; i < vos.size(); i++) {
                            addresses[i] = new Address(vos.get(i).getEmail(), vos.get(i).getName());
                        }
                        itemMailWriteTo.setAddress(addresses);
                    }
                }

            }
            itemMailWriteTo.setEditTextFoces();
        } else if (ACTION_REPLY.equals(action)) {
            mAction = Action.REPLY;
        } else if (ACTION_REPLY_ALL.equals(action)) {

            mAction = Action.REPLY_ALL;
        } else if (ACTION_FORWARD.equals(action)) {
            mAction = Action.FORWARD;
        } else if (ACTION_EDIT_DRAFT.equals(action)) {
            mAction = Action.EDIT_DRAFT;
        } else if (ACTION_ADDMESSAGEBODY.equals(action)) {
            mSourceMessageBody = intent.getStringExtra(EXTRA_MESSAGE_BODY);
            mAction = Action.ACTION_ADDMESSAGEBODY;
            etMailWriteContent.setText(mSourceMessageBody);
            etMailWriteContent.requestFocus();
        } else {
            mAction = Action.COMPOSE;
        }

        mMessageReference = intent.getParcelableExtra(EXTRA_MESSAGE_REFERENCE);
        mSourceMessageBody = getIntent().getStringExtra(EXTRA_MESSAGE_BODY);

        // Only non-compose actions look up a message. Any exception, including a missing reference
        // as with ACTION_ADDMESSAGEBODY, is logged and leaves mMessage null.
        if (mAction != Action.COMPOSE) {
            try {
                mMessage = MailManager.getInstance().getMessage(mAccount, mMessageReference.getFolderName(), mMessageReference.getUid());
            } catch (Exception e) {
                LogUtil.e(TAG, "getLocalMessage error");
                e.printStackTrace();
            }
        }

        // When MailUtils reports folder type 6 for the source folder, all three recipient fields
        // get setIsCheckExit(true).
        if (mMessage != null && mMessage.getFolder() != null && 6 == MailUtils.getFolderType(mMessage.getFolder().getName())) {
            itemMailWriteTo.setIsCheckExit(true);
            itemMailWriteCc.setIsCheckExit(true);
            itemMailWriteBcc.setIsCheckExit(true);
        }

        // The account signature is loaded only on a first start, not after recreation.
        if (!mSourceMessageProcessed) {
            updateSignature(mAccount.getSignature(true));
        }


        // The reference now carries ANSWERED. sendMail applies that flag to the source message
        // after queuing, and FORWARDED is handled the same way below.
        if (mAction == Action.REPLY || mAction == Action.REPLY_ALL) {
            mMessageReference = mMessageReference.withModifiedFlag(Flag.ANSWERED);
        }

        // For reply and draft editing the subject cannot take focus by touch, so the cursor starts
        // in the body.
        if (mAction == Action.REPLY || mAction == Action.REPLY_ALL || mAction == Action.EDIT_DRAFT) {
            etMailWriteSubject.setFocusableInTouchMode(false);
            etMailWriteContent.requestFocus();
        }

        if (mAction == Action.FORWARD) {
            mMessageReference = mMessageReference.withModifiedFlag(Flag.FORWARDED);
        }

        // Does nothing when mMessage is null.
        processSourceMessage(mMessage);

        //保存原始内容
        mBodyText = etMailWriteContent.getCharacters();

        // A file path or uri from the intent is attached with the "name" extra as its label.
        String sym = getIntent().getStringExtra(EXTRA_MESSAGE_ATTACHMENT);
        if (!TextUtils.isEmpty(sym)) {

            String name = getIntent().getStringExtra("name");
            handlerPath(sym, name);
        }

        title.setText(mAccount.getEmail());


        btnRight.setOnClickListener(this);
        tvMailWriteCcBccLayout.setOnClickListener(this);

        layoutItemMailWriteTo.setOnClickListener(this);
        // Each contacts field gets its own type number and a localized title.
        itemMailWriteTo.setType(1);
        itemMailWriteTo.setTitle(getResources().getString(R.string.message_compose_quote_header_to));
        itemMailWriteCc.setType(2);
        itemMailWriteCc.setTitle(getResources().getString(R.string.message_compose_quote_header_cc));
        itemMailWriteBcc.setType(3);
        itemMailWriteBcc.setTitle(getResources().getString(R.string.message_compose_quote_header_bcc));


        // On touch-up in the subject or body, the touched view takes focus, empty cc and bcc rows
        // fold back, and the attachment list closes. Returning false leaves the event to the
        // EditText, which still places the cursor.
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.requestFocus();
                    hideCcAndBcc();
                    setAttachmentVisibility(false);
                }
                return false;
            }
        };

        etMailWriteSubject.setOnTouchListener(onTouchListener);
        etMailWriteContent.setOnTouchListener(onTouchListener);

        // Posting to the main thread defers this block until after onCreate returns.
        Handlers.postMain(() -> {
            List<String> toList = (List<String>) IntentWrapper.getExtra(getIntent(), "to_list");
            itemMailWriteTo.setAddress(toList);
            List<String> ccList = (List<String>) IntentWrapper.getExtra(getIntent(), "cc_list");
            itemMailWriteCc.setAddress(ccList);
            List<String> bccList = (List<String>) IntentWrapper.getExtra(getIntent(), "bcc_list");
            itemMailWriteBcc.setAddress(bccList);
            // Runs after cc and bcc are filled, so prefilled addresses make their rows visible.
            buildccbccView();
            List<MailAttachVo> attachVos = (List<MailAttachVo>) IntentWrapper.getExtra(getIntent(), "attachment_list");
            if (CollectionsUtil.isNotEmpty(attachVos)) {
                for (MailAttachVo vo : attachVos) {
                    // URL attachments download into the cache directory and are added when the
                    // download completes. A failed download adds nothing because onException is
                    // empty.
                    if (!TextUtils.isEmpty(vo.getUrl())) {
                        String mDownPath = FileUtils.getCachePath(this);
                        download(vo.getUrl(), mDownPath, new ApiCallback<String>() {
                            @Override
                            public void onDataReceived(String data) {
                                addAttachment(Uri.parse("file://" + data), null, false, vo.getFileName());
                            }

                            @Override
                            public void onException(int errCode, String errMsg) {
                            }

                            @Override
                            public void onProgress(Object msgType, int percent) {
                            }
                        });
                    } else if (!TextUtils.isEmpty(vo.getPath())) {
                        Uri uri = Uri.parse(vo.getPath().startsWith("file://") ? vo.getPath() : "file://" + vo.getPath());
                        addAttachment(uri, null, false, vo.getFileName());
                    }
                }
            }

            // For compose and add-body, the intent body is written into the content field here.
            if ((mAction == Action.COMPOSE || mAction == Action.ACTION_ADDMESSAGEBODY) && !TextUtils.isEmpty(mSourceMessageBody)) {
                etMailWriteContent.setText(mSourceMessageBody);
            }

            String subject = getIntent().getStringExtra("subject");
            if (!TextUtils.isEmpty(subject)) {
                etMailWriteSubject.setText(subject);
            }
        });
    }

    /**
     * Fetches url on a background task into the localFile directory, under a name that is the MD5
     * of the URL. On success it posts the absolute path to receiveData on the main thread. A
     * failure, an exception or a cancelled call posts onException(-1, null) instead.
     */
    public void download(String url, String localFile, ApiCallback<String> receiveData) {
        AsyncTask.start(() -> {
            int size;
            Request request = new Request.Builder().url(url).build();
            Call call = OkHttpUtil.getFileClient().newCall(request);
            String md5 = Md5Util.getStringMD5(url);
            File dir = new File(localFile);
            // Creates the cache directory, including parents, before the file is opened in it.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            InputStream is = null;
            RandomAccessFile raf = null;
            try {
                Response response = call.execute();
                if (response != null && response.isSuccessful()) {
                    response.body().contentLength();
                    // The same URL maps to the same file name, so any earlier copy is deleted and
                    // rewritten.
                    File file = new File(localFile, md5);
                    if (file.exists()) {
                        file.delete();
                    }
                    // In "rwd" mode each write of file content is synchronously flushed to the
                    // storage device.
                    raf = new RandomAccessFile(file, "rwd");
                    is = response.body().byteStream();
                    byte[] bytes = new byte[2048];
                    while ((size = is.read(bytes)) != -1) {
                        // Cancellation is checked once per 2048-byte chunk. The exception jumps to
                        // the catch block, and the failure callback follows.
                        if (call.isCanceled()) {
                            throw new StreamResetException(ErrorCode.CANCEL);
                        }
                        raf.write(bytes, 0, size);
                    }
                    if (receiveData != null) {
                        File finalFile = file;
                        Handlers.postMain(() -> {
                            receiveData.onDataReceived(finalFile.getAbsolutePath());
                        });

                    }
                    // Returning skips the failure post; the finally block still closes both
                    // streams.
                    return;
                } else if (response != null) {
                    // An unsuccessful response is closed and falls through to the failure
                    // callback.
                    response.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (raf != null) {
                        raf.close();
                    }
                } catch (Exception e) {
                }
            }

            // download failed or the response was not successful
            Handlers.postMain(() -> {
                if (receiveData != null) {
                    receiveData.onException(-1, null);
                }
            });
        });
    }

    int mNotAddReadyCount_unused_placeholder_removed;

    @Override
    public void onClick(View v) {
        // The send button sends, the folded cc/bcc row expands the real rows, the To summary
        // unfolds, the attachment header or icon toggles the list, and the attach view opens the
        // picker dialog. Other views go to the base class.
        int id = v.getId();
        if (id == R.id.btnRight) {
            sendMail();
        } else if (id == R.id.layout_tv_mail_write_cc_bcc) {
            llMailWriteCcBcc.setVisibility(View.VISIBLE);
            tvMailWriteCcBccLayout.setVisibility(View.GONE);
        } else if (id == R.id.layout_item_mail_write_to) {
            itemMailWriteTo.unfold(layoutItemMailWriteTo);
        } else if (id == R.id.attachments_title || id == R.id.attachment_img) {
            setAttachmentVisibility(!isShowAttachments);
        } else if (v == attachView) {
            // The pickers return through onActivityResult with one of these two request codes.
            Router.getService(MailService.class, "app").showAddAttachmentDialog(this,
                    ACTIVITY_REQUEST_PICK_ATTACHMENT, MAIL_UPLOAD_SELECT_REQUEST_CODE);
        } else {
            super.onClick(v);
        }
    }

    /** A file picked from the disk, the phone, its pictures or videos becomes an attachment. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers or results without data are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        MailService service = Router.getService(MailService.class, "app");
        if (requestCode == ACTIVITY_REQUEST_PICK_ATTACHMENT) {
            Pair<String, String> file = service.selectDiskFileData(data);
            if (file != null) {
                handlerPath(file.first, file.second);
            }
        } else if (service.getSelectFileData(data, requestCode) != null) {
            for (String path : service.getSelectFileData(data, requestCode)) {
                handlerPath(path, new File(path).getName());
            }
        }
    }

    /**
     * Builds the message from the fields (text, signature, quoted mail, attachments), puts it in
     * the outbox and sends it from there.
     */
    private void sendMail() {
        List<Address> to = itemMailWriteTo.getAllText();
        List<Address> cc = itemMailWriteCc.getAllText();
        List<Address> bcc = itemMailWriteBcc.getAllText();
        // At least one address is needed across To, Cc and Bcc, and a malformed address in any
        // field stops the send with a toast.
        if (to.isEmpty() && cc.isEmpty() && bcc.isEmpty()) {
            toast(R.string.mail_no_to_user);
            return;
        }
        if (itemMailWriteTo.hasErrorAddress() || itemMailWriteCc.hasErrorAddress() || itemMailWriteBcc.hasErrorAddress()) {
            toast(R.string.mail_address_error);
            return;
        }
        try {
            MimeMessage message = new MimeMessage();
            message.setFrom(new Address(mAccount.getEmail(), null));
            message.setRecipients(Message.RecipientType.TO, SendHelper.getAddressesList(to));
            message.setRecipients(Message.RecipientType.CC, SendHelper.getAddressesList(cc));
            message.setRecipients(Message.RecipientType.BCC, SendHelper.getAddressesList(bcc));
            message.setSubject(etMailWriteSubject.getText().toString());
            message.setSentDate(new Date());
            // The body HTML is the typed text fragment, two line breaks, then the signature
            // fragment.
            String html = HtmlConverter.textToHtmlFragment(etMailWriteContent.getCharacters()) + "<br><br>"
                    + HtmlConverter.textToHtmlFragment(etSignature.getCharacters());
            // When a quote exists, it is rebuilt from the source message, preferring the body
            // passed in the intent. The new HTML plus a break is then inserted at the quote's
            // header. Without a quote, the fragment is wrapped in html and body tags.
            if (mQuotedHtmlContent != null) {
                InsertableHtmlContent quoted = MailUtils.quoteOriginalHtmlMessage(this, mSourceMessage, mSourceMessageBody == null
                        ? SendHelper.getBodyTextFromMessage(mSourceMessage, mQuotedTextFormat) : mSourceMessageBody, mQuoteStyle);
                quoted.insertIntoQuotedHeader(html + "<br>");
                html = quoted.getQuotedContent();
            } else {
                html = "<html><body>" + html + "</body></html>";
            }
            // With no attachments, the body is a single HTML text part. Otherwise a multipart
            // holds the text first, then one part per attachment. Each part's name falls back to
            // the uri's last path segment and its type to application/octet-stream.
            if (mInsideAtt.isEmpty()) {
                message.setBody(new TextBody(html, "html"));
            } else {
                MimeMultipart multipart = new MimeMultipart();
                multipart.addText(new TextBody(html, "html"));
                for (Attachment attachment : mInsideAtt) {
                    multipart.addAttachment(attachmentFile(attachment), TextUtils.isEmpty(attachment.name)
                            ? attachment.uri.getLastPathSegment() : attachment.name,
                            TextUtils.isEmpty(attachment.contentType) ? "application/octet-stream" : attachment.contentType);
                }
                message.setBody(multipart);
            }
            // The uid is "local-" followed by the current millisecond clock.
            message.setUid("local-" + System.currentTimeMillis());
            MailManager.getInstance().queueAndSend(mAccount, message);
            // The flag update runs on a new thread after queuing, and only when the reference
            // carries a flag, which initEvent sets for reply and forward. A failure there is only
            // printed.
            if (mMessage != null && mMessageReference != null && mMessageReference.getFlag() != null) {
                final LocalMessage source = mMessage;
                final Flag flag = mMessageReference.getFlag();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MailManager.getInstance().updataFlag(mAccount, source, flag, true);
                        } catch (MessagingException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
            // The screen closes right after queuing. An exception anywhere before this keeps it
            // open and shows the send-error toast.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            toast(R.string.mail_send_error);
        }
    }

    /** The attachment as a file: file uris as they are, other content copied to the cache. */
    private File attachmentFile(Attachment attachment) throws java.io.IOException {
        if ("file".equals(attachment.uri.getScheme())) {
            return new File(attachment.uri.getPath());
        }
        // Every call copies non-file content into a fresh temp file in the cache directory.
        File file = File.createTempFile("attachment", null, getCacheDir());
        InputStream in = getContentResolver().openInputStream(attachment.uri);
        // The nested finally blocks close the output and the input even when the copy throws.
        try {
            java.io.OutputStream out = new java.io.FileOutputStream(file);
            try {
                org.apache.commons.io.IOUtils.copy(in, out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return file;
    }

    /**
     * Folds the To field into its one-line summary once it loses focus.
     */
    public void hideTo() {
        itemMailWriteTo.collapse(layoutItemMailWriteTo, tvItemMailWriteTo, peopleSizeTv);
    }

    private void updateSignature(String signature) {
        etSignature.setText(signature);
    }

    /**
     * Fills subject, recipients and quoted text from the mail being answered, forwarded or edited.
     */
    private void processSourceMessage(LocalMessage message) {
        // With no source message, the fields stay as they are and mSourceMessageProcessed stays
        // false.
        if (message == null) {
            return;
        }
        try {
            String subject = message.getSubject() == null ? "" : message.getSubject();
            if (mAction == Action.REPLY || mAction == Action.REPLY_ALL) {
                // The "Re: " prefix is added only when the subject does not already start with
                // "re:" in any case. For example, "RE: Plan" is kept and "Plan" becomes "Re:
                // Plan".
                etMailWriteSubject.setText(subject.toLowerCase(Locale.US).startsWith("re:") ? subject : "Re: " + subject);
                // A reply goes to the sender. Reply-all also passes the source To and Cc lists
                // through MailUtils.removeFirst together with the account's own address.
                itemMailWriteTo.setAddress(message.getFrom());
                if (mAction == Action.REPLY_ALL) {
                    itemMailWriteTo.setAddress(MailUtils.removeFirst(message.getRecipients(Message.RecipientType.TO), new Address[]{new Address(mAccount.getEmail(), null)}));
                    itemMailWriteCc.setAddress(MailUtils.removeFirst(message.getRecipients(Message.RecipientType.CC), new Address[]{new Address(mAccount.getEmail(), null)}));
                }
                setWebContentReply(message, true);
            } else if (mAction == Action.FORWARD) {
                // "Fwd: " is always prepended, without checking for an existing prefix.
                etMailWriteSubject.setText("Fwd: " + subject);
                setWebContentReply(message, true);
                // Attachments of the first decoded container are re-added by uri with their MIME
                // type and display name, and duplicate uris are skipped.
                for (com.belrebex.mail.store.AttachmentViewInfo info : LocalMessageExtractor.decodeMessageForView(this, message).containers.get(0).attachments) {
                    addAttachment(info.uri, info.mimeType, false, info.displayName);
                }
            } else if (mAction == Action.EDIT_DRAFT) {
                etMailWriteSubject.setText(subject);
                itemMailWriteTo.setAddress(message.getRecipients(Message.RecipientType.TO));
                itemMailWriteCc.setAddress(message.getRecipients(Message.RecipientType.CC));
                itemMailWriteBcc.setAddress(message.getRecipients(Message.RecipientType.BCC));
                // A draft's body comes back as plain text and no quote is set, so sendMail wraps
                // it in plain html and body tags.
                etMailWriteContent.setText(SendHelper.getBodyTextFromMessage(message, SimpleMessageFormat.TEXT));
            }
            // Reached only when no MessagingException was thrown.
            mSourceMessageProcessed = true;
        } catch (MessagingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the file at this path (or uri) as an attachment.
     */
    private void handlerPath(String path, String name) {
        Uri uri = path.startsWith("file://") || path.startsWith("content://") ? Uri.parse(path) : Uri.parse("file://" + path);
        addAttachment(uri, null, false, name);
    }

    /**
     * Warns when the account could not log in to its outgoing server, so sending will fail.
     */
    private void showSmtpErrorDialog() {
        // Only a toast is shown; sending is not blocked.
        if (mAccount != null && !mAccount.isHaveLoginSMTP()) {
            toast(R.string.mail_setting_outgoing_error);
        }
    }

    /**
     * Cc and bcc rows show when either holds an address; otherwise the folded row shows.
     */
    private void buildccbccView() {
        boolean show = itemMailWriteCc.getAllText().size() > 0 || itemMailWriteBcc.getAllText().size() > 0;
        llMailWriteCcBcc.setVisibility(show ? View.VISIBLE : View.GONE);
        tvMailWriteCcBccLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Called on touch in the subject or body, so an expanded but empty cc/bcc section folds back
     * to its summary row.
     */
    public void hideCcAndBcc() {
        buildccbccView();
    }

    /**
     * Keeps the flag, the list visibility and the check box in step; onClick toggles it by passing
     * the negated flag.
     */
    public void setAttachmentVisibility(boolean visible) {
        isShowAttachments = visible;
        attachments.setVisibility(visible ? View.VISIBLE : View.GONE);
        switchingAttachment.setChecked(visible);
    }

    /**
     * Adds an attachment known by its uri and shows it in the attachment list.
     */
    public void addAttachment(Uri uri, String contentType, boolean allowDuplicate, String name) {
        // Duplicates are detected by uri equality, so the same file reached through one scheme is
        // added once.
        if (!allowDuplicate) {
            for (Attachment a : mInsideAtt) {
                if (uri.equals(a.uri)) {
                    return;
                }
            }
        }
        // Each attachment takes the next loader id before it is stored.
        Attachment attachment = SendHelper.CreatAttachment(uri, contentType, mMaxLoaderId++, name);
        mInsideAtt.add(attachment);
        TextView view = new TextView(this);
        // The label falls back to the uri's last path segment when no name is given.
        view.setText(TextUtils.isEmpty(name) ? uri.getLastPathSegment() : name);
        attachments.addView(view);
        // The count label shows the list size, and the list opens so the new entry is visible.
        attachmentCountTitle.setText(String.valueOf(mInsideAtt.size()));
        setAttachmentVisibility(true);
    }

    /**
     * Records the source message and builds the HTML quote that sendMail relies on, using the
     * intent body when present and otherwise extracting HTML from the message. With isShowReply,
     * the quote is shown in the editable web view and the reply area is made visible; otherwise
     * the area is hidden but the quote is still kept.
     */
    private void setWebContentReply(Message message, boolean isShowReply) throws MessagingException {
        mSourceMessage = message;
        mQuotedTextFormat = SimpleMessageFormat.HTML;
        String messageBody = mSourceMessageBody == null ? SendHelper.getBodyTextFromMessage(mSourceMessage, mQuotedTextFormat) : mSourceMessageBody;
        InsertableHtmlContent insertable = MailUtils.quoteOriginalHtmlMessage(this, mSourceMessage, messageBody, mQuoteStyle);
        mQuotedHtmlContent = insertable;
        if (isShowReply) {
            wvMailWrite.addJavascriptInterface(this, "javaObj");
            wvMailWrite.getSettings().setJavaScriptEnabled(false);
            wvMailWrite.setEditenable(true);
            wvMailWrite.configure();
            String modifyDToFont = insertable.getQuotedContent();
            wvMailWrite.setText(modifyDToFont);
            reply.setVisibility(View.VISIBLE);
        } else {
            reply.setVisibility(View.GONE);
        }
        // The plain-text quote is built from the same body as the HTML quote.
        mReplyString = MailUtils.quoteOriginalTextMessage(this, mSourceMessage, messageBody, mQuoteStyle);
    }
}
