/*
 * Feeds a chat message list to a ListView. Each MessageVo is mapped to one of the integer view
 * types declared below, and getView builds or reuses a ChatBaseViewHolder for that type, hands it
 * the adapter-wide settings, then lets it bind the row. getItemViewType picks the type from the
 * message's type code, from whether its sendId equals the logged-in user id read at construction,
 * and from a few flags such as isBida, reply content and topic mode. Holders also receive the
 * shared selection list, the checkbox listener, the span cache and the emoji reaction map, so
 * multi-select and reaction state live here rather than in the rows. Callers switch selection mode
 * with setIsselectMode and read the picked messages back through getSelectList.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.belrebex.base.core.Callback;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.gesture.MsgContentOntouchListener;
import com.belrebex.core.eventbus.EventSelectSmile;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.UserInfo;
import com.belrebex.qoffice.biz.im.presenter.ChatPresenter;
import com.belrebex.qoffice.biz.im.view.ImageSetCallback;
import com.belrebex.qoffice.biz.im.viewholder.BaasSignHolder;
import com.belrebex.qoffice.biz.im.viewholder.ChatBaseViewHolder;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageAdapter extends MyBaseAdapter<MessageVo> {

    /**
     * View type ids returned by getItemViewType. They are not declared in numeric order, and the
     * largest id in use is 62, which must stay below the value returned by getViewTypeCount.
     */
    public static final int MESSAGE_TYPE_SENT_TXT = 0;//发送的文本
    public static final int MESSAGE_TYPE_RECV_TXT = 1;//接受的文本

    public static final int MESSAGE_TYPE_SENT_IMAGE = 2;//发送的图像
    public static final int MESSAGE_TYPE_RECV_IMAGE = 3;//接受的图像

    public static final int MESSAGE_TYPE_SENT_VOICE = 4;//发送的语音
    public static final int MESSAGE_TYPE_RECV_VOICE = 5;//接收的语音

    public static final int MESSAGE_TYPE_SENT_DISK = 6;//发送文件
    public static final int MESSAGE_TYPE_RECV_DISK = 7;//接受文件

    public static final int MESSAGE_TYPE_SENT_SMILE = 8;//发送表情
    public static final int MESSAGE_TYPE_RECV_SMILE = 9;//接收表情

    public static final int MESSAGE_TYPE_SENT_VOTE = 10;//发送投票
    public static final int MESSAGE_TYPE_RECV_VOTE = 11;//接受投票

    public static final int MESSAGE_TYPE_SENT_CARD = 12;//发送名片
    public static final int MESSAGE_TYPE_RECV_CARD = 13;//接受名片

    public static final int MESSAGE_TYPE_SYSTEM = 14;//系统消息

    public static final int MESSAGE_TYPE_RECV_BONUS = 15;//接收红包消息

    public static final int MESSAGE_TYPE_SENT_LINK = 16;//发送超链接
    public static final int MESSAGE_TYPE_RECV_LINK = 17;//接受超链接

    public static final int MESSAGE_TYPE_SENT_NEW_SMILE = 18;//发送超级表情
    public static final int MESSAGE_TYPE_RECV_NEW_SMILE = 19;//接收超级表情

    public static final int MESSAGE_TYPE_SENT_LOG = 20;//发送日志
    public static final int MESSAGE_TYPE_RECV_LOG = 21;//接收日志

    public static final int MESSAGE_UNKNOW = 22;//无法识别的消息

    public static final int MESSAGE_TYPE_RECV_EMAIL = 23;//接收, 邮件
    public static final int MESSAGE_TYPE_SENT_EMAIL = 24;//发送, 邮件
    public static final int MESSAGE_TYPE_RECV_SCHEDULE = 25;//接收, 日程
    public static final int MESSAGE_TYPE_SENT_SCHEDULE = 26;//发送, 日程

    public static final int MESSAGE_TYPE_SIGN = 27;//签到消息类型

    public static final int MESSAGE_TYPE_MULTI_IMAGETXT = 28;//图文消息

    public static final int MESSAGE_TYPE_SENT_VEDIO = 29;//发送视频
    public static final int MESSAGE_TYPE_RECV_VEDIO = 30;//接收视频

    public static final int MESSAGE_TYPE_PRAISE = 31;

    public static final int MESSAGE_TYPE_NEW_SYSTEM = 32;//系统消息

    public static final int MESSAGE_TYPE_MOENY_SYSTEM = 51; //money 特殊消息
    public static final int MESSAGE_TYPE_SECURITY_SYSTEM = 52; //二代证安全验证特殊消息
    public static final int MESSAGE_TYPE_RECV_ADDGROUP = 53; //接受微群英加群
    public static final int MESSAGE_TYPE_RECV_OPEN = 54; //接收生日红包已经拆过了
    public static final int MESSAGE_TYPE_SYSTEM_BIRTHCARD = 57;//系统卡片

    public static final int MESSAGE_TYPE_SENT_TRAIL = 41;// 发送, 留言/足迹
    public static final int MESSAGE_TYPE_RECV_TRAIL = 42;// 接收, 留言/足迹


    public static final int MESSAGE_TYPE_SENT_CUSTOM_SMILE = 43;//发送自定义超级表情
    public static final int MESSAGE_TYPE_RECV_CUSTOM_SMILE = 44;//接收自定义超级表情

    public static final int MESSAGE_TEXT_IMAGE = 45;//图文消息
    public static final int MESSAGE_TYPE_SENT_MULTI_MESSAGE = 46;//群发消息
    public static final int MESSAGE_TYPE_RECV_MULTI_IMAGE = 47; //收到群发图片消息

    public static final int MESSAGE_TYPE_SENT_REDPACKET = 48;
    public static final int MESSAGE_TYPE_RECV_REDPACKET = 49;

    public static final int MESSAGE_TYPE_RECV_BIDA = 36;//接收 比大小 消息
    public static final int MESSAGE_TYPE_SENT_BIDA = 35; //发送 比大小 消息

    public static final int MESSAGE_TYPE_SENT_BIRTHCARD = 55; //发送生日卡片
    public static final int MESSAGE_TYPE_RECV_BIRTHCARD = 56; //接收生日卡片

    public static final int MESSAGE_TYPE_NEW_APPMSG = 50; //新项目推送消息

    public static final int MESSAGE_TYPE_SENT_REPLY = 39;//回复消息
    public static final int MESSAGE_TYPE_RECV_REPLY = 40;//回复消息


    public static final int MESSAGE_TYPE_SENT_RICH_TEXT = 60;//发送富文本

    public static final int MESSAGE_TYPE_RECV_RICH_TEXT = 61;//接收富文本

    public static final int MESSAGE_TYPE_MINIAPP_TXTIMAGE = 62;//微型应用图文消息


    public static final int MESSAGE_TYPE_RECV_POSITION = 38;//接收, 定位
    public static final int MESSAGE_TYPE_SENT_POSITION = 37;//发送, 定位

    public static final int MESSAGE_TYPE_RECV_PEDOMETER = 34;//接收, 计步
    public static final int MESSAGE_TYPE_SENT_PEDOMETER = 33;//发送, 计步

    public static final int MESSAGE_TYPE_SENT_MINIAPP = 58;//发送, 小程序
    public static final int MESSAGE_TYPE_RECV_MINIAPP = 59;//接收, 小程序

    /**
     * Set only by the first constructor. When it is 1, getView passes 1 as the conversation type
     * to every holder, and getItemViewType maps sign, approve and new system messages to
     * MESSAGE_TYPE_NEW_APPMSG.
     */
    private int mType;
    private boolean mIsselectMode = false;

    private View.OnLongClickListener mOnLongClickListener;
    private View.OnLongClickListener mOnAvatarLongClick;
    private MsgContentOntouchListener mContentOntouchListener;
    private IConversation mConversation;
    private Callback selectChangeListener;
    private boolean mIsShowMask;
    /**
     * Read once at construction. Every sent/received decision in getItemViewType compares sendId
     * against this value, so an account change after construction is not reflected by this
     * adapter.
     */
    private String mUserId;
    /**
     * A single map instance handed to every holder through setSpannableMap, so entries stored
     * while binding one row are visible to all rows.
     */
    private Map<Long, ImageSetCallback> spannableMap = new HashMap<>();
    private ChatPresenter mChatPresenter;
    /**
     * Zero means unset. getView forwards this count to a holder only when it is non-zero, and only
     * to holders created after it was set.
     */
    private int mMemberCount;
    /**
     * Created lazily by addSelect or the checkbox listener, so it stays null until the first
     * selection. The same list object is passed to every holder in initData.
     */
    private ArrayList<MessageVo> mSelectList;
    private boolean isTopic;
    private ChatDetailActivity.ReplyCountClickListener replyCountListener;
    private ChatDetailActivity.MsgMenuClickListener clickListener;
    /**
     * When true, every newly created row uses BaasSignHolder, whatever its view type.
     */
    private boolean baasStyle;

    /**
     * Leaves the conversation, the avatar and touch listeners and the menu listener null, so
     * holders built by this adapter receive null for those. mType and baasStyle are set only here.
     */
    public MessageAdapter(Context context, List<MessageVo> userList, View.OnLongClickListener onLongClickListener, int type, ChatPresenter mChatPresenter, boolean baasStyle) {
        super(context, userList);
        mUserId = AccountManager.getInstance().getUserId();
        this.mType = type;
        this.mOnLongClickListener = onLongClickListener;
        this.mChatPresenter = mChatPresenter;
        this.baasStyle = baasStyle;
    }

    /**
     * Sets the conversation and all row listeners but leaves mType at 0 and baasStyle false, so
     * initData receives the conversation's own type.
     */
    public MessageAdapter(Context context, List<MessageVo> userList, IConversation conversation, View.OnLongClickListener onLongClickListener, View.OnLongClickListener onAvatarLongClickListener, MsgContentOntouchListener onTouchListener, ChatPresenter mChatPresenter, ChatDetailActivity.MsgMenuClickListener listener) {
        super(context, userList);
        this.mUserId = AccountManager.getInstance().getUserId();
        this.mOnLongClickListener = onLongClickListener;
        this.mOnAvatarLongClick = onAvatarLongClickListener;
        this.mContentOntouchListener = onTouchListener;
        this.mConversation = conversation;
        this.mChatPresenter = mChatPresenter;
        this.clickListener = listener;
    }

    /**
     * Topic-mode constructor. No row listeners are set, and isTopic makes getItemViewType give
     * reply messages the plain text view types.
     */
    public MessageAdapter(Context context, List<MessageVo> messageVoList, IConversation conversation, boolean isTopic) {
        super(context, messageVoList);
        this.mUserId = AccountManager.getInstance().getUserId();
        this.mConversation = conversation;
        this.isTopic = isTopic;
    }

    public void setSelectChangeListener(Callback selectChangeListener) {
        this.selectChangeListener = selectChangeListener;
    }

    public void setReplyCountListener(ChatDetailActivity.ReplyCountClickListener listener) {
        this.replyCountListener = listener;
    }

    /**
     * Unlike the other setters, this redraws the list at once, so visible rows get the new mask
     * flag through setParameter.
     */
    public void setShowMask(boolean b) {
        mIsShowMask = b;
        notifyDataSetChanged();
    }

    private Map<Long, LinkedHashMap<Integer, List<UserInfo>>> emojiMap;

    public void setEmojiMap(Map<Long, LinkedHashMap<Integer, List<UserInfo>>> emojiMap) {
        this.emojiMap = emojiMap;
    }

    public Map<Long, LinkedHashMap<Integer, List<UserInfo>>> getEmojiMap() {
        return emojiMap;
    }

    /**
     * setEmojiMap must have been given a non-null map first, because put is called on the field
     * directly. An existing entry for the same message id is replaced.
     */
    public void updateEmojiMap(long rollbackMid, LinkedHashMap<Integer, List<UserInfo>> rollbackdata) {
        emojiMap.put(rollbackMid, rollbackdata);
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list. Recycled holders keep the count they got when they were built, so
     * only holders created afterwards see the new value.
     */
    public void setMemberCount(int memberCount) {
        this.mMemberCount = memberCount;
    }

    /**
     * Does not call notifyDataSetChanged, so rows that are already bound receive the new mode
     * through initData only after the caller refreshes the list.
     */
    public void setIsselectMode(boolean mIsselectMode) {
        this.mIsselectMode = mIsselectMode;
    }

    public boolean ismIsselectMode() {
        return mIsselectMode;
    }

    /**
     * Sorts the live list in place by sendTime, oldest first, and returns that same list, so
     * holders sharing it see the new order too. Returns null if nothing was ever selected.
     */
    public ArrayList<MessageVo> getSelectList() {
        if (mSelectList != null) {
            Collections.sort(mSelectList, new Comparator<MessageVo>() {
                @Override
                public int compare(MessageVo lhs, MessageVo rhs) {
                    return Long.compare(lhs.sendTime, rhs.sendTime);
                }
            });
        }
        return mSelectList;
    }

    /**
     * Appends without a contains check, so adding the same message twice stores it twice. The
     * listener is notified on every call.
     */
    public void addSelect(MessageVo data) {
        if (mSelectList == null) {
            mSelectList = new ArrayList<>();
        }
        mSelectList.add(data);
        if (selectChangeListener != null) {
            selectChangeListener.call();
        }
    }

    /**
     * If CollectionsUtil reports the input as empty, the list is still created, but nothing is
     * added and the listener is not notified.
     */
    public void addSelect(List<MessageVo> mo) {
        if (mSelectList == null) {
            mSelectList = new ArrayList<>();
        }
        if (CollectionsUtil.isNotEmpty(mo)) {
            mSelectList.addAll(mo);
            if (selectChangeListener != null) {
                selectChangeListener.call();
            }
        }
    }

    /**
     * Empties the list but keeps the same object. It notifies neither the select listener nor the
     * views, and does nothing if no list exists yet.
     */
    public void resetSelectList() {
        if (mSelectList != null) {
            mSelectList.clear();
        }
    }


    /**
     * One listener is shared by every row's checkbox. The row's MessageVo must be the button's
     * tag; with any other tag the selection is left alone, but the event below is still posted.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if (mSelectList == null) {
                mSelectList = new ArrayList<>();
            }

            if (buttonView.getTag() != null && buttonView.getTag() instanceof MessageVo) {
                MessageVo msg = (MessageVo) buttonView.getTag();
                if (isChecked) {
                    // The contains checks keep this list free of duplicates and fire the listener
                    // only on a real change. Both they and remove rely on MessageVo's equals.
                    if (!mSelectList.contains(msg)) {
                        mSelectList.add(msg);
                        if (selectChangeListener != null) {
                            selectChangeListener.call();
                        }
                    }
                } else {
                    if (mSelectList.contains(msg)) {
                        mSelectList.remove(msg);
                        if (selectChangeListener != null) {
                            selectChangeListener.call();
                        }
                    }
                }
            }

            // Exactly one EventSelectSmile is posted per check change, with enable false when no
            // message is selected and true otherwise.
            if (CollectionsUtil.isEmpty(mSelectList)) {
                EventSelectSmile event = new EventSelectSmile();
                event.enable = false;
                EventBus.getDefault().post(event);
            }

            if (!CollectionsUtil.isEmpty(mSelectList)) {
                EventSelectSmile event = new EventSelectSmile();
                event.enable = true;
                EventBus.getDefault().post(event);
            }
        }
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The reuse test below compares this type with the one stored on the recycled view, so a
        // row never reuses a holder built for a different type.
        int type = getItemViewType(position);
        View view = null;
        ChatBaseViewHolder viewHolder = null;
        if (convertView != null && ((int) convertView.getTag(R.id.type) == type)) {
            // A recycled holder keeps the listeners, logo and member count it was given when
            // created. Only topic mode is refreshed here.
            view = convertView;
            viewHolder = (ChatBaseViewHolder) convertView.getTag(com.belrebex.hwm.R.id.item);
            viewHolder.setIsTopicMode(isTopic);
        } else {
            if (baasStyle) {
                viewHolder = new BaasSignHolder(mContext);
            } else {
                viewHolder = ChatBaseViewHolder.getViewHolder(mContext, type);
            }
            viewHolder.setOnLongClickListener(mOnLongClickListener);
            viewHolder.setOnAvatarLongClickListener(mOnAvatarLongClick);
            viewHolder.setMsgContentOntouchListener(mContentOntouchListener);
            viewHolder.setMenuClickListener(clickListener);
            viewHolder.setIsTopicMode(isTopic);
            if (mConversation != null && mConversation.getConversationType() == 3) {
                viewHolder.setLogoUrl(mConversation.getGroupToken());
            }
            if (mMemberCount != 0)
                viewHolder.setMemberCount(mMemberCount);
            view = viewHolder.initView();
            view.setTag(com.belrebex.hwm.R.id.item, viewHolder);
            view.setTag(R.id.type, type);
        }

        // Runs for both new and recycled holders, so the conversation, group type (0 when there is
        // no conversation), mask flag and presenter are current on every bind.
        viewHolder.setParameter(mConversation, mConversation != null ? mConversation.getGroupType() : 0,
                mIsShowMask, mChatPresenter, this);

        // Only text and reply rows in conversations of type 2 get the reply count listener, and it
        // is applied on every bind once it has been set.
        if (type == MESSAGE_TYPE_RECV_TXT || type == MESSAGE_TYPE_SENT_TXT || type == MESSAGE_TYPE_SENT_REPLY
            || type == MESSAGE_TYPE_RECV_REPLY) {
            if (mConversation != null && mConversation.getConversationType() == 2) {
                if (replyCountListener != null) {
                    viewHolder.setReplyCountListener(replyCountListener);
                }
            }
        }
        // An out-of-range position still returns a fully set-up view, just with no data bound.
        if (CollectionsUtil.isEmpty(mList) || position < 0 || position >= mList.size()) {
            return view;
        }

        viewHolder.setSpannableMap(spannableMap);
        // The third argument is 1 when mType is 1 or when there is no conversation, and the
        // conversation's type otherwise. For example, the second constructor with a type-2
        // conversation passes 2.
        if (mType == 1) {
            viewHolder.initData(position, mList, mType, mIsselectMode, onCheckedChangeListener, mSelectList, emojiMap);
        } else if (mConversation != null) {
            viewHolder.initData(position, mList, mConversation.getConversationType(), mIsselectMode, onCheckedChangeListener, mSelectList, emojiMap);
        } else {
            viewHolder.initData(position, mList, 1, mIsselectMode, onCheckedChangeListener, mSelectList, emojiMap);
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {

        // Out-of-range positions map to MESSAGE_UNKNOW instead of throwing, matching the bounds
        // check in getView.
        if (position < 0 || position >= mList.size()) {
            return MESSAGE_UNKNOW;
        }
        MessageVo messageInfo = mList.get(position);
        // For text, isBida takes precedence over everything else. After that, a TextMessageVo
        // whose textVo has a reply becomes a reply row, except in topic mode. For example, your
        // own text with a reply gives 39 when isTopic is false and 0 in topic mode.
        if (messageInfo.type == MessageVo.TYPE_TXT) {
            TextMessageVo textMsg = null;
            if (messageInfo instanceof TextMessageVo) {
                textMsg = (TextMessageVo) messageInfo;
            }
            if (messageInfo.sendId.equals(mUserId)) {
                if (messageInfo.isBida) {
                    return MESSAGE_TYPE_SENT_BIDA;
                }
                return !isTopic && textMsg != null && textMsg.textVo != null && textMsg.textVo.getReply() != null ?
                        MESSAGE_TYPE_SENT_REPLY : MESSAGE_TYPE_SENT_TXT;
            } else {
                if (messageInfo.isBida) {
                    return MESSAGE_TYPE_RECV_BIDA;
                }
                return !isTopic && textMsg != null && textMsg.textVo != null && textMsg.textVo.getReply() != null ?
                        MESSAGE_TYPE_RECV_REPLY : MESSAGE_TYPE_RECV_TXT;
            }
        } else if (messageInfo.type == MessageVo.TYPE_ENC) {
            // Messages of TYPE_ENC reuse the plain text view types.
            return messageInfo.sendId.equals(mUserId) ? MESSAGE_TYPE_SENT_TXT : MESSAGE_TYPE_RECV_TXT;
        } else if (messageInfo.type == MessageVo.TYPE_IMAGE) {

            if (messageInfo.sendId.equals(mUserId)) {
                return MESSAGE_TYPE_SENT_IMAGE;
            } else {
                return MESSAGE_TYPE_RECV_IMAGE;
            }
        } else if (messageInfo.type == MessageVo.TYPE_VOICE) {

            // Voice messages also switch to the bida view types when isBida is set.
            if (messageInfo.sendId.equals(mUserId)) {
                if (messageInfo.isBida) {
                    return MESSAGE_TYPE_SENT_BIDA;
                }
                return MESSAGE_TYPE_SENT_VOICE;
            } else {
                if (messageInfo.isBida) {
                    return MESSAGE_TYPE_RECV_BIDA;
                }
                return MESSAGE_TYPE_RECV_VOICE;
            }
        } else if (messageInfo.type == MessageVo.TYPE_SYSTEM || messageInfo.type == MessageVo.TYPE_KEFU) {
            // System and kefu messages share one view type regardless of sender.
            return MESSAGE_TYPE_SYSTEM;
        } else if (messageInfo.type == MessageVo.TYPE_DISK || messageInfo.type == MessageVo.TYPE_NEW_DISK || messageInfo.type == MessageVo.TYPE_SHARE_FILE) {
            return messageInfo.sendId.equals(mUserId) ? MESSAGE_TYPE_SENT_DISK : MESSAGE_TYPE_RECV_DISK;
        } else if (messageInfo.type == MessageVo.TYPE_SMILE) {
            return messageInfo.sendId.equals(mUserId) ? MESSAGE_TYPE_SENT_SMILE : MESSAGE_TYPE_RECV_SMILE;
        } else if (messageInfo.type == MessageVo.TYPE_VOTE) {
            return messageInfo.sendId.equals(mUserId) ? MESSAGE_TYPE_SENT_VOTE : MESSAGE_TYPE_RECV_VOTE;
        } else if (messageInfo.type == MessageVo.TYPE_CARD || messageInfo.type == MessageVo.TYPE_PERSONAL_CARD) {
            return messageInfo.sendId.equals(mUserId) ? MESSAGE_TYPE_SENT_CARD : MESSAGE_TYPE_RECV_CARD;
        } else if (messageInfo.type == MessageVo.TYPE_LINK) {
            return messageInfo.sendId.equals(mUserId) ? MESSAGE_TYPE_SENT_LINK : MESSAGE_TYPE_RECV_LINK;
        } else if (messageInfo.type == MessageVo.TYPE_NEW_SMILE) {
            return messageInfo.sendId.equals(mUserId) ? MESSAGE_TYPE_SENT_NEW_SMILE : MESSAGE_TYPE_RECV_NEW_SMILE;
        } else if (messageInfo.type == MessageVo.TYPE_NEW_MAIL) {
            return messageInfo.sendId.equals(mUserId) ? MESSAGE_TYPE_SENT_EMAIL : MESSAGE_TYPE_RECV_EMAIL;
        } else if (messageInfo.type == MessageVo.TYPE_SCHEDULE || messageInfo.type == MessageVo.TYPE_WORK) {
            return messageInfo.sendId.equals(mUserId) ? MESSAGE_TYPE_SENT_SCHEDULE : MESSAGE_TYPE_RECV_SCHEDULE;
        } else if (messageInfo.type == MessageVo.TYPE_TXT_IMAGE) {
            // This branch and several below ignore the sender and always return a single view
            // type.
            return MESSAGE_TEXT_IMAGE;
        } else if (messageInfo.type == MessageVo.TYPE_SIGN || messageInfo.type == MessageVo.TYPE_APPROVE) {
            // With mType 1, sign and approve messages get the app message type (50); otherwise
            // they get the sign type (27). TYPE_NEW_SYSTEM below follows the same rule with 32.
            return mType == 1 ? MESSAGE_TYPE_NEW_APPMSG : MESSAGE_TYPE_SIGN;
        } else if (messageInfo.type == MessageVo.TYPE_MULTI_IMAGETXT) {
            return MESSAGE_TYPE_MULTI_IMAGETXT;
        } else if (messageInfo.type == MessageVo.TYPE_LOG) {
            return messageInfo.sendId.equals(mUserId) ? MESSAGE_TYPE_SENT_LOG : MESSAGE_TYPE_RECV_LOG;
        } else if (messageInfo.type == MessageVo.TYPE_PRAISE) {
            return MESSAGE_TYPE_PRAISE;
        } else if (messageInfo.type == MessageVo.TYPE_NEW_SYSTEM) {
            return mType == 1 ? MESSAGE_TYPE_NEW_APPMSG : MESSAGE_TYPE_NEW_SYSTEM;
        } else if (messageInfo.type == MessageVo.TYPE_PEDOMETER_SHARE) {
            return messageInfo.sendId.equals(mUserId) ? MESSAGE_TYPE_SENT_PEDOMETER : MESSAGE_TYPE_RECV_PEDOMETER;
        } else if (messageInfo.type == MessageVo.TYPE_POSITION) {
            return messageInfo.sendId.equals(mUserId) ? MESSAGE_TYPE_SENT_POSITION : MESSAGE_TYPE_RECV_POSITION;
        } else if (messageInfo.type == MessageVo.TYPE_BONUS) {
            // Bonus messages always get the received type, even when sent by the current user.
            return MESSAGE_TYPE_RECV_BONUS;
        } else if (messageInfo.type == MessageVo.TYPE_TRAIL) {
            return messageInfo.sendId.equals(mUserId) ? MESSAGE_TYPE_SENT_TRAIL : MESSAGE_TYPE_RECV_TRAIL;
        } else if (messageInfo.type == MessageVo.TYPE_CUSTOM_SMILE) {
            return messageInfo.sendId.equals(mUserId) ? MESSAGE_TYPE_SENT_CUSTOM_SMILE : MESSAGE_TYPE_RECV_CUSTOM_SMILE;
        } else if (messageInfo.type == MessageVo.TYPE_MINI_APP) {
            return messageInfo.sendId.equals(mUserId) ? MESSAGE_TYPE_SENT_MINIAPP : MESSAGE_TYPE_RECV_MINIAPP;
        } else if (messageInfo.type == MessageVo.TYPE_MULTI_MSG) {
            return messageInfo.sendId.equals(mUserId) ? MESSAGE_TYPE_SENT_MULTI_MESSAGE : MESSAGE_TYPE_RECV_MULTI_IMAGE;
        } else if (messageInfo.type == MessageVo.TYPE_REDPACKET) {
            return messageInfo.sendId.equals(mUserId) ? MESSAGE_TYPE_SENT_REDPACKET : MESSAGE_TYPE_RECV_REDPACKET;
        } else if (messageInfo.type == MessageVo.TYPE_SYSTEM_MONEY) {
            return MESSAGE_TYPE_MOENY_SYSTEM;
        } else if (messageInfo.type == MessageVo.TYPE_SYSTEM_SECURITY) {
            return MESSAGE_TYPE_SECURITY_SYSTEM;
        } else if (messageInfo.type == MessageVo.TYPE_VEDIO) {
            return messageInfo.sendId.equals(mUserId) ? MESSAGE_TYPE_SENT_VEDIO : MESSAGE_TYPE_RECV_VEDIO;
        } else if (messageInfo.type == MessageVo.TYPE_ADD_GROUP) {
            return MESSAGE_TYPE_RECV_ADDGROUP;
        } else if (messageInfo.type == MessageVo.TYPE_OPEN) {
            return MESSAGE_TYPE_RECV_OPEN;
        } else if (messageInfo.type == MessageVo.TYPE_BIRTH_CARD_SYSTEM) {
            return MESSAGE_TYPE_SYSTEM_BIRTHCARD;
        } else if (messageInfo.type == MessageVo.TYPE_BIRTH_CARD) {
            return messageInfo.sendId.equals(mUserId) ? MESSAGE_TYPE_SENT_BIRTHCARD : MESSAGE_TYPE_RECV_BIRTHCARD;
        } else if (messageInfo.type == MessageVo.TYPE_RICH_TEXT) {
            return messageInfo.sendId.equals(mUserId) ? MESSAGE_TYPE_SENT_RICH_TEXT : MESSAGE_TYPE_RECV_RICH_TEXT;
        } else if (messageInfo.type == MessageVo.TYPE_MINIAPP_TXTIMAGE) {
            return MESSAGE_TYPE_MINIAPP_TXTIMAGE;
        } else {
            // Any type code not matched above falls back to MESSAGE_UNKNOW (22).
            return MESSAGE_UNKNOW;
        }
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every getItemViewType result to be below this count. Ids run from 0 to
        // 62, so a new constant above 62 needs this value raised.
        return 63;
    }
}
