/*
 * Shows the outbox (messages waiting to be sent) as a list, and lets the user delete, resend or
 * re-edit each one from a three-item dialog. The list is loaded from MailManager in onCreate, then
 * reloaded or trimmed when EventMail events arrive. A resend marks the message as in progress and
 * runs sendMail as a background task, while a separate thread feeds simulated progress to the bar.
 * The shared isCancel flag stops that thread on a back press or a failure. The task's completion
 * and exception callbacks update the row, the message flags and the app-level MailService.
 */
package com.belrebex.mail.activity.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.fsck.k9.mail.Address;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.widget.dialog.CommonListDialog;
import com.belrebex.base.eventbus.EventMail;
import com.belrebex.component.thread.task.Callback;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.MessageReference;
import com.belrebex.mail.activity.detail.adapter.MailWaitSendListAdapter;
import com.belrebex.mail.activity.setup.LoginForMailActivity;
import com.belrebex.mail.helper.MailUtils;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.store.LocalMessage;
import com.belrebex.router.service.MailService;

import java.util.ArrayList;
import java.util.List;

@RouterUri(path = {"/mail/mailWaitSendListActivity"})
public class MailWaitSendListActivity extends MailBaseActivity implements AppBaseActivity.ProgressDialogCallBack, MailWaitSendListAdapter.MoreAction {

