/*
 * Shows message-box messages for either one conversation or a set of conversations, chosen by the
 * type argument; it keeps the list current from event-bus events and pages older messages in from
 * the network. onCreate reads cid, name and type and enters the conversation; onCreateView binds
 * the views, builds the adapter and calls loadData(0), which emits a local load followed by a
 * first network page. Scrolling to the end of a long enough list loads the page after the last
 * message's id. mList is shared by the adapter, the event handlers and the loaders, which edit it
 * in place and then refresh the adapter. A long press offers single delete or multi-select, and
 * onDelete removes the chosen messages after confirmation.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventMessageBox;
import com.belrebex.core.eventbus.EventReceiveMessage;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.im.SingleBoxActivity;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.data.IConversationManager;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.presenter.ChatPresenter;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageBoxFragment extends BaseFragment{
    @BindView(com.belrebex.hwm.R.id.listview)
    ListView mListView;
    @BindView(R.id.empty)
    StandardEmptyView mEmptyView;
    public MessageAdapter mAdapter;
    /**
     * Passed to the adapter in onCreateView and changed in place by the event handlers, the
     * loaders and onDelete, each followed by notifyDataSetChanged.
     */
    public List<MessageVo> mList=new ArrayList<>();
    /**
     * The message last long-pressed; setIsSelect(true) adds it to the selection, so it must be set
     * before select mode starts.
     */
    MessageVo messageVo;
    private String mCid;
    private int mType;
    private String mName;
    /**
     * Values of the type argument; when no type is given getInt returns 0, which the event
     * handlers treat like TYPE_CHAT and loadData treats as a single conversation.
     */
    public static final int TYPE_ALL=1;
    public static final int TYPE_OTHER=2;
    public static final int TYPE_CHAT=3;
    private IConversation mConversation;


    /**
     * The arguments are read back in onCreate; without a name the empty view falls back to a
     * default title.
     */
    public static MessageBoxFragment getInstance(String cid, int type){
        MessageBoxFragment fragment=new MessageBoxFragment();
        Bundle bundle=new Bundle();
        bundle.putString("cid",cid);
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MessageBoxFragment getInstance(String cid,String name, int type){
        MessageBoxFragment fragment=new MessageBoxFragment();
        Bundle bundle=new Bundle();
        bundle.putString("cid",cid);
        bundle.putString("name",name);
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mCid stays null, and loadData then removes the footer instead of
        // loading anything.
        if(getArguments()!=null) {
            mCid = getArguments().getString("cid");
            mType = getArguments().getInt("type");
            mName = getArguments().getString("name");

        }

         // The conversation entered here is the one onDelete deletes selected messages through,
         // whatever the type.
         mConversation=ServiceManager.getInstance().getConversationManager().enter(mCid,"",mType);
        // Registered in onCreate and unregistered in onDestroy, so events can arrive after
        // onDestroyView; handleEmpty then leaves the unbound views alone.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Updates a message already in the list when the event's cid belongs to this box: TYPE_ALL
     * accepts any message-box cid, TYPE_OTHER only those that are not native, and TYPE_CHAT or 0
     * only its own cid. A matching replacement or deletion returns at once and skips handleEmpty.
     * Otherwise the adapter is refreshed when the cid is non-empty, and handleEmpty runs in every
     * remaining case.
     */
    public void onEventMainThread(EventReceiveMessage eventReceiveMessage) {
        if (!TextUtils.isEmpty(eventReceiveMessage.cid)) {
            switch (mType){
                case TYPE_ALL:
                    if(AppCommonUtils.isMessageBoxCid(eventReceiveMessage.cid)){
                        if(eventReceiveMessage.messageVo!=null){
                            handleMessageVo(eventReceiveMessage.messageVo);
                            return;
                        }else if(eventReceiveMessage.deleteMid!=0) {
                            deleteMsg(eventReceiveMessage.deleteMid);
                            return;
                        }
                    }
                    break;
                case TYPE_OTHER:
                    if(AppCommonUtils.isMessageBoxCid(eventReceiveMessage.cid)&&!AppCommonUtils.isMessageBoxNative(eventReceiveMessage.cid)){
                        if(eventReceiveMessage.messageVo!=null){
                            handleMessageVo(eventReceiveMessage.messageVo);
                            return;
                        }else if(eventReceiveMessage.deleteMid!=0){
                            deleteMsg(eventReceiveMessage.deleteMid);
                            return;
                        }
                    }
                    break;
                case TYPE_CHAT:
                case 0:
                    if(mCid.equals(eventReceiveMessage.cid)){
                        if(eventReceiveMessage.messageVo!=null){
                            handleMessageVo(eventReceiveMessage.messageVo);
                            return;
                        }else if(eventReceiveMessage.deleteMid!=0) {
                            deleteMsg(eventReceiveMessage.deleteMid);
                            return;
                        }

                    }
                    break;


            }

            mAdapter.notifyDataSetChanged();
        }
        handleEmpty();

    }

    /**
     * Removes the first message with that id; the break right after the removal keeps the for-each
     * iterator from stepping over the changed list.
     */
    private void deleteMsg(long deleteMid){
        for(MessageVo messageVo:mList){
            if(messageVo.messageId==deleteMid){
                mList.remove(messageVo);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Adds new messages whose cid passes the same per-type filter as the receive handler. A single
     * messageVo is put at the top without sorting. The matching items of a batch are appended, and
     * the whole list is then sorted and reversed. A batch whose items all fail the filter changes
     * nothing but still updates the empty view.
     */
    public void onEventMainThread(EventMessageBox event) {
        boolean change=false;
        boolean sort=false;
        switch (mType) {
            case TYPE_ALL:
                if (event.messageVo != null && AppCommonUtils.isMessageBoxCid(event.messageVo.cid)) {
                    mList.add(0,event.messageVo);
                    change=true;
                }

                if (event.list != null) {
                    for (MessageVo m : event.list) {
                        if (AppCommonUtils.isMessageBoxCid(m.cid)) {
                            mList.add(m);
                            sort=true;
                            change=true;
                        }
                    }
                }
                break;
            case TYPE_OTHER:
                if (event.messageVo != null && AppCommonUtils.isMessageBoxCid(event.messageVo.cid)&&!AppCommonUtils.isMessageBoxNative(event.messageVo.cid)) {
                    mList.add(0,event.messageVo);
                    change=true;
                }

                if (event.list != null) {
                    for (MessageVo m : event.list) {
                        if (AppCommonUtils.isMessageBoxCid(m.cid)&&!AppCommonUtils.isMessageBoxNative(m.cid)) {
                            mList.add(m);
                            sort=true;
                            change=true;
                        }
                    }
                }
                break;
            case 0:
            case TYPE_CHAT:
                if (event.messageVo != null && mCid.equals(event.messageVo.cid)) {
                    mList.add(0,event.messageVo);
                    change=true;
                }

                if (event.list != null) {
                    for (MessageVo m : event.list) {
                        if (mCid.equals(m.cid)) {
                            mList.add(m);
                            sort=true;
                            change=true;
                        }
                    }
                }
                break;
        }

        // Sorting then reversing yields descending natural order: keys 5, 9, 7 sort to 5, 7, 9 and
        // end as 9, 7, 5, so the single item added at the top is also moved into that order.
        if(sort){
            Collections.sort(mList);
            Collections.reverse(mList);
        }

        if (change)mAdapter.notifyDataSetChanged();

        handleEmpty();

    }

    /**
     * Replaces the message that has the same messageId at its current position; a message not yet
     * in the list is ignored rather than added.
     */
    private void handleMessageVo(MessageVo messageVo){
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).messageId == messageVo.messageId) {
                mList.set(i, messageVo);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_messagebox,container,false);
        bind = ButterKnife.bind(this, view);
        // The adapter gets mode 0 only for TYPE_CHAT and 1 for every other type, including 0.
        mAdapter=new MessageAdapter(getActivity(),mList,mOnLongListener, mType==TYPE_CHAT?0:1,mChatPresenter,false);

        View head = LayoutInflater.from(getActivity()).inflate(com.belrebex.hwm.R.layout.box_header_divider, null, false);
        mListView.addHeaderView(head);
        // The footer is the load-more indicator; the scroll listener shows and hides it, while
        // loadData and handleResult remove it once no further page is expected.
        mListViewFooter = LayoutInflater.from(getActivity()).inflate(com.belrebex.hwm.R.layout.listview_load_more, null, false);
        mListView.addFooterView(mListViewFooter);
        mListView.setAdapter(mAdapter);


        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView listView, int scrollState) {
                // getCount includes the header and footer, so the last visible position is the
                // footer row. Paging starts only when scrolling settles there and the count is
                // above 19. canLoad is cleared first so further idle events cannot start a second
                // request while one is pending.
                if (listView.getLastVisiblePosition() == (listView.getCount() - 1) && listView.getCount() > 19&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (canLoad) {
                        canLoad = false;
                        if(mList.size()>0) {
                            // The next page is requested from the messageId of the last entry in
                            // mList.
                            loadData(mList.get(mList.size() - 1).messageId);
                        }
                        mListViewFooter.setVisibility(View.VISIBLE);
                    }
                } else {
                    mListViewFooter.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        if(TextUtils.isEmpty(mName)){
            // The title and subtitle append the schedule_notice string only when the name does not
            // already end with it, so the suffix never appears twice.
            mName=getString(R.string.work_default_title);
        }
        mEmptyView.setTitle(getString(com.belrebex.hwm.R.string.app_empty_title)+mName+(mName.endsWith(getString(com.belrebex.hwm.R.string.schedule_notice))?"":getString(com.belrebex.hwm.R.string.schedule_notice)));
        mEmptyView.setSubTitle(getString(com.belrebex.hwm.R.string.app_empty_sub_title)+mName+(mName.endsWith(getString(com.belrebex.hwm.R.string.schedule_notice))?"":getString(com.belrebex.hwm.R.string.schedule_notice)));
        // A msgId of 0 marks the first load: local data followed by the first network page.
        loadData(0);
        return view;
    }

    /**
     * Builds the list of cids to request and loads one page. With msgId 0 it concatenates the
     * local message box and the first network page, and each emitted list reaches handleResult
     * with isLoadLocal true. Any other msgId fetches only the network page after that id, with
     * isLoadLocal false.
     */
    private void loadData(long msgId){
        // conversation ids whose messages are shown in this box
        ArrayList<String> cids=new ArrayList<>();
        // TYPE_ALL and TYPE_OTHER request fixed cid sets, with TYPE_OTHER adding six ids to the
        // five of TYPE_ALL; any other type requests only mCid.
        if(mType==TYPE_ALL){
            cids.add(String.valueOf(20000));
            cids.add(String.valueOf(12000));
            cids.add(String.valueOf(19999));
            cids.add(String.valueOf(11101));
            cids.add(String.valueOf(10104));
        }else if(mType==TYPE_OTHER){
            cids.add(String.valueOf(20000));
            cids.add(String.valueOf(12000));
            cids.add(String.valueOf(19999));
            cids.add(String.valueOf(11101));
            cids.add(String.valueOf(10104));
            cids.add("10102");
            cids.add("10100");
            cids.add("10109");
            cids.add("10107");
            cids.add("10115");
            cids.add("10103");
        }else {
            cids.add(mCid);
        }

        // An empty mCid loads nothing and drops the footer, so paging can never start.
        if(!TextUtils.isEmpty(mCid)) {
            IConversationManager conversationManager = ServiceManager.getInstance().getConversationManager();
            if (msgId == 0) {
                // Each subscription is added to mCompositeSubscription so that pending loads can
                // be disposed together.
                mCompositeSubscription.add(Observable.concat(conversationManager.loadMsgbox(mCid),conversationManager.loadMsgboxFromNet(cids, 0)).compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<List<MessageVo>>() {
                    @Override
                    public void onNext(List<MessageVo> list) {
                        handleResult(list,true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleEmpty();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
            }else{
                mCompositeSubscription.add(ServiceManager.getInstance().getConversationManager().loadMsgboxFromNet(cids, msgId).compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<List<MessageVo>>() {
                    @Override
                    public void onNext(List<MessageVo> list) {
                        handleResult(list,false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Re-arms paging after a failed page, so the next idle scroll to the end
                        // retries from the same msgId.
                        canLoad = true;
                        handleEmpty();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
            }
        }else{
            mListView.removeFooterView(mListViewFooter);
        }
    }

    /**
     * Merges a loaded page into mList. In TYPE_CHAT an empty local result is ignored entirely, so
     * it neither removes the footer nor shows the empty view before the network page arrives. When
     * mList already has items, local results are de-duplicated with contains and then re-sorted;
     * network pages are simply appended.
     */
    private void handleResult(List<MessageVo> list,boolean isLoadLocal){
        if(mType==TYPE_CHAT&&isLoadLocal&&CollectionsUtil.isEmpty(list)){
            return;
        }

        if (list != null && list.size()>0) {
            if(isLoadLocal){
                if(mList.size()>0) {
                    for(MessageVo m:list){
                        if(!mList.contains(m)) {
                            mList.add(m);
                        }
                    }

                    Collections.sort(mList);
                    Collections.reverse(mList);
                }else{
                    mList.addAll(list);
                }

            }else{
                mList.addAll(list);

            }
            mAdapter.notifyDataSetChanged();
        }

        // A page of 20 or more items means more may follow, so paging is re-armed; a shorter page
        // or a null result removes the footer. For example, 20 items set canLoad and 19 remove the
        // footer.
        if(list!=null&&list.size()>=20) {
            canLoad = true;
        }else{
            mListView.removeFooterView(mListViewFooter);
        }

        handleEmpty();
    }

    /**
     * Shows the list when mList has items and the empty view otherwise.
     */
    private void handleEmpty(){
        if(mListView==null){
            return;
        }
        if(mList.size()>0){
            mListView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }else {
            mListView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }


    private Unbinder bind;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind is null when onCreateView never ran, so this check keeps unbind from being reached
        // without a binding.
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * Starts false and is set only by a full page in handleResult or by a failed next-page load;
     * the scroll listener clears it each time it starts a load.
     */
    private boolean canLoad = false;
    View mListViewFooter;

    /**
     * Long-press handler given to the adapter. It reacts only to views tagged with a MessageVo,
     * and it returns true in every case so the long click is consumed.
     */
    private View.OnLongClickListener mOnLongListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if(v!=null&&v.getTag()!=null&&v.getTag()instanceof MessageVo){
                messageVo =(MessageVo)v.getTag();
                List<String> strings = new ArrayList<>();
                strings.add(getString(com.belrebex.hwm.R.string.delete));
                strings.add(getString(R.string.delete_more));
                final ListDialog dialog = new ListDialog(getActivity(), strings);
                dialog.setOnItemListener((AdapterView<?> parent, View view, int position, long id) -> {
                    dialog.dismiss();
                    String con = strings.get(position);
                    if (TextUtils.equals(con, getString(com.belrebex.hwm.R.string.delete))) {
                        // Without a live conversation, the message is deleted from the database
                        // and an EventReceiveMessage carrying deleteMid is posted, which the
                        // receive handler turns into a removal from mList when the cid matches
                        // this box; otherwise the conversation deletes it.
                        IConversation conversation=ServiceManager.getInstance().getConversationManager().getConversation(messageVo.cid);
                        if(conversation==null){
                            DatabaseManager.getInstance().getSingleMessageManager().delete(messageVo.messageId);
                            EventReceiveMessage eventReceiveMessage=new EventReceiveMessage();
                            eventReceiveMessage.isFlat = true;
                            eventReceiveMessage.deleteMid = messageVo.messageId;
                            eventReceiveMessage.cid = messageVo.cid;
                            EventBus.getDefault().post(eventReceiveMessage);
                        }else{
                            conversation.deleteMessage(messageVo.messageId);
                        }
                    } else if(TextUtils.equals(con, getString(R.string.delete_more))){
                        if (mAdapter != null) {
                            setIsSelect(true);
                        }
                    }
                });
                dialog.show();
            }

            return true;
        }
    };

    /**
     * Entering select mode clears earlier selections and preselects the long-pressed messageVo,
     * while leaving it just clears them. The host shows or hides its bottom bar to match, but only
     * when it is a SingleBoxActivity.
     */
    public void setIsSelect(boolean isSelect){
        if(mAdapter != null){
            mAdapter.resetSelectList();
            if(isSelect){
                mAdapter.addSelect(messageVo);
            }
            mAdapter.setIsselectMode(isSelect);
            if(getActivity() instanceof SingleBoxActivity){
                ((SingleBoxActivity) getActivity()).setBottomView(isSelect);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing without a selection. Otherwise it asks for confirmation, deletes the selection
     * through mConversation, removes the same items from mList and leaves select mode.
     */
    public void onDelete(){
        if(mAdapter != null){
            if(!CollectionsUtil.isEmpty(mAdapter.getSelectList())){

                CommonDialog commonDialog = new CommonDialog(getContext());
                commonDialog.setTitle(getString(com.belrebex.hwm.R.string.del_card));
                commonDialog.setCancelListener(new CommonDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        commonDialog.dismiss();
                    }
                });
                commonDialog.setConfirmListener(new CommonDialog.onConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ArrayList<MessageVo> messageVoArrayList = mAdapter.getSelectList();
                        if(messageVoArrayList != null && messageVoArrayList.size() > 0){
                            mConversation.deleteMessage(messageVoArrayList);
                            for (int i = 0; i < messageVoArrayList.size(); i++) {
                                // The removal relies on MessageVo equality, the same test that
                                // handleResult uses through contains.
                                mList.remove(messageVoArrayList.get(i));
                            }
                        }
                        mAdapter.resetSelectList();
                        mAdapter.notifyDataSetChanged();
                        setIsSelect(false);
                    }
                });

                commonDialog.show();
            }
        }
    }


    /**
     * Handed to the adapter in onCreateView, so it reaches the adapter only if it is assigned
     * before the view is created.
     */
    public ChatPresenter mChatPresenter;
}
