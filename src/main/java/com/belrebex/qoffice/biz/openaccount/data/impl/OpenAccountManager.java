/*
 * Keeps the local store of subscribed open accounts and their chat conversations in step with the
 * server through IcOpenAccountClient, and offers search, subscribe, unsubscribe, refresh, mute,
 * pin and menu-message operations on top of it. Server work runs either inside AsyncTask workers
 * or through the client's async_ methods, whose callbacks check the status and post results to the
 * main thread via Handlers.postMain. State is shared only through the preference key
 * "last_openaccount_time", the database tables behind DatabaseManager and the conversation manager
 * from ServiceManager. Writes are announced with EventChangeOpenAccount or EventConversationChange
 * so other parts of the app can react.
 */
package com.belrebex.qoffice.biz.openaccount.data.impl;

import android.text.TextUtils;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.Freeza;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventChangeOpenAccount;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.utils.FrameworkUtils;
import com.belrebex.protocol.msgcenter.SendMsgCallback;
import com.belrebex.protocol.msgcenter.SingleChatClient;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.offlinemsg.OfflineMsgClient;
import com.belrebex.protocol.offlinemsg.SetSingleTopCallback;
import com.belrebex.protocol.openaccount.DelAccountCallback;
import com.belrebex.protocol.openaccount.DeltaPullServiceAccountsCallback;
import com.belrebex.protocol.openaccount.IcOpenAccountClient;
import com.belrebex.protocol.openaccount.MuteCallback;
import com.belrebex.protocol.openaccount.OpenAccount;
import com.belrebex.protocol.openaccount.OpenAccountSearchCondition;
import com.belrebex.protocol.openaccount.OpenAccountsQueryResult;
import com.belrebex.protocol.openaccount.QueryAccountCallback;
import com.belrebex.protocol.openaccount.SearchAccountCallback;
import com.belrebex.protocol.openaccount.SubscribeAccountCallback;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.data.impl.ConversationManager;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.openaccount.data.IOpenAccount;
import com.belrebex.qoffice.biz.openaccount.model.AccountMenu;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.search.ViewItem;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.Constants;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields of its own, so every method reads and writes the shared preferences, database
 * and conversation manager directly, and instances are interchangeable.
 */
public class OpenAccountManager implements IOpenAccount {

