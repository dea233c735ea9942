/*
 * Shows one locally stored mail message, picked by the account, folder and uid carried in the
 * launching Intent. onload reads those extras, marks the message read and fills the header views.
 * It then decodes the body in a background task into the web view and lists attachments that have
 * no Content-ID. Tapping an attachment copies its content URI into a cache file named by the MD5
 * of the URI and hands that file to a reader service, downloading the part first when needed.
 * Inline parts without a body are fetched afterwards and the body is decoded again. Previous/next
 * navigation reuses this same activity: a new Intent is posted through mHandler after 300 ms, and
 * onload runs again with the shared switch list.
 */
package com.belrebex.mail.activity.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fsck.k9.mail.Address;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Part;
import com.fsck.k9.mail.internet.MessageExtractor;
import com.fsck.k9.mail.internet.MimeUtility;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.CommonListDialog;
import com.belrebex.base.core.widget.dialog.DialogItem;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.eventbus.EventMail;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.thread.task.Callback;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.scrollview.ScrollListView;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.detail.adapter.AttachmentListAdapter;
import com.belrebex.mail.helper.HtmlConverter;
import com.belrebex.mail.helper.MailUtils;
import com.belrebex.mail.helper.SendHelper;
import com.belrebex.mail.helper.Utility;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.manager.MailSettingManager;
import com.belrebex.mail.message.InsertableHtmlContent;
import com.belrebex.mail.message.SimpleMessageFormat;
import com.belrebex.mail.other.MailWebView;
import com.belrebex.mail.other.MailWebViewClient;
import com.belrebex.mail.other.NonLockingScrollView;
import com.belrebex.mail.store.AttachmentViewInfo;
import com.belrebex.mail.store.LocalMessage;
import com.belrebex.mail.store.LocalMessageExtractor;
import com.belrebex.mail.store.LocalPart;
import com.belrebex.mail.util.MatchUtil;
import com.belrebex.mail.vo.MessageViewInfo;
import com.belrebex.mail.vo.MessageViewInfo.MessageViewContainer;
import com.belrebex.mail.vo.PeopleListVo;
import com.belrebex.mail.vo.ScheduleAttach;
import com.belrebex.mail.vo.SwitchBean;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.ContactService;
import com.belrebex.router.service.MailService;
import com.belrebex.router.service.NavigatorService;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.Source;

import org.apache.commons.io.IOUtils;

/**
 * Every bound clickable view registered in initEvent routes to the single onClick dispatcher,
 * which ends by calling the base class handler.
 */
public class MailDetailActivity extends MailBaseActivity{

	/**
	 * Request code used by both startActivity overloads, so the caller's onActivityResult receives
	 * the DELETE_UID result under this code.
	 */
	public static final int Result_MailDetailActivity = 10000;
	/**
	 * Intent extra key for the ordered SwitchBean list; getNextUidOrpreviousUid searches it for
	 * the current uid to find neighbours.
	 */
	public static final String SWITCHBEAN = "SwitchBean";
	/**
	 * Row index last tapped in the filtered attachment list; loadAttachment maps it through
	 * mAttPosition to an index in the full attachment list.
	 */
	private int positiontemp;
	private MailManager manager;
	@BindView(R.id.webViewDivider) View webViewDivider;
	@BindView(R.id.fontMail) FontIcon fontMail;
	@BindView(R.id.nextMail) FontIcon nextMail;
	@BindView(R.id.tv_mail_detail_star)ImageView tv_mail_detail_star;
	/**
	 * Result extra key; delMessages puts the deleted message's uid here together with RESULT_OK.
	 */
	public static final String DELETE_UID="uid";
	@BindView(R.id.detail_scrollview) NonLockingScrollView detailScrollview;
	@BindView(R.id.bottomLine) View bottomLine;
	private CommonListDialog  moreActionDialog;
	@BindView(R.id.tv_mail_detail_all_people) TextView tvMailDetailAllPeople;
    @BindView(R.id.tv_mail_detail_subject) TextView tvMailDetailSubject;
    @BindView(R.id.tv_mail_detail_time) TextView tvMailDetailTime;
    @BindView(R.id.tv_mail_detail_send) TextView tvMailDetailSend;
    @BindView(R.id.tv_mail_detail_attachment_top) TextView tvMailDetailAttachmentTop;
    @BindView(R.id.tv_mail_detail_attachment_bottom) TextView tvMailDetailAttachmentBottom;
    @BindView(R.id.mail_detail_webview) MailWebView mailDetailWebview;
    @BindView(R.id.quick_send) Button quickSend;
    @BindView(R.id.et_mail_detail_restore) EditText etMailDetailRestore;
    @BindView(R.id.progress_mail) ProgressBar progressMail;
    @BindView(R.id.lv_mail_detail_attachment) ScrollListView lvMailDetailAttachment;
    @BindView(R.id.tv_mail_detail_attachment_top_font) FontIcon tvMailDetailAttachmentTopFont;
    @BindView(R.id.ll_attachment)LinearLayout llAttachment;
    
    @BindView(R.id.action_phone) View actionPhone;
    @BindView(R.id.action_chat) View actionChat;
    @BindView(R.id.action_youban)View actionYouban;
    
    
    @BindView(R.id.top_bar) View topBar;
    @BindView(R.id.reply_or_forward) View barReplyOrForward;
    @BindView(R.id.delete_mail) View barDeleteMail;
    @BindView(R.id.reply_quick) View barReplyQuick;
    @BindView(R.id.set_unread) View barSetUnread;
    @BindView(R.id.schedule_mail) View schedule_mail;

	/**
	 * Decoded view model written by the loadMessageContent background step and read later by
	 * loadWebPic and getMailShareVO; it stays null until the first decode succeeds.
	 */
	private MessageViewInfo messageViewInfo;
	private String subject;
	private Account mAccount;
	private String folderName;
	private LocalMessage mMessage;
	private MailWebViewClient webViewClient;
	/**
	 * Current user's id parsed from AccountUtils; used to look up mUserVo and to drop the user
	 * from contact lists.
	 */
	private long mUid;
	/**
	 * Uid string of the displayed message. onClick replaces it immediately on a previous/next tap,
	 * before the delayed reload runs.
	 */
	private String messageId;
	private IUserVo mUserVo;
	/**
	 * The call and youban request codes are matched in onActivityResult; their results carry a uid
	 * array and a serialized user list respectively.
	 */
	private static final int type_chat = 10001;
	private static final int type_call = 10002;
	private static final int type_youban = 10003;
	/**
	 * Any result returned under this request code reloads the attachment list, whatever the result
	 * code.
	 */
	public static final int REFRESH_RESULT = 1000;
	/**
	 * HTML body last given to the web view; getMailShareVO parses it again to find cid image
	 * references.
	 */
	private String mText;
	private Context context;
	private CommonListDialog mReplyQuickDialog;
	private String mReplyText;
	/**
	 * Quote of the original built by quickSendMail when reply-with-original is enabled; null means
	 * the reply goes out without a quote.
	 */
	private InsertableHtmlContent mQuotedHtmlContent;
	private CommonListDialog mDialogReplyOrForward;
	private CommonDialog mTipDialog;
	private CommonDialog mInputDialog;
	/**
	 * Addresses in From, then To, then CC order, with duplicates kept; doAction resolves each one
	 * to a contact.
	 */
	private List<String> mMailList;	
	/**
	 * For each attachment without a Content-ID, its index in the full attachment list, in order;
	 * getNoInsidePicAttCount rebuilds it and the row click handlers depend on it.
	 */
	private List<Integer> mAttPosition;
	/**
	 * New star state computed by setFlag before the background update, then sent in the EventMail
	 * it posts.
	 */
	private boolean isFlagged=false;
	private ArrayList<SwitchBean> switchBeans;
	/**
	 * Only a message with what == 1 and an Intent object is acted on: the Intent replaces the
	 * activity's intent and onload runs again, so the same screen switches to another message.
	 * Returning false lets the Handler fall back to its own handleMessage. The Handler is created
	 * during field initialisation and so is bound to that thread's looper.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg!=null)
				if (msg.what==1) {
					if (msg.obj!=null) {
						if (msg.obj instanceof Intent) {
							MailDetailActivity.this.setIntent((Intent)msg.obj);
							MailDetailActivity.this.onload();
						}
					}
				}
				return false;
		}
	});
	/**
	 * The From, To and CC arrays are filled by displayMessageSubject. The sender name, the contact
	 * detail screen and the people list all read fromAddrs[0].
	 */
	private Address[] fromAddrs;
	private Address[] toAddrs;
	private Address[] ccAddrs;

