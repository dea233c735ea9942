package com.belrebex.core.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.im.data.IConversation;

import java.util.List;

/**
 * Confirmation dialog that previews the conversations a message will be forwarded to. The
 * constructor inflates a two-row layout, installs it as the CommonDialog content, sets the title
 * and fills the rows with one avatar view per conversation. initView relabels the confirm button.
 */
public class MultiForwardDialog extends CommonDialog {
    LinearLayout mLayout1;
    LinearLayout mLayout2;

    public MultiForwardDialog(Context context, List<IConversation> conversationList, onConfirmListener listener) {
        super(context, listener);
        View contentView = View.inflate(context, R.layout.multi_forward_dialog, null);
        mLayout1 = contentView.findViewById(R.id.multi_layout1);
        mLayout2 = contentView.findViewById(R.id.multi_layout2);
        setView(contentView);
        setTitle(getContext().getString(R.string.multi_to_send));
        initData(conversationList);
    }

    private void initData(List<IConversation> conversationList) {
        // Both rows are cleared first so the rows hold only this list's avatars; a null list
        // leaves them empty.
        mLayout1.removeAllViews();
        mLayout2.removeAllViews();
        if (conversationList == null) {
            return;
        }
        for (int i = 0; i < conversationList.size(); i++) {
            IConversation conversation = conversationList.get(i);
            View view = View.inflate(getContext(), com.belrebex.uban.R.layout.multi_forward_dialog_item, null);
            AvatarImageView avatar = view.findViewById(com.belrebex.uban.R.id.select_chat_item_avatar);
            GroupAvatarItemView imGroupAvatar = view.findViewById(com.belrebex.uban.R.id.select_chat_item_group_avatar);
            imGroupAvatar.setRoundColor(Color.parseColor("#eeeeee"));
            // Type 1 conversations show a single avatar from name and cid; every other type hides
            // it and shows the group avatar built from the conversation.
            if (conversation.getConversationType() == 1) {
                imGroupAvatar.setVisibility(View.GONE);
                avatar.setAvatar(conversation.getName(), conversation.getCid());
            } else {
                avatar.setVisibility(View.GONE);
                imGroupAvatar.setAvatar(conversation);
            }
            // The first five conversations go to the first row and the rest to the second; for
            // seven conversations, indices 0 to 4 fill row one and 5 and 6 go to row two.
            if (i < 5) {
                mLayout1.addView(view);
            } else {
                mLayout2.addView(view);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Replaces the confirm button's label with the confirm string after the base class has set
        // up its views.
        mConfirmBtn.setText(getContext().getString(R.string.confirm));
    }
}
