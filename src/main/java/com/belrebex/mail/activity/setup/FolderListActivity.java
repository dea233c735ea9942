package com.belrebex.mail.activity.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.MailItemView;
import com.belrebex.mail.activity.list.MailListActivity;
import com.belrebex.mail.helper.MailUtils;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.store.LocalFolder;
import com.fsck.k9.mail.MessagingException;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The folders of an account, read from the server; a tap opens the folder's mail (the outbox: the
 * waiting-to-send list). Right after
 * a login the inbox opens at once.
 */
public class FolderListActivity extends MailBaseActivity {
    private Account mAccount;
    private final List<LocalFolder> mFolders = new ArrayList<>();
    private BaseAdapter mAdapter;

    public static void startActivity(Context context, Account account, boolean fromLogin) {
        Intent intent = new Intent(context, FolderListActivity.class);
        intent.putExtra("Account", account);
        intent.putExtra("fromLogin", fromLogin);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_folder_list);
        initBack();
        mAccount = (Account) getIntent().getSerializableExtra("Account");
        ((TextView) findViewById(R.id.title)).setText(mAccount.getEmail());
        ListView list = (ListView) findViewById(R.id.msg_list);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mFolders.size();
            }

            @Override
            public Object getItem(int position) {
                return mFolders.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LocalFolder folder = mFolders.get(position);
                int unread = 0;
                try {
                    unread = folder.getUnreadMessageCount();
                } catch (MessagingException ignored) {
                }
                return new MailItemView(FolderListActivity.this, MailUtils.getDisplayName(mAccount, folder.getName()), unread);
            }
        };
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = mFolders.get(position).getName();
                if (name.equals(mAccount.getOutboxFolderName())) {
                    // the waiting-to-send list, as the account list's 待发送 row opens it
                    com.belrebex.mail.activity.detail.MailWaitSendListActivity.startActivity(FolderListActivity.this);
                } else {
                    MailListActivity.startActivity(FolderListActivity.this, mAccount, name);
                }
            }
        });
        findViewById(R.id.action_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.belrebex.mail.activity.setting.MailSetting.startActivity(FolderListActivity.this);
            }
        });
        if (getIntent().getBooleanExtra("fromLogin", false)) {
            MailListActivity.startActivity(this, mAccount, mAccount.getInboxFolderName());
        }
        mCompositeSubscription.add(MailManager.getInstance().getFolders(mAccount)
                .compose(TransformUtils.<List<LocalFolder>>schedule())
                .subscribe(new Consumer<List<LocalFolder>>() {
                    @Override
                    public void accept(List<LocalFolder> folders) {
                        mFolders.clear();
                        mFolders.addAll(folders);
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        MailUtils.showMailErrorToast(FolderListActivity.this, MailUtils.getMailErrorType(throwable));
                    }
                }));
    }
}
