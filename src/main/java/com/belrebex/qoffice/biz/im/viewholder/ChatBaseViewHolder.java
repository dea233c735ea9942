/*
 * Binds one chat message row and handles taps on its content. The static getViewHolder factory
 * turns an integer view type into a concrete subclass. The adapter passes conversation state in
 * through setParameter and the listener setters. initData then fills the shared views (timestamp,
 * history divider, selection box), calls the subclass's initContent, and may blink the row
 * background. The class is also the click listener for many content views: doClick dispatches on
 * the clicked view's id and reads the message from that view's tag, while the static startMessage
 * routes card-like messages to redirect actions, web pages or mini apps. Helpers size image views,
 * load stickers and pictures through Fresco, and send read receipts. Two tap listeners share one
 * timestamp array to tell single taps from double taps.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.annimon.stream.Stream;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.db.entity.SmallAppEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.qoffice.common.Event;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.gesture.MsgContentOntouchListener;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.core.widget.TextHandler;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.qoffice.biz.function.model.FunctionMapper;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.ImMessageLookDialog;
import com.belrebex.qoffice.biz.im.MessageUnreadActivity;
import com.belrebex.qoffice.biz.im.MultiMsgActivity;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.SmileDetailActivity;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.model.AddGroupMessageVo;
import com.belrebex.qoffice.biz.im.model.AppMessageVo;
import com.belrebex.qoffice.biz.im.model.AppMsgVo;
import com.belrebex.qoffice.biz.im.model.ApproveMessageVo;
import com.belrebex.qoffice.biz.im.model.ApproveVo;
import com.belrebex.qoffice.biz.im.model.AssistantMessageVo;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.BonusMessageVo;
import com.belrebex.qoffice.biz.im.model.CardMessageVo;
import com.belrebex.qoffice.biz.im.model.CustomSmileMessageVo;
import com.belrebex.qoffice.biz.im.model.CustomSmileVo;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.LogMessageVo;
import com.belrebex.qoffice.biz.im.model.MailMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MiniAppMessageVo;
import com.belrebex.qoffice.biz.im.model.MiniAppTxtImageMessageVo;
import com.belrebex.qoffice.biz.im.model.MoneySystemMessageVo;
import com.belrebex.qoffice.biz.im.model.MsgEmojiInfo;
import com.belrebex.qoffice.biz.im.model.MultiMessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemMessageVo;
import com.belrebex.qoffice.biz.im.model.OpenMessageVo;
import com.belrebex.qoffice.biz.im.model.PersonalCardMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.PositionMessageVo;
import com.belrebex.qoffice.biz.im.model.PraiseMessageVo;
import com.belrebex.qoffice.biz.im.model.PraiseVo;
import com.belrebex.qoffice.biz.im.model.RedpacketMessageVo;
import com.belrebex.qoffice.biz.im.model.ScheduleMessageVo;
import com.belrebex.qoffice.biz.im.model.SmileMessageVo;
import com.belrebex.qoffice.biz.im.model.SmileVo;
import com.belrebex.qoffice.biz.im.model.StepMessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.TrailMessageVo;
import com.belrebex.qoffice.biz.im.model.UserInfo;
import com.belrebex.qoffice.biz.im.model.VedioMessageVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.im.model.VoteMessageVo;
import com.belrebex.qoffice.biz.im.presenter.ChatPresenter;
import com.belrebex.qoffice.biz.im.view.ImageSetCallback;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.navigation.PositionLookActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.rolodex.RolodexInfoActivity;
import com.belrebex.qoffice.biz.schedule.ScheduleSimpleDetailActivity;
import com.belrebex.qoffice.biz.sign.model.LocationParams;
import com.belrebex.qoffice.biz.trail.Util;
import com.belrebex.qoffice.biz.trail.presenter.recorddetail.RecordDetailActivity;
import com.belrebex.qoffice.biz.video.ui.VedioPlayActivity;
import com.belrebex.qoffice.biz.vote.ActVoteDetail;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Extends ButterKnife's DebouncingOnClickListener, so any view that registers this object as its
 * click listener reaches doClick through ButterKnife's debouncing of rapid repeated clicks.
 * Subclasses must supply initView, which builds the row view, and initContent, which binds the
 * message-specific part of the row.
 */
public abstract class ChatBaseViewHolder extends DebouncingOnClickListener{
    protected TextView time;
    protected View historyDevide;
    protected MessageAdapter messageAdapter;
    protected IConversation conversation;
    //安全模式的类型
    protected int mSecurityType;
    /**
     * When true, the image viewer opens masked, and a disk item gets its isShowMask set before it
     * is opened.
     */
    protected boolean mShowMask;
    protected ChatPresenter mChatPresenter;
    protected Context mContext;
    /**
     * The adapter's full message list. doClick scans it to collect sibling images, and initData
     * compares each row's send time with the row before it.
     */
    protected List<MessageVo> messages;
    /**
     * The message bound by the latest initData call. The blink logic reads and clears its blink
     * flag.
     */
    protected MessageVo messageVo;
    protected boolean mSelectMode = false;
    protected CheckBox selectbox;
    protected MsgContentOntouchListener msgContentOntouchListener;
    protected int memberCount;
    protected boolean mIsTopicMode;
    protected ChatDetailActivity.MsgMenuClickListener menuClickListener;
    protected ChatDetailActivity.ReplyCountClickListener replyCountListener;
    protected int converType;
    /**
     * Cleared and rebuilt by setLinkedEmojihMap. It keeps one entry per emoji key that has at
     * least one user whose isAdd is true.
     */
    protected List<MsgEmojiInfo> msgEmojiInfos = new ArrayList<>();
    public View.OnLongClickListener mOnLongClickListener;
    public View.OnLongClickListener mOnAvatarLongClickListener;
    protected String mLogoUrl;
    /**
     * Starts empty. setSpannableMap assigns the given reference instead of copying its entries, so
     * holders handed the same map see each other's entries.
     */
    private Map<Long, ImageSetCallback> spannableMap = new HashMap<>();

    /**
     * The row background toggled by startBackgroundBlink. It is null when the layout has no view
     * with the message_back id, and blinking is then skipped.
     */
    protected View messageBack;

    public ChatBaseViewHolder(Context context){
        mContext = context;
    }

