/*
 * Binds the views of one comment row to the fields of a CommentHolder. The constructor looks up
 * each view by id in the source view, checks its class and stores it on the holder. unbind later
 * sets every one of those fields back to null. The holder is kept in the target field between the
 * two calls, so unbind can succeed only once per binding.
 */
package com.belrebex.qoffice.biz.comment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.uban.R;

public class CommentHolder_ViewBinding implements Unbinder {
    private CommentHolder target;

    @UiThread
    public CommentHolder_ViewBinding(CommentHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent from source or the
        // view is not of the given class. A layout change that drops or retypes one of these views
        // therefore fails here, instead of leaving a null field for the holder to trip over later.
        target.mIvSenderAvatar = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.iv_sender_avatar, "field 'mIvSenderAvatar'", AvatarImageView.class);
        target.mTvSenderName = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_sender_name, "field 'mTvSenderName'", TextView.class);
        target.mTvReplay = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_replay, "field 'mTvReplay'", TextView.class);
        target.mTvToUserName = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_to_user_name, "field 'mTvToUserName'", TextView.class);
        target.mTvSendTime = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_send_time, "field 'mTvSendTime'", TextView.class);
        target.mFiComment = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.fi_comment, "field 'mFiComment'", FontIcon.class);
        target.mFiDelete = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.fi_delete, "field 'mFiDelete'", FontIcon.class);
        // This id comes from the com.belrebex.hwm R class while the others come from
        // com.belrebex.uban, so the row layout must contain the view under that module's id.
        target.mTvContent = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mLlFileContainer = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ll_file_container, "field 'mLlFileContainer'", LinearLayout.class);
        target.mFlPicList = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.fl_pic_list, "field 'mFlPicList'", FlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentHolder target = this.target;
        // Clearing target before the fields makes a second unbind throw rather than quietly
        // repeat. The holder's fields are then nulled through the local copy, so the holder no
        // longer refers to the row's views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvSenderAvatar = null;
        target.mTvSenderName = null;
        target.mTvReplay = null;
        target.mTvToUserName = null;
        target.mTvSendTime = null;
        target.mFiComment = null;
        target.mFiDelete = null;
        target.mTvContent = null;
        target.mLlFileContainer = null;
        target.mFlPicList = null;
    }
}
