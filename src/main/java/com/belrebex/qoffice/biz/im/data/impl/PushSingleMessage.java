package com.belrebex.qoffice.biz.im.data.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.eventbus.EventEnterpriceNotice;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.Freeza;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Jsons;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventAppCenterLoad;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventDidiStatus;
import com.belrebex.core.eventbus.EventMessageBox;
import com.belrebex.core.eventbus.EventMobileBenefit;
import com.belrebex.core.eventbus.EventPushMessage;
import com.belrebex.core.eventbus.EventShowAd;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.PushManager;
import com.belrebex.hwm.R;
import com.belrebex.protocol.entpay.CurrentCarOrderVO;
import com.belrebex.protocol.msgcenter.SingleChatClient;
import com.belrebex.protocol.msgcenter.SingleChatInterface;
import com.belrebex.protocol.msgstruct.AckMessage;
import com.belrebex.protocol.msgstruct.DelMessage;
import com.belrebex.protocol.msgstruct.EncMessage;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.OptMessage;
import com.belrebex.protocol.msgstruct.RevokeMessage;
import com.belrebex.protocol.offlinemsg.GetSingleChatNameCallback;
import com.belrebex.protocol.offlinemsg.OfflineMsgClient;
import com.belrebex.qoffice.ForegroundListener;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.StrongRemindActivity;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.model.AppMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemMessageVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.qrcode.QrcodeLoginActivity;
import com.belrebex.qoffice.biz.tv.TvUtil;
import com.belrebex.qoffice.biz.tv.model.SyncModel;
import com.belrebex.qoffice.biz.umeet.model.CallDiplayVO;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.EventLogout;
import com.belrebex.router.service.MailManagerService;
import com.belrebex.router.service.ShengWangService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PushSingleMessage extends SingleChatInterface {
    public static Map<String, String> callingMap = new HashMap<>(1);

    @Override
    protected void notifyMsg(String cid, int state, final byte[] msg, boolean isNeedBack, long msgId, long sendTime, boolean isBida) {
        String sendId = cid;
        if (msgId > 0) {
            AckMessage ackMessage = new AckMessage();
            ackMessage.setMsgId(msgId);
            ackMessage.setStatus(1);
            byte[] datas = PackData.struct2String(ackMessage);
            SingleChatClient.get().async_sendMsg(cid, 2,
                    datas, isNeedBack, isBida, "", null);
        }

        switch (state) {
            case 1:
            case 14:
            case 16:
            case 17:
            case 18:
            case 20:
            case 31:
                if (state == 20 || cid.equals("19999")) {
                    sendId = AccountManager.getInstance().getUserId();

                }
                MessageVo messageVo = getMessageVo(cid, sendId, msg, isNeedBack, msgId, sendTime, isBida);
                handleNormalMsg(messageVo, state);
                break;
            case 2:
                handleFeedback(cid, msg);
                break;
            case 6:
                handleRevoke(cid, msg);
                break;
            case 8:
                handleRelodex(msg);
                break;
            case 11:
                handleEmail(msg);
                break;
            case 12:
                handleCall(msg);
                break;
            case 21: {
                EncMessage encMessage = new EncMessage();
                if (PackData.string2Struct(msg, encMessage)) {
                    Map<Long, List<Integer>> versions = new HashMap<>();
                    MessageVo newMsg = MessageVo.getMessageVo(encMessage, versions);
                    if (versions.size() > 0) {
                        for (Map.Entry<Long, List<Integer>> entry : versions.entrySet()) {
                            if (entry.getValue() != null && entry.getValue().size() > 0) {
                                ServiceManager.getInstance().getContactRelativeManager().getOrgKey(entry.getKey(), entry.getValue());
                            }
                        }
                    }
                    if (newMsg != null) {
                        setMessageVo(newMsg, cid, cid, isNeedBack, msgId, sendTime, isBida);
                        handleNormalMsg(newMsg, state);
                    }
                }
                break;
            }
            case 22: {
                ServiceManager.getInstance().getConversationManager().clearUnreadConversation(cid);
                break;
            }
            case 23: {
                ImMessage adMessage = new ImMessage();
                if (PackData.string2Struct(msg, adMessage)) {
                    byte[] extdata = adMessage.getExtdata();
                    if (extdata != null && extdata.length > 0) {
                        try {
                            JSONObject jsonObject = new JSONObject(new String(extdata));
                            String image = jsonObject.optString("image");
                            String action = jsonObject.optString("action");
                            EventBus.getDefault().postSticky(new EventShowAd(image, action));
                        } catch (Exception e) {
                        }
                    }
                }
                break;
            }
            case 24:
                handleOpt(cid, msg, sendTime);
                break;
            case 25: {
                ImMessage im = new ImMessage();
                if (PackData.string2Struct(msg, im)) {
                    handleImMessage(cid, state, msg, isNeedBack, msgId, sendTime, isBida, im);
                }
                break;
            }
            case 27:
                handleDel(cid, msg);
                break;
            case 28:
                ServiceManager.getInstance().getConversationManager().insertEmojiForPush(msg, cid, cid, msgId, sendTime);
                break;
            case 29: {
                OptMessage optMessage = new OptMessage();
                if (PackData.string2Struct(msg, optMessage) && optMessage.getType() == 4) {
                    String chatUid = optMessage.getChatUid();
                    if (!TextUtils.isEmpty(chatUid)) {
                        Single single = ServiceManager.getInstance().getConversationManager().getSingleConversation(chatUid);
                        single = single != null ? single : new Single(chatUid, null, null, null);
                        if (optMessage.getStatus() == 1) {
                            single.setMaskType(2);
                        } else {
                            single.setMaskType(0);
                        }
                        DatabaseManager.getInstance().getSingleManager().refresh(single);
                        EventConversationChange eventConversationChange = new EventConversationChange(chatUid);
                        eventConversationChange.isBackMask = true;
                        EventBus.getDefault().post(eventConversationChange);
                    } else if (optMessage.getGroupId() > 0) {
                        // a group's watermark, as its chat and 群管理 read it
                        GroupVo group = ServiceManager.getInstance().getGroupManager().getGroup(optMessage.getGroupId());
                        if (group != null) {
                            group.backMask = optMessage.getStatus() == 1;
                            DatabaseManager.getInstance().getGroupManager().refresh(group);
                            EventConversationChange eventConversationChange = new EventConversationChange(String.valueOf(group.cid));
                            eventConversationChange.isBackMask = true;
                            EventBus.getDefault().post(eventConversationChange);
                        }
                    }
                }
                break;
            }
            case 30:
                handleVideoMeetMessage(cid, msg);
                break;
            case 33:
                try {
                    ImMessage lImMessage = new ImMessage();
                    if (PackData.string2Struct(msg, lImMessage)) {
                        if (lImMessage.getMessage() != null) {
                            int type = lImMessage.getType();
                            if (type != 1) {
                                if (type == 100) {
                                    handleCastScreen(lImMessage.getMessage());
                                } else {
                                    SyncModel syncModel = Jsons.fromJson(new String(lImMessage.getMessage()), SyncModel.class);
                                    TvUtil.handleSync(syncModel);
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                }

                break;
            default:
                break;
        }
    }

    private void handleCastScreen(byte[] message) {
        String json = new String(message);
        Handlers.postMain(new Runnable() {
            @Override
            public void run() {
                CommonWebViewActivity.startActivity(YbApplication.getInstance(), json);
            }
        });
    }

    private void handleVideoMeetMessage(String cid, byte[] msg) {
        ImMessage imMessage = new ImMessage();
        if (PackData.string2Struct(msg, imMessage)) {
            switch (imMessage.getType()) {
                case 1:
                    ShengWangService shengWangService = Router.getService(ShengWangService.class, "shengwang");
                    if (shengWangService != null) {
                        shengWangService.push(cid, new String(imMessage.getMessage()));
                    }
                    break;
            }

        }
    }

    private void handleImMessage(String cid, int state, byte[] msg, boolean isNeedBack, long msgId, long sendTime,
                                 boolean isBida, ImMessage im) {
        if (im.getType() == 100) {
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {
                    QrcodeLoginActivity.startActivityOutSide(ApplicationContext.getInstance(), 2);
                }
            });
        } else if (im.getType() == 101) {
            String body = new String(im.getMessage());
            try {
                JSONObject jsonObject = new JSONObject(body);
                long id = jsonObject.optLong("id");
                String name = jsonObject.optString("name");
                int type = jsonObject.optInt("type");
                String content = jsonObject.optString("content");
                MessageVo systemMsg = MessageVo.getSystemMsg(String.valueOf(id), content, msgId, sendTime);
                if (type == 2) {
                    PushGroupMessage.handleConversation(id, systemMsg);
                } else {
                    systemMsg.name = name;
                    handleNormalMsg(systemMsg, state);
                }
            } catch (Throwable e) {
            }
        } else if (im.getType() == 102) {
            String body = new String(im.getMessage());
            try {
                JSONObject jsonObject = new JSONObject(body);
                String action = jsonObject.optString("action");
                int count = jsonObject.optInt("count");
                String title = jsonObject.optString("title");
                CurrentCarOrderVO carOrderVO = new CurrentCarOrderVO();
                carOrderVO.setAction(action);
                carOrderVO.setCount(count);
                carOrderVO.setTitle(title);
                EventBus.getDefault().post(new EventDidiStatus(carOrderVO));
            } catch (Throwable e) {
            }
        } else if (im.getType() == 103) {
            String body = new String(im.getExtdata());
            try {
                JSONObject jsonObject = new JSONObject(body);
                long exclusiveId = jsonObject.optLong("exclusiveId");
                int unReadCount = jsonObject.optInt("unReadCount");
                String userId = AccountManager.getInstance().getUserId();
                EventMobileBenefit benefit = new EventMobileBenefit();
                benefit.setShortcutId(exclusiveId);
                benefit.setUserId(userId);
                benefit.setMsgCount(unReadCount);
                EventBus.getDefault().post(benefit);
                SharePrefsManager.getInstance().setBean("service_unread_count" + userId, benefit);
            } catch (Throwable e) {
            }
        } else if (im.getType() < 100) {
            MessageVo messageVo = getMessageVo(cid, cid, msg, isNeedBack, msgId, sendTime, isBida);
            handleNormalMsg(messageVo, state);
        }
    }

    private MessageVo getMessageVo(String cid, String sendId, byte[] msg, boolean isNeedBack, long msgId,
                                   long sendTime, boolean isBida) {
        final MessageVo messageVo = MessageVo.getMessageVo(msg);
        setMessageVo(messageVo, cid, sendId, isNeedBack, msgId, sendTime, isBida);
        return messageVo;
    }

    private void setMessageVo(MessageVo messageVo, final String cidResult, String sendId, boolean isNeedBack,
                              long msgId, long sendTime, boolean isBida) {
        if (messageVo != null) {
            messageVo.cid = cidResult;
            messageVo.isNeedBack = isNeedBack;
            messageVo.isBida = isBida;
            messageVo.messageId = msgId;
            messageVo.sendId = sendId;
            messageVo.sendTime = sendTime;
            MessageVo.handleMessage(messageVo);
            if ((messageVo.isBida || messageVo.isNeedBack)
                    && sendId.equals(AccountManager.getInstance().getUserId())) {
                messageVo.unreadCount = 1;
            }
        }
    }

    private void handleNormalMsg(final MessageVo messageVo, final int state) {
        if (messageVo != null) {
            if (state == 16) {
                SharePrefsManager.getInstance().putLong("last_assistant_time",
                        messageVo.sendTime);
            }
            if (messageVo.getType() == 18
                    && messageVo instanceof AppMessageVo) {
                AppMessageVo appMessageVo = (AppMessageVo) messageVo;
                if (appMessageVo.appMsgVo != null && !TextUtils.isEmpty(appMessageVo.appMsgVo.getAppId())) {
                    SharePrefsManager.getInstance().putInt("function_unread_count" + appMessageVo.appMsgVo.getAppId(),
                            1);
                    // 通知应用列表小红点
                    EventBus.getDefault().post(new EventAppCenterLoad(1));
                }
            }
            if (messageVo.getType() == 90) {
                ServiceManager.getInstance().getFriendManager()
                        .addNewFriends();
            } else if (messageVo.getType() == 31) {
                ServiceManager.getInstance().getConversationManager().clearAllMessage();
                DatabaseManager.getInstance().getDbFunctionManager().deleteAll();
                AccountManager.getInstance().logout(true);
                EventLogout event = new EventLogout();
                event.errorMsg = messageVo.content;
                EventBus.getDefault().post(event);
            } else {
                Freeza.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ConversationManager converManager = (ConversationManager) ServiceManager.getInstance()
                                .getConversationManager();
                        String curCid = converManager.getCurrentCid();
                        ConversationImpl conversation = (ConversationImpl) converManager
                                .getConversation(messageVo.cid);
                        if (conversation == null) {
                            if (state == 16 || state == 18) {
                                OpenAccountVo openAccountVo = ServiceManager.getInstance().getOpenAccountManager().getDetail(messageVo.cid);
                                if (openAccountVo == null) {
                                    if (state == 18) {
                                        ArrayList<String> cids = new ArrayList<>();
                                        cids.add(messageVo.cid);
                                        ServiceManager.getInstance().getOpenAccountManager().getServiceAccount(cids, new ApiCallback<List<OpenAccountVo>>() {
                                            @Override
                                            public void onDataReceived(List<OpenAccountVo> openAccountVos) {
                                                if (openAccountVos != null && openAccountVos.size() > 0) {
                                                    OpenAccountVo openAccountVo = openAccountVos.get(0);
                                                    ConversationImpl conversation = new ConversationImpl();
                                                    conversation.setFromOpenAccount(openAccountVo);
                                                    if ((openAccountVo.function & 32) == 32) {
                                                        conversation.setTop(true);
                                                    }
                                                    setConversation(conversation, state, messageVo, curCid, converManager);
                                                }
                                            }

                                            @Override
                                            public void onException(int errorCode, String response) {

                                            }

                                            @Override
                                            public void onProgress(Object obj, int progress) {

                                            }
                                        });
                                    }
                                    return;
                                } else {
                                    if (openAccountVo.isMute) {
                                        //是否免打扰
                                        return;
                                    }
                                    conversation = new ConversationImpl();
                                    conversation.setFromOpenAccount(openAccountVo);
                                }

                            } else {
                                conversation = new ConversationImpl(messageVo.cid, 1);
                            }
                        }

                        if (conversation.getConversationType() == 3 && conversation.isNotification())
                            return;

                        boolean isMyTalk = false;
                        if (!TextUtils.isEmpty(messageVo.sendId)) {
                            isMyTalk = messageVo.sendId.equals(AccountManager.getInstance().getUserId())
                                    && !conversation.getCid().equals("19999");
                        }

                        //从数据库得续获取人员的名字
                        if (isMyTalk && TextUtils.isEmpty(conversation.getName())) {
                            try {
                                UserVo userVo = DatabaseManager.getInstance().getContactManager().getUserByUid(Long.parseLong(messageVo.cid));
                                if (userVo == null) {
                                    ArrayList<String> cids = new ArrayList<>();
                                    cids.add(messageVo.cid);
                                    final ConversationImpl finalConver = conversation;
                                    OfflineMsgClient.get().async_getSingleChatName(cids, new GetSingleChatNameCallback() {
                                        @Override
                                        protected void process(int errorCode, TreeMap<String, String> nameMap) {
                                            if (errorCode == 0 && nameMap != null && nameMap.size() > 0) {
                                                String name = nameMap.get(messageVo.cid);
                                                if (!TextUtils.isEmpty(name)) {
                                                    Handlers.postMain(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            finalConver.setName(name);
                                                            setConversation(finalConver, state, messageVo, curCid, converManager);
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    });
                                    return;
                                } else {
                                    conversation.setName(userVo.getName());
                                }
                            } catch (Throwable e) {
                                //名字不能转换
                            }
                        }
                        setConversation(conversation, state, messageVo, curCid, converManager);
                    }
                });

            }
        }
    }

    private void setConversation(ConversationImpl conversation, int state, MessageVo messageVo, String curCid, ConversationManager converManager) {
        //我发起的对话
        boolean isMyTalk = false;
        if (!TextUtils.isEmpty(messageVo.sendId)) {
            isMyTalk = messageVo.sendId.equals(AccountManager.getInstance().getUserId()) && !conversation.getCid().equals("19999");
        }


        if (isMyTalk) {
            if (TextUtils.isEmpty(conversation.getName())) {
                try {
                    UserVo userVo = DatabaseManager.getInstance().getContactManager().getUserByUid(Long.parseLong(messageVo.cid));
                    if (userVo != null) {
                        conversation.setName(userVo.getName());
                    }

                } catch (Throwable e) {
                    //名字不能转换
                }
            }
        } else if (conversation.getCid().equals("19999")) {
            conversation.setName(ApplicationContext.getInstance().getString(R.string.web_file_assistant));
        } else if (!TextUtils.isEmpty(messageVo.name)) {
            conversation.setName(messageVo.name);
        }

        conversation.setLastMessage(messageVo);

        boolean needNotify = false;
        if (!TextUtils.isEmpty(curCid) && curCid.equals(messageVo.cid)) {
            conversation.addPushMsg(messageVo);
        } else {
            needNotify = true;
            if (isMyTalk) {
                conversation.setUnreadCount(0);
                needNotify = false;
            } else {
                conversation.setUnreadCount(conversation.getUnreadCount() + 1);
            }
            conversation.handleMessageVo(messageVo);

            if (messageVo.isBida) {
                AppCommonUtils.showBida(messageVo, 1);
            }
            if (messageVo.type == MessageVo.TYPE_NEW_SYSTEM && messageVo instanceof NewSystemMessageVo) {
                NewSystemMessageVo msgVo = (NewSystemMessageVo) messageVo;
                if (msgVo.systemVo != null
                        && msgVo.systemVo.getDialogType() == 1) {
                    //更换手机号弹窗
                    AppCommonUtils.showChangePhone(msgVo);
                }
            }
        }
        boolean isNoticeShow = false;
        if (conversation.getCid().equals("10108") && messageVo.getType() == 18 && messageVo instanceof AppMessageVo) {
            AppMessageVo goodWorkMessageVo = (AppMessageVo) messageVo;
            if (goodWorkMessageVo.appMsgVo != null) {
                long announceTime = goodWorkMessageVo.appMsgVo.getAnnounceTime();
                if (announceTime == 0 || announceTime > AccountManager.getInstance().getNowTime()) {
                    if (TextUtils.isEmpty(goodWorkMessageVo.appMsgVo.getUserId()) ||
                            !goodWorkMessageVo.appMsgVo.getUserId().equals(AccountManager.getInstance().getUserId())) {
                        isNoticeShow = CommonUtils.showNotice(new EventEnterpriceNotice(
                                goodWorkMessageVo.appMsgVo.getTitle(), goodWorkMessageVo.appMsgVo.getContent(), goodWorkMessageVo.appMsgVo.getAction()
                        ));
                    }
                }
            }

        }
        if (conversation.getCid().equals("16001") || conversation.getCid().equals("15112")) {
            AppCommonUtils.showBida(messageVo, 1);
        }

        converManager.refreshGroup(conversation, new EventConversationChange(conversation.getCid()));
        if (!isMyTalk) {
            if ((needNotify || !ForegroundListener.foreground) && !isNoticeShow) {
                messageVo.isJump = state == 17;
                notifyMessage(conversation, messageVo);
            }
        }

        if (ServiceManager.getInstance().getConversationManager().isStrongRemind(messageVo.cid)
                && !messageVo.sendId.equals(AccountManager.getInstance().getUserId())) {
            StrongRemindActivity.startActivity(YbApplication.getInstance(), messageVo);
            ServiceManager.getInstance().getConversationManager().setStrongRemind(messageVo.cid, false);
        }

        EventBus.getDefault().post(new EventMessageBox(messageVo));
        DatabaseManager.getInstance().getSingleMessageManager().refresh(messageVo);
        DatabaseManager.getInstance().getConversationManager().refresh(conversation);
    }

    /** The message's notification, titled with its conversation's name; PushManager's rules decide (a group's too: PushGroupMessage). */
    static void notifyMessage(ConversationImpl conversation, MessageVo messageVo) {
        EventPushMessage eventPushMessage = new EventPushMessage();
        eventPushMessage.conversationType = conversation.getConversationType();
        eventPushMessage.messageVo = messageVo;
        eventPushMessage.title = conversation.getName();
        eventPushMessage.unreadCount = conversation.getUnreadCount();
        eventPushMessage.isAt = conversation.isAt();
        eventPushMessage.isReply = conversation.isReply();
        PushManager.notifyMessage(eventPushMessage);
    }

    @Override
    protected void notifyInputStatus(String cid, int status) {

    }

    @Override
    protected void sendInputStatus(String cid, int status) {

    }

    /**
     * 收到回执
     */
    private void handleFeedback(String cid, byte[] msg) {
        AckMessage ackMessage = new AckMessage();
        if (PackData.string2Struct(msg, ackMessage)) {
            ConversationManager conversationManager = (ConversationManager) ServiceManager.getInstance().getConversationManager();
            boolean isOpen = false;
            String curCid = conversationManager.getCurrentCid();
            if (!TextUtils.isEmpty(curCid) && curCid.equals(cid)) {
                ConversationImpl conversationCache = (ConversationImpl) conversationManager.getConversation(cid);
                if (conversationCache != null) {
                    if (ackMessage.getStatus() == 2) {
                        conversationCache.updateUnreadCount(ackMessage.getMsgId(), 0);
                    } else if (ackMessage.getStatus() == 3) {
                        conversationCache.updateMsmSend(ackMessage.getMsgId());
                    }
                    isOpen = true;
                }
            }

            if (!isOpen) {
                MessageVo messageVo = DatabaseManager.getInstance().getSingleMessageManager().query(ackMessage.getMsgId());
                if (messageVo != null) {
                    if (ackMessage.getStatus() == 2) {
                        messageVo.unreadCount = 0;
                    } else if (ackMessage.getStatus() == 3) {
                        messageVo.isMsmSend = true;
                    }
                    DatabaseManager.getInstance().getSingleMessageManager().refresh(messageVo);
                }
            }
        }
    }

    /**
     * 删除
     */
    private void handleDel(String cid, byte[] msg) {
        DelMessage lDelMessage = new DelMessage();
        if (PackData.string2Struct(msg, lDelMessage)) {
            String conversationId = lDelMessage.getChatUid();
            if (StringUtils.isNull(conversationId)) {
                conversationId = String.valueOf(lDelMessage.getGroupId());
            }

            if (TextUtils.isEmpty(conversationId)) {
                return;
            }

            IConversation conversation = ServiceManager.getInstance().getConversationManager().getConversation(conversationId);
            if (conversation != null) {
                if (lDelMessage.getIsClear()) {
                    ConversationManager.realClearMessage((ConversationImpl) conversation, true);
                } else {
                    ((ConversationImpl) conversation).realDeleteMessage(lDelMessage.getMsgIds(), true);
                }
            }
        }
    }


    /**
     * 操作
     */
    private void handleOpt(String cid, byte[] msg, long sendTime) {
        OptMessage optMessage = new OptMessage();
        if (PackData.string2Struct(msg, optMessage)) {
            ConversationManager conversationManager = (ConversationManager) ServiceManager.getInstance().getConversationManager();
            if (optMessage.getType() == 2) {
                if (!TextUtils.isEmpty(optMessage.getChatUid())) {
                    conversationManager.setSingleTopImpl(optMessage.getChatUid(), optMessage.getChatName(), optMessage.getStatus() == 2);
                } else if (optMessage.getGroupId() > 0) {
                    conversationManager.setGroupTopImpl(String.valueOf(optMessage.getGroupId()), optMessage.getStatus() == 2);
                }

            } else if (optMessage.getType() == 1) {
                if (!TextUtils.isEmpty(optMessage.getChatUid())) {
                    conversationManager.deleteConversationImpl(optMessage.getChatUid(), true);
                } else if (optMessage.getGroupId() > 0) {
                    conversationManager.deleteConversationImpl(String.valueOf(optMessage.getGroupId()), true);
                }
            } else if (optMessage.getType() == 3) {//消息免打扰
                if (!TextUtils.isEmpty(optMessage.getChatUid())) {
                    conversationManager.setSingleNotificationImpl(optMessage.getChatUid(), optMessage.getStatus() == 1);
                } else if (optMessage.getGroupId() > 0) {
                    conversationManager.setGroupNotificationImpl(String.valueOf(optMessage.getGroupId()), optMessage.getStatus() == 1);
                }
            } else if (optMessage.getType() == 4) {//锁
                String curCid = optMessage.getChatUid();
                if (!TextUtils.isEmpty(curCid)) {
                    Single single = ServiceManager.getInstance().getConversationManager().getSingleConversation(curCid);
                    single = single != null ? single : new Single(curCid, null, null, null);
                    single.setMaskType(1);
                    DatabaseManager.getInstance().getSingleManager().refresh(single);
                    EventConversationChange eventConversationChange = new EventConversationChange(curCid);
                    eventConversationChange.isBackMask = true;
                    EventBus.getDefault().post(eventConversationChange);
                }
            }
        }
    }

    /**
     * 收到撤回消息
     */
    private void handleRevoke(String cid, byte[] msg) {
        RevokeMessage revokeMessage = new RevokeMessage();
        if (PackData.string2Struct(msg, revokeMessage)) {
            MessageVo messageVo;
            ConversationManager conversationManager = (ConversationManager) ServiceManager.getInstance().getConversationManager();
            ConversationImpl conversationCache = (ConversationImpl) conversationManager.getConversation(cid);
            if (conversationCache != null) {
                messageVo = conversationCache.getRevokeMessage(revokeMessage.getMsgId());
            } else {
                messageVo = DatabaseManager.getInstance().getSingleMessageManager().query(revokeMessage.getMsgId());
            }
            if (messageVo == null) {
                return;
            }
            if (conversationCache != null) {
                conversationCache.refreshRevoke(messageVo, revokeMessage.getUserName(), messageVo.sendId);
                if (conversationCache.getLastMessage() == null) {
                    conversationCache.setLastMessage(messageVo);
                } else if (conversationCache.getLastMessage().messageId == messageVo.messageId) {
                    conversationCache.setLastMessage(messageVo);
                }
                conversationManager.refreshGroup(conversationCache, new EventConversationChange(conversationCache.getCid()));

                DatabaseManager.getInstance().getConversationManager().refresh(conversationCache);

                String curCid = conversationManager.getCurrentCid();
                if (!TextUtils.isEmpty(curCid) && curCid.equals(messageVo.cid)) {
                    conversationCache.addRevokeMsg(true, messageVo);
                }
            } else {
                new ConversationImpl(cid, 1).refreshRevoke(messageVo, revokeMessage.getUserName(), messageVo.sendId);
            }
        }
    }

    private void handleRelodex(byte[] msg) {
        ImMessage lImMessage = new ImMessage();
        if (PackData.string2Struct(msg, lImMessage)) {
            try {
                JSONObject jsonObject = new JSONObject(new String(lImMessage.getExtdata()));
                PushManager.notifyCard(jsonObject.optString("errorCode"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //邮箱推送消息来了
    private void handleEmail(byte[] msg) {
        ImMessage imMessage = new ImMessage();
        if (PackData.string2Struct(msg, imMessage)) {
            String body = new String(imMessage.getMessage());
            MailManagerService mailService = Router.getService(MailManagerService.class, "mail");
            if (mailService != null) {
                mailService.handleEmail(body);
            }
        }
    }

    //来电时候的通知
    private void handleCall(byte[] msg) {
        ImMessage imMessage = new ImMessage();
        if (PackData.string2Struct(msg, imMessage)) {
            PushManager.notifyBeforeCall(new String(imMessage.getMessage()));
            try {
                String body = new String(imMessage.getExtdata());
                CallDiplayVO callDisplayVO = new Gson().fromJson(body, CallDiplayVO.class);
                if (callDisplayVO.getIsCreate() == 1) {
                    callingMap.put(callDisplayVO.getDisNum(), callDisplayVO.getCreatorMobile());
                }
            } catch (Exception e) {

            }

        }
    }

}
