/*
 * Shows queued outgoing mail as list rows, each with recipient, subject, send time, attachment
 * marker and a status line. The status text comes from the message flags and from AddressCheck run
 * on the recipients. Auth, network, in-progress and failure flags each pick a message, and bad
 * recipient addresses replace the preview. setData, rmData and setFlag change the inherited mList
 * and then call notifyDataSetChanged so the list redraws; rmData and setFlag also act on the
 * stored LocalMessage. Row taps reach MoreAction unless the message is being sent.
 */
package com.belrebex.mail.activity.detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.fsck.k9.mail.Address;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.MessagingException;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.mail.R;
import com.belrebex.mail.helper.MailUtils;
import com.belrebex.mail.store.AddressCheck;
import com.belrebex.mail.store.LocalMessage;

import java.util.ArrayList;
import java.util.List;

public class MailWaitSendListAdapter extends MyBaseAdapter<LocalMessage> {
    /**
     * Receiver of row taps; when null, taps do nothing.
     */
    private MoreAction moreAction;

    public MailWaitSendListAdapter(Context mContext, List<LocalMessage> mList, MoreAction moreAction) {
        super(mContext, mList);
        this.moreAction = moreAction;
    }

    /**
     * Copies the given messages into a fresh ArrayList instead of keeping the caller's list, so
     * later changes to that list don't reach the adapter; null or empty input leaves an empty
     * list.
     */
    public void setData(List<LocalMessage> mList) {
        this.mList = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            this.mList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    /**
     * Finds the first message whose uid equals the given one, destroys it in the store and only
     * then drops it from the list; if destroy throws, the exception is printed and the row stays.
     * The list redraws whether or not a match was found.
     */
    public void rmData(String uid) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getUid().equals(uid)) {
                LocalMessage message = mList.get(i);
                if (message != null) {
                    try {
                        message.destroy();
                        // The break below ends the loop right after this removal, so the shifted
                        // indexes are never visited.
                        mList.remove(i);
                    } catch (MessagingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets flag f to true on the first message with a matching uid; a MessagingException is
     * printed and the list still redraws.
     */
    public void setFlag(String uid, Flag f) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getUid().equals(uid)) {
                LocalMessage message = mList.get(i);
                if (message != null) {
                    try {
                        message.setFlag(f, true);
                    } catch (MessagingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LocalMessage message = mList.get(position);
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.mail_message_list_item, null);
        }
        TextView name = ViewHolder.get(convertView, R.id.tv_from_name);
        TextView time = ViewHolder.get(convertView, R.id.tv_time);
        TextView title = ViewHolder.get(convertView, R.id.tv_title);
        TextView content = ViewHolder.get(convertView, R.id.tv_content);
        ImageView redDot = ViewHolder.get(convertView, R.id.red_dot);
        View forword = ViewHolder.get(convertView, R.id.mail_forward);
        FontIcon attachmentIcon = ViewHolder.get(convertView, R.id.attachment_icon);
        View loadLayout = ViewHolder.get(convertView, R.id.load_more_layout);
        loadLayout.setVisibility(View.GONE);
        LinearLayout itemLayout = ViewHolder.get(convertView, R.id.item_layout);
        // A new listener is set on each bind so it captures the message of the current position,
        // since recycled views move between positions.
        itemLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Taps are ignored while the message carries X_SEND_IN_PROGRESS.
                if (moreAction != null && !message.isSet(Flag.X_SEND_IN_PROGRESS)) {
                    moreAction.onClick(message);
                }
            }
        });
        LinearLayout topMenu = ViewHolder.get(convertView, R.id.top_menu);
        // These parts of the shared message row layout are hidden on every bind, so a recycled
        // view never shows them here.
        topMenu.setVisibility(View.GONE);
        redDot.setVisibility(View.GONE);
        forword.setVisibility(View.GONE);
        if (message.hasAttachments()) {
            attachmentIcon.setVisibility(View.VISIBLE);
        } else {
            attachmentIcon.setVisibility(View.GONE);
        }
        // The first entry is used as the recipient display name; when empty, the mail_no_to_user
        // text is shown instead.
        String[] nameSrc = MailUtils.getToName(message);
        List<Address> addresses = MailUtils.getToNameLiost(message);
        String badAddresss = null;
        int badCount = 0;
        // Remember the first bad recipient address; counting stops once two are found
        for (int i = 0; i < addresses.size(); i++) {
            // Example: recipients good, bad1, bad2, bad3 leave badAddresss as bad1 and badCount as
            // 2, because the loop stops at bad2; badCount is therefore only ever 0, 1 or 2.
            if (AddressCheck.checkIsBadAddress(addresses.get(i).getAddress())) {
                if (StringUtils.isNull(badAddresss)) {
                    badAddresss = addresses.get(i).getAddress();
                }
                badCount++;
            }
            if (badCount >= 2) {
                break;
            }

        }

        name.setText(TextUtils.isEmpty(nameSrc[0]) ? mContext.getString(R.string.mail_no_to_user) : nameSrc[0]);
        title.setText(TextUtils.isEmpty(message.getSubject()) ? mContext.getString(R.string.mail_no_subject) : message.getSubject());
        // The color is set on every bind, so rows showing the plain preview use it too.
        content.setTextColor(Color.parseColor("#F52D1E"));
        // Flags are tested in a fixed order of auth error, network error, in progress and generic
        // failure, and the first one set picks the text; a message with both auth and network
        // flags shows the auth message.
        if( message.isSet(Flag.X_SEND_FAILED_FOR_AUTH_ERROR)){
            String error = mContext.getString(R.string.mail_auth_error);
            content.setText(error);
        }else if( message.isSet(Flag.X_SEND_FAILED_FOR_NET_ERROR)){
            String error = mContext.getString(R.string.mail_connection_error);
            content.setText(error);
        }else if(message.isSet(Flag.X_SEND_IN_PROGRESS)){
            String error = mContext.getString(R.string.mail_send_in_progress);
            content.setText(error);
        }else if(message.isSet(Flag.X_SEND_FAILED)){
            // One bad address selects the single-address string and two select the multi-address
            // string, both formatted with the first bad address; with none the generic send error
            // is shown.
            if(badCount==1) {
                content.setText(mContext.getString(R.string.sendmail_filed_sin_toasttext,badAddresss));
            }else if(badCount>1){
                content.setText(mContext.getString(R.string.sendmail_filed_mull_toasttext,badAddresss));
            }else{
                String error = mContext.getString(R.string.mail_send_error);
                content.setText(error);
            }

        }else{
            if(badCount==1) {
                content.setText(mContext.getString(R.string.sendmail_filed_sin_toasttext,badAddresss));
            }else if(badCount>1){
                content.setText(mContext.getString(R.string.sendmail_filed_mull_toasttext,badAddresss));
            }else {
                // With no status flag and no bad recipients, the row shows the message preview
                // like a normal list item.
                content.setText(message.getPreview());
            }
        }
        // The sent date must be non-null here, since getTime is called on it directly.
        time.setText(TimeUtil2.getSimpleDateString(message.getSentDate().getTime()));
        return convertView;
    }

    /**
     * Row action callback; this adapter calls only onClick.
     */
    public interface MoreAction {
        void onClick(LocalMessage message);

        void onLongClick(LocalMessage message);
    }
}