    public void setMsgContentOntouchListener(MsgContentOntouchListener msgContentOntouchListener) {
        this.msgContentOntouchListener = msgContentOntouchListener;
    }

    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
    }

    public void setOnAvatarLongClickListener(View.OnLongClickListener onLongClickListener) {
        mOnAvatarLongClickListener = onLongClickListener;
    }

    public void setReplyCountListener(ChatDetailActivity.ReplyCountClickListener replyCountListener) {
        this.replyCountListener = replyCountListener;
    }

    /**
     * Stores the per-conversation state that the click handling needs later: the presenter for
     * bonus, red packet and group-invite actions, and the security type and mask flag used when
     * opening images and disk files.
     */
    public void setParameter(IConversation conversation, int securityType, boolean showMask, ChatPresenter chatPresenter, MessageAdapter messageAdapter){
        this.conversation = conversation;
        this.mSecurityType = securityType;
        this.mShowMask = showMask;
        this.mChatPresenter = chatPresenter;
        this.messageAdapter = messageAdapter;
    }

    /**
     * Flattens the map in key order, since a LinkedHashMap iterates in insertion order. For
     * example, {1:[a (added), b (not added)], 2:[c (not added)]} yields a single entry of type 1
     * holding [a], because key 2 has no added users. The list is cleared first, so a null or empty
     * map leaves it empty rather than holding the previous message's reactions.
     */
    public void setLinkedEmojihMap(LinkedHashMap<Integer, List<UserInfo>> linkedEmojihMap) {
        msgEmojiInfos.clear();
        if (CollectionsUtil.isNotEmpty(linkedEmojihMap)) {
            for (Integer key : linkedEmojihMap.keySet()) {
                List<UserInfo> userInfos = Stream.of(linkedEmojihMap.get(key)).filter(value -> value.isAdd()).toList();
                if (CollectionsUtil.isNotEmpty(userInfos)) {
                    MsgEmojiInfo msgEmojiInfo = new MsgEmojiInfo();
                    msgEmojiInfo.setType(key);
                    msgEmojiInfo.setUserInfos(userInfos);
                    msgEmojiInfos.add(msgEmojiInfo);
                }
            }
        }
    }

    public void setMenuClickListener(ChatDetailActivity.MsgMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setIsTopicMode(boolean isTopicMode) {
        mIsTopicMode = isTopicMode;
    }

    /**
     * Looks up the views that every row layout may share. A layout without one of these ids gives
     * null, and initData null-checks each of them, so any of the four may be left out.
     */
    protected void initCommon(View convertView) {
        time = convertView.findViewById(R.id.timestamp);
        historyDevide = convertView.findViewById(R.id.chat_history_devide);
        selectbox = convertView.findViewById(R.id.check_box);
        messageBack = convertView.findViewById(R.id.message_back);
    }
    /**
     * Binds the row at position. It takes the message from the list and returns before touching
     * any view if the entry is null, so such a row keeps whatever it showed before. Then, in
     * order, it sets reactions, the timestamp, the history divider and the selection box, and
     * finally calls initContent and the blink check. Both of those read the messageVo field
     * assigned here.
     */
    public void initData(int position, List<MessageVo> messages, int converType, boolean selectMode,
                         CompoundButton.OnCheckedChangeListener checkedListene, ArrayList<MessageVo> selectedMessages,
                         Map<Long, LinkedHashMap<Integer, List<UserInfo>>> linkedEmojihMaps) {
        this.messages = messages;
        this.converType = converType;
        this.mSelectMode = selectMode;
        messageVo = messages.get(position);
        if (messageVo == null) {
            return;
        }
        // Reactions are rebuilt only for text messages. When the map has no entry for this
        // messageId, get returns null, and setLinkedEmojihMap then just clears the list.
        if (CollectionsUtil.isNotEmpty(linkedEmojihMaps) && messageVo != null && messageVo instanceof TextMessageVo) {
            setLinkedEmojihMap(linkedEmojihMaps.get(messageVo.messageId));
        }
        // The first row always shows its time. Every later row shows it only when
        // TimeUtils.isCloseEnough reports that its send time is not close to the previous row's,
        // so a run of messages sent close together shares one timestamp header.
        if (time != null) {
            if (position == 0) {
                time.setText(TimeUtil2.getDetailDateString(messages.get(0).sendTime));
                time.setVisibility(View.VISIBLE);
            } else {
                if (TimeUtils.isCloseEnough(messages.get(position).sendTime, messages.get(position - 1).sendTime)) {
                    time.setVisibility(View.GONE);
                } else {
                    time.setText(TimeUtil2.getDetailDateString(messages.get(position).sendTime));
                    time.setVisibility(View.VISIBLE);
                }
            }
        }
        if (historyDevide != null) {
            // Shows the history divider only on messages whose isShowHistory flag is set, and
            // hides it on the others because the row view may be reused.
            if (messageVo.isShowHistory) {
                historyDevide.setVisibility(View.VISIBLE);
            } else {
                historyDevide.setVisibility(View.GONE);
            }
        }
        if (selectbox != null) {
            // In select mode the message is stored as the checkbox tag so that the shared
            // checked-change listener can tell which message changed. The checked state comes from
            // whether selectedMessages contains this message, and a null or empty selection list
            // means unchecked.
            if (selectMode) {
                selectbox.setTag(messageVo);
                selectbox.setVisibility(View.VISIBLE);
                selectbox.setOnCheckedChangeListener(checkedListene);
                if (!CollectionsUtil.isEmpty(selectedMessages) && selectedMessages.contains(messageVo)) {
                    selectbox.setChecked(true);
                } else {
                    selectbox.setChecked(false);
                }
            } else {
                selectbox.setVisibility(View.GONE);
            }

        }
        // The subclass binds its own content only after the common views are set. The blink check
        // runs last.
        initContent(position, messageVo);

        playBackgroundBlink();
    }

    public Map<Long, ImageSetCallback> getSpannableMap() {
        return spannableMap;
    }

    public void setSpannableMap(Map<Long, ImageSetCallback> spannableMap) {
        this.spannableMap = spannableMap;
    }

    /**
     * Maps an adapter view type to a new holder. Values 8 and 18 both give the sticker send
     * holder, and 9 and 19 both give the sticker receive holder. Any value without a case, such as
     * 22 or a negative number, falls to the default holder, so the result is never null.
     */
    public static ChatBaseViewHolder getViewHolder(Context context, int type){
        ChatBaseViewHolder baseViewHolder;
        switch (type) {
            case 0:
                baseViewHolder = new MessageSendHolder(context); //聊天文本，右边
                break;
            case 1: //聊天文本，左边
                baseViewHolder = new MessageReceiveHolder(context);
                break;
            case 2: //图片，右边
                baseViewHolder = new PictureSendHolder(context);
                break;
            case 3:
                baseViewHolder = new PictureReceiveHolder(context);
                break;
            case 4:
                baseViewHolder = new VoiceSendHolder(context); //语音，右边
                break;
            case 5: //语音，左边
                baseViewHolder = new VoiceReceiveHolder(context);
                break;
            case 6: //网盘，右边
                baseViewHolder = new DiskSendHolder(context);
                break;
            case 7: //网盘，左边
                baseViewHolder = new DiskReceiveHolder(context);
                break;
            case 8:
            case 18:
                baseViewHolder = new SmileSendHolder(context); //表情，右边
                break;
            case 9:
            case 19:
                baseViewHolder = new SmileReceiveHolder(context); //表情，左边
                break;
            case 10:
                baseViewHolder = new VoteSendHolder(context); //投票，右边
                break;
            case 11:
                baseViewHolder = new VoteReceiveHolder(context); //投票，左边
                break;
            case 12:
                baseViewHolder = new CardSendHolder(context); //名片，右边
                break;
            case 13:
                baseViewHolder = new CardReceiveHolder(context); //名片，左边
                break;
            case 14:
                baseViewHolder = new SystemViewHolder(context);
                break;
            case 15:
                baseViewHolder = new BonusReceiveViewHolder(context);
                break;
            case 16:
                baseViewHolder = new LinkSendHolder(context);
                break;
            case 17:
                baseViewHolder = new LinkReceiveHolder(context);
                break;
            case 20:
                baseViewHolder = new LogSendHolder(context); //发出的工作日志
                break;
            case 21:
                baseViewHolder = new LogReceiveHolder(context); //收到的工作日志
                break;
            case 23:
                baseViewHolder = new MailReceiveHolder(context);
                break;
            case 24:
                baseViewHolder = new MailSendHolder(context);
                break;
            case 25:
                baseViewHolder = new ScheduleReceiveHolder(context);
                break;
            case 26:
                baseViewHolder = new ScheduleSendHolder(context);
                break;
            case 27:
                baseViewHolder = new SignHolder(context); //签到提醒
                break;
            case 28:
                baseViewHolder = new MultiImageTxtHolder(context); //图文消息
                break;
            case 29:
                baseViewHolder = new VedioSendHolder(context);
                break;
            case 30:
                baseViewHolder = new VedioReceiveHolder(context);
                break;
            case 31:
                baseViewHolder = new PraiseViewHolder(context);
                break;
            case 32:
                baseViewHolder = new NewSystemHolder(context);
                break;
            case 33:
                baseViewHolder = new StepSendHolder(context);
                break;
            case 34:
                baseViewHolder = new StepReceiveHolder(context);
                break;
            case 35: {
                baseViewHolder = new BidaSendHolder(context);
                break;
            }
            case 36: {
                baseViewHolder = new BidaReceiveHolder(context);
                break;
            }
            case 37: {
                baseViewHolder = new PositionSendHolder(context);
                break;
            }
            case 38: {
                baseViewHolder = new PositionReceiveHolder(context);
                break;
            }
            case 39: {
                baseViewHolder = new ReplySendHolder(context);
                break;
            }
            case 40: {
                baseViewHolder = new ReplyReceiveHolder(context);
                break;
            }
            case 41:
                baseViewHolder = new TrailSendHolder(context);
                break;
            case 42:
                baseViewHolder = new TrailReceiveHolder(context);
                break;
            case 43:
                baseViewHolder = new CustomSmileSendHolder(context); //自定义表情
                break;
            case 44:
                baseViewHolder = new CustomSmileReceiveHolder(context); //自定义表情
                break;
            case 45:
                baseViewHolder = new TxtImageHolder(context); //文图消息
                break;
            case 46:
                baseViewHolder = new MultiSendHolder(context); //合并转发
                break;
            case 47:
                baseViewHolder = new MultiReceiveHolder(context); //合并转发
                break;
            case 48:
                baseViewHolder = new RedpacketSendHolder(context);//发出去的红包
                break;
            case 49:
                baseViewHolder = new RedpacketReceiveHolder(context);//收到的红包提示消息
                break;
            case 50: //新的签到提醒
                baseViewHolder = new NewSignHolder(context);
                break;
            case 51:
                baseViewHolder = new MoneySystemHolder(context);
                break;
            case 52:
                baseViewHolder = new SystemSecurityViewHolder(context);
                break;
            case 53:
                baseViewHolder = new AddGroupReceiveHolder(context);
                break;
            case 54:
                baseViewHolder = new OpenReceiveHolder(context);
                break;
            case 55:
                baseViewHolder = new BirthCardSendHolder(context);
                break;
            case 56:
                baseViewHolder = new BirthCardReceiveHolder(context);
                break;
            case 57:
                baseViewHolder = new BirthCardHolder(context);
                break;
            case 58:
                baseViewHolder = new MiniAppSendHolder(context); //迷你应用
                break;
            case 59:
                baseViewHolder = new MiniAppReceiveHolder(context); //迷你应用
                break;
            case 60:
                baseViewHolder = new RichTextSendHolder(context);//富文本（自己发）
                break;
            case 61:
                baseViewHolder = new RichTextReceiveHolder(context);//富文本（接收）
                break;
            case 62:
                baseViewHolder = new MiniappTxtImageHolder(context); //迷你应用图文
                break;
            default:
                baseViewHolder = new UnknowViewHolder(context); //未知消息
        }
        return baseViewHolder;
    }

    @Override
    public void doClick(View v) {
        // Nothing opens while select mode is on. Every click on a registered view is dropped here,
        // before the view id is examined.
        if(mSelectMode){
            return;
        }
        switch (v.getId()) {
            case R.id.picture_send_image:
            case R.id.picture_receive_image:
                // The tag set by the subclass decides the behaviour. For an image it opens the
                // viewer over the conversation's images, and for a custom sticker it opens the
                // sticker detail screen.
                MessageVo msgVo = (MessageVo)v.getTag();
                if(msgVo instanceof ImageMessageVo){//图片
                    ImageMessageVo imageMessageVo = (ImageMessageVo)msgVo;
                    if(imageMessageVo.picture == null){
                        return;
                    }
                    // Collects only type-2 image messages whose picture has a url or a local path,
                    // and records the clicked one's index in that filtered list. Example: messages
                    // [imgA with no url or path, text, imgB, imgC] with imgC clicked gives
                    // imageVos [imgB, imgC] and postion 1. A clicked image left out of the list
                    // leaves postion at 0.
                    ArrayList<ImageMessageVo> imageVos=new ArrayList<>();
                    int postion = 0;
                    int i = 0;
                    for(MessageVo vo:messages){
                        if(vo.getType() == 2 && vo instanceof ImageMessageVo){
                            ImageMessageVo mVo = (ImageMessageVo)vo;
                            PictureVo picture = mVo.picture;
                            if(picture==null||(TextUtils.isEmpty(picture.getUrl())&&TextUtils.isEmpty(picture.getPath()))){
                                continue;
                            }
                            imageVos.add(mVo);
                            // Compares by identity, so the clicked message matches only if the tag
                            // holds the very object stored in messages.
                            if(msgVo == vo){
                                postion = i;
                            }
                            i++;
                        }
                    }
                    // The viewer is masked when the security type is 1 or the mask flag is on. A
                    // custom sticker below uses only the security type.
                    ShowImageActivity.startActivityFromChat(mContext,imageVos,postion,mSecurityType==1 || mShowMask,true);
                }else if(msgVo instanceof CustomSmileMessageVo){
                    CustomSmileVo customSmileVo = ((CustomSmileMessageVo)msgVo).customSmileVo;
                    if(customSmileVo == null){
                        return;
                    }
                    SmileDetailActivity.startActivity(mContext,customSmileVo,mSecurityType==1);
                }

                break;
            case R.id.message_send_vote:
            case R.id.message_receive_vote:
                // The tag must be a VoteMessageVo. The vote id goes through Long.valueOf, so it
                // has to be a numeric string or a NumberFormatException is thrown.
                VoteMessageVo voteMessageVo=(VoteMessageVo)v.getTag();
                if(voteMessageVo.imVoteVo!=null){
                    ActVoteDetail.startActivity(mContext,Long.valueOf(voteMessageVo.imVoteVo.getVoteId()));
                }
                break;
            case R.id.message_send_disk:
            case R.id.message_receive_disk:
                DiskMessageVo diskMessageVo=(DiskMessageVo)v.getTag();
                // Copies the current mask flag onto the message's own disk object before
                // chatStartDisk receives the whole message. chatStartDisk is called even when disk
                // is null.
                if(diskMessageVo.disk!=null){
                    diskMessageVo.disk.isShowMask = mShowMask;
                }
                AppCommonUtils.chatStartDisk(mContext,diskMessageVo);
                break;
            case R.id.unread_count:
                MessageVo messageVo = (MessageVo)v.getTag();
                // The unread list opens only for messages with status 0. The message's cid must
                // parse as a long.
                if(messageVo != null && messageVo.status == 0){
                    DataClick.onEvent(EventConstant.chatarea_securechat_unread_click);
                    MessageUnreadActivity.startActivity(mContext, Long.valueOf(messageVo.cid),messageVo.messageId, messageVo.content,messageVo.type);
                }
                break;
            case R.id.message_card_item:
                Object cardObject = v.getTag();
                // The tag may hold a company card or a personal card. The two instanceof checks
                // are independent, and a card with a null cardVo opens nothing.
                if(cardObject != null){
                    if(cardObject instanceof CardMessageVo){
                        final CardMessageVo cardMessageVo=(CardMessageVo)cardObject;
                        if(cardMessageVo.cardVo!=null){
                            RolodexInfoActivity.startActivityWithSingle(mContext,cardMessageVo.cardVo.getCardId());
                        }
                    }
                    if(cardObject instanceof PersonalCardMessageVo){
                        PersonalCardMessageVo personalCardMessageVo = (PersonalCardMessageVo) cardObject;
                        if(personalCardMessageVo.cardVo != null){
                            PersonDetailActivity.startActivity(mContext, personalCardMessageVo.cardVo.getName(),
                                    personalCardMessageVo.cardVo.getUid());
                        }
                    }
                }
                break;
            case R.id.message_schedule_root:
                ScheduleMessageVo scheduleMessageVo=(ScheduleMessageVo)v.getTag();
                // The schedule type constant opens the schedule detail screen. Type 27 instead
                // follows the schedule's action, and only when that action is non-empty. Any other
                // type does nothing.
                if(scheduleMessageVo.type == MessageVo.TYPE_SCHEDULE){
                    ScheduleSimpleDetailActivity.startActivity(mContext,scheduleMessageVo);
                }else if(scheduleMessageVo.type==27&&scheduleMessageVo.scheduleVo!=null){
                    if(!TextUtils.isEmpty(scheduleMessageVo.scheduleVo.getAction())){
                        CommonRedirectActivity.startActivity(mContext,scheduleMessageVo.scheduleVo.getAction());
                    }
                }
                break;
            case R.id.message_link_root:
                Object linkObj = v.getTag();
                // For assistant links a non-empty action takes precedence over the url. When both
                // are empty, nothing opens.
                if(linkObj instanceof AssistantMessageVo){
                    AssistantMessageVo assistantMessageVo=(AssistantMessageVo)linkObj;
                    if(assistantMessageVo!=null&&assistantMessageVo.assistantVo!=null){
                        String linkUrl=assistantMessageVo.assistantVo.getUrl();
                        if(!TextUtils.isEmpty(assistantMessageVo.assistantVo.getAction())){
                            CommonRedirectActivity.startActivity(mContext,assistantMessageVo.assistantVo.getAction());
                        }else if(!TextUtils.isEmpty(linkUrl)){
                            CommonWebViewActivity.startActivity(mContext,linkUrl);
                        }
                    }
                }
                break;
            case R.id.message_mail_root: //邮件
            case R.id.root:
            case R.id.chat_assistant_root:
                // These three ids share the static routing in startMessage, which the tag decides.
                startMessage(mContext, v.getTag());
                break;
            case R.id.action_button:
                if(v.getTag()!=null){
                    // Here the tag is the action string itself, not a message. It is followed only
                    // when StringUtils.isNull reports it as non-null.
                    String action=(String)v.getTag();
                    if(!StringUtils.isNull(action)) {
                        CommonRedirectActivity.startActivity(mContext, action);
                    }
                }
                break;
            case R.id.chat_praise_root:
                // The click is logged to analytics before the tag is read. The praise action is
                // passed on without an emptiness check.
                DataClick.onEvent(EventConstant.pedomternoticecard_click);
                final PraiseMessageVo praiseMessageVo=(PraiseMessageVo)v.getTag();
                if(praiseMessageVo!=null){
                    PraiseVo mPraiseVo=praiseMessageVo.mPraiseVo;
                    if(mPraiseVo!=null){
                        CommonRedirectActivity.startActivity(mContext,mPraiseVo.getAction());
                    }
                }
                break;
            case R.id.message_receive_trail:
            case R.id.message_send_trail:
                TrailMessageVo trailMessageVo = (TrailMessageVo)v.getTag();
                // Opens the record detail screen for the trail's record id, passing 0 as the extra
                // argument, and only when the trail object is present.
                if(trailMessageVo.mImTrailVo != null){
                    RecordDetailActivity.startActivity(mContext,trailMessageVo.mImTrailVo.getRecordId(),0);
                }
                break;
            case R.id.message_receive_step_share:
            case R.id.message_send_step_share:
                Object object = v.getTag();
                if(object instanceof StepMessageVo){
                    StepMessageVo stepMessageVo = (StepMessageVo)object;
                    // Step shares open their url in the web view with both flags false, whatever
                    // the url holds.
                    if(stepMessageVo != null && stepMessageVo.mStepVo != null){
                        CommonWebViewActivity.startActivity(mContext,stepMessageVo.mStepVo.getUrl(),false,false);
                    }
                }

                break;
            case R.id.chat_position_layout:
                // The click event is logged even when the tag has no position data and nothing
                // opens.
                DataClick.onEvent(EventConstant.chatpage_locationcard_click);
                PositionMessageVo positionMessageVo = (PositionMessageVo) v.getTag();
                if (positionMessageVo != null && positionMessageVo.positionVo != null) {
                    PositionLookActivity.startActivity(mContext,positionMessageVo);
                }
                break;
            case R.id.vedio_image:
                VedioMessageVo vedioMessageVo = (VedioMessageVo)v.getTag();
                // The tag must be a VedioMessageVo. The video screen opens only when it carries a
                // video object.
                VedioVo vo = vedioMessageVo.vedioVo;
                if(vo != null){
                    VedioPlayActivity.startActivity(mContext,vo);
                }
                break;
            case R.id.message_receive_bonus:
                BonusMessageVo bonusMessageVo = (BonusMessageVo)v.getTag();
                // Bonus claims go through the presenter with the give-detail id. setParameter must
                // therefore have supplied mChatPresenter before this click.
                if(bonusMessageVo != null && bonusMessageVo.bonus != null){
                    mChatPresenter.check(bonusMessageVo.bonus.getGiveDetailId());
                }
                break;
            case R.id.chat_multi_layout:
                MultiMessageVo multiMessageVos = (MultiMessageVo)v.getTag();
                MultiMsgActivity.startActivity(mContext,multiMessageVos.content,multiMessageVos.list);
                break;
            case R.id.chat_redpacket_layout://红包
                RedpacketMessageVo redpacketMessageVo = (RedpacketMessageVo) v.getTag();
                if(redpacketMessageVo == null || redpacketMessageVo.redPacketVo == null){
                    return;
                }
                // Marks the message as clicked in its conversation before branching, so this
                // happens even if location permission is later refused.
                msgVo = (MessageVo)redpacketMessageVo;
                IConversation conversation = ServiceManager.getInstance().getConversationManager().getConversation(msgVo.cid);
                if (conversation != null) {
                    conversation.clickMsg(msgVo);
                }

                // 类型 4 的红包需要先定位
                if(redpacketMessageVo.redPacketVo.getType() == 4){
                    final View view1 = v;
                    final RedpacketMessageVo finalRedpacketMessageVo = redpacketMessageVo;
                    new RxPermissions((Activity)mContext)
                            .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(granted -> {
                                if (granted) {
                                    ((AppBaseActivity)mContext).showProgressDialog(false);
                                    view1.setEnabled(false);
                                    Util.getLocation((Activity) mContext)
                                            .compose(TransformUtils.schedule())
                                            .subscribe(new DisposableObserver<LocationParams>() {

                                                @Override
                                                public void onNext(LocationParams location) {
                                                    // On a fix, the coordinates and the disabled view go
                                                    // to checkPacket. This observer does not re-enable
                                                    // the view or hide the dialog itself.
                                                    mChatPresenter.checkPacket(finalRedpacketMessageVo.redPacketVo,location.getLatitude(),location.getLongitude(),view1);
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    ((AppBaseActivity)mContext).hideProgressDialog();
                                                    view1.setEnabled(true);
                                                    if(e instanceof AceException){
                                                        if(((AceException) e).getCode() == 12){
                                                            AppCommonUtils.handleNoLocation((Activity) mContext);
                                                        } else {
                                                            ToastUtil.show(mContext,e.getMessage());
                                                        }
                                                    } else {
                                                        ToastUtil.show(mContext, "定位失败");
                                                    }
                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });

                                } else {
                                    // A refused permission goes straight to the no-location
                                    // handler, without a dialog and without disabling the view.
                                    AppCommonUtils.handleNoLocation((Activity)mContext);
                                }
                            });
                } else {
                    // Every other red packet type skips location. It disables the view and sends 0
                    // and 0 as the coordinates.
                    v.setEnabled(false);
                    mChatPresenter.checkPacket(redpacketMessageVo.redPacketVo,0,0,v);
                }

                break;
            case R.id.chat_miniapp_txtimage_root:
                if (v.getTag() instanceof MiniAppTxtImageMessageVo) {
                    MiniAppTxtImageMessageVo miniAppTxtImageMessageVo = (MiniAppTxtImageMessageVo) v.getTag();
                    if (miniAppTxtImageMessageVo != null && miniAppTxtImageMessageVo.miniAppVo != null) {
                        int appId = miniAppTxtImageMessageVo.miniAppVo.getAppId();
                        String param = miniAppTxtImageMessageVo.miniAppVo.getParam();

                        // A non-empty relative url opens the mini app at that page. Otherwise the
                        // app is launched by id and param only.
                        if (!TextUtils.isEmpty(miniAppTxtImageMessageVo.miniAppVo.getRelativeUrl())) {
                            AppCommonUtils.startMiniApp(mContext, appId, param, miniAppTxtImageMessageVo.miniAppVo.getRelativeUrl(), false);
                        } else {
                            AppCommonUtils.startApp(mContext, appId, param);
                        }
                    }
                }
                break;

            case R.id.message_mini_app_root:
                if (v.getTag() instanceof MiniAppMessageVo) {
                    MiniAppMessageVo messageVo2 = (MiniAppMessageVo) v.getTag();
                    if (messageVo2 == null) {
                        return;
                    }
                    if (messageVo2.miniAppVo != null) {
                        int appId = messageVo2.miniAppVo.getAppId();
                        String param = messageVo2.miniAppVo.getParam();
                        int cardType = messageVo2.miniAppVo.getType();
                        // Card type 0 opens the mini app directly. Type 1 needs a locally stored
                        // app record, and without one it shows a toast instead. Any other type
                        // does nothing.
                        if (cardType == 0) {
                            AppCommonUtils.startMiniApp(mContext, appId, param, messageVo2.miniAppVo.getRelativeUrl(),false);
                        } else if (cardType == 1) {
                            // Only the local database is consulted here. An app the device has not
                            // stored yet cannot be opened from this card.
                            SmallAppEntity smallAppEntity = DatabaseManager.getInstance().getDbSmallAppManager().getSmallAppById(appId);
                            if (smallAppEntity != null) {
                                SmallAppInfo smallAppInfo = FunctionMapper.INSTANCE.dbToVo(smallAppEntity);
                                AppCommonUtils.startMiniAppCard(mContext, smallAppInfo);
                            } else {
                                ToastUtil.show(mContext, "暂不可查看");
                            }
                        }
                    }
                }
                break;

            case R.id.open_root:
                OpenMessageVo openMessageVo = (OpenMessageVo)v.getTag();
                // Follows the open message's action only when it is non-empty. The tag must be an
                // OpenMessageVo, since it is cast without a check.
                if(openMessageVo.openVo != null && !TextUtils.isEmpty(openMessageVo.openVo.getAction())){
                    CommonRedirectActivity.startActivity(mContext,openMessageVo.openVo.getAction());
                }
                break;

            case R.id.money_system_root:
                MoneySystemMessageVo moneySystemMessageVo = (MoneySystemMessageVo) v.getTag();
                // Follows the money system message's action only when the tag, its systemVo and
                // the action are all present.
                if (moneySystemMessageVo != null && moneySystemMessageVo.systemVo != null
                        && !TextUtils.isEmpty(moneySystemMessageVo.systemVo.getAction())) {
                    CommonRedirectActivity.startActivity(mContext,moneySystemMessageVo.systemVo.getAction());
                }

                break;
            case R.id.add_group_root:
                AddGroupMessageVo addGroupMessageVo = (AddGroupMessageVo)v.getTag();
                if(addGroupMessageVo != null && addGroupMessageVo.addGroupVo != null){
                    // Marks the invite as clicked first. If the group is already known locally,
                    // its chat opens with type 2. Otherwise the presenter is asked to accept the
                    // join using the group id and getOptUid.
                    IConversation cont = ServiceManager.getInstance().getConversationManager().getConversation(addGroupMessageVo.cid);
                    if (cont != null) {
                        cont.clickMsg(addGroupMessageVo);
                    }
                    if(ServiceManager.getInstance().getGroupManager().getGroup(addGroupMessageVo.addGroupVo.getGroupId()) != null){
                        ChatDetailActivity.startActivity(mContext,
                                String.valueOf(addGroupMessageVo.addGroupVo.getGroupId()), 2);
                    }else {
                        mChatPresenter.passJoinInvite(addGroupMessageVo.addGroupVo.getGroupId(),addGroupMessageVo.addGroupVo.getOptUid());
                    }

                }
                break;
        }
    }

    /**
     * Routes a card-like message by type. The checks are separate ifs, not an else-if chain, so an
     * object matching several types runs every matching block in order. Only two cases return
     * early: an approve message with an action, and a failed organisation check. Any MessageVo is
     * first marked clicked in its conversation, when that conversation is found.
     */
    public static void startMessage(Context context, Object obj) {
        if (obj instanceof MessageVo) {
            MessageVo msgVo = (MessageVo) obj;
            IConversation conversation = ServiceManager.getInstance().getConversationManager().getConversation(msgVo.cid);
            if (conversation != null) {
                conversation.clickMsg(msgVo);
            }
        }
        if(obj instanceof AssistantMessageVo){
            AssistantMessageVo assistantMessageVo=(AssistantMessageVo)obj;
            if(assistantMessageVo != null && assistantMessageVo.assistantVo != null){
                AssistantVo vo = assistantMessageVo.assistantVo;
                // For cids starting with "oa", the image URL's mid and eid query values are logged
                // as an event when both are present. Parse errors are swallowed, so logging never
                // blocks the redirect below.
                if (assistantMessageVo.getCid().startsWith("oa")) {
                    String image = vo.getImage();
                    if (!TextUtils.isEmpty(image)) {
                        try {
                            Uri uri = Uri.parse(image);
                            String mid = uri.getQueryParameter("mid");
                            String eid = uri.getQueryParameter("eid");
                            if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(eid)) {
                                DataClick.onEvent(new Event("", mid, eid));
                            }
                        } catch (Exception e) {

                        }
                    }
                }
                // A non-empty action wins over the url. For cid "10108" a callback parameter is
                // appended to the action as is.
                if(!TextUtils.isEmpty(vo .getAction())){
                    String action = vo.getAction();
                    if(assistantMessageVo.getCid().equals("10108")) {
                        action+="&callback=notifyworkanno";
                    }
                    CommonRedirectActivity.startActivity(context,action);
                }else{
                    String url=vo.getUrl();
                    if(!TextUtils.isEmpty(url)){
                        // The url opens with the second argument true and the third true only when
                        // getIsShare() returns 0.
                        CommonWebViewActivity.startActivity(context, url, true, vo.getIsShare() == 0);
                    }
                }
            }
        }
        if(obj instanceof ApproveMessageVo){
            ApproveMessageVo approveMessageVo=(ApproveMessageVo)obj;
            ApproveVo vo = approveMessageVo.approveVo;
            // An approve message with an action returns right after redirecting. Without an action
            // it falls through to the checks below.
            if(vo != null && !TextUtils.isEmpty(vo.getAction())){
                CommonRedirectActivity.startActivity(context,vo.getAction());
                return;
            }
        }
        if(obj instanceof MailMessageVo){
            MailMessageVo mailMessageVo=(MailMessageVo)obj;
            if(mailMessageVo!=null&&mailMessageVo.mMailVo!=null){
                String url=mailMessageVo.mMailVo.getUrl();
                // A mail message with a non-empty url opens it in the web view with both flags
                // false.
                if(!TextUtils.isEmpty(url)){
                    CommonWebViewActivity.startActivity(context,url,false,false);
                }
            }
        }
        if(obj instanceof LogMessageVo){
            LogMessageVo logMessageVo=(LogMessageVo)obj;
            // A log message redirects only when its logVo is present and its action is non-empty.
            if(logMessageVo.logVo!=null&&!TextUtils.isEmpty(logMessageVo.logVo.getAction())){
                CommonRedirectActivity.startActivity(context,logMessageVo.logVo.getAction());
            }
        }
        if(obj instanceof NewSystemMessageVo){
            // The event is logged before any null check, so every system message tap counts, even
            // when no action follows.
            DataClick.onEvent(EventConstant.sysmessage_adminsuccess_click);
            NewSystemMessageVo newSystemMessageVo=(NewSystemMessageVo)obj;
            if(newSystemMessageVo.systemVo!=null&&!TextUtils.isEmpty(newSystemMessageVo.systemVo.getAction())){
                CommonRedirectActivity.startActivity(context,newSystemMessageVo.systemVo.getAction());
            }
        }
        if(obj instanceof AppMessageVo){
            AppMessageVo messageVo= (AppMessageVo)obj;
            AppMsgVo appMsgVo=messageVo.appMsgVo;
            if(appMsgVo!=null){
                //校验是否有权限访问这个消息
                if(appMsgVo.getOrgId()!=0){//orgid==0说明这个消息是不需要校验权限的
                    // A null org list from the account manager is treated as no membership, so the
                    // toast shows and nothing opens.
                    List<Long> orgIds = AccountManager.getInstance().getOrgIds();
                    if(orgIds==null||!orgIds.contains(appMsgVo.getOrgId())){
                        ToastUtil.show(context,"抱歉，您不是该公司员工，暂无查阅权限");
                        return;
                    }
                }
                if(!TextUtils.isEmpty(appMsgVo.getAction())){
                    String action = appMsgVo.getAction();
                    // Same "10108" callback suffix as for assistant messages, plus an extra
                    // read-situation event.
                    if (messageVo.getCid().equals("10108")) {
                        action += "&callback=notifyworkanno";
                        DataClick.onEvent(EventConstant.bulletin_readsituation_click);
                    }
                    CommonRedirectActivity.startActivity(context, action);
                }
            }
        }

        if(obj instanceof MiniAppTxtImageMessageVo){
            MiniAppTxtImageMessageVo messageVo= (MiniAppTxtImageMessageVo)obj;
            if(messageVo != null && messageVo.miniAppVo != null){
                int appId = messageVo.miniAppVo.getAppId();
                String param = messageVo.miniAppVo.getParam();

                // Same mini-app launch rule as the matching doClick branch. This covers taps
                // routed through the shared root ids.
                if(!TextUtils.isEmpty(messageVo.miniAppVo.getRelativeUrl())){
                    AppCommonUtils.startMiniApp(context,appId,param,messageVo.miniAppVo.getRelativeUrl(),false);
                }else{
                    AppCommonUtils.startApp(context,appId,param);
                }
            }
        }
    }

    /**
     * Zero in either dimension leaves the views unchanged. The larger of the two arguments is
     * scaled to the maximum size and the other in proportion, with integer division and a lower
     * bound of the minimum size. Example with max 300 and min 100: imageHeigh 400 and imageWidth
     * 200 give showSmallImageHeight 300 and showSmallImageWidth 150, then params.width 300 and
     * params.height 150. Equal dimensions take the else branch and both become 300.
     */
    protected void setImageLayout(int imageHeigh,int imageWidth, ImageView imageView,View height_view){
        if(imageHeigh==0||imageWidth==0){
            return;
        }
        int imageAreaMaxSize=mContext.getResources().getDimensionPixelSize(R.dimen.chat_picture_size);
        int imageAreaMinSize = mContext.getResources().getDimensionPixelSize(R.dimen.chat_picture_min_size);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        int showSmallImageHeight = 0;
        int showSmallImageWidth;
        if(imageHeigh>imageWidth){//图片是瘦型
            showSmallImageHeight=imageAreaMaxSize;//瘦型显示大图的宽
            showSmallImageWidth=imageAreaMaxSize*imageWidth/imageHeigh;//瘦型显示大图的高
            if(showSmallImageWidth<imageAreaMinSize){
                showSmallImageWidth=imageAreaMinSize;
            }
        }else {
            showSmallImageWidth=imageAreaMaxSize;//胖型显示大图的高，胖型的高取宽的最大值
            showSmallImageHeight=imageAreaMaxSize*imageHeigh/imageWidth;//胖型显示大图的宽
            if(showSmallImageHeight<imageAreaMinSize){
                showSmallImageHeight=imageAreaMinSize;
            }
        }
        params.width = showSmallImageHeight;
        params.height = showSmallImageWidth;
        imageView.setLayoutParams(params);

        // The second view is sized to exactly the same box as the image view.
        ViewGroup.LayoutParams pictureLayoutParams= height_view.getLayoutParams();
        pictureLayoutParams.width=showSmallImageHeight;
        pictureLayoutParams.height=showSmallImageWidth;
        height_view.setLayoutParams(pictureLayoutParams);
    }

    /**
     * Sizes a custom sticker from its stored width and height. A null sticker or a zero dimension
     * leaves the views unchanged. The longer side becomes the maximum size, and the shorter side
     * is scaled by integer division and raised to the minimum. Example with max 300 and min 100:
     * 600x200 gives 300x100, while 900x100 computes a height of 33, which is raised to 100. A
     * square goes to the else branch and becomes 300x300.
     */
    protected void setImageLayout(CustomSmileVo customSmileVo, ImageView imageView,View height_view){
        if(customSmileVo == null){
            return;
        }

        int imageWidth = customSmileVo.getWidth();
        int imageHeigh = customSmileVo.getHeight();
        if(imageHeigh==0||imageWidth==0){
            return;
        }

        int imageAreaMaxSize=mContext.getResources().getDimensionPixelSize(R.dimen.chat_picture_size);
        int imageAreaMinSize = mContext.getResources().getDimensionPixelSize(R.dimen.chat_picture_min_size);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        int showSmallImageWidth;
        int showSmallImageHeight;
        if(imageWidth>imageHeigh){//宽图：宽取最大值，高按比例
            showSmallImageWidth=imageAreaMaxSize;
            showSmallImageHeight=imageAreaMaxSize*imageHeigh/imageWidth;
            if(showSmallImageHeight<imageAreaMinSize){
                showSmallImageHeight=imageAreaMinSize;
            }
        }else {//高图：高取最大值，宽按比例
            showSmallImageHeight=imageAreaMaxSize;
            showSmallImageWidth=imageAreaMaxSize*imageWidth/imageHeigh;
            if(showSmallImageWidth<imageAreaMinSize){
                showSmallImageWidth=imageAreaMinSize;
            }
        }
        params.width = showSmallImageWidth;
        params.height = showSmallImageHeight;
        imageView.setLayoutParams(params);

        ViewGroup.LayoutParams pictureLayoutParams= height_view.getLayoutParams();
        pictureLayoutParams.width=showSmallImageWidth;
        pictureLayoutParams.height=showSmallImageHeight;
        height_view.setLayoutParams(pictureLayoutParams);
    }
    /**
     * Returns false, leaving the view untouched, when no bundled gif matches the name. The caller
     * can then fall back to another loader.
     */
    public static boolean playGif(String name, SimpleDraweeView imageView) {
        SmileUtils.GifVo gif = SmileUtils.getGif(name);
        if (gif == null) {
            return false;
        }
        playGif(gif, imageView);
        return true;
    }

    public static void playGif(SmileUtils.GifVo gifVo, SimpleDraweeView imageView) {
        Uri resUri = Uri.parse("res://com.belrebex.baasioc.zhenjiang/" + gifVo.gif);
        imageView.getHierarchy().setPlaceholderImage(gifVo.holder);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(resUri).build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .build();
        imageView.setController(controller);
    }

    /**
     * The sticker starts as a 100dp square. For a bundled gif, a positive percent gives
     * percent*150/100 dp with a floor of 40dp: percent 20 gives 30, which is raised to 40dp, and
     * percent 100 gives 150dp. Otherwise a positive size is used in dp, and if neither applies it
     * stays 100dp. Without a bundled gif it keeps 100dp and loads from the file server by digest.
     */
    public static void playGif(SmileMessageVo smileMessageVo, SimpleDraweeView imageView) {
        SmileVo smile = smileMessageVo.smileVo;
        if (smile == null) {
            return;
        }

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = CommonUtils.dip2px(ApplicationContext.getInstance(), 100);
        params.height = params.width;

        SmileUtils.GifVo vo = SmileUtils.getGifByMd5(smile.getMd5());
        if (vo != null) {
            if (smile.getPercent() > 0) {
                int width = smile.getPercent() * 150 / 100;
                int minWidth = CommonUtils.dip2px(ApplicationContext.getInstance(), 40);
                if (minWidth > CommonUtils.dip2px(ApplicationContext.getInstance(), width)) {
                    params.width = minWidth;
                } else {
                    params.width = CommonUtils.dip2px(ApplicationContext.getInstance(), width);
                }
                params.height = params.width;
            } else if (smile.getSize() > 0) {
                params.width = CommonUtils.dip2px(ApplicationContext.getInstance(), smile.getSize());
                params.height = params.width;
            }
            imageView.setLayoutParams(params);
            playGif(vo, imageView);
        } else {
            imageView.setLayoutParams(params);
            // Prefers the gif digest and falls back to the plain md5. When both are empty, no new
            // controller is set and the view keeps its current one.
            String url = smile.getGifMd5();
            if (TextUtils.isEmpty(url)) {
                url = smile.getMd5();
            }
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(Constants.URL_FILE + "sfs/expression?digest=" + url);
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setAutoPlayAnimations(true)
                        .build();

                imageView.setController(controller);
            }
        }
    }

    /**
     * An empty url returns without changing the view. Any exception while parsing or building the
     * request is swallowed, so a bad url leaves the previous image in place.
     */
    protected void setPicture(String url, SimpleDraweeView imageView) {
        if (TextUtils.isEmpty(url)){
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            imageView.getHierarchy().setPlaceholderImage(R.drawable.chat_picture_holder);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setAutoPlayAnimations(true)
                    .build();
            imageView.setController(controller);
        } catch (Exception e){

        }
    }

    protected void addReadMessage(MessageVo messageVo) {
        // Sends a read receipt only when all of these hold: the message asks for one (isNeedBack
        // or isBida), has a sender who is not the current user, and is neither read nor already
        // reported. The single message is sent as a one-item list to readMessage on its
        // conversation.
        if ((messageVo.isNeedBack || messageVo.isBida) && !TextUtils.isEmpty(messageVo.sendId) && !messageVo.sendId.equals(AccountManager.getInstance().getUserId())
                && !messageVo.isRead && !messageVo.isReadSuccess) {
            List<MessageVo> messageVos = new ArrayList<>();
            messageVos.add(messageVo);
            ServiceManager.getInstance().getConversationManager().getConversation(messageVo.cid).readMessage(messageVos);
        }
    }

    /**
     * Hides the view for null or empty text, so rows without that field collapse instead of
     * showing a blank line.
     */
    public static void setText(TextView textView,String text){
        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }else {
            textView.setVisibility(View.GONE);
        }
    }
    public void handleTextMessage(TextView textView){
        // Delegates to TextHandler with mContext cast to Activity. The holder must therefore be
        // created with an Activity context.
        TextHandler.getInstance().handleTextMessage((Activity) mContext,textView);
    }

    public void setLogoUrl(String logoUrl) {
        mLogoUrl = logoUrl;
    }

    public abstract View initView();

    abstract protected void initContent(int position, MessageVo result);

    protected void setNeedbackView(View bubble, Boolean isNeedCallback) {
        // A null flag counts as false. Both branches set the same plain white bubble.
        if (isNeedCallback == null || !isNeedCallback) {
            bubble.setBackgroundResource(R.drawable.xx_qp_other_white);
        } else {
            bubble.setBackgroundResource(R.drawable.xx_qp_other_white);
        }
    }

    protected void setPictureNeedbackView(View bubble, Boolean isNeedCallback) {
        // Same rule as setNeedbackView, but with the bordered white bubble used for pictures.
        if (isNeedCallback == null || !isNeedCallback) {
            bubble.setBackgroundResource(R.drawable.xx_qp_other_white_border);
        } else {
            bubble.setBackgroundResource(R.drawable.xx_qp_other_white_border);
        }
    }

    /**
     * Holds the previous and the current tap times, in uptime milliseconds. It is shared by
     * mBidaClick and mMsgClick, so a quick tap on one followed by a tap on the other also counts
     * as a double tap.
     */
    private long[] mClickNumbers = new long[2];

    // 单击延迟处理：自己发出的未读消息打开未读列表，双击时会被取消
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 is posted 300 ms after a single tap and removed again by a second tap
            // within 250 ms. It opens the unread list only for status-0 messages whose sender is
            // the current user, and sendId must not be null.
            switch (msg.what) {
                case 0: {
                    if (msg.obj == null) {
                        return;
                    } else if (msg.obj == null) {
                        return;
                    }
                    MessageVo messageVo = (MessageVo) msg.obj;
                    if (messageVo != null && messageVo.status == 0 &&
                            messageVo.sendId.equals(AccountManager.getInstance().getUserId())) {
                        DataClick.onEvent(EventConstant.intimemessagecard_click);
                        MessageUnreadActivity.startActivity(mContext, Long.valueOf(messageVo.cid), messageVo.messageId, messageVo.content, messageVo.type);
                    }
                    break;
                }
            }
            super.handleMessage(msg);
        }
    };

    protected View.OnClickListener mBidaClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A null tag is ignored. Any other tag must be a MessageVo, or the cast throws.
            if (v.getTag() == null) {
                return;
            }
            MessageVo tag = (MessageVo) v.getTag();
            if (tag == null) {
                return;
            }
            // Shifts the previous time into slot 0 and stores now in slot 1. Example: a first tap
            // at 1000 gives [0, 1000]; 0 is not at least 750, so a single-tap message is posted
            // for 1300. A second tap at 1200 gives [1000, 1200]; 1000 is at least 950, so the
            // pending message is removed and the content dialog opens.
            System.arraycopy(mClickNumbers, 1, mClickNumbers, 0, mClickNumbers.length - 1);
            mClickNumbers[mClickNumbers.length - 1] = SystemClock.uptimeMillis();
            if (mClickNumbers[0] >= (SystemClock.uptimeMillis() - 250)) {
                //双击事件
                mHandler.removeMessages(0);
                // On audio messages a double tap only cancels the pending single-tap action. It
                // never opens the content dialog.
                if (tag instanceof AudioMessageVo) {
                    return;
                }
                if (!StringUtils.isNull((tag).content)) {
                    ImMessageLookDialog.show(mContext, (tag).content);
                }
            } else {
                Message msg = mHandler.obtainMessage(0);
                msg.obj = tag;
                mHandler.sendMessageDelayed(msg,300);
            }
        }
    };

    protected View.OnClickListener mMsgClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Acts only on double taps, using the same 250 ms window as mBidaClick. A single tap
            // does nothing, and messages of type 999 never open the content dialog.
            MessageVo tag = (MessageVo) v.getTag();
            if (tag == null) {
                return;
            }
            System.arraycopy(mClickNumbers, 1, mClickNumbers, 0, mClickNumbers.length - 1);
            mClickNumbers[mClickNumbers.length - 1] = SystemClock.uptimeMillis();
            if (mClickNumbers[0] >= (SystemClock.uptimeMillis() - 250)) {
                if (tag.type != 999) {
                    ImMessageLookDialog.show(mContext, tag.content);
                }
            }
        }
    };

    /**
     * 背景闪烁
     */
    public void playBackgroundBlink() {
        // Clears the flag before scheduling, so rebinding the same message does not blink it
        // again. The 100 ms delay lets the bind finish first.
        if (messageVo.isBlink()) {
            messageVo.setBlink(false);
            Handlers.postDelayed(() -> startBackgroundBlink(), 100);
        }
    }

    private void startBackgroundBlink() {
        if (messageBack == null) {
            return;
        }
        // Ticks every 300 ms starting after 300 ms. Counts 0 and 2 set the translucent white
        // background, counts 1 and 3 set transparent, and count 4 disposes, so the row flashes
        // twice over about 1.5 seconds and ends transparent.
        Flowable.interval(300, 300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread(), true).subscribe(new DisposableSubscriber<Long>() {
            @Override
            public void onNext(Long count) {
                if (count >= 4) {
                    dispose();
                    return;
                }

                if (count % 2 == 0) {
                    messageBack.setBackgroundResource(R.color.c_white_60);
                } else {
                    messageBack.setBackgroundResource(R.color.transparent);
                }
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
