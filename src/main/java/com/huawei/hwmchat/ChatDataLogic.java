/*
 * Keeps one conference chat group's messages as a display list in which text messages are
 * interleaved with PromptDate rows. Alongside it, a map from message id to model serves duplicate
 * checks and the capacity count. New messages carrying a receive timestamp are placed in time
 * order by transformSortMessage; others are appended at the tail by transformMessage.
 * appendDateItem or updateMessageList adds a date prompt before a message when
 * DateTools.compareChatTime allows it. Once 1000 messages are held, the oldest are dropped from
 * the head before adding. appendHistoryMessage merges older messages by sorting, trimming to 1000
 * and rebuilding both containers.
 */
package com.huawei.hwmchat;

import android.content.res.Resources;
import android.text.TextUtils;

import com.huawei.cloudlink.tup.TupHelper;
import com.huawei.hwmchat.model.ChatItemModel;
import com.huawei.hwmchat.model.ItemType;
import com.huawei.hwmchat.util.DateTools;
import com.huawei.hwmlogger.HCLog;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 聊天数据类
 *
 */

public class ChatDataLogic {
    private static final String TAG = "ChatDataLogic";
    /**
     * The capacity is counted on mMessageMap, so date-prompt rows do not count toward it.
     */
    private static final int MAX_MESSAGE_COUNT = 1000;
    /**
     * Display order is text messages interleaved with PromptDate rows. getMessageList hands out
     * this same list, so callers see later changes.
     */
    private final CopyOnWriteArrayList<ChatItemModel> mMessageList;

    private long mConfImGroupId;

    /**
     * Index from message id to model. Only real messages are put here, never date prompts.
     */
    private Map<String, ChatItemModel> mMessageMap = new ConcurrentHashMap<>();

    public ChatDataLogic(long confImGroupPushId) {
        HCLog.i(TAG, " new ChatDataLogic groupId: " + confImGroupPushId);
        this.mMessageList = new CopyOnWriteArrayList<>();
        mConfImGroupId = confImGroupPushId;
    }

    public long getConfImGroupId() {
        return mConfImGroupId;
    }

    /**
     * 添加信息
     *
     * @param chatItemModel 聊天对象
     */
    public void appendIMMessage(ChatItemModel chatItemModel) {
        /* 如果要添加的chatItemModel已经存在或者为空 则不添加*/
        if (chatItemModel == null || isMessageExist(chatItemModel)) {
            HCLog.i(TAG, "im is exist or im is null ");
            return;
        }
        // Example: with 1000 messages held, 1000 - 1000 + 1 = 1 oldest message is dropped before
        // adding, which keeps the count at 1000.
        if (mMessageMap.size() >= MAX_MESSAGE_COUNT) {
            int removeItemNum = mMessageMap.size() - MAX_MESSAGE_COUNT + 1;
            removeOldMessages(removeItemNum);
            //如果去掉某些消息条目后第一条消息不是分隔提示 则在第一条消息前面添加一条分隔提示
            if (mMessageList.size() > 0 && mMessageList.get(0)
                    .getItemType() != ItemType.PromptDate) {
                // The head prompt is needed because the prompt for the first remaining message may
                // have been removed with the older ones. It gets no timestamp, so the backward
                // scan in transformSortMessage passes over it.
                ChatItemModel dateItem = new ChatItemModel();
                dateItem.setItemType(ItemType.PromptDate);
                //取第一条消息的时间（系统消息取接收时间否则取发送时间 来作为该条提示的时间）
                Timestamp firstTime = mMessageList.get(0)
                        .getTimeStamp() != null ? mMessageList.get(0)
                        .getTimeStamp() : mMessageList.get(0)
                        .getSendTimeStamp();
                dateItem.setPrompt(DateTools.getConvertStringDate(
                        TupHelper.getInstance()
                                .getApp()
                                .getResources(), firstTime));
                mMessageList.add(0, dateItem);
            }
        }
        //新接收的系统消息只要把消息按照每条消息的系统接收的时间戳排序好
        if (chatItemModel.getTimeStamp() != null) {
            // Messages with a receive timestamp are placed by time; those without one are appended
            // at the tail.
            transformSortMessage(chatItemModel);
        } else {
            transformMessage(chatItemModel);
        }
    }

