/*
 * Confirm dialog asking whether to send to a chosen chat, showing an avatar and name above
 * CommonDialog's buttons. The constructor inflates the item view, hands it to the base dialog and
 * sets the title. Callers then pick setSinge or setGroup; each hides the other's avatar view so
 * only one shows.
 */
package com.belrebex.core.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.uban.R;

public class ForwardDialog extends CommonDialog {
    GroupAvatarItemView gridview;
    AvatarImageView avatarView;
    TextView nameView;
    public ForwardDialog(Context context, CommonDialog.onConfirmListener listener) {
        super(context, listener);
        View v = View.inflate(context, R.layout.forward_dialog_item, null);
        avatarView = v.findViewById(R.id.select_chat_item_avatar);
        nameView = v.findViewById(R.id.select_chat_item_name);
        gridview = v.findViewById(R.id.select_chat_item_group_avatar);
        // Light grey ring colour for the group's composite avatar.
        gridview.setRoundColor(Color.parseColor("#eeeeee"));
        setView(v);
        setTitle(getContext().getString(com.belrebex.hwm.R.string.sure_to_send));
    }
    @Override
    protected void initView()
    {
        super.initView();
        // Runs after the base setup and replaces the confirm button's text with the confirm
        // string.
        mConfirmBtn.setText(getContext().getString(com.belrebex.hwm.R.string.confirm));
    }

    /**
     * Single-chat mode: hides the group grid and shows the avatar for uid, using title both for
     * the avatar and as the name.
     */
    public void setSinge(String uid, String title) {
        gridview.setVisibility(View.GONE);
        avatarView.setVisibility(View.VISIBLE);
        avatarView.setAvatar(title, uid);
        nameView.setText(title);
    }

    /**
     * Group mode: the grid builds its avatar from groupId, and the single avatar view is hidden.
     */
    public void setGroup(long groupId, String title) {
        avatarView.setVisibility(View.GONE);
        gridview.setVisibility(View.VISIBLE);
        gridview.setAvatar(groupId);
        nameView.setText(title);
    }
}
