/*
 * Binds a list of local mail messages to list rows and keeps a uid-keyed map of checked messages
 * for multi-select editing. getView draws each row from the message flags, the current folder and
 * the search state, and reports taps, long presses and selection changes to a MoreAction host. The
 * first row can carry a search header and the last row a load-more footer. setData, setEditMode
 * and the flag setters change state and then call notifyDataSetChanged, so rows are redrawn from
 * the new state. The selection methods replace the map instead of clearing it, so callers should
 * read getIsSelected again after calling them.
 */
package com.belrebex.mail.activity.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.MessagingException;
import com.belrebex.base.core.utils.BackgroundDrawableUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.helper.MailUtils;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.store.LocalMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MailListAdapter extends MyBaseAdapter<LocalMessage> {
    private MoreAction moreAction;
    //主账户对象
    private Account account;

    //邮箱文件夹名称
    private String folderName;

    /**
     * Edit mode shows checkboxes and hides avatars, turns row taps into selection toggles, greys
     * out the header and suppresses the load-more footer.
     */
    private boolean editMode = false;
    private boolean haveLoadMore = true;
    private boolean canSetAllRead = true;

    //搜索的关键字--------
    private String key = "";
    //搜索的类型--------
    private int searchType = -1;
    /**
     * Set through setInProgres; the load-more footer is shown only while this is true.
     */
    private boolean atProgres = false; // 标识联网刷新状态
    private boolean haveEditHeader = true;
    /**
     * Set to 1 by the short constructor; the load-more footer only appears when it equals 1.
     */
    private int type;
    // 用来控制CheckBox的选中状况
    private HashMap<String, LocalMessage> isSelected = new HashMap<>();

    /**
     * Uses list type 1, so the load-more footer is allowed for this adapter.
     */
    public MailListAdapter(Context context, List<LocalMessage> mData, MailListAdapter.MoreAction moreAction, Account account, String currentFolderName) {
        super(context, mData);
        this.moreAction = moreAction;
        this.account = account;
        folderName = currentFolderName;
        type = 1;
    }

    public MailListAdapter(Context context, List<LocalMessage> mData,
                           MailListAdapter.MoreAction moreAction, Account account, String currentFolderName, int type) {
        super(context, mData);
        this.moreAction = moreAction;
        this.account = account;
        folderName = currentFolderName;
        this.type = type;
    }


    /**
     * Returns the live map, not a copy. cancelSelected, selectedAll and setEditMode(true) swap in
     * a new map, so a reference taken earlier stops tracking the rows.
     */
    public HashMap<String, LocalMessage> getIsSelected() {
        return isSelected;
    }

    // 全不选
    public void cancelSelected() {
        // A fresh map is handed to the host, so a map the host kept from an earlier callback is
        // left unchanged.
        isSelected = new HashMap<String, LocalMessage>();
        if (moreAction != null)
            moreAction.onitemClickChange(isSelected);
        notifyDataSetChanged();
    }

    // 全选
    public void selectedAll() {
        isSelected = new HashMap<String, LocalMessage>();
        // On a null or empty list the old map is still replaced by an empty one, but the host gets
        // no callback and the rows are not redrawn.
        if (null != mList && mList.size() != 0) {
            for (int i = 0; i < mList.size(); i++) {
                // Keys are uids, so two messages with the same uid leave only the later one
                // selected.
                isSelected.put(mList.get(i).getUid(), mList.get(i));
            }
            if (moreAction != null)
                moreAction.onitemClickChange(isSelected);
            notifyDataSetChanged();
        }

    }

    public void setHaveEditHeader(boolean haveEditHeader) {
        this.haveEditHeader = haveEditHeader;
    }

    public void setHaveLoadMore(boolean haveLoadMore) {
        this.haveLoadMore = haveLoadMore;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        setEditMode(editMode, null);
    }

    /**
     * Entering edit mode starts a new selection, seeded with the given message when it is not
     * null. Leaving edit mode keeps the selection as it is; getView just hides the checkboxes.
     * Unlike the select-all methods, this does not notify the host.
     */
    public void setEditMode(boolean editMode, LocalMessage message) {
        this.editMode = editMode;
        if (editMode) {
            isSelected = new HashMap<>();
            if (message != null) {
                isSelected.put(message.getUid(), message);
            }
        }
        notifyDataSetChanged();
    }

    public void setCanSetAllRead(boolean canSetAllRead) {
        this.canSetAllRead = canSetAllRead;
    }

    public void setData(List<LocalMessage> mData) {

        // The caller's list is copied into a new list, so later changes to mData do not reach the
        // adapter. A null or empty argument leaves the adapter empty.
        mList = new ArrayList<>();
        if (mData != null && mData.size() > 0) mList.addAll(mData);

        // Only for folders whose MailUtils type is 1, and only when the new list has rows, is the
        // manager's last-time value updated.
        if (1 == MailUtils.getFolderType(folderName) && mList.size() > 0) {
            MailManager.getInstance().updateLastTime();
        }

        notifyDataSetChanged();
    }

    public List<LocalMessage> getData() {
        return mList;
    }

    /**
     * Removes every entry equal to any element of data.
     */
    public void rmData(List<LocalMessage> data) {
        mList.removeAll(data);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first message whose uid matches and returns it. Returns null when the list
     * is empty or no uid matches, and still redraws in that case.
     */
    public LocalMessage rmData(String uid) {
        if (getCount() == 0) {
            return null;
        }

        LocalMessage message = null;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getUid().equals(uid)) {
                message = mList.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
        return message;
    }

    /**
     * Linear search by uid that returns the first match or null, without changing the list.
     */
    public LocalMessage getData(String uid) {
        LocalMessage message = null;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getUid().equals(uid)) {
                message = mList.get(i);
                break;
            }
        }
        return message;
    }

    /**
     * The search key and type must be stored before setData, because the redraw it triggers uses
     * them in setKeyColor.
     */
    public void setData(List<LocalMessage> mData,String key,int searchType) {
        this.key = key;
        this.searchType = searchType;
        setData(mData);
    }

    public void setRead(String uid, boolean isread) {
        if (mList == null) return;

        for (int i = 0; i < mList.size(); i++) {
            LocalMessage message =  mList.get(i);
            if (message.getUid().equals(uid)) {
                try {
                    // The SEEN flag is changed on the cached message object, and only the first
                    // message with this uid is updated. A MessagingException is printed and the
                    // loop still ends.
                    message.setFlag(com.fsck.k9.mail.Flag.SEEN, isread);
                } catch (MessagingException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void setFlag(String uid, boolean flag) {
        // Same first-match-by-uid update as setRead but for FLAGGED. There is no null-list check
        // here.
        for (int i = 0; i < mList.size(); i++) {
            LocalMessage message =  mList.get(i);
            if (message.getUid().equals(uid)) {
                try {
                    message.setFlag(com.fsck.k9.mail.Flag.FLAGGED, flag);
                } catch (MessagingException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets SEEN on every message; a failure on one message is printed and the loop goes on to the
     * next.
     */
    public void setAllRead() {
        for (int i = 0; i < mList.size(); i++) {
            LocalMessage message =  mList.get(i);
            try {
                message.setFlag(com.fsck.k9.mail.Flag.SEEN, true);
            } catch (MessagingException e) {
                e.printStackTrace();
            }
        }
        notifyDataSetChanged();
    }

    public void setInProgres(boolean progres) {
        atProgres = progres;
        notifyDataSetChanged();
    }

    public boolean getInProgres() {
        return atProgres;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final LocalMessage message = mList.get(position);

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.mail_message_list_item, null);
        }

        final TextView tvFromName = ViewHolder.get(convertView, R.id.tv_from_name);
        final AvatarImageView avatar = ViewHolder.get(convertView, R.id.img_avatar);
        final TextView tvTime = ViewHolder.get(convertView, R.id.tv_time);
        final TextView tvTitle = ViewHolder.get(convertView, R.id.tv_title);
        final TextView tvContent = ViewHolder.get(convertView, R.id.tv_content); // 内容显示
        final ImageView redDot = ViewHolder.get(convertView, R.id.red_dot);
        View mailForward = ViewHolder.get(convertView, R.id.mail_forward);
        FontIcon icon = ViewHolder.get(convertView, R.id.attachment_icon);
        LinearLayout topMenu = ViewHolder.get(convertView, R.id.top_menu);
        FontIcon searchIcon = ViewHolder.get(convertView, R.id.action_search_icon);
        TextView action_search = ViewHolder.get(convertView, R.id.action_search);

        // Only row 0 carries the search header, and only when haveEditHeader is true. In edit mode
        // the click listener is removed and the text turns c_gray3, so tapping the header does
        // nothing while rows are being selected.
        if (position == 0 && haveEditHeader) {
            if (editMode) {
                topMenu.setOnClickListener(null);
                searchIcon.setTextColor(mContext.getResources().getColor(R.color.c_gray3));
                action_search.setTextColor(mContext.getResources().getColor(R.color.c_gray3));
                topMenu.setBackground(BackgroundDrawableUtils.getDrawable(mContext, CommonUtils.dip2px(mContext, 2), R.color.c_gray1, -1, -1));
            } else {
                searchIcon.setTextColor(mContext.getResources().getColor(R.color.c_gray4));
                action_search.setTextColor(mContext.getResources().getColor(R.color.c_gray4));
                topMenu.setBackground(BackgroundDrawableUtils.getDrawable(mContext, CommonUtils.dip2px(mContext, 2), R.color.c_gray1, -1, -1));
                topMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (moreAction != null)
                            moreAction.goSearch();
                    }
                });
            }
            topMenu.setVisibility(View.VISIBLE);
        } else {
            topMenu.setVisibility(View.GONE);
        }

        final CheckBox itemCheckBox = ViewHolder.get(convertView, R.id.item_cb);
        // The checkbox state comes from the selection map by uid, not from the recycled view.
        itemCheckBox.setChecked(getIsSelected().get(message.getUid()) == null ? false : true);

        RelativeLayout loadMoreLayout = ViewHolder.get(convertView, R.id.load_more_layout);
        LinearLayout itemLayout = ViewHolder.get(convertView, R.id.item_layout);

        // Example: on the last row, outside edit mode, with type 1 and a folder other than the
        // flagged-box string, the footer is visible only if haveLoadMore and atProgres are both
        // true. With atProgres false it ends up GONE even though it was first made VISIBLE.
        if (!editMode && position == getCount() - 1 && type == 1 && !(mContext.getString(R.string.mail_flag_box).equals(folderName))) {
            if (haveLoadMore) {
                loadMoreLayout.setVisibility(View.VISIBLE);
                if (atProgres) {
                    loadMoreLayout.setVisibility(View.VISIBLE);
                } else {
                    loadMoreLayout.setVisibility(View.GONE);
                }
            } else {
                loadMoreLayout.setVisibility(View.GONE);
            }
        } else {
            loadMoreLayout.setVisibility(View.GONE);
        }

        // 正常模式下点击进去详情模式
        itemLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (isEditMode()) {
                    // 点击item改变选中状态
                    if (itemCheckBox.isChecked()) {
                        itemCheckBox.setChecked(false);
                        isSelected.remove(message.getUid());
                    } else {
                        itemCheckBox.setChecked(true);
                        isSelected.put(message.getUid(), message);
                    }
                    if (moreAction != null)
                    moreAction.onitemClickChange(isSelected);
                } else {
                    redDot.setVisibility(View.GONE);
                    tvFromName.getPaint().setFakeBoldText(false);
                    if (moreAction != null) {
                        moreAction.onClick(message);
                    }
                }
            }
        });

        // Outside edit mode, a long press selects the message but does not set editMode itself.
        // The host gets the message plus the red dot and sender-name views, in that order.
        // Returning true consumes the press, so the tap handler does not also run.
        itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isEditMode()) {
                    itemCheckBox.setChecked(true);
                    isSelected.put(message.getUid(), message);
                    if (moreAction != null) {
                        moreAction.onLongClick(message, redDot, tvFromName);
                        moreAction.onitemClickChange(isSelected);
                    }

                }
                return true;
            }
        });

        String[] names;
        // In the drafts folder or the sent folder the row names the recipients, otherwise the
        // sender. The check needs a non-null drafts folder name even when matching the sent
        // folder. Element 0 is the display name, and both elements go to the avatar.
        if (folderName != null && account != null && account.getDraftsFolderName() != null
                && (folderName.equals(account.getDraftsFolderName())||folderName.equals(account.getSentFolderName()))) {
            names = MailUtils.getToName(message);
        } else {
            names = MailUtils.getFromName(message);
        }

        String fromName = names[0];

        if (isEditMode()) {
            // 编辑模式隐藏默认图片
            avatar.setVisibility(View.GONE);
        } else {
            // 显示默认图片
            avatar.setVisibility(View.VISIBLE);
            avatar.setAvatar(names[0], names[1]);
        }

        // Uses the searchType field; with the default of -1 the plain default branch is used.
        setKeyColor(searchType, fromName, message, tvFromName, tvTitle, tvContent);

        tvTime.setText(TimeUtil2.getSimpleDateString(message.getSentDate().getTime()));
        if (message.isSet(Flag.SEEN)) {
            redDot.setVisibility(View.GONE);
            tvFromName.getPaint().setFakeBoldText(false);
        } else {
            // Unread drafts do not get the red dot or bold name. In that case neither widget is
            // reset, so they keep the state set on the reused view.
            if (!(account != null && account.getDraftsFolderName() != null && (account.getDraftsFolderName()).equals(folderName))) {
                redDot.setVisibility(View.VISIBLE);
                tvFromName.getPaint().setFakeBoldText(true);
            }
        }

        if (message.hasAttachments()) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }

        if (message.isSet(Flag.ANSWERED) || message.isSet(Flag.FORWARDED)) {
            mailForward.setVisibility(View.VISIBLE);
        } else {
            mailForward.setVisibility(View.GONE);
        }

        // The star is drawn as the right-hand compound drawable of the sender name, and it is
        // hidden in drafts even when FLAGGED is set.
        if (message.isSet(Flag.FLAGGED)) {
            // 草稿箱屏蔽加星标
            if (account != null && account.getDraftsFolderName() != null && account.getDraftsFolderName().equals(folderName)) {
                tvFromName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                tvFromName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.list_star), null);
            }
        } else {
            tvFromName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        /** 邮箱多选 */
        if (editMode) {
            itemCheckBox.setVisibility(View.VISIBLE);
        } else {
            itemCheckBox.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * 是否邮件中有未读邮件
     */
    public boolean haveUnRead() {
        // Scans the whole list and stops at the first message without SEEN; an empty list gives
        // false.
        for (LocalMessage message : mList) {
            if (!message.isSet(Flag.SEEN)) {
                return true;
            }
        }
        return false;
    }


    /**
     * The type picks the fields where the search key is highlighted in c_brand: 1 and 2 highlight
     * the name, 3 the subject and 4 all three; any other value sets plain text. Empty values fall
     * back to placeholder strings, so a row never shows blank text.
     */
    private void setKeyColor(int type, String from, LocalMessage message, TextView tvFromName, TextView tvTitle, TextView tvContent) {
        switch (type) {
            case 1:
            case 2://发件人
                CommonUtils.showHighlightText(tvFromName, TextUtils.isEmpty(from) ? mContext.getString(R.string.mail_no_to_user) : from, key, R.color.c_brand);
                tvTitle.setText(TextUtils.isEmpty(message.getSubject()) ? mContext.getString(R.string.mail_no_subject) : message.getSubject());
                tvContent.setText(TextUtils.isEmpty(message.getPreview()) ? mContext.getString(R.string.mail_no_content) : message.getPreview());
                break;
            case 3://标题
                CommonUtils.showHighlightText(tvTitle, TextUtils.isEmpty(message.getSubject()) ? mContext.getString(R.string.mail_no_subject) : message.getSubject(), key, R.color.c_brand);
                tvFromName.setText(TextUtils.isEmpty(from) ? mContext.getString(R.string.mail_no_to_user) : from);
                tvContent.setText(TextUtils.isEmpty(message.getPreview()) ? mContext.getString(R.string.mail_no_content) : message.getPreview());
                break;
            case 4://内容
                CommonUtils.showHighlightText(tvFromName, TextUtils.isEmpty(from) ? mContext.getString(R.string.mail_no_to_user) : from, key, R.color.c_brand);
                CommonUtils.showHighlightText(tvTitle, TextUtils.isEmpty(message.getSubject()) ? mContext.getString(R.string.mail_no_subject) : message.getSubject(), key, R.color.c_brand);
                CommonUtils.showHighlightText(tvContent, TextUtils.isEmpty(message.getPreview()) ? mContext.getString(R.string.mail_no_content) : message.getPreview(), key, R.color.c_brand);
                break;
            default:
                tvFromName.setText(TextUtils.isEmpty(from) ? mContext.getString(R.string.mail_no_to_user) : from);
                tvTitle.setText(TextUtils.isEmpty(message.getSubject()) ? mContext.getString(R.string.mail_no_subject) : message.getSubject());
                tvContent.setText(TextUtils.isEmpty(message.getPreview()) ? mContext.getString(R.string.mail_no_content) : message.getPreview());
                break;
        }
    }

    /**
     * Callbacks to the hosting screen. onitemClickChange always receives the adapter's current
     * selection map, and onLongClick's views arrive as red dot then sender name.
     */
    public interface MoreAction {
        void onClick(LocalMessage localMessage);

        void onLongClick(LocalMessage localMessage, View... view);

        void onLoadMore();

        void onitemClickChange(HashMap<String, LocalMessage> isSelected);

        void onEditModeChange();

        void onMarkAllAsRead();

        void goSearch();
    }
}
