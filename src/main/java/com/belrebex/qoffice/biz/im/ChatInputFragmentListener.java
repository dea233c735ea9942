/*
 * Connects the input fragment's callbacks to ChatDetailActivity, which owns the chat adapter,
 * conversation and views this class reads. Simple callbacks go straight to the activity. Delete,
 * collect and forward act on the adapter's selected messages and do nothing when the adapter is
 * null or nothing is selected. Collect and forward check every selected message first and stop at
 * the first rejected one. They then either save the selection as one collection entry or pass it
 * to the activity's forward, going through the mode dialog when more than one message is selected.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.im.fragment.InputFragment;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MultiMessageVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class ChatInputFragmentListener implements InputFragment.OnFragmentListener {
    final ChatDetailActivity activity;

    ChatInputFragmentListener(ChatDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs the activity's afterInitView and then its init, in that order, once the fragment's view
     * exists.
     */
    public void onViewCreateed() {
        this.activity.afterInitView();
        this.activity.init();
    }

    public void onCLickSend() {
        this.activity.clickSend();
    }

    public void onSwitch() {
        this.activity.hideAdd();
        this.activity.hideSmile();
        this.activity.hidePanel();
    }

    public void onDelete() {
        // Confirmation is only asked when something is selected. Deleting is done by
        // ChatDeleteConfirmListener, and cancelling only dismisses the dialog.
        if (this.activity.mChatAdapter != null && !CollectionsUtil.isEmpty(this.activity.mChatAdapter.getSelectList())) {
            CommonDialog dialog = new CommonDialog(this.activity);
            dialog.setTitle(this.activity.getString(R.string.del_card));
            dialog.setCancelListener(new ChatDeleteCancelListener(this, dialog));
            dialog.setConfirmListener(new ChatDeleteConfirmListener(this));
            dialog.show();
        }
    }

    public void onCollect() {
        if (this.activity.mChatAdapter != null && !CollectionsUtil.isEmpty(this.activity.mChatAdapter.getSelectList())) {
            List selectList = this.activity.mChatAdapter.getSelectList();
            Iterator iterator = selectList.iterator();

            MessageVo vo;
            while(iterator.hasNext()) {
                vo = (MessageVo)iterator.next();
                // A status other than 0 marks a message that failed to send, and one such message
                // blocks collecting the whole selection.
                if (vo.status != 0) {
                    ToastUtil.show(this.activity, "发送失败的消息不支持收藏");
                    return;
                }

                // The notice depends on whether the watermark mask view is visible, because the
                // allowed types listed differ in watermark mode.
                if (!this.activity.isCanCollect(vo)) {
                    if (this.activity.mMaskView.getVisibility() == View.VISIBLE) {
                        DialogUtils.showSimpleDialog(this.activity, "水印模式下，仅文本、语音、链接、火箭消息、位置支持收藏");
                    } else {
                        DialogUtils.showSimpleDialog(this.activity, "仅文本、图片、语音、视频、链接、火箭消息、位置支持收藏");
                    }

                    return;
                }
            }

            // The 20-item cap is checked after the per-message checks. So a selection of 25
            // messages that contains a failed one reports the failure, not the cap.
            if (selectList.size() > 20) {
                ToastUtil.show(this.activity, "超出收藏上限，最多收藏20条");
                return;
            }

            // Sorting first makes the id string independent of the order in which messages were
            // selected, so the same set of messages always yields the same MD5 unique id.
            Collections.sort(selectList);
            // the unique id is derived from the concatenated ids of the sorted messages
            String ids = "";

            // The body reads the next message, and the update clause then appends that message's
            // messageId, so every selected id is concatenated in sorted order.
            for(Iterator idIterator = selectList.iterator(); idIterator.hasNext(); ids = ids + vo.messageId) {
                vo = (MessageVo)idIterator.next();
            }
            CollectionVo collectionVo = new CollectionVo();
            collectionVo.setUniqueId(Md5Util.getStringMD5(ids));
            collectionVo.setUid(this.activity.mCid);
            collectionVo.setName(this.activity.mConversation.getName());
            collectionVo.setCollectTime(AccountManager.getInstance().getNowTime());
            collectionVo.setContentType(31);
            // Conversation type 2 maps to uidType 1, and any other type maps to 0.
            collectionVo.setUidType(this.activity.mConversation.getConversationType() == 2?1:0);
            MultiMessageVo multiMessageVo = new MultiMessageVo();
            multiMessageVo.list = selectList;
            // The whole sorted selection is packed into a single MultiMessageVo payload, so all
            // the messages are stored as one collection entry.
            collectionVo.setContent(multiMessageVo.getExtraData(true));
            this.activity.showProgressDialog();
            // The add call runs under completablesSchedule, and its result goes to
            // ChatSelectedMessagesCollectObserver, which is built with this listener.
            ServiceManager.getInstance().getCollectionManager().add(collectionVo).compose(TransformUtils.completablesSchedule()).subscribe(new ChatSelectedMessagesCollectObserver(this));
        }
    }

    public void onClickForword() {
        if (this.activity.mChatAdapter != null && !CollectionsUtil.isEmpty(this.activity.mChatAdapter.getSelectList())) {
            ArrayList<MessageVo> selectList = this.activity.mChatAdapter.getSelectList();
            int size = selectList.size();
            // Forwarding checks the 20-item cap before the per-message checks, the opposite order
            // to onCollect.
            if (size > 20) {
                ToastUtil.show(this.activity, R.string.message_forward_error);
            } else {
                Iterator<MessageVo> iterator = selectList.iterator();

                while(iterator.hasNext()) {
                    MessageVo vo = iterator.next();
                    if (vo.status != 0) {
                        ToastUtil.show(this.activity, "发送失败的消息不支持转发");
                        return;
                    }

                    // Red packet and bonus messages get their own notice. Other messages that
                    // cannot be forwarded get a notice that depends on whether the watermark mask
                    // view is visible.
                    if (!this.activity.isCanForward(vo)) {
                        if (vo.type != MessageVo.TYPE_REDPACKET && vo.type != MessageVo.TYPE_BONUS) {
                            if (this.activity.mMaskView.getVisibility() == View.VISIBLE) {
                                DialogUtils.showSimpleDialog(this.activity, "水印模式下，图片，文件，视频，系统消息不支持转发");
                            } else {
                                DialogUtils.showSimpleDialog(this.activity, "系统消息不支持转发");
                            }
                        } else {
                            DialogUtils.showSimpleDialog(this.activity, "红包消息不支持转发");
                        }

                        return;
                    }
                }

                // With 2 to 20 messages the user picks a mode from the R.array.forward list. A
                // single message is forwarded directly with the flag false, the same as choosing
                // the list's first entry.
                if (size > 1) {
                    String[] items = this.activity.getResources().getStringArray(R.array.forward);
                    ListDialog dialog = new ListDialog(this.activity, items);
                    dialog.setOnItemListener(new ChatForwardModeItemListener(this, dialog, selectList));
                    dialog.show();
                } else {
                    this.activity.forward(selectList, false);
                }
            }
        }
    }
}