    /**
     * 删除信息
     *
     * @param chatItemModel 待删除的聊天对象
     */
    public void deleteIMMessage(ChatItemModel chatItemModel) {

        // Only the message id is used, and an empty id does nothing. The map entry is removed even
        // when no list row matches.
        HCLog.i(TAG, " enter deleteIMMessage ");
        String messageId = chatItemModel.getMessageId();
        if (TextUtils.isEmpty(messageId)) {
            HCLog.e(TAG, " deleteIMMessage messageId is empty ");
            return;
        }
        ChatItemModel preItemModel = null;
        ChatItemModel nextItemModel = null;
        //用于标记待删除的消息在消息列表中的位置
        int index = -1;
        mMessageMap.remove(messageId);
        for (int i = 0; i < mMessageList.size(); i++) {
            ChatItemModel messageModel = mMessageList.get(i);
            if (messageModel != null && messageId.equals(messageModel.getMessageId())) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            HCLog.e(TAG, " deleteIMMessage not find item ");
            return;
        }
        // The neighbours are read before the removal, because the indexes shift after it.
        int preIndex = index - 1;
        if (preIndex >= 0) {
            preItemModel = mMessageList.get(preIndex);
        }
        int nextIndex = index + 1;
        if (nextIndex < mMessageList.size()) {
            nextItemModel = mMessageList.get(nextIndex);
        }


        //前一条是时间提示且其后已无消息或紧接另一条时间提示时 把该时间提示也清除掉

        mMessageList.remove(index);
        // Example: in [prompt, msg], deleting msg leaves the prompt with nothing after it, so the
        // prompt goes too; in [prompt, msg, msg2] the prompt stays.
        if (preItemModel != null && preItemModel.getItemType() == ItemType.PromptDate
                && (nextItemModel == null || nextItemModel.getItemType() == ItemType.PromptDate)) {
            mMessageList.remove(preItemModel);
        }
    }

    /**
     * @param histories 待加入的消息列表
     */
    public void appendHistoryMessage(List<ChatItemModel> histories) {
        // Only text messages are kept from the current list. Date prompts are dropped and rebuilt
        // below, and other item types are not carried over.
        List<ChatItemModel> messageList = getOriginalMessageList();
        messageList.addAll(histories);
        // Sort order: items with a receive timestamp come first, oldest first. Items with only a
        // send timestamp follow, ordered by send time, and null items go last.
        Collections.sort(messageList, new Comparator<ChatItemModel>() {
            @Override
            public int compare(ChatItemModel lhs, ChatItemModel rhs) {
                if (lhs == null && rhs == null) {
                    return 0;
                } else if (lhs == null) {
                    return 1;
                } else if (rhs == null) {
                    return -1;
                }
                Timestamp lhsDate = lhs.getTimeStamp();
                Timestamp rhsDate = rhs.getTimeStamp();
                //都是本地发送的时间为空 则比较发送的时间
                if (null == lhsDate && null == rhsDate) {
                    return compareSendTimestamp(lhs, rhs);
                }

                //有一个消息是本地发送的
                if (null == lhsDate) {
                    return 1;
                }
                if (null == rhsDate) {
                    return -1;
                }

                if (lhsDate.getTime() == rhsDate.getTime()) {
                    return 0;
                }
                return lhsDate.getTime() <= rhsDate.getTime() ? -1 : 1;
            }
        });

        // subList is a view, so clearing it removes the oldest entries from messageList; for
        // example, 1200 items lose the first 200.
        if (messageList.size() > MAX_MESSAGE_COUNT) {
            List<ChatItemModel> tempList = messageList.subList(0, messageList.size() - MAX_MESSAGE_COUNT);
            tempList.clear();
        }
        // Both containers are rebuilt by appending in sorted order, so each date prompt is
        // recomputed against the row before it.
        mMessageList.clear();
        mMessageMap.clear();
        for (ChatItemModel itemModel : messageList) {
            transformMessage(itemModel);
        }
    }

