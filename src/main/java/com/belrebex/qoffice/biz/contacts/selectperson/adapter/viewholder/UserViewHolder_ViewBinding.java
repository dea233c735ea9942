/*
 * Connects a UserViewHolder's view fields to views in its row layout and releases them again. The
 * constructor lets BaseViewHolder_ViewBinding bind the inherited fields first, then looks each
 * view up by id and expected type. unbind clears this class's fields and then the parent's, and
 * can run only once per binding.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.uban.R;

public class UserViewHolder_ViewBinding extends BaseViewHolder_ViewBinding {

    private UserViewHolder target;

    @UiThread
    public UserViewHolder_ViewBinding(UserViewHolder target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws, and the quoted
        // field name identifies the field in that error.
        target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
        target.avatarView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
        target.badgeImg = Utils.findRequiredViewAsType(source, R.id.badge_img, "field 'badgeImg'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.name_tv, "field 'nameTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.title_tv, "field 'titleTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.userLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'userLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UserViewHolder target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectCb = null;
        target.avatarView = null;
        target.badgeImg = null;
        target.nameTv = null;
        target.titleTv = null;
        target.statusTv = null;
        target.userLayout = null;

        super.unbind();
    }
}
