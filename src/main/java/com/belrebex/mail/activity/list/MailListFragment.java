/*
 * Shows one mail folder as a list inside MailListActivity, which does the actual fetching. The
 * fragment asks the activity for mail through getMails and loadLocalMails, and the activity
 * reports back through showListbefor, onLoading, onGetMsgCount, onLoadCompleted, showList and
 * onError. Messages are filtered by the type argument before they reach MailListAdapter. The
 * adapter's in-progress flag keeps pull-to-refresh and bottom-of-list paging from starting a fetch
 * while a load is running. Adapter callbacks and EventMail events are forwarded to the host
 * activity or applied to the adapter, and the adapter and list exist only after onCreateView.
 */
package com.belrebex.mail.activity.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.MessagingException;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.MBaseFragment;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.widget.dialog.CommonListDialog;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshBase;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshListView;
import com.belrebex.base.eventbus.EventMail;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.Jsons;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MessageReference;
import com.belrebex.mail.activity.detail.MailDetailActivity;
import com.belrebex.mail.activity.detail.MailSearchActivity;
import com.belrebex.mail.activity.detail.MailWriteActivity;
import com.belrebex.mail.activity.detail.adapter.MailListAdapter;
import com.belrebex.mail.helper.MailUtils;
import com.belrebex.mail.store.LocalMessage;
import com.belrebex.mail.vo.ScheduleAttach;
import com.belrebex.router.service.MailService;
import com.belrebex.router.service.NavigatorService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MailListFragment extends MBaseFragment implements MailListAdapter.MoreAction, AppBaseActivity.OnActivityResultListener {
    /**
     * Returns the live field, which showList replaces with a new list and onLoading appends to, so
     * callers see whichever list is current.
     */
    public List<LocalMessage> getLocalMessageList() {
        return localMessageList;
    }

    public int getType() {
        return type;
    }
    /**
     * Holds the messages left after the type filter, sorted or replaced as results arrive; the
     * adapter is handed this same list.
     */
    private List<LocalMessage> localMessageList = new ArrayList();
    private Account mAccount;
    private String folderName;
    private int type;
    private ListView mList;
    private MailListAdapter adapter;
    /**
     * Used only to post the delayed stop of the refresh header in getMails.
     */
    private Handler handler = new Handler();
    /**
     * A pull while the adapter reports a load in progress only shows a toast, so paging and
     * refresh never fetch at the same time.
     */
    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (adapter.getInProgres()) {//正在加载中
                toast(R.string.mail_loading);
            } else {
                getMails(false);
            }
        }
    };
    /**
     * Threshold for showToTopBtn: the top and search buttons appear once the first visible row
     * index is above 0.
     */
    public static final int FIRSTVISIBLEITEM = 0;

    /**
     * Delegates the fetch to the host activity, which must be a MailListActivity for the cast to
     * work. After 2000 ms it closes the refresh header if it is still spinning, so the indicator
     * stops even if neither showList nor onError arrives.
     */
    private void getMails(boolean needCheck) {
        ((MailListActivity) getActivity()).getMails(needCheck);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshList != null && refreshList.isRefreshing()) {
                    refreshList.onRefreshComplete(false, true);
                }
            }
        }, 2000);
    }

    /**
     * onCreate reads these keys back; the Integer and String values stored with putSerializable
     * are read with getInt and getString, which cast the stored object.
     */
    public static MailListFragment newInstance(Account account, String folderName,
                                               int type) {
        MailListFragment fragment = new MailListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        bundle.putSerializable("Account", account);
        bundle.putSerializable("folderName", folderName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set by the binding in onCreateView and cleared when unbinder.unbind runs in onDestroy.
     */
    @BindView(R.id.msg_list)
    PullToRefreshListView refreshList;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * Must run after binding, since it configures refreshList, and before the adapter is set,
     * since it assigns mList.
     */
    private void initPullHeader() {
        refreshList.setShowIndicator(false);
        refreshList.setDisableScrollingWhileRefreshing(false);
        refreshList.setNeedAutoSetSelection(false);
        refreshList.setOnRefreshListener(refreshListener);
        refreshList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Paging starts only when scrolling has settled, the last row is the last item,
                // and no load is running.
                if (scrollState == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1 && !adapter.getInProgres()) {//滑到最后且没在loading状态
                    if (refreshList.isRefreshing()) {
                        toast(R.string.mail_loading);
                    } else {
                        // Asks for 20 more rows than are currently shown, e.g. 40 rows gives a
                        // requested size of 60. The in-progress flag is set before fetching so
                        // that more idle stops at the bottom are ignored until onLoadCompleted,
                        // showList or event 13 clears it.
                        mAccount.setCurrentSize(adapter.getCount() + 20);
                        adapter.setInProgres(true);
                        getMails(false);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // The second onScroll argument is the first visible item index.
                showToTopBtn(i);
            }
        });
        setRefreshStatus();

        mList = refreshList.getRefreshableView();
    }

    /**
     * Pull-to-refresh is enabled only for type 1 lists whose folder name differs from the
     * mail_flag_box string; every other type disables it. setEditMode also calls this to restore
     * the state after editing, and the null check covers calls made while no view is bound.
     */
    private void setRefreshStatus() {
        if (refreshList == null) {
            return;
        }
        if (type == 1) {
            if (getString(R.string.mail_flag_box).equals(folderName)) {
                refreshList.setPullToRefreshEnabled(false);
            } else {
                refreshList.setPullToRefreshEnabled(true);
            }
        } else {
            refreshList.setPullToRefreshEnabled(false);
        }
    }

    //-----------------fragment的生命周期-----------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: null account and folder, and type 0.
        if (getArguments() == null) {
            return;
        }
        if (getArguments().getSerializable("Account") != null) {
            mAccount = (Account) getArguments().getSerializable("Account");
        }
        folderName = getArguments().getString("folderName");
        // -1 when the key is absent.
        type = getArguments().getInt("type", -1);
    }

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mMailListView = inflater.inflate(R.layout.mail_list_fragment,
                container, false);
        // Binding must come first because initPullHeader uses refreshList.
        unbinder = ButterKnife.bind(this, mMailListView);
        initPullHeader();
        // Starts with no data; rows arrive through showList or onLoading. The fragment is the
        // adapter's MoreAction callback.
        adapter = new MailListAdapter(getActivity(), null, this, mAccount,
                folderName, type);
        mList.setAdapter(adapter);

        // Runs after the adapter exists because it configures it.
        setViewByFolderName(folderName);
        return mMailListView;
    }

    public void toTop() {
        mList.smoothScrollToPositionFromTop(0, 0, 200);
    }

    @Override
    public void goSearch() {
        DataClick.onEvent(EventConstant.email_listpage_searchbutton_click);
        MailSearchActivity.startActivity(this, mAccount, folderName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts: 1001 reloads local mail, and 10000 removes the row whose uid
        // comes back in the "uid" extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                ((MailListActivity) getActivity()).loadLocalMails();
            } else if (requestCode == 10000 && adapter != null) {
                String uid = data.getStringExtra("uid");
                adapter.rmData(uid);
            }
        }
    }

    /**
     * Drafts and Outbox, compared case-insensitively, turn off the adapter's mark-all-read option.
     */
    private void setViewByFolderName(String folderName) {
        if (folderName.toLowerCase().equals("drafts")
                || folderName
                .toLowerCase()
                .equals("Outbox"
                        .toLowerCase())) {
            adapter.setCanSetAllRead(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls refreshList and emptyView, which the null-checked methods then skip.
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    //-----------------adapter 操作----------------------
    private CommonListDialog dialog = null;

    /**
     * The argument says whether everything is selected now: true clears the selection and false
     * selects all, so repeated calls toggle.
     */
    public void select(boolean allSelected) {
        if (adapter == null) {
            return;
        }
        if (allSelected) {
            adapter.cancelSelected();
        } else {
            adapter.selectedAll();
        }
    }

    /**
     * Entering edit mode disables pull-to-refresh so a pull cannot refetch while rows are being
     * selected, and leaving it restores the per-folder state. The to-top button is then
     * re-evaluated because showToTopBtn hides it in edit mode.
     */
    public void setEditMode(boolean isEdit, LocalMessage message) {
        if (adapter == null) {
            return;
        }
        if (isEdit) {
            adapter.setEditMode(true, message);
            refreshList.setPullToRefreshEnabled(false);
        } else {
            adapter.setEditMode(false);
            setRefreshStatus();
        }
        showToTopBtn(mList.getFirstVisiblePosition());
    }

    public boolean isEditMode() {
        if (adapter == null) {
            return false;
        }
        return adapter.isEditMode();
    }

    @SuppressWarnings("rawtypes")
    private List getMsgByType(List<LocalMessage> localMessages, int type) {
        List list = new ArrayList();
        if (localMessages == null) {
            return list;
        }
        for (int i = 0; i < localMessages.size(); i++) {
            LocalMessage localMessage = localMessages.get(i);
            if (type == 2) {// 未读邮件
                if (folderName.toLowerCase().equals("drafts")) {
                    continue;
                }
                if (!localMessage.isSet(Flag.SEEN)) {
                    list.add(localMessage);
                }
            } else if (type == 3) {// 有附件的邮件
                if (localMessage.hasAttachments()) {
                    list.add(localMessage);
                }
            } else if (type == 1) {// 星标邮件
                list.add(localMessage);
            } else {
                list.add(localMessage);
            }
        }
        return list;
    }

    /**
     * Called before a load: marks it in progress, and passing true keeps the empty placeholder
     * hidden while the list is still empty.
     */
    public void showListbefor() {
        if (adapter != null) {
            adapter.setInProgres(true);
        }
        setEmptyView(true);
    }

    /**
     * Compares the shown rows with the total. For example, 20 shown of 20 means no more to load,
     * and 20 of 35 means more are available.
     */
    public void onGetMsgCount(int count) {
        if (adapter == null) {
            return;
        }
        if (adapter.getCount() == count) {
            adapter.setHaveLoadMore(false);
        } else {
            adapter.setHaveLoadMore(true);
        }
    }

    /**
     * Each streamed message is appended and the whole list is re-sorted by time. The type filter
     * is applied here too, as in showList.
     */
    public void onLoading(LocalMessage localMessage) {
        // Wrapping the single message reuses the type filter, so a message filtered out adds
        // nothing. Re-sorting on each arrival keeps the order by time while messages stream in.
        localMessageList.addAll(getMsgByType(Collections.singletonList(localMessage), type));
        MailUtils.sortMsgByTime(localMessageList);
        if (adapter != null) {
            adapter.setData(localMessageList);
        }
        setEmptyView(false);
    }

    /**
     * Clears the flag that blocks paging and pull-to-refresh.
     */
    public void onLoadCompleted() {
        if (adapter != null) {
            adapter.setInProgres(false);
        }
    }

    /**
     * Replaces the list instead of merging it, asks the app's MailService to update conversations,
     * closes the refresh header, and clears the in-progress flag before handing the data to the
     * adapter.
     */
    public void showList(List<LocalMessage> localMessages) {
        localMessageList = getMsgByType(localMessages, type);
        MailService mailService = Router.getService(MailService.class, "app");
        mailService.updateMailConversation();
        if (refreshList != null) {
            refreshList.onRefreshComplete(false, true);
        }

        if (adapter != null) {
            adapter.setInProgres(false);
            adapter.setData(localMessageList);
        }
        setEmptyView(false);
    }

    public void onDelMsg(List<LocalMessage> localMessages) {
        if (adapter != null) {
            adapter.rmData(localMessages);
        }
    }

    /**
     * With rows present the placeholder is always hidden. With no rows, true keeps it hidden
     * because a load is pending, and false shows it.
     */
    public void setEmptyView(boolean refresh) {
        if (emptyView == null) {
            return;
        }
        if (adapter != null && adapter.getCount() != 0) {// 适配器不为空并且有数据
            emptyView.setVisibility(View.GONE);
        } else {
            if (refresh) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Needs the adapter, so only call after onCreateView. Both buttons show only outside edit mode
     * and once scrolled past the first row.
     */
    private void showToTopBtn(int firstVisibleItem) {
        if (!adapter.isEditMode() && firstVisibleItem > FIRSTVISIBLEITEM) {
            ((MailListActivity) getActivity()).showToTopBtn(true);
            ((MailListActivity) getActivity()).showSearchBtn(true);
        } else {
            ((MailListActivity) getActivity()).showToTopBtn(false);
            ((MailListActivity) getActivity()).showSearchBtn(false);
        }
    }

    /**
     * Asks the host activity for the opposite of the adapter's current edit state, with no message
     * to preselect.
     */
    @Override
    public void onEditModeChange() {
        ((MailListActivity) getActivity()).setEditMode(!adapter.isEditMode(), null);
    }

    @Override
    public void onMarkAllAsRead() {
        DataClick.onEvent(EventConstant.email_listpage_readallbutton_click);
        ((MailListActivity) getActivity()).setAllRead();
    }

    @Override
    public void onClick(LocalMessage localMessage) {
        // Drafts open in the editor through a MessageReference marked DRAFT. Other folders open
        // the detail screen with the uids of every message in the current list.
        if (folderName.equals(mAccount.getDraftsFolderName())) {
            MailWriteActivity.startActionEditDraft(getActivity(), mAccount, new MessageReference(mAccount.getUuid(), mAccount.getDraftsFolderName(), localMessage.getUid(), Flag.DRAFT));
        } else {
            MailDetailActivity.startActivity(getActivity(), mAccount, localMessage.getUid(), localMessage.getFolder().getName(), MailUtils.getMsgUids(localMessageList));
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onLongClick(LocalMessage localMessage, View... v) {
        ((MailListActivity) getActivity()).setEditMode(!adapter.isEditMode(), localMessage);
    }

    @Override
    public void onitemClickChange(HashMap<String, LocalMessage> isSelected) {
        ((MailListActivity) getActivity()).onitemClickChange(isSelected);
    }

    /**
     * True when the number of selected entries equals the row count, so an empty list with nothing
     * selected also counts as all selected.
     */
    public boolean isSelectAll() {
        if (adapter == null) {
            return false;
        }
        HashMap<String, LocalMessage> isSelected = adapter.getIsSelected();
        if (adapter.getCount() == isSelected.size()) {
            return true;
        }
        return false;
    }

    /**
     * Menu items depend on MailUtils.getFolderType. Types 5 and 6 get only delete, types 3 and 4
     * get permanent delete plus read and star toggles, and all others get create-task, read, star
     * and delete. The toggle labels reflect the current flags, e.g. an unseen message offers
     * mark-as-read.
     */
    private void longClickShow(final LocalMessage localMessage, final View... v) {
        int folderType = MailUtils.getFolderType(folderName);
        String[] strings = null;
        if (folderType == 6) {
            strings = new String[]{getString(R.string.mail_menu_del)};
        } else if (folderType == 5) {
            strings = new String[]{getString(R.string.mail_menu_del)};
        } else if (folderType == 3
                || folderType == 4) {
            strings = new String[]{getString(R.string.mail_menu_real_del),
                    getString(!localMessage.isSet(Flag.SEEN) ? R.string.mail_menu_read
                            : R.string.mail_menu_unread),
                    getString(!localMessage.isSet(Flag.FLAGGED) ? R.string.mail_menu_flag
                            : R.string.mail_menu_cancle_flag)};
        } else {
            strings = new String[]{getString(R.string.mail_menu_create_task),
                    getString(!localMessage.isSet(Flag.SEEN) ? R.string.mail_menu_read
                            : R.string.mail_menu_unread),
                    getString(!localMessage.isSet(Flag.FLAGGED) ? R.string.mail_menu_flag
                            : R.string.mail_menu_cancle_flag),
                    getString(R.string.mail_menu_del),};
        }
        // Network state is checked once, when the menu is built, not at tap time.
        final boolean isNetwork = NetworkUtils.isNetworkAvailable(getActivity());
        dialog = new CommonListDialog(getActivity(), strings, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The action is chosen by comparing the tapped label with the resource strings, so
                // those labels must stay distinct.
                String str = (String) parent.getAdapter().getItem(position);
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                if (str.equals(getString(R.string.mail_menu_del))
                        || str.equals(getString(R.string.mail_menu_real_del))) {

                    List<LocalMessage> messages = new ArrayList<LocalMessage>();
                    messages.add(localMessage);
                    ((MailListActivity) getActivity()).delMessages(messages);

                } else if (str.equals(getString(R.string.mail_menu_read))
                        || str.equals(getString(R.string.mail_menu_unread))) {// 修改阅读状态
                    // Read-state changes need the network; without it the menu closes after a
                    // toast.
                    if (!isNetwork) {
                        toast(R.string.mail_net_work_error);
                        dialog.dismiss();
                        return;
                    }
                    boolean isRead = localMessage
                            .isSet(Flag.SEEN);
                    if (!isRead) {// 未读则标记为已读
                        // v[0] is the unread marker: it is hidden when marking read and shown when
                        // marking unread. Callers pass it first.
                        v[0].setVisibility(View.GONE);
                        ((MailListActivity) getActivity()).setReadOnView(localMessage);
                    } else {
                        v[0].setVisibility(View.VISIBLE);
                        ((MailListActivity) getActivity()).setUnReadOnView(localMessage);
                    }
                    adapter.notifyDataSetChanged();

                } else if (str.equals(getString(R.string.mail_menu_flag))
                        || str.equals(getString(R.string.mail_menu_cancle_flag))) {
                    if (!isNetwork) {
                        toast(R.string.mail_net_work_error);
                        dialog.dismiss();
                        return;
                    }
                    // v[1] must be a TextView whose right drawable shows the star, cleared or set
                    // here before the activity changes the flag.
                    if (localMessage.isSet(Flag.FLAGGED)) {
                        ((TextView) v[1]).setCompoundDrawablesWithIntrinsicBounds(
                                null, null, null, null);
                    } else {
                        DataClick.onEvent(EventConstant.email_listpage_markstarbutton_click);
                        Drawable drawable_collect = getResources()
                                .getDrawable(R.drawable.list_star);
                        ((TextView) v[1]).setCompoundDrawablesWithIntrinsicBounds(
                                null, null, drawable_collect, null);
                    }
                    // Both branches pass FLAGGED to the activity; only the star icon drawn here
                    // differs.
                    setFlag(localMessage, Flag.FLAGGED);
                    adapter.notifyDataSetChanged();

                } else if (str.equals(getString(R.string.mail_menu_create_task))) {// 创建待办
                    DataClick.onEvent(EventConstant.email_listpage_newschedulebutton_click);
                    // The new to-do gets the subject, the account email, the uid and the folder,
                    // serialized as JSON for NavigatorService.
                    ScheduleAttach scheduleAttach = new ScheduleAttach(localMessage.getSubject(),
                            localMessage.getAccount().getEmail(), localMessage.getUid(), folderName);
                    NavigatorService service = Router.getService(NavigatorService.class, "app");
                    service.navigateToCreateMemo(getActivity(), localMessage.getSubject(), Jsons.toJson(scheduleAttach));
                }
                dialog.dismiss();
            }
        });

        // Shows the dialog only if it is not already showing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void setFlag(LocalMessage message, Flag flag) {
        ((MailListActivity) getActivity()).setFlag(message, flag);
    }

    public void onEventMainThread(EventMail eventMail) {
        // Event codes: 4, 7 and 6 act mainly on a drafts folder; 11 reloads any folder except
        // drafts; 1 and 15 set the uid's read state; and 12 applies the event's flag state.
        switch (eventMail.type) {
            case 13://加载完成
                ((MailListActivity) getActivity()).loadLocalMails();
                adapter.setInProgres(false);
                break;
            case 4:
                if (folderName.equals(mAccount.getDraftsFolderName())) {
                    // Removes the row and destroys the stored message.
                    rmData(eventMail.uid);
                } else {
                    // Outside drafts, event 4 only redraws the rows.
                    adapter.notifyDataSetChanged();
                }
                break;
            case 7:
                if (folderName.equals(mAccount.getDraftsFolderName())) {
                    rmData(eventMail.uid);
                } else {
                    ((MailListActivity) getActivity()).loadLocalMails();
                }
                break;
            case 11:
                if (!folderName.equals(mAccount.getDraftsFolderName())) {
                    ((MailListActivity) getActivity()).loadLocalMails();
                }
                break;
            case 6:
                if (folderName.equals(mAccount.getDraftsFolderName())) {
                    ((MailListActivity) getActivity()).loadLocalMails();
                }
                break;
            case 1:
                adapter.setRead(eventMail.uid, false);
                break;
            case 15:
                adapter.setRead(eventMail.uid, true);
                break;
            case 12:
                adapter.setFlag(eventMail.uid, eventMail.isFlagged);
                break;
            case 14://刷新邮件
                ((MailListActivity) getActivity()).loadLocalMails();
                adapter.setHaveLoadMore(true);//刷新默认有更多了
                // Marks a load in progress so paging waits for the reload to finish.
                adapter.setInProgres(true);
                break;
            default:
                break;
        }
    }

    /**
     * When the adapter returns the removed message, it is also destroyed locally; a
     * MessagingException is printed and ignored.
     */
    private void rmData(String uid) {
        LocalMessage localMessage = adapter.rmData(uid);
        if (localMessage != null) {
            try {
                localMessage.destroy();
            } catch (MessagingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only closes the refresh header; the in-progress flag stays as it was.
     */
    public void onError() {
        if (refreshList != null && refreshList.isRefreshing()) {
            refreshList.onRefreshComplete(false, true);
        }
    }

    public boolean haveUnRead() {
        if (adapter != null) {
            return adapter.haveUnRead();
        }
        return false;
    }

    public void setAllRead() {
        if (adapter != null) {
            adapter.setAllRead();
        }
    }
}