    /**
     * Full sync: the server both lists the ids the user still holds, which drives local deletions,
     * and returns changed account records, which drive upserts.
     */
    @Override
    public void sycOpenAccounts() {
        // pullAccountIdList is a blocking call that fills result in place and returns a status
        // code, so the whole sync runs on a worker thread.
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                OpenAccountsQueryResult result = new OpenAccountsQueryResult();
                // The time saved by the previous successful sync is sent with the request.
                long lastime = SharePrefsManager.getInstance().getLong("last_openaccount_time");
                int res = IcOpenAccountClient.get().pullAccountIdList(Constants.APP_TYPE,
                        lastime, result);

                // Any non-zero status skips every step below, so preferences, rows and
                // conversations stay untouched and the next sync starts again from the same stored
                // time.
                if (res == 0) {

                    //更新最新时间
                    if (result.getLastTime() != 0) {
                        // Only a non-zero time replaces the stored one, so a reply without a time
                        // keeps the previous value.
                        SharePrefsManager.getInstance().putLong("last_openaccount_time",
                                result.getLastTime());
                    }

                    // The id list is treated as the complete set of subscribed accounts. A null
                    // list skips deletion entirely, while an empty but non-null list marks every
                    // local account for removal.
                    if (result.getOpenIdList() != null) {


                        List<String> openIdList = result.getOpenIdList();
                        List<OpenAccountVo> localOpenAccountVos =
                                DatabaseManager.getInstance().getOpenAccountManager().query();
                        List<String> deleteOpenIdList = new ArrayList<>();



                        // Example: local rows A, B and C against a server list of [A, C] put only
                        // B into deleteOpenIdList, and both B's row and its conversation are then
                        // removed. contains is a linear scan, so the cost grows with local count
                        // times server count.
                        if (localOpenAccountVos != null && localOpenAccountVos.size() > 0){

                            for (OpenAccountVo vo : localOpenAccountVos){
                                if (!openIdList.contains(vo.openId)){
                                    deleteOpenIdList.add(vo.openId);
                                }
                            }
                        }

                        //数据库删除
                        if (deleteOpenIdList.size() > 0){
                            // Rows and conversations are deleted in one batch each, and only when
                            // at least one id is missing.
                            DatabaseManager.getInstance().getOpenAccountManager()
                                    .delete(deleteOpenIdList);
                            //删除会话
                            ServiceManager.getInstance().getConversationManager().deleteConversation
                                    (deleteOpenIdList);
                        }

                    }


                    //增量
                    if (result.getOpenAccountList() != null) {

                        // Every returned account is converted and upserted; unlike deletion, this
                        // runs even when the id list above was null.
                        List<OpenAccountVo> list = new ArrayList<>();

                        List<ConversationImpl> conversations = new ArrayList<>();

                        for (OpenAccount openAccount : result.getOpenAccountList()) {

                            OpenAccountVo openAccountVo = new OpenAccountVo();
                            openAccountVo.setFromNet(openAccount);
                            // When the server sends no pinyin, it is derived from the name so the
                            // stored row always carries one.
                            if (TextUtils.isEmpty(openAccountVo.pinyin)) {
                                openAccountVo.pinyin = PinyinSearchUtil.getPinyin(openAccountVo
                                        .name);
                            }

                            // An existing conversation for the account has its fields copied from
                            // the fresh data; accounts without a conversation are not given one
                            // here.
                            ConversationImpl tempConversation = (ConversationImpl)
                                    ServiceManager.getInstance().getConversationManager()
                                            .getConversation(openAccountVo.openId);

                            if (tempConversation != null) {
                                tempConversation.setFromOpenAccount(openAccountVo);
                                conversations.add(tempConversation);
                            }

                            list.add(openAccountVo);

                        }

                        // Rows are written in a single batch refresh rather than one call per
                        // account.
                        if (list.size() > 0) {
                            DatabaseManager.getInstance().getOpenAccountManager().refresh(list);
                        }

                        // Conversation rows are saved first, then the in-memory conversation
                        // manager is refreshed once for the whole batch.
                        if (conversations.size() > 0) {
                            DatabaseManager.getInstance().getConversationManager().refresh
                                    (conversations);

                            ((ConversationManager) ServiceManager.getInstance()
                                    .getConversationManager()).refresh(new EventConversationChange
                                    (""));
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the given ids with a time of 0, stores the returned accounts and hands them to the
     * callback on the main thread.
     */
    @Override
    public void getServiceAccount(ArrayList<String> openIds,ApiCallback<List<OpenAccountVo>>
            callback) {
        IcOpenAccountClient.get().async_deltaPullServiceAccounts(openIds, 0, new
                DeltaPullServiceAccountsCallback() {
                    @Override
                    protected void process(int i, OpenAccountsQueryResult result) {
                        // When the status is non-zero or the result is null, nothing is posted, so
                        // the callback is never called.
                        if (i == 0 && result != null){
                            final List<OpenAccountVo> list = new ArrayList<>();
                            // A null account list still leads to the callback, with an empty list
                            // and no database write.
                            if (result.getOpenAccountList() != null){
                                for (OpenAccount openAccount : result.getOpenAccountList()){
                                    OpenAccountVo openAccountVo = new OpenAccountVo();
                                    openAccountVo.setFromNet(openAccount);
                                    if (TextUtils.isEmpty(openAccountVo.pinyin)) {
                                        openAccountVo.pinyin = PinyinSearchUtil.getPinyin
                                                (openAccountVo.name);
                                    }

                                    list.add(openAccountVo);
                                }
                                if (list.size() > 0){
                                    DatabaseManager.getInstance().getOpenAccountManager().refresh
                                            (list);
                                }
                            }
                            // The database refresh above happens on the client's callback thread;
                            // only delivery moves to the main thread.
                            Handlers.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null){
                                        callback.onDataReceived(list);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Reads every stored account on a worker and delivers the list on the main thread; the list is
     * passed on exactly as the query returns it.
     */
    @Override
    public void getFromLocal(ApiCallback<List<OpenAccountVo>> callback) {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                final List<OpenAccountVo> list = DatabaseManager.getInstance()
                        .getOpenAccountManager().query();
                if (callback != null) {
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDataReceived(list);
                        }
                    });
                }
            }
        });
    }


    /**
     * Server-side search whose results are neither stored nor given pinyin, unlike the sync paths.
     */
    @Override
    public void search(String keyword, int start, ApiCallback<List<OpenAccountVo>> callback) {

        OpenAccountSearchCondition condition = new OpenAccountSearchCondition();
        condition.setAppType(Constants.APP_TYPE);
        condition.setKeyword(keyword);
        condition.setStart(start);
        // Each request asks for at most 20 results beginning at the given start value.
        condition.setLimit(20);

        IcOpenAccountClient.get().async_searchAccount(condition, new SearchAccountCallback() {
            @Override
            protected void process(int i, final ArrayList<OpenAccount> openAccountList) {
                // The callback is reached only when FrameworkUtils.handleOpenAccount returns true
                // for this status.
                if (FrameworkUtils.handleOpenAccount(i, callback)) {

                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            // Conversion happens on the main thread, and a null or empty server
                            // list yields an empty list, never null.
                            final List<OpenAccountVo> list = new ArrayList<>();
                            if (openAccountList != null && openAccountList.size() > 0) {
                                for (OpenAccount openAccount : openAccountList) {
                                    OpenAccountVo openAccountVo = new OpenAccountVo();
                                    openAccountVo.setFromNet(openAccount);
                                    list.add(openAccountVo);
                                }
                            }
                            if (callback != null) {
                                callback.onDataReceived(list);
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Subscribes on the server and, only on success, stores the passed object and broadcasts
     * TYPE_ADD; the callback receives null because its type is Void.
     */
    @Override
    public void addOpenAccount(OpenAccountVo openAccountVo, ApiCallback<Void> callback) {

        IcOpenAccountClient.get().async_subscribeAccount(Constants.APP_TYPE, openAccountVo.openId,
                new SubscribeAccountCallback() {
                    @Override
                    protected void process(int i) {
                        if (FrameworkUtils.handleOpenAccount(i, callback)) {
                            Handlers.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    // The caller's object is stored as it is, with no fresh server
                                    // data, so the row holds whatever fields the caller had
                                    // filled.
                                    DatabaseManager.getInstance().getOpenAccountManager().refresh
                                            (openAccountVo);

                                    EventBus.getDefault().post(new EventChangeOpenAccount
                                            (EventChangeOpenAccount.TYPE_ADD, openAccountVo));


                                    if (callback != null) {
                                        callback.onDataReceived(null);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Unsubscribes on the server and, on success, removes the local row and conversation, then
     * broadcasts TYPE_DELETE.
     */
    @Override
    public void deleteOpenAccount(String openId, ApiCallback<Void> callback) {



        IcOpenAccountClient.get().async_delAccount(Constants.APP_TYPE, openId, new
                DelAccountCallback() {
            @Override
            protected void process(int i) {
                if (FrameworkUtils.handleOpenAccount(i, callback)) {


                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {

                            // The finally block makes the event and the callback fire even when
                            // the row or conversation delete throws, so listeners always hear of a
                            // server-side removal.
                            try {

                                DatabaseManager.getInstance().getOpenAccountManager().delete
                                        (openId);

                                //删除回话
                                ServiceManager.getInstance().getConversationManager()
                                        .deleteConversation(openId);

                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The event carries a fresh object holding only the id, so
                                // listeners can match on openId alone.
                                OpenAccountVo vo = new OpenAccountVo();
                                vo.openId = openId;
                                EventBus.getDefault().post(new EventChangeOpenAccount
                                        (EventChangeOpenAccount.TYPE_DELETE, vo));

                                if (callback != null) {
                                    callback.onDataReceived(null);
                                }
                            }

                        }
                    });
                }
            }
        });
    }

    /**
     * Asks the server for the account, passing the object's updateTime, and merges any returned
     * record into the same caller-owned object.
     */
    @Override
    public void updateAccount(final OpenAccountVo openAccountVo, final ApiCallback<OpenAccountVo>
            callback) {

        IcOpenAccountClient.get().async_queryAccount(openAccountVo.openId, openAccountVo
                .updateTime, new QueryAccountCallback() {
            @Override
            protected void process(int i, final OpenAccount openAccount) {



                if (FrameworkUtils.handleOpenAccount(i, callback)) {

                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            // A null account leaves the object untouched, yet it is still handed
                            // back to the callback below.
                            if (openAccount != null) {

                                // An object with an empty openId is neither changed, stored nor
                                // announced.
                                if (!TextUtils.isEmpty(openAccountVo.openId)) {

                                    // setFromNet mutates the caller's instance in place, so
                                    // references held elsewhere see the new values too.
                                    openAccountVo.setFromNet(openAccount);

                                    DatabaseManager.getInstance().getOpenAccountManager().refresh
                                            (openAccountVo);

                                    EventBus.getDefault().post(new EventChangeOpenAccount
                                            (EventChangeOpenAccount.TYPE_UPDATE, openAccountVo));
                                }
                            }
                            if (callback != null) {
                                callback.onDataReceived(openAccountVo);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Synchronous database read on the caller's thread.
     */
    @Override
    public OpenAccountVo getDetail(String openId) {
        return DatabaseManager.getInstance().getOpenAccountManager().query(openId);
    }

    /**
     * Queries with a time of 0 and does not store the answer; a null account still yields a new,
     * unfilled object rather than null.
     */
    @Override
    public void getDetailFromNet(String openId, ApiCallback<OpenAccountVo> callback) {
        IcOpenAccountClient.get().async_queryAccount(openId, 0, new QueryAccountCallback() {
            @Override
            protected void process(int i, final OpenAccount openAccount) {
                if (FrameworkUtils.handleOpenAccount(i, callback)) {
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            OpenAccountVo vo = new OpenAccountVo();
                            if (openAccount != null) {
                                vo.setFromNet(openAccount);
                            }
                            if (callback != null) {
                                callback.onDataReceived(vo);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Local state is updated and announced first, then the server is told; the server reply is not
     * checked, so local state stays as set whatever the outcome.
     */
    @Override
    public void setMute(final OpenAccountVo openAccountVo, final boolean isMute) {

        //本地
        openAccountVo.isMute = isMute;
        // The passed object itself is changed before it is saved.
        DatabaseManager.getInstance().getOpenAccountManager().refresh(openAccountVo);

        ConversationImpl tempConversation = (ConversationImpl) ServiceManager.getInstance()
                .getConversationManager().getConversation(openAccountVo.openId);


        // Only an existing conversation gets the same flag; none is created for muting.
        if (tempConversation != null){
            //消息设置
            tempConversation.setNotification(isMute);
            DatabaseManager.getInstance().getConversationManager().refresh
                    (tempConversation);
            EventBus.getDefault().post(new EventConversationChange(tempConversation.getCid()));
        }

        //网络
        int ntf = isMute ? 1 : 0;
        // true is sent as 1 and false as 0.
        IcOpenAccountClient.get().async_mute(openAccountVo.openId, ntf, new MuteCallback() {
            @Override
            protected void process(int i) {

            }
        });
    }

    /**
     * With no conversation, pinning builds one from the account so it can be saved and shown,
     * while unpinning just tells the server using the account's id and name and stops. Otherwise
     * the server is told with the conversation's cid and name, then the conversation is stamped,
     * saved and refreshed.
     */
    @Override
    public void setTop(OpenAccountVo openAccountVo, boolean isTop) {
        ConversationImpl tempConversation = (ConversationImpl) ServiceManager.getInstance()
                .getConversationManager().getConversation(openAccountVo.openId);
        if (tempConversation == null) {
            if (isTop) {
                tempConversation = new ConversationImpl();
                // The new conversation takes its cid and name from the account, which the server
                // call below then uses.
                tempConversation.setFromOpenAccount(openAccountVo);
            } else {
                setTop(openAccountVo.openId, openAccountVo.name, isTop);
                return;
            }
        }

        setTop(tempConversation.getCid(), tempConversation.getName(), isTop);
        tempConversation.setTop(isTop);
        // The stamp comes from AccountManager's current time, not the device clock.
        tempConversation.setLastModifyTime(AccountManager.getInstance().getNowTime());
        // The row is saved before the in-memory refresh and its change event.
        DatabaseManager.getInstance().getConversationManager().refresh(tempConversation);
        ((ConversationManager) ServiceManager.getInstance()
                .getConversationManager()).refreshGroup(tempConversation, new EventConversationChange(tempConversation.getCid()));

    }

    /**
     * Unlike the object overload, a missing conversation means nothing is done, on the server or
     * locally.
     */
    @Override
    public void setTop(String openId, boolean isTop) {
        ConversationImpl tempConversation = (ConversationImpl) ServiceManager.getInstance()
                .getConversationManager().getConversation(openId);
        if (tempConversation == null) {
            return;
        }

        setTop(openId, tempConversation.getName(), isTop);
        tempConversation.setTop(isTop);
        tempConversation.setLastModifyTime(AccountManager.getInstance().getNowTime());
        DatabaseManager.getInstance().getConversationManager().refresh(tempConversation);
        ((ConversationManager) ServiceManager.getInstance()
                .getConversationManager()).refreshGroup(tempConversation, new EventConversationChange(tempConversation.getCid()));
    }

    /**
     * Sends the pin change to the server; only success is logged, and callers are never told the
     * outcome.
     */
    private void setTop(String openId, String name, boolean isTop) {
        OfflineMsgClient.get().async_setSingleTop(openId, name, isTop, new SetSingleTopCallback() {
            @Override
            protected void process(int i) {
                if (i == 0){
                    LogUtil.i("tag","set singleTop success");
                }
            }
        });
    }


    /**
     * Builds an ImMessage from the menu's action content and the current user's name, packs it
     * with PackData and sends it to sid.
     */
    @Override
    public void sendMenuMsg(String sid, AccountMenu menu, ApiCallback<Void> callback) {

        ImMessage image = new ImMessage();
        String userName = AccountManager.getInstance().getName();
        image.setSeqId(MessageVo.getSeqId());
        if (menu.getActionContent() != null) {
            // Null action content leaves the message body unset; otherwise String.getBytes() with
            // no charset uses the platform default, which on Android is UTF-8.
            image.setMessage(menu.getActionContent().getBytes());
        }
        image.setType(20);
        image.setUserName(userName);
        SingleChatClient.get().async_sendMsg(sid, 1,
                PackData.struct2String(image), false, false, "", new SendMsgCallback() {

                    @Override
                    protected void process(int i, long l, long l1, boolean b) {
                        // The callback fires on the main thread whatever status the send returns,
                        // so callers cannot tell success from failure.
                        Handlers.postMain(new Runnable() {

                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onDataReceived(null);
                                }
                            }
                        });
                    }
                });

    }

    /**
     * Runs the local search on a worker and posts the items through the Freeza handler.
     */
    public void searchOpenAccount(final String key, final ApiCallback<List<ViewItem>> callback) {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                final List<ViewItem> viewItems = searchOpenAccount(key);
                Freeza.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(viewItems);
                    }
                });
            }
        });
    }

    /**
     * Wraps each stored match in a ViewItem of type 27 and rebuilds its pinyin units from the
     * name. An exception ends the loop, and whatever items were built until then are returned.
     */
    public List<ViewItem> searchOpenAccount(String key) {
        List<ViewItem> viewItems = new ArrayList<ViewItem>();
        try {
            List<OpenAccountVo> openAccounts = DatabaseManager.getInstance().getOpenAccountManager().search(key);
            if (!CollectionsUtil.isEmpty(openAccounts)) {
                for (OpenAccountVo vo : openAccounts) {
                    ViewItem it = new ViewItem();
                    it.type = 27;
                    // A new empty list is set before conversion so it is filled afresh instead of
                    // adding to units from an earlier search on the same object.
                    vo.setPinyinUnits(new ArrayList<>());
                    PinyinSearchUtil.chineseStringToPinyinUnit(vo.name, vo.getPinyinUnits());
                    it.openAccountVo = vo;
                    viewItems.add(it);
                }
            }
        } catch (Exception e) {
        }
        return viewItems;
    }
}
