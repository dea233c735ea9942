/*
 * Searches single-chat messages through the full-text index behind EntryManager. The index yields
 * a cursor of message ids, which are resolved against the message table. Messages that are deleted
 * or whose conversation no longer exists are dropped. searchSingleMsgItems groups the hits per
 * conversation into type-10 ViewItems. searchSingleMessage returns the hits of one conversation as
 * MessageVo objects. Both public async methods do the work on an AsyncTask and deliver the list
 * through the handler from Freeza.getInstance(). queryMids advances the cursor it is given, so
 * buildMessageMap can keep reading the same cursor in batches.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.Freeza;
import com.belrebex.component.search.Context;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.search.EntryManager;
import com.belrebex.qoffice.biz.contacts.model.MessageVO;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.search.ViewItem;
import com.belrebex.qoffice.common.ServiceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单聊消息查询
 */
public class SingleMessageSearchManager {

    /**
     * Used as the cap on conversations returned by searchAllSingleMessage, and also as the batch
     * size of ids read from the cursor.
     */
    public static final int MAX_COUNT = 60;
    /**
     * Lower bound for maxLimit: a request for 3 is raised to 6.
     */
    private static final int DEFAULT_COUNT = 6;

    public SingleMessageSearchManager() {
    }


    /**
     * 1、先查询
     * 2、查询结果的mid 从数据库查 消息
     * 3、消息属于未删除并且cid不得为空
     * 4、重复cid 需要合并
     *
     * @param words
     * @param callback
     */
    public void searchAllSingleMessage(final String words, final ApiCallback<List<ViewItem>> callback) {

        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                final List<ViewItem> itemList = searchSingleMsgItems(words, MAX_COUNT);
                Freeza.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(itemList);
                    }
                });
            }
        });

    }

    /**
     * Reads every hit for the words, with no cap, and keeps those whose cid equals the given cid.
     * The natural ordering of MessageVo is reversed, so the list is delivered in descending order.
     */
    public void searchSingleMessage(final String cid, final String words, final ApiCallback<List<MessageVo>> callback){
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                final List<MessageVo> userSearchList = new ArrayList<>();
                // A new search context is made on each call, so the cursor always starts at the
                // first hit.
                Context context = EntryManager.INSTANCE.getSingleMsgEntryManager().getEntry().search(words);
                ArrayList<Long> mids = queryMids(Integer.MAX_VALUE, context);
                // queryMids returns the ids read so far if iterating the index throws.
                if (!mids.isEmpty()){
                    for (Long mid : mids){
                        MessageVo messageVo = DatabaseManager.getInstance().getSingleMessageManager().query(mid);
                        //cid为空的信息 不显示
                        if (messageVo == null || messageVo.isDelete
                                || ServiceManager.getInstance().getConversationManager().getConversation(messageVo.getCid()) == null) {
                            continue;
                        }
                        userSearchList.add(messageVo);
                    }
                }
                final List<MessageVo> messageVos = new ArrayList<>();
                if (userSearchList.size() > 0) {
                    for (MessageVo messageVo : userSearchList) {
                        if (messageVo.cid.equals(cid)){
                            messageVos.add(messageVo);
                        }
                    }
                }
                Collections.sort(messageVos);
                Collections.reverse(messageVos);
                Freeza.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(messageVos);
                    }
                });
            }
        });
    }

    /**
     * The same value limits both the number of conversations and the number of ids per batch. The
     * result comes from HashMap values, so the conversations are in no defined order.
     */
    public List<ViewItem> searchSingleMsgItems(String words, int maxLimit) {
        List<ViewItem> result = new ArrayList<>();
        if (maxLimit < DEFAULT_COUNT) {
            maxLimit = DEFAULT_COUNT;
        }
        Context context = EntryManager.INSTANCE.getSingleMsgEntryManager().getEntry().search(words);
        ArrayList<Long> mids = queryMids(maxLimit, context);
        if (!mids.isEmpty()) {
            Map<String, ViewItem> itemMap = new HashMap<>();//过滤cid重复的
            buildMessageMap(mids, itemMap, maxLimit, context);
            if (!itemMap.isEmpty()) {
                result = new ArrayList<>(itemMap.values());
            }
        }
        return result;
    }

    /**
     * Takes up to max distinct ids from the index cursor and advances the shared cursor. It
     * returns the ids read so far if iteration throws. A max of 0 or less never reaches zero, so the whole cursor
     * is read.
     */
    private ArrayList<Long> queryMids(int max, Context context) {

        ArrayList<Long> mids = new ArrayList<Long>();
        try {
            int limit = max;
            if (context != null) {
                while (context.hasNext()) {
                    long mid = context.next();
                    if (!mids.contains(mid)) {
                        mids.add(mid);
                        limit--;
                        if (limit == 0) {
                            break;
                        }
                    }
                }
            }
            return mids;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mids;
    }


    /**
     * Fills messageMap in place, keyed by cid, and the return value is the same map. Each new cid
     * gets a type-10 item whose name comes from the conversation. Its first message and send time
     * come from the first hit for that cid. Every later hit adds its id, content and time and
     * increases count.
     */
    private Map<String, ViewItem> buildMessageMap(ArrayList<Long> midsList, Map<String, ViewItem> messageMap, int max, Context context) {

        if (!midsList.isEmpty()) {
            for (Long mid : midsList){
                final MessageVo messageVo = DatabaseManager.getInstance().getSingleMessageManager().query(mid);
                if (messageVo == null || messageVo.isDelete) {
                    continue;
                }
                ConversationImpl conversation = (ConversationImpl) ServiceManager.getInstance().getConversationManager().getConversation(messageVo.getCid());
                if (conversation == null) {
                    continue;
                }
                ViewItem ViewItem = messageMap.get(messageVo.getCid());
                if (ViewItem == null) {
                    // Once max conversations exist, hits for new conversations are skipped, but
                    // existing ones still collect their further hits.
                    if (messageMap.size() >= max) {
                        continue;
                    }
                    ViewItem = new ViewItem();
                    MessageVO messageVO = new MessageVO();
                    messageVO.mids = new ArrayList<>();
                    messageVO.messages = new ArrayList<>();
                    messageVO.times = new ArrayList<>();
                    messageVO.cid = messageVo.getCid();
                    messageVO.name = conversation.getName();
                    messageVO.lastMessage = messageVo.getContent();
                    messageVO.sendTime = messageVo.sendTime;
                    ViewItem.messageVO = messageVO;
                    // message view item
                    ViewItem.type = 10;
                    messageMap.put(messageVo.getCid(), ViewItem);
                }
                // Ids are stored as strings, and this check skips an id already counted when a
                // later batch repeats it.
                if (ViewItem.messageVO.mids.contains(String.valueOf(mid))) {
                    continue;
                }
                ViewItem.messageVO.mids.add(String.valueOf(mid));
                ViewItem.messageVO.messages.add(messageVo.getContent());
                ViewItem.messageVO.times.add(messageVo.getSendTime());
                ViewItem.messageVO.count++;
            }

            // Reads another batch only if there is still room for conversations and the last batch
            // was full. With max 60, a full batch of 60 ids yielding 20 conversations triggers the
            // next 60 ids from the same cursor. A batch shorter than 60 means the cursor ended or
            // reading failed, so recursion stops.
            if(messageMap.size()<max&&midsList.size()>=max) {
                buildMessageMap(queryMids(max, context), messageMap, max, context);
            }

        }
        return messageMap;
    }

}
