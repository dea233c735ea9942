/*
 * List adapter with one row per account, each row filled with clickable MailItemView entries every
 * time getView runs. Each row shows the address, then the inbox with its local unread count, other
 * folders with zero, and the outbox with its local unread count. The last row also gets a
 * starred-mail entry counted from MailManager's getFlagsMsgs. Clicks report the account and one of
 * the TYPE constants through MoreAction.
 */
package com.belrebex.mail.activity.setup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MailItemView;
import com.belrebex.mail.manager.MailManager;
import com.fsck.k9.mail.MessagingException;

import java.util.ArrayList;
import java.util.List;

/**
 * One block per account: its address, then its inbox with the unread count, its folders and its
 * outbox; a last row opens the starred mail.
 */
public class AccountListAdapter extends BaseAdapter {
    /**
     * Type codes passed to MoreAction.OnItemClick to say which entry was tapped.
     */
    public static final int TYPE_OUTBOX = 1;
    public static final int TYPE_FOLDERS = 2;
    public static final int TYPE_INBOX = 3;
    public static final int TYPE_FLAGGED = 4;

    private final Context mContext;
    private List<Account> mAccounts;
    private final MoreAction mMoreAction;
    private final MailManager mMailManager;

    public interface MoreAction {
        void OnItemClick(Account account, int type);
    }

    public AccountListAdapter(Context context, List<Account> accounts, MoreAction moreAction, MailManager mailManager) {
        mContext = context;
        // A null list becomes empty, so getCount and getView never meet null.
        mAccounts = accounts == null ? new ArrayList<Account>() : accounts;
        mMoreAction = moreAction;
        mMailManager = mailManager;
    }

    public void setData(List<Account> accounts) {
        mAccounts = accounts == null ? new ArrayList<Account>() : accounts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mAccounts.size();
    }

    @Override
    public Account getItem(int position) {
        return mAccounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A MessagingException from the store counts as zero unread instead of failing the whole row.
     */
    private int unread(Account account, String folder) {
        try {
            return account.getLocalStore().getFolder(folder).getUnreadMessageCount();
        } catch (MessagingException e) {
            return 0;
        }
    }

    private void addRow(LinearLayout layout, final Account account, String name, int count, final int type) {
        MailItemView item = new MailItemView(mContext, name, count);
        item.setOnClickListener(new View.OnClickListener() {
            // The account and type are captured per entry, so a recycled row's new entries report
            // the account they were built for.
            @Override
            public void onClick(View v) {
                mMoreAction.OnItemClick(account, type);
            }
        });
        layout.addView(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mail_account_list_item, parent, false);
        }
        Account account = mAccounts.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(account.getEmail());
        LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.item_layout);
        // A recycled row still holds the entries of the account it showed before. They are removed
        // first; otherwise entries would pile up as the list scrolls.
        layout.removeAllViews();
        addRow(layout, account, mContext.getString(R.string.mail_inbox), unread(account, account.getInboxFolderName()), TYPE_INBOX);
        addRow(layout, account, mContext.getString(R.string.orther_folder), 0, TYPE_FOLDERS);
        addRow(layout, account, mContext.getString(R.string.mail_wait_send), unread(account, account.getOutboxFolderName()), TYPE_OUTBOX);
        // Only the final position gets the flagged entry, so it appears once, under the last
        // account. For example, with three accounts only position 2 shows it, and its click
        // reports that account with TYPE_FLAGGED.
        if (position == mAccounts.size() - 1) {
            addRow(layout, account, mContext.getString(R.string.mail_all_flag), mMailManager.getFlagsMsgs().size(), TYPE_FLAGGED);
        }
        return convertView;
    }
}
