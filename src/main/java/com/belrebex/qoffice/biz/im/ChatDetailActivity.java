/*
 * Shows and drives the chat of one conversation, known by its cid and type; type 1 is the single
 * chat and type 2 the group chat in the checks here. The static starters build the intent, with
 * clear-top set by default. onCreate resolves the conversation, binds the list and adds the input
 * fragment. afterInitView wires the fragment's views once they exist, and init loads the messages.
 * EventReceiveMessage events replace mMessageList, which the adapter renders; rows that scroll
 * into view gather in mReadSet and are sent as read receipts in onPause. Picker screens report
 * back through onActivityResult by their CODE_ request codes, and long presses lead through a list
 * dialog to onMessageMenu.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.core.utils.audio.VoiceConvert;
import com.belrebex.core.widget.audio.AudioRecorderButton;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.bonus.BonusDialog;
import com.belrebex.qoffice.biz.bonus.GetBonusActivity;
import com.belrebex.qoffice.biz.bonus.model.BonusDetailVo;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.im.adapter.ChatAddAdapter;
import com.belrebex.qoffice.biz.im.adapter.EmojAdapter;
import com.belrebex.qoffice.biz.im.adapter.EmojView.EmojCustomFragment;
import com.belrebex.qoffice.biz.im.adapter.EmojView.EmojSmileFragment;
import com.belrebex.qoffice.biz.im.file.data.FileCenterManagerImp;
import com.belrebex.qoffice.biz.im.model.AudioVo;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.view.QuickAddEmojiView;
import com.belrebex.qoffice.biz.im.vo.ChatAddVo;
import com.belrebex.qoffice.biz.redpacket.SendGroupPacketActivity;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.utils.AccountUtils;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.amap.api.maps.model.LatLng;
import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshBase;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshListView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.Freeza;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventPushMessage;
import com.belrebex.core.eventbus.EventReceiveMessage;
import com.belrebex.core.utils.PushManager;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.core.widget.inputbar.ChatVoiceView;
import com.belrebex.core.widget.inputbar.SmileBar;
import com.belrebex.protocol.emailshare.EmailInfo;
import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.protocol.traffic.GiveDetail;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.data.impl.ConversationManager;
import com.belrebex.qoffice.biz.im.fragment.InputFragment;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MailVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MultiMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.ReplyVo;
import com.belrebex.qoffice.biz.im.model.RedPacketVo;
import com.belrebex.qoffice.biz.im.presenter.ChatLoadView;
import com.belrebex.qoffice.biz.im.presenter.ChatPresenter;
import com.belrebex.qoffice.biz.im.vo.AtVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.redpacket.PacketDetailActivity;
import com.belrebex.qoffice.biz.redpacket.dialog.OpenBelongDialog;
import com.belrebex.qoffice.biz.redpacket.dialog.OpenPacketDialog;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The chat screen of one conversation (single, group, open account or mail): the message list,
 * the input bar fragment and its panels, select mode for deleting, collecting and forwarding.
 */
public class ChatDetailActivity extends SwipeBackActivity<ChatPresenter> implements ChatLoadView {

    /** Position of the voice message playing now, -1 when none. */
    public static int mVoicePosition = -1;

    ChatVoiceView recorderVoice;
    TextView recorderTime;
    FontIcon chatRecordBack;
    TextView recorderText;
    FontIcon chatRecordZhuan;
    RelativeLayout recorderLayoutCenter;
    LinearLayout chatRecordCancel;
    LinearLayout chatRecordText;
    RelativeLayout chatRecordZhuanLayout;
    RelativeLayout recorderLayout;
    FontIcon chatRecordCancelIcon;
    TextView chatRecordCancelText;
    FontIcon chatRecordTextIcon;
    TextView chatRecordTextText;
    ImageView setIcon;
    TextView mTitleView;
    CommonHintView mHintView;
    ViewPager mAddViewPage;
    ViewPager mFaceViewPage;
    CommonHintView mHintSmile;
    LinearLayout ll_pic_shortcut;
    SimpleDraweeView im_pic_shortcut;
    KPSwitchPanelLinearLayout mPanelLy;
    PullToRefreshListView mPullRefreshListView;
    FontIconTextView mDetailView;
    FontIconTextView mPhoneView;
    FontIconTextView mSecurityView;
    SmileBar mSmileBar;
    TextView mNewChatTextView;
    TextView mNewBottomTextView;
    TextView mToBottomTextView;
    TextView mailSubjectTV;
    TextView mailContentTV;
    Button mBtnGoRank;
    TextView mReplyText;
    FontIconWidget mReplyClose;
    /**
     * Its visibility is the watermark state: isCanCollect and isCanForward read it to narrow what
     * may be collected or forwarded.
     */
    ChatBgView mMaskView;
    TextView memberStatus;
    ImageView mZanImage;
    TextView mNoticeTitleContent;
    TextView mNoticeContent;
    TextView mNoticeIcon;
    TextView mNoticeCloce;
    TextView mNoticeTitleIcon;
    LottieAnimationView animationView;
    LottieAnimationView birthAnimationView;
    View recordWave;
    View chatRecordOperatorLayout;
    View mMiView;
    View mAddLayout;
    View mFaceLayout;
    View mailLayout;
    View mReplyLayout;
    View mReplyDivide;
    View mNoticeLayout;
    View mNoticeTitleName;
    View mChatRefer;
    View mBack;

    /**
     * For type 2 it is the group id as text; group(), forward, saveToDisk and the red packet item
     * parse it as a long.
     */
    String mCid;
    String mName;
    /**
     * Defaults to 1 when the intent has no type. Any value other than 2 takes the non-group
     * branches.
     */
    int mType;
    IConversation mConversation;
    MessageAdapter mChatAdapter;
    /**
     * The adapter keeps this same list, so it is cleared and refilled in place. Each change must
     * be followed by notifyDataSetChanged.
     */
    List<MessageVo> mMessageList = new ArrayList<>();
    /**
     * togglePanel reads it and hideVoice clears it.
     */
    boolean mVoiceMode;
    MailShareVO mMailShareVO;
    EditText mTextView;

    private InputFragment inputFragment;
    private ListView mChatList;
    /**
     * Rows seen since the last flush. Being a set, a row scrolled past several times is held once;
     * readMessage empties it.
     */
    private Set<MessageVo> mReadSet = new HashSet<>();
    /**
     * Mentions for the next text message. The text watcher trims them as the text changes, and
     * every send attempt clears them.
     */
    private List<AtVo> mAtList = new ArrayList<>();
    private boolean isAtAll;
    /**
     * The message being replied to. The row menu sets it, and replyClose clears it after each
     * send.
     */
    private MessageVo mReplyMessage;
    /**
     * True while the last row is visible. It starts true, so new messages scroll to the bottom
     * until the user scrolls up.
     */
    private boolean mIsEnd = true;
    /**
     * 0 means no target message; onCreate fills it from the intent's sendTime.
     */
    private long mSearchTime;
    private GiveDetail mGiveDetail;

    /**
     * Request codes for the pickers; onActivityResult tells the results apart by them, so each
     * must stay distinct.
     */
    static final int CODE_SELECT_MEMBER = 100;
    static final int CODE_PICTURE = 101;
    static final int CODE_FILE = 102;
    static final int CODE_PACKET = 103;
    static final int CODE_SAVE_DISK = 114;
    /** The file message waiting for the cloud disk folder the user picks. */
    private DiskMessageVo mSaveDiskMessage;
    /**
     * Null until the smiley page first opens; initFace uses it to build the smiley pages once.
     */
    private EmojAdapter mEmojAdapter;
    /**
     * Icons of the smiley bar tabs. A tab's position indexes this list, and the icon picks the
     * pager page.
     */
    private final List<Integer> mSmileList = new ArrayList<>();

