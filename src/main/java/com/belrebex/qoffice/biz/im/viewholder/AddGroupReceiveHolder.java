/*
 * Shows a received group-join message in the chat list. initView inflates its own layout and has
 * BaseReceiveViewHolder set up the shared avatar and name views. initContent then fills the card
 * from the AddGroupVo carried by an AddGroupMessageVo. Clicks and long clicks on the card root go
 * to this holder and to the shared long-click listener, with the message stored as the root's tag.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.component.ApplicationContext;
import com.belrebex.qoffice.biz.im.model.AddGroupMessageVo;
import com.belrebex.qoffice.biz.im.model.AddGroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class AddGroupReceiveHolder extends BaseReceiveViewHolder {

    private TextView title;

    private FontIconWidget avatar;

    private TextView name;

    private View addText;

    private View root;

    public AddGroupReceiveHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_received_addgroup, null);
        // super.initView must run on the inflated view here, because super.initContent reads the
        // avatar, name and especially fields it sets.
        super.initView(view);
        title = view.findViewById(R.id.group_add_title);
        avatar = view.findViewById(R.id.add_group_avatar);
        name = view.findViewById(R.id.add_group_name);
        addText = view.findViewById(R.id.add_group_text);
        root = view.findViewById(R.id.add_group_root);
        return view;
    }

    @Override
    protected void initContent(int position, MessageVo vo) {
        super.initContent(position, vo);
        root.setOnClickListener(this);
        root.setTag(vo);
        root.setOnLongClickListener(mOnLongClickListener);
        //加群消息
        if (vo instanceof AddGroupMessageVo) {
            AddGroupVo addGroupVo = ((AddGroupMessageVo) vo).addGroupVo;
            if (addGroupVo != null) {
                // mutate() gives this view its own drawable state, so recoloring it does not
                // change other views inflated from the same background resource.
                GradientDrawable gradientDrawable = (GradientDrawable) addText.getBackground().mutate();
                // State 1 picks the redpacket_bg_60 color, and every other state picks plain
                // redpacket_bg.
                if (addGroupVo.getState() == 1) {
                    gradientDrawable.setColor(ApplicationContext.getInstance().getResources().getColor(com.belrebex.hwm.R.color
                            .redpacket_bg_60));
                } else {
                    gradientDrawable.setColor(ApplicationContext.getInstance().getResources().getColor(com.belrebex.hwm.R.color
                            .redpacket_bg));
                }

                // The heading is the operator name joined directly to the title, with no separator
                // added between them.
                title.setText(addGroupVo.getOptName() + addGroupVo.getTitle());
                name.setText(addGroupVo.getGroupName());
                avatar.setText(com.belrebex.hwm.R.string.icon_font_qun);
                avatar.setBackColor(CommonUtils.getRandomColor(ApplicationContext.getInstance(), addGroupVo
                        .getGroupName()));

            }
        }
    }
}
