/*
 * Binds the bubble for a Bida message and is shared by the send and receive holders. initView
 * caches four views from the inflated layout and must run before initContent, which the holders
 * call on every bind. initContent first wires the root click handlers. For sent messages it then
 * shows the read state, and in single chat an unread label opens a reminder dialog. Finally it
 * switches between an audio player and a text view, depending on whether the message is an
 * AudioMessageVo.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.audio.AudioManagers;
import com.belrebex.core.utils.audio.OnPlayListener;
import com.belrebex.core.widget.progress.ChatPlayView;
import com.belrebex.protocol.clientsms.ClientSmsClient;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.setting.handlock.BottomListDialog;
import com.belrebex.uban.R;

import java.io.File;
import java.util.ArrayList;

public class BidaItem {
    private View root;
    private TextView content;
    private ChatPlayView mLayoutView;
    /**
     * Read-state label: its text is set for sent messages, and it is set to GONE when isFrom is
     * false.
     */
    private TextView unread;

    public void initView(View view) {
        mLayoutView = (ChatPlayView) view.findViewById(R.id.voice_bg);
        content = (TextView) view.findViewById(R.id.bida_content);
        root = view.findViewById(R.id.chat_bida_item);
        unread = (TextView) view.findViewById(R.id.new_unread);
    }

    /**
     * chatType 1 is single chat, as the inline comment says; any other value takes the group
     * branch. isFrom true marks a message this user sent.
     */
    public void initContent(final Context mContext, final MessageVo message, final int position, int chatType, ChatBaseViewHolder chatBaseViewHolder,
                            View.OnClickListener clickListener, View.OnLongClickListener onLongClickListener, boolean isFrom) {
        root.setOnLongClickListener(onLongClickListener);
        root.setOnClickListener(clickListener);
        // The message is stored as the root tag so the shared click and long-click listeners can
        // tell which message was hit.
        root.setTag(message);
        if (isFrom) {
            if (chatType == 1) {
                /**
                 *单聊的发送，展示已读和未读
                 */
                if (message.unreadCount > 0) {
                    String unreadStr = ApplicationContext.getInstance().getString(com.belrebex.hwm.R.string.unreaded);
                    unread.setText(unreadStr);
                    unread.setOnClickListener(new View.OnClickListener() {//消息未读，点击再次触达
                        @Override
                        public void onClick(View v) {
                            // Index 0 is the dialog's title row; indices 1, 2 and 3 map to the
                            // phone, SMS and in-app branches in onItemClick below.
                            String[] items = new String[]{"消息可转电话/短信/应用内再次提醒", "电话提醒", "短信提醒", "应用内提醒"};
                            BottomListDialog mHeaderListDialog = new BottomListDialog(mContext, items,true);
                            final String sendName = message.name;
                            long messageId = message.messageId;
                            String uid = message.cid;
                            String content = message.content;
                            // Content kind passed to the reminder call: 1 for text messages, 2 for
                            // anything else, such as audio.
                            final int mesType = message.type == MessageVo.TYPE_TXT ? 1 : 2;
                            // The reminder targets only message.cid, wrapped as a one-element
                            // list.
                            ArrayList<String> uids = new ArrayList<>();
                            uids.add(uid);
                            final long finalMessageId = messageId;
                            final String finalContent = content;
                            mHeaderListDialog.setOnItemListener(new CommonAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                                    // Tapping the title row at index 0 leaves the dialog open;
                                    // every other row closes it before acting.
                                    if(position!=0) {
                                        mHeaderListDialog.dismiss();
                                    }
                                    if (position == 1) {//电话触达
                                        // Synchronous call whose int result is tested against 0
                                        // for success. The phone path passes 2 as the fourth
                                        // argument and the SMS path passes 1. A nonzero result
                                        // shows a failure toast and is logged with the code.
                                        int result = ClientSmsClient.get().sendBiDaSms(finalMessageId, sendName, uids, 2, finalContent, mesType);
                                        if (result == 0) {
                                            ToastUtil.show(mContext, com.belrebex.hwm.R.string.already_phone_remind);
                                        } else {
                                            ToastUtil.show(mContext, com.belrebex.hwm.R.string.fail_phone_remind);
                                            Log.i("bidaitem", "onItemClick: " + "电话提醒失败" + result);
                                        }
                                    } else if (position == 2) {//短信触达
                                        int result = ClientSmsClient.get().sendBiDaSms(finalMessageId, sendName, uids, 1, finalContent, mesType);
                                        if (result == 0) {
                                            ToastUtil.show(mContext, com.belrebex.hwm.R.string.already_note_remind);
                                        } else {
                                            ToastUtil.show(mContext, com.belrebex.hwm.R.string.fail_note_remind);
                                            Log.i("bidaitem", "onItemClick: " + "短信提醒失败" + result);
                                        }
                                    } else if (position == 3) {//应用内触达
                                        ToastUtil.show(mContext, com.belrebex.hwm.R.string.already_app_remind);
                                    }
                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                                    return false;
                                }
                            });
                            mHeaderListDialog.show();
                        }
                    });

                } else {//消息已读
                    unread.setText(ApplicationContext.getInstance().getString(com.belrebex.hwm.R.string.readed));
                    // Clearing the listener matters because views are recycled: a row that was
                    // unread in an earlier bind would otherwise keep opening the reminder dialog.
                    unread.setOnClickListener(null);
                }
            } else {
                /**
                 *群聊的发送，展示已读和几人未读
                 */
                if(message.unreadCount>0) {
                    // The group label formats the count into the unread_count string, so an
                    // unreadCount of 3 fills in "3". Groups get no reminder dialog.
                    String unreadStr = ApplicationContext.getInstance().getString(com.belrebex.hwm.R.string.unread_count,message.unreadCount+"");
                    unread.setText(unreadStr);
                }else{
                    unread.setText(ApplicationContext.getInstance().getString(com.belrebex.hwm.R.string.all_readed));
                }
            }

        }else {
            unread.setVisibility(View.GONE);
        }
        // Audio messages hide the text view and show the player; all other messages do the
        // reverse.
        if (message instanceof AudioMessageVo) {
            content.setVisibility(View.GONE);
            mLayoutView.setVisibility(View.VISIBLE);
            AudioMessageVo mediaMessageVo = (AudioMessageVo) message;
            mLayoutView.setRecordBackground(R.drawable.xx_qp_other_grey);
            // The playback source defaults to the message content. It switches to the local audio
            // file only when that path is non-empty and the file exists on disk.
            String file = mediaMessageVo.content;
            if (mediaMessageVo.audio != null) {
                if (!TextUtils.isEmpty(mediaMessageVo.audio.getPath())) {
                    File files = new File(mediaMessageVo.audio.getPath());
                    if (files.exists()) {
                        file = mediaMessageVo.audio.getPath();
                    }
                }
                final String url = file;
                // Status 1 reports the message to the holder as read through addReadMessage, and
                // every status change is mirrored onto the player view. The progress and error
                // callbacks do nothing.
                OnPlayListener listener = new OnPlayListener() {

                    @Override
                    public void onPlayStateListener(String l, int status) {
                        if (status == 1) {
                            chatBaseViewHolder.addReadMessage(message);
                        }
                        mLayoutView.setState(status);
                    }

                    @Override
                    public void onProgressListener(String l, int progress) {

                    }

                    @Override
                    public void onPlayErrorListener(String l, int error) {

                    }
                };

                // If the audio manager is already playing this same source, its current listener
                // is replaced. State updates then reach this freshly bound view instead of the
                // view that started playback.
                String playUrl = AudioManagers.getInstance().mCurUrl;
                if (!TextUtils.isEmpty(playUrl) && playUrl.equals(url)) {
                    AudioManagers.getInstance().mCurPlayListener = listener;
                }
                mLayoutView.loadRecordUrl(position, url, mediaMessageVo.audio.getDuration(),listener);
            }



        } else {
            content.setVisibility(View.VISIBLE);
            mLayoutView.setVisibility(View.GONE);
            // Empty or null content is shown as an empty string, so a recycled view does not keep
            // the previous message's text.
            if (!TextUtils.isEmpty(message.content)) {
                content.setText(message.content);
            } else {
                content.setText("");
            }

        }
    }

}