    /**
     * Menu of a message row: emoji replies and replying to it.
     */
    public interface MsgMenuClickListener {
        /**
         * Shows the quick emoji popup under the tapped view.
         */
        void onAddEmoji(View view, MessageVo messageVo);

        void onAddEmoji(long mid, int type, int position, boolean isAdd);

        void onReplyMsg(MessageVo messageVo);
    }

    /**
     * A tap on the reply count of a topic message.
     */
    public interface ReplyCountClickListener {
        void onClickReplyCount(MessageVo messageVo);
    }

    /**
     * An empty name lets the title come from the conversation; it stays empty if the conversation
     * has no name.
     */
    public static void startActivity(Context context, String cid, int type) {
        startActivity(context, cid, "", type);
    }

    /**
     * Masking out only FLAG_ACTIVITY_CLEAR_TOP, which getIntent always sets, keeps any other flag
     * bits.
     */
    public static void startActivity(Context context, String cid, int type, boolean clearTop) {
        Intent intent = getIntent(context, cid, "", type);
        if (!clearTop) {
            intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String cid, String name, int type) {
        context.startActivity(getIntent(context, cid, name, type));
    }

    public static void startActivity(Context context, String cid, String name, int type, boolean clearTop) {
        Intent intent = getIntent(context, cid, name, type);
        if (!clearTop) {
            intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * afterInitView puts the text into the input box as a draft, with the caret at its end.
     */
    public static void startActivity(Context context, String cid, String name, int type, String text) {
        Intent intent = getIntent(context, cid, name, type);
        intent.putExtra("text", text);
        context.startActivity(intent);
    }

    /**
     * Opens the chat at the message sent at sendTime, for search results and @ lists.
     */
    public static void startActivity(Context context, String cid, String name, int type, long sendTime, boolean isSearch) {
        // onCreate reads sendTime into mSearchTime; the first message at or after it is scrolled
        // to.
        Intent intent = getIntent(context, cid, name, type);
        intent.putExtra("sendTime", sendTime);
        intent.putExtra("isSearch", isSearch);
        context.startActivity(intent);
    }

    /**
     * Opens the chat and sends the given message into it.
     */
    public static void startActivity(Context context, String cid, String name, int type, ForwardMessageVo forwardMessageVo, boolean isNeedBack) {
        Intent intent = getIntent(context, cid, name, type);
        // init sends this message into the conversation and passes isNeedBack to forwardMessage.
        intent.putExtra("forward", forwardMessageVo);
        intent.putExtra("isNeedBack", isNeedBack);
        context.startActivity(intent);
    }

    /**
     * Opens the chat of an open account, first adding its conversation when there is none yet.
     */
    public static void startActivity(Context context, String cid, String name, int type, OpenAccountVo openAccountVo) {
        // Only when the manager has no conversation for cid is a new one built from the account
        // and given to refreshGroup, with a change event for that cid. The chat opens in either
        // case.
        if (openAccountVo != null && ServiceManager.getInstance().getConversationManager().getConversation(cid) == null) {
            ConversationImpl conversation = new ConversationImpl();
            conversation.setFromOpenAccount(openAccountVo);
            ((ConversationManager) ServiceManager.getInstance().getConversationManager())
                    .refreshGroup(conversation, new EventConversationChange(cid));
        }
        startActivity(context, cid, name, type);
    }

    /**
     * Opens the chat after a red packet was sent in it.
     */
    public static void startPacketActivity(Context context, String cid, String name, int type, Long packetId) {
        startActivity(context, cid, name, type);
    }

    /**
     * Opens the chat in must-reach mode, started from a web page for the given enterprise and group.
     */
    public static void startActivityForBida(Context context, String cid, String name, int type, boolean clearTop,
                                            boolean isBida, String eid, String gid) {
        // clickSend and the recorder's onFinish read isBida later and pass it to the
        // conversation's send calls.
        Intent intent = getIntent(context, cid, name, type);
        if (!clearTop) {
            intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("isBida", isBida);
        intent.putExtra("eid", eid);
        intent.putExtra("gid", gid);
        context.startActivity(intent);
    }

    public static void startActivitynoclear(Context context, String cid, String name, int type) {
        // Unlike getIntent, this sets no flags, so FLAG_ACTIVITY_CLEAR_TOP is not applied.
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startActivityForBida(Context context, String uid, String name) {
        // The single chat form: the uid serves as the cid, with type 1.
        Intent intent = getIntent(context, uid, name, 1);
        intent.putExtra("isBida", true);
        context.startActivity(intent);
    }

    public static void startActivityForGroupBida(Context context, String cid) {
        // The group form: type 2 with an empty name.
        Intent intent = getIntent(context, cid, "", 2);
        intent.putExtra("isBida", true);
        context.startActivity(intent);
    }

    public static void startMailActivity(Context context, String cid, int type, MailShareVO mailShareVO) {
        startMailActivity(context, cid, "", type, mailShareVO);
    }

    public static void startMailActivity(Context context, String cid, String name, int type, MailShareVO mailShareVO) {
        Intent intent = getIntent(context, cid, name, type);
        // onCreate reads it back as mMailShareVO, and init shows it as a pending share.
        intent.putExtra("mail", mailShareVO);
        context.startActivity(intent);
    }

    private static Intent getIntent(Context context, String cid, String name, int type) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        // setFlags replaces any earlier flags. Every starter built on this gets clear-top unless
        // it masks the flag out afterwards.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCid = getIntent().getStringExtra("cid");
        mName = getIntent().getStringExtra("name");
        // A missing type reads as the single chat.
        mType = getIntent().getIntExtra("type", 1);
        mSearchTime = getIntent().getLongExtra("sendTime", 0);
        mMailShareVO = getIntent().getParcelableExtra("mail");
        // Without a cid the screen closes before it registers or builds views. onDestroy then sees
        // mConversation null and skips quit and unregister.
        if (TextUtils.isEmpty(mCid)) {
            finish();
            return;
        }
        // A null name is passed as empty. Each successful enter is matched by quit(mCid) in
        // onDestroy.
        mConversation = ServiceManager.getInstance().getConversationManager().enter(mCid, mName == null ? "" : mName, mType);
        if (mConversation == null) {
            finish();
            return;
        }
        setContentView(R.layout.chat_detail);
        ButterKnife.bind(this);
        mChatRefer = findViewById(R.id.chat_refer);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays for
        // conversations that need encryption.
        if (mConversation.isNeedEnc()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // This registration happens only after the conversation exists, the same condition
        // onDestroy uses before it unregisters.
        EventBus.getDefault().register(this);

        mTitleView.setText(TextUtils.isEmpty(mConversation.getName()) ? mName : mConversation.getName());
        GroupVo group = group();
        // The notice bar appears only for a group kept on the phone whose notice is not empty.
        if (group != null && !TextUtils.isEmpty(group.notice)) {
            mNoticeContent.setText(group.notice);
            mNoticeLayout.setVisibility(View.VISIBLE);
        }
        showMask();
        showBackground();
        mChatList = mPullRefreshListView.getRefreshableView();
        // Transcript mode is off, so the list never scrolls down by itself; setListEnd and
        // setSelection scroll explicitly.
        mChatList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
        // The adapter holds mMessageList itself and gets the long click and row menu listeners
        // declared below.
        mChatAdapter = new MessageAdapter(this, mMessageList, mConversation, mMessageLongClick, null, null, getPresenter(), mMenuClickListener);
        mChatAdapter.setReplyCountListener(mReplyCountListener);
        mChatList.setAdapter(mChatAdapter);
        mChatList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: first 10 with 5 visible of 15 in total gives 15 >= 15, so the user is
                // at the end.
                mIsEnd = firstVisibleItem + visibleItemCount >= totalItemCount;
                // The loop stops at both the visible range and the message count, and skips
                // negative indices. Rows beyond the messages therefore never index mMessageList.
                for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount && i < mMessageList.size(); i++) {
                    if (i >= 0) {
                        mReadSet.add(mMessageList.get(i));
                    }
                }
            }
        });
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down asks for messages older than the first row.
                loadMore();
            }
        });

        // The fragment is added through a transaction, whose commit runs later. Its views are
        // wired in afterInitView, not here.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // This listener is the fragment's way back into this activity.
        inputFragment = InputFragment.getInstance(new ChatInputFragmentListener(this));
        fragmentTransaction.add(R.id.input_fragmemt, inputFragment);
        fragmentTransaction.commit();
    }

    /**
     * The input fragment's views exist now; wire them to this screen.
     */
    void afterInitView() {
        // mTextView is null until this runs; onBackPressed checks it for that reason.
        mTextView = inputFragment.getmTextView();
        // Also tells the fragment whether the manager treats this cid as a customer service chat
        // or a robot chat.
        inputFragment.setData(mCid, mType, mConversation.isNeedEnc(),
                ServiceManager.getInstance().getConversationManager().isKefu(mCid),
                ServiceManager.getInstance().getConversationManager().isRobotCid(mCid));
        inputFragment.getmVoiceBtn().setOnClickListener(new ChatVoiceButtonClickListener(this));
        inputFragment.setAddOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                togglePanel(mAddLayout);
            }
        });
        inputFragment.setFaceOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                togglePanel(mFaceLayout);
            }
        });
        inputFragment.getPhotoView().setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The chosen picture paths come back in onActivityResult under CODE_PICTURE.
                MultiPictureSelectorActivity.startActivity(ChatDetailActivity.this, 0, CODE_PICTURE, 9);
            }
        });
        inputFragment.getAtView().setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The picked members come back under CODE_SELECT_MEMBER, and addAt inserts them.
                SelectMemberActivity.startActivity(ChatDetailActivity.this, mCid, 1, CODE_SELECT_MEMBER);
            }
        });
        mTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "@" in a group opens the member picker; mentions whose name left the text are dropped.
                if (mType == 2 && count == 1 && before == 0 && s.toString().endsWith("@")) {
                    // count 1 with before 0 is a single typed character. Pasting longer text that
                    // ends in @ does not open the picker, and deleting back to an @ does not
                    // either.
                    SelectMemberActivity.startActivity(ChatDetailActivity.this, mCid, 1, CODE_SELECT_MEMBER);
                }
                // The gone mentions are gathered first and removed after the loop, because
                // removing from mAtList while iterating it would throw
                // ConcurrentModificationException.
                List<AtVo> gone = new ArrayList<>();
                for (AtVo atVo : mAtList) {
                    // A mention survives while its exact '@name ' text appears anywhere in the
                    // input. Removing any one character of it drops the mention.
                    if (!s.toString().contains(atVo.name)) {
                        gone.add(atVo);
                    }
                }
                mAtList.removeAll(gone);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        inputFragment.getmAudioView().setAudioFinishRecorderListenter(new AudioRecorderButton.AudioFinishRecorderListenter() {
            @Override
            public void onFinish(int time, String path, int[] voice) {
                AudioVo audioVo = new AudioVo();
                audioVo.setPath(path);
                audioVo.setDuration(time);
                audioVo.setRead(true);
                // Our own voice message is marked read. It is encrypted when the conversation
                // needs that, and the intent's isBida goes along.
                mConversation.sendVoiceMsg(audioVo, mConversation.isNeedEnc(), getIntent().getBooleanExtra("isBida", false));
                setListEnd();
            }

            @Override
            public void onStateChange(int state) {
                // 0 is the idle state; any other shows the recording overlay.
                recorderLayout.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
                // State 3 switches the text to chat_record_want_cancel; every other non-idle state
                // shows the recording text.
                recorderText.setText(state == 3 ? R.string.chat_record_want_cancel : R.string.str_recorder_recording);
            }

            @Override
            public void onVoiceChange(int voice, int time) {
                // Scales voice against 32768 into 1 to 10 bars: 16384 gives 163840/32768+1 = 6,
                // and 32767 gives 9+1 = 10. The min caps larger values at 10.
                recorderVoice.addVoice(Math.min(10, voice * 10 / 32768 + 1));
                // The elapsed time is shown followed by a double quote mark.
                recorderTime.setText(time + "\"");
            }
        });
        // initAddPanel sizes its pages from mPanelLy's layout height.
        initAddPanel();
        String text = getIntent().getStringExtra("text");
        if (!TextUtils.isEmpty(text)) {
            mTextView.setText(text);
            // The caret goes to the end so typing continues after the prefilled text.
            mTextView.setSelection(text.length());
        }
    }

    /**
     * Loads the stored messages, then the latest ones from the server; sends what the intent brought
     * along.
     */
    void init() {
        // The stored messages replace the list and the view scrolls first. Only then is the
        // network load started, with those same rows as its base.
        mCompositeSubscription.add(mConversation.loadFromDb(0)
                .subscribeWith(new DisposableObserver<List<MessageVo>>() {
                    @Override
                    public void onNext(List<MessageVo> messageVos) {
                        mMessageList.clear();
                        mMessageList.addAll(messageVos);
                        mChatAdapter.notifyDataSetChanged();
                        // Jumps to the search target, or to the bottom when there is none.
                        scrollToSearchTime();
                        mConversation.loadFromNet(messageVos, 0);
                    }

                    // A failing database load leaves the list as it was and starts no network
                    // load.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
        // A message brought along by the intent is sent as soon as init runs, before the stored
        // messages arrive.
        ForwardMessageVo forwardMessageVo = getIntent().getParcelableExtra("forward");
        if (forwardMessageVo != null) {
            mConversation.forwardMessage(forwardMessageVo, getIntent().getBooleanExtra("isNeedBack", false), false);
        }
        // The pending mail share stays visible until shareMail, uplodMail or cancleShareMail hides
        // it.
        if (mMailShareVO != null) {
            mailLayout.setVisibility(View.VISIBLE);
            mailSubjectTV.setText(mMailShareVO.subject);
            mailContentTV.setText(mMailShareVO.preview);
        }
        GroupVo group = group();
        if (group != null) {
            // a member gagged there (群内禁言) has the input closed, as ChatTopicActivity closes it
            mCompositeSubscription.add(ServiceManager.getInstance().getConversationManager().getGroupGag(group.cid)
                    .compose(TransformUtils.schedule())
                    .subscribeWith(new DisposableObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean gag) {
                            // Only true closes the input; false changes nothing, and nothing in
                            // this class reopens it.
                            if (gag) {
                                inputFragment.disable();
                                hideSmile();
                                hidePanel();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
    }

    /**
     * Selects the first message, in list order, whose sendTime is at or after the target. Example:
     * times 100, 200, 300 with target 150 select index 1. With no target, or none that late, it
     * falls through to the bottom.
     */
    private void scrollToSearchTime() {
        if (mSearchTime > 0) {
            for (int i = 0; i < mMessageList.size(); i++) {
                if (mMessageList.get(i).sendTime >= mSearchTime) {
                    mChatList.setSelection(i);
                    return;
                }
            }
        }
        setListEnd();
    }

    /**
     * An empty list has no oldest row to anchor on, so the pull spinner stops at once.
     */
    private void loadMore() {
        if (mMessageList.isEmpty()) {
            refreshComplete();
            return;
        }
        // The first row is the oldest one loaded; the callback receives this activity twice, as
        // context and as the screen to update.
        mConversation.getMessages(mMessageList.get(0), new ChatLoadMoreCallback(this, this));
    }

    void refreshComplete() {
        if (mPullRefreshListView != null) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    /**
     * The selection is posted 300 ms later on Freeza's handler, so the rows just added have been
     * laid out. getCount is read when the runnable runs: with 20 rows it selects 19.
     */
    void setListEnd() {
        if (mChatList == null) {
            return;
        }
        Freeza.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mChatList.setSelection(mChatList.getCount() - 1);
            }
        }, 300);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // clearCid names this conversation in the event handed to PushManager each time the screen
        // comes to the front.
        EventPushMessage eventPushMessage = new EventPushMessage();
        eventPushMessage.clearCid = mCid;
        PushManager.notifyMessage(eventPushMessage);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Read receipts go out when the screen leaves the foreground, not on every scroll.
        readMessage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mConversation != null) {
            ServiceManager.getInstance().getConversationManager().quit(mCid);
            EventBus.getDefault().unregister(this);
        }
        // The static playing position is reset on every destroy, including when the screen closed
        // early.
        mVoicePosition = -1;
    }

    /**
     * Sends read receipts for the rows seen and not yet confirmed.
     */
    private void readMessage() {
        // Rows already read or already confirmed are skipped. The set is cleared even when none
        // remain, so a row seen again before the next pause is checked again.
        if (mReadSet.size() > 0 && mConversation != null) {
            List<MessageVo> messages = new ArrayList<>();
            for (MessageVo msg : mReadSet) {
                if (!msg.isRead && !msg.isReadSuccess) {
                    messages.add(msg);
                }
            }
            // This may be called with an empty list when every seen row was already read.
            mConversation.readMessage(messages);
            mReadSet.clear();
        }
    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread name. Events for
     * other cids are ignored.
     */
    public void onEventMainThread(EventReceiveMessage event) {
        if (event.cid == null || !event.cid.equals(mCid)) {
            return;
        }
        // An error only stops the pull spinner; the list is left as it was.
        if (event.errorCode != 0) {
            refreshComplete();
            return;
        }
        // The event carries the whole message list, and it replaces ours.
        if (event.list != null) {
            mMessageList.clear();
            mMessageList.addAll(event.list);
            mChatAdapter.notifyDataSetChanged();
        }
        // Older rows were added, so the selection moves to index addOldCounts instead of the
        // bottom.
        if (event.isAdd) {
            refreshComplete();
            mChatList.setSelection(event.addOldCounts);
        } else if (event.isInit || event.isEnd || mIsEnd) {
            // Otherwise the list follows to the bottom only on the first load, on an end marker,
            // or when the user was already at the end. Someone reading history is left in place.
            setListEnd();
        }
    }

    public void onEventMainThread(EventConversationChange event) {
        // && binds tighter than ||. An event without a cid refreshes the watermark of every open
        // chat; an event with a cid does so only when isBackMask is set and the cid is ours.
        if (TextUtils.isEmpty(event.cid) || event.isBackMask && event.cid.equals(mCid)) {
            showMask(); // its watermark switched, or the groups fetched anew (at login)
        }
        if (TextUtils.isEmpty(event.cid) || !event.cid.equals(mCid)) {
            return;
        }
        // A quit or destroyed conversation closes the screen before any other update.
        if (event.isQuit || event.isDetroy) {
            finish();
            return;
        }
        if (event.isModifyName && mConversation != null) {
            mTitleView.setText(mConversation.getName());
        }
        // Every event for this cid reapplies the background, whatever else it changed.
        showBackground();
    }

    /** The picture picked for this chat (设置聊天背景: "local_N", picture hhbj_N; 0 the plain one) behind its messages and watermark. */
    private void showBackground() {
        String picked = mConversation.getChatBackgroud();
        int[] pictures = {0, R.drawable.hhbj_1, R.drawable.hhbj_2, R.drawable.hhbj_3, R.drawable.hhbj_4, 0, R.drawable.hhbj_6, R.drawable.hhbj_7};
        // The last character picks the index, so 'local_3' gives 3 and hhbj_3. Slots 0 and 5 hold
        // 0. A non-digit ending gives a number outside 1 to 7. Each of these cases sets resource
        // 0, which removes the background.
        int n = TextUtils.isEmpty(picked) ? 0 : picked.charAt(picked.length() - 1) - '0';
        ((View) mPullRefreshListView.getParent()).setBackgroundResource(n > 0 && n < pictures.length ? pictures[n] : 0);
    }

    /** The group this chat is, as kept on the phone; null for any other chat. */
    private GroupVo group() {
        // isDigitsOnly keeps parseLong from throwing on a non-numeric cid. Types other than 2
        // never reach the group manager.
        return mType == 2 && TextUtils.isDigitsOnly(mCid) ? ServiceManager.getInstance().getGroupManager().getGroup(Long.parseLong(mCid)) : null;
    }

    /** The watermark as the group's or the chat's stored row holds it. */
    private void showMask() {
        GroupVo group = group();
        Single single = mType == 1 ? ServiceManager.getInstance().getConversationManager().getSingleConversation(mCid) : null;
        // A group follows its own backMask. A single chat needs a stored row with a maskType above
        // 0. Any other type is never masked.
        boolean masked = group != null ? group.backMask : single != null && single.getMaskType() != null && single.getMaskType() > 0;
        // Even a masked chat hides the watermark when isSystemShowWater("im") is true.
        mMaskView.setVisibility(masked && !AccountUtils.getInstance().isSystemShowWater("im") ? View.VISIBLE : View.GONE);
    }

    void clickSend() {
        // The text is trimmed, so whitespace alone sends nothing.
        String text = mTextView.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            ReplyVo replyVo = null;
            // The reply quotes the original's sender, name, text and send time, and uses its
            // message id as the topic id.
            if (mReplyMessage != null) {
                replyVo = new ReplyVo();
                replyVo.setUid(mReplyMessage.sendId);
                replyVo.setName(mReplyMessage.name);
                replyVo.setContent(mReplyMessage.content);
                replyVo.setTime(mReplyMessage.sendTime);
                replyVo.setTopicId(mReplyMessage.messageId);
            }
            mConversation.sendTxtMsg(text, isAtAll, mAtList, replyVo, false, getIntent().getBooleanExtra("isBida", false));
            mTextView.setText("");
            // The reply bar closes only after a real send; an empty send keeps it.
            replyClose();
            setListEnd();
        }
        // Mentions and the all flag are reset after every attempt, even when nothing was sent.
        mAtList.clear();
        isAtAll = false;
    }

    void replyClose() {
        mReplyMessage = null;
        if (mReplyLayout != null) {
            mReplyLayout.setVisibility(View.GONE);
        }
    }

    void inputMode() {
        hideAdd();
        hideSmile();
    }

    /**
     * Voice mode hides both panel pages and the panel, then swaps the text row for the record
     * button; hideVoice swaps them back.
     */
    void showAudio() {
        hideAdd();
        hideSmile();
        hidePanel();
        inputFragment.getmTextLayout().setVisibility(View.GONE);
        inputFragment.getmAudioView().setVisibility(View.VISIBLE);
    }

    void hideVoice() {
        mVoiceMode = false;
        inputFragment.getmAudioView().setVisibility(View.GONE);
        inputFragment.getmTextLayout().setVisibility(View.VISIBLE);
    }

    /**
     * The add and smiley buttons open their page of the panel under the input bar, or go back to
     * the keyboard when that page shows already.
     */
    void togglePanel(View layout) {
        if (mPanelLy.getVisibility() == View.VISIBLE && layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
            KPSwitchConflictUtil.showKeyboard(mPanelLy, mTextView);
            return;
        }
        // Voice mode is left first, bringing the text row back before the panel opens.
        if (mVoiceMode) {
            hideVoice();
        }
        KPSwitchConflictUtil.showPanel(mPanelLy);
        KeyboardUtil.hideKeyboard(mTextView);
        // Only one page shows at a time. Opening the smiley page hides the add page and builds the
        // smileys on first use; opening any other page hides the smiley page.
        if (layout == mFaceLayout) {
            hideAdd();
            initFace();
        } else {
            hideSmile();
        }
        layout.setVisibility(View.VISIBLE);
        // The list scrolls to the bottom so the last messages stay in view above the panel.
        setListEnd();
    }

    /**
     * The add panel: pictures and files, and red packets in groups; each item is told by its icon.
     */
    private void initAddPanel() {
        List<ChatAddVo> items = new ArrayList<>();
        items.add(addItem(R.drawable.mess_pic, R.string.chat_add_picture));
        items.add(addItem(R.drawable.mess_file, R.string.chat_add_file));
        // The red packet item appears only in groups, because its click parses mCid as the group
        // id.
        if (mType == 2) {
            items.add(addItem(com.belrebex.hwm.R.drawable.mess_red, R.string.chat_add_packet));
        }
        mAddViewPage.setAdapter(new ChatAddAdapter(getSupportFragmentManager(), new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                int icon = (Integer) v.getTag();
                if (icon == R.drawable.mess_pic) {
                    MultiPictureSelectorActivity.startActivity(ChatDetailActivity.this, 0, CODE_PICTURE, 9);
                } else if (icon == R.drawable.mess_file) {
                    DiskUploadSelectActivity.startActivityResult(ChatDetailActivity.this, 9, CODE_FILE);
                } else if (icon == com.belrebex.hwm.R.drawable.mess_red) {
                    SharePrefsManager.getInstance().putBoolean("firstusehongbao", false);
                    SendGroupPacketActivity.startActivity(ChatDetailActivity.this, Long.parseLong(mCid), CODE_PACKET);
                }
            }
        }, items, mPanelLy.getLayoutParams().height));
        // The hint dots match the adapter's page count.
        mHintView.initView(mAddViewPage.getAdapter().getCount(), 1);
    }

    private ChatAddVo addItem(int icon, int text) {
        ChatAddVo vo = new ChatAddVo();
        vo.iconfont = icon;
        vo.text = getString(text);
        return vo;
    }

    /**
     * The smiley pages: small smileys go into the text, custom ones are sent at once.
     */
    private void initFace() {
        if (mEmojAdapter != null) {
            return;
        }
        mSmileList.add(R.drawable.smile_bar_1);
        List<CustomSmileEntity> customSmiles = new ArrayList<>();
        List<CustomSmileEntity> stored = ServiceManager.getInstance().getEmotIconSrvClientManager().getList();
        // The custom tab appears whenever the manager returns a list, even an empty one. A null
        // list leaves the standard tab alone.
        if (stored != null) {
            customSmiles.addAll(stored);
            mSmileList.add(R.drawable.smile_bar_custom);
        }
        mSmileBar.setResIds(mSmileList);
        mSmileBar.setCurSelectedItem(0);
        mEmojAdapter = new EmojAdapter(getSupportFragmentManager(), mSmileList, new EmojSmileFragment.OnSmileClick() {
            @Override
            public void onSmileClick(String str) {
                SmileUtils.appendTextToInputText(str, mTextView);
            }

            @Override
            public void onDeleteClick() {
                // A DEL key down event removes text the way a hardware backspace does.
                mTextView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        }, null, new EmojCustomFragment.OnCustomSmileClickListener() {
            @Override
            public void onSmileAdd() {
                startActivity(new Intent(ChatDetailActivity.this, CustomSmileActivity.class));
            }

            @Override
            public void onSmileClick(CustomSmileEntity entity) {
                mConversation.sendCustomSmile(entity, mConversation.isNeedEnc());
                setListEnd();
            }
        }, mPanelLy.getLayoutParams().height, customSmiles);
        // Tapping a tab moves the pager to the page the adapter maps that tab's icon to.
        mSmileBar.setSmileSelectListener(position -> mFaceViewPage.setCurrentItem(mEmojAdapter.getEmojPosition(mSmileList.get(position))));
        mFaceViewPage.setAdapter(mEmojAdapter);
        mHintSmile.initView(mEmojAdapter.getEmojPages(0), 1);
        mFaceViewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // All tabs' pages share one pager; the dots are rebuilt with the page count
                // getEmojPages gives for this position.
                mHintSmile.initView(mEmojAdapter.getEmojPages(position), 1);
                // The current dot is the position minus getAllPrevTypeEmojPages(position).
                // Example: if that gives 3 at position 4, dot index 1 lights.
                mHintSmile.setCurrent(position - mEmojAdapter.getAllPrevTypeEmojPages(position));
                mSmileBar.setCurSelectedItem(mEmojAdapter.getCurrentPage(position));
            }
        });
    }

    /**
     * The pictures, files, members to mention and cloud disk folder picked on the screens this
     * one opened; a red packet made there is affirmed, and the server sends it into the group.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and those without data, are dropped for every code. A cancelled save
        // keeps mSaveDiskMessage until the next save result.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == CODE_PICTURE) {
            String[] paths = data.getStringArrayExtra("bitmapUrls");
            if (paths != null) {
                for (String path : paths) {
                    // inJustDecodeBounds reads only the size and allocates no pixels. A file that
                    // cannot be decoded leaves width and height at -1.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    PictureVo picture = new PictureVo();
                    picture.setPath(path);
                    picture.setWidth(options.outWidth);
                    picture.setHeight(options.outHeight);
                    // Any path ending in 'gif' counts, case-sensitively, so 'a.GIF' is not marked.
                    picture.setIsGif(path.endsWith("gif"));
                    mConversation.sendImageMsg(picture, mConversation.isNeedEnc());
                }
                hidePanel();
                setListEnd();
            }
        } else if (requestCode == CODE_FILE) {
            String[] paths = data.getStringArrayExtra("paths");
            if (paths != null) {
                // All chosen files go to the conversation in one call.
                mConversation.sendMultiFile(paths, mConversation.isNeedEnc());
                hidePanel();
                setListEnd();
            }
        } else if (requestCode == CODE_SELECT_MEMBER) {
            addAt(data);
        } else if (requestCode == CODE_PACKET) {
            // A missing packetId reads as 0.
            getPresenter().sendRedPacket(data.getLongExtra("packetId", 0));
            hidePanel();
        } else if (requestCode == CODE_SAVE_DISK) {
            BaseFileInfo folder = (BaseFileInfo) data.getSerializableExtra("diskFileInfoVo");
            // Only a DiskFileInfoVo folder is used. The pending message is cleared either way.
            if (folder instanceof DiskFileInfoVo && mSaveDiskMessage != null) {
                saveToDisk(mSaveDiskMessage.disk, (DiskFileInfoVo) folder);
            }
            mSaveDiskMessage = null;
        }
    }

    /**
     * Puts the picked members (or everyone) after the "@" in the text and keeps them for sending.
     */
    private void addAt(Intent data) {
        String text = mTextView.getText().toString();
        // A trailing @ is removed because each mention brings its own. Example: 'hi @' becomes 'hi
        // ', and picking Ann then yields 'hi @Ann '.
        StringBuilder builder = new StringBuilder(text.endsWith("@") ? text.substring(0, text.length() - 1) : text);
        if (data.getBooleanExtra("isAll", false)) {
            isAtAll = true;
            builder.append("@").append(getString(com.belrebex.hwm.R.string.all_member2)).append(" ");
        }
        ArrayList<GroupMemberVo> members = data.getParcelableArrayListExtra("data");
        if (members != null) {
            for (GroupMemberVo member : members) {
                AtVo atVo = new AtVo();
                atVo.uid = member.uid;
                atVo.name = "@" + member.name + " ";
                // Index example: a builder holding 'hi ' (length 3) plus '@Ann ' gives startIndex
                // 3 and endIndex 7, the trailing space. Once isAtAll is set, members are not
                // written into the text and get no indices.
                if (!isAtAll) {
                    atVo.startIndex = builder.length();
                    builder.append(atVo.name);
                    atVo.endIndex = builder.length() - 1;
                }
                mAtList.add(atVo);
            }
        }
        // setText runs the watcher added in afterInitView. It drops every mention whose '@name '
        // is not in the new text, which removes at once the members left out under isAtAll.
        mTextView.setText(SmileUtils.getSmiledText(this, builder.toString()));
        mTextView.setSelection(mTextView.getText().length());
    }

    /**
     * A group file is copied from the group's space; any other file from the chat file store.
     */
    private void saveToDisk(DiskVo disk, DiskFileInfoVo folder) {
        showLoading();
        FileCenterManagerImp fileCenter = new FileCenterManagerImp();
        GroupVo groupVo = mType == 2 ? ServiceManager.getInstance().getGroupManager().getGroup(Long.parseLong(mCid)) : null;
        // Disk type 2 with a group kept on the phone copies from the group space with the group's
        // token. Everything else, including a type 2 file whose group is not stored, copies by
        // file code and name.
        if (disk.getType() == 2 && groupVo != null) {
            mCompositeSubscription.add(fileCenter.copyFileGSpace2CDisk(folder.orgId, folder.shareType, folder.shareId, folder.id,
                    disk.getLongFileId(), groupVo.cid, groupVo.groupToken)
                    .compose(TransformUtils.completablesSchedule()).subscribeWith(new ChatGroupFileSaveToDiskObserver(this)));
        } else {
            mCompositeSubscription.add(fileCenter.copyFile2CDisk(folder.orgId, folder.shareType, folder.shareId, folder.id,
                    disk.getCode(), disk.getFileName())
                    .compose(TransformUtils.completablesSchedule()).subscribeWith(new ChatFileSaveToDiskObserver(this)));
        }
    }

    /**
     * A long press on a message offers what can be done with it.
     */
    private final View.OnLongClickListener mMessageLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Returning false for rows without a message tag, and in select mode, leaves the long
            // press unhandled.
            if (!(v.getTag() instanceof MessageVo) || mChatAdapter.ismIsselectMode()) {
                return false;
            }
            final MessageVo vo = (MessageVo) v.getTag();
            final List<String> items = new ArrayList<>();
            // Copy appears only for text, save-to-disk only for a file that has disk info, and
            // to-text only for a voice message that has audio. Forward, collect, delete and select
            // always appear.
            if (vo.type == MessageVo.TYPE_TXT) {
                items.add(getString(R.string.chat_menu_copy));
            }
            items.add(getString(R.string.chat_menu_forward));
            items.add(getString(R.string.chat_menu_collect));
            if (vo instanceof DiskMessageVo && ((DiskMessageVo) vo).disk != null) {
                items.add(getString(R.string.chat_menu_save_disk));
            }
            if (vo instanceof AudioMessageVo && ((AudioMessageVo) vo).audio != null) {
                items.add(getString(R.string.chat_menu_to_text));
            }
            items.add(getString(R.string.chat_menu_delete));
            items.add(getString(R.string.chat_menu_select));
            // The list differs per message, so the click passes on the tapped label rather than
            // its position.
            final ListDialog dialog = new ListDialog(ChatDetailActivity.this, items.toArray(new String[0]));
            dialog.setOnItemListener((parent, view, position, id) -> {
                dialog.dismiss();
                onMessageMenu(vo, items.get(position));
            });
            dialog.show();
            return true;
        }
    };

    void onMessageMenu(MessageVo vo, String action) {
        // Each action is recognised by comparing the label with the same string resources used to
        // build the menu.
        if (action.equals(getString(R.string.chat_menu_copy))) {
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", vo.content));
        } else if (action.equals(getString(R.string.chat_menu_forward))) {
            // Only status 0 may be forwarded. Other statuses, and types isCanForward refuses, get
            // a dialog instead.
            if (vo.status != 0 || !isCanForward(vo)) {
                DialogUtils.showSimpleDialog(this, getString(R.string.chat_menu_cannot));
                return;
            }
            ArrayList<MessageVo> list = new ArrayList<>();
            list.add(vo);
            forward(list, false);
        } else if (action.equals(getString(R.string.chat_menu_collect))) {
            if (vo.status != 0 || !isCanCollect(vo)) {
                DialogUtils.showSimpleDialog(this, getString(R.string.chat_menu_cannot));
                return;
            }
            CollectionVo collectionVo = new CollectionVo();
            // The conversation type and message id are joined by '_', so the same message always
            // gives the same id: type 2 and message 77 give '2_77'.
            collectionVo.setUniqueId(mConversation.getConversationType() + "_" + vo.messageId);
            collectionVo.setUid(vo.sendId);
            // In groups, the group's name follows the sender's name after ' - '.
            collectionVo.setName(mType == 2 ? vo.name + " - " + mConversation.getName() : vo.name);
            collectionVo.setCollectTime(AccountManager.getInstance().getNowTime());
            collectionVo.setContentType(vo.type);
            // uidType is 1 for a group source and 0 for anything else.
            collectionVo.setUidType(mType == 2 ? 1 : 0);
            // Text is collected as its content; every other type as its extra data.
            collectionVo.setContent(vo.type == MessageVo.TYPE_TXT ? vo.content : vo.getExtraData(true));
            mCompositeSubscription.add(ServiceManager.getInstance().getCollectionManager().add(collectionVo)
                    .compose(TransformUtils.completablesSchedule()).subscribeWith(new ChatMessageCollectObserver(this)));
        } else if (action.equals(getString(R.string.chat_menu_save_disk))) {
            // The message waits here until the folder picker returns under CODE_SAVE_DISK.
            mSaveDiskMessage = (DiskMessageVo) vo;
            DiskSelectDirOrFileActivity.startSave(this, CODE_SAVE_DISK);
        } else if (action.equals(getString(R.string.chat_menu_to_text))) {
            AudioMessageVo audioMessageVo = (AudioMessageVo) vo;
            // The voice row is marked busy before conversion starts; the observer receives the
            // message to update it.
            voiceRefresh(audioMessageVo, true);
            mCompositeSubscription.add(VoiceConvert.getInstance().getVoiceContent(audioMessageVo.audio.getPath())
                    .compose(TransformUtils.schedule()).subscribeWith(new ChatVoiceToTextObserver(this, audioMessageVo)));
        } else if (action.equals(getString(R.string.chat_menu_delete))) {
            List<MessageVo> list = new ArrayList<>();
            list.add(vo);
            // A single message is deleted at once, without a confirmation dialog.
            mConversation.deleteMessage(list);
        } else if (action.equals(getString(R.string.chat_menu_select))) {
            setIsSelect(true);
        }
    }

    void hideSmile() {
        if (mFaceLayout != null) {
            mFaceLayout.setVisibility(View.GONE);
        }
    }

    void hideAdd() {
        if (mAddLayout != null) {
            mAddLayout.setVisibility(View.GONE);
        }
    }

    void hidePanel() {
        if (mPanelLy != null) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelLy);
        }
    }

    /**
     * Select mode shows the row check boxes and the delete/collect/forward bar.
     */
    void setIsSelect(boolean isSelect) {
        if (mChatAdapter != null) {
            // The selection is cleared on entering and on leaving, so every select mode starts
            // empty.
            mChatAdapter.resetSelectList();
            mChatAdapter.setIsselectMode(isSelect);
            mChatAdapter.notifyDataSetChanged();
            if (inputFragment != null) {
                inputFragment.setisselectMode(isSelect);
            }
            // Entering select mode closes the panel pages and the keyboard.
            if (isSelect) {
                hideAdd();
                hideSmile();
                hidePanel();
            }
        }
    }

    /**
     * Failed, revoked, system and red packet messages cannot be collected; under the watermark only
     * text, voice, link, rocket and position ones can.
     */
    boolean isCanCollect(MessageVo vo) {
        int type = vo.type;
        // With the watermark visible, only text, voice, link and position pass. Without it, image
        // and video pass too. Every other type is refused in both cases.
        if (mMaskView.getVisibility() == View.VISIBLE) {
            return type == MessageVo.TYPE_TXT || type == MessageVo.TYPE_VOICE || type == MessageVo.TYPE_LINK || type == MessageVo.TYPE_POSITION;
        }
        return type == MessageVo.TYPE_TXT || type == MessageVo.TYPE_IMAGE || type == MessageVo.TYPE_VOICE || type == MessageVo.TYPE_VEDIO || type == MessageVo.TYPE_LINK || type == MessageVo.TYPE_POSITION;
    }

    /**
     * System and red packet messages cannot be forwarded; under the watermark neither can
     * pictures, files and videos.
     */
    boolean isCanForward(MessageVo vo) {
        int type = vo.type;
        // These types are refused whether or not the watermark shows.
        if (type == MessageVo.TYPE_SYSTEM || type == MessageVo.TYPE_NEW_SYSTEM || type == MessageVo.TYPE_REDPACKET || type == MessageVo.TYPE_BONUS || type == MessageVo.TYPE_SYSTEM_SECURITY) {
            return false;
        }
        // The watermark additionally blocks images, files and videos; every other type passes.
        if (mMaskView.getVisibility() == View.VISIBLE) {
            return !(type == MessageVo.TYPE_IMAGE || type == MessageVo.TYPE_DISK || type == MessageVo.TYPE_NEW_DISK || type == MessageVo.TYPE_SHARE_FILE || type == MessageVo.TYPE_VEDIO);
        }
        return true;
    }

    /**
     * Forwards the messages one by one, or merged into one chat record message.
     */
    void forward(ArrayList<MessageVo> list, boolean isMerge) {
        ArrayList<ForwardMessageVo> forwardList = new ArrayList<>();
        if (isMerge) {
            MultiMessageVo multiMessageVo = new MultiMessageVo();
            multiMessageVo.list = list;
            ForwardMessageVo vo = new ForwardMessageVo();
            String name = mConversation.getName();
            // In groups the title starts with the group name. Otherwise it joins the chat name and
            // the user's own name with a fixed text, and a fixed suffix follows in both cases.
            vo.initExtra(MessageVo.TYPE_MULTI_MSG, (mType == 2 ? name : name + "和" + AccountManager.getInstance().getName()) + "的聊天记录",
                    multiMessageVo.getExtraData(true), false);
            forwardList.add(vo);
        } else {
            for (MessageVo messageVo : list) {
                ForwardMessageVo vo = new ForwardMessageVo();
                // Each message keeps its own type, content and extra data.
                vo.initExtra(messageVo.type, messageVo.content, messageVo.getExtraData(true), false);
                forwardList.add(vo);
            }
        }
        long srcGroupId = 0;
        if (mType == 2) {
            // A group cid that is not a number gives 0, the same as a chat that is not a group.
            try {
                srcGroupId = Long.parseLong(mCid);
            } catch (NumberFormatException e) {
                srcGroupId = 0;
            }
        }
        SelectChatActivity.startActivity(this, srcGroupId, forwardList);
        // Select mode ends as soon as the chat picker opens, whatever the user then chooses.
        setIsSelect(false);
    }

    /**
     * A played voice message counts as seen for the next read flush.
     */
    void addReadMessage(AudioMessageVo audioMessageVo) {
        mReadSet.add(audioMessageVo);
    }

    /**
     * Sets the busy flag when the message has audio, then redraws the whole list.
     */
    void voiceRefresh(AudioMessageVo audioMessageVo, boolean isProgress) {
        if (audioMessageVo.audio != null) {
            audioMessageVo.audio.isProgress = isProgress;
        }
        mChatAdapter.notifyDataSetChanged();
    }

    void shareMail(MailShareVO mailShareVO, String url) {
        // A null share is ignored; url is the page address that comes back from the share server.
        if (mailShareVO == null) {
            return;
        }
        MailVo mailVo = new MailVo();
        mailVo.setSender(mailShareVO.fromName);
        mailVo.setContent(mailShareVO.subject);
        mailVo.setSendTime(mailShareVO.sendTime);
        mailVo.setUrl(url);
        mConversation.sendMailMsg(mailShareVO.subject, mailVo, false);
        cancleShareMail();
    }

    void uplodMail(EmailInfo emailInfo) {
        MailVo mailVo = new MailVo();
        mailVo.setSender(emailInfo.getFromName());
        mailVo.setContent(emailInfo.getSubject());
        // The send time is the server's time, and no url is set.
        mailVo.setSendTime(AccountManager.getInstance().getNowTime());
        mConversation.sendMailMsg(emailInfo.getSubject(), mailVo, false);
        cancleShareMail();
    }

    void cancleShareMail() {
        mMailShareVO = null;
        if (mailLayout != null) {
            mailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The mail goes to the mail share server first; its page address goes with the message.
     */
    void sendMail() {
        // Nothing happens without a pending share. The observer gets this activity so it can
        // complete the send.
        if (mMailShareVO != null) {
            EmailInfo emailInfo = new EmailInfo();
            emailInfo.setEmailKey(mMailShareVO.emailKey);
            emailInfo.setSubject(mMailShareVO.subject);
            emailInfo.setFromName(mMailShareVO.fromName);
            emailInfo.setFromAddress(mMailShareVO.fromAddress);
            emailInfo.setBody(mMailShareVO.body);
            showProgressDialog();
            mCompositeSubscription.add(ServiceManager.getInstance().getFileManager().shareMail(emailInfo)
                    .compose(TransformUtils.schedule()).subscribeWith(new ChatMailShareObserver(this)));
        }
    }

    void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The first back leaves select mode; only a later back leaves the screen.
        if (mChatAdapter != null && mChatAdapter.ismIsselectMode()) {
            setIsSelect(false);
            return;
        }
        if (mTextView != null) {
            KeyboardUtil.hideKeyboard(mTextView);
        }
        super.onBackPressed();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back release is consumed while the panel shows, so onBackPressed does not run for
        // that press and the screen stays.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && mPanelLy != null && mPanelLy.getVisibility() == View.VISIBLE) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelLy);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The title's right button opens the chat settings.
     */
    void clickRight() {
        if (mType == 2) {
            GroupChatDetailActivity.startActivity(this, mCid);
        } else {
            SingleChatDetailActivity.startActivity(this, mCid);
        }
    }

    void clickMsgBottom() {
        mNewBottomTextView.setVisibility(View.GONE);
        setListEnd();
    }

    void clickToBottom() {
        mToBottomTextView.setVisibility(View.GONE);
        setListEnd();
    }

    void clickUnread() {
        mNewChatTextView.setVisibility(View.GONE);
        // Counts the unread rows back from the end: 50 messages with 8 unread select index 42.
        // More unread than loaded rows clamps to 0.
        int unread = mConversation.getUnreadCount();
        mChatList.setSelection(Math.max(0, mMessageList.size() - unread));
    }

    void clickNoticeClose() {
        mNoticeLayout.setVisibility(View.GONE);
    }

    void clickNoticeTitle() {
        // Only group chats have a notice screen to open.
        if (mType == 2) {
            GroupNoticeActivity.startActivity(this, mCid);
        }
    }

    void clickPhone() {
        // Only single chats open the person's details.
        if (mType == 1) {
            PersonDetailActivity.startActivity(this, mName, mCid);
        }
    }

    void clickSecurity() {
        DialogUtils.showSimpleDialog(this, getString(R.string.security_title));
    }

    void clickUnActive() {
        memberStatus.setVisibility(View.GONE);
    }

    void goRank() {
        mBtnGoRank.setVisibility(View.GONE);
    }

    void onViewClicked() {
        hidePanel();
    }

    private final MsgMenuClickListener mMenuClickListener = new MsgMenuClickListener() {
        @Override
        public void onAddEmoji(View view, MessageVo messageVo) {
            QuickAddEmojiView emojiView = new QuickAddEmojiView(ChatDetailActivity.this);
            // The last argument makes the popup focusable, so it receives key events such as back.
            final PopupWindow popup = new PopupWindow(emojiView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            emojiView.setMoreAction(new QuickAddEmojiView.MoreAction() {
                @Override
                public void onSmileClick(int faceId) {
                    popup.dismiss();
                    // A picked face always adds to that message, with position 0.
                    onAddEmoji(messageVo.getMessageId(), faceId, 0, true);
                }

                @Override
                public void onClick(boolean isExpand) {
                }
            });
            popup.showAsDropDown(view);
        }

        @Override
        public void onAddEmoji(long mid, int type, int position, boolean isAdd) {
            // The result goes to a default callback only; the list is not touched here.
            mConversation.sendEmojiMsg(mType, mid, mCid, type, isAdd, new DefaultCallback(ChatDetailActivity.this));
        }

        @Override
        public void onReplyMsg(MessageVo messageVo) {
            mReplyMessage = messageVo;
            mReplyLayout.setVisibility(View.VISIBLE);
            // Name and content are joined with a full-width colon.
            mReplyText.setText(messageVo.name + "：" + messageVo.content);
        }
    };

    private final ReplyCountClickListener mReplyCountListener = new ReplyCountClickListener() {
        @Override
        public void onClickReplyCount(MessageVo messageVo) {
            // Only text messages open the topic screen; taps on other types do nothing.
            if (messageVo instanceof com.belrebex.qoffice.biz.im.model.TextMessageVo) {
                ChatTopicActivity.startActivity(ChatDetailActivity.this, (com.belrebex.qoffice.biz.im.model.TextMessageVo) messageVo);
            }
        }
    };

    /** A bonus message tapped, as the message box takes it (SingleBoxActivity): taken already, expired, else when to take it. */
    @Override
    public void checkSuccess(GiveDetail giveDetail) {
        mGiveDetail = giveDetail;
        // Received is checked before expired, so a taken bonus opens its detail even when it has
        // expired.
        if (giveDetail.getIsReceive()) {
            getBonusSuccess();
        } else if (giveDetail.getIsExpired()) {
            DialogUtils.showSimpleDialog(this, "流量已过期!", "我知道了", null);
        } else {
            final BonusDialog bonusDialog = new BonusDialog(this);
            bonusDialog.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    bonusDialog.dismiss();
                    // 1, 2 and 3: this month, the next and the one after, from the server's time
                    int op = view.getId() == R.id.button_now ? 1 : view.getId() == R.id.button_nexmonth ? 2 : 3;
                    Calendar calendar = Calendar.getInstance(Locale.getDefault());
                    calendar.setTimeInMillis(AccountManager.getInstance().getNowTime());
                    // Example: op 2 at a server time in March sets the activation date to the same
                    // moment in April.
                    calendar.add(Calendar.MONTH, op - 1);
                    mGiveDetail.setActivationDate(calendar.getTimeInMillis());
                    getPresenter().getBonus(giveDetail.getTrafficGiveDetailId(), op);
                }
            });
            bonusDialog.setData(giveDetail, mCid, mName);
            bonusDialog.show();
        }
    }

    @Override
    public void getBonusSuccess() {
        // This needs the detail from the last check; without one nothing opens.
        if (mGiveDetail != null) {
            GetBonusActivity.startActivity(this, new BonusDetailVo(mCid, mName, mGiveDetail.getOrgId(), mGiveDetail.getTrafficCount(),
                    mGiveDetail.getTitle(), mGiveDetail.getActivationDate()));
        }
    }

    /** As the message box (SingleBoxActivity): taken already (701) and expiring then (702) are said; else the server's message. */
    @Override
    public void getBonusError(int code, String msg) {
        if (code == 701) {
            DialogUtils.showSimpleDialog(this, "流量已领取!", "我知道了", null);
        } else if (code == 702) {
            DialogUtils.showSimpleDialog(this, "流量在该时间点会过期!", "我知道了", null);
        } else {
            ToastUtil.show(this, msg);
        }
    }

    @Override
    public void joinGroupSuccess(long gid) {
        // The chat opens only after the basic info call succeeds, passing the user's own id in the
        // token slot.
        ServiceManager.getInstance().getConversationManager().passGetBasicInfo(gid, AccountManager.getInstance()
                .getUserId(), new DefaultCallback<GroupVo>(ChatDetailActivity.this) {
            @Override
            protected void onDataSuccess(GroupVo groupVo) {
                ChatDetailActivity.startActivity(ChatDetailActivity.this, String.valueOf(gid), 2);
            }
        });
    }

    @Override
    public void checkPacketSuccess(RedPacketCheckInfo redPacketCheckInfo, RedPacketVo packetVo, LatLng position) {
        int status = redPacketCheckInfo.getCheckStatus();
        // Status 1 or 6 opens the packet detail. Otherwise packet type 3 gets the belong dialog,
        // and every other type the open dialog with the current position.
        if (status == 1 || status == 6) {
            PacketDetailActivity.startActivity(this, packetVo.getPacketId(), packetVo.getType());
        } else if (packetVo.getType() == 3) {
            new OpenBelongDialog(this, redPacketCheckInfo, packetVo).show();
        } else {
            OpenPacketDialog dialog = new OpenPacketDialog(this, redPacketCheckInfo, packetVo);
            dialog.setMyPosition(position);
            dialog.show();
        }
    }
}