	/**
	 * Maps each resolved email address to its contact. doAction fills it in the background, and
	 * getUsersVoMap re-keys it by user id.
	 */
	private Map<String,IUserVo> mQueryMailMap = new HashMap<>();

	/**
	 * Overload with an empty switch list, so both the previous and next buttons start disabled.
	 */
	public static void startActivity(Activity act, Account account,String uid, String folderName) {
		startActivity(act, account, uid, folderName, new ArrayList<>());
	}

	/**
	 * Account and the switch list go in through the Serializable putExtra overloads, matching the
	 * getSerializableExtra reads in getIntentData.
	 */
	public static void startActivity(Activity act, Account account,String uid, String folderName,ArrayList<SwitchBean> switchBeans) {
		Intent intent = new Intent(act, MailDetailActivity.class);
		intent.putExtra("Account", account);
		intent.putExtra("uid", uid);
		intent.putExtra("folderName", folderName);
		intent.putExtra(SWITCHBEAN, switchBeans);
		act.startActivityForResult(intent,Result_MailDetailActivity);
	}
	/**
	 * Sender entries from the last createPeopleList call, passed separately to PeopleListActivity;
	 * createPeopleVo can set it to null.
	 */
	ArrayList<PeopleListVo> fromPerson=new ArrayList<PeopleListVo>();
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mail_detail);
		context=this;
		ButterKnife.bind(this);
		onload();
	}
	/**
	 * Runs on create and again for every previous/next switch. Intent data must be read first
	 * because initEvent uses mAccount, folderName and messageId. Any exception while loading the
	 * message finishes the screen.
	 */
	private void onload(){
		getIntentData();
		initBack();
		manager = MailManager.getInstance();
		try {
			initEvent();
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
		int featureType = MailUtils.getFolderType(folderName);
		// Folder types 3 to 6, as returned by MailUtils.getFolderType, hide the schedule button;
		// it is never made visible again here.
		if (featureType==3||
			featureType==4||
			featureType==5||
			featureType==6){
			schedule_mail.setVisibility(View.GONE);
		}

		
	}
	
	
	
	/**
	 * Blanks the header, body and attachment views before a switch, so the old message is not
	 * shown during the 300 ms delay before onload reruns; stopLoading halts any page still
	 * loading.
	 */
	private void cleardata(){
		tvMailDetailSubject.setText("");
		tvMailDetailSend.setText("");
		tvMailDetailAttachmentTop.setText("");
		mailDetailWebview.stopLoading();
		mailDetailWebview.setText("");
		tvMailDetailAttachmentBottom.setText("");
		lvMailDetailAttachment.setAdapter(null);
		llAttachment.setVisibility(View.GONE);
	}
	
	
	/**
	 * If any extra is missing or of the wrong type, finish() is called; finish() only requests
	 * closing and does not stop onload from going on to initEvent.
	 */
	public void  getIntentData(){
		Intent intent = getIntent();
		try{
			mAccount = (Account) intent.getSerializableExtra("Account");
			messageId = intent.getStringExtra("uid");
			folderName = intent.getStringExtra("folderName");
			// A non-numeric user id throws NumberFormatException here, which the surrounding catch
			// turns into finish().
			mUid= Long.valueOf(AccountUtils.getInstance().getUserId());
			mUserVo = Router.getService(ContactService.class, "app").getUserByUid(mUid);
            // Without the extra the list is empty, so getNextUidOrpreviousUid returns null for
            // both directions.
            if (getIntent().hasExtra(SWITCHBEAN)) {
                switchBeans = (ArrayList<SwitchBean>) getIntent().getSerializableExtra(SWITCHBEAN);
            }else {
                switchBeans = new ArrayList<>();
            }
		}catch (Exception e){
			finish();
		}
	}
	
	
	
	
	private void initEvent() throws Exception {
		
		// If no message is found, the isSet call below throws, and onload catches that and
		// finishes the activity.
		mMessage= MailManager.getInstance().getMessage(mAccount, folderName, messageId);
		if (mMessage.isSet(Flag.FLAGGED)) {
			tv_mail_detail_star.setVisibility(View.VISIBLE);
		}else {
			tv_mail_detail_star.setVisibility(View.GONE);
		}

		// Posted on every load, including each previous/next switch, before the read flag is
		// changed; it carries only the event code 15 and this uid.
		EventMail eventMail = new EventMail(15);
		eventMail.uid = messageId;
		EventBus.getDefault().post(eventMail);
		// The read flag is set only when SEEN is missing. The folder name comes from the message's
		// own folder, not from the intent extra.
		if(!mMessage.isSet(Flag.SEEN)){
			manager.setReadOnView(mAccount, mMessage.getFolder().getName(), messageId,null);
		}
		
		
		// Fills the header and then starts the asynchronous body decode, so mMessage must already
		// be assigned at this point.
		displayMessageSubject();

		webViewDivider.setVisibility(View.VISIBLE);

		tvMailDetailAllPeople.setOnClickListener(this);
		tvMailDetailSend.setOnClickListener(this);
		quickSend.setOnClickListener(this);
		tvMailDetailAttachmentTop.setOnClickListener(this);
		
		actionPhone.setOnClickListener(this);
		actionChat.setOnClickListener(this);
		actionYouban.setOnClickListener(this);
		
		barSetUnread.setOnClickListener(this);
		barReplyQuick.setOnClickListener(this);
		barReplyOrForward.setOnClickListener(this);
		barDeleteMail.setOnClickListener(this);
		schedule_mail.setOnClickListener(this);
		nextMail.setOnClickListener(this);
		fontMail.setOnClickListener(this);
        // The first entry of the switch list has no previous item and the last has no next one, so
        // the matching button is disabled.
        if (getNextUidOrpreviousUid(true) == null) {
			nextMail.setEnabled(false);
		}else {
			nextMail.setEnabled(true);
		}

		if (getNextUidOrpreviousUid(false) == null) {
			fontMail.setEnabled(false);
		}else {
			fontMail.setEnabled(true);
		}

		// The input is checked untrimmed, so text made only of spaces turns the line and the send
		// button to the brand colour, while onClick trims before deciding whether to send.
		etMailDetailRestore.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (s!=null&&!TextUtils.isEmpty(s.toString())) {
					bottomLine.setBackgroundColor(getResources().getColor(R.color.c_brand));
					quickSend.setTextColor(getResources().getColor(R.color.c_brand));
				}else {
					bottomLine.setBackgroundColor(getResources().getColor(R.color.c_gray2));
					quickSend.setTextColor(getResources().getColor(R.color.c_gray2));
				}
			}
		});
	}

	/**
	 * The dialog is built once and reused. Positions 0, 1 and 2 follow the order of
	 * R.array.reply_or_forward, and the dialog closes after any choice.
	 */
	private void showReplyOfForwardDialog() {
		if(mDialogReplyOrForward == null) {
			mDialogReplyOrForward = new CommonListDialog(this,
					getResources().getStringArray(R.array.reply_or_forward), new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							switch (position) {
							case 0://回复
								DataClick.onEvent(EventConstant.email_detailpage_repliybutton_click);
								MailWriteActivity.startActionReply(MailDetailActivity.this, mAccount, mMessage, false,
										null);
								break;
							case 1://回复全部
								DataClick.onEvent(EventConstant.email_detailpage_repliyallbutton_click);
								MailWriteActivity.startActionReply(MailDetailActivity.this, mAccount, mMessage, true,
										null);
								break;
							case 2://转发
								DataClick.onEvent(EventConstant.email_detailpage_forwardbutton_click);
								MailWriteActivity.startActionForward(MailDetailActivity.this, mAccount, mMessage,
										null);
								break;
							}
							mDialogReplyOrForward.dismiss();
						}
					});
		}
		if(!mDialogReplyOrForward.isShowing())
			mDialogReplyOrForward.show();
	}
	
	public String getAddressPersonal(Address address) {
		Address address2 = MailManager.getInstance().getPersonal(address);
		if (address2 == null) {
			return "";
		}
		String personal = address2.getPersonal();
		if (TextUtils.isEmpty(personal)) {
			personal = address2.getAddress();
		}
		return personal;
	}

	/**
	 * Collects every address into mMailList, sets the subject, time and sender, scales the
	 * quick-reply hint, and then starts the body load.
	 */
	private void displayMessageSubject() throws MessagingException {
		fromAddrs = mMessage.getFrom();
		toAddrs = mMessage.getRecipients(com.fsck.k9.mail.Message.RecipientType.TO);
		ccAddrs = mMessage.getRecipients(com.fsck.k9.mail.Message.RecipientType.CC);
		mMailList = new ArrayList<>();
		for (Address address :fromAddrs ) {
			mMailList.add(address.getAddress());
		}
		for (Address address :toAddrs ) {
			mMailList.add(address.getAddress());
		}
		for (Address address :ccAddrs ) {
			mMailList.add(address.getAddress());
		}
		subject = mMessage.getSubject();
		// An empty subject becomes the no-subject text, and that text is what quickSendMail later
		// reads back from the subject view.
		if (TextUtils.isEmpty(subject)) {
			subject = getString(R.string.general_no_subject);
		}
		tvMailDetailSubject.setText(subject);
		tvMailDetailTime.setText(time4date(mMessage.getSentDate()));
		tvMailDetailSend.setText(getAddressPersonal(fromAddrs[0]));
		
		if (tvMailDetailSend.getText()!=null) {
			// The personal name is passed once more through MailService.formatMail before it is
			// shown.
			String text = Router.getService(MailService.class, "app").formatMail(tvMailDetailSend.getText().toString());
			tvMailDetailSend.setText(text);
		}
		
		String hintText=String.format(getString(R.string.mail_detail_fast_send), getAddressPersonal(fromAddrs[0]));
		SpannableString spannable = new SpannableString(hintText);
		// Hint size in dp is 350 divided by the hint length (integer division), clamped to 8..15.
		// Example: 20 chars gives 17, clamped to 15; 30 gives 11; 50 gives 7, raised to 8.
		int mrintTextSize=350/hintText.length();
		if (mrintTextSize>15) {
			mrintTextSize=15;
		}
		if (mrintTextSize<8) {
			mrintTextSize=8;
		}
		AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(mrintTextSize, true);
		spannable.setSpan(absoluteSizeSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		etMailDetailRestore.setHint(new SpannedString(spannable));
		loadMessageContent();
	}
	
	/**
	 * The container is passed out of the background step through a one-element array, because the
	 * anonymous Callback can only capture effectively final locals.
	 */
	private void loadMessageContent() {
		final MessageViewContainer[] messageViewContainers = new MessageViewContainer[1];
		 messageViewContainers[0] = null;
		submitTask("loadMessageContent","loadMessageContent", 1, new Callback<Void>() {
			

			@Override
			public Void doBackground() throws Exception {

				messageViewInfo =  LocalMessageExtractor.decodeMessageForView(MailDetailActivity.this, mMessage);

				// Only the first container is shown; a message that yields no containers throws
				// here and goes to onException.
				messageViewContainers[0] =messageViewInfo.containers.get(0);

				return super.doBackground();
			}
			
			@Override
			public void onException(Throwable e) {
				
				// On a decode failure the user gets a toast and the web view stays empty.
				ToastUtil.show(MailDetailActivity.this, getString(R.string.req_server_fail));
				
				super.onException(e);
			}
			
			@Override
			public void onComplete(Void t) {
				// A null container skips displayContent, but loadWebPic still runs, and it checks
				// messageViewInfo itself.
				if (messageViewContainers[0] !=null) {
					try {
						displayContent(messageViewContainers[0]);
					} catch (MessagingException e) {
						e.printStackTrace();
					}
				}
				// Inline images are fetched after the body is shown, with no progress dialog.
				loadWebPic(false);
				super.onComplete(t);
			}
		});
		
	}
		
	/**
	 * Returns at once if the activity has finished, since the decode callback can arrive after the
	 * screen closes.
	 */
	private void displayContent(MessageViewContainer messageContainer) throws MessagingException{
		if (isFinished()) {
			return;
		}

		mailDetailWebview.configure();
        // The web view client is built from the message's root part.
        webViewClient = (MailWebViewClient) MailWebViewClient.newInstance(messageContainer.rootPart);
        mailDetailWebview.setWebViewClient(webViewClient);
        mText = messageContainer.text;
        // Network loading is unblocked only when the HTML references external images; otherwise
        // the web view keeps whatever configure() set.
        if( mText!=null && Utility.hasExternalImages(mText)){
        	setLoadPictures(true);
        }
		mailDetailWebview.setText(mText);
		// This call also rebuilds mAttPosition, which the row click handlers below rely on.
		int attCount = getNoInsidePicAttCount();
		if (attCount == 0) {
			tvMailDetailAttachmentTopFont.setVisibility(View.GONE);
			llAttachment.setVisibility(View.GONE);
		} else {
			llAttachment.setVisibility(View.VISIBLE);
			tvMailDetailAttachmentTop.setText(attCount+"");
			tvMailDetailAttachmentTopFont.setVisibility(View.VISIBLE);
			tvMailDetailAttachmentBottom.setText(String.format(getString(R.string.mail_detail_attachment), attCount));
			// Both getNoInsideAtt and getNoInsidePicAttCount keep attachments without a Content-ID
			// in their original order, so row i lines up with mAttPosition.get(i).
			AttachmentListAdapter attachmentListAdapter = new AttachmentListAdapter(this, getNoInsideAtt(messageContainer.attachments));
			lvMailDetailAttachment.setAdapter(attachmentListAdapter);
			// A long press deletes the cached copy at the same path the tap handler uses, so the
			// next tap copies or downloads the file again.
			lvMailDetailAttachment.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

					AttachmentViewInfo info = getNoInsideAtt(messageContainer.attachments).get(position);
					String uriMd5 = Md5Util.getStringMD5(info.uri.toString());
					StringBuilder localpath = new StringBuilder(FileUtils.getCachePath(MailDetailActivity.this)).append(File.separator).append(
							"mailDwonlaod").append(File.separator).append(uriMd5).append(".").append(
									FileUtils.getExtensionName(info.displayName));
					new File(localpath.toString()).delete();
					toast("del success");
					return true;
				}
			});
			lvMailDetailAttachment.setOnItemClickListener(new AdapterView.OnItemClickListener() {


				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Taps on rows past the recorded positions are ignored, which also guards the
                    // mAttPosition lookup in loadAttachment.
                    if (mAttPosition == null || mAttPosition.size() <= position) {
                        return;
                    }

				    positiontemp=position;
		            final TextView tv = (TextView) view.findViewById(R.id.tv_title);
		          	// A tag on the row title selects the direct copy from the content URI; a null
		          	// tag goes straight to loadAttachment.
		          	String tag = (String)tv.getTag();
		            if (tag!=null) {
		    			
		            	final AttachmentViewInfo info = getNoInsideAtt(messageContainer.attachments).get(position);
						
		    			String uriMd5 = Md5Util.getStringMD5(info.uri.toString());
		    			String cachPath = FileUtils.getCachePath(MailDetailActivity.this) + File.separator + "mailDwonlaod" + File.separator;
		    			// Example: a URI whose MD5 is abc and display name report.pdf gives
		    			// <cache>/mailDwonlaod/abc.pdf.
		    			final String finalPath = cachPath+ uriMd5 + "." + FileUtils.getExtensionName(info.displayName);
		    			
		    			if (new File(finalPath).exists()) {
							Router.getService(MailService.class, "app").startReader(MailDetailActivity.this, finalPath,info.displayName,info.size);
		    			}else {
		    				submitTask("copy", new Callback<Void>() {

		    					@Override
		    					public Void doBackground() throws Exception {
		    						File path = new File(finalPath);
		    						if (!path.exists()) {
		    							// The directory is created before createNewFile, because
		    							// createNewFile throws when the parent directory is
		    							// missing.
		    							checkDir(cachPath);
		    							path.createNewFile();
		    						}
		    						// Both streams are closed even if the copy throws; a failed
		    						// copy falls back to loadAttachment in onException.
		    						try (InputStream is = getContentResolver().openInputStream(info.uri);
		    								FileOutputStream fos = new FileOutputStream(path)) {
		    							IOUtils.copy(is, fos);
		    						}
		    						return super.doBackground();
		    					}

		    					@Override
		    					public void onComplete(Void t) {
									Router.getService(MailService.class, "app").startReader(MailDetailActivity.this, finalPath,info.displayName,info.size);
		    						super.onComplete(t);
		    					}
		    					@Override
		    					public void onException(Throwable e) {
		    						loadAttachment();
		    						super.onException(e);
		    					}
		    				});
		    			}
		            	
					}else {
						loadAttachment();
					}
				}

			});
		}
	}

	/**
	 * Null or empty paths are skipped; mkdirs creates any missing parents and its result is not
	 * checked.
	 */
	private void checkDir(String dir) {
		if (!TextUtils.isEmpty(dir)) {
			File f = new File(dir);
			if (!f.exists()) {
				f.mkdirs();
			}
		}
	}
	
	/**
	 * Loads the message from the store again and decodes it fresh, downloads the tapped part
	 * through MailManager, and then copies its content URI into the cache directory. The reader
	 * opens from onNext, and the progress dialog is hidden in both onNext and onError.
	 */
	public void loadAttachment() {
		showProgressDialog();
		
		Observable.create(new ObservableOnSubscribe<Pair<String, File>>() {
			@Override
			public void subscribe(ObservableEmitter<Pair<String, File>> emitter) throws Exception {
				String cachPath = FileUtils.getCachePath(context)+ File.separator + "mailDwonlaod";
				File f = new File(cachPath);
				if (!f.exists()) {
					f.mkdirs();
				}

				LocalMessage localMessage = MailManager.getInstance().
						getMessage(mAccount, folderName, messageId);
				MessageViewInfo attMessageViewInfo =  LocalMessageExtractor.decodeMessageForView(context, localMessage);
				// Example: attachments [inlineA, doc, inlineB, pdf] give mAttPosition [1, 3], so
				// tapping row 1 selects full index 3, the pdf.
				AttachmentViewInfo viewInfo = attMessageViewInfo.containers.get(0).attachments.get(mAttPosition.get(positiontemp));
				LocalMessage attMessage = ((LocalPart)viewInfo.part).getMessage();
				MailManager.getInstance().loadAttachment(mAccount, attMessage, viewInfo.part, null);
				String uriMd5 = Md5Util.getStringMD5(viewInfo.uri.toString());
				String localName = uriMd5 + "." + FileUtils.getExtensionName(viewInfo.displayName);
				// SendHelper.createUniqueFile chooses the target file in the cache directory from
				// the MD5-based name.
				File tempAttachmentFile = SendHelper.createUniqueFile(new File(cachPath), localName);

				try (InputStream is = context.getContentResolver().openInputStream(viewInfo.uri);
						FileOutputStream fos = new FileOutputStream(tempAttachmentFile)) {
					IOUtils.copy(is, fos);
				}
				if (tempAttachmentFile == null) {
					emitter.onError(new FileNotFoundException());
				} else {
					emitter.onNext(new Pair<>(localName, tempAttachmentFile));
					emitter.onComplete();
				}

			}
		})
				.compose(TransformUtils.schedule())
				.subscribe(new DisposableObserver<Pair<String, File>>() {
					@Override
					public void onNext(Pair<String, File> file) {
						hideProgressDialog();
						// The reader gets the MD5-based local name as its display name and the
						// copied file's length as its size.
						Router.getService(MailService.class, "app").startReader(MailDetailActivity.this, file.second.getPath(),file.first,file.second.length());
					}

					@Override
					public void onError(Throwable e) {
						hideProgressDialog();
						toast("文件下载失败请重试");
					}

					@Override
					public void onComplete() {

					}
				});

	}



	/**
	 * Null or empty input is returned as is; otherwise a new list holds only entries that have a
	 * part and no Content-ID.
	 */
	private List<AttachmentViewInfo> getNoInsideAtt(List<AttachmentViewInfo> info) {
		if (info == null || info.size() == 0) {
			return info;
		}
		List<AttachmentViewInfo> list = new ArrayList<>();
		for (AttachmentViewInfo attachmentViewInfo : info) {
			if (attachmentViewInfo!=null&&attachmentViewInfo.part!=null&&attachmentViewInfo.part.getContentId() == null) {
				list.add(attachmentViewInfo);
			}
		}
		return list;
	}
	/**
	 * 设置是否加载图片
	 */
	public void setLoadPictures(boolean enable) {
		mailDetailWebview.blockNetworkData(!enable);
	}
	/**
	 * HTML prefers a text/html part and otherwise converts a text/plain part to HTML; TEXT does
	 * the reverse. Any other format, or no matching part, returns "".
	 */
	private String getBodyTextFromMessage(final com.fsck.k9.mail.Message message, final SimpleMessageFormat format)
			throws MessagingException {
		if (format == SimpleMessageFormat.HTML) {
			// HTML message (preferred or converted from text)
			final Part part = MimeUtility.findFirstPartByMimeType(message, "text/html");
			if (part != null) {
				return MessageExtractor.getTextFromPart(part);
			}

			final Part part2 = MimeUtility.findFirstPartByMimeType(message, "text/plain");
			if (part2 != null) {
				return HtmlConverter.textToHtml(MessageExtractor.getTextFromPart(part2));
			}

		} else if (format == SimpleMessageFormat.TEXT) {
			// Text message (preferred or converted from HTML)
			final Part part = MimeUtility.findFirstPartByMimeType(message, "text/plain");
			if (part != null) {
				return MessageExtractor.getTextFromPart(part);
			}

			final Part part2 = MimeUtility.findFirstPartByMimeType(message, "text/html");
			if (part2 != null) {
				return HtmlConverter.htmlToText(MessageExtractor.getTextFromPart(part2));
			}
		}

		return "";
	}

	/**
	 * Builds a flat list in which a header entry precedes each non-empty group: From with type 4,
	 * To with type 2, CC with type 3. Empty groups are left out.
	 */
	private ArrayList<PeopleListVo> createPeopleList() {
		ArrayList<PeopleListVo> peopleLists = new ArrayList<PeopleListVo>();
		ArrayList<PeopleListVo> toPerson=new ArrayList<PeopleListVo>();
		ArrayList<PeopleListVo> ccPerson=new ArrayList<PeopleListVo>();
		
		fromPerson=createPeopleVo(fromAddrs, 4);
		if (fromPerson!=null&&fromPerson.size()>0) {
			peopleLists.add(new PeopleListVo(getString(R.string.message_compose_from_hint)));
			peopleLists.addAll(fromPerson);
		}
		
		if (toAddrs!=null&&toAddrs.length>0) {
			toPerson=createPeopleVo(toAddrs, 2);
		}
		if (ccAddrs!=null&&ccAddrs.length>0) {
			ccPerson=createPeopleVo(ccAddrs, 3);
		}
		// This branch also covers a null from createPeopleVo, which happens when the only address
		// has no address string.
		if ((toPerson == null || toPerson.size() == 0)&&
				(ccPerson == null || ccPerson.size() == 0)) {// 	如果To和CC都是空的 则to → me
				if (toPerson == null) {
					toPerson = new ArrayList<PeopleListVo>();
				}
				PeopleListVo peopleListVo = new PeopleListVo();
				peopleListVo.setEmail(mAccount.getEmail());
				peopleListVo.setName(mUserVo.getName());
				peopleListVo.setType(2);
				toPerson.add(peopleListVo);
		}

		if (toPerson!=null&&toPerson.size()>0) {
			peopleLists.add(new PeopleListVo(getString(R.string.message_compose_to_hint)));
			peopleLists.addAll(toPerson);
		}
		
		if (ccPerson!=null&&ccPerson.size()>0) {
			peopleLists.add(new PeopleListVo(getString(R.string.message_compose_cc_hint_people)));
			peopleLists.addAll(ccPerson);
		}
		
		return peopleLists;
	}	
	
	/**
	 * 生成部分数据
	 */
	private ArrayList<PeopleListVo> createPeopleVo(Address[] address,int type){
		// A single address with a null address string yields null; otherwise only entries that
		// pass MatchUtil.checkEmail are kept, so the result can be empty.
		if (address.length==1&&address[0].getAddress()==null) {
			return null;
		}
		ArrayList<PeopleListVo> peopleLists = new ArrayList<PeopleListVo>();
		for (Address eachPerson:address){
			if (MatchUtil.checkEmail(eachPerson.getAddress())){
				PeopleListVo people=new PeopleListVo();

				if (!TextUtils.isEmpty(eachPerson.getAddress()))
					people.setEmail(eachPerson.getAddress());
				else
					people.setEmail("");

				if (!TextUtils.isEmpty(eachPerson.getPersonal()))
					people.setName(eachPerson.getPersonal());
				else
					people.setName("");

				people.setType(type);
				peopleLists.add(people);
			}
		}
		return peopleLists;
	}
	
	/**
	 * Loads the message from the store again and replaces only the attachment adapter. The counts
	 * and mAttPosition keep their values from displayContent, and any exception leaves the old
	 * adapter in place.
	 */
	protected void refreshAttachment() {
		try {
			mMessage= MailManager.getInstance().getMessage(mAccount, folderName, messageId);
			MessageViewContainer messageContainer =LocalMessageExtractor.decodeMessageForView(MailDetailActivity.this, mMessage).containers.get(0);
		  	
	    	AttachmentListAdapter attachmentListAdapter = new AttachmentListAdapter(MailDetailActivity.this, getNoInsideAtt(messageContainer.attachments));
			lvMailDetailAttachment.setAdapter(attachmentListAdapter);
	    }catch (Exception e) {
					e.printStackTrace();
	}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode==RESULT_OK) {
			if (requestCode==type_call) {
				final long[] uids = data.getLongArrayExtra("uids");
				List<Long> ids = new ArrayList<>();
				for(long uid :uids){
					ids.add(uid);
				}

				Router.getService(NavigatorService.class, "app")
						.startCallForIds(this,ids);
			}else if(requestCode == type_youban){
				final ArrayList<IUserVo> peoples = new ArrayList<IUserVo>();
				ArrayList<?> userVos = (ArrayList<?>) data.getSerializableExtra("data");
				if (userVos != null) {
					// The cast is unchecked; entries that are not IUserVo would fail when read in
					// rmSelf.
					List<IUserVo> ls = rmSelf((ArrayList<IUserVo>) userVos);
					peoples.addAll(ls);
				}
				ScheduleAttach attach = new ScheduleAttach(mMessage.getSubject(),
								mMessage.getAccount().getEmail(), mMessage.getUid(), folderName);
				Router.getService(NavigatorService.class, "app")
							.createNewRemindActivityForMail(this, TextUtils.isEmpty(
									mMessage.getSubject()) ? getString(R.string.mail_no_subject) : mMessage.getSubject(),
									peoples, CommonUtils.toJson(attach));
			}
		}
		if (requestCode==REFRESH_RESULT) {
			refreshAttachment();
		}
	}
	
	/**
	 * Edits the given list in place and returns it, removing only the first entry whose uid equals
	 * mUid. Example: uids [5, 7, 5] with mUid 5 leaves [7, 5].
	 */
	private ArrayList<IUserVo> rmSelf(ArrayList<IUserVo> userVos){
		for(int i=0;i<userVos.size();i++){
			if(Long.valueOf(userVos.get(i).getUid()).longValue()==mUid){
				userVos.remove(i);
				return userVos;
			}
		}
		return userVos;
	}
	
	@NonNull
	private MailShareVO getMailShareVO() {
		try {
			fromAddrs = mMessage.getFrom();
			StringBuilder sb=new StringBuilder();
			sb.append(Md5Util.getStringMD5(fromAddrs[0].getAddress()+mMessage.getUid()+mMessage.getFolder().getName()));
			sb.append(mMessage.getSentDate().getTime());
			MailShareVO mailShareVO = new MailShareVO(sb.toString(), getAddressPersonal(fromAddrs[0]), fromAddrs[0].getAddress(),
					mText, mMessage.getSubject(), mMessage.getPreview(), mMessage.getSentDate().getTime());
			if (messageViewInfo != null && messageViewInfo.containers != null && messageViewInfo.containers.size() > 0) {
				Source sources = new Source(mText);
				List<Element> elements = sources.getAllElements("img");
				List<String> imgNames = new ArrayList<>();
				for (Element element : elements) {
					String src = element.getAttributeValue("src");
					if (!TextUtils.isEmpty(src)) {
						// Only img sources starting with "cid" are collected. Attachments are
						// paired with these names by Content-ID, and the loop stops once every name
						// has a file.
						if (src.startsWith("cid")) {
							imgNames.add(src);
						}
					}
				}

				List<AttachmentViewInfo> attachmentViewInfos = messageViewInfo.containers.get(0).attachments;
				if (null != attachmentViewInfos && attachmentViewInfos.size() > 0) {
					ArrayList<DiskVo> localFiles = new ArrayList<>();
					int count = 0;
					for (AttachmentViewInfo info : attachmentViewInfos) {
						if (count >= imgNames.size()) {
							break;
						}
						String contentId = info.part != null ? info.part.getContentId() : null;
						// Strips one leading "<" and one trailing ">". Example: "<img1@x>" becomes
						// "img1@x", which is matched against "cid:img1@x".
						contentId = contentId != null ? contentId.replaceAll("^<|>$", "") : null;
						if (contentId == null || !imgNames.contains("cid:" + contentId)) {
							continue;
						}
						InputStream inputStream = context.getContentResolver().
								openInputStream(info.uri);
						// The file is named by the URI's MD5 and has no extension.
						File file = new File(FileUtils.getFilesPath(this), Md5Util.getStringMD5(info.uri.toString()));
						FileUtils.inputstreamtofile(inputStream, file);
						if (file.exists()) {
							DiskVo localFile = new DiskVo();
							localFile.setFileName("cid:" + contentId);
							localFile.setFilePath(file.getAbsolutePath());
							localFiles.add(localFile);
						}
						count++;
					}
					mailShareVO.images = localFiles;
				}
			}
			return mailShareVO;
		} catch (Exception e) {
            LogUtil.e("com/fsck/k9/mail", "getMailShareVO error ", e);
		}
		return null;
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_mail_detail_all_people) {
			DataClick.onEvent(EventConstant.email_viewallcontact_click);
			PeopleListActivity.startActivity(this, mAccount, createPeopleList(), fromPerson, mMessage.getSubject(), getMailShareVO());
		} else if (id == R.id.webview_response) {
			MailWriteActivity.startActionReply(this, mAccount, mMessage, false, null);
		} else if (id == R.id.webview_response_all) {
			MailWriteActivity.startActionReply(this, mAccount, mMessage, true, null);
		} else if (id == R.id.webview_transmit) {
			MailWriteActivity.startActionForward(this, mAccount, mMessage, null);
		} else if (id == R.id.webview_delete) {
			delMessages(mMessage);
		} else if (id == R.id.webview_unread) {
			setUnRead();
			finish();
		} else if (id == R.id.quick_send) {
			// Whitespace-only input opens the tip dialog. Otherwise the untrimmed text is sent,
			// and the field is cleared before the send task starts.
			if (TextUtils.isEmpty(etMailDetailRestore.getText().toString().trim())) {
				showNoTextDialog();
			} else {
				mReplyText = etMailDetailRestore.getText().toString();
				etMailDetailRestore.setText("");
				quickSendMail();
			}
		} else if (id == R.id.tv_mail_detail_attachment_top) {
			DataClick.onEvent(EventConstant.email_detailpage_attachment_click);
			// The scroll runs in a task's onComplete so that measured heights are available.
			// Example: content 3000, list 400, label 50 and bar 100 scroll to y 2450.
			submitTask("scroll", "scroll", new Callback<Void>() {
				@Override
				public void onComplete(Void t) {
					detailScrollview.smoothScrollTo(0, detailScrollview.getChildAt(0).getMeasuredHeight()
							- lvMailDetailAttachment.getMeasuredHeight() - tvMailDetailAttachmentBottom.getMeasuredHeight()
							- topBar.getMeasuredHeight());
					super.onComplete(t);
				}
			});
		} else if (id == R.id.tv_mail_detail_send) {
			// One leading quote, then one trailing "、", then one trailing quote are removed.
			// Example: "\"Name\"、" becomes "Name".
			String address = getAddressPersonal(fromAddrs[0]);
			if (address.startsWith("\"")) {
				address = address.substring(1);
			}
			if (address.endsWith("、")) {
				address = address.substring(0, address.length() - 1);
			}
			if (address.endsWith("\"")) {
				address = address.substring(0, address.length() - 1);
			}
			Router.getService(ContactService.class, "app").startPersonDetailActivityForMail(this, fromAddrs[0].getAddress(), address);
		} else if (id == R.id.action_chat) {
			doAction(R.id.action_chat);
		} else if (id == R.id.action_phone) {
			doAction(R.id.action_phone);
		} else if (id == R.id.action_youban) {
			doAction(R.id.action_youban);
		} else if (id == R.id.set_unread) {
			// This button opens the more-actions dialog, which offers unread and star, rather than
			// marking the message unread directly.
			showMoreActionDialog();
		} else if (id == R.id.reply_quick) {
			DataClick.onEvent(EventConstant.email_fastreply_click);
			// Each item's onClick checks its text: the cancel text does nothing, the custom text
			// opens an input dialog, and any other text is sent at once. The list dialog is
			// dismissed on every path.
			List<DialogItem> items = new ArrayList<>();
			String[] quickRepys = getResources().getStringArray(R.array.mail_quick_repy);
			for (String quickReply : quickRepys) {
				items.add(new DialogItem() {
					public void onClick() {
						if (!getString(R.string.custom).equals(getShowText())) {
							if (getString(R.string.cancel).equals(getShowText())) {

							} else {
								mReplyText = getShowText();
								if (getString(R.string.mail_quickRepy_a).equals(mReplyText)) {
									DataClick.onEvent(EventConstant.email_fastreply_text1_click);
								} else if (getString(R.string.mail_quickRepy_b).equals(mReplyText)) {
									DataClick.onEvent(EventConstant.email_fastreply_text2_click);
								}
								quickSendMail();
							}
						} else {
							DataClick.onEvent(EventConstant.email_fastreply_custom_click);
							// The input dialog hosts a single EditText, 50 dp high; confirm sends
							// its current text through quickSendMail.
							mInputDialog = new CommonDialog(MailDetailActivity.this);
							mInputDialog.setTitle(getString(R.string.custom));
							View v = new EditText(MailDetailActivity.this);
							EditText et = (EditText) v;
							et.setTextSize(16);
							et.setHint(getString(R.string.mail_hint));
							et.setBackgroundColor(Color.WHITE);
							et.setGravity(Gravity.CENTER_VERTICAL);
							RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
									CommonUtils.dp2px(MailDetailActivity.this, 50));
							et.setLayoutParams(lp);
							mInputDialog.setView(v);
							mInputDialog.setConfirmListener(new CommonDialog.onConfirmListener() {

								@Override
								public void onConfirm() {
									DataClick.onEvent(EventConstant.email_fastreply_sendbutton_click);
									mReplyText = et.getText().toString();
									quickSendMail();
									mReplyQuickDialog.dismiss();
								}
							});
							mInputDialog.setCancelListener(new CommonDialog.OnCancelListener() {
								@Override
								public void onCancel() {
									mReplyQuickDialog.dismiss();
								}
							});
							mInputDialog.show();
						}
						mReplyQuickDialog.dismiss();
					}

					public String getShowText() {
						return quickReply;
					}
				});
			}
			mReplyQuickDialog = new CommonListDialog(this, items, false);
			mReplyQuickDialog.show();
		} else if (id == R.id.reply_or_forward) {
			DataClick.onEvent(EventConstant.email_detailpage_reorfw_click);
			showReplyOfForwardDialog();
		} else if (id == R.id.delete_mail) {
			delMessages(mMessage);
		} else if (id == R.id.schedule_mail) {
			DataClick.onEvent(EventConstant.email_detail_pagepersonalreminder_click);
			ScheduleAttach attach = new ScheduleAttach(mMessage.getSubject(), mMessage.getAccount().getEmail(), mMessage.getUid(), folderName);
			Router.getService(NavigatorService.class, "app").navigateToCreateMemo(this, mMessage.getSubject(), Jsons.toJson(attach));
        } else if (id == R.id.fontMail) {
            // Steps: set messageId to the neighbour's uid, clear the views, drop any pending
            // switch, build the Intent with the same switch list, and post it with a 300 ms delay.
            // Repeated taps keep only the last request, and each tap moves relative to the
            // messageId already updated.
            SwitchBean switchBean = getNextUidOrpreviousUid(false);
            if (switchBean != null) {
				messageId = switchBean.uid;
				cleardata();
				mHandler.removeMessages(1);
				Intent intent = new Intent(context, MailDetailActivity.class);
				intent.putExtra("Account", switchBean.mAccount);
				intent.putExtra("uid", switchBean.uid);
				intent.putExtra("folderName", switchBean.folderName);
				intent.putExtra(SWITCHBEAN, switchBeans);
				Message message = mHandler.obtainMessage(1);
				message.obj = intent;
				mHandler.sendMessageDelayed(message, 300);
			}

		} else if (id == R.id.nextMail) {
		    // Same sequence as the previous-mail branch, using the following entry of the switch
		    // list.
		    SwitchBean switchBean = getNextUidOrpreviousUid(true);
            if (switchBean != null) {
                messageId = switchBean.uid;
                cleardata();
                mHandler.removeMessages(1);
                Intent intent = new Intent(context, MailDetailActivity.class);
                intent.putExtra("Account", switchBean.mAccount);
                intent.putExtra("uid", switchBean.uid);
                intent.putExtra("folderName", switchBean.folderName);
                intent.putExtra(SWITCHBEAN, switchBeans);
                Message message = mHandler.obtainMessage(1);
                message.obj = intent;
                mHandler.sendMessageDelayed(message, 300);
            }
        }
        // The base class handler runs after every branch, including ids already handled here.
        super.onClick(v);
	}
	

	
	/**
	 * All addresses are resolved to contacts before the action runs. mQueryMailMap is cleared
	 * first, so only the current mail's contacts are in it.
	 */
	private void doAction(final int type){
		// The task name includes the view id, so chat, call and youban lookups are separate tasks.
		submitTask("queryPeople"+type, "queryPeople"+type, 1, new Callback<Object>() {

			@Override
			public void onBeforeCall() {
				showProgressDialog();
				super.onBeforeCall();
			}

			@Override
			public Object doBackground() throws Exception {
				// Cleared inside the background step, so a lookup that fails leaves the map empty
				// instead of holding the previous mail's contacts.
				mQueryMailMap.clear();
				if (mMailList.size()>0) {
					for (int i=0;i<mMailList.size();i++) {
						IUserVo userVo = Router.getService(ContactService.class, "app").getUserByMail(mMailList.get(i));
						if (userVo!=null) {
							mQueryMailMap.put(mMailList.get(i), userVo);
						}
					}

				}
				return super.doBackground();
			}

			@Override
			public void onComplete(Object t) {
				// Dispatches on the view id passed in. The progress dialog is hidden only after
				// the chosen action has been started.
				if(type==R.id.action_chat){
					goChat();
				}else if(type==R.id.action_phone){
					goCall();
				}else if(type==R.id.action_youban){
					goYban();
				}
				hideProgressDialog();
			}	
		});
	}
	
	private void goCall() {
		DataClick.onEvent(EventConstant.email_detailpage_callbutton_click);
		// The call list includes the current user.
		MailUtils.goCall(this,getUsers(true),mUserVo,subject,false);
	}

	/**
	 * Contacts reached through several addresses appear once because the map is keyed by user id;
	 * with includeMe false, the entry for mUid is removed.
	 */
	private List<IUserVo> getUsers(boolean includeMe) {
		List<IUserVo> userVoList = new ArrayList<>();
        Map<Long,IUserVo> userVoMap = getUsersVoMap();
        if (!includeMe) {
			userVoMap.remove(mUid);
		}
		userVoList.addAll(userVoMap.values());
		return userVoList;
	}

	private void goChat() {
		// Built before the chat starts, so the cid image files are written to disk before
		// MailUtils.goChat runs.
		MailShareVO mailShareVO = getMailShareVO();
		DataClick.onEvent(EventConstant.email_detailpage_chatbutton_click);
		List<IUserVo> userVoList = new ArrayList<>();
        Map<Long,IUserVo> userVoMap = getUsersVoMap();
        userVoList.addAll(userVoMap.values());
        userVoMap.remove(mUid);
		MailUtils.goChat(this,userVoList,mUserVo,subject,false,mailShareVO);
	}

	private void goYban(){
		DataClick.onEvent(EventConstant.email_detail_issues_submit_click);
		// The issue screen receives every resolved contact, including the current user, plus the
		// folder, account email and uid.
		List<IUserVo> userVoList = getUsers(true);
		Router.getService(MailService.class, "app").goYban
				(this, userVoList, mUserVo, subject, folderName, mMessage.getAccount().getEmail(), mMessage.getUid(),false);
	}

    /**
     * Re-keys mQueryMailMap by user id. Example: two addresses that resolve to the same user id
     * give one entry, holding the contact visited last.
     */
    private Map<Long, IUserVo> getUsersVoMap() {
        Map<Long,IUserVo> userVoMap = new HashMap<>();
        for (IUserVo userVoTemp : mQueryMailMap.values()) {
            userVoMap.put(userVoTemp.getUserId(),userVoTemp);
        }
        return userVoMap;
    }

	/**
	 * The dialog is created once, but its title and a freshly inflated text view are set on every
	 * call; its confirm listener is empty.
	 */
	public void showNoTextDialog() {
		if (mTipDialog == null) {
			mTipDialog = new CommonDialog(this, new CommonDialog.onConfirmListener() {

				@Override
				public void onConfirm() {
				}
			});
		}
		mTipDialog.setTitle(getString(R.string.quick_send_no_text_title));
		TextView text = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
		text.setText(getString(R.string.quick_send_no_text_tip));
		mTipDialog.setView(text);
		mTipDialog.show();
	}

	/**
	 * Runs in the "mailTask" group also used by setFlag. Progress is reported at 50 before
	 * building the mail and at 100 after sending. The reply goes only to the original From
	 * addresses, and the subject is read back from the subject view.
	 */
	private void quickSendMail(){
		
			submitTask("mailTask", "sendMail", 2, new Callback<Void>() {

				@Override
				public void onBeforeCall() {
					progressMail.setVisibility(View.VISIBLE);
					progressMail.setProgress(0);
					super.onBeforeCall();
				}

				@Override
				public Void doBackground() throws Exception {
				    progress(0,50);
					String oriSubject="";
					if (!TextUtils.isEmpty(tvMailDetailSubject.getText().toString())) {
	                	// The prefix pattern from MailWriteActivity is removed once. The reply
	                	// prefix is then added unless the subject starts with "re:" in any case or
	                	// with the localized prefix. Example: "Hello" becomes reply_pre + "Hello".
	                	oriSubject = MailWriteActivity.PREFIX.matcher(tvMailDetailSubject.getText().toString()).replaceFirst("");

	                	if (!oriSubject.toLowerCase(Locale.US).startsWith("re:")  && !oriSubject.startsWith(getString(R.string.reply_pre))) {
	            			oriSubject = getString(R.string.reply_pre) + oriSubject ;
	                	}
	                }
					
					
					
					MailSettingManager mailSettingManager = new MailSettingManager(mAccount);
					// When quoting of the original is on, a failure while building the quote is
					// logged and the send goes on without a quote.
					if (mailSettingManager.IsReplySrc()) {
						try {
							String messageBody="";
							messageBody = getBodyTextFromMessage(mMessage, SimpleMessageFormat.HTML);

							mQuotedHtmlContent = MailUtils.quoteOriginalHtmlMessage(MailDetailActivity.this, mMessage,
									messageBody, MailWriteActivity.QuoteStyle.PREFIX);
						} catch (Exception e) {
							e.printStackTrace();
							mQuotedHtmlContent = null;
						}
						MailManager.getInstance().sendMessage(MailDetailActivity.this, oriSubject, mReplyText, mAccount, mMessage.getFrom(), 
								mQuotedHtmlContent, true);
					}else {
						MailManager.getInstance().sendMessage(MailDetailActivity.this, oriSubject, mReplyText, mAccount, mMessage.getFrom(), 
								null, true);
					}

                    progress(0,100);
					return super.doBackground();
				}
				
				
				
				@Override
				public void onProgress(long total, long progress, Object... newInfo) {
					// The progress value is cast to int and shown directly on the bar, matching
					// the 50 and 100 values reported above.
					progressMail.setProgress((int)progress);
					super.onProgress(total, progress, newInfo);
				}

				@Override
				public void onException(Throwable e) {
					// Toasts are skipped while the activity is finishing, but the progress bar is
					// hidden in every case.
					if (!isFinishing()) {
						ToastUtil.show(MailDetailActivity.this, R.string.send_sms_fail);
					}
					progressMail.setVisibility(View.GONE);
					super.onException(e);
				}
				
				@Override
				public void onComplete(Void t) {
					if (!isFinishing()) {
						ToastUtil.show(MailDetailActivity.this, R.string.send_sms_success);
					}
					progressMail.setVisibility(View.GONE);
					super.onComplete(t);
				}
			});
	}
	
	private String time4date(Date date) {
		// A new formatter is built on each call from the pattern in R.string.mail_detail_time,
		// using the default locale.
		SimpleDateFormat dft = new SimpleDateFormat(getString(R.string.mail_detail_time));
		return dft.format(date);
	}

	@Override
	protected void onDestroy() {
        super.onDestroy();
		// Cancels the named task groups, including the "loadMessageContent" group, so a decode
		// that finishes late is dropped.
		cancelTaskByGroupName("checkAndAddAttachment");
		cancelTaskByGroupName("loadMessageContentForPic");
		cancelTaskByGroupName("loadMessageContent");
	}
	/**
	 * Walks the first attCount attachments and downloads only the ones needsDownloading accepts,
	 * stopping once the activity is finished. A failure on one part is ignored so the rest still
	 * load, and completion is always signalled.
	 */
	private Completable loadpic(MessageViewContainer messageContainer,int attCount){
		return Completable.create(emitter -> {
			for (int i = 0; i < attCount; i++) {
				AttachmentViewInfo attachment = messageContainer.attachments.get(i);
				if (!needsDownloading(attachment)) {
					continue;
				}
				if(isFinished()){
					break;
				}
				LocalMessage attMessage = ((LocalPart)attachment.part).getMessage();
				try {
					MailManager.getInstance().loadAttachment(mAccount, attMessage,
						attachment.part, null);
				}catch (Exception ignored){
				}
			}
			emitter.onComplete();
		});

	}

	private void loadWebPic(boolean showDialog){
		// Fully downloaded messages already have their parts, so nothing is fetched for them.
		if (mMessage==null||mMessage.isSet(Flag.X_DOWNLOADED_FULL)) {//如果还没同步就加图
			return;
		}
		if (messageViewInfo==null){
			return;
		}
		if (messageViewInfo.containers==null||messageViewInfo.containers.size()<=0) {
			return;
		}
		final MessageViewContainer[] messageViewContainers = new MessageViewContainer[1];
		messageViewContainers[0] = messageViewInfo.containers.get(0);
		if (messageViewContainers[0] == null) {
			return;
		}
		if (messageViewContainers[0] ==null || messageViewContainers[0].attachments==null) {
			return;
		}
		int attCount = messageViewContainers[0].attachments.size();
		if (attCount == 0) {
			return;
		}
		// loadMessageContent passes false, so no dialog is shown there; checkLoadMessageAtt hides
		// the dialog either way.
		if (showDialog) {
			showProgressDialog();
		}
		loadpic(messageViewContainers[0],attCount).
				compose(TransformUtils.completablesSchedule()).
				subscribe(new CompletableObserver() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onComplete() {
						// Errors from the download sequence are ignored; only completion
						// re-decodes the body.
						checkLoadMessageAtt();
					}

					@Override
					public void onError(Throwable e) {

					}
				});


	}


	/**
	 * 附件下载完成后重新读取邮件并刷新正文
	 */
	public void checkLoadMessageAtt() {
		if (isFinished()) {
			return;
		}
		// The dialog is hidden whether or not it was shown. The message is loaded from the store
		// again so the decoded HTML picks up the newly downloaded parts; only the body text is
		// replaced, and any failure leaves the old text in place.
		hideProgressDialog();
		try {
			mMessage = MailManager.getInstance().getMessage(mAccount, folderName, messageId);
			webViewDivider.setVisibility(View.VISIBLE);
			MessageViewContainer messageContainer = LocalMessageExtractor.decodeMessageForView(this, mMessage).containers.get(0);
			mText = messageContainer.text;
			mailDetailWebview.setText(mText);
        }catch (Exception ignored){
		}
	}

	/**
	 * 统计非内嵌图片的附件数量，并记录它们的位置
	 */
	private int getNoInsidePicAttCount() {
		// The list is reset before any early return, so stale positions from an earlier message
		// never remain.
		if (mAttPosition==null) {
			mAttPosition=new ArrayList<>();
		}else {
			mAttPosition.clear();
		}
		if (mMessage == null) {
			return 0;
		}
		int count = 0;
		MessageViewContainer messageContainer;
		try {
			messageContainer = LocalMessageExtractor.decodeMessageForView(this, mMessage).containers.get(0);
			if (messageContainer==null||messageContainer.attachments==null) {
				return 0;
			}
			for (int i = 0, n = messageContainer.attachments.size(); i < n; i++) {
				AttachmentViewInfo attachment = messageContainer.attachments.get(i);
				// Attachments without a Content-ID are counted. Example: Content-IDs [null, "a",
				// null] give count 2 and positions [0, 2].
				if (attachment.part.getContentId() == null) {
					mAttPosition.add(i);
					count++;
					
				}
			}
		} catch (MessagingException e) {
			e.printStackTrace();
		}

		return count;
	}

	/**
	 * Only inline parts (those with a Content-ID) that are LocalPart instances with no body
	 * qualify; normal attachments are fetched when tapped instead.
	 */
	private boolean needsDownloading(AttachmentViewInfo attachment) {
		return (attachment.part.getContentId() != null && isPartMissing(attachment) && (isLocalPart(attachment)));
	}

	private boolean isPartMissing(AttachmentViewInfo attachment) {
		Part part = attachment.part;
		return part.getBody() == null;
	}

	private boolean isLocalPart(AttachmentViewInfo attachment) {
		return (attachment.part instanceof LocalPart);
	}


	private void delMessages(final LocalMessage message) {
		final List<LocalMessage> messages = new ArrayList<>();
		messages.add(message);
		// The uid is captured before the task so the result still has it after deletion.
		final String delUid=message.getUid();
		submitTask("delMessages", "delMessages", new Callback<Void>() {

			@Override
			public void onBeforeCall() {
				showProgressDialog();
			}

			@Override
			public void onAfterCall() {
				hideProgressDialog();
			}

			@Override
			public Void doBackground() throws Exception {
				try {
					manager.deleteMessages(messages);
				} catch (MessagingException e) {
					e.printStackTrace();
					throw e;
				}
				return super.doBackground();
			}

			// The deleted uid is returned to the caller only after the deletion has succeeded.
			@Override
			public void onComplete(Void t) {
				Intent intent = new Intent();
				intent.putExtra(DELETE_UID, delUid);
				MailDetailActivity.this.setResult(RESULT_OK, intent);
				MailDetailActivity.this.finish();
			}
		});

	}
	
	/**
	 * When the store call completes, EventMail code 1 is posted with the uid. A MessagingException
	 * thrown by the call itself is only printed. Both callers finish the screen right after
	 * calling this.
	 */
	private void setUnRead() {
		try {
			manager.markMessageAsUnReadOnView(mAccount,mMessage,folderName, new Callback<Void>() {
				@Override
				public void onBeforeCall() {
					showProgressDialog();
				}

				@Override
				public void onAfterCall() {
					hideProgressDialog();

				}

				@Override
				public void onException(Throwable e) {
					hideProgressDialog();
				}


				@Override
				public void onComplete(Void t) {
					EventMail eventMail=new EventMail(1);
					eventMail.uid=mMessage.getUid();
					EventBus.getDefault().post(eventMail);
				}	
			});

		} catch (MessagingException e) {
			e.printStackTrace();
		}
	}
	
	public void showMoreActionDialog() {
		
		// Rebuilt on each call so the second label matches the current star state.
		final String[] mItems = new String[]{getString(R.string.mail_more_unread), getString(mMessage.isSet(Flag.FLAGGED) ? R.string.mail_menu_cancle_flag : R.string.mail_menu_flag)};
		moreActionDialog = new CommonListDialog(context, getResources().getString(R.string.mail_more_flag), mItems, new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				boolean isNetworkAvaiable = NetworkUtils.isNetworkAvailable(MailDetailActivity.this);
				// Offline, the user gets a toast and the dialog is shown again instead of running
				// the action.
				if (!isNetworkAvaiable) {
					toast(R.string.mail_net_work_error);
					moreActionDialog.show();
					return;
				}
				
				switch (position) {
				case 0:
					DataClick.onEvent(EventConstant.email_detailpage_unreadbutton_click);
					setUnRead();
					moreActionDialog.dismiss();
					finish();
					break;
				case 1:
					DataClick.onEvent(EventConstant.email_detailpage_markstarbutton_click);
					setFlag(Flag.FLAGGED);
					moreActionDialog.dismiss();
					// The toast is chosen from the label captured when the dialog was built, which
					// is the state before the toggle.
					if (mItems[1].equals(getString(R.string.mail_menu_cancle_flag))) {
						ToastUtil.show(MailDetailActivity.this, getString(R.string.mail_star_field));
					}else {
						ToastUtil.show(MailDetailActivity.this, getString(R.string.mail_star_success));
					}
					
					break;
				default:
					moreActionDialog.dismiss();
					break;
				}
			}
		});

		moreActionDialog.show();
	}

	private void setFlag(final Flag flag) {

		// The new state is computed from the current flag, and the star icon is updated before the
		// background task. A failure in the task does not undo the icon change.
		isFlagged = !mMessage.isSet(Flag.FLAGGED);
		if (isFlagged) {
			tv_mail_detail_star.setVisibility(View.VISIBLE);
		} else {
			tv_mail_detail_star.setVisibility(View.GONE);
		}
		submitTask("mailTask", "setFlag", 2, new Callback<Void>() {
			
			@Override
			public Void doBackground() throws Exception {
				
				manager.setFlag(mMessage.getAccount(), mMessage, folderName, flag);
				return super.doBackground();
			}
			
			@Override
			public void onComplete(Void t) {
				// Subscribers receive event code 12 with the uid and the new star state computed
				// above.
				EventMail eventMail=new EventMail(12);
				eventMail.uid=mMessage.getUid();
				eventMail.isFlagged=isFlagged;
				EventBus.getDefault().post(eventMail);
			}
			
			@Override
			public void onException(Throwable e) {
				super.onException(e);
			
			}
		});
		
	}

	/**
	 * Linear search for the first entry whose uid equals messageId. Example: [a, b, c] with b
	 * gives previous a and next c; with a, previous is null; a uid not in the list gives null for
	 * both.
	 */
	private SwitchBean getNextUidOrpreviousUid(boolean next) {
		if (messageId == null ||switchBeans == null || switchBeans.size() == 0) {
			return null;
		}
		SwitchBean previous=null,nextUid=null;
		for (int i=0;i<switchBeans.size();i++){
			SwitchBean switchBean = switchBeans.get(i);
			if (messageId.equals(switchBean.uid)) {
				if (i>0){
					previous = switchBeans.get(i - 1);
				}
				// i is incremented in place to read the following entry; the break right after
				// keeps the loop from continuing with the changed index.
				if (++i < switchBeans.size()){
					nextUid=switchBeans.get(i);
				}
				break;
			}
		}
		if (next) {
			return nextUid;
		}
		return previous;
	}
}
