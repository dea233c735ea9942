/*
 * Searches the group message index for a key and turns the matching message ids into results.
 * searchAllGroupMessage runs searchGroupMsgItems off the caller's thread with MAX_COUNT and posts
 * one ViewItem per conversation to the Freeza handler. searchSingleGroupMessage drains every hit,
 * keeps one conversation's messages and posts them in reversed natural order. Ids come from a
 * search Context cursor through queryMids, and buildMessageMap can keep pulling further batches
 * from the same cursor, so each Context is consumed across those calls.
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
 * 群消息搜索
 */

public class GroupMessageSearchManager {

    /**
     * Lower bound applied to any requested count.
     */
    private static final int DEFAULT_COUNT = 6;
    /**
     * Limit on both the id batch size and the number of conversations for the all-groups search.
     */
    public static final int MAX_COUNT = 60;

    public void searchAllGroupMessage(final String key, final ApiCallback<List<ViewItem>> callback) {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                // The search and database reads run inside AsyncTask. Only the callback is posted
                // to the Freeza handler.
                final List<ViewItem> itemList = searchGroupMsgItems(key, MAX_COUNT);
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
     * 搜索指定群聊消息记录
     */
    public void searchSingleGroupMessage(final String cid, final String key, final ApiCallback<List<MessageVo>> callback) {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                List<MessageVo> messageList = new ArrayList<>();
                Context ctx = EntryManager.INSTANCE.getGroupMsgEntryManager()
                        .getEntry().search(key);
                // Starting the count at Integer.MAX_VALUE means that, in practice, the loop ends
                // only when the cursor runs out, so every hit is loaded.
                ArrayList<Long> mids = queryMids(Integer.MAX_VALUE, ctx);

                if (!mids.isEmpty()) {
                    for (Long mid : mids) {
                        final MessageVo vo = DatabaseManager.getInstance().getGroupMessageManager().query(mid);
                        if (vo == null) {
                            continue;
                        }

                        if (vo.isDelete) {
                            continue;
                        }

                        // Messages whose conversation no longer exists are dropped. Unlike
                        // buildMessageMap, secure conversations are not skipped here.
                        final ConversationImpl conversation = (ConversationImpl) ServiceManager.getInstance().getConversationManager().getConversation(vo.getCid());
                        if (conversation == null) {
                            continue;
                        }

                        messageList.add(vo);
                    }
                }

                List<MessageVo> tmpList = new ArrayList<>();
                if (messageList.size() > 0) {
                    for (MessageVo vo : messageList) {
                        // Filtering by cid happens only after every matching message has been
                        // loaded from the database.
                        if (vo.cid.equals(cid)) {
                            tmpList.add(vo);
                        }
                    }
                }

                // Sorts by MessageVo's own ordering, then reverses it.
                Collections.sort(tmpList);
                Collections.reverse(tmpList);
                final List<MessageVo> list = tmpList;
                Freeza.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(list);
                    }
                });
            }
        });
    }

    /**
     * count is raised to at least DEFAULT_COUNT. It caps both the ids per batch and the number of
     * conversations returned. Results come from HashMap values, so they are in no set order.
     */
    public List<ViewItem> searchGroupMsgItems(String key, int count) {
        ArrayList<ViewItem> result = new ArrayList<>();
        if (count < DEFAULT_COUNT) {
            count = DEFAULT_COUNT;
        }

        Context ctx = EntryManager.INSTANCE.getGroupMsgEntryManager()
                .getEntry().search(key);
        ArrayList<Long> mids = queryMids(count, ctx);
        if (!mids.isEmpty()) {

            Map<String, ViewItem> map = new HashMap<>();
            map = buildMessageMap(mids, map, count, ctx);

            if (!map.isEmpty()) {
                result = new ArrayList<>(map.values());
            }

        }

        return result;
    }


    /**
     * Advances the shared cursor. Only new distinct ids reduce count: with count 6 and the cursor
     * yielding 5, 5, 7, the second 5 is skipped and does not count. Duplicates are checked only
     * within this one call.
     */
    private ArrayList<Long> queryMids(int count, Context ctx) {

        ArrayList<Long> mids = new ArrayList<>();

        if (ctx != null) {
            long mid;
            while (ctx.hasNext()) {
                mid = ctx.next();
                if (mids.contains(mid)) {
                    continue;
                }
                mids.add(mid);
                --count;
                if (count == 0) {
                    break;
                }
            }

        }
        return mids;
    }

    /**
     * 构建群聊消息map
     */
    private Map<String, ViewItem> buildMessageMap(ArrayList<Long> mids, Map<String, ViewItem> map, int count, Context ctx) {
        if (!mids.isEmpty()) {

            for (Long mid : mids) {
                final MessageVo vo = DatabaseManager.getInstance().getGroupMessageManager().query(mid);
                if (vo == null) {
                    continue;
                }

                if (vo.isDelete) {
                    continue;
                }

                final ConversationImpl conversation = (ConversationImpl) ServiceManager.getInstance().getConversationManager().getConversation(vo.getCid());
                if (conversation == null) {
                    continue;
                }

                if (conversation.isSecurit()) {
                    continue;
                }

                ViewItem viewItem = map.get(vo.getCid());
                if (viewItem == null) {
                    // Once count conversations exist, hits from new conversations are dropped, but
                    // hits for conversations already in the map are still appended.
                    if (map.size() >= count) {
                        continue;
                    }
                    viewItem = new ViewItem();
                    MessageVO messageVO = new MessageVO();
                    messageVO.mids = new ArrayList<>();
                    messageVO.messages = new ArrayList<>();
                    messageVO.times = new ArrayList<>();
                    messageVO.name = conversation.getName();
                    messageVO.cid = vo.getCid();

                    messageVO.lastMessage = vo.getContent();
                    messageVO.sendTime = vo.sendTime;
                    messageVO.members = ServiceManager.getInstance().getConversationManager().getConversation(vo.cid).getGroupAvatars();
                    messageVO.memberCount = ServiceManager.getInstance().getConversationManager().getConversation(vo.cid).getMemberCount();

                    viewItem.messageVO = messageVO;
                    viewItem.type = 11;
                    map.put(vo.getCid(), viewItem);
                }
                // Ids are stored as strings. This check stops an id returned again by a later
                // batch from being counted twice.
                if (viewItem.messageVO.mids.contains(String.valueOf(mid))) {
                    continue;
                }
                viewItem.messageVO.mids.add(String.valueOf(mid));
                viewItem.messageVO.messages.add(vo.getContent());
                viewItem.messageVO.times.add(vo.getSendTime());
                viewItem.messageVO.count++;
            }
            // Too few conversations found: fetch the next batch of ids
            if (map.size() < count && mids.size() >= count) {
                ArrayList<Long> ids = queryMids(count, ctx);
                buildMessageMap(ids, map, count, ctx);
            }

        }

        return map;
    }

}