    /**
     * Same rules as the history comparator, but on send time; a missing send time sorts after a
     * present one.
     */
    private int compareSendTimestamp(ChatItemModel lhs, ChatItemModel rhs) {
        if (lhs == null && rhs == null) {
            return 0;
        } else if (lhs == null) {
            return 1;
        } else if (rhs == null) {
            return -1;
        }
        Timestamp lhsDate = lhs.getSendTimeStamp();
        Timestamp rhsDate = rhs.getSendTimeStamp();
        if (null == lhsDate && null == rhsDate) {
            return 0;
        }

        if (null == lhsDate) {
            return 1;
        }
        if (null == rhsDate) {
            return -1;
        }

        if (lhsDate.getTime() == rhsDate.getTime()) {
            return 0;
        }
        return lhsDate.getTime() <= rhsDate.getTime() ? -1 : 1;
    }

    /**
     * 清空聊天数据
     */
    public void clearResources() {
        mMessageMap.clear();
        mMessageList.clear();
    }

    //把旧消息ID的映射替换为新消息ID
    public void changeMessageId(String messageId, String newMessageId, ChatItemModel chatItemModel) {
        // Only the map key changes; the list row and the model's own id are left as they are.
        mMessageMap.remove(messageId);
        mMessageMap.put(newMessageId, chatItemModel);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ChatItemModel> getMessageList() {
        return mMessageList;
    }

    /**
     * Linear scan over the display list; returns null when no row has that id.
     */
    public ChatItemModel getChatItem(String messageId) {
        for (ChatItemModel curItem : mMessageList) {
            if (messageId.equals(curItem.getMessageId())) {
                return curItem;
            }
        }
        return null;
    }

    /**
     * 从头去掉某些消息条目 途经的分隔标签也会去掉但不计入数量
     *
     * @param removeItemNum 删除的条目数量
     */
    private void removeOldMessages(int removeItemNum) {
        // Iterates a snapshot of the copy-on-write list, so removing during the loop does not
        // throw. Prompts met on the way are removed without being counted, and the loop stops once
        // removeItemNum messages are gone.
        int count = 0;
        for (ChatItemModel messageModel : mMessageList) {
            ItemType type = messageModel.getItemType();
            if (type != ItemType.PromptDate) {
                mMessageList.remove(messageModel);
                mMessageMap.remove(messageModel.getMessageId());
                count++;
            } else {
                mMessageList.remove(messageModel);
            }
            if (count == removeItemNum) {
                break;
            }
        }
    }

    /**
     * 获取聊天原始的数据列表
     *
     * @return ArrayList  ChatItemModel 数组
     */
    private List<ChatItemModel> getOriginalMessageList() {
        // Returns a new list, so the caller can sort and trim it without touching mMessageList.
        List<ChatItemModel> chatItemModels = new ArrayList<>();
        for (ChatItemModel chatItemModel : mMessageList) {
            if ((chatItemModel.getItemType() == ItemType.MsgSendText) || chatItemModel.getItemType()
                    == ItemType.MsgRecvText) {
                chatItemModels.add(chatItemModel);
            }
        }
        return chatItemModels;
    }

    /**
     * 添加时间提示条目
     *
     * @param chatItemModel 聊天对象
     * @param pos           插入位置 小于0表示添加到列表尾部
     */
    private void appendDateItem(ChatItemModel chatItemModel, int pos) {
        // The prompt uses the receive timestamp when present, else the send timestamp. It is
        // stored on the prompt so that transformSortMessage can compare against it.
        Timestamp tempTime;
        if (chatItemModel.getTimeStamp() != null) {
            tempTime = chatItemModel.getTimeStamp();
        } else {
            tempTime = chatItemModel.getSendTimeStamp();
        }

        ChatItemModel dateItem = new ChatItemModel();
        dateItem.setItemType(ItemType.PromptDate);
        Resources resources = TupHelper.getInstance()
                .getApp()
                .getResources();

        dateItem.setTimeStamp(tempTime);
        //消息列表尾部的时间信息标志
        if (pos < 0) {
            Timestamp lastTime = null;
            ChatItemModel lastItem = null;
            if (mMessageList.size() > 0) {
                lastItem = mMessageList.get(mMessageList.size() - 1);
            }
            if (null != lastItem) {
                lastTime = lastItem.getTimeStamp();
                // When the new message has only a send time, the last row's send time is compared
                // instead, if that row has one.
                if (chatItemModel.getTimeStamp() == null && null != lastItem.getSendTimeStamp()) {
                    lastTime = lastItem.getSendTimeStamp();
                }
            }

            // An empty list gets a prompt before its first message; otherwise
            // DateTools.compareChatTime decides against the last row's time.
            if (DateTools.compareChatTime(tempTime, lastTime) || mMessageList.isEmpty()) {
                dateItem.setPrompt(DateTools.getConvertStringDate(resources, tempTime));
                mMessageList.add(dateItem);
            }
        } else {
            //指定位置的时间信息标志
            updateMessageList(pos, tempTime, dateItem, resources);
        }
    }

    /**
     * 在指定位置插入时间提示
     *
     * @param pos       插入位置
     * @param time      提示的时间
     * @param prompt    时间提示条目
     * @param resources 资源
     */
    private void updateMessageList(int pos, Timestamp time, ChatItemModel prompt,
            Resources resources) {
        // Called after the message itself was inserted at pos, so the prompt lands just before it.
        // At pos 0 the prompt is always inserted; at a later pos it is inserted only if
        // compareChatTime(time, previous row's timestamp) is true.
        if (mMessageList.isEmpty()) {
            return;
        }
        if (pos > 0) {
            ChatItemModel prev = mMessageList.get(pos - 1);
            if (prev != null && DateTools.compareChatTime(time, prev.getTimeStamp())) {
                prompt.setPrompt(DateTools.getConvertStringDate(resources, time));
                mMessageList.add(pos, prompt);
            }
        } else {
            prompt.setPrompt(DateTools.getConvertStringDate(resources, time));
            mMessageList.add(pos, prompt);
        }
    }

    //转换消息 增加日期
    private void transformMessage(ChatItemModel chatItemModel) {
        // Tail path: the prompt is added first, so it precedes the message.
        appendDateItem(chatItemModel, -1);
        appendNormalMessage(chatItemModel, -1);
    }

    /**
     * Scans from the end for the last row whose receive timestamp is not after the new one,
     * skipping rows without a timestamp. The message goes right after that row, then the prompt is
     * inserted at the same index, pushing the message down one. Example: with rows at times 10 and
     * 30 and a new message at 20, it goes to index 1; equal times place it after existing rows. If
     * no row qualifies, both go to the front.
     */
    private void transformSortMessage(ChatItemModel chatItemModel) {
        if (null != mMessageList && mMessageList.size() > 0) {
            for (int i = mMessageList.size() - 1; i >= 0; i--) {
                ChatItemModel itemModel = mMessageList.get(i);
                if (null != itemModel && null != itemModel.getTimeStamp() && itemModel.getTimeStamp()
                        .getTime() <= chatItemModel.getTimeStamp()
                        .getTime()) {
                    appendNormalMessage(chatItemModel, i + 1);
                    appendDateItem(chatItemModel, i + 1);
                    return;
                }
            }
        }
        appendNormalMessage(chatItemModel, 0);
        appendDateItem(chatItemModel, 0);
    }

    //添加正常消息
    private void appendNormalMessage(ChatItemModel model, int position) {
        appendNormalMessageItem(model, position);
    }

    /**
     * A negative position appends; otherwise the item is inserted and later rows shift. Each real
     * message is also put in mMessageMap.
     */
    private void appendNormalMessageItem(ChatItemModel chatItemModel, int position) {
        if (position < 0) {
            mMessageList.add(chatItemModel);
        } else {
            mMessageList.add(position, chatItemModel);
        }
        mMessageMap.put(chatItemModel.getMessageId(), chatItemModel);
    }

    /**
     * 判断是否已存在数据
     *
     * @param chatItemModel 聊天对象
     * @return true表示存在，false表示不存在
     */
    public boolean isMessageExist(ChatItemModel chatItemModel) {
        // Checks the id index only, so two models with the same id count as the same message.
        if (null != mMessageMap) {
            return mMessageMap.containsKey(chatItemModel.getMessageId());
        }
        return false;
    }
}
