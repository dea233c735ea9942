/*
 * Shows a pageable list of MessageVo rows for one conversation id, filtered by the type passed to
 * getInstance, and keeps it current through two EventBus events: EventMessageBox adds rows and
 * EventReceiveMessage updates or deletes them. onCreateView binds the views, builds a
 * MessageAdapter over the shared mList and loads the first page. Scrolling to the bottom loads
 * further pages keyed by the last row's sendTime, gated by canLoad. An edit mode makes rows
 * selectable for select-all and batch deletion, and a long press offers deletion of a single row;
 * deletions go to the row's IConversation or, when there is none, straight to the database plus an
 * EventReceiveMessage.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventMessageBox;
import com.belrebex.core.eventbus.EventReceiveMessage;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.data.IConversationManager;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.presenter.ChatPresenter;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageBoxBaasFragment extends BaseFragment {

    @BindView(R.id.empty)
    StandardEmptyView mEmptyView;
    @BindView(R.id.listview)
    ListView mListView;
    /**
     * Conversation id from the arguments. When it is empty, loadData removes the footer instead of
     * querying; modes 0 and TYPE_CHAT match incoming events against it.
     */
    private String mCid;
    private String mName;
    /**
     * One of TYPE_ALL, TYPE_OTHER or TYPE_CHAT, or 0 when there are no arguments; events are
     * filtered for 0 the same way as for TYPE_CHAT.
     */
    private int mType;
    private MessageAdapter mAdapter;
    /**
     * Backing list shared with MessageAdapter, so every change here is followed by
     * notifyDataSetChanged. Single new messages go to index 0, paged results are appended, and
     * sorts leave it in the reverse of MessageVo's natural order.
     */
    private List<MessageVo> mList = new ArrayList<>();
    View mListViewFooter;
    /**
     * Gate for the scroll-triggered page load. It is cleared when a request starts, so repeated
     * idle stops at the bottom don't start another request, and it is set again when a page of 20
     * or more arrives or a page request fails.
     */
    private boolean canLoad = false;
    /**
     * Public and handed to the adapter in onCreateView, so it must be assigned before the view is
     * created for the adapter to receive it.
     */
    public ChatPresenter mChatPresenter;
    private Unbinder bind;
    @BindView(R.id.list_layout)
    View listLayout;
    @BindView(R.id.edit_layout)
    View editLayout;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.btn_delete)
    View btnDelete;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;

    /**
     * True while rows can be selected for batch deletion; setEditView turns this flag into adapter
     * and toolbar state.
     */
    boolean editMode = false;

    /**
     * Values of the type argument; they decide which incoming messages the event handlers accept.
     */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_OTHER = 2;
    public static final int TYPE_CHAT = 3;

    public static MessageBoxBaasFragment getInstance(String cid, int type) {
        MessageBoxBaasFragment fragment = new MessageBoxBaasFragment();
        Bundle args = new Bundle();
        args.putString("cid", cid);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCid = getArguments().getString("cid");
            mType = getArguments().getInt("type");
            mName = getArguments().getString("name");
        }
        // Registration lasts from onCreate to onDestroy, longer than the bound views, so
        // handleEmpty and onSelectChange tolerate unbound fields.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Deletions of several mids apply whatever the type; otherwise a message is updated or deleted
     * only if its cid matches this fragment's filter. Each handled case returns early, so the list
     * is refreshed and the empty view updated only when nothing matched; a single deletion updates
     * the empty view itself.
     */
    public void onEventMainThread(EventReceiveMessage data) {
        // Events without a cid skip all list work and only refresh the empty view.
        if (!TextUtils.isEmpty(data.cid)) {
            // Batch deletions are applied whatever mType is and do not return, so they also reach
            // the notify and handleEmpty below.
            if (CollectionsUtil.isNotEmpty(data.deleteMids)) {
                deleteMsgs(data.deleteMids);
            } else if (mType == 0 || mType == TYPE_CHAT) {
                if (mCid.equals(data.cid)) {
                    if (data.messageVo != null) {
                        handleMessageVo(data.messageVo);
                        return;
                    }
                    if (data.deleteMid != 0) {
                        deleteMsg(data.deleteMid);
                        return;
                    }
                }
            } else if (AppCommonUtils.isMessageBoxCid(data.cid)) {
                if (mType == TYPE_ALL) {
                    if (data.messageVo != null) {
                        handleMessageVo(data.messageVo);
                        return;
                    }
                    if (data.deleteMid != 0) {
                        deleteMsg(data.deleteMid);
                        return;
                    }
                } else if (mType == TYPE_OTHER) {
                    if (!AppCommonUtils.isMessageBoxNative(data.cid)) {
                        if (data.messageVo != null) {
                            handleMessageVo(data.messageVo);
                            return;
                        }
                        if (data.deleteMid != 0) {
                            deleteMsg(data.deleteMid);
                            return;
                        }
                    }
                }
            }
            // Reached after a batch deletion, or when no update or single deletion was applied.
            mAdapter.notifyDataSetChanged();
        }
        handleEmpty();
    }

    /**
     * Removes at most the first row with this id; breaking right after remove keeps the for-each
     * iterator from advancing over a changed list. If the id is absent nothing is notified, but
     * the empty view is still rechecked.
     */
    private void deleteMsg(long mid) {

        for (MessageVo vo : mList) {
            if (vo.messageId == mid) {
                mList.remove(vo);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
        handleEmpty();
    }

    private void deleteMsgs(List<Long> mids) {
        // Walks backward so removing index i doesn't shift rows still to be checked: ids [5,7,9]
        // with mids [7,9] remove 9 at i=2 and 7 at i=1, leaving [5].
        for (int i = mList.size() - 1; i >= 0; i--) {
            MessageVo msg = mList.get(i);
            if (mids.contains(msg.messageId)) {
                mList.remove(i);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adds rows and never updates existing ones. A single messageVo goes to the top without
     * sorting, while matching entries of data.list are appended and then the whole list is
     * re-sorted. Acceptance by mType follows the EventReceiveMessage handler, and any other mType
     * adds nothing.
     */
    public void onEventMainThread(EventMessageBox data) {

        boolean isUpdate = false;
        boolean isSort = false;
        switch (mType) {
            case TYPE_ALL:
                if (data.messageVo != null) {
                    if (AppCommonUtils.isMessageBoxCid(data.messageVo.cid)) {
                        mList.add(0, data.messageVo);
                        isUpdate = true;
                    }
                }
                if (data.list != null) {
                    for (MessageVo vo : data.list) {
                        if (AppCommonUtils.isMessageBoxCid(vo.cid)) {
                            mList.add(vo);
                            isUpdate = true;
                            isSort = true;
                        }
                    }
                }
                break;
            case TYPE_OTHER:
                if (data.messageVo != null) {
                    if (AppCommonUtils.isMessageBoxCid(data.messageVo.cid)) {
                        if (!AppCommonUtils.isMessageBoxNative(data.messageVo.cid)) {
                            mList.add(0, data.messageVo);
                            isUpdate = true;
                        }
                    }
                }
                if (data.list != null) {
                    for (MessageVo vo : data.list) {
                        if (AppCommonUtils.isMessageBoxCid(vo.cid)) {
                            if (!AppCommonUtils.isMessageBoxNative(vo.cid)) {
                                mList.add(vo);
                                isUpdate = true;
                                isSort = true;
                            }
                        }
                    }
                }
                break;
            case 0:
            case TYPE_CHAT:
                if (data.messageVo != null) {
                    if (mCid.equals(data.messageVo.cid)) {
                        mList.add(0, data.messageVo);
                        isUpdate = true;
                    }
                }
                if (data.list != null) {
                    for (MessageVo vo : data.list) {
                        if (mCid.equals(vo.cid)) {
                            mList.add(vo);
                            isUpdate = true;
                            isSort = true;
                        }
                    }
                }
                break;
        }

        if (isSort) {
            Collections.sort(mList);
            Collections.reverse(mList);
        }

        if (isUpdate) {
            mAdapter.notifyDataSetChanged();
        }
        handleEmpty();
    }

    /**
     * Replaces the row with the same messageId in place, keeping its position; an id that is not
     * already listed is ignored, so an update never adds a row.
     */
    private void handleMessageVo(MessageVo vo) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).messageId == vo.messageId) {
                mList.set(i, vo);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields here. They are null before this and after
        // onDestroyView unbinds, which is why the view helpers check for null.
        View view = inflater.inflate(R.layout.fragment_messagebox_baas, container, false);
        bind = ButterKnife.bind(this, view);
        // The adapter receives a mode value of 0 only for TYPE_CHAT and 1 for every other type,
        // including 0.
        mAdapter = new MessageAdapter(getActivity(), mList, mOnLongListener, mType == TYPE_CHAT ? 0 : 1, mChatPresenter, true);
        // Selection changes inside the adapter refresh the select-all icon.
        mAdapter.setSelectChangeListener(() -> onSelectChange());
        mListViewFooter = LayoutInflater.from(getActivity()).inflate(R.layout.listview_load_more, null, false);
        // The footer is added before setAdapter, as older ListView versions require.
        mListView.addFooterView(mListViewFooter);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // getCount includes the footer row, so with 20 messages the count is 21 and the footer
            // itself at position 20 must be the last visible one; the count > 19 check keeps short
            // lists from paging.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //不管有没有滚动条，滚动到底部也要加载更多
                if (view.getLastVisiblePosition() == view.getCount() - 1 && view.getCount() > 19
                        && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (canLoad) {
                        canLoad = false;
                        if (mList.size() > 0) {
                            // The last row's sendTime is the paging cursor; loadData treats any
                            // nonzero value as a request for a later page.
                            loadData(mList.get(mList.size() - 1).sendTime);
                        }
                        mListViewFooter.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any other scroll state or position hides the footer again.
                    mListViewFooter.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        mEmptyView.setSubTitle("暂时没有消息");
        // A sendtime of 0 selects the first-page query.
        loadData(0);
        // Applies the current editMode, which setUserVisibleHint may already have reset before the
        // view existed.
        setEditView();
        return view;
    }

    /**
     * Leaving edit mode calls resetSelectList before switching off select mode, so the next edit
     * session starts with no selection.
     */
    private void setEditView() {
        if (editMode) {
            mAdapter.setIsselectMode(true);
            mAdapter.notifyDataSetChanged();
            tvEdit.setText("完成");
            onSelectChange();
            editLayout.setVisibility(View.VISIBLE);
        } else {
            mAdapter.resetSelectList();
            mAdapter.setIsselectMode(false);
            mAdapter.notifyDataSetChanged();
            tvEdit.setText("编辑");
            editLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The icon shows "selected" only when the selection is at least as large as mList, e.g. 3 of 3
     * rows; a null adapter, a null selection or a smaller count shows "unselected". Before
     * ButterKnife binding it returns early.
     */
    private void onSelectChange() {
        if (ivSelectAll == null) {
            return;
        }
        if (mAdapter != null) {
            if (mAdapter.getSelectList() != null) {
                if (mAdapter.getSelectList().size() < mList.size()) {
                    ivSelectAll.setImageResource(R.drawable.contacts_unselect);
                } else {
                    ivSelectAll.setImageResource(R.drawable.contacts_select);
                }
            } else {
                ivSelectAll.setImageResource(R.drawable.contacts_unselect);
            }
        } else {
            ivSelectAll.setImageResource(R.drawable.contacts_unselect);
        }
    }

    private void loadData(long sendtime) {
        // Without a cid nothing is queried and the footer is removed, so scrolling never pages.
        if (!TextUtils.isEmpty(mCid)) {
            IConversationManager conversationManager = ServiceManager.getInstance().getConversationManager();
            // First page: handleResult merges it with any rows that events have already added.
            // Nonzero cursors append pages instead.
            if (sendtime == 0) {
                mCompositeSubscription.add(
                        conversationManager.loadMsgbox(mCid)
                                .compose(TransformUtils.schedule())
                                .subscribeWith(new DisposableObserver<List<MessageVo>>() {

                                    @Override
                                    public void onNext(List<MessageVo> messageVos) {
                                        handleResult(messageVos, true);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed first load leaves canLoad false, so paging
                                        // stays off.
                                        handleEmpty();
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                }));

            } else {
                mCompositeSubscription.add(
                        conversationManager.loadMsgbox(mCid, sendtime)
                                .compose(TransformUtils.schedule())
                                .subscribeWith(new DisposableObserver<List<MessageVo>>() {

                                    @Override
                                    public void onNext(List<MessageVo> messageVos) {
                                        handleResult(messageVos, false);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Re-arms paging, so the next idle stop at the bottom
                                        // retries with the same cursor.
                                        canLoad = true;
                                        mListViewFooter.setVisibility(View.INVISIBLE);
                                        handleEmpty();
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                }));
            }
        } else
            mListView.removeFooterView(mListViewFooter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every visibility change, shown or hidden, drops edit mode. tvEdit is null until binding,
        // and onCreateView calls setEditView itself.
        editMode = false;
        if (tvEdit != null) {
            setEditView();
        }
    }

    /**
     * For TYPE_CHAT an empty first page returns early, leaving the footer and empty view as they
     * were. A non-empty first page adds only items not already contained and re-sorts when mList
     * already has rows; an empty mList or a later page simply appends the results as delivered.
     */
    private void handleResult(List<MessageVo> messageVos, boolean isFirst) {
        if (mType == TYPE_CHAT && isFirst) {
            if (CollectionsUtil.isEmpty(messageVos))
                return;
        }
        if (messageVos != null && messageVos.size() > 0) {
            if (isFirst) {
                if (mList.size() > 0) {
                    for (MessageVo vo : messageVos) {
                        if (!mList.contains(vo)) {
                            mList.add(vo);
                        }
                    }
                    Collections.sort(mList);
                    Collections.reverse(mList);
                } else {
                    mList.addAll(messageVos);
                }
            } else {
                mList.addAll(messageVos);
            }
            mAdapter.notifyDataSetChanged();
        }

        // A full page means more may exist: 20 results keep the footer and re-arm canLoad, while
        // 12 remove the footer, and nothing here adds it back.
        if (messageVos != null && messageVos.size() >= 20) {
            canLoad = true;
        } else if (mListView != null) {
            mListView.removeFooterView(mListViewFooter);
        }
        handleEmpty();
        onSelectChange();
    }

    /**
     * Shows the list layout when mList has rows and the empty view otherwise. It does nothing
     * while views are unbound, so results arriving after onDestroyView leave the views alone.
     */
    private void handleEmpty() {
        if (listLayout == null || mEmptyView == null) {
            return;
        }
        if (mList.size() > 0) {
            listLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            listLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
        }
    }

    private View.OnLongClickListener mOnLongListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Acts only outside edit mode and on rows tagged with a MessageVo. The listener
            // returns true in every case, so long presses are always consumed.
            if (!editMode && v != null && v.getTag() != null && v.getTag() instanceof MessageVo) {
                final MessageVo tag = (MessageVo) v.getTag();
                final List<String> list = new ArrayList<String>();
                list.add(getString(R.string.delete));

                final ListDialog dialog = new ListDialog(getActivity(), list);
                dialog.setOnItemListener((parent, view, position, id) -> {

                    dialog.dismiss();


                    // The dialog has a single delete entry, recognised by its label.
                    if (list.get(position).equals(getString(R.string.delete))) {

                        IConversation conversation = ServiceManager.getInstance().getConversationManager().getConversation(tag.cid);

                        // Without an IConversation the row is deleted from the database and an
                        // EventReceiveMessage with deleteMid is posted, which onEventMainThread
                        // handlers use to drop the row wherever their filter matches. Otherwise
                        // the deletion is left to conversation.deleteMessage.
                        if (conversation == null) {
                            DatabaseManager.getInstance().getSingleMessageManager().delete(tag.messageId);
                            EventReceiveMessage secondMessage = new EventReceiveMessage();
                            secondMessage.isFlat = true;
                            secondMessage.deleteMid = tag.messageId;
                            secondMessage.cid = tag.cid;
                            EventBus.getDefault().post(secondMessage);
                        } else {
                            conversation.deleteMessage(tag.messageId);
                        }
                    }
                });
                dialog.show();
                return true;
            }
            return true;
        }
    };

    /**
     * Groups the selected messages by IConversation in a HashMap so each conversation gets one
     * batch deleteMessage call. Selected messages without a conversation are deleted one at a time
     * through the database plus an event, as in the long-press path; mList itself is not changed
     * here.
     */
    private void deleteSelectedMsgs() {
        if (CollectionsUtil.isNotEmpty(mAdapter.getSelectList())) {
            Map<IConversation, List<MessageVo>> map = new HashMap<>();
            for (MessageVo msg
                    : mAdapter.getSelectList()) {
                IConversation conversation = ServiceManager.getInstance().getConversationManager().getConversation(msg.cid);
                if (conversation == null) {
                    DatabaseManager.getInstance().getSingleMessageManager().delete(msg.messageId);
                    EventReceiveMessage secondMessage = new EventReceiveMessage();
                    secondMessage.isFlat = true;
                    secondMessage.deleteMid = msg.messageId;
                    secondMessage.cid = msg.cid;
                    EventBus.getDefault().post(secondMessage);
                } else {
                    if (map.containsKey(conversation)) {
                        List<MessageVo> msgs = map.get(conversation);
                        msgs.add(msg);
                    } else {
                        List<MessageVo> msgs = new ArrayList<>();
                        msgs.add(msg);
                        map.put(conversation, msgs);
                    }
                }
            }

            if (CollectionsUtil.isNotEmpty(map)) {
                for (IConversation conversation : map.keySet()) {
                    List<MessageVo> msgs = map.get(conversation);
                    if (CollectionsUtil.isNotEmpty(msgs)) {
                        conversation.deleteMessage(msgs);
                    }

                }
            }
        }
    }

    @OnClick({R.id.btn_delete, R.id.ll_edit, R.id.tv_select_all, R.id.iv_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Acts only on a non-empty selection, then leaves edit mode.
            case R.id.btn_delete:
                if (CollectionsUtil.isNotEmpty(mAdapter.getSelectList())) {
                    deleteSelectedMsgs();
                    editMode = false;
                    mAdapter.resetSelectList();
                    setEditView();
                }
                break;
            case R.id.ll_edit:
                // Toggles edit mode and starts with an empty selection either way.
                editMode = !editMode;
                mAdapter.resetSelectList();
                setEditView();
                break;
            case R.id.tv_select_all:
                // Select-all toggle: a partial or null selection becomes every row of mList, and a
                // full one is cleared, e.g. 2 of 5 selected becomes 5, and 5 of 5 becomes 0.
                if (mAdapter.getSelectList() != null) {
                    if (mAdapter.getSelectList().size() < mList.size()) {
                        mAdapter.resetSelectList();
                        mAdapter.addSelect(mList);
                    } else {
                        mAdapter.resetSelectList();
                    }
                } else {
                    mAdapter.resetSelectList();
                    mAdapter.addSelect(mList);
                }
                onSelectChange();
                setEditView();
                break;
            case R.id.iv_select_all:
                // Same toggle as the tv_select_all label.
                if (mAdapter.getSelectList() != null) {
                    if (mAdapter.getSelectList().size() < mList.size()) {
                        mAdapter.resetSelectList();
                        mAdapter.addSelect(mList);
                    } else {
                        mAdapter.resetSelectList();
                    }
                } else {
                    mAdapter.resetSelectList();
                    mAdapter.addSelect(mList);
                }
                onSelectChange();
                setEditView();
            default:
                break;
        }
    }
}