    @BindView(R.id.msg_list)
    ListView msg_list;
    @BindView(R.id.tip_layout)
    LinearLayout tipLayout;
    @BindView(R.id.tv_tip)
    TextView tipTextView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_new_email)
    View actionNewEmail;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.no_file)
    View noFileLayout;

    // Created in initView with no data, so onCreate must call initView before setData.
    private MailWaitSendListAdapter adapter;
    private List<LocalMessage> localMessages;
    private MailManager mailManager;
    // Shared with the progress thread. It is reset to false at each send and set true on a back
    // press or a send failure, which makes the simulated progress loop exit.
    private boolean isCancel = false;

    // Read from the launch intent extra of the same name; when true, finish also opens the mail
    // login screen.
    private boolean needToIndex = false;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context,
                MailWaitSendListActivity.class));
    }

    // Passes needToIndex explicitly as false, so finishing this screen does not open the login
    // screen.
    public static void startActivityForImTab(Context context) {
        Intent agency = new Intent(context, MailWaitSendListActivity.class);
        agency.putExtra("needToIndex", false);
        context.startActivity(agency);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_wait_send_list);
        ButterKnife.bind(this);

        mailManager = MailManager.getInstance();
        needToIndex  = getIntent().getBooleanExtra("needToIndex", false);
        // initView creates the adapter, so it has to run before the adapter is filled below.
        initView();
        localMessages = mailManager.getOutBoxMsg();
        adapter.setData(localMessages);

    }

    private void initView() {
        adapter = new MailWaitSendListAdapter(this, null, this);
        msg_list.setAdapter(adapter);
        // The noFileLayout view replaces the list whenever the adapter has no rows.
        msg_list.setEmptyView(noFileLayout);

        mBack = findViewById(R.id.back);
        // Back goes through onBackPressed rather than finish, so isCancel is set first; the
        // debouncing listener filters rapid repeat taps.
        mBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.action_new_email)
    void goSendEmail() {
        MailWriteActivity.startActivity(this);
    }

    @Override
    public void finish() {
        // Runs on every finish, including back presses, so a screen launched with needToIndex true
        // always hands over to LoginForMailActivity.
        if (needToIndex) {
            LoginForMailActivity.startActivity(this, true, true);
        }
        super.finish();
    }

    @Override
    public void onLongClick(LocalMessage message) {

    }

    @Override
    public void onClick(LocalMessage message) {
        clickShow(message);
    }

    // Expects a non-null array. Each Address contributes only its address string, so an empty
    // array yields an empty list.
    private List<String> getStringAddress(Address[] addresss) {
        List<String> addressList = new ArrayList<>();
        for (int i = 0; i < addresss.length; i++) {
            addressList.add(addresss[i].getAddress());
        }
        return addressList;
    }

    // Replaced on each tap; the item listener dismisses whichever dialog was created last.
    private CommonListDialog dialog = null;

    private void clickShow(final LocalMessage message) {

        // The order here fixes the switch indices below: 0 is delete, 1 is resend, 2 is re-edit.
        final String[] items = new String[]{getString(R.string.mail_menu_del), getString(R.string.mail_menu_re_send), getString(R.string.mail_menu_re_edit)};
        dialog = new CommonListDialog(this, items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        delMessages(message);
                        break;
                    case 1:
                        reSendMsg(message);
                        break;
                    case 2:
                        // Re-edit opens the compose screen on this message as a draft, referenced
                        // by account UUID, the Outbox folder name and the message UID.
                        MailWriteActivity.startActionEditDraft(MailWaitSendListActivity.this, message.getAccount(), new MessageReference(message.getAccount().getUuid(), "Outbox", message.getUid(), Flag.DRAFT));
                        break;

                }
                dialog.dismiss();
            }
        });
        if (!dialog.isShowing())
            dialog.show();
    }

    @Override
    public void onCancel() {

    }

    public void onEventMainThread(EventMail eventMail) {
        // Event type 8 carries a single uid whose row is removed; any other type reloads the whole
        // outbox from MailManager.
        if (eventMail.type != 8) {
            localMessages = mailManager.getOutBoxMsg();
            adapter.setData(localMessages);
        } else {
            adapter.rmData(eventMail.uid);
        }
    }

    // sendMail calls this from inside the background task. The progress bar is therefore started
    // on the main looper: directly if already there, otherwise through a posted Runnable.
    private void start(final Callback callback) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            startProgressBar(callback);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    startProgressBar(callback);
                }
            });

        }
    }

    private void startProgressBar(final Callback callback) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Simulated progress: 95 steps of 30 ms report the values 0 to 94 over roughly
                // 2.85 s, leaving 100 for onComplete. The loop stops early when isCancel turns
                // true or when the callback or the sleep throws.
                for (int i = 0; i < 95; i++) {
                    if (isCancel) {
                        LogUtil.d("aaaaa", "isFinishing");
                        return;
                    }
                    try {
                        callback.progress(0, i);
                        Thread.sleep(30);

                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        // Stops any running progress thread before the screen closes.
        isCancel = true;
        super.onBackPressed();
    }

    private void sendMail(LocalMessage message, Callback callback) throws MessagingException {
        // Cleared before the progress thread starts; otherwise a flag left over from an earlier
        // back press or failure would end the new loop at once.
        isCancel = false;

        LogUtil.d("aaaa", Thread.currentThread().getName());
        start(callback);
        // TO, CC and BCC addresses are merged into one recipient list; for example, two TO
        // addresses and one BCC address give a list of three.
        Address[] toAddress = message.getRecipients(Message.RecipientType.TO);
        Address[] ccAddress = message.getRecipients(Message.RecipientType.CC);
        Address[] bccAddress = message.getRecipients(Message.RecipientType.BCC);
        List<String> toList = new ArrayList<>();
        toList.addAll(getStringAddress(toAddress));
        toList.addAll(getStringAddress(ccAddress));
        toList.addAll(getStringAddress(bccAddress));
        // The message is reloaded from the store by account, folder name and UID before sending,
        // and the send is tied to the Outbox folder.
        message = mailManager.getMessage(message.getAccount(), message.getFolder().getName(), message.getUid());
        mailManager.sendMessage(message.getAccount(), message, toList, "Outbox");
    }


    private void reSendMsg(final LocalMessage localMessage) {
        try {

            // Any flag whose name contains X_SEND_FAILED is cleared and X_SEND_IN_PROGRESS is set,
            // so the row shows as sending before the task starts.
            for (Flag f : localMessage.getFlags()) {
                if (f.toString().contains("X_SEND_FAILED")) {
                    localMessage.setFlag(Flag.X_SEND_IN_PROGRESS, true);
                    localMessage.setFlag(f, false);

                }
            }
            adapter.notifyDataSetChanged();
        } catch (MessagingException e) {
            e.printStackTrace();
        }
        // The task name is built from the message UID, for example send_msg_42 for UID 42.
        submitTask("send_msg_" + localMessage.getUid(), new Callback<Object>() {

            @Override
            public void onBeforeCall() {

            }

            @Override
            public void onAfterCall() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public Object doBackground() throws Exception {
                // Passing this task as the callback lets the progress thread report through
                // onProgress.
                sendMail(localMessage, this);
                return super.doBackground();
            }

            @Override
            public void onComplete(Object data) {
                // Success moves the bar to 100, drops the row and reports true to MailService.
                progressBar.setProgress(100);
                adapter.rmData(localMessage.getUid());
                Router.getService(MailService.class, "app").reSendMsgSuccess(true);
            }

            @Override
            public void onProgress(long max, long progress, Object... extras) {
                progressBar.setProgress((int) progress);
            }

            @Override
            public void onException(Throwable e) {
                try {
                    // Stops the progress thread and clears the in-progress flag. It then sets the
                    // failure flag that MailUtils maps from the exception, if there is one, and
                    // reports false to MailService.
                    isCancel = true;
                    progressBar.setVisibility(View.GONE);
                    MailManager.getInstance().updataFlag(localMessage.getAccount(), localMessage, Flag.X_SEND_IN_PROGRESS, false);
                    Flag flag = MailUtils.getFlag(e);
                    if (flag != null) {
                        MailManager.getInstance().updataFlag(localMessage.getAccount(), localMessage, flag, true);
                    }
                    adapter.notifyDataSetChanged();
                } catch (MessagingException e1) {
                    e1.printStackTrace();
                }
                Router.getService(MailService.class, "app").reSendMsgSuccess(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1000 with a non-empty del_msg_id extra deletes
        // a row.
        if (RESULT_OK == resultCode && 1000 == requestCode) {
            String uid = data.getStringExtra("del_msg_id");
            if (!TextUtils.isEmpty(uid)) {
                delMessages(uid);
            }
        }
    }

    // Unlike the uid-only overload, this path also asks MailService to refresh the mail
    // conversation.
    private void delMessages(LocalMessage localMessage) {
        delMessages(localMessage.getUid());
        Router.getService(MailService.class, "app").updateMailConversation();
    }

    // The adapter's rmData removes the row and destroys the message in the local store.
    private void delMessages(String uid) {
        adapter.rmData(uid);
    }
}
