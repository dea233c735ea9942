/*
 * Attaches GroupViewHolder's checkbox, avatar, row layout, name and the three views of the next
 * area to the group row. unbind nulls all seven fields, then the base binding clears the shared
 * bottom views.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.uban.R;

public class GroupViewHolder_ViewBinding extends BaseViewHolder_ViewBinding {
    private GroupViewHolder target;

    @UiThread
    public GroupViewHolder_ViewBinding(GroupViewHolder target, View source) {
        super(target, source);
        this.target = target;

        // Ids come from two resource classes, matching the annotations on the holder fields. Every
        // lookup is required and throws if the view is missing or of another type.
        target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
        target.groupAvatar = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.group_avatar, "field 'groupAvatar'", GroupAvatarItemView.class);
        target.groupLayout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'groupLayout'", LinearLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.name_tv, "field 'nameTv'", TextView.class);
        target.nextFi = Utils.findRequiredViewAsType(source, R.id.next_fi, "field 'nextFi'", FontIcon.class);
        target.nextTv = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'nextTv'", TextView.class);
        target.nextLayout = Utils.findRequiredViewAsType(source, R.id.next_layout, "field 'nextLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GroupViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw rather than clear the fields again.
        this.target = null;

        target.selectCb = null;
        target.groupAvatar = null;
        target.groupLayout = null;
        target.nameTv = null;
        target.nextFi = null;
        target.nextTv = null;
        target.nextLayout = null;

        // The base unbind runs last so bottomLine and bottomSpace are cleared as well.
        super.unbind();
    }
}
