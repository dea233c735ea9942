/*
 * Shows a list of mail messages that MailManager.getFlagsMsgs returns, either across all accounts
 * or for one account passed in the intent, and acts on them. The list is loaded synchronously in
 * onCreate and handed to a MailListAdapter with load-more turned off. The adapter calls back into
 * this activity for clicks, long clicks, search, edit mode and mark-all-read. A long click opens a
 * menu whose entries depend on the folder type. Its actions (delete, read or unread, flag or
 * unflag, create task) update the adapter at once and do the mail work in tasks started with
 * submitTask. EventMail events and results from the edit screen keep the adapter in step with
 * changes made elsewhere.
 */
package com.belrebex.mail.activity.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.MessagingException;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.widget.dialog.CommonListDialog;
import com.belrebex.base.eventbus.EventMail;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.thread.task.Callback;
import com.belrebex.component.util.Jsons;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.detail.adapter.MailListAdapter;
import com.belrebex.mail.helper.MailUtils;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.store.LocalMessage;
import com.belrebex.mail.vo.ScheduleAttach;
import com.belrebex.router.service.NavigatorService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MailFlagListActivity extends MailBaseActivity implements AppBaseActivity.ProgressDialogCallBack, MailListAdapter.MoreAction, MailManager.Action {

    @BindView(R.id.title)
    TextView        title;
    @BindView(R.id.msg_list)
    ListView msg_list;
    @BindView(R.id.action_new_email)
    View actionNewEmail;
    @BindView(R.id.no_file)
    LinearLayout    noFileLayout;
    @BindView(R.id.loading)
    LinearLayout    loadingLayout;
    @BindView(R.id.topBar)
    RelativeLayout topBar;

    private MailManager mailManager;
    private MailListAdapter adapter;
    /**
     * The list given to the adapter in initView. The flag branch of the long-click menu and
     * request code 10000 in onActivityResult remove entries from it, and setEmptyView checks it
     * for null or empty.
     */
    private List<LocalMessage> localMessages;
    /**
     * Taken from the "FolderName" extra. It is used as the title, passed to the adapter, search
     * and edit screens, and given to MailUtils.getFolderType to choose the long-click menu.
     */
    private String folderName;

    /**
     * The menu dialog most recently built by longClickShow. Its item listener dismisses the dialog
     * through this field.
     */
    private CommonListDialog dialog = null;

    /**
     * Optional. A null account makes onCreate use the all-accounts query.
     */
    private Account mAccount;
    /**
     * With no account extra, onCreate reads a null mAccount and loads messages with the
     * no-argument getFlagsMsgs.
     */
    public static void startActivity(Context context, String name) {
        Intent intent = new Intent(context, MailFlagListActivity.class);
        intent.putExtra("FolderName", name);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Account account, String name) {
        Intent intent = new Intent(context, MailFlagListActivity.class);
        // Read back in onCreate with getSerializableExtra under the same "mAccount" key.
        intent.putExtra("mAccount", account);
        intent.putExtra("FolderName", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_flag_list);
        // Binding must come before any use of title, msg_list or the layouts below.
        ButterKnife.bind(this);
        initBack();
        mailManager = MailManager.getInstance();
        folderName = getIntent().getStringExtra("FolderName");
        mAccount = (Account) getIntent().getSerializableExtra("mAccount");

        title.setText(folderName);
        MailUtils.setTextView(title, folderName);
        // Chooses the account-specific query only when an account was passed in the intent.
        if (mAccount==null) {
            localMessages = mailManager.getFlagsMsgs();
        }else {
            localMessages = mailManager.getFlagsMsgs(mAccount);
        }
        initView();
        // Passing false means an empty result shows the no-file layout rather than the loading
        // layout. The list has already been loaded in full above, so there is nothing left to wait
        // for.
        setEmptyView(false);
    }

    /**
     * When the list is null or empty, b chooses between loading (true) and empty (false). When the
     * list has entries, both layouts are hidden whatever b is. For example, with 0 messages and
     * b=false, only noFileLayout is visible.
     */
    private void setEmptyView(boolean b) {
        if (localMessages == null || localMessages.size() == 0) {
            if (b) {
                loadingLayout.setVisibility(View.VISIBLE);
                noFileLayout.setVisibility(View.GONE);
            }else {
                loadingLayout.setVisibility(View.GONE);
                noFileLayout.setVisibility(View.VISIBLE);
            }
        } else {
            loadingLayout.setVisibility(View.GONE);
            noFileLayout.setVisibility(View.GONE);
        }
    }

    private void initView() {
        adapter = new MailListAdapter(this, localMessages, this, null,folderName);
        // Load-more starts off because onCreate fetched the whole list at once. onGetMsgCount can
        // switch it back on.
        adapter.setHaveLoadMore(false);
        msg_list.setAdapter(adapter);
    }

    @Override
    public void goSearch() {
        DataClick.onEvent(EventConstant.email_listpage_searchbutton_click);
        MailSearchActivity.startActivity(this, null, folderName);
    }

    @OnClick(R.id.action_new_email)
    void goSendEmail() {
        DataClick.onEvent(EventConstant.email_writebutton_click);
        MailWriteActivity.startActivity(MailFlagListActivity.this, null);
    }

    @Override
    public void onitemClickChange(HashMap<String, LocalMessage> hashMap) {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Returns early if called before initView has created the adapter. Load-more stays enabled
     * only while the adapter shows fewer rows than totalCount. For example, 20 rows with a total
     * of 20 turns it off, and 20 rows with a total of 35 turns it on.
     */
    @Override
    public void onGetMsgCount(int totalCount) {
        if (adapter == null) {
            return;
        }
        if (adapter.getCount() == totalCount) {
            adapter.setHaveLoadMore(false);
        } else {
            adapter.setHaveLoadMore(true);
        }

    }

    @Override
    public void onEditModeChange() {
        // Stores the adapter's current list in MailManager before the edit screen starts. Request
        // code 10001 in onActivityResult later reloads the adapter from
        // MailManager.getLocalMessages.
        mailManager.setLocalMessages(adapter.getData());
        MailListEditActivity.startActivity(this, null, folderName);
    }

    @Override
    public void onMarkAllAsRead() {
        DataClick.onEvent(EventConstant.email_listpage_readallbutton_click);

        // Runs in the "getMessages" group, which onDestroy cancels. The progress dialog is shown
        // before the call and hidden after it, and the adapter is refreshed once the work ends.
        submitTask("mailTask","getMessages", new Callback<Void>() {
            @Override
            public void onBeforeCall() {
                showProgressDialog(getString(R.string.mail_being_processed));
            }

            @Override
            public void onAfterCall() {
                hideProgressDialog();
                adapter.notifyDataSetChanged();
            }

            @Override
            public Void doBackground() throws Exception {
                return super.doBackground();
            }

            @Override
            public void onComplete(Void result) {
                super.onComplete(result);
            }

            @Override
            public void onProgress(long current, long total, Object... extras) {
                super.onProgress(current, total, extras);
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
            }
        });

    }

    @Override
    public void onCancel() {

    }

    private List getUnReadMsg() {
        List localMessages = new ArrayList();
        if (this.localMessages != null) {
            for (int i = 0; i < this.localMessages.size(); i++) {
                LocalMessage localMessage = this.localMessages.get(i);
                if (!localMessage.isSet(Flag.SEEN)) {
                    localMessages.add(localMessage);
                }
            }
        }
        return localMessages;
    }

    private List getHaveAttchmentMsg() {
        List localMessages = new ArrayList();
        if (this.localMessages != null) {
            for (int i = 0; i < this.localMessages.size(); i++) {
                LocalMessage localMessage = this.localMessages.get(i);
                if (localMessage.hasAttachments()) {
                    localMessages.add(localMessage);
                }
            }
        }
        return localMessages;
    }

    @Override
    public void onClick(final LocalMessage message) {
        setReadOnView(message);
        // The detail screen gets the uids of every message now in the adapter, along with the
        // clicked message's account, uid and folder.
        MailDetailActivity.startActivity(MailFlagListActivity.this, message.getAccount(), message.getUid(), message.getFolder().getName(), MailUtils.getMsgUids(adapter.getData()));
    }

    @Override
    public void onLongClick(LocalMessage message, View... param) {
        longClickShow(message, param);
    }

    private void setReadOnView(final LocalMessage message){
        // The task name includes the uid, so each message gets its own task name within the
        // "setReadOnView" group.
        submitTask("setReadOnView_" + message.getUid(), "setReadOnView", 0, new Callback<Void>() {
            @Override
            public Void doBackground() throws Exception {
                mailManager.markMessageAsReadOnView(message.getAccount(), message.getUid(), folderName);
                return super.doBackground();
            }
        });
    }

    private void longClickShow(final LocalMessage message, View... param) {
        String[] items;
        // Folder types 5 and 6 offer only delete. Types 3 and 4 offer permanent delete plus a read
        // or unread toggle. Any other type offers create task, read or unread, flag or unflag, and
        // delete. Each toggle label is chosen from the message's current SEEN or FLAGGED state.
        int folderType = MailUtils.getFolderType(folderName);
        if (folderType == 6) {
            items = new String[]{getString(R.string.mail_menu_del)};
        } else if (folderType == 5) {
            items = new String[]{getString(R.string.mail_menu_del)};
        } else if (folderType == 3 || folderType == 4) {
            items = new String[]{getString(R.string.mail_menu_real_del), message.isSet(Flag.SEEN) ? getString(R.string.mail_menu_unread) : getString(R.string.mail_menu_read)};
        } else {
            items = new String[]{getString(R.string.mail_menu_create_task), message.isSet(Flag.SEEN) ? getString(R.string.mail_menu_unread) : getString(R.string.mail_menu_read), message.isSet(Flag.FLAGGED) ? getString(R.string.mail_menu_cancle_flag) : getString(R.string.mail_menu_flag), getString(R.string.mail_menu_del)};
        }

        // The network is checked once, when the menu is built, not when an item is tapped. Only
        // the read/unread and flag branches require it; delete and create task run even when
        // offline.
        boolean net_work_available = NetworkUtils.isNetworkAvailable(this);
        dialog = new CommonListDialog(MailFlagListActivity.this, items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are matched by their displayed text. If two resource strings had the same
                // text, a tap would always go to the first branch that matches.
                String item = (String)parent.getAdapter().getItem(position);
                if (TextUtils.isEmpty(item)) {
                    return;
                }

                if (item.equals(getString(R.string.mail_menu_del)) || item.equals(getString(R.string.mail_menu_real_del))) {
                    ArrayList<LocalMessage> list = new ArrayList<>();
                    list.add(message);
                    // Wrapped in a one-element list because delMessages works on a batch.
                    delMessages(list);
                } else if (item.equals(getString(R.string.mail_menu_read)) || item.equals(getString(R.string.mail_menu_unread))) {
                    if (!net_work_available) {
                        toast(R.string.mail_net_work_error);
                        dialog.dismiss();
                        return;
                    }
                    try {
                        // An unread message is marked read through the background task in
                        // setReadOnView. A read message is marked unread by a direct MailManager
                        // call on this thread. In both cases the local flag is set right away so
                        // the row redraws at once.
                        if (!message.isSet(Flag.SEEN)) {
                            setReadOnView(message);
                            message.setFlag(Flag.SEEN, true);
                        } else {
                            mailManager.markMessageAsUnReadOnView(message.getAccount(), message, message.getFolder().getName(), null);
                            message.setFlag(Flag.SEEN, false);
                        }
                        adapter.notifyDataSetChanged();
                    } catch (MessagingException e) {
                        e.printStackTrace();
                    }
                    adapter.notifyDataSetChanged();
                }  else if (item.equals(getString(R.string.mail_menu_flag)) || item.equals(getString(R.string.mail_menu_cancle_flag))) {
                    if (!net_work_available) {
                        toast(R.string.mail_net_work_error);
                        dialog.dismiss();
                        return;
                    }
                    // setFlag runs in the background, but the message is removed from
                    // localMessages and the adapter at once, whichever of flag or unflag was
                    // picked.
                    setFlag(message, Flag.FLAGGED);
                    localMessages.remove(message);
                    adapter.setData(localMessages);
                    adapter.notifyDataSetChanged();
                } else if (item.equals(getString(R.string.mail_menu_create_task))) {
                    // The task link data (subject, account email, uid, folder) is serialised to
                    // JSON and passed to the "app" navigator service, along with the subject.
                    ScheduleAttach attach = new ScheduleAttach(message.getSubject(),message.getAccount().getEmail(),message.getUid(),message.getFolder().getName());
                    Router.getService(NavigatorService.class, "app").navigateToCreateMemo(MailFlagListActivity.this, message.getSubject(), Jsons.toJson(attach));
                }
                // Reached by every branch except the two network-error returns, which dismiss the
                // dialog themselves.
                dialog.dismiss();
            }
        });
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    /**
     * Sends the given flag to MailManager.setFlag in a task in the "setFlag" group. The caller has
     * already updated the list, so nothing here touches the UI.
     */
    private void setFlag(final LocalMessage message, final Flag flag) {
        submitTask("mailTask","setFlag", 2 ,new Callback<Void>() {
            @Override
            public Void doBackground() throws Exception {
                mailManager.setFlag(message.getAccount(), message, message.getFolder().getName(), flag);
                return super.doBackground();
            }

            @Override
            public void onComplete(Void result) {
                super.onComplete(result);
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
            }
        });
    }

    private void delMessages(final List<LocalMessage> localMessages) {
        // Rows are removed from the adapter before the background delete starts, so they disappear
        // without waiting for MailManager.deleteMessages.
        adapter.rmData(localMessages);
        submitTask("mailTask","delMessages", 2,new Callback<Void>() {

            @Override
            public void onBeforeCall() {
                super.onBeforeCall();
            }

            @Override
            public void onAfterCall() {
                super.onAfterCall();
            }

            @Override
            public Void doBackground() throws Exception {
                mailManager.deleteMessages(localMessages);
                return super.doBackground();
            }

            @Override
            public void onProgress(long current, long total, Object... extras) {
            }

            @Override
            public void onComplete(Void result) {
                super.onComplete(result);
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            String uid;
            // 10000 removes the returned uid from both the adapter and localMessages. 10001
            // replaces the adapter's data with the list kept in MailManager, the one
            // onEditModeChange stored before opening the edit screen.
            switch (requestCode) {
                case 10000:
                    uid = data.getStringExtra("uid");
                    localMessages.remove(adapter.rmData(uid));
                    break;
                case 10001:
                    List<LocalMessage> list = mailManager.getLocalMessages();
                    adapter.setData(list);
                    int size = list.size();
                    break;
                default:
            }

        }
    }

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

    @Override
    protected void onDestroy() {
        // Cancels tasks in the "getMessages" group, the group that onMarkAllAsRead submits to,
        // before the activity is torn down.
        cancelTaskByGroupName("getMessages");
        super.onDestroy();
    }

    /**
     * Handles EventMail events on the main thread. Type 1 marks the uid as unread in the adapter,
     * and type 12 removes that uid from the adapter. Any other type is ignored.
     */
    public void onEventMainThread(EventMail event) {
        switch (event.type) {
            case 1:
                adapter.setRead(event.uid, false);
                break;
            case 12:
                if (adapter != null) {
                    adapter.rmData(event.uid);
                }
                break;
            default:
                break;
        }
    }

}
