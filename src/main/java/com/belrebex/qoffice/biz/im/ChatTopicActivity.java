/*
 * Shows the replies to one topic message in a group conversation and lets the user add replies.
 * onCreate reads the TextMessageVo extra, sets the static TOPIC_ID, enters the conversation
 * through the conversation manager and closes the screen if either step yields null. It then
 * registers for EventBus, builds the list with a header showing the topic, and loads stored
 * replies through loadFromDb into initList. Once InputTopicFragment reports that its views exist,
 * afterInitView wires the text, emoji and @ controls and init applies the group's mute state.
 * Scrolling queues messages that need a read receipt in mReadSet for readMessage, EventBus
 * handlers append, replace or close, and clickSend posts text with a ReplyVo pointing at the
 * topic.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.Freeza;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventPushMessage;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.PushManager;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.core.widget.inputbar.SmileBar;
import com.belrebex.qoffice.biz.im.adapter.EmojAdapter;
import com.belrebex.qoffice.biz.im.adapter.EmojView.EmojSmileFragment;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.event.EventNewReplyMessage;
import com.belrebex.qoffice.biz.im.event.EventRevokeMessage;
import com.belrebex.qoffice.biz.im.fragment.InputTopicFragment;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.ReplyVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.presenter.ChatPresenter;
import com.belrebex.qoffice.biz.im.vo.AtVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 讨论详情
 */

public class ChatTopicActivity extends SwipeBackActivity{
    /**
     * Request code for the member picker opened by a typed '@' or the @ button; onActivityResult
     * ignores results with any other code or without RESULT_OK.
     */
    private static final int CODE_SELECT_MEMBER = 100;

    @BindView(R.id.chat_list)
    ListView mChatList;

    @BindView(R.id.chat_detail_gridview) View mAddLayout; //添加 布局
    @BindView(R.id.chat_add_viewpage) ViewPager mAddViewPage;
    @BindView(R.id.chat_smile_layout) View mFaceLayout;//表情layout
    @BindView(R.id.tv_location) TextView mTvLocation;//定位到讨论页面
    @BindView(R.id.chat_smile_viewpage) ViewPager mFaceViewPage;
    @BindView(R.id.cd_switchlayout) KPSwitchPanelLinearLayout mPanelLy;
    @BindView(com.belrebex.hwm.R.id.back) View mBack;
    @BindView(com.belrebex.hwm.R.id.title)
    TextView mTitleView;
    @BindView(R.id.smileBar)
    SmileBar mSmileBar;
    @BindView(R.id.chv_smile) CommonHintView mHintSmile;
    @BindView(R.id.chv_hint)
    CommonHintView mHintView;


    /**
     * Backing list of mChatAdapter. setChatList replaces it as a whole, new-reply events append to
     * it, and revoke events replace single entries. Index i is list row i + 1, because the topic
     * header occupies row 0.
     */
    private List<MessageVo> mMessageList = new ArrayList<>();
    private MessageAdapter mChatAdapter;
    /**
     * Entries stay until readMessage finds isReadSuccess set on them, so an unconfirmed message is
     * passed to the conversation again on later scrolls.
     */
    private Set<MessageVo> mReadSet = new HashSet<>();	//已经阅读过的消息
    /**
     * Mentions in the current draft. Each AtVo holds the name with its leading '@' and trailing
     * space, plus startIndex and endIndex into the text. The list is passed to sendTxtMsg and
     * cleared after every send or when the draft becomes empty.
     */
    private ArrayList<AtVo> mAtList = new ArrayList<>();
    public List<CustomSmileEntity> mCustomSmileList;

    private String mCid;
    /**
     * Static so the conversation can tell which topic new replies go to: the screen shown sets it
     * on resume, and onDestroy sets it back to 0 only while it holds this screen's own topic.
     */
    public static long TOPIC_ID;
    /**
     * Set when the member picker returns isAll. Reset by clickSend, or by the text watcher once
     * the all-member mention is gone from the draft.
     */
    private boolean isAtAll;
    /**
     * Last known mute state, so the server result in init toggles the input only when the state
     * changes.
     */
    private boolean isGag;
    /**
     * Panel height seen when the emoji adapter was last built; showFace rebuilds the adapter when
     * the current valid panel height differs.
     */
    private int oldSoftKeyHeight = 0;


    private EditText mTextView;
    private Button mSendView;
    private View mFaceView;//表情

    private GroupVo mGroupVo;
    private IConversation mConversation;

    /**
     * True while the last row is visible; new replies scroll the list to the end only in that
     * case.
     */
    private boolean mIsEnd;
    /**
     * Fixed at 2 in onCreate. Passed to enter, and gates the @ handling in the text watcher and
     * the group background lookup.
     */
    private int mType;
    private String mUserId;

