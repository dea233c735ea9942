/*
 * Turns chat items into row views for ChatAdapter. Static tables, filled once when the class
 * loads, map each item type to a layout and a view type, and each view type to a holder class.
 * newViewByType inflates the layout and tags the root with its holder, its layout id and, for text
 * rows, a sender flag. loadDataByType later reads these tags back to fill the row. Clicks are
 * passed to ChatAdapterListener, either directly or through the click listener classes that hold
 * this helper.
 */
package com.huawei.hwmchat.view.adapter;

import android.content.res.Configuration;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hwmchat.model.ChatItemModel;
import com.huawei.hwmchat.model.ChatViewType;
import com.huawei.hwmchat.model.ItemType;
import com.huawei.hwmchat.util.MyLinkMovementMethod;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmcommonui.utils.TextViewUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatAdapterHelper {

    private static final String TAG = ChatAdapterHelper.class.getSimpleName();

    /**
     * Package-visible so the click listener classes can reach it; while it is null, click
     * callbacks are skipped.
     */
    ChatAdapterListener mChatAdapterListener;

    private static Map<ItemType, Integer> chatViewResMap = new ArrayMap<>();

    /**
     * Send and receive text share the TextMsg view type, so both get a TextMessageHolder and
     * differ only in layout.
     */
    private static Map<ItemType, ChatViewType> chatViewTypeMap = new ArrayMap<>();

    private static Map<ChatViewType, Class> chatViewHolderMap = new ArrayMap<>();

    private static List<ItemType> layouts = new ArrayList<>();

    protected LayoutInflater inflater = null;

    static {
        layouts.add(ItemType.PromptDate);
        layouts.add(ItemType.MsgSendText);
        layouts.add(ItemType.MsgRecvText);

        chatViewResMap.put(ItemType.PromptDate, R.layout.hwmconf_chat_list_item_date);
        chatViewResMap.put(ItemType.MsgSendText, R.layout.hwmconf_chat_item_send_text);
        chatViewResMap.put(ItemType.MsgRecvText, R.layout.hwmconf_chat_item_recv_text);

        chatViewTypeMap.put(ItemType.MsgSendText, ChatViewType.TextMsg);
        chatViewTypeMap.put(ItemType.MsgRecvText, ChatViewType.TextMsg);

        chatViewTypeMap.put(ItemType.PromptDate, ChatViewType.DatePrompt);

        chatViewHolderMap.put(ChatViewType.DatePrompt, SimpleHolder.class);
        chatViewHolderMap.put(ChatViewType.TextMsg, TextMessageHolder.class);

    }

    public ChatAdapterHelper(LayoutInflater layoutInflater) {
        this.inflater = layoutInflater;
    }

    public int getResId(ItemType itemType) {
        return chatViewResMap.get(itemType);
    }

    public void setChatListener(ChatAdapterListener chatAdapterListener) {
        mChatAdapterListener = chatAdapterListener;
    }

    /**
     * Reads the holder that newViewByType stored as the view's default tag. For a text item it may
     * swap in a newly inflated view when the recycled one has the wrong send/receive layout, so
     * callers must use the returned view. A text item whose holder is not a TextMessageHolder is
     * left unfilled.
     */
    public View loadDataByType(View view, ChatItemModel item, ChatItemModel dateItem) {
        SimpleHolder holder = (SimpleHolder) view.getTag();
        switch (item.getItemType()) {
            case PromptDate:
                loadPrompt(item, holder);
                break;
            case MsgSendText:
            case MsgRecvText:
                if (holder instanceof TextMessageHolder) {
                    TextMessageHolder textHolder = (TextMessageHolder) holder;
                    View newSendView = correctMsgTextView(textHolder, item);
                    if (newSendView != null) {
                        view = newSendView;
                        textHolder = (TextMessageHolder) newSendView.getTag();
                    }
                    view.setTag(R.id.hwmconf_chat_tag_item_data, item);
                    loadText(item, textHolder, dateItem);
                }
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * Order matters: loadNameAndLabel writes the sender name that loadMsgCommonData then compares
     * with the previous item. Swapped, the comparison would use the name left over from the
     * recycled row.
     */
    private void loadText(final ChatItemModel item, TextMessageHolder holder, ChatItemModel dateItemModel) {
        loadContent(item, holder);
        loadNameAndLabel(item, holder);
        loadMsgCommonData(item, holder, dateItemModel);

    }

    private void loadMsgCommonData(final ChatItemModel item, MessageHolder holder, ChatItemModel dateItemModel) {
        holder.clickArea.setTag(R.id.hwmconf_chat_itemKey, item);
        holder.clickArea.setTag(R.id.hwmconf_chat_holderKey, holder);
        // Listeners are set again on every bind, replacing those from the row's previous item.
        holder.clickArea.setOnClickListener(new ChatMessageClickListener(this));
        holder.clickArea.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                Object itemObj = v.getTag(R.id.hwmconf_chat_itemKey);
                if (!(itemObj instanceof ChatItemModel)) {
                    return false;
                }

                ChatItemModel itemModel = (ChatItemModel) itemObj;
                if (mChatAdapterListener != null) {
                    mChatAdapterListener.onLongClick(v, itemModel);
                }

                // The long click is consumed whenever the tag holds a chat item, even when no
                // listener is set.
                return true;
            }
        });

        holder.chatNameTv.setVisibility(View.VISIBLE);
        // The name area shows only for a non-empty name that does not repeat the previous item's
        // name with the same item type. Two received messages in a row from the same sender hide
        // the second name. A sent message after a received one with that name still shows it,
        // because the types differ.
        if (!TextUtils.isEmpty(holder.chatNameTv.getText())
                && !(dateItemModel != null && holder.chatNameTv.getText().equals(dateItemModel.getName()) && dateItemModel.getItemType() == item.getItemType())) {
            holder.chatNameArea.setVisibility(View.VISIBLE);
        } else {
            holder.chatNameArea.setVisibility(View.GONE);
        }
    }

    private void loadContent(final ChatItemModel item, TextMessageHolder holder) {
        CharSequence msg = item.getContent();
        loadHighLight(item, holder);
        holder.contentTv.requestLayout();
        // Spannable content gets the link movement method and carries item and holder tags. Plain
        // text has its movement method and clickability reset, since a recycled view may still
        // hold the settings of an earlier spannable row.
        if (msg != null && msg instanceof SpannableString) {
            holder.contentTv.setMovementMethod(MyLinkMovementMethod.getMyInstance());
            holder.contentTv.setFocusableInTouchMode(false);
            holder.contentTv.setFocusable(false);

            holder.contentTv.setTag(R.id.hwmconf_chat_itemKey, item);
            holder.contentTv.setTag(R.id.hwmconf_chat_holderKey, holder);
        } else {
            holder.contentTv.setMovementMethod(null);
            holder.contentTv.setFocusableInTouchMode(false);
            holder.contentTv.setFocusable(false);
            holder.contentTv.setClickable(false);
            holder.contentTv.setLongClickable(false);
        }

        // Both indicators are hidden first, so a recycled row does not keep the previous item's
        // state. Status 0101 then shows the fail tip with its click handler, and 0105 shows the
        // progress bar.
        holder.failTipIv.setVisibility(View.GONE);
        holder.sendProgressbar.setVisibility(View.GONE);
        if ("0101".equals(item.getStatus())) {
            holder.failTipIv.setTag(R.id.hwmconf_chat_objKey, item);
            holder.failTipIv.setVisibility(View.VISIBLE);
            holder.failTipIv.setOnClickListener(new ChatFailTipClickListener(this));

        } else if ("0105".equals(item.getStatus())) {
            holder.sendProgressbar.setVisibility(View.VISIBLE);
        }
    }

    private void loadNameAndLabel(final ChatItemModel item, TextMessageHolder holder) {
        holder.tvDesc.setVisibility(View.GONE);
        holder.chatNameTv.setText(item.getName());
        TextViewUtil.ellipsizeEmoji(holder.chatNameTv, item.getName());
        // Later checks overwrite earlier ones, so chairman beats co-host and co-host beats guest;
        // an item flagged both co-host and chairman shows the chairman label. With no flag, res
        // stays 0 and the label stays hidden.
        int res = 0;
        if (item.isGuest()) {
            res = com.huawei.cloudlink.permission.R.string.hwmconf_webinar_panelist;
        }
        if (item.isCoHost()) {
            res = com.huawei.cloudlink.permission.R.string.hwmconf_co_host;
        }
        if (item.isChairman()) {
            res = com.huawei.cloudlink.permission.R.string.hwmconf_is_chairman;
        }
        if (res != 0) {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(Utils.getResContext().getText(res));
        }
    }

    private void loadHighLight(final ChatItemModel item, TextMessageHolder holder) {
        holder.contentTv.setText(item.getContent());

    }

    /**
     * Compares the item's direction with the sender flag tagged on the root. A recycled receive
     * view given a MsgSendText item (true versus false) gets a new view, inflated without a
     * parent. Returns null when the view already fits or the flag is missing.
     */
    private View correctMsgTextView(TextMessageHolder messageHolder, ChatItemModel item) {
        if (messageHolder.root != null) {
            Object isSendObj = messageHolder.root.getTag(R.id.hwmconf_chat_is_sender);
            if (isSendObj instanceof Boolean) {
                Boolean isSendType = (Boolean) isSendObj;
                ItemType itemType = item.getItemType();
                if ((itemType == ItemType.MsgSendText) != isSendType) {
                    return newViewByType(item.getItemType(), null);
                }
            } else {
                HCLog.w(TAG, " correctMsgTextView tag is not Boolean ");
            }
        } else {
            HCLog.w(TAG, " correctMsgTextView holder.root is null ");
        }
        return null;
    }

    /**
     * Returns null when the item type has no layout or no view type. The layout id tag written
     * here is what getView compares with getResId to decide whether a recycled view can be reused.
     */
    public View newViewByType(ItemType itemType, ViewGroup parent) {
        SimpleHolder holder = null;
        // layoutId stands for the root layout's Id.
        View rootView = null;
        Integer layoutId = chatViewResMap.get(itemType);
        ChatViewType chatViewType = chatViewTypeMap.get(itemType);
        if (layoutId != null) {
            rootView = inflater.inflate(layoutId, parent, false);
            if (chatViewType == null) {
                return null;
            }
            switch (chatViewType) {

                case TextMsg:
                    holder = getTextHolder(rootView);
                    boolean isSend = (R.layout.hwmconf_chat_item_send_text == layoutId) ? true : false;
                    rootView.setTag(R.id.hwmconf_chat_is_sender, isSend);
                    break;
                case DatePrompt:
                    holder = getDatePromptHolder(rootView);
                    break;
                default:
                    break;
            }
        }
        // A type with no dedicated holder still gets an empty SimpleHolder, so an inflated view
        // always carries a holder tag.
        if (holder == null) {
            holder = new SimpleHolder();
        }
        if (rootView != null) {
            rootView.setTag(holder);
            rootView.setTag(R.id.hwmconf_chat_layout_type, layoutId);
        }
        return rootView;
    }

    private TextMessageHolder getTextHolder(View convertView) {
        TextMessageHolder holder = new TextMessageHolder();
        holder.root = convertView;
        modifyMsgHolder(holder, convertView);
        holder.clickArea = convertView.findViewById(R.id.llMessageBody);
        holder.contentTv = holder.clickArea.findViewById(R.id.tvContent);
        // The max width is fixed when the holder is built: two thirds of the screen width in
        // portrait, one third in landscape, minus 24dp in each case. On a 1080 px portrait screen,
        // with 24dp as 72 px, that is 720 - 72 = 648 px. A holder reused after rotation keeps its
        // old limit.
        int width = LayoutUtil.getScreenWidth(Utils.getResContext());
        if (Utils.getResContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            holder.contentTv.setMaxWidth(width * 2 / 3 - DensityUtil.dp2px(24.0f));
        } else {
            holder.contentTv.setMaxWidth(width / 3 - DensityUtil.dp2px(24.0f));
        }
        return holder;
    }

    private void modifyMsgHolder(MessageHolder messageHolder, View convertView) {
        messageHolder.chatNameArea = convertView.findViewById(R.id.layout_chatter);
        messageHolder.chatNameTv = convertView.findViewById(R.id.tvChaterName);
        messageHolder.failTipIv = convertView.findViewById(R.id.fail_tip_head);
        messageHolder.sendProgressbar = convertView.findViewById(R.id.send_progressbar);
        messageHolder.tvDesc = convertView.findViewById(R.id.tvDesc);
    }

    private SimpleHolder getDatePromptHolder(View view) {
        SimpleHolder holder = new SimpleHolder();
        // Date rows reuse the chatNameTv field for their date text, which loadDatePrompt fills
        // from the item's prompt.
        holder.chatNameTv = view.findViewById(R.id.prompt_date_tv);
        return holder;
    }


    private void loadPrompt(ChatItemModel item, SimpleHolder holder) {
        if (item.getItemType() == ItemType.PromptDate) {
            loadDatePrompt(item, holder);
        } else {
            HCLog.i(TAG, "ItemType is not PromptDate");
        }

    }

    private void loadDatePrompt(ChatItemModel item, SimpleHolder holder) {
        holder.chatNameTv.setText(item.getPrompt());
    }

}