    /**
     * Puts the topic message under "messageVo", the only extra onCreate requires; without it the
     * screen finishes at once.
     */
    public static void startActivity(Context context , TextMessageVo messageVo){
        Intent intent = new Intent(context , ChatTopicActivity.class);
        intent.putExtra("messageVo", messageVo);
        context.startActivity(intent);
    }

    private TextMessageVo mMessageVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);

        CommonUtils.setColor(this, getResources().getColor(com.belrebex.hwm.R.color.c_black_40));

        oldSoftKeyHeight = KeyboardUtil.getValidPanelHeight(this);


        mMessageVo = getIntent().getParcelableExtra("messageVo");
        if(mMessageVo == null){
            finish();
            return;
        }
        // Set before anything else can read it, so replies arriving while this screen opens are
        // matched to this topic.
        TOPIC_ID = mMessageVo.messageId;
        mCid =  mMessageVo.cid;
        mType = 2;
        mUserId = AccountManager.getInstance().getUserId();

        // A null conversation finishes the screen before EventBus registration, view setup or
        // loading happen.
        mConversation = ServiceManager.getInstance().getConversationManager().enter(mCid, "", mType);

        if(mConversation == null) {
            finish();
            return;
        }

        EventBus.getDefault().register(this);

        // Must precede the load below, because initList relies on the adapter that initView
        // creates.
        initView();

        // The load's errors are ignored, so a failure leaves only the header in the list.
        mCompositeSubscription.add(
                loadFromDb()
                        .compose(TransformUtils.schedule())
                        .subscribeWith(new DisposableObserver<List<MessageVo>>() {
                            @Override
                            public void onNext(List<MessageVo> messageVos) {
                                initList(messageVos);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );

        // Added last; its onViewCreateed callback runs afterInitView and init, so mTextView,
        // mSendView and the other input views stay null until then.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        inputFragment = InputTopicFragment.getInstance(mInputListener);
        fragmentTransaction.add(R.id.input_fragmemt  , inputFragment);
        fragmentTransaction.commit();

    }


    /**
     * Queries stored replies by conversation id and topic id. Only a non-empty result is emitted,
     * so with no replies only onComplete fires and initList never runs.
     */
    private Observable<List<MessageVo>> loadFromDb() {
        return Observable.create(emitter -> {
            List<MessageVo> messageVoList = DatabaseManager.getInstance().getGroupMessageManager().queryReplyMessages(mMessageVo.cid,mMessageVo.messageId);

            if(CollectionsUtil.isNotEmpty(messageVoList)){
                emitter.onNext(messageVoList);
            }
            emitter.onComplete();
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume, since another topic screen opened in between may have
        // replaced the value.
        TOPIC_ID = mMessageVo.messageId;

        // Passes this conversation's id as clearCid to PushManager.notifyMessage each time the
        // screen comes to the front.
        EventPushMessage eventPushMessage = new EventPushMessage();
        eventPushMessage.clearCid = mCid;
        PushManager.notifyMessage(eventPushMessage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMessageVo != null && TOPIC_ID == mMessageVo.messageId) TOPIC_ID = 0;
        if(Freeza.getInstance().getImageCache()!=null)
            Freeza.getInstance().getImageCache().clearCaches();

        EventBus.getDefault().unregister(this);
        // Runs after unregistering, to hand the conversation any receipts still queued from the
        // last scroll.
        readMessage();
    }

    private void initList(List<MessageVo> list) {

        setChatList(list);

        // Position 0 is the header, so after the delay the list opens at the topic itself rather
        // than at the newest reply.
        Handlers.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mChatList != null)
                    mChatList.setSelection(0);
            }
        },300);
    }

    /**
     * A null or empty list returns early, so the current rows are kept rather than cleared.
     */
    private void setChatList(List<MessageVo> list) {
        if(CollectionsUtil.isEmpty(list))
            return;

        mMessageList.clear();
        mMessageList.addAll(list);
        mChatAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initBackgroud();
    }

    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    /**
     * Always clears the adapter's selection first. Entering select mode also closes the emoji
     * layout, the add layout and the panel, so the selection is not covered.
     */
    private void setIsSelect(boolean isSelect){
        if(mChatAdapter != null){
            mChatAdapter.resetSelectList();
            if(isSelect){
                mChatAdapter.setIsselectMode(true);
                mChatAdapter.notifyDataSetChanged();
                hideAdd();
                hideSmile();
                hidePanel();
            }else {
                mChatAdapter.setIsselectMode(false);
                mChatAdapter.notifyDataSetChanged();
            }
        }
    }

    private AvatarImageView  mHeaderAvatar;
    private TextView mHeaderName;
    private TextView mHeaderTime;
    private TextView mHeaderContent;
    private View mHeaderTopic;
    private View mHeaderEmpty;

    private void initView() {
        // Appended rows do not scroll the list by themselves. Scrolling to the end is left to
        // setListEnd, which onEventMainThread calls only while mIsEnd is true.
        mChatList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);

        View view = View.inflate(this, R.layout.chat_topic_header, null);
        mHeaderAvatar = (AvatarImageView) view.findViewById(R.id.chat_topic_avatar);
        mHeaderName = (TextView)  view.findViewById(R.id.chat_topic_name);
        mHeaderTime = (TextView) view.findViewById(R.id.chat_topic_time);
        mHeaderContent = (TextView) view.findViewById(R.id.chat_topic_content);
        mHeaderTopic = view.findViewById(R.id.chat_topic_message);
        mHeaderEmpty = view.findViewById(R.id.chat_topic_deleted);


        // Added before setAdapter below, which older platform versions require for header views.
        mChatList.addHeaderView(view);

        // Any touch on the list closes the panels. Returning false lets the list still scroll and
        // handle clicks.
        mChatList.setOnTouchListener((arg0, arg1) -> {
            hideAdd();
            hideSmile();
            hidePanel();
            return false;
        });


        mChatList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Converts visible rows to mMessageList indexes. With one header and no footers,
                // firstVisibleItem 0 and visibleItemCount 5 give start -1 and end 4; index -1 is
                // skipped by the bounds check, so indexes 0 to 3 are examined.
                int start = firstVisibleItem - mChatList.getHeaderViewsCount();
                int end = start + visibleItemCount - mChatList.getFooterViewsCount();

                // For example firstVisibleItem 10, visibleItemCount 5 and totalItemCount 15 give
                // 15 >= 15, so the list counts as at its end.
                if (firstVisibleItem + mChatList.getFooterViewsCount() + visibleItemCount >= totalItemCount) {
                    mIsEnd = true;
                } else {
                    mIsEnd = false;
                }

                // The whole window is skipped when end runs past the list, as can happen while the
                // rows are being replaced.
                if (end <= mMessageList.size()) {
                    for (; start < end; start++) {
                        if (start >= 0 && start < mMessageList.size()) {
                            MessageVo msg = mMessageList.get(start);
                            // Queues a message only if it needs a receipt (isNeedBack or isBida),
                            // is neither read nor confirmed, was sent by someone else, and is not
                            // a voice message.
                            if((msg.isNeedBack || msg.isBida)  && !msg.isRead  && !msg.isReadSuccess
                                    && !msg.getSendId().equals(mUserId) && msg.type != MessageVo.TYPE_VOICE) {
                                mReadSet.add(mMessageList.get(start));
                            }
                        }
                    }
                }
                // Runs on every scroll callback; the set is sent again until its entries report
                // isReadSuccess.
                readMessage();
            }
        });


        mChatAdapter = new MessageAdapter(this, mMessageList, mConversation,true);
        mChatList.setAdapter(mChatAdapter);

        // Attaching lets mPanelLy track the keyboard, which the face button relies on through
        // isKeyboardShowing and showPanel. The showing callback does nothing.
        KeyboardUtil.attach(this, mPanelLy, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
            }
        });

        // A deleted topic, or one of type 9, gets the placeholder header and no input area.
        if(mMessageVo.isDelete || mMessageVo.getType() == 9) {
            setTopicDisable();
        } else {
            mHeaderAvatar.setAvatar(mMessageVo.name,mMessageVo.sendId);
            mHeaderContent.setText(SmileUtils.getSmiledText(this, mMessageVo.content));
            mHeaderName.setText(mMessageVo.name);
            mHeaderTime.setText(TimeUtil2.getDetailDateString(mMessageVo.sendTime));
        }


        // Opens the conversation screen at the topic's send time. The debouncing listener ignores
        // rapid repeat taps.
        mTvLocation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ChatDetailActivity.startActivity(ChatTopicActivity.this,mMessageVo.cid,"",2,mMessageVo.sendTime,true);
                overridePendingTransition(android.R.anim.fade_in, com.belrebex.hwm.R.anim.push_bottom_out);
            }
        });
    }

    /**
     * Used both at start-up and when the topic is revoked. Hiding the input container leaves no
     * way to send further replies.
     */
    private void setTopicDisable() {
        mHeaderTopic.setVisibility(View.INVISIBLE);
        mHeaderEmpty.setVisibility(View.VISIBLE);
        mTvLocation.setEnabled(false);
        mTvLocation.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
        findViewById(R.id.input_fragmemt).setVisibility(View.GONE);
    }

    /**
     * Inserts chosen emoji text into the draft. Delete sends a DEL key press so the editor removes
     * text before the cursor as if typed.
     */
    private EmojSmileFragment.OnSmileClick	mSmileClickListener= new EmojSmileFragment.OnSmileClick() {
        @Override
        public void onSmileClick(String str) {
            SmileUtils.appendTextToInputText(str, mTextView);
        }

        @Override
        public void onDeleteClick(){
            KeyEvent delKey = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            mTextView.dispatchKeyEvent(delKey);
        }
    };

    private InputTopicFragment inputFragment;
    /**
     * Created at field initialisation, so it already exists when handed to
     * InputTopicFragment.getInstance in onCreate.
     */
    private InputTopicFragment.OnFragmentListener mInputListener = new InputTopicFragment.OnFragmentListener() {

        @Override
        public void onViewCreateed() {
            afterInitView();
            init();
        }

        @Override
        public void onCLickSend() {
            clickSend();
        }
    };

    private View mAtView;

    /**
     * Needs the fragment's views, so it is only called from onViewCreateed.
     */
    private void afterInitView(){

        mFaceView = inputFragment.getmFaceView();
        mSendView = inputFragment.getmSendView();
        mTextView = inputFragment.getmTextView();
        mAtView = inputFragment.getmAtView();

        // Each change passes, in order, the paste filter, the 1000-character cap, the send-button
        // toggle, the group @ handling, and the reset of mentions on empty text. The first two
        // return early after rewriting the text.
        mTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                int total = str.length();

                //粘贴时的处理
                if (count > 10 && str.contains("pinyin.cn")) {
                    String s1 = "";
                    if (start > 0) {
                        s1 = str.substring(0,start);
                    }

                    if (start+count<total) {
                        s1 = s1 + str.substring(start+count,total);
                    }

                    // setText fires this watcher again with the shortened text, which then passes
                    // the later checks.
                    mTextView.setText(s1);
                    if (s1.length()>0) {
                        mTextView.setSelection(s1.length());
                    }
                    return;
                }

                //字数限制
                if (total > 1000) {
                    //记住光标
                    int selection = Selection.getSelectionEnd(mTextView.getText());
                    String str1 = str.substring(0,1000);
                    mTextView.setText(str1);
                    Editable etable = mTextView.getText();
                    if (selection > etable.length()) {
                        selection = etable.length();
                    }
                    Selection.setSelection(etable,selection);
                    return;
                }

                if(TextUtils.isEmpty(s)){
                    mSendView.setVisibility(View.GONE);
                }else{
                    mSendView.setVisibility(View.VISIBLE);
                }

                if (mType == 2) {
                    // before == 0 means pure insertion, so deleting back to an existing '@' does
                    // not reopen the picker.
                    if (str.endsWith("@") && before == 0) {
                        SelectMemberActivity.startActivity(ChatTopicActivity.this, mCid, 1, CODE_SELECT_MEMBER);
                        return;
                    }

                    // While the all-member mention remains, the method returns here, so isAtAll
                    // and mAtList are left unchanged.
                    if (str.contains("@"+getString(com.belrebex.hwm.R.string.all_member2))) {
                        return;
                    }

                    isAtAll = false;

                    if (mAtList.size()>0) {
                        AtVo endAtVo = mAtList.get(mAtList.size()-1);
                        int start1 = endAtVo.startIndex;
                        int end1 = endAtVo.endIndex;

                        String s2 = null;
                        // A one-character deletion exactly at the last mention's endIndex removes
                        // the whole mention. For "hi @Ann  " (mention 3 to 8), backspace leaves
                        // "hi @Ann ", and s2 becomes the text before 3 plus the text after 8,
                        // which is "hi ".
                        if (before==1 && start==end1) {
                            String str1 = mTextView.getText().toString();
                            s2 = str1.substring(0,start1)+str1.substring(end1,str1.length());
                        }

                        List<AtVo> l = null;
                        // Drops every mention whose name no longer appears anywhere in the text.
                        // The removed items are collected first, since removing from mAtList
                        // inside this loop would break the iteration.
                        for (AtVo atVo:mAtList) {
                            if (!str.contains(atVo.name)) {
                                if (l==null) {
                                    l = new ArrayList<AtVo>();
                                }
                                l.add(atVo);
                            }
                        }

                        if (l!=null) {
                            mAtList.removeAll(l);
                        }

                        if (s2!=null) {
                            // setText triggers this watcher once more with the shortened text.
                            mTextView.setText(s2);
                            mTextView.setSelection(s2.length());
                        }
                    }
                }

                if (s.length() == 0) {
                    mAtList.clear();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // On touch-down the emoji and add layouts close and the list scrolls to the end. Returning
        // false keeps the editor's own focus and cursor handling.
        mTextView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction()== MotionEvent.ACTION_DOWN){
                hideAdd();
                hideSmile();
                setListEnd();
            }
            return false;
        });

        mFaceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Panel closed: open it, hide the keyboard and show emoji. Keyboard up: switch to
                // the panel with emoji. Panel open without emoji: show emoji. Emoji already shown:
                // hide them and return to the keyboard.
                if(mPanelLy.getHeight() == 0 || !mPanelLy.isVisible()){
                    KPSwitchConflictUtil.showPanel(mPanelLy);
                    KeyboardUtil.hideKeyboard(mTextView);
                    showFace();

                }else{
                    if(mPanelLy.isKeyboardShowing()){
                        KPSwitchConflictUtil.showPanel(mPanelLy);
                        showFace();
                    }else{
                        if(mFaceLayout.getVisibility() == View.GONE){
                            KPSwitchConflictUtil.showPanel(mPanelLy);
                            showFace();
                        }else{

                            hideSmile();
                            KPSwitchConflictUtil.showKeyboard(mPanelLy, mTextView);

                            inputMode();
                        }
                    }
                }
            }
        });

        mAtView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                SelectMemberActivity.startActivity(ChatTopicActivity.this, mCid, 1, CODE_SELECT_MEMBER);
            }
        });

        // Pre-fills the draft from a "text" extra, puts the cursor at its end and opens the
        // keyboard.
        String text = getIntent().getStringExtra("text");
        if (text != null) {
            mTextView.setText(text);
            mTextView.setSelection(text.length());

            KPSwitchConflictUtil.showKeyboard(mPanelLy, mTextView);
        }

        inputFragment.setNormalMode();

    }

    private void inputMode(){
        String inputStr = mTextView.getText().toString();
        if(!TextUtils.isEmpty(inputStr)){
            mSendView.setVisibility(View.VISIBLE);
        }
    }

    private void showFace() {
        mFaceLayout.setVisibility(View.VISIBLE);


        // Built on first use, and rebuilt when the valid panel height has changed, so pages fit
        // the current panel.
        if (oldSoftKeyHeight != KeyboardUtil.getValidPanelHeight(this) || emojAdapter == null) {
            oldSoftKeyHeight = KeyboardUtil.getValidPanelHeight(this);
            initEmojAdapter();
        }


        hidewithmain(mFaceLayout.getId());
    }

    /**
     * Fills the custom emoji list once; later calls keep that first snapshot, and a null source
     * leaves it empty.
     */
    private void initSmile(){
        if (mCustomSmileList==null) {
            mCustomSmileList = new ArrayList<CustomSmileEntity>();
            List<CustomSmileEntity> l = ServiceManager.getInstance().getEmotIconSrvClientManager().getList();
            if (l!=null) {
                mCustomSmileList.addAll(l);
            }
        }
    }

    private EmojAdapter emojAdapter;
    List<Integer> mSmileList = new ArrayList<Integer>();
    /**
     * The bar gets a single entry, and the set_icon view is hidden.
     */
    private void initSmielBar() {
        mSmileList.clear();
        mSmileList.add(R.drawable.smile_bar_1);

        mSmileBar.setResIds(mSmileList);
        setIcon.setVisibility(View.GONE);
    }
    private void initEmojAdapter() {

        initSmile();

        initSmielBar();
        // The selection listener reads emojAdapter, which is assigned just below; it only runs on
        // later taps, when the field is set. A tapped bar entry jumps to its category's first
        // page.
        mSmileBar.setSmileSelectListener((position) -> {
            int page = emojAdapter.getEmojPosition(mSmileList.get(position));
            mFaceViewPage.setCurrentItem(page);
            emojAdapter.notifyDataSetChanged();
        });
        mSmileBar.setCurSelectedItem(0);


        emojAdapter = new EmojAdapter(getSupportFragmentManager(),mSmileList,mSmileClickListener ,null,null, KeyboardUtil.getValidPanelHeight(this),mCustomSmileList);

        // The page hint starts with fixed values and is re-initialised by PagerListener at the
        // first page selection.
        mHintSmile.initView(4, 1);
        mHintSmile.setCurrent(0);
        mFaceViewPage.setAdapter(emojAdapter);
        mFaceViewPage.addOnPageChangeListener(new ChatTopicActivity.PagerListener());
    }

    @BindView(R.id.set_icon) ImageView setIcon;

    /**
     * Keeps the page dots and the bar in step with the pager. If the earlier categories hold 3
     * pages in total and page 5 is selected, the dots show index 2 within the current category.
     */
    public class PagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {

            int pages = emojAdapter.getEmojPages(arg0);
            if (emojPages!=pages) {
                emojPages = pages;

                mHintSmile.initView(emojPages, 1);
            }

            mHintSmile.setCurrent(arg0 - emojAdapter.getAllPrevTypeEmojPages(arg0));

            int curPage = emojAdapter.getCurrentPage(arg0);
            if (curPage!=mSmileBar.getmCurPosition()) {
                mSmileBar.setCurSelectedItem(curPage);
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    /**
     * Starts at -1 so the first onPageSelected always re-initialises the dots.
     */
    private int emojPages = -1;

    /**
     * Acts only for conversation type 2, and mCid must parse as a long. The locally stored mute
     * list is applied first, then the server's answer from getGroupGag.
     */
    private void init() {
        if(mConversation.getConversationType() == 2){
            if(mGroupVo == null){
                mGroupVo = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(mCid));
            }
            if(mGroupVo != null){
                checkGag();


                mCompositeSubscription.add(  ServiceManager.getInstance().getConversationManager().getGroupGag(mGroupVo.cid)
                        .compose(TransformUtils.schedule())

                        .subscribeWith(new DisposableObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean gag) {
                                // The input is toggled only when the server value differs from
                                // isGag, so repeated equal answers change nothing.
                                if(gag){
                                    if(!isGag)
                                        disableGroup();
                                }else{
                                    if(isGag)
                                        enableGroup();
                                }
                                isGag = gag;
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        })
                );
            }
        }
    }

    /**
     * Only a stored background path starting with "local" is handled, and its last character picks
     * the drawable. "local3" gives hhbj_3, while "local5" falls to the default colour. Any other
     * path leaves the window background as it is.
     */
    private void initBackgroud() {
        String path = "";
        if (mType == 2) {
            GroupVo vo = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(mCid));
            if (vo != null && !TextUtils.isEmpty(vo.chatBackgroud)) {
                path = vo.chatBackgroud;
            }
        }

        if(!TextUtils.isEmpty(path) && path.startsWith("local")){
            int resId = Integer.valueOf(path.substring(path.length() - 1, path.length()));
            switch (resId) {
                case 1:
                    getWindow().getDecorView().setBackgroundResource(R.drawable.hhbj_1);
                    break;
                case 2:
                    getWindow().getDecorView().setBackgroundResource(R.drawable.hhbj_2);
                    break;
                case 3:
                    getWindow().getDecorView().setBackgroundResource(R.drawable.hhbj_3);
                    break;
                case 4:
                    getWindow().getDecorView().setBackgroundResource(R.drawable.hhbj_4);
                    break;
                case 6:
                    getWindow().getDecorView().setBackgroundResource(R.drawable.hhbj_6);
                    break;
                case 7:
                    getWindow().getDecorView().setBackgroundResource(R.drawable.hhbj_7);
                    break;
                default:
                    getWindow().getDecorView().setBackgroundColor(getResources().getColor(com.belrebex.hwm.R.color.activity_bg));
                    break;
            }
        }
    }

    /**
     * "text" replaces the draft. For the same cid, a message or messageList extra leaves select
     * mode; otherwise a positive "time" reloads rows through the conversation. A different or
     * missing cid restarts with that intent and closes this screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (null != intent) {
            String text = intent.getStringExtra("text");
            if (null != text) {
                mTextView.setText(text);
                mTextView.setSelection(text.length());
            }

            String cid = intent.getStringExtra("cid");
            if (!TextUtils.isEmpty(cid) && cid.equals(mCid)) {
                if (intent.getParcelableExtra("message") != null
                        || intent.getParcelableArrayListExtra("messageList") != null) {
                    setIsSelect(false);
                } else {
                    long time = intent.getLongExtra("time", 0);
                    if (time > 0) {
                        mCompositeSubscription.add(mConversation.loadFromDb(time).subscribeWith(new DisposableObserver<List<MessageVo>>() {
                            @Override
                            public void onNext(List<MessageVo> messageVos) {

                                initList(messageVos);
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
            } else {
                startActivity(intent);
                finish();
            }
        }
    }

    private int previousItemHeight = 0;

    public void setListToPosition(int position) {
        if (mChatList != null && mChatList.getAdapter() != null) {
            // The row is placed previousItemHeight minus its own height from the top of the list.
            int offset = previousItemHeight - AppCommonUtils.getListItemHeight(mChatList, position);

            mChatList.setSelectionFromTop(position, offset);
        }
    }


    @Override
    public void showLoading() {
        showProgressDialog(false);
    }


    @Override
    public void hideLoading() {
        hideProgressDialog();
    }


    @Override
    public void showError(String msg) {
        if(!TextUtils.isEmpty(msg))
            ToastUtil.show(this, msg);
    }

    /**
     * Splits the queue: unread, unconfirmed messages go to the conversation, and confirmed ones
     * leave the set. Messages marked read but unconfirmed stay queued. The conversation's
     * readMessage is reached even when no message qualifies.
     */
    private void readMessage(){
        if(mReadSet.size() > 0) {
            List<MessageVo> messages = new ArrayList<>(mReadSet.size());
            List<MessageVo> readSuccess = new ArrayList<>(mReadSet.size());


            for(MessageVo msg : mReadSet) {
                if(!msg.isRead && !msg.isReadSuccess){
                    messages.add(msg);
                }else if(msg.isReadSuccess){
                    readSuccess.add(msg);
                }
            }

            mConversation.readMessage(messages);

            for(MessageVo msg : readSuccess){
                mReadSet.remove(msg);
            }
        }
    }

    /**
     * The 300 ms delay lets layout and panel changes settle first. getCount includes the header,
     * so count - 1 is the last reply.
     */
    private void setListEnd(){
        if(mChatList == null)
            return;

        Freeza.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mChatList != null)
                    mChatList.setSelection(mChatList.getCount() - 1);
            }
        }, 300);
    }


    public void refresh() {
        mChatAdapter.notifyDataSetChanged();
        setListEnd();

    }

    /**
     * Only the first item's topicId is checked; a matching batch is appended whole.
     */
    public void onEventMainThread(EventNewReplyMessage event) {

        if(CollectionsUtil.isNotEmpty(event.list) && event.list.get(0).topicId == mMessageVo.messageId) {
            mMessageList.addAll(event.list);
            mChatAdapter.notifyDataSetChanged();
            if(mIsEnd)
                setListEnd();
        }
    }

    /**
     * A revoked topic disables this screen. A revoked reply replaces the first row with the same
     * messageId by the event's copy.
     */
    public void onEventMainThread(EventRevokeMessage event) {
        if (event.messageVo.messageId == mMessageVo.messageId) {
            setTopicDisable();
        } else if (CollectionsUtil.isNotEmpty(mMessageList)) {
            for (int i = 0; i < mMessageList.size(); i++) {
                if (mMessageList.get(i).messageId == event.messageVo.messageId) {
                    mMessageList.set(i, event.messageVo);
                    mChatAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Every MessageVo posted on the bus is handed to the conversation's refreshMessage.
     */
    public void onEventMainThread(MessageVo messageVo) {
        mConversation.refreshMessage(messageVo);

    }

    /**
     * The kick-out check runs before the cid filter, so a kick of this user listed in any
     * conversation's event closes the screen.
     */
    public void onEventMainThread(EventConversationChange event) {
        if (event.kickoutMemberIdList != null && event.kickoutMemberIdList.contains(mUserId)) {
            finishActivity();
            return;
        }

        if (TextUtils.isEmpty(event.cid) || !event.cid.equals(mCid)) {
            return;
        }

        if (event.isQuit) {
            finishActivity();
            return;
        }

        if (event.isDetroy) {
            finishActivity();
            return;
        }

        if (event.isModifyGag) {
            checkGag();
        }
    }


    /**
     * Reads a JSON list of group ids saved under "group_gag_list". Nothing changes when that
     * string is empty or the group is unknown; otherwise membership of this group's cid mutes the
     * input.
     */
    private void checkGag() {
        String str = SharePrefsManager.getInstance().getString("group_gag_list");
        if (mGroupVo != null && !TextUtils.isEmpty(str)) {
            java.lang.reflect.Type type = new TypeToken<List<Long>>(){}.getType();
            List<Long> list = Jsons.fromJson(str, type);
            if (list.contains(mGroupVo.cid)) {
                isGag = true;
                disableGroup();
            } else {
                isGag = false;
                enableGroup();
            }
        }
    }


    private void enableGroup(){
        if(inputFragment != null)
            inputFragment.enable();
    }

    /**
     * Besides disabling the fragment, closes the emoji layout, the panel and the keyboard so no
     * input stays open.
     */
    private void disableGroup(){
        if(inputFragment != null){
            inputFragment.disable();
            hideSmile();
            hidePanel();
            hideKeyBoard();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || requestCode != CODE_SELECT_MEMBER) {
            return;
        }

        // A trailing '@' typed to open the picker is dropped before the names are appended. From
        // "hi @", choosing Ann gives "hi @Ann  ", with startIndex 3 and endIndex 8.
        String str = mTextView.getText().toString();
        boolean isAll = data.getBooleanExtra("isAll", false);

        if (isAll) {
            isAtAll = true;
        }
        int endAt = 0;
        if (str.endsWith("@")) {
            endAt = 1;
        }
        StringBuilder strBuilder = new StringBuilder(str.substring(0, str.length()-endAt));

        ArrayList<GroupMemberVo> list = data.getParcelableArrayListExtra("data");
        ArrayList<AtVo> atList = new ArrayList<>();
        boolean isExist = false;
        if (list != null) {
            for (GroupMemberVo member : list) {
                isExist = false;
                AtVo vo = new AtVo();
                vo.uid = member.uid;
                vo.name = "@"+member.name+" ";

                // Members whose uid is already in mAtList are skipped, so each person is mentioned
                // at most once.
                for (AtVo atVo : mAtList) {
                    if (atVo.uid.equals(vo.uid)) {
                        isExist = true;
                    }
                }

                if (!isExist) {
                    atList.add(vo);
                }
            }
        }

        // With isAll, only the all-member mention is written, yet the picked members are still
        // added to mAtList below.
        if (isAll) {
            strBuilder.append("@").append(getString(com.belrebex.hwm.R.string.all_member2)).append(" ");
        } else {
            for (AtVo atVo:atList) {
                atVo.startIndex = strBuilder.length();
                strBuilder.append(atVo.name).append(" ");
                atVo.endIndex = strBuilder.length()-1;
            }
        }

        mAtList.addAll(atList);
        // setText runs the text watcher. The new text ends in a space rather than '@', so the
        // picker does not reopen.
        mTextView.setText(SmileUtils.getSmiledText(this, strBuilder.toString()));
        mTextView.setSelection(strBuilder.length());
    }


    /**
     * mMessageVo is non-null here, since onCreate finishes without it. The ReplyVo copies the
     * topic's sender, content, time and id so the sent text is linked to this topic.
     */
    private void sendText(String text) {
        //回复讨论
        ReplyVo replyVo = null;
        if(mMessageVo != null){
            replyVo = new ReplyVo();
            replyVo.setUid(mMessageVo.sendId);
            replyVo.setName(mMessageVo.name);
            replyVo.setContent(mMessageVo.content);
            replyVo.setTime(mMessageVo.sendTime);
            replyVo.setTopicId(mMessageVo.messageId);
        }

        mConversation.sendTxtMsg(text, isAtAll, mAtList, replyVo, false,false);
        // Clearing the draft makes the text watcher empty mAtList as well.
        mTextView.setText("");
    }
    @OnClick(R.id.back)
    void onBackClick(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden first so it does not linger during the closing animation.
        KeyboardUtil.hideKeyboard(mTextView);
        finishActivity();
    }


    private void finishActivity(){
        finish();
        overridePendingTransition(android.R.anim.fade_in, com.belrebex.hwm.R.anim.push_bottom_out);
    }


    /**
     * Whitespace-only text is not sent, but mentions and the all-member flag are reset either way.
     */
    void clickSend() {
        String text = mTextView.getText().toString().trim();

        if (!TextUtils.isEmpty(text)) {
            sendText(text);
            setListEnd();
        }

        mAtList.clear();
        isAtAll = false;
    }

    /**
     * Hides whichever of the emoji and add layouts is not requested, so only one shows, then
     * scrolls to the end.
     */
    private void hidewithmain(int resId) {
        if (resId==mFaceLayout.getId()) {
            hideAdd();
        } else if (resId==mAddLayout.getId()) {
            hideSmile();
        }

        setListEnd();
    }

    private void hideSmile() {
        if (mFaceLayout!=null) {
            mFaceLayout.setVisibility(View.GONE);
        }
    }

    private void hideAdd() {
        if (mAddLayout!=null) {
            mAddLayout.setVisibility(View.GONE);
        }
    }

    private void hidePanel() {
        if (mPanelLy!=null) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelLy);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    /**
     * Back released while the panel is visible closes the panel and keyboard and consumes the
     * event. The activity's back handling, which runs on key up, then does not close the screen.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getKeyCode() ==  KeyEvent.KEYCODE_BACK) {
                if (mPanelLy!=null && mPanelLy.getVisibility()== View.VISIBLE) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelLy);
                    return true;
                }
            }
        }


        return super.dispatchKeyEvent(event);
    }

    @Override
    public int provideLayout() {
        return R.layout.chat_topic;
    }

}
